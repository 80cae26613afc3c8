/*
 * Shows one post and lets the reader step to neighbouring posts. On create it reads the request
 * URL and an offline id from the launching intent. With a network it fetches the post's JSON
 * through Volley; without one it loads the JSON stored in Realm under that id. ParseJson turns the
 * JSON into a PostDetailGtSt and, as a side effect, stores the next and previous paths in the
 * button tags and updates title and urlslug. ShowData or ShowDataOffline then wrap the converted
 * content in an HTML page for the WebView. Links tapped in the page open either a stanza dialog,
 * when the URL holds a number, or an external viewer.
 */
package in.belvabex;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebSettings.PluginState;
import android.webkit.WebView;
import android.webkit.WebView.HitTestResult;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.ShareActionProvider;
import androidx.core.view.MenuItemCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import markdown.MarkdownProcessor;
import markdown.TextEditor;

import observable.BaseActivity;

import org.json.JSONObject;

import talvalio.DBPostDetailGtSt;
import talvalio.DBPostListGtSt;

import galdatro.PostDetailGtSt;
import galdatro.BelvabexChptListGtSt;

import util.AppController;
import util.ContentItem;
import util.SharedPreferenceConstant;
import util.TypefaceSpan;
import util.Typefaces;
import util.Utils;

public class PostDetailDisableFucntions extends BaseActivity implements ObservableScrollViewCallbacks, AnimationListener {


    /**
     * Frame holding the next/previous controls; onCreate hides it as soon as the layout is
     * inflated.
     */
    FrameLayout NxtPrv;
    ProgressBar pb;
    /**
     * animSlideUp is loaded from the fade_out resource and animSideDown from fade_in;
     * onAnimationEnd reacts only to the end of animSlideUp.
     */
    Animation animSlideUp, animSideDown;
    TextView txtseriestitle, txtposttitle, txtpostsharedby, txtarchives, txtallseries;
    WebView postdetailcontent;
    /**
     * The most recently queued post request, kept so the next and previous buttons can cancel it
     * before queuing another.
     */
    StringRequest jsonObjReq;
    /**
     * Starts as a fixed label, is replaced by the FILENAME extra, then by the bpost title in
     * ParseJson; it is passed to the comments and image screens.
     */
    String title = "Post Detail";
    ActionBar ab;
    /**
     * url is the first request, basicurl is the prefix joined to the relative next/previous paths,
     * and offlineid is the Realm id of the post shown offline, which the buttons advance.
     */
    String url, basicurl, offlineid;
    TextView BtnNext, BtnPrev, ChapterDesc;
    /**
     * Set in onCreateOptionsMenu; until then it is null and setShareIntent does nothing.
     */
    private ShareActionProvider mShareActionProvider;
    /**
     * Built once when the field is initialised; setShareIntent is only ever called with index 0 in
     * this class.
     */
    private final ArrayList<ContentItem> mItems = getSampleContent();
    /**
     * Text placed in the share intent; onCreate overwrites it with url, and each button press with
     * the new target.
     */
    String shareurl = "http://readerposts.example/";
    ObservableScrollView postdetail;
    /**
     * Filled from bpost.url in ParseJson and sent to the comments screen as "from"; it stays empty
     * until a post has been parsed.
     */
    String urlslug = "";

