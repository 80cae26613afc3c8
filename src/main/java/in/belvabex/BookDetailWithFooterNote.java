/*
 * Shows one book on a reading screen, with a table of contents in an expandable list and the book
 * body rendered in a web view. onCreate reads the intent extras and takes one of two paths. A
 * non-empty "offline" slug loads the stored body from Realm; otherwise the body is fetched over
 * the network with Volley, and both paths also parse the "bookcontent" JSON into the contents
 * list. The body is kept in the content field, and every later theme or font change re-renders
 * that same string through ShowDataOffline. Picking a heading calls back into this activity, which
 * toggles the chapter panel and scrolls the web view to the matching element id.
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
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
import util.FunctionLoder;
import util.TypefaceSpan;
import util.Typefaces;
import util.Utils;

public class BookDetailWithFooterNote extends AppCompatActivity implements ObservableScrollViewCallbacks, CustomExpandableListAdapter.AdapterCallback {

    ExpandableListView expandableListView;
    ExpandableListAdapter expandableListAdapter;
    /**
     * Group headers in display order, rebuilt from the sorted TreeMap keys on each showbookcontent
     * call so list positions match the adapter's groups.
     */
    List<BookTitleMainGtSt> expandableListTitle;

    ObservableWebView postdetailcontent;
    ActionBar ab;

    ProgressDialog pDialog = null;
    ProgressBar pb;
    FunctionLoder fx;

    StringRequest jsonObjReq;
    /**
     * content holds the book body as last loaded, online or offline; every theme and font change
     * re-renders from it, and onBackPressed empties it. bookname is filled as a side effect of
     * ParseTableOfContents.
     */
    String content = "", author, bookname;
    String bookurl;
    /**
     * Default font size written into the web view settings, and passed again on every render.
     */
    int Textsize = 16;
    /**
     * Background colour as a hex string: it goes to Color.parseColor, and bottomrevised checks the
     * white box only when it equals "#ffffff" exactly, so it must keep this form.
     */
    String Theme = "#E9D8BA"; // #ffffff
    /**
     * Font file name under the fonts/ asset folder; selectedfontname is the label shown on the
     * font button, and fontdialog changes the two together.
     */
    String TxtFont = "athelas.ttf";
    String selectedfontname = "Athelas";
    TextView selectfont, txtbookname, txtauthor;
    /**
     * Static so the static ShowChaptDesc can reach it; it is assigned in onCreate, and before that
     * ShowChaptDesc meets a null reference that its catch absorbs.
     */
    public static FrameLayout ChaptDesc;
    RelativeLayout bookpagebackground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.book_detail);

        // Kept in a field because onUpOrCancelMotionEvent hides and shows it on scroll gestures.
        ab = getSupportActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Created once and reused: the web view client shows it when a page starts and dismisses
        // it when the page finishes.
        pDialog = Utils.createProgressDialog(this, "Please wait...");

        txtbookname = findViewById(R.id.booktitleheading);
        txtauthor = findViewById(R.id.author);
        ChaptDesc = findViewById(R.id.chapterDesFram);
        pb = findViewById(R.id.progressBar1);

        // Custom typefaces are applied only when verdana_regular loads; otherwise the layout's
        // default fonts stay.
        try {
            if (Typefaces.get(this, "verdana_regular") != null) {
                txtbookname.setTypeface(Typefaces.get(this, "Verdana_bold"));
                txtauthor.setTypeface(Typefaces.get(this, "verdana_regular"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        expandableListView = findViewById(R.id.expandableListView);
        // Returning true consumes every group tap, so groups can't be collapsed; together with the
        // expandGroup loop in showbookcontent, every chapter's sub-headings stay visible.
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        bookpagebackground = findViewById(R.id.bookpagebackground);
        // Hidden until ShowDataOffline has a body to show, which makes it visible.
        bookpagebackground.setVisibility(View.INVISIBLE);
        postdetailcontent = findViewById(R.id.postdetailcontentwebview);
        // Routes scroll gestures to the ObservableScrollViewCallbacks methods below, where the
        // action bar is hidden or shown.
        postdetailcontent.setScrollViewCallbacks(this);

        postdetailcontent.getSettings().setJavaScriptEnabled(true);
        postdetailcontent.getSettings().setBuiltInZoomControls(false);
        postdetailcontent.setHorizontalScrollBarEnabled(true);
        postdetailcontent.setHorizontalFadingEdgeEnabled(false);
        postdetailcontent.setHorizontalScrollbarOverlay(false);
        postdetailcontent.setVerticalScrollBarEnabled(true);

        postdetailcontent.setBackgroundColor(Color.parseColor("#E9D8BA"));
        postdetailcontent.getSettings().setDefaultFontSize(Textsize);

        postdetailcontent.getSettings().setJavaScriptEnabled(true);
        postdetailcontent.getSettings().setAllowFileAccess(true);
        postdetailcontent.setWebChromeClient(new WebChromeClient());

        // The later setAppCacheEnabled(false) is the effective setting, and LOAD_NO_CACHE keeps
        // the web view from serving resources out of its cache.
        postdetailcontent.getSettings().setAppCacheEnabled(true);
        postdetailcontent.getSettings().setDomStorageEnabled(true);
        postdetailcontent.getSettings().setPluginState(WebSettings.PluginState.ON);
        postdetailcontent.getSettings().setAppCacheEnabled(false);
        postdetailcontent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        Bundle extra = this.getIntent().getExtras();

        try {
            // Loads the bundled markdown page before any body is available; ShowDataOffline later
            // hands the body and this same web view to FunctionLoder.ShowTxt.
            postdetailcontent.loadUrl("file:///android_asset/marked-feature-footnotes/lib/MarkdownScript.html");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // A non-empty "offline" extra selects the stored copy. If there are no extras at all,
            // getString throws and the outer catch leaves the screen empty.
            if (extra.getString("offline") != null && !extra.getString("offline").equals("")) {
                // Matches stored books whose BookSlug is the given slug; when several match, only
                // the first result is used below.
                Realm realm = Realm.getDefaultInstance();
                RealmResults<offlinebookgtst> offlinebookgtst = realm.where(galdatro.offlinebookgtst.class)
                        .equalTo("BookSlug", "" + extra.getString("offline")).findAll();

                // With no stored match nothing is shown, and the code does not fall back to the
                // network path.
                if (offlinebookgtst != null && offlinebookgtst.size() > 0) {
                    try {
                        author = extra.getString("author");
                        // ParseTableOfContents is evaluated before showbookcontent is entered, so
                        // bookname is already set when the header text is filled.
                        showbookcontent(ParseTableOfContents(extra.getString("bookcontent")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // Stored in the field rather than a local so later theme and font changes
                        // can re-render it.
                        content = offlinebookgtst.get(0).getBookdata();
                        ShowDataOffline(content, Textsize, TxtFont, Theme);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                realm.close();
            } else {
                // The online path needs a bookurl extra; without one, neither the contents list
                // nor the body is loaded.
                if (extra.getString("bookurl") != null) {
                    bookurl = extra.getString("bookurl");
                    author = extra.getString("author");

                    try {
                        showbookcontent(ParseTableOfContents(extra.getString("bookcontent")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The request is sent only when a connection is present; otherwise a toast
                    // appears, the body stays empty, and the contents list from the extras is
                    // still shown.
                    if (Utils.haveNetworkConnection(this)) {
                        makeJsonArrayRequest(bookurl);
                    } else {
                        Toast.makeText(BookDetailWithFooterNote.this, getResources().getString(R.string.InternetConnection), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sets an empty title, so only the white-colour and typeface formatting takes effect.
        setActionBarTitle(this, "", getSupportActionBar());

        // Shows the shared progress dialog while a page loads and keeps every link tap from
        // navigating inside this web view.
        postdetailcontent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                try {
                    // If showing fails, the catch calls dismiss so no dialog remains on screen.
                    pDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                    pDialog.dismiss();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    // The isShowing check means a finish without a matching start doesn't dismiss
                    // a dialog that isn't there.
                    if (pDialog.isShowing())
                        pDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    pDialog.dismiss();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Returning true in both branches stops the web view from navigating itself. With
                // a connection the link opens in another app through ACTION_VIEW; without one only
                // a toast appears.
                if (Utils.haveNetworkConnection(BookDetailWithFooterNote.this)) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    try {
                        startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(BookDetailWithFooterNote.this, getResources().getString(R.string.InternetConnection), Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        });
    }

    /**
     * Sorts the header map by each header's index and shows it with every group expanded, posted
     * to the UI thread so any thread may call it. A null map, which ParseTableOfContents returns on
     * bad input, makes putAll throw, and the catch leaves the list unchanged.
     */
    public void showbookcontent(final Map<BookTitleMainGtSt, List<BookTitleSubGtSt>> hashMap) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // String concatenation turns a null bookname into the text "null" when parsing
                    // failed before BookName was read.
                    txtbookname.setText("" + bookname);
                    txtauthor.setText("By " + author);
                    // The HashMap from ParseTableOfContents has no order, so this TreeMap, keyed on
                    // the numeric index, restores JSON order. Indices are compared as integers, so
                    // "10" sorts after "9" rather than after "1". Two headers with the same index
                    // would collapse into one key.
                    Map<BookTitleMainGtSt, List<BookTitleSubGtSt>> map = new TreeMap<>(new Comparator<BookTitleMainGtSt>() {
                        @Override
                        public int compare(BookTitleMainGtSt o1, BookTitleMainGtSt o2) {
                            return Integer.valueOf((Integer.parseInt((o1.getIndex())))).compareTo(Integer.valueOf(Integer.parseInt((o2.getIndex()))));
                        }
                    });
                    map.putAll(hashMap);
                    // Taken from the sorted map so list positions line up with the adapter's group
                    // positions.
                    expandableListTitle = new ArrayList<BookTitleMainGtSt>(map.keySet());
                    expandableListAdapter = new CustomExpandableListAdapter(BookDetailWithFooterNote.this, expandableListTitle, map);
                    expandableListView.setAdapter(expandableListAdapter);
                    // Expanded after setAdapter because the groups only exist once the adapter is
                    // attached.
                    for (int i = 0; i < expandableListAdapter.getGroupCount(); i++) {
                        expandableListView.expandGroup(i);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Turns the contents JSON into a map from chapter headers to their sub-headings and records
     * BookName in the bookname field. It expects an object with BookName and an InnerTags array
     * whose items hold TagHash, TagText and an Innerhead3 array of TagHash/TagText items. A header
     * without TagText is left out; any other missing key or malformed JSON aborts the whole parse
     * and returns null, not a partial map.
     */
    public HashMap<BookTitleMainGtSt, List<BookTitleSubGtSt>> ParseTableOfContents(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            bookname = jsonObject.getString("BookName");
            HashMap<BookTitleMainGtSt, List<BookTitleSubGtSt>> GroupItem = new HashMap<>();
            JSONArray jsonArray = jsonObject.getJSONArray("InnerTags");

            for (int j = 0; j < jsonArray.length(); j++) {
                JSONObject object = jsonArray.getJSONObject(j);
                BookTitleMainGtSt bookparentgtst = new BookTitleMainGtSt();
                bookparentgtst.setTagHash(object.getString("TagHash"));
                bookparentgtst.setTagText(object.optString("TagText"));
                // The position in InnerTags becomes the header's index, which showbookcontent
                // sorts on; for example, the third item gets "2".
                bookparentgtst.setIndex("" + j);

                List<BookTitleSubGtSt> childlist = new ArrayList<BookTitleSubGtSt>();
                // Only headers with a non-null TagText enter the map. When one is left out its
                // index number is skipped, but the remaining indices still increase, so the sort
                // order holds.
                if (object.has("TagText") && !object.isNull("TagText")) {
                    // Innerhead3 is required here: a header without it throws, and the whole parse
                    // returns null.
                    JSONArray jsonArray2 = object.getJSONArray("Innerhead3");
                    for (int i = 0; i < jsonArray2.length(); i++) {
                        JSONObject object2 = jsonArray2.getJSONObject(i);
                        BookTitleSubGtSt bookinnerTagsgtst = new BookTitleSubGtSt();
                        bookinnerTagsgtst.setTagHash(object2.getString("TagHash"));
                        bookinnerTagsgtst.setTagText(object2.getString("TagText"));
                        childlist.add(bookinnerTagsgtst);
                    }
                    GroupItem.put(bookparentgtst, childlist);
                }
            }
            return GroupItem;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fetches the book body with a GET and renders it. The progress bar shown here is hidden on
     * both success and error. Volley delivers both callbacks on the main thread, and the request
     * joins the shared queue held by AppController.
     */
    public void makeJsonArrayRequest(String url) {
        try {
            pb.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        jsonObjReq = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            try {
                                // A body without BookContentHtml yields null from ParsebookDetail,
                                // which is then stored in content and passed on to rendering.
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
        }) { };
        // A 30000 ms timeout with 0 retries means a slow server fails once after 30 seconds and is
        // not retried, so the backoff multiplier has no effect.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    /**
     * Returns the BookContentHtml field with every backslash removed. The Java literal "\\\\" is
     * the regex \\, which matches one literal backslash, so a value like a\"b becomes a"b. Invalid
     * JSON or a missing field gives null.
     */
    public String ParsebookDetail(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            return jsonObject.getString("BookContentHtml").replaceAll("\\\\", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Renders finalshowdata into the web view on the UI thread, so Volley callbacks and dialog
     * listeners can both call it. All web view settings are applied again on each call, so a
     * render does not depend on what onCreate set. themecolor must be a string Color.parseColor
     * accepts, like "#E9D8BA"; both values bottomrevised sets are of that form.
     */
    private void ShowDataOffline(final String finalshowdata, final int fontsize, final String font, final String themecolor) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Making this visible is what reveals the page area hidden in onCreate. It takes
                // the theme colour, while the web view background stays at the fixed value set
                // below.
                bookpagebackground.setVisibility(View.VISIBLE);
                bookpagebackground.setBackgroundColor(Color.parseColor(themecolor));

                postdetailcontent.getSettings().setJavaScriptEnabled(true);
                postdetailcontent.getSettings().setBuiltInZoomControls(false);
                postdetailcontent.setHorizontalScrollBarEnabled(true);
                postdetailcontent.setHorizontalFadingEdgeEnabled(false);
                postdetailcontent.setHorizontalScrollbarOverlay(false);
                postdetailcontent.setVerticalScrollBarEnabled(true);

                postdetailcontent.setBackgroundColor(Color.parseColor("#E9D8BA"));
                // fontsize comes from Textsize at every call site, so the default 16 is reapplied
                // on each render.
                postdetailcontent.getSettings().setDefaultFontSize(fontsize);

                postdetailcontent.getSettings().setJavaScriptEnabled(true);
                postdetailcontent.getSettings().setAllowFileAccess(true);
                postdetailcontent.setWebChromeClient(new WebChromeClient());

                postdetailcontent.getSettings().setAppCacheEnabled(true);
                postdetailcontent.getSettings().setDomStorageEnabled(true);
                postdetailcontent.getSettings().setPluginState(WebSettings.PluginState.ON);
                postdetailcontent.getSettings().setAppCacheEnabled(false);
                postdetailcontent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

                int screenresolutions = getScreenResolution(BookDetailWithFooterNote.this);
                String start = "<html>" + "<head>" + "<style type=\"text/css\">" + "@font-face {" + "font-family: MyFont;src: " + "url(\"file:///android_asset/fonts/" + font + "\")" + "}" +
                        "body {" + "font-family: MyFont;font-size: medium;text-align: justify;color: #59412A; background-color: " + themecolor + ";" + "}";

                start = start + "</style><style type='text/css'>img { max-width: 100%; width: auto; height: auto; }</style>" + "</head>" + "<body>";

                fx = new FunctionLoder(BookDetailWithFooterNote.this);
                // A new FunctionLoder is created on each render and given the styled page around
                // the body, and this web view, with 0 and true as its remaining arguments.
                fx.ShowTxt(start + finalshowdata + "</body></html>", postdetailcontent, 0, true);
            }
        });
    }

    /**
     * Sets the action bar title wrapped in a white font tag through Html.fromHtml. When the
     * verdana_regular typeface is available, the title first goes through a SpannableString with a
     * TypefaceSpan. Any failure, such as a null action bar, is printed and the title is left as it
     * was.
     */
    public void setActionBarTitle(Context context, String title, ActionBar actionBar) {
        try {
            if (Typefaces.get(context, "verdana_regular") != null) {
                SpannableString s = new SpannableString(title);
                s.setSpan(new TypefaceSpan(context, Typeface.createFromAsset(getAssets(), "fonts/verdana_regular.ttf").toString()), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                actionBar.setTitle(Html.fromHtml("<font color='#ffffff'>" + s + " </font>"));
            } else {
                actionBar.setTitle(Html.fromHtml("<font color='#ffffff'>" + title + "</font>"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Screen width in dp
    private static int getScreenResolution(Context context) {
        // Width in dp is pixels divided by density, rounded: a 1080-pixel-wide screen at density
        // 3.0 gives 360.
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        float density = displayMetrics.density;

        int Height = Math.round(displayMetrics.heightPixels / density);
        int Width = Math.round(displayMetrics.widthPixels / density);
        return Width;
    }

    /**
     * Uses the shared sortmenu layout, showing the contents-panel and font items and hiding the
     * sorting item.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater mi = getMenuInflater();
        mi.inflate(R.menu.sortmenu, menu);
        menu.findItem(R.id.action_add_setting).setVisible(true);
        menu.findItem(R.id.actopnfont_format).setVisible(true);
        menu.findItem(R.id.actionsettongsorting).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item returns true to mark the event consumed; any other id returns false so
        // other handlers may take it.
        switch (item.getItemId()) {
            case R.id.actopnfont_format:
                try {
                    bottomrevised();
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

            // The up arrow acts like the back key, so content is cleared here too through
            // onBackPressed.
            case android.R.id.home:
                try {
                    onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;

            default:
                return false;
        }
    }

    /**
     * Only the end of a gesture matters on this screen, so per-pixel scroll updates are ignored.
     */
    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
    }

    @Override
    public void onDownMotionEvent() {
    }

    /**
     * A gesture ending in ScrollState.UP hides the action bar and sets the full-screen flag; one
     * ending in DOWN restores both. The isShowing checks mean repeated gestures in the same
     * direction change nothing.
     */
    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
        // getSupportActionBar can return null, for example under a theme without an action bar;
        // then scrolling leaves the window as it is.
        if (ab == null)
            return;

        if (scrollState == ScrollState.UP) {
            if (ab.isShowing()) {
                ab.hide();
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        } else if (scrollState == ScrollState.DOWN) {
            if (!ab.isShowing()) {
                ab.show();
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            }
        }
    }

    /**
     * Opens a bottom sheet for theme colour, font and text zoom. Choosing a theme dismisses the
     * sheet, saves the colour in Theme and re-renders content. The font button opens fontdialog,
     * and the seek bar changes text zoom live without a re-render. This method also assigns
     * selectfont, which fontdialog updates, so fontdialog relies on it having run.
     */
    public void bottomrevised() {
        try {
            View layout = getLayoutInflater().inflate(R.layout.bookfontformatingbottom, null);
            final Dialog mBottomSheetDialog = new Dialog(this, R.style.MaterialDialogSheet);
            mBottomSheetDialog.setContentView(layout);
            mBottomSheetDialog.setCancelable(true);
            mBottomSheetDialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
            mBottomSheetDialog.show();

            final RelativeLayout themeback = layout.findViewById(R.id.bottomtheme);
            SeekBar simpleSeekBar = (SeekBar) layout.findViewById(R.id.seek_bar);
            CheckBox fontcheakbox = (CheckBox) layout.findViewById(R.id.whitetheme);
            CheckBox colorcheakbox = (CheckBox) layout.findViewById(R.id.browntheme);
            selectfont = layout.findViewById(R.id.button5);
            selectfont.setText(selectedfontname);

            // The box is checked before its listener is attached below, so opening the sheet
            // neither re-renders nor dismisses it.
            if (Theme.equals("#ffffff")) {
                fontcheakbox.setChecked(true);
            } else {
                colorcheakbox.setChecked(true);
            }

            fontcheakbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only a change to checked acts, and unchecking is ignored. The sheet is
                    // dismissed first, then the choice takes effect through the re-render.
                    if (isChecked == true) {
                        try {
                            mBottomSheetDialog.dismiss();
                            Theme = "#ffffff";

                            themeback.setBackgroundColor(Color.parseColor("#ffffff"));
                            ShowDataOffline(content, Textsize, TxtFont, Theme);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            colorcheakbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked == true) {
                        try {
                            mBottomSheetDialog.dismiss();
                            Theme = "#E9D8BA";

                            themeback.setBackgroundColor(Color.parseColor("#E9D8BA"));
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

            // Text zoom is a percentage mapped in steps of 25: the web view's default 100 puts the
            // thumb at 4, and moving it to 6 sets 150. Integer division drops the remainder, so a
            // zoom of 110 shows as 4.
            simpleSeekBar.setProgress(postdetailcontent.getSettings().getTextZoom() / 25);
            simpleSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Applied while the thumb moves. The zoom lives only in the web view settings,
                    // and ShowDataOffline never resets it, so it survives theme and font changes.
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
     * Opens a dialog listing eight fonts, each drawn in its own typeface when verdana_regular is
     * available. Tapping one closes the dialog, stores its asset file in TxtFont and its label in
     * selectedfontname, and updates the sheet's font button. It then re-renders content with the
     * current size and theme. It writes to selectfont, which bottomrevised assigns, and is only
     * reached from that sheet's button.
     */
    public void fontdialog() {
        try {
            final Dialog mydialog = new Dialog(this);

            // requestWindowFeature must come before setContentView, which is why the title is
            // removed first.
            mydialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mydialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            mydialog.setContentView(R.layout.bookfontdialog);
            mydialog.setCancelable(true);

            TextView txtathelas = mydialog.findViewById(R.id.txtathelas);
            TextView txtcharter = mydialog.findViewById(R.id.txtcharter);
            TextView txtgeorgia = mydialog.findViewById(R.id.txtgeorgia);
            TextView txtiowan = mydialog.findViewById(R.id.txtiowan);
            TextView txtpalatino = mydialog.findViewById(R.id.txtpalatino);
            TextView txtscanfrasico = mydialog.findViewById(R.id.txtscanfrasico);
            TextView txtseravek = mydialog.findViewById(R.id.txtseravek);
            TextView txttimesnewroman = mydialog.findViewById(R.id.txttimesnewroman);

            try {
                if (Typefaces.get(this, "verdana_regular") != null) {
                    txtathelas.setTypeface(Typefaces.get(this, "athelas"));
                    txtcharter.setTypeface(Typefaces.get(this, "magmaw04_light"));
                    txtgeorgia.setTypeface(Typefaces.get(this, "georgia"));
                    txtiowan.setTypeface(Typefaces.get(this, "iowan"));
                    txtpalatino.setTypeface(Typefaces.get(this, "palatino"));
                    txtscanfrasico.setTypeface(Typefaces.get(this, "sanfrancisco"));
                    txtseravek.setTypeface(Typefaces.get(this, "CharlotteSans_nn"));
                    txttimesnewroman.setTypeface(Typefaces.get(this, "timesnewroman"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // All eight handlers follow the same order: dismiss, store the file and label, update
            // the button, then re-render, so the new font applies to the same body string.
            txtathelas.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mydialog.dismiss();
                    TxtFont = "athelas.ttf";
                    selectedfontname = "Athelas";
                    selectfont.setText("Athelas");
                    ShowDataOffline(content, Textsize, TxtFont, Theme);
                }
            });

            txtcharter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mydialog.dismiss();
                    TxtFont = "magmaw04_light.ttf";
                    selectedfontname = "Megma";
                    selectfont.setText("Megma");
                    ShowDataOffline(content, Textsize, TxtFont, Theme);
                }
            });

            txtgeorgia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mydialog.dismiss();
                    TxtFont = "georgia.ttf";
                    selectedfontname = "Georgia";
                    selectfont.setText("Georgia");
                    ShowDataOffline(content, Textsize, TxtFont, Theme);
                }
            });

            txtiowan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mydialog.dismiss();
                    TxtFont = "iowan.ttf";
                    selectedfontname = "Iowan";
                    selectfont.setText("Iowan");
                    ShowDataOffline(content, Textsize, TxtFont, Theme);
                }
            });

            txtpalatino.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mydialog.dismiss();
                    TxtFont = "palatino.ttf";
                    selectedfontname = "Palatino";
                    selectfont.setText("Palatino");
                    ShowDataOffline(content, Textsize, TxtFont, Theme);
                }
            });

            txtscanfrasico.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mydialog.dismiss();
                    TxtFont = "sanfrancisco.ttf";
                    selectedfontname = "Scan Francisco";
                    selectfont.setText("Scan Francisco");
                    ShowDataOffline(content, Textsize, TxtFont, Theme);
                }
            });

            txtseravek.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mydialog.dismiss();
                    TxtFont = "CharlotteSans_nn.ttf";
                    selectedfontname = "Charlotte Sans";
                    selectfont.setText("Charlotte Sans");
                    ShowDataOffline(content, Textsize, TxtFont, Theme);
                }
            });

            txttimesnewroman.setOnClickListener(new View.OnClickListener() {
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
     * Toggles the chapter panel between visible and invisible; INVISIBLE keeps its layout space.
     * Being static, it acts on whichever view onCreate last stored in the static field, and it is
     * called from the menu, the adapter callback and Scrollto.
     */
    public static void ShowChaptDesc() {
        try {
            if (ChaptDesc.getVisibility() == View.VISIBLE)
                ChaptDesc.setVisibility(View.INVISIBLE);
            else
                ChaptDesc.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the contents adapter with a heading's element id. It toggles the panel, closing it
     * when it was open, then scrolls the page through JavaScript, which onCreate enabled on this
     * web view.
     */
    @Override
    public void onMethodCallback(String id) {
        ShowChaptDesc();
        // The id is quoted as a JS string literal so it cannot break out of the script
        postdetailcontent.loadUrl("javascript:document.getElementById(" + JSONObject.quote(id) + ").scrollIntoView()");
    }

    /**
     * Takes the same steps as onMethodCallback for callers that hold this activity directly. An id
     * with no matching element makes getElementById return null, so the script stops and the page
     * does not move.
     */
    public void Scrollto(String id) {
        ShowChaptDesc();
        postdetailcontent.loadUrl("javascript:document.getElementById(" + JSONObject.quote(id) + ").scrollIntoView()");
    }

    @Override
    public void onBackPressed() {
        // The stored body is cleared after the default back handling starts finishing the
        // activity.
        super.onBackPressed();
        content = "";
    }
}
