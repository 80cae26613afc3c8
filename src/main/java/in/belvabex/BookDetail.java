/*
 * Shows one book's HTML in a WebView that reports scrolling, next to an expandable table of
 * contents. The launching Intent's extras decide the source: a copy stored in Realm and matched by
 * slug, or a network GET of a JSON payload. The table-of-contents JSON from the "bookcontent"
 * extra is parsed into group and child entries, sorted by group position and shown fully expanded.
 * Picking an entry toggles the chapter panel and scrolls the page to the element with that id. The
 * book HTML is kept in content and wrapped again with the current font file and theme colour
 * whenever either changes, so changing reader settings never fetches the book again.
 */
package in.belvabex;

import adapter.CustomExpandableListAdapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ObservableWebView;
import com.github.ksoichiro.android.observablescrollview.ScrollState;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

import galdatro.BookTitleMainGtSt;
import galdatro.BookTitleSubGtSt;
import galdatro.offlinebookgtst;

import util.AppController;
import util.TypefaceSpan;
import util.Typefaces;
import util.Utils;

/**
 * Acts as the WebView's scroll listener and as the table-of-contents adapter's callback target, so
 * both the action-bar hiding and chapter jumps are handled here.
 */
public class BookDetail extends AppCompatActivity implements ObservableScrollViewCallbacks, CustomExpandableListAdapter.AdapterCallback {

    ObservableWebView postdetailcontent;
    TextView txtbookname, txtauthor;
    String bookname,author;
    ProgressBar pb;
    /**
     * Shown when a page load starts and dismissed when it finishes, through the WebViewClient set
     * at the end of onCreate.
     */
    ProgressDialog pDialog = null;
    ActionBar ab;
    StringRequest jsonObjReq;
    String bookurl;
    RelativeLayout bookpagebackground;
    /**
     * Static so that the static ShowChaptDesc can reach it; it is reassigned on every onCreate and
     * points at the panel of the most recently created screen.
     */
    public static FrameLayout ChaptDesc;
    /**
     * Last book HTML handed to ShowDataOffline; the theme and font handlers pass it back in to
     * render the same book with new styling.
     */
    String content = "";
    /**
     * Passed to setDefaultFontSize on every render; the reader's size control changes text zoom
     * instead, so this stays 16.
     */
    int Textsize = 16;
    /**
     * Hex colour used for the page body in the CSS and for the bottom sheet; only "#E9D8BA" or
     * "#ffffff" are ever assigned here.
     */
    String Theme = "#E9D8BA";
    String TxtFont = "athelas.ttf";
    TextView selectfont;
    /**
     * Label shown on the font button in the bottom sheet, kept in step with TxtFont by each font
     * choice.
     */
    String selectedfontname = "Athelas";

