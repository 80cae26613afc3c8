/*
 * Shows one annotation stored in Realm and lets the user step through the other annotations of the
 * same book. onCreate reads the "id" and "from" extras; ShowDetail finds the record with that id,
 * picks one of its two note kinds from the heading and renders it through ShowDataOffline. It also
 * loads every record sharing that bookNumber into allcomments, with arrayposition at the current
 * one. The next and previous buttons move arrayposition and skip records whose chosen note is null
 * or empty. The Realm opened in ShowDetail backs allcomments and is closed only in onDestroy.
 */
package in.belvabex;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import io.realm.Realm;
import io.realm.RealmResults;

import galdatro.BelvabexChptListGtSt;

import util.TypefaceSpan;
import util.Typefaces;

public class CommentActivity extends AppCompatActivity {

    /**
     * title is the fixed action bar text; heading comes from the "from" extra and decides which
     * note kind ShowDetail shows.
     */
    String title = "Annotation", heading = "Comment";

    WebView postdetailcontent;

    ActionBar ab;

    String id;

    TextView txtheading, btnnext, btnprevious;

    /**
     * Records of the current book in query order, with arrayposition the index of the one on
     * screen. Stays null until ShowDetail succeeds, which keeps both buttons inactive.
     */
    RealmResults<BelvabexChptListGtSt> allcomments;
    Realm realm;

    int arrayposition;