    /**
     * Wires views, WebView settings, link, touch and button handlers, then starts the first load,
     * online or offline.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.postdetaillikeios);

        NxtPrv = ((FrameLayout) findViewById(R.id.NxtPrv));
        // The navigation frame is hidden here; the buttons inside it still get listeners below.
        NxtPrv.setVisibility(View.GONE);


        pb = (ProgressBar) findViewById(R.id.progressBar1);

        postdetailcontent = (WebView) findViewById(R.id.postdetailcontentwebview);

        txtseriestitle = ((TextView) findViewById(R.id.txtseriestitle));
        // OR-ing UNDERLINE_TEXT_FLAG into the current flags adds the underline without dropping
        // flags the view already has.
        txtseriestitle.setPaintFlags(txtseriestitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txtposttitle = (TextView) findViewById(R.id.txtposttitle);
        txtpostsharedby = ((TextView) findViewById(R.id.txtpostsharedby));
        txtpostsharedby.setPaintFlags(txtpostsharedby.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txtarchives = (TextView) findViewById(R.id.txtarchives);
        txtarchives.setPaintFlags(txtarchives.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The archives and all-series labels are underlined but stay hidden; nothing later in this
        // class makes them visible.
        txtarchives.setVisibility(View.GONE);
        txtallseries = ((TextView) findViewById(R.id.txtseries));
        txtallseries.setPaintFlags(txtallseries.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txtallseries.setVisibility(View.GONE);
        postdetail = (ObservableScrollView) findViewById(R.id.webViewChapter);
        postdetail.setScrollViewCallbacks(this);

        // INVISIBLE keeps the layout's space but hides the empty header and page until ShowData or
        // ShowDataOffline turns it visible.
        postdetail.setVisibility(View.INVISIBLE);

        // Settings are applied in order, so when one is set twice the later call is the one that
        // holds.
        postdetailcontent.getSettings().setJavaScriptEnabled(true);
        postdetailcontent.getSettings().setBuiltInZoomControls(false);
        postdetailcontent.setHorizontalScrollBarEnabled(true);
        postdetailcontent.setHorizontalFadingEdgeEnabled(false);
        postdetailcontent.setHorizontalScrollbarOverlay(false);
        postdetailcontent.setVerticalScrollBarEnabled(true);
        postdetailcontent.setBackgroundColor(Color.parseColor("#ffffff"));
        // Default size for text without its own size; the generated HTML sets the body to
        // font-size medium.
        postdetailcontent.getSettings().setDefaultFontSize(15);
        postdetailcontent.getSettings().setJavaScriptEnabled(true);
        postdetailcontent.getSettings().setAllowFileAccess(true);
        postdetailcontent.setWebChromeClient(new WebChromeClient());
        postdetailcontent.getSettings().setAppCacheEnabled(true);
        postdetailcontent.getSettings().setDomStorageEnabled(true);
        postdetailcontent.getSettings().setPluginState(PluginState.ON);
        // After this line the app cache is off, and LOAD_NO_CACHE makes each load ignore cached
        // copies.
        postdetailcontent.getSettings().setAppCacheEnabled(false);
        postdetailcontent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Kept in a field so the scroll callback and onAnimationEnd can show or hide the bar.
        ab = getSupportActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        BtnNext = ((TextView) findViewById(R.id.btnnext));
        BtnPrev = (TextView) findViewById(R.id.btnprev);
        try {
            // Typefaces.get returns null when the font cannot be loaded; the buttons then keep
            // their default typeface.
            if (Typefaces.get(PostDetailDisableFucntions.this, "verdana_regular") != null) {
                BtnNext.setTypeface(Typefaces.get(PostDetailDisableFucntions.this, "verdana_regular"));
                BtnPrev.setTypeface(Typefaces.get(PostDetailDisableFucntions.this, "verdana_regular"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        animSlideUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
        animSideDown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        animSlideUp.setAnimationListener(PostDetailDisableFucntions.this);
        animSideDown.setAnimationListener(PostDetailDisableFucntions.this);

        // If the intent has no extras, getString throws, the exception is caught, and url,
        // basicurl and offlineid stay null.
        Bundle extras = getIntent().getExtras();
        try {

            // The other extras are read only when STRING is present; otherwise title keeps its
            // default.
            if (extras.getString("STRING") != null) {
                url = extras.getString("STRING");
                title = extras.getString("FILENAME");
                basicurl = extras.getString("BASICURL");
                offlineid = extras.getString("offlineid");
                setActionBarTitle(this, "Post Detail", getSupportActionBar());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Every link in the page is routed here; returning true means the WebView itself never
        // navigates away from the post.
        postdetailcontent.setWebViewClient(new WebViewClient() {

            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The first number anywhere in the URL decides the path: a link ending in
                // /lines/42 gives 42.0 and opens the dialog with id "42.0", since a Double prints
                // with its decimal part; a URL with no digits opens an ACTION_VIEW intent.
                Double stanzaNo = GetStanzaNo(url);
                if (stanzaNo == null) {
                    Uri myUri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, myUri);
                    startActivity(intent);
                } else {
                    showrefdialog("" + stanzaNo, url);
                }
                return true;

            }
        });


        // Online, moves to the post named by the tag ParseJson stored; offline, moves through
        // Realm posts of the same type.
        BtnNext.setOnClickListener(new OnClickListener() {

            public void onClick(View arg0) {
                try {
                    if (Utils.haveNetworkConnection(PostDetailDisableFucntions.this)) {
                        try {
                            // ParseJson sets the tag to "" when next_url is missing or null, so
                            // the click then does nothing.
                            if (BtnNext.getTag() != null) {
                                if (!BtnNext.getTag().toString().equals("")) {
                                    try {
                                        if (jsonObjReq != null) {
                                            // Cancelling the queued request keeps a late response
                                            // for the old post from replacing the new one.
                                            AppController.getInstance().getRequestQueue().cancelAll(jsonObjReq);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // next_url is relative, so it is joined to basicurl; the
                                    // result also becomes the shared text.
                                    String m = basicurl + BtnNext.getTag().toString();
                                    if (m != null) {
                                        if (!m.equals("")) {
                                            shareurl = m;
                                            setShareIntent(0, shareurl);

                                            makeJsonArrayRequest(m);
                                        }
                                    }
                                }
                            }
                            // An online click returns here in every case, so the Realm walk below
                            // runs only without a connection.
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();

                            return;
                        }
                    }
                    try {
                        // Looks up the current post to get its typeofpost, then lists every post
                        // of that type.
                        Realm realm = Realm.getDefaultInstance();
                        RealmResults<DBPostListGtSt> mResultsD = realm.where(DBPostListGtSt.class).equalTo("id", offlineid).findAll();
                        boolean isfirst = false;
                        int index = 0;
                        if (mResultsD != null) {
                            if (mResultsD.size() > 0) {
                                RealmResults<DBPostListGtSt> mResults = realm.where(DBPostListGtSt.class).equalTo("typeofpost", mResultsD.get(0).getTypeofpost()).findAll();
                                // Scans from the end: the row matching offlineid sets index, and
                                // the first row below it is chosen. With ids [a,b,c,d] and current
                                // c (index 2), i=3 is skipped, i=2 marks index 2, and i=1 picks b;
                                // at index 0 nothing is found and the page stays.
                                for (int i = mResults.size() - 1; i >= 0; i--) {
                                    if (mResults.get(i).getId().equals(offlineid)) {
                                        isfirst = true;
                                        index = i;
                                    }
                                    if (isfirst) {


                                        if ((i < index)) {
                                            // offlineid advances before display so the next click
                                            // continues from this post.
                                            offlineid = mResults.get(i).getId();
                                            ShowOfflineData(mResults.get(i).getId());
                                            break;


                                        }
                                    }


                                }
                            }
                        }
                        realm.close();
                    } catch (Exception e) {
                        e.printStackTrace();


                    }


                } catch (Exception e) {
                    e.printStackTrace();


                }

            }


        });


        // Mirror of the next button, using the previous tag online and the opposite direction
        // offline.
        BtnPrev.setOnClickListener(new OnClickListener() {

            public void onClick(View arg0) {
                try {
                    if (Utils.haveNetworkConnection(PostDetailDisableFucntions.this)) {
                        // The tag is "" when previous_url was missing or null, so nothing is
                        // requested.
                        if (BtnPrev.getTag() != null) {
                            if (!BtnPrev.getTag().toString().equals("")) {
                                try {
                                    if (jsonObjReq != null) {
                                        AppController.getInstance().getRequestQueue().cancelAll(jsonObjReq);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                String m = basicurl + BtnPrev.getTag().toString();
                                if (m != null) {
                                    if (!m.equals("")) {
                                        shareurl = m;
                                        setShareIntent(0, shareurl);
                                        makeJsonArrayRequest(m);

                                    }
                                }
                            }
                        }
                        // As with next, an online click never falls through to the offline walk.
                        return;

                    }


                    try {


                        // Same lookup as the next button: the current post's type, then all posts
                        // of that type.
                        Realm realm = Realm.getDefaultInstance();
                        RealmResults<DBPostListGtSt> mResultsD = realm.where(DBPostListGtSt.class).equalTo("id", offlineid).findAll();
                        boolean isfirst = false;
                        int index = 0;
                        if (mResultsD != null) {
                            if (mResultsD.size() > 0) {
                                RealmResults<DBPostListGtSt> mResults = realm.where(DBPostListGtSt.class).equalTo("typeofpost", mResultsD.get(0).getTypeofpost()).findAll();
                                // Scans upward: with ids [a,b,c,d] and current c at index 2, the
                                // loop picks d at index 3; when the current post is last, nothing
                                // changes.
                                for (int i = 0; i < mResults.size(); i++) {
                                    if (mResults.get(i).getId().equals(offlineid)) {
                                        isfirst = true;
                                        index = i;
                                    }
                                    if (isfirst) {


                                        if ((i > index)) {
                                            // Updating offlineid first lets repeated clicks keep
                                            // moving in the same direction.
                                            offlineid = mResults.get(i).getId();
                                            ShowOfflineData(mResults.get(i).getId());
                                            break;


                                        }
                                    }
                                }
                            }
                        }
                        realm.close();
                    } catch (Exception e) {
                        e.printStackTrace();


                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


        });




        // Records where a touch started and, on release, checks whether it was a tap on an image.
        postdetailcontent.setOnTouchListener(new View.OnTouchListener() {
            float startX, startY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // The start point is kept in the listener's own fields between
                            // ACTION_DOWN and ACTION_UP.
                            startX = event.getX();
                            startY = event.getY();

                            break;
                        case MotionEvent.ACTION_UP:
                            float _x = event.getX();
                            float _y = event.getY();
                            // Only a release within 5 pixels of the press on both axes counts as a
                            // tap, so scrolling does not open images.
                            if (isAClick(startX, _x, startY, _y)) {
                                WebView.HitTestResult result = ((WebView) v).getHitTestResult();
                                try {
                                    // The shared list is emptied on each tap so the viewer
                                    // receives only the image just tapped.
                                    ImgurlArray.clear();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // For IMAGE_TYPE hits, getExtra holds the image's URL; other hit
                                // types are ignored.
                                if (result.getType() == HitTestResult.IMAGE_TYPE) {
                                    if (result.getExtra() != null) {
                                        if (!result.getExtra().equals("")) {
                                            ImgurlArray.add(result.getExtra());
                                            // The intent is built with MainActivity.activity as
                                            // its context; FLOWER_NAME carries the current post
                                            // title.
                                            Intent myIntent = new Intent(MainActivity.activity, FullScreenImagePost.class);
                                            myIntent.putExtra("FLOWER_NAME", title);
                                            // Index 0 because the list passed to the viewer holds
                                            // exactly one URL.
                                            myIntent.putExtra("index", 0);
                                            myIntent.putStringArrayListExtra("Array", ImgurlArray);
                                            startActivity(myIntent);
                                        }
                                    }
                                }

                            }
                            break;
                        default:
                            break;
                    }
                    // Returning false leaves the event to the WebView, so scrolling and link taps
                    // still work.
                    return false;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return false;
            }

        });




        // Before any navigation the shared text is the URL the screen was opened with.
        shareurl = url;


        // Online, the post is fetched; offline, a toast appears and the stored copy for offlineid
        // is shown.
        if (Utils.haveNetworkConnection(PostDetailDisableFucntions.this)) {
            try {
                makeJsonArrayRequest(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(PostDetailDisableFucntions.this, getResources().getString(R.string.InternetConnection), Toast.LENGTH_SHORT).show();
            ShowOfflineData(offlineid);
        }

        // Opens comments with the current title as "id" and urlslug as "from", both read at click
        // time, so they reflect the post now on screen.
        findViewById(R.id.txtcomments).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Intent comments = new Intent(PostDetailDisableFucntions.this, Postcomments.class);
                comments.putExtra("id", title);
                comments.putExtra("from", urlslug);
                startActivity(comments);
            }
        });
    }


    /**
     * Reads the stored JSON for the given id from DBPostDetailGtSt, parses it with ParseJson
     * (which also updates the button tags and title) and renders it with ShowDataOffline; the
     * parameter shadows the offlineid field.
     */
    public void ShowOfflineData(final String offlineid) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Realm realm = null;