    ExpandableListView expandableListView;
    ExpandableListAdapter expandableListAdapter;
    /**
     * Group keys in the sorted order the adapter was built with, so group position i maps to the
     * i-th entry here.
     */
    List<BookTitleMainGtSt> expandableListTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.book_detail);

        ab = getSupportActionBar();

        ab.setDisplayHomeAsUpEnabled(true);
        pDialog = Utils.createProgressDialog(BookDetail.this, "Please wait...");
        txtbookname = findViewById(R.id.booktitleheading);
        txtauthor = findViewById(R.id.author);
        ChaptDesc = findViewById(R.id.chapterDesFram);
        pb = findViewById(R.id.progressBar1);

        // Fonts are applied only if the verdana_regular typeface resolves; any failure leaves the
        // default typeface without stopping setup.
        try {
            if (Typefaces.get(this, "verdana_regular") != null) {
                txtbookname.setTypeface(Typefaces.get(this, "Verdana_bold"));
                txtauthor.setTypeface(Typefaces.get(this, "verdana_regular"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }



        expandableListView = (ExpandableListView) findViewById(R.id.expandableListView);
        // Groups stay expanded; clicks on group headers are consumed
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long l) {
                return true;
            }
        });

        bookpagebackground = findViewById(R.id.bookpagebackground);
        // Kept invisible until ShowDataOffline has content to show, so an empty page background is
        // not displayed.
        bookpagebackground.setVisibility(View.INVISIBLE);

        postdetailcontent = (ObservableWebView) findViewById(R.id.postdetailcontentwebview);

        // Registers this activity so the WebView's motion events reach onUpOrCancelMotionEvent.
        postdetailcontent.setScrollViewCallbacks(this);

        postdetailcontent.getSettings().setJavaScriptEnabled(true);
        postdetailcontent.getSettings().setBuiltInZoomControls(false);
        postdetailcontent.setHorizontalScrollBarEnabled(true);
        postdetailcontent.setHorizontalFadingEdgeEnabled(false);
        postdetailcontent.setHorizontalScrollbarOverlay(false);
        postdetailcontent.setVerticalScrollBarEnabled(true);
        postdetailcontent.setBackgroundColor(Color.parseColor("#E9D8BA"));
        // Later calls override earlier ones: the app cache ends up disabled and every load uses
        // LOAD_NO_CACHE.
        postdetailcontent.getSettings().setDefaultFontSize(Textsize);
        postdetailcontent.getSettings().setJavaScriptEnabled(true);
        postdetailcontent.getSettings().setAllowFileAccess(true);
        postdetailcontent.setWebChromeClient(new WebChromeClient());
        postdetailcontent.getSettings().setAppCacheEnabled(true);
        postdetailcontent.getSettings().setDomStorageEnabled(true);
        postdetailcontent.getSettings().setPluginState(WebSettings.PluginState.ON);
        postdetailcontent.getSettings().setAppCacheEnabled(false);
        postdetailcontent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        // With no extras the bundle is null; the resulting exception is caught here, and the
        // screen keeps an empty list and an invisible page.
        try {
            // The offline path wins whenever "offline" is non-empty. The stored book is matched by
            // its BookSlug, and only the first match is shown. If nothing matches, nothing is
            // loaded.
            if (bundle.getString("offline") != null && !bundle.getString("offline").equals("")) {
                // The Realm instance is closed after the book data has been copied into content
                // and handed to ShowDataOffline.
                Realm realm = Realm.getDefaultInstance();
                RealmResults<offlinebookgtst> result = realm.where(offlinebookgtst.class)
                        .equalTo("BookSlug", bundle.getString("offline")
                                + "")
                        .findAll();

                if (result != null && result.size() > 0) {

                    try {
                        author = bundle.getString("author");
                        // Both branches take the table of contents from the "bookcontent" extra,
                        // not from the stored or downloaded book.
                        Map<BookTitleMainGtSt, List<BookTitleSubGtSt>> listDataChild = ParseTableOfContents(bundle.getString("bookcontent"));
                        showbookcontent(listDataChild);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        content = result.get(0).getBookdata();
                        // On the UI thread runOnUiThread runs the render at once, so the page load
                        // begins here, inside onCreate.
                        ShowDataOffline(content, Textsize, TxtFont, Theme);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                realm.close();
            } else if (bundle.getString("bookurl") != null) {
                bookurl = bundle.getString("bookurl");
                author = bundle.getString("author");
                try {
                    Map<BookTitleMainGtSt, List<BookTitleSubGtSt>> listDataChild = ParseTableOfContents(bundle.getString("bookcontent"));
                    showbookcontent(listDataChild);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Without a connection only a toast is shown; the table of contents above is still
                // displayed, but the page stays empty.
                if (Utils.haveNetworkConnection(BookDetail.this)) {
                    makeJsonArrayRequest(bookurl);
                } else {
                    Toast.makeText(BookDetail.this, getResources().getString(R.string.InternetConnection), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The action-bar title is left blank; the book name appears in txtbookname instead.
        setActionBarTitle(BookDetail.this, "",ab);

        postdetailcontent.setWebViewClient(new WebViewClient() {

            // Any exception while showing the progress dialog falls back to dismissing it, so it
            // never stays up half-shown.
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                try {
                    pDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                    pDialog.dismiss();
                }
            }

            // Dismisses only if showing, so a finish without a matching start does no harm.
            public void onPageFinished(WebView view, String url) {
                try {
                    if (pDialog.isShowing()) {
                        pDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    pDialog.dismiss();
                }
            }

            // Links inside the book open in an external app
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is handed to another app through ACTION_VIEW, but only while a
                // connection exists; with no app to handle it the exception is logged and nothing
                // opens.
                if (Utils.haveNetworkConnection(BookDetail.this)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(BookDetail.this, getResources().getString(R.string.InternetConnection), Toast.LENGTH_SHORT).show();
                }


                // Returning true stops the WebView from navigating itself in every case, so the
                // book page is never replaced by a link target.
                return true;
            }

        });
    }

    /**
     * Runs on the UI thread, so it can be called from any thread. It also shows the title and
     * author set by ParseTableOfContents.
     */
    public void showbookcontent(final Map<BookTitleMainGtSt, List<BookTitleSubGtSt>> bookChapter) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    txtbookname.setText(bookname + "");
                    txtauthor.setText("By " + author);

                    // The parsed map is a HashMap with no order, so it is copied into a TreeMap
                    // keyed by index. Keys with equal indexes would merge, but ParseTableOfContents
                    // gives each group a distinct index.
                    Map<BookTitleMainGtSt, List<BookTitleSubGtSt>> sortedMap = new TreeMap<>(new Comparator<BookTitleMainGtSt>() {

                        @Override
                        public int compare(BookTitleMainGtSt o1, BookTitleMainGtSt o2) {
                            // Indexes are compared as integers, so "2" comes before "10"; plain
                            // string order would put "10" first. A non-numeric index would throw
                            // and end this run before the adapter is set.
                            return Integer.valueOf(Integer.parseInt(o1.getIndex())).compareTo(Integer.parseInt(o2.getIndex()));
                        }
                    });

                    // If ParseTableOfContents returned null, this call throws; the catch leaves
                    // the title and author set but no adapter on the list.
                    sortedMap.putAll(bookChapter);

                    // TreeMap keySet iterates in comparator order, so the titles list matches the
                    // sorted map the adapter reads children from.
                    expandableListTitle = new ArrayList<BookTitleMainGtSt>(sortedMap.keySet());
                    expandableListAdapter = new CustomExpandableListAdapter(BookDetail.this, expandableListTitle, sortedMap);
                    expandableListView.setAdapter(expandableListAdapter);

                    // Expands every group after the adapter is set; together with the consuming
                    // group click listener, groups never collapse.
                    for(int i = 0; i < expandableListAdapter.getGroupCount(); i++)
                        expandableListView.expandGroup(i);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Reads "BookName" into the bookname field as a side effect and returns a map from group entry
     * to its children. It returns null if any required key is missing or malformed, so one bad
     * child entry drops the whole table.
     */
    public HashMap<BookTitleMainGtSt, List<BookTitleSubGtSt>> ParseTableOfContents(String bookContent) {
        try {
            JSONObject jsonObject = new JSONObject(bookContent);
            bookname = jsonObject.getString("BookName");
            HashMap<BookTitleMainGtSt, List<BookTitleSubGtSt>> tagList = new HashMap<>();
            JSONArray mainarray = jsonObject.getJSONArray("InnerTags");
            for (int i = 0; i < mainarray.length(); i++) {
                JSONObject mainobj = mainarray.getJSONObject(i);

                BookTitleMainGtSt bookTitleMainGtSt = new BookTitleMainGtSt();
                bookTitleMainGtSt.setTagHash(mainobj.getString("TagHash"));
                // optString yields an empty string for a missing key, but the check below keeps
                // only groups whose TagText is present and not JSON null.
                bookTitleMainGtSt.setTagText(mainobj.optString("TagText"));
                // The index is the entry's position in InnerTags, counted before filtering: if
                // entry 1 is skipped, the kept groups have indexes 0 and 2.
                bookTitleMainGtSt.setIndex(i + "");
                List<BookTitleSubGtSt> bookTitleSubGtStList = new ArrayList<>();
                if (mainobj.has("TagText") && !mainobj.isNull("TagText")) {

                    // getJSONArray throws when a kept group has no "Innerhead3" array, and the
                    // outer catch then makes the method return null.
                    JSONArray subarray = mainobj.getJSONArray("Innerhead3");
                    for (int j = 0; j < subarray.length(); j++) {
                        JSONObject subobj = subarray.getJSONObject(j);
                        BookTitleSubGtSt bookTitleSubGtSt = new BookTitleSubGtSt();
                        bookTitleSubGtSt.setTagHash(subobj.getString("TagHash"));
                        bookTitleSubGtSt.setTagText(subobj.getString("TagText"));
                        bookTitleSubGtStList.add(bookTitleSubGtSt);
                    }
                    tagList.put(bookTitleMainGtSt, bookTitleSubGtStList);
                }
            }
            return tagList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Shows the progress bar, queues a GET through the app-wide Volley queue and renders the
     * reply; the bar is hidden on success and on error alike.
     */
    public void makeJsonArrayRequest(String bookUrl) {
        try {
            pb.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        jsonObjReq = new StringRequest(Request.Method.GET,
                bookUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Volley calls this listener on the main thread; a null reply skips rendering but
                // still hides the bar.
                if (response != null) {
                    try {
                        // Stored in content so later theme and font changes can render the
                        // downloaded book again.
                        content = ParsebookDetail(response);
                        ShowDataOffline(content, Textsize, TxtFont, Theme);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                try {
                    pb.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    pb.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
        };
        // 30000 ms timeout with zero retries: one attempt, then onErrorResponse.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    /**
     * Returns the "BookContentHtml" string with every backslash removed, or null if the reply is
     * not JSON or lacks that key.
     */
    public String ParsebookDetail(String content) {
        String bookcontent = null;
        try {
            JSONObject jsonObject = new JSONObject(content);
            bookcontent = jsonObject.getString("BookContentHtml");
            // The regex matches one literal backslash, so each is dropped: <p class=\"x\"> becomes
            // <p class="x">.
            bookcontent = bookcontent.replaceAll("\\\\", "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bookcontent;
    }

    /**
     * Styles the WebView and loads the HTML wrapped with the given font file and theme colour,
     * always on the UI thread. themecolor must be a colour string Color.parseColor accepts, or it
     * throws inside the runnable.
     */
    private void ShowDataOffline(final String bookHtml, final int fontsize, final String font,
                                 final String themecolor) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bookpagebackground.setVisibility(View.VISIBLE);
                // The outer layout takes the theme colour, while the WebView's own background is
                // fixed below and the body colour comes from the CSS.
                bookpagebackground.setBackgroundColor(Color.parseColor(themecolor));

                postdetailcontent.getSettings().setJavaScriptEnabled(true);
                postdetailcontent.getSettings().setBuiltInZoomControls(false);
                postdetailcontent.setHorizontalScrollBarEnabled(true);
                postdetailcontent.setHorizontalFadingEdgeEnabled(false);
                postdetailcontent.setHorizontalScrollbarOverlay(false);
                postdetailcontent.setVerticalScrollBarEnabled(true);
                postdetailcontent.setBackgroundColor(Color.parseColor("#E9D8BA"));
                // Only this setting depends on a parameter; the rest repeat what onCreate applied
                // so that each render starts from the same WebView state.
                postdetailcontent.getSettings().setDefaultFontSize(fontsize);
                postdetailcontent.getSettings().setJavaScriptEnabled(true);
                postdetailcontent.getSettings().setAllowFileAccess(true);
                postdetailcontent.setWebChromeClient(new WebChromeClient());
                postdetailcontent.getSettings().setAppCacheEnabled(true);
                postdetailcontent.getSettings().setDomStorageEnabled(true);
                postdetailcontent.getSettings().setPluginState(WebSettings.PluginState.ON);
                postdetailcontent.getSettings().setAppCacheEnabled(false);
                postdetailcontent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);


                getScreenResolution(BookDetail.this);

                // Wrap the book HTML with the chosen font from assets and the theme colour
                String head = "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/"
                        + font + "\")}body {font-family: MyFont;font-size: medium;text-align: justify;color: #59412A; background-color: "
                        + themecolor
                        + ";}</style><style type='text/css'>img { max-width: 100%; width: auto; height: auto; }</style></head><body>";

                // The book HTML is placed unchanged between the styled head and the closing tags.
                String page = head + bookHtml + "</body></html>";
                postdetailcontent.loadDataWithBaseURL(null, page, "text/html", "UTF-8", null);
            }
        });
    }

    /**
     * The title is wrapped in a white font tag and parsed as HTML; any error leaves the existing
     * title in place.
     */
    public void setActionBarTitle(Context context, String title,ActionBar ab) {

        try {
            if (Typefaces.get(context, "verdana_regular") != null) {
                SpannableString s = new SpannableString(title);
                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/verdana_regular.ttf");
                s.setSpan(new TypefaceSpan(context, tf.toString()), 0, s.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Concatenating the span turns it back into plain text, with a trailing space
                // before the closing tag.
                ab.setTitle(Html.fromHtml("<font color='#ffffff'>" + s + " </font>"));
            } else {
                ab.setTitle(Html.fromHtml("<font color='#ffffff'>" + title + "</font>"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the default display's width in density-independent units, rounded to the nearest
     * integer.
     */
    private static int getScreenResolution(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Pixels are divided by density: 1080 px at density 2.75 gives 392.7, rounded to 393.
        int height = Math.round(metrics.heightPixels / metrics.density);
        int width = Math.round(metrics.widthPixels / metrics.density);
        return width;
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
    }

    @Override
    public void onDownMotionEvent() {

    }

    // Hides the action bar and goes fullscreen when scrolling up, restores both when scrolling down
    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
        // The support action bar can be null when the theme provides none; then scroll gestures
        // change nothing.
        if (ab == null) {
            return;
        }

        if (scrollState == ScrollState.UP) {
            // The isShowing checks mean repeated upward or downward gestures set the fullscreen
            // flag only on the first change.
            if (ab.isShowing()) {
                ab.hide();
                getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        } else if (scrollState == ScrollState.DOWN) {
            if (!ab.isShowing()) {
                ab.show();
                getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Shows the chapter and font actions from the shared sort menu and hides its sorting
        // action.
        getMenuInflater().inflate(R.menu.sortmenu, menu);
        menu.findItem(R.id.action_add_setting).setVisible(true);
        menu.findItem(R.id.actopnfont_format).setVisible(true);
        menu.findItem(R.id.actionsettongsorting).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each action catches its own exceptions and still reports the item as handled.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                try {
                    onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;

            case R.id.action_add_setting:
                try {
                    ShowChaptDesc();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            case R.id.actopnfont_format:
                try {
                    bottomrevised();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
        }

        // Any other item is reported as not handled, so the framework can pass it on.
        return false;

    }


    /**
     * Builds a new bottom sheet on each call for theme, font and text zoom. Theme changes render
     * the page again with content; zoom changes apply to the WebView straight away.
     */
    public void bottomrevised() {
        try {
            View view = getLayoutInflater().inflate(R.layout.bookfontformatingbottom, null);
            Dialog mBottomSheetDialog = new Dialog(this, R.style.MaterialDialogSheet);
            // The sheet's own background is repainted with each newly chosen theme.
            RelativeLayout themeback = (RelativeLayout) view.findViewById(R.id.bottomtheme);
            mBottomSheetDialog.setContentView(view);
            mBottomSheetDialog.setCancelable(true);
            mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);

            mBottomSheetDialog.show();

            SeekBar textsize = (SeekBar) view.findViewById(R.id.seek_bar);
            CheckBox whitetheme = (CheckBox) view.findViewById(R.id.whitetheme);
            CheckBox browntheme = (CheckBox) view.findViewById(R.id.browntheme);

            // Kept in a field so fontdialog, opened from this label, can update the text after a
            // font is chosen.
            selectfont = (TextView) view.findViewById(R.id.button5);
            selectfont.setText(selectedfontname);

            // Any theme other than "#ffffff" counts as brown, so one of the two boxes is always
            // checked when the sheet opens.
            if (Theme.equals("#ffffff")) {
                whitetheme.setChecked(true);
            } else {
                browntheme.setChecked(true);
            }

            // Listeners are attached after the initial setChecked, so opening the sheet does not
            // trigger a render.
            whitetheme.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Unchecking does nothing; only a box becoming checked changes the theme, then
                    // closes the sheet and renders content in the new colour.
                    if (isChecked) {
                        try {
                            mBottomSheetDialog.dismiss();
                            Theme = "#ffffff";
                            themeback.setBackgroundColor(Color.parseColor(Theme));
                            ShowDataOffline(content, Textsize, TxtFont, Theme);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            browntheme.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        try {
                            mBottomSheetDialog.dismiss();
                            Theme = "#E9D8BA";
                            themeback.setBackgroundColor(Color.parseColor(Theme));
                            ShowDataOffline(content, Textsize, TxtFont, Theme);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            selectfont.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fontdialog();
                }
            });


            // Each seek bar step is 25% of text zoom
            textsize.setProgress(postdetailcontent.getSettings().getTextZoom() / 25);
            // The starting position is set before this listener is attached, so opening the sheet
            // leaves the zoom as it is; the default zoom of 100 opens at step 4, and dragging to
            // step 6 sets 150.
            textsize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    postdetailcontent.getSettings().setTextZoom(progress * 25);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a font picker in which each choice stores the asset file name and its label, updates
     * the sheet's font label and renders content again. It uses selectfont, so it must run after
     * bottomrevised has set that field.
     */
    public void fontdialog() {
        try {
            final Dialog mydialog = new Dialog(this);
            mydialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mydialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            mydialog.setContentView(R.layout.bookfontdialog);
            mydialog.setCancelable(true);

            TextView athelas = (TextView) mydialog.findViewById(R.id.txtathelas);

            TextView charter = (TextView) mydialog.findViewById(R.id.txtcharter);

            TextView georgia = (TextView) mydialog.findViewById(R.id.txtgeorgia);

            TextView iowan = (TextView) mydialog.findViewById(R.id.txtiowan);

            TextView palatino = (TextView) mydialog.findViewById(R.id.txtpalatino);

            TextView scanfrasico = (TextView) mydialog.findViewById(R.id.txtscanfrasico);

            TextView seravek = (TextView) mydialog.findViewById(R.id.txtseravek);

            TextView timesnewroman = (TextView) mydialog.findViewById(R.id.txttimesnewroman);

            try {

                // All sample typefaces are applied only if verdana_regular resolves; otherwise the
                // choices use the default font.
                if (Typefaces.get(BookDetail.this, "verdana_regular") != null) {
                    athelas.setTypeface(Typefaces.get(BookDetail.this, "athelas"));
                    charter.setTypeface(Typefaces.get(BookDetail.this, "magmaw04_light"));
                    georgia.setTypeface(Typefaces.get(BookDetail.this, "georgia"));
                    iowan.setTypeface(Typefaces.get(BookDetail.this, "iowan"));
                    palatino.setTypeface(Typefaces.get(BookDetail.this, "palatino"));
                    scanfrasico.setTypeface(Typefaces.get(BookDetail.this, "sanfrancisco"));
                    seravek.setTypeface(Typefaces.get(BookDetail.this, "CharlotteSans_nn"));
                    timesnewroman.setTypeface(Typefaces.get(BookDetail.this, "timesnewroman"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }



            // Every choice follows the same steps: close the picker, store the file name and
            // label, update the label, render again with the current theme.
            athelas.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mydialog.dismiss();
                    TxtFont = "athelas.ttf";
                    selectedfontname = "Athelas";
                    selectfont.setText("Athelas");
                    ShowDataOffline(content, Textsize, TxtFont, Theme);
                }
            });
            charter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mydialog.dismiss();
                    TxtFont = "magmaw04_light.ttf";
                    selectedfontname = "Megma";
                    selectfont.setText("Megma");
                    ShowDataOffline(content, Textsize, TxtFont, Theme);
                }
            });

            georgia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mydialog.dismiss();
                    TxtFont = "georgia.ttf";
                    selectedfontname = "Georgia";
                    selectfont.setText("Georgia");
                    ShowDataOffline(content, Textsize, TxtFont, Theme);
                }
            });

            iowan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mydialog.dismiss();
                    TxtFont = "iowan.ttf";
                    selectedfontname = "Iowan";
                    selectfont.setText("Iowan");
                    ShowDataOffline(content, Textsize, TxtFont, Theme);
                }
            });

            palatino.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mydialog.dismiss();
                    TxtFont = "palatino.ttf";
                    selectedfontname = "Palatino";
                    selectfont.setText("Palatino");
                    ShowDataOffline(content, Textsize, TxtFont, Theme);
                }
            });

            scanfrasico.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mydialog.dismiss();
                    TxtFont = "sanfrancisco.ttf";
                    selectedfontname = "Scan Francisco";
                    selectfont.setText("Scan Francisco");
                    ShowDataOffline(content, Textsize, TxtFont, Theme);
                }
            });

            seravek.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mydialog.dismiss();
                    TxtFont = "CharlotteSans_nn.ttf";
                    selectedfontname = "Charlotte Sans";
                    selectfont.setText("Charlotte Sans");
                    ShowDataOffline(content, Textsize, TxtFont, Theme);
                }
            });

            timesnewroman.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mydialog.dismiss();
                    TxtFont = "timesnewroman.ttf";
                    selectedfontname = "Times New Toman";
                    selectfont.setText("Times New Toman");
                    ShowDataOffline(content, Textsize, TxtFont, Theme);
                }
            });

            mydialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches the chapter panel between VISIBLE and INVISIBLE, so its layout space is kept when
     * hidden. It relies on ChaptDesc having been set by onCreate; any exception is logged.
     */
    public static void ShowChaptDesc() {
        try {
            if (ChaptDesc.getVisibility() == View.VISIBLE) {
                ChaptDesc.setVisibility(View.INVISIBLE);
            } else {
                ChaptDesc.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Escapes a value for use inside a double-quoted JavaScript string
    private static String escapeJs(String value) {
        // A null value becomes the bare word null, so the script looks up the id "null" and the
        // call still produces a valid string.
        if (value == null) {
            return "null";
        }
        // Backslashes are doubled before quotes are escaped, so the backslash added for a quote is
        // not doubled again: a"b becomes a\"b and a\b becomes a\\b.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * Toggles the chapter panel, closing it when open, then runs script in the page to scroll the
     * element whose id equals tagname into view.
     */
    public void Scrollto(String tagname) {
        ShowChaptDesc();
        // For tagname intro the loaded URL is
        // javascript:document.getElementById("intro").scrollIntoView(); if no element has that id,
        // the script fails inside the page and nothing scrolls.
        postdetailcontent.loadUrl("javascript:document.getElementById(\"" + escapeJs(tagname) + "\").scrollIntoView()");
    }

    @Override
    public void onMethodCallback(String tagname) {
        ShowChaptDesc();
        postdetailcontent.loadUrl("javascript:document.getElementById(\"" + escapeJs(tagname) + "\").scrollIntoView()");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The stored HTML is cleared after the default back handling has run.
        content = "";
    }
}