    /**
     * 0 means getAurobindoNote is shown, 1 means getMotherNote. Set once in ShowDetail so stepping
     * keeps the same kind.
     */
    int AurOrMother;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mother_comment);

        ab = getSupportActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txtheading = (TextView) findViewById(R.id.txtheading);
        postdetailcontent = (WebView) findViewById(R.id.txtcontent);
        btnnext = (TextView) findViewById(R.id.btnnext);
        btnprevious = (TextView) findViewById(R.id.btnprev);


        postdetailcontent.getSettings().setJavaScriptEnabled(true);
        postdetailcontent.getSettings().setBuiltInZoomControls(false);
        postdetailcontent.setHorizontalScrollBarEnabled(true);
        postdetailcontent.setHorizontalFadingEdgeEnabled(false);
        postdetailcontent.setHorizontalScrollbarOverlay(false);
        postdetailcontent.setVerticalScrollBarEnabled(true);
        postdetailcontent.setBackgroundColor(Color.parseColor("#ffffff"));
        postdetailcontent.getSettings().setDefaultFontSize(15);
        postdetailcontent.getSettings().setJavaScriptEnabled(true);
        postdetailcontent.getSettings().setAllowFileAccess(true);
        postdetailcontent.setWebChromeClient(new WebChromeClient());
        postdetailcontent.getSettings().setAppCacheEnabled(true);
        postdetailcontent.getSettings().setDomStorageEnabled(true);
        postdetailcontent.getSettings().setPluginState(WebSettings.PluginState.ON);
        postdetailcontent.getSettings().setAppCacheEnabled(false);
        postdetailcontent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);


        // The bold face is applied only when the regular face lookup succeeds; otherwise the
        // heading keeps its default font.
        try {
            Typeface customFont = Typefaces.get(MainActivity.activity, "verdana_regular");
            if (customFont != null) {
                txtheading.setTypeface(Typefaces.get(MainActivity.activity, "Verdana_bold"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Bundle bundle = getIntent().getExtras();

        try {
            // A null bundle throws here and is only printed. The listeners below are still
            // attached, but with allcomments null they do nothing.
            if (bundle.getString("id") != null) {

                id = bundle.getString("id");

                heading = bundle.getString("from");

                setActionBarTitle(this, title, getSupportActionBar());

                // Placeholder until ShowDetail replaces it with a prefix plus the record id.
                txtheading.setText(heading + "");

                ShowDetail(id);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (allcomments != null && !allcomments.isEmpty()) {
                        CommentActivity.this.nextfunction();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        btnprevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (allcomments != null && !allcomments.isEmpty()) {
                        CommentActivity.this.previousfunction();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Called from onCreate on the main thread, so the runnable runs at once. The heading must
     * match the literal exactly to select the first note kind; any other non-null heading selects
     * the second. If no record has this id, list.get(0) throws, nothing is shown and allcomments
     * stays null.
     */
    public void ShowDetail(final String id) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    realm = Realm.getDefaultInstance();
                    RealmResults<BelvabexChptListGtSt> list = realm.where(BelvabexChptListGtSt.class).equalTo("id", id).findAll();
                    if (heading.equals("Sri Aurobindo's Notes")) {
                        txtheading.setText("Sri Aurobindo on " + list.get(0).getId());
                        // The first note is shown without the emptiness check used when stepping;
                        // a null note makes ShowDataOffline throw inside its own try, so the page
                        // stays blank.
                        ShowDataOffline(list.get(0).getAurobindoNote());
                        AurOrMother = 0;
                    } else {
                        txtheading.setText("Mother on " + list.get(0).getId());
                        ShowDataOffline(list.get(0).getMotherNote());
                        AurOrMother = 1;
                    }

                    try {
                        BelvabexChptListGtSt stanza = realm.where(BelvabexChptListGtSt.class).equalTo("id", id).
                                findAll().get(0);
                        // Scans for the record whose id equals the given one; if none matches,
                        // arrayposition keeps its previous value, 0 on first use.
                        allcomments = realm.where(BelvabexChptListGtSt.class).equalTo("bookNumber", stanza.getBookNumber()).findAll();
                        for (int i = 0; i < allcomments.size(); i++) {
                            if (id.equals(allcomments.get(i).getId())) {
                                arrayposition = i;
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Advances one index and recurses while the chosen note is empty, so a run of empty notes is
     * skipped in one tap; recursion depth is bounded by the list size. Example: five records,
     * position 1, notes at 2 and 3 empty, 4 filled: it moves to 2, then 3, then shows 4. If the
     * run reaches the end, the toast appears and arrayposition is left at the last index while the
     * earlier note stays on screen.
     */
    public void nextfunction() {
        try {
            if (arrayposition < allcomments.size() - 1) {
                ++arrayposition;
                BelvabexChptListGtSt data = allcomments.get(arrayposition);
                if (AurOrMother == 0) {
                    if (data.getAurobindoNote() != null && !data.getAurobindoNote().equals("")) {
                        txtheading.setText("Sri Aurobindo on " + data.getId());
                        ShowDataOffline(data.getAurobindoNote());
                    } else {
                        nextfunction();
                    }
                } else {
                    if (data.getMotherNote() != null && !data.getMotherNote().equals("")) {
                        txtheading.setText("Mother on " + data.getId());
                        ShowDataOffline(data.getMotherNote());
                    } else {
                        nextfunction();
                    }
                }
            } else {
                Toast.makeText(this, "Next comment not available for this chapter.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Note text is inserted as HTML without escaping, so markup in it is rendered. The only
     * rewrite turns three asterisks on a line of their own, with a newline on each side, into a
     * centred single asterisk.
     */
    private void ShowDataOffline(final String postDetailGtSt) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {

                    String datas = postDetailGtSt;
                    String header = "<style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/verdana_regular.ttf\")}body {font-family: MyFont;font-size: medium;text-align: justify;color: #3F2A18; background-color: #ffffff;}</style><style type='text/css'>img { max-width: 100%; width: auto; height: auto; }</style></head><body>";
                    String openTags = "", closeTags = "";
                    datas = datas.replace("\n***\n", "<br></br><center>*</center>");
                    // header already ends with </head><body>, so this yields a complete document.
                    String data = "<html><head>" + header + openTags + datas + closeTags + "</body></html>";

                    postdetailcontent.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Mirrors nextfunction toward index 0. If the empty notes run down to the start, the toast
     * appears, arrayposition is left at 0 and the earlier note stays shown.
     */
    public void previousfunction() {
        try {
            if (arrayposition > 0) {
                --arrayposition;
                BelvabexChptListGtSt data = allcomments.get(arrayposition);
                if (AurOrMother == 0) {
                    if (data.getAurobindoNote() != null && !data.getAurobindoNote().equals("")) {
                        txtheading.setText("Sri Aurobindo on " + data.getId());
                        ShowDataOffline(data.getAurobindoNote());
                    } else {
                        previousfunction();
                    }
                } else {
                    if (data.getMotherNote() != null && !data.getMotherNote().equals("")) {
                        txtheading.setText("Mother on " + data.getId());
                        ShowDataOffline(data.getMotherNote());
                    } else {
                        previousfunction();
                    }
                }
            } else {
                Toast.makeText(this, "Previous comment not available for this chapter.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shared main menu and hides eleven of its items for this screen.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        menu.findItem(R.id.action_search).setVisible(false);
        menu.findItem(R.id.action_add_location).setVisible(false);
        menu.findItem(R.id.action_add_setting).setVisible(false);
        menu.findItem(R.id.action_add_anylasis).setVisible(false);
        menu.findItem(R.id.action_filter).setVisible(false);
        menu.findItem(R.id.action_add_refresh).setVisible(false);
        menu.findItem(R.id.action_sound_mute).setVisible(false);
        menu.findItem(R.id.action_sound_unmute).setVisible(false);
        menu.findItem(R.id.menu_share).setVisible(false);
        menu.findItem(R.id.actionnotification).setVisible(false);
        menu.findItem(R.id.actopndiscuss).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the up arrow is handled, as a back press; other items return false for default
        // handling.
        if (id == android.R.id.home) {
            try {
                onBackPressed();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    /**
     * Wraps the text in a white font tag; when verdana_regular resolves, a TypefaceSpan covering
     * the whole string is added. Any exception leaves the current title unchanged.
     */
    public void setActionBarTitle(Context cnxt, String title_string, ActionBar abr) {
        try {
            Typeface font = Typefaces.get(cnxt, "verdana_regular");
            if (font != null) {
                SpannableString title = new SpannableString(Html.fromHtml("<font color='#ffffff'>" + title_string + " </font>"));
                title.setSpan(new TypefaceSpan(cnxt, "verdana_regular"), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                abr.setTitle(title);
            } else {
                abr.setTitle(Html.fromHtml("<font color='#ffffff'>" + title_string + "</font>"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The notes that next and previous step through are read from this Realm, so it stays
        // open as long as the screen.
        try {
            // If ShowDetail never ran, realm is null and this call throws into the catch below.
            realm.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
