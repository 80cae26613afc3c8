/*
 * Shows one search result as styled HTML in a scrollable WebView, then lets the reader page to
 * neighbouring entries, open tapped images full screen, and follow stanza links. The search object
 * from the launching intent is rendered once by ShowData; after that, Next and Prev send a Volley
 * GET for a ".json" page, and ParseJson turns the reply into a PostDetailGtSt and stores the next
 * and previous paths in the button tags. Those tags, shareurl and urlslug are shared state that
 * every fetch rewrites. Links whose text holds a number are looked up in Realm and shown in a
 * stanza dialog; any other link goes to an external viewer.
 */
package in.belvabex;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.ShareActionProvider;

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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import markdown.MarkdownProcessor;
import markdown.TextEditor;

import observable.BaseActivity;

import org.json.JSONObject;

import galdatro.PostDetailGtSt;
import galdatro.S_SearchGtSt;
import galdatro.BelvabexChptListGtSt;

import util.AppController;
import util.ContentItem;
import util.SharedPreferenceConstant;
import util.TypefaceSpan;
import util.Typefaces;
import util.Utils;

/**
 * Besides being an activity, it receives scroll callbacks from the ObservableWebView and end
 * events from both fade animations, which drive the action bar and the navigation frame.
 */
public class Search_DetailActivity extends BaseActivity implements ObservableScrollViewCallbacks,Animation.AnimationListener {

    ProgressBar pb;
    ActionBar ab;
    private ShareActionProvider mShareActionProvider;
    ObservableWebView postdetail;
    /**
     * Read from the "STRING" extra in onCreate; the content shown comes from the search object and
     * from later fetches, not from this value.
     */
    String url;
    S_SearchGtSt searchGtSt;

    TextView BtnNext,BtnPrev;

    String title = "Post Detail";

    /**
     * Built while the object is constructed, which is why getSampleContent is static;
     * setShareIntent reads one of its three entries by index.
     */
    private final ArrayList<ContentItem> mItems = getSampleContent();
    /**
     * Container holding the Next and Prev buttons; onCreate sets it to GONE.
     */
    FrameLayout NextPrevButton;

    /**
     * Despite its name, this loads the fade_out animation, and its end hides the action bar in
     * onAnimationEnd.
     */
    Animation animSlideUp;
    Animation animSideDown;
    /**
     * Updated on each Next or Prev tap to the page URL without ".json" and passed to the
     * discussion screen as "id".
     */
    String shareurl = "http://books.example/";
    TextView ChapterDesc;
    /**
     * Cleared on every tap, so it holds at most the one image handed to the full-screen viewer.
     */
    ArrayList<String> ImgurlArray = new ArrayList<>();
    /**
     * Holds the most recent page request, so a later Next or Prev tap can pass it to the queue's
     * cancelAll before queuing another.
     */
    StringRequest jsonObjReq;
    /**
     * Prefix that is joined with a button tag to form the next page URL.
     */
    String basicurl;
    /**
     * Set by ParseJson from the reply's "url" and passed to the discussion screen as "from".
     */
    String urlslug = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view lookups below need the content layout, so setContentView must come before any
        // findViewById.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.postdetail_activity);
        NextPrevButton = (FrameLayout) findViewById(R.id.NxtPrv);
        NextPrevButton.setVisibility(View.GONE);

        pb = (ProgressBar) findViewById(R.id.progressBar1);
        postdetail = (ObservableWebView) findViewById(R.id.webViewChapter);
        postdetail.setScrollViewCallbacks(this);

        postdetail.getSettings().setJavaScriptEnabled(true);
        postdetail.getSettings().setBuiltInZoomControls(false);
        postdetail.setHorizontalScrollBarEnabled(true);
        postdetail.setHorizontalFadingEdgeEnabled(false);
        postdetail.setHorizontalScrollbarOverlay(false);
        postdetail.setVerticalScrollBarEnabled(true);
        postdetail.setBackgroundColor(Color.parseColor("#ffffff"));

        postdetail.getSettings().setDefaultFontSize(15);
        postdetail.getSettings().setJavaScriptEnabled(true);