                try {
                    // A null or empty id skips the lookup silently, with no toast.
                    if (offlineid != null) {
                        if (!offlineid.equals("")) {

                            try {
                                realm = Realm.getDefaultInstance();
                                RealmResults<DBPostDetailGtSt> mResultsD = realm.where(DBPostDetailGtSt.class).equalTo("id", offlineid).findAll();
                                if (mResultsD != null && mResultsD.size() > 0) {
                                    // The stored JSON goes through the same parser as a network
                                    // response, so a stored post that fails to parse shows
                                    // nothing.
                                    PostDetailGtSt mdDetailGtSt = ParseJson(mResultsD.get(0).getJson().toString());
                                    if (mdDetailGtSt != null) {
                                        ShowDataOffline(mdDetailGtSt);
                                    }
                                } else {
                                    // An id with no stored row shows this toast instead of
                                    // content.
                                    Toast.makeText(PostDetailDisableFucntions.this, "Offline data not avilable for this post,try later.", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                try {
                                    Toast.makeText(PostDetailDisableFucntions.this, "Offline data not avilable for this post,try later.", Toast.LENGTH_SHORT).show();
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                                // After a Realm failure the method returns early, after the toast.
                                return;
                            }
                            realm.close();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Looks up BelvabexChptListGtSt by the stanza id built from the link, for example "42.0". When
     * a row exists, a dialog shows its book, canto, section and first lines; with no row, or if
     * building the dialog throws, the link opens in an external viewer. The Realm instance is
     * closed at the end on each path.
     */
    public void showrefdialog(final String id, String url) {
        final Dialog mydialog;
        Realm realm= Realm.getDefaultInstance();
        RealmResults<BelvabexChptListGtSt> mResults = realm.where(BelvabexChptListGtSt.class).equalTo("id", id).findAll();
        if (mResults != null) {
            if (mResults.size() > 0) {
                try {
                    // The dialog is built only when at least one matching row exists.
                    mydialog = new Dialog(PostDetailDisableFucntions.this);
                    mydialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    mydialog.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    mydialog.setContentView(R.layout.linkstanzadialog);
                    // Not cancelable, so the back key and outside touches do not close it; the
                    // cancel button dismisses it.
                    mydialog.setCancelable(false);
                    TextView txtbookname = (TextView) mydialog
                            .findViewById(R.id.txtbookname);
                    final TextView txtstanza = (TextView) mydialog
                            .findViewById(R.id.txtstanza);
                    TextView txtcantoname = (TextView) mydialog
                            .findViewById(R.id.txtcantoname);
                    TextView editTitle = (TextView) mydialog
                            .findViewById(R.id.txtsectionname);
                    Button btnCancel = (Button) mydialog.findViewById(R.id.button7);
                    Button btnAddToProfile = (Button) mydialog
                            .findViewById(R.id.button6);

                    // Fonts come through MainActivity.activity; the book name uses a bold face
                    // while the stanza text uses the regular one.
                    try {
                        if (Typefaces.get(MainActivity.activity, "verdana_regular") != null) {
                            txtstanza.setTypeface(Typefaces.get(MainActivity.activity, "verdana_regular"));
                            txtbookname.setTypeface(Typefaces.get(MainActivity.activity, "Verdana_bold"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        if (mResults != null) {
                            if (mResults.size() > 0) {
                                // Only the first matching row is shown even if several share the
                                // id.
                                txtbookname.setText("Book " + mResults.get(0).getBookNumber() + ": " + mResults.get(0).getBookName());


                                // Concatenating with "" turns whatever getLines_first returns into
                                // text for the view.
                                txtstanza.setText(mResults.get(0).getLines_first() + "");
                                txtcantoname.setText("Canto " + mResults.get(0).getCantoNumber() + ": " + mResults.get(0).getCantoName());
                                editTitle.setText("Section " + mResults.get(0).getSectionRunningNumber() + " (" + mResults.get(0).getSectionNumber() + ")");


                            } else {
                                Uri newurl = Uri.parse(url);
                                Intent intent = new Intent(
                                        android.content.Intent.ACTION_VIEW,
                                        newurl);
                                startActivity(intent);

                            }
                        } else {
                            Uri newurl = Uri.parse(url);
                            Intent intent = new Intent(
                                    android.content.Intent.ACTION_VIEW,
                                    newurl);
                            startActivity(intent);

                        }


                    } catch (Exception e) {
                        // If filling the views throws, the dialog is dismissed and the link opens
                        // externally.
                        mydialog.dismiss();
                        Uri newurl = Uri.parse(url);
                        Intent intent = new Intent(
                                android.content.Intent.ACTION_VIEW,
                                newurl);
                        startActivity(intent);
                        e.printStackTrace();
                    }


                    // Cancel only dismisses; nothing else is changed.
                    btnCancel.setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                            mydialog.dismiss();
                        }
                    });
                    // Opens LinesDetailPage with the stanza id inside a Bundle stored under the
                    // "BUNDLE" extra; the dialog stays open behind it.
                    btnAddToProfile.setOnClickListener(new OnClickListener() {
                        public void onClick(View v) {
                            try {
                                Intent img = new Intent(PostDetailDisableFucntions.this,
                                        LinesDetailPage.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("id", id);
                                img.putExtra("BUNDLE", bundle);
                                startActivity(img);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // The dialog appears only after both buttons have listeners.
                    mydialog.show();
                } catch (Exception e) {
                    Uri newurl = Uri.parse(url);
                    Intent intent = new Intent(
                            android.content.Intent.ACTION_VIEW,
                            newurl);
                    startActivity(intent);
                    e.printStackTrace();
                }
            } else {

                // No row for this id: the tapped URL is handed to whatever app handles
                // ACTION_VIEW.
                Uri newurl = Uri.parse(url);
                Intent intent = new Intent(
                        android.content.Intent.ACTION_VIEW,
                        newurl);
                startActivity(intent);

            }
        } else {

            // Reached when the query result is null; the link opens externally as above.
            Uri newurl = Uri.parse(url);
            Intent intent = new Intent(
                    android.content.Intent.ACTION_VIEW,
                    newurl);
            startActivity(intent);

        }

        // Closing is wrapped so a failure here cannot escape after a dialog or intent has already
        // started.
        try {
            realm.close();
        }catch (Exception e){
            e.printStackTrace();
        }



    }

    /**
     * Returns the first number found anywhere in the URL, or null when there is none.
     */
    public Double GetStanzaNo(String url) {
        // Matches an optional sign, digits with an optional decimal part, and an optional
        // exponent; "/verse/3.5" gives 3.5, and "/a-7/" gives -7.0 because the hyphen is read as a
        // sign.
        Pattern pattern = Pattern.compile("[+-]?\\d*\\.?\\d+([eE][+-]?\\d+)?");
        Matcher matcher = pattern.matcher(url);
        Double num = null;
        // find scans from the start, so a digit in the host or an earlier path segment wins over
        // later ones.
        if (matcher.find()) {
            num = Double.parseDouble(matcher.group(0));
        }

        return num;
    }

    /**
     * A tap is a press and release no more than 5 units apart on each axis: from (100,200) to
     * (103,204) the gaps 3 and 4 pass, while a release at (106,200) fails on x.
     */
    private boolean isAClick(float startX, float endX, float startY, float endY) {
        float differenceX = Math.abs(startX - endX);
        float differenceY = Math.abs(startY - endY);
        // Compared against raw MotionEvent coordinates, which are in pixels.
        int SCROLL_THRESHOLD = 5;
        return !(differenceX > SCROLL_THRESHOLD || differenceY > SCROLL_THRESHOLD);
    }


    /*
     * Making json array request
     */


    ArrayList<String> ImgurlArray = new ArrayList<String>();

    /**
     * Queues a GET for the post JSON and shows the progress bar; a successful parse is rendered
     * with ShowData, and the bar is hidden on success or error.
     */
    public void makeJsonArrayRequest(String Linkurl) {
        try {
            pb.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The request is kept in jsonObjReq so the next and previous buttons can cancel it.
        jsonObjReq = new StringRequest(Request.Method.GET,
                Linkurl, new Response.Listener<String>() {

            public void onResponse(String response) {

                // An empty or unparsable response leaves the current page as it is; only the
                // progress bar changes.
                if (response != null) {
                    try {

                        PostDetailGtSt mPostDetailGtSt = ParseJson(response.toString());
                        if (mPostDetailGtSt != null) {
                            ShowData(mPostDetailGtSt);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
                // The bar is hidden even when parsing threw, since this block is outside that try.
                try {
                    pb.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }, new ErrorListener() {

            // Errors only hide the bar; no message is shown and the previous content stays.
            public void onErrorResponse(VolleyError error) {
                try {
                    pb.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {

        };

        // Volley's DefaultRetryPolicy takes timeout, retries and backoff multiplier: one retry,
        // and with multiplier 1 the retry's timeout doubles to 78000 ms.
        int socketTimeout = 39000;// 39 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1);
        jsonObjReq.setRetryPolicy(policy);
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq);

    }


    /**
     * Builds a PostDetailGtSt from the top-level slug and title and the fields of the required
     * "bpost" object, and returns null on any exception. It also writes urlslug, title and both
     * button tags as it goes.
     */
    public PostDetailGtSt ParseJson(String response) {

        try {
            JSONObject jsonObj = new JSONObject(response);

            PostDetailGtSt mGtSt = new PostDetailGtSt();
            if (jsonObj.has("slug")) {
                if (!jsonObj.isNull("slug")) {
                    mGtSt.setSlug(jsonObj.getString("slug"));
                }
            }

            if (jsonObj.has("title")) {
                if (!jsonObj.isNull("title")) {
                    mGtSt.setSlugtitle(jsonObj.getString("title"));
                }
            }

            // getJSONObject throws when bpost is absent, so such a response returns null and
            // nothing is shown.
            JSONObject bobj = jsonObj.getJSONObject("bpost");

            if (bobj.has("content")) {
                if (!bobj.isNull("content")) {
                    mGtSt.setContent(bobj.getString("content"));
                }
            }

            // getInt throws on a non-numeric id; since url, title and the tags are set later, they
            // then keep their old values.
            if (bobj.has("id")) {
                if (!bobj.isNull("id")) {
                    mGtSt.setId(bobj.getInt("id"));
                }
            }

            if (bobj.has("number")) {
                if (!bobj.isNull("number")) {
                    mGtSt.setNumber("" + bobj.getInt("number"));
                }
            }


            if (bobj.has("seriesSlug")) {
                if (!bobj.isNull("seriesSlug")) {
                    mGtSt.setSeriesSlug("" + bobj.getString("seriesSlug"));
                }
            }


            if (bobj.has("published_at")) {
                if (!bobj.isNull("published_at")) {
                    mGtSt.setPublished_at(bobj.getString("published_at"));
                }
            }

            if (bobj.has("series_title")) {
                if (!bobj.isNull("series_title")) {
                    mGtSt.setSeries_title(bobj.getString("series_title"));
                }
            }

            // urlslug is updated here, only when bpost.url is a non-null value.
            if (bobj.has("url")) {
                if (!bobj.isNull("url")) {
                    mGtSt.setUrl(bobj.getString("url"));
                    urlslug = bobj.getString("url");
                }
            }

            // Overwrites the activity title with the post title, which later goes to the comments
            // and image screens.
            if (bobj.has("title")) {
                if (!bobj.isNull("title")) {
                    mGtSt.setTitle(bobj.getString("title"));
                    title = bobj.getString("title");
                }
            }


            if (bobj.has("author")) {
                if (!bobj.isNull("author")) {
                    mGtSt.setAuthor(bobj.getString("author"));
                }
            }

            // A missing or null next_url clears the tag to "", which the next button treats as "no
            // next post".
            if (bobj.has("next_url")) {
                if (!bobj.isNull("next_url")) {
                    mGtSt.setNext_url(bobj.getString("next_url"));
                    BtnNext.setTag("" + bobj.getString("next_url"));
                } else {
                    BtnNext.setTag("");
                }
            } else {
                BtnNext.setTag("");
            }

            // Same rule for previous_url and the previous button.
            if (bobj.has("previous_url")) {
                if (!bobj.isNull("previous_url")) {
                    mGtSt.setPrevious_url(bobj.getString("previous_url"));
                    BtnPrev.setTag("" + bobj.getString("previous_url"));
                } else {
                    BtnPrev.setTag("");
                }
            } else {
                BtnPrev.setTag("");
            }
            // Returned only when every step above succeeded.
            return mGtSt;
        } catch (Exception e) {
            e.printStackTrace();
            // Callers check for null and skip display.
            return null;

        }
    }


    /**
     * Inflates the shared main menu, hides every item it touches, and connects the share provider.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        // Each findItem result is used directly, so each of these ids must exist in menu_main.
        MenuItem myItemsearch = menu.findItem(R.id.action_search);
        myItemsearch.setVisible(false);
        MenuItem locationItem = menu.findItem(R.id.action_add_location);
        locationItem.setVisible(false);
        MenuItem settingItem = menu.findItem(R.id.action_add_setting);
        settingItem.setVisible(false);
        MenuItem analysisItem = menu.findItem(R.id.action_add_anylasis);
        analysisItem.setVisible(false);
        MenuItem filter = menu.findItem(R.id.action_filter);
        filter.setVisible(false);
        MenuItem refresh = menu.findItem(R.id.action_add_refresh);
        refresh.setVisible(false);
        MenuItem mute = menu.findItem(R.id.action_sound_mute);
        mute.setVisible(false);
        MenuItem unmute = menu.findItem(R.id.action_sound_unmute);
        unmute.setVisible(false);
        MenuItem notificationItem = menu.findItem(R.id.actionnotification);
        notificationItem.setVisible(false);

        // The share item is hidden too, but its provider is still fetched so setShareIntent can
        // keep it current.
        MenuItem shareItem = menu.findItem(R.id.menu_share);
        shareItem.setVisible(false);
        MenuItem discussItem = menu.findItem(R.id.actopndiscuss);
        discussItem.setVisible(false);
        // Once this is set, later calls to setShareIntent start taking effect.
        mShareActionProvider = (ShareActionProvider) MenuItemCompat
                .getActionProvider(shareItem);
        // The intent's text comes from the shareurl field, not from the string passed here.
        setShareIntent(0, "http://readerposts.example/");

        return true;
    }

    /**
     * Handles up navigation and the discuss item; other items return false.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The up arrow behaves like the back key.
            case android.R.id.home:
                try {
                    onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;

            // The discuss item is consumed with no action.
            case R.id.actopndiscuss:
                return true;
        }

        // Returning false lets the framework or parent handle items not listed.
        return false;
    }


    /**
     * Builds a plain-text share intent from mItems at index i, with a fixed subject and the
     * current shareurl as text; it does nothing while the provider is null.
     */
    private void setShareIntent(int i, String listofshare) {
        try {
            if (mShareActionProvider != null) {
                // The ContentItem builds the base intent; its type and extras are then replaced
                // here.
                Intent shareIntent = mItems.get(i).getShareIntent(this,
                        "");
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Belvabex");
                // The text comes from the shareurl field; listofshare is not read.
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareurl);
                mShareActionProvider.setShareIntent(shareIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fills the header and renders the post body into the WebView, posted to the UI thread.
     */
    private void ShowData(final PostDetailGtSt mPostDetailGtSt) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setActionBarTitle(PostDetailDisableFucntions.this, "Post Detail", getSupportActionBar());
                postdetail.setVisibility(View.VISIBLE);

                try {
                    txtseriestitle.setText("" + mPostDetailGtSt.getSeries_title());
                    txtposttitle.setText("" + mPostDetailGtSt.getTitle());
                    txtpostsharedby.setText("" + mPostDetailGtSt.getPublished_at());
                    txtpostsharedby.setText("By " + mPostDetailGtSt.getAuthor() + " on " + StringtodateNew(mPostDetailGtSt.getPublished_at()));
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
                TextEditor doc;
                // Screen width in dp; on a 360 dp screen the width attribute becomes 350 and the
                // height 335.
                int width = getScreenResolution(PostDetailDisableFucntions.this);
                width = width - 10;
                MarkdownProcessor mp = new MarkdownProcessor();
                StringBuilder sb = null;
                // The width is taken before the second subtraction, so the height is always 15
                // less than the width.
                String widthAttribute = "width=\"" + width + "\"";
                width = width - 15;
                String heightAttribute = " height=\"" + width + "\"";
                doc = new TextEditor(mPostDetailGtSt.getContent());
                // The content and both size attributes go through doiframe, whose output becomes
                // the page body.
                sb = mp.doiframe(doc, widthAttribute, heightAttribute);
                // Wraps the body with a font loaded from the app's assets, justified dark text on
                // white, and an img rule that scales images down to the view's width.
                String html = "<html><head>" +
                        "<style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/verdana_regular.ttf\")}body {font-family: MyFont;font-size: medium;text-align: justify;color: #3F2A18; background-color: #ffffff;}" +
                        "</style>" + "<style type='text/css'>img { max-width: 100%; width: auto; height: auto; }</style>" + "</head>" +
                        "<body>" + sb.toString() + "</body></html>";
                // With a null base URL, relative links and images in the content have no host to
                // resolve against.
                postdetailcontent.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
            }
        });
    }

    /**
     * Formats an ISO-style UTC timestamp in the device time zone, trying three parsers in turn
     * until one succeeds.
     */
    private String StringtodateNew(String strdate) {
        String date = "" + strdate;
        try {
            // Matches stamps without milliseconds; a stamp with ".SSS" fails at the dot and falls
            // to StrToDate.
            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date d = inputFormat.parse(strdate);
            // HH is a 24-hour hour, so the output shows 24-hour time followed by an AM/PM marker.
            DateFormat outputFormat = new SimpleDateFormat("EEEE, d MMMM, yyyy, HH:mm a");
            outputFormat.setTimeZone(TimeZone.getDefault());
            date = outputFormat.format(d);
        } catch (Exception ee) {
            date = StrToDate(strdate);
        }

        return date;
    }


    /**
     * Second attempt: same idea, but the input pattern expects milliseconds and the output uses a
     * short month before the day.
     */
    private String StrToDate(String strdate) {
        String date = "" + strdate;
        try {
            // Parsed as UTC because the trailing Z is a quoted literal and carries no zone
            // information.
            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date d = inputFormat.parse(strdate);
            DateFormat outputFormat = new SimpleDateFormat("EEEE, MMM d, yyyy, HH:mm a");
            outputFormat.setTimeZone(TimeZone.getDefault());
            date = outputFormat.format(d);
        } catch (Exception ee) {
            date = StringToDate(strdate);
        }

        return date;

    }


    /**
     * Last fallback: keeps only the part before "T" as yyyy-MM-dd and prints it as dd-MMM-yyyy in
     * English, with no time.
     */
    public String StringToDate(String _date) {
        Date date = null;
        String temp = null;
        try {
            // A null input throws at split, is caught, and the method returns null.
            String[] dt = _date.split("T");
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            try {
                date = fmt.parse(dt[0]);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // If that part could not be parsed, date is null, format throws, and the method
            // returns null.
            fmt.applyPattern("dd-MMM-yyyy");
            temp = fmt.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return temp;
    }

    /**
     * Same rendering as ShowData, except that image, iframe and audio tags are first replaced with
     * bold notices, since those need a connection.
     */
    private void ShowDataOffline(final PostDetailGtSt mPostDetailGtSt) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setActionBarTitle(PostDetailDisableFucntions.this, "Post Detail", getSupportActionBar());
                postdetail.setVisibility(View.VISIBLE);

                try {
                    txtseriestitle.setText("" + mPostDetailGtSt.getSeries_title());
                    txtposttitle.setText("" + mPostDetailGtSt.getTitle());
                    txtpostsharedby.setText("" + mPostDetailGtSt.getPublished_at());
                    txtpostsharedby.setText("By " + mPostDetailGtSt.getAuthor() + " on " + StringtodateNew(mPostDetailGtSt.getPublished_at()));
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
                TextEditor doc;
                int width = getScreenResolution(PostDetailDisableFucntions.this);
                width = width - 10;
                MarkdownProcessor mp = new MarkdownProcessor();
                StringBuilder sb = null;
                String widthAttribute = "width=\"" + width + "\"";
                width = width - 15;
                String heightAttribute = " height=\"" + width + "\"";
                // Media needs a connection, so it is replaced by a notice offline
                try {
                    // When the content is null the replacements are skipped and null is passed on.
                    String newString = mPostDetailGtSt.getContent();
                    if (mPostDetailGtSt.getContent() != null) {
                        // ".+?" stops at the first ">" after the tag name, so "<img src='a.png'>"
                        // becomes one notice; "." does not match a line break, so a tag split
                        // across lines is left unchanged.
                        newString = mPostDetailGtSt.getContent().replaceAll("<img.+?>", "<br><b>" + "\"This post contains image here an active internet connection is required\"" + "</b></br>");
                        newString = newString.replaceAll("<iframe.+?>", "<br><b>" + "\"This post contains video here an active internet connection is required\"" + "</b></br>");
                        newString = newString.replaceAll("<audio.+?>", "<br><b>" + "\"This post contains audio here an active internet connection is required\"" + "</b></br>");
                    }
                    doc = new TextEditor(newString);
                } catch (Exception e) {
                    e.printStackTrace();
                    doc = new TextEditor(mPostDetailGtSt.getContent());

                }


                // From here on the page is built exactly as in ShowData, with the same size
                // attributes.
                sb = mp.doiframe(doc, widthAttribute, heightAttribute);
                String html = "<html><head>" +
                        "<style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/verdana_regular.ttf\")}body {font-family: MyFont;font-size: medium;text-align: justify;color: #3F2A18; background-color: #ffffff;}" +
                        "</style>" + "<style type='text/css'>img { max-width: 100%; width: auto; height: auto; }</style>" + "</head>" +
                        "<body>" + sb.toString() + "</body></html>";
                postdetailcontent.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
            }
        });
    }


    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {


    }


    @Override
    public void onDownMotionEvent() {

    }

    /**
     * When a touch on the scroll view ends after scrolling down, the hidden action bar is shown
     * again.
     */
    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
        if (ab == null) {
            return;
        }

        // UP and DOWN come from the scroll library's direction at the end of the gesture.
        if (scrollState == ScrollState.UP) {
            if (ab.isShowing()) {
            }
        } else if (scrollState == ScrollState.DOWN) {
            // The bar is shown only if it was hidden, and ShowView runs only then.
            if (!ab.isShowing()) {
                ab.show();
                ShowView();
            }

        }


    }

    public void ShowView() {

        Thread t = new Thread() {

            public void run() {
                try {
                    sleep(500);
                    runOnUiThread(new Runnable() {
                        public void run() {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        t.start();
    }

    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            return true;
        }

        @Override
        public boolean onDown(MotionEvent event) {
            return true;
        }

    }  // end class SingleTapConfirm

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return true;

        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }


    } // end class MyWebViewClient

    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * When the fade_out animation ends, the action bar is hidden if it is showing; the fade_in end
     * is ignored.
     */
    @Override
    public void onAnimationEnd(Animation animation) {

        try {
            if (animation == animSlideUp) {
                if (ab.isShowing()) {
                    ab.hide();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Three ContentItem entries with the same values, built once per activity when the mItems
     * field is initialised.
     */
    static ArrayList<ContentItem> getSampleContent() {
        ArrayList<ContentItem> items = new ArrayList<ContentItem>();
        items.add(new ContentItem(1,
                SharedPreferenceConstant.DOMAIN));

        items.add(new ContentItem(1,
                SharedPreferenceConstant.DOMAIN));

        items.add(new ContentItem(1,
                SharedPreferenceConstant.DOMAIN));

        return items;
    }

    /**
     * Sets the action bar title as white text through Html.fromHtml; every call in this class
     * passes the same fixed label.
     */
    public void setActionBarTitle(Context mContext,
                                  String buildString, ActionBar ab) {
        try {

            // When the font loads, the label is wrapped with a trailing space; otherwise the plain
            // label is used.
            if (Typefaces.get(mContext, "verdana_regular") != null) {
                SpannableString s = new SpannableString(
                        buildString);
                s.setSpan(
                        new TypefaceSpan(mContext, Typeface.createFromAsset(getAssets(), "fonts/verdana_regular.ttf").toString()),
                        0, s.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                String temp = "<font color='" + "#ffffff"
                        + "'>" + s + " " + "</font>";
                ab.setTitle(Html
                        .fromHtml(temp));
            } else {
                String temp = "<font color='" + "#ffffff"
                        + "'>" + buildString + "</font>";
                ab.setTitle(Html
                        .fromHtml(temp));


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After the superclass teardown, the WebView's history is cleared and the view destroyed, so
     * it holds no page once the screen closes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Wrapped in try, so a failure here does not stop the activity from finishing.
            postdetailcontent.clearHistory();
            postdetailcontent.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Returns the display width in density-independent pixels, rounded: 1080 pixels at density 3.0
     * gives 360.
     */
    private static int getScreenResolution(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        float scaleFactor = metrics.density;
        // Dividing by density converts pixels to dp, the unit used for the iframe size attributes
        // in ShowData.
        float widthDp = widthPixels / scaleFactor;
        float heightDp = heightPixels / scaleFactor;

        int width = Math.round(widthDp);
        int height = Math.round(heightDp);

        // Only the width is returned; the height values are computed here but never returned.
        return width;

    }
}