        postdetail.getSettings().setAllowFileAccess(true);
        postdetail.setWebChromeClient(new WebChromeClient());
        postdetail.getSettings().setAppCacheEnabled(true);
        postdetail.getSettings().setDomStorageEnabled(true);
        postdetail.getSettings().setPluginState(WebSettings.PluginState.ON);

        // These calls run after the earlier setAppCacheEnabled(true), so the later settings are
        // the ones in force.
        postdetail.getSettings().setAppCacheEnabled(false);
        postdetail.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        ab = getSupportActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        BtnNext = (TextView)findViewById(R.id.btnnext) ;
        BtnPrev = (TextView)findViewById(R.id.btnprev) ;

        // The custom font is applied only when Typefaces returns one; any exception leaves the
        // default font.
        try {
            if (Typefaces.get(this, "verdana_regular") != null) {
                BtnNext.setTypeface(Typefaces.get(this, "verdana_regular"));
                BtnPrev.setTypeface(Typefaces.get(this, "verdana_regular"));
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        animSlideUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
        animSideDown = AnimationUtils.loadAnimation( getApplicationContext(), R.anim.fade_in);

        animSlideUp.setAnimationListener(this);
        animSideDown.setAnimationListener(this);


        // If the extras or the "BUNDLE" entry are missing, the NullPointerException is caught,
        // title stays "Post Detail" and searchGtSt stays null, so ShowData at the end fails inside
        // its own catch.
        Bundle extras = getIntent().getExtras();
        try {
            Bundle b = extras.getBundle("BUNDLE");
            // Everything is read only when FILENAME is present; "address" carries the serialized
            // search result that ShowData renders.
            if(b.getString("FILENAME")!=null) {
                url = b.getString("STRING");
                title = b.getString("FILENAME");
                if(b.getSerializable("address")!=null)
                    searchGtSt=(S_SearchGtSt) b.getSerializable("address");

                setActionBarTitle(this, title, getSupportActionBar());


            }
        }catch(Exception e){
            e.printStackTrace();
        }

        // Returning true stops the WebView from ever navigating itself. A link containing a
        // number, for example one ending in "/42", gives 42.0 and opens the stanza dialog with id
        // "42.0", while a link with no digits is sent to an external ACTION_VIEW handler.
        postdetail.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Double ds = GetStanzaNo(url);
                if(ds == null) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
                else
                {
                    showrefdialog(""+GetStanzaNo(url),url);
                }
                return true;
            }
        });

        // Nothing happens offline or when the tag is null or empty; ParseJson sets the tag to ""
        // when the reply has no next_url, which makes this a no-op at the last entry.
        BtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (Utils.haveNetworkConnection(Search_DetailActivity.this)) {
                        if (BtnNext.getTag() != null && (!BtnNext.getTag().toString().equals(""))) {
                            try {
                                if (jsonObjReq != null) {
                                    AppController.getInstance().getRequestQueue().cancelAll(jsonObjReq);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The tag holds a relative path: shareurl keeps the URL without the
                            // suffix and the request adds ".json".
                            String nextUrl = basicurl + BtnNext.getTag().toString();
                            if (nextUrl != null && !nextUrl.equals("")) {
                                shareurl = nextUrl;
                                makeJsonArrayRequest(nextUrl + ".json");
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Mirror of the Next handler, driven by the previous_url path that ParseJson stores in
        // BtnPrev's tag.
        BtnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (Utils.haveNetworkConnection(Search_DetailActivity.this)) {
                        if (BtnPrev.getTag() != null && (!BtnPrev.getTag().toString().equals(""))) {
                            try {
                                if (jsonObjReq != null) {
                                    AppController.getInstance().getRequestQueue().cancelAll(jsonObjReq);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            String nextUrl = basicurl + BtnPrev.getTag().toString();
                            if (nextUrl != null && !nextUrl.equals("")) {
                                shareurl = nextUrl;
                                makeJsonArrayRequest(nextUrl + ".json");
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Records where a touch began so that on release a short tap can be told apart from a
        // scroll or drag.
        postdetail.setOnTouchListener(new View.OnTouchListener() {
            private float startX;
            private float startY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                try {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            startX = event.getX();
                            startY = event.getY();

                            break;

                        case MotionEvent.ACTION_MOVE:
                            break;

                        case MotionEvent.ACTION_UP:
                            float endX = event.getX();
                            float endY = event.getY();
                            // A tap that ends within 5 pixels of its start on both axes counts as
                            // a click and is hit-tested for an image.
                            if (isAClick(startX, endX, startY, endY)) {

                                WebView.HitTestResult hr = ((WebView) v).getHitTestResult();
                                try {
                                    ImgurlArray.clear();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // A tap on an image opens it full screen
                                if (hr.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                                    if (hr.getExtra() != null && !hr.getExtra().equals("")) {
                                        ImgurlArray.add(hr.getExtra());
                                        // The viewer gets a one-item list with index 0, so only
                                        // the tapped image is shown, captioned with the current
                                        // title.
                                        Intent intent = new Intent(MainActivity.activity, FullScreenImagePost.class);
                                        intent.putExtra("FLOWER_NAME", title);
                                        intent.putExtra("index", 0);
                                        intent.putStringArrayListExtra("Array", ImgurlArray);
                                        startActivity(intent);
                                    }
                                }
                            }

                            break;

                        default:
                            break;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Returning false leaves the event to the WebView, so scrolling, link taps and the
                // scroll callbacks keep working.
                return false;
            }
        });
        ShowData(searchGtSt);
    }

    /**
     * Looks up a chapter-list row whose id equals stanzano. When none exists the link opens
     * externally; otherwise a dialog the user cannot cancel by back or outside taps shows book,
     * canto, section and first lines, with a close button and a button that opens LinesDetailPage
     * for that id.
     */
    public void showrefdialog(String stanzano, final String link)
    {
        String id = stanzano;
        Realm realm = Realm.getDefaultInstance();

        // The query runs on a Realm instance opened here, and the method closes it at the end on
        // every path.
        RealmResults<BelvabexChptListGtSt> result = realm.where(BelvabexChptListGtSt.class).equalTo("id", id).findAll();
        if(result==null || result.size()<=0) {
            Uri uri = Uri.parse(link);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }else {

            try {
                final Dialog mydialog = new Dialog(this);
                mydialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                mydialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                mydialog.setContentView(R.layout.linkstanzadialog);
                mydialog.setCancelable(false);

                TextView txttitle = (TextView) mydialog.findViewById(R.id.txtbookname);
                TextView txtstanza = (TextView) mydialog.findViewById(R.id.txtstanza);

                TextView txtcantoname = (TextView) mydialog.findViewById(R.id.txtcantoname);
                TextView txtsectionnanem = (TextView) mydialog.findViewById(R.id.txtsectionname);
                Button btnclose = (Button) mydialog.findViewById(R.id.button7);
                Button btngotolines = (Button) mydialog.findViewById(R.id.button6);

                try {
                    if (Typefaces.get(MainActivity.activity, "verdana_regular") != null) {
                        txtstanza.setTypeface(Typefaces.get(MainActivity.activity, "verdana_regular"));
                        txttitle.setTypeface(Typefaces.get(MainActivity.activity, "Verdana_bold"));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // All row values are copied into the TextViews before the Realm is closed; the
                    // dialog then depends only on those texts and the id string.
                    if (result != null && result.size() > 0) {
                        txttitle.setText("Book " + result.get(0).getBookNumber() + ": " + result.get(0).getBookName());
                        txtstanza.setText("" + result.get(0).getLines_first());
                        txtcantoname.setText("Canto " + result.get(0).getCantoNumber() + ": " + result.get(0).getCantoName());
                        txtsectionnanem.setText("Section " + result.get(0).getSectionRunningNumber() + " (" + result.get(0).getSectionNumber() + ")");

                    } else {
                        Uri uri = Uri.parse(link);
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    }
                } catch (Exception e) {
                    mydialog.dismiss();
                    Uri uri = Uri.parse(link);
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    e.printStackTrace();
                }

                btnclose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mydialog.dismiss();
                    }
                });

                btngotolines.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {

                            // Passes only the id string in a "BUNDLE" extra, which is why this
                            // button still works after the Realm is closed.
                            Intent x = new Intent(Search_DetailActivity.this, LinesDetailPage.class);
                            Bundle b = new Bundle();
                            b.putString("id", id);
                            x.putExtra("BUNDLE", b);
                            startActivity(x);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                mydialog.show();

            } catch (Exception e) {
                Uri uri = Uri.parse(link);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                e.printStackTrace();
            }
        }
        try {
            realm.close();
        }catch (Exception e){
            e.printStackTrace();
        }



    }
    /**
     * Returns the first signed integer, decimal or exponent number found anywhere in the string,
     * or null when there is none. For example "book/3/line/12" yields 3.0, because only the first
     * match is used.
     */
    public Double GetStanzaNo(String Str)
    {
        Pattern pattern = Pattern.compile("[+-]?\\d*\\.?\\d+([eE][+-]?\\d+)?");
        Matcher matcher = pattern.matcher(Str);
        // First number found in the link
        if (matcher.find())
        {
            return Double.parseDouble(matcher.group(0));
        }

        return null;
    }

    /**
     * Uses a tolerance of 5 pixels on each axis: a press at (100,200) released at (103,204) is a
     * click, while one released at (107,200) is not.
     */
    private boolean isAClick(float startX, float endX, float startY, float endY) {
        float differenceX = Math.abs(startX - endX);
        float differenceY = Math.abs(startY - endY);
        if (differenceX > 5 || differenceY > 5) {
            return false;
        }
        return true;
    }

    /**
     * Renders the search result passed in at launch. postDetailGtSt.getContent() throws when the
     * object is null, and the catch below stops that from ending the activity.
     */
    private void ShowData(final S_SearchGtSt postDetailGtSt){

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {

                    String data = postDetailGtSt.getContent();
                    // Embedded frames are sized to the screen width in dp minus 10, and their
                    // height is 15 less than that; on a 360 dp wide screen this gives width 350
                    // and height 335.
                    int wid = getScreenResolution(Search_DetailActivity.this) - 10;
                    MarkdownProcessor m = new MarkdownProcessor();

                    TextEditor dd = new TextEditor(data);
                    StringBuilder ab = m.doiframe(dd, "width=\"" + wid + "\"", " height=\"" + (wid - 15) + "\"");
                    // The HTML uses a font loaded from the app's assets and caps images at the
                    // page width. Because the base URL is null, relative links in the content do
                    // not resolve against any site.
                    String bookDesc = "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/verdana_regular.ttf\")}" +
                            "body {font-family: MyFont;font-size: medium;text-align: justify;color: #3F2A18; background-color: #ffffff;}</style>" +
                            "<style type='text/css'>img { max-width: 100%; width: auto; height: auto; }</style></head><body>" + ab.toString() + "</body></html>";
                    postdetail.loadDataWithBaseURL(null, bookDesc, "text/html", "UTF-8", null);
                }catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Shows the progress bar and queues a GET whose body is parsed as JSON; success and error both
     * hide the bar again. A parse failure leaves the current page on screen.
     */
    public void makeJsonArrayRequest(String posturl) {

        try {
            pb.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        jsonObjReq = new StringRequest(Request.Method.GET,
                posturl, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if (response != null) {

                    try{

                        // ParseJson also rewrites the button tags and urlslug, so navigation state
                        // changes even before the page is drawn.
                        PostDetailGtSt postDetailGtSt = ParseJson(response.toString());
                        if(postDetailGtSt != null){
                            ShowData(postDetailGtSt);
                        }

                    }catch (Exception e){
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
        // Each attempt gets 39000 ms, with Volley's default retry count and backoff multiplier.
        int socketTimeout = 39000;
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The shared main menu is inflated and every item except the discussion action is hidden.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        menu.findItem(R.id.action_search).setVisible(false);
        menu.findItem(R.id.action_add_location).setVisible(false);
        menu.findItem(R.id.action_add_setting).setVisible(false);
        menu.findItem(R.id.action_add_anylasis).setVisible(false);
        menu.findItem(R.id.action_filter).setVisible(false);
        menu.findItem(R.id.action_add_refresh).setVisible(false);
        menu.findItem(R.id.action_sound_mute).setVisible(false);
        menu.findItem(R.id.action_sound_unmute).setVisible(false);

        menu.findItem(R.id.actionnotification).setVisible(false);

        menu.findItem(R.id.menu_share).setVisible(false);
        menu.findItem(R.id.actopndiscuss).setVisible(true);

        // Return true to display menu
        return true;
    }

    /**
     * Home acts as back, and discussion opens DiscussionActivity with shareurl and urlslug; any
     * other item returns false so the default handling runs.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home: {
                try {
                    onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
            case R.id.actopndiscuss:{

                try{
                    if (Utils.haveNetworkConnection(this)) {
                        Intent i = new Intent(this, DiscussionActivity.class);
                        i.putExtra("id",shareurl);
                        i.putExtra("from",urlslug);
                        startActivity(i);
                    } else {
                        Toast.makeText(this, getResources().getString(R.string.InternetConnection), Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                return true;

            }

        }

        return false;
    }


    /**
     * Does nothing until mShareActionProvider is set. i must be 0, 1 or 2 because getSampleContent
     * adds three items; any other index throws and is caught. The shared text is the current
     * shareurl.
     */
    private void setShareIntent(int i, String Caption) {

        try {
            if (mShareActionProvider != null) {

                Intent shareIntent = mItems.get(i).getShareIntent(this, "");
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Belvabex");
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareurl);

                mShareActionProvider.setShareIntent(shareIntent);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Draws a fetched page and puts its title in the action bar. Unlike the overload for the
     * search object, it has no try/catch, so a null title shows as "null" and null content fails
     * inside the Runnable.
     */
    private void ShowData(final PostDetailGtSt postDetailGtSt){

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                setActionBarTitle(Search_DetailActivity.this, "" + postDetailGtSt.getTitle(), getSupportActionBar());
                String data = postDetailGtSt.getContent();
                int wid = getScreenResolution(Search_DetailActivity.this) - 10;
                MarkdownProcessor m = new MarkdownProcessor();

                TextEditor dd = new TextEditor(data);
                StringBuilder ab = m.doiframe(dd, "width=\"" + wid + "\"", " height=\"" + (wid - 15) + "\"");
                // Same layout as the search view but with a different body text colour, so fetched
                // pages look different from the first one.
                String bookDesc = "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/verdana_regular.ttf\")}" +
                        "body {font-family: MyFont;font-size: medium;text-align: justify;color: #827868; background-color: #ffffff;}</style>" +
                        "<style type='text/css'>img { max-width: 100%; width: auto; height: auto; }</style></head><body>" + ab.toString() + "</body></html>";
                postdetail.loadDataWithBaseURL(null, bookDesc, "text/html", "UTF-8", null);


            }
        });
    }


    /**
     * Returns the display width in density-independent pixels, not physical pixels: 1080 px at
     * density 3.0 gives 360.
     */
    private static int getScreenResolution(Context context) {

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;


        height = Math.round(height / metrics.density);
        int s = Math.round(width / metrics.density);
        return s;
    }

    /**
     * Fills only the fields present and non-null in the reply. As side effects it sets urlslug and
     * the Next and Prev tags, blanking a tag when its link is absent. Any JSON error returns null,
     * but tags set before the failing field keep their new values.
     */
    public PostDetailGtSt ParseJson(String response) {
        PostDetailGtSt postDetail = new PostDetailGtSt();
        try {
            JSONObject jsonResponse = new JSONObject(response);


            if (jsonResponse.has("content") && !jsonResponse.isNull("content")) {
                postDetail.setContent(jsonResponse.getString("content"));
            }

            if (jsonResponse.has("id") && !jsonResponse.isNull("id")) {
                postDetail.setId(jsonResponse.getInt("id"));
            }
            if (jsonResponse.has("number") && !jsonResponse.isNull("number")) {
                // number is read as an int and stored as text; a non-integer value throws and
                // makes the whole parse return null.
                postDetail.setNumber("" + jsonResponse.getInt("number"));
            }
            if (jsonResponse.has("published_at") && !jsonResponse.isNull("published_at")) {

                postDetail.setPublished_at(jsonResponse.getString("published_at"));
            }
            if (jsonResponse.has("series_title") && !jsonResponse.isNull("series_title")) {

                postDetail.setSeries_title(jsonResponse.getString("series_title"));
            }
            if (jsonResponse.has("title") && !jsonResponse.isNull("title")) {

                postDetail.setTitle(jsonResponse.getString("title"));
            }
            if (jsonResponse.has("url") && !jsonResponse.isNull("url")) {
                postDetail.setUrl(jsonResponse.getString("url"));
                urlslug  = jsonResponse.getString("url");

            }
            if (jsonResponse.has("next_url") && !jsonResponse.isNull("next_url")) {
                postDetail.setNext_url(jsonResponse.getString("next_url"));
                BtnNext.setTag("" + jsonResponse.getString("next_url"));
            } else {
                BtnNext.setTag("");
            }
            if (jsonResponse.has("previous_url") && !jsonResponse.isNull("previous_url")) {
                postDetail.setPrevious_url(jsonResponse.getString("previous_url"));
                BtnPrev.setTag("" + jsonResponse.getString("previous_url"));
            } else {
                BtnPrev.setTag("");
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return postDetail;
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {

    }

    @Override
    public void onDownMotionEvent() {

    }

    /**
     * Scrolling up hides the action bar and scrolling down shows it; the isShowing checks skip
     * calls that would change nothing.
     */
    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
        if (ab == null)
            return;
        if (scrollState == ScrollState.UP) {
            if (ab.isShowing()) {
                ab.hide();
            }
        } else if (scrollState == ScrollState.DOWN) {
            if (!ab.isShowing()) {
                ab.show();
            }
        }

    }

    /**
     * Waits 500 ms on a background thread, then on the UI thread fades the navigation frame in,
     * but only if it is INVISIBLE. If the animation throws, the frame is shown without it.
     */
    public void ShowView(){


        new Thread() {
            public void run() {
                try {
                    sleep(500);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (NextPrevButton.getVisibility() == View.INVISIBLE) {
                                    NextPrevButton.setVisibility(View.VISIBLE);
                                    NextPrevButton.startAnimation(animSideDown);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                                NextPrevButton.clearAnimation();
                                NextPrevButton.setVisibility(View.VISIBLE);
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }.start();
    }

    /**
     * When the fade-out ends the action bar is hidden as well; after either fade the animation is
     * cleared so the frame no longer holds it.
     */
    @Override
    public void onAnimationEnd(Animation animation) {

        try {
            if (animation == animSlideUp) {
                NextPrevButton.clearAnimation();
                if (ab.isShowing())
                    ab.hide();
            }
            if (animation == animSideDown) {
                NextPrevButton.clearAnimation();
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }


    /**
     * Sets the title in white through an HTML font tag, and takes the span branch only when the
     * asset font can be loaded.
     */
    public void setActionBarTitle(Context mContext, String TITLE, ActionBar abb) {
        try {

            if (Typefaces.get(mContext, "verdana_regular") != null) {

                SpannableString spannableTitle = new SpannableString(TITLE);
                TypefaceSpan typefaceSpan = new TypefaceSpan(mContext, Typeface.createFromAsset(getAssets(), "fonts/verdana_regular.ttf").toString());
                spannableTitle.setSpan(typefaceSpan, 0, spannableTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                abb.setTitle(Html.fromHtml("<font color='#ffffff'>" + spannableTitle + " </font>"));
            } else {
                abb.setTitle(Html.fromHtml("<font color='#ffffff'>" + TITLE + "</font>"));
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns three identical ContentItems for the app's domain, so the index given to
     * setShareIntent picks between equal entries.
     */
    static ArrayList<ContentItem> getSampleContent() {
        ArrayList<ContentItem> items = new ArrayList<>();
        items.add(new ContentItem(1, SharedPreferenceConstant.DOMAIN));
        items.add(new ContentItem(1, SharedPreferenceConstant.DOMAIN));
        items.add(new ContentItem(1, SharedPreferenceConstant.DOMAIN));
        return items;
    }

    @Override
    protected void onDestroy() {
        // The WebView's history is cleared and the view destroyed after the activity is torn down,
        // so it keeps no pages once the screen is gone.
        super.onDestroy();
        try {
            postdetail.clearHistory();
            postdetail.destroy();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // finish() after the default back handling makes sure this screen closes even when the
        // base class does not finish it.
        finish();
    }
}
