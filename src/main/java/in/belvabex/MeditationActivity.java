/*
 * Shows one meditation entry at a time from a JSON web service, rendered as HTML in a scrollable
 * web view, with Next and Previous buttons for paging. onCreate sets up the views and requests
 * page "1" through makeJsonArrayRequest. The response goes to ParseMeditation, which builds the
 * HTML body, stores the next and previous page keys in the button tags and passes the HTML to
 * ShowData, which wraps it in a styled page and loads it. The buttons read those tags to request
 * the neighbouring page, first cancelling the pending request held in jsonObjReq. Tapping an image
 * in the page opens it in a full-screen viewer.
 */
package in.belvabex;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import galdatro.MeditationGtSt;
import galdatro.BelvabexPaintings;

import util.AppController;
import util.Constant;
import util.TypefaceSpan;
import util.Typefaces;
import util.Utils;

/**
 * The scroll callbacks from ObservableScrollViewCallbacks are implemented with empty bodies, so
 * scrolling the page changes nothing else on screen.
 */
public class MeditationActivity extends AppCompatActivity implements ObservableScrollViewCallbacks{
    /**
     * Holds the most recent request so that a Next or Prev tap can cancel it before starting
     * another; makeJsonArrayRequest replaces it on every call.
     */
    StringRequest jsonObjReq;
    ProgressBar pb;
    ObservableWebView postdetailcontent;
    TextView BtnNext,BtnPrev, ChapterDesc;
    /**
     * Reused on every image tap: it is cleared and then filled with the one tapped URL, which the
     * viewer receives as a list opened at index 0.
     */
    ArrayList<String>ImgurlArray = new ArrayList<>();
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.meditation_activity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title is drawn through setActionBarTitle, which makes it white and depends on
        // whether the font asset loads.
        setActionBarTitle(MeditationActivity.this, "Meditations" ,getSupportActionBar());
        pb = (ProgressBar)findViewById(R.id.progressBar1);
        BtnNext = (TextView)findViewById(R.id.btnnext);
        BtnPrev = (TextView)findViewById(R.id.btnprev);
        // If the font lookup fails or returns null, the buttons keep the default font and the
        // screen still opens.
        try {
            if (Typefaces.get(MeditationActivity.this, "verdana_regular") != null) {
                BtnNext.setTypeface(Typefaces.get(MeditationActivity.this, "verdana_regular"));
                BtnPrev.setTypeface(Typefaces.get(MeditationActivity.this, "verdana_regular"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The web view is configured before any content is loaded, because ShowData assumes these
        // settings are already in place.
        postdetailcontent = (ObservableWebView) findViewById(R.id.postdetailcontentwebview);
        postdetailcontent.setScrollViewCallbacks(this);
        postdetailcontent.getSettings().setJavaScriptEnabled(true);
        postdetailcontent.getSettings().setBuiltInZoomControls(false);
        postdetailcontent.setHorizontalScrollBarEnabled(true);
        postdetailcontent.setHorizontalFadingEdgeEnabled(false);
        postdetailcontent.setHorizontalScrollbarOverlay(false);
        postdetailcontent.setVerticalScrollBarEnabled(true);
        // The white view background matches the page body styling that ShowData adds, so no other
        // colour shows before the content loads.
        postdetailcontent.setBackgroundColor(Color.parseColor("#ffffff"));
        postdetailcontent.getSettings().setDefaultFontSize(16);
        postdetailcontent.getSettings().setJavaScriptEnabled(true);
        postdetailcontent.getSettings().setAllowFileAccess(true);
        postdetailcontent.setWebChromeClient(new WebChromeClient());
        postdetailcontent.getSettings().setAppCacheEnabled(true);
        postdetailcontent.getSettings().setDomStorageEnabled(true);
        postdetailcontent.getSettings().setPluginState(WebSettings.PluginState.ON);
        // These settings run in order, so app cache ends up off. With LOAD_NO_CACHE, each page
        // load fetches its images and audio from the network and does not use stored copies.
        postdetailcontent.getSettings().setAppCacheEnabled(false);
        postdetailcontent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);


        // A tap on an image opens it full screen
        postdetailcontent.setOnTouchListener(new View.OnTouchListener() {
            // Set on ACTION_DOWN and read on ACTION_UP. They are fields of this one listener
            // object, so their values last from one touch event to the next.
            private float startX;
            private float startY;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stays null if the hit test throws, which skips the image branch below.
                WebView.HitTestResult hr = null;
                try
                {
                    switch (event.getAction())
                    {
                        case MotionEvent.ACTION_DOWN:
                            startX = event.getX();
                            startY = event.getY();
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            break;
                        case MotionEvent.ACTION_UP:
                            float endX = event.getX();
                            float endY = event.getY();
                            // For example, a press at (100, 200) released at (103, 204) moves 3
                            // and 4 pixels and counts as a tap, but a release at (110, 200) moves
                            // 10 pixels and is treated as a scroll.
                            if (isAClick(startX, endX, startY, endY))
                            {
                                try {
                                    // The hit test describes what was under the last touch in the
                                    // web view; for an image its extra holds the image's src URL.
                                    hr = ((WebView) v).getHitTestResult();
                                    try {
                                        // Clearing first means the viewer receives only the image
                                        // just tapped, not images from earlier taps.
                                        ImgurlArray.clear();
                                    }catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                                if(hr!=null)
                                {
                                    if (hr.getType() == WebView.HitTestResult.IMAGE_TYPE)
                                    {
                                        // A null or empty URL is ignored, so nothing opens for an
                                        // image without a usable source.
                                        if(hr.getExtra()!=null && !hr.getExtra().equals(""))
                                        {
                                            ImgurlArray.add(hr.getExtra());
                                            // The viewer gets a fixed title, a start index of 0
                                            // and the one-element URL list.
                                            Intent i = new Intent(MainActivity.activity, FullScreenImagePost.class);
                                            i.putExtra("FLOWER_NAME","Meditations on Belvabex");
                                            i.putExtra("index",0);
                                            i.putStringArrayListExtra("Array",ImgurlArray);
                                            startActivity(i);
                                        }
                                    }
                                }
                            }
                            break;

                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                // Returning false lets the web view handle the same touch as well, so scrolling
                // and links keep working.
                return false;
            }
        });

        BtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Without a connection the tap does nothing and shows no message.
                    if (Utils.haveNetworkConnection(MeditationActivity.this)) {

                        // The tag holds the "next" key that ParseMeditation stored from the last
                        // response. It is null until a response supplies that key, and a null or
                        // empty tag makes the tap do nothing.
                        if(BtnNext.getTag()!=null && !BtnNext.getTag().toString().equals(""))
                        {
                            try {
                                // Cancelling the older request stops a slow earlier response from
                                // being delivered after this one and replacing the newer page.
                                if (jsonObjReq != null) {
                                    jsonObjReq.cancel();
                                }
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                            // The page key is appended to the base address; for example, a tag of
                            // "2" requests Constant.MEDITATION followed by "2".
                            String url  = Constant.MEDITATION+BtnNext.getTag().toString();
                            if(url!=null && !url.equals(""))
                            {
                                makeJsonArrayRequest(url);
                            }
                        }
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

        // Works like Next but uses the "previous" key stored in this button's tag.
        BtnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (Utils.haveNetworkConnection(MeditationActivity.this)) {

                        if(BtnPrev.getTag()!=null && !BtnPrev.getTag().toString().equals(""))
                        {
                            try {
                                if (jsonObjReq != null) {
                                    jsonObjReq.cancel();
                                }
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                            String url  = Constant.MEDITATION+BtnPrev.getTag().toString();
                            if(url!=null && !url.equals(""))
                            {
                                makeJsonArrayRequest(url);
                            }
                        }
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

        // The first page is always requested with key "1"; its response sets the first Next and
        // Prev keys.
        makeJsonArrayRequest(Constant.MEDITATION+"1");

    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * Wraps the generated body in a styled page and loads it. The work is posted to the UI thread
     * because the web view must only be touched from that thread, whatever thread calls this
     * method.
     */
    public void ShowData(final String finalhtml)
    {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String mimeType = "text/html";
                    String encoding = "UTF-8";
                    String HeaderString;

                    HeaderString ="<html><head><style type=\"text/css\">@font-face {font-family: MyFont;"
                            +"src: url(\"file:///android_asset/fonts/Sanskrit_2003.ttf\")}"+"body {"
                            +"font-family: MyFont;font-size: medium;text-align: justify;color: #59412A; background-color: ffffff;}"
                            +"</style><style type='text/css'>img { max-width: 100%; width: auto; height: auto; }</style></head><body>";

                    String text = HeaderString + finalhtml + "</body></html>";
                    // A null base URL gives the page no real address to resolve relative links
                    // against, so image and audio sources must be absolute URLs.
                    postdetailcontent.loadDataWithBaseURL(null, text, mimeType, encoding, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Shows the progress bar, queues a GET request for the raw response text, and parses it on
     * success. Both the success and error paths hide the bar again.
     */
    public void makeJsonArrayRequest(String url) {
        try {
            pb.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        jsonObjReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A null response is skipped, but the progress bar is still hidden below.
                if (response != null)
                {
                    try {
                        // Parse failures are caught here so that the progress bar still gets
                        // hidden.
                        ParseMeditation(response);
                    }catch (Exception e)
                    {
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
                // On error only the bar is hidden; the current page and button tags stay as they
                // were, so another tap on a button retries.
                try {
                    pb.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
        };
        // Volley's DefaultRetryPolicy gives the first attempt 39000 ms and allows one retry. With
        // a multiplier of 1 the retry timeout becomes 39000 + 39000 × 1 = 78000 ms, so a request
        // can take about 117 seconds before the error listener runs.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(39),
                1,
                1f));
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }
    /**
     * Builds the page HTML in a fixed order and fills a MeditationGtSt with the same fields:
     * running number heading, book/canto/number heading, line text, mantra, audio player,
     * sketches, then paintings. Each section is added only when its key is present and non-null.
     * It then updates the button tags, passes the HTML to ShowData and returns the model. On any
     * exception it returns null, and no later step runs.
     */
    public MeditationGtSt ParseMeditation(String response)
    {

        try
        {
            StringBuffer postBody = new StringBuffer();
            postBody.append("<html><head></head>");

            MeditationGtSt meditationGtSt = new MeditationGtSt();
            // Malformed JSON throws here, so nothing is shown and the button tags keep their old
            // keys.
            JSONObject jsonObject = new JSONObject(response);
            if(jsonObject!=null) {
                if (jsonObject.has("content") && !jsonObject.isNull("content")) {
                    JSONObject object = jsonObject.getJSONObject("content");
                    if(object!=null)
                    {
                        if(object.has("_id") && !object.isNull("_id"))
                        {
                            meditationGtSt.set_id(object.getString("_id"));
                        }
                        if(object.has("MRunningNumber") && !object.isNull("MRunningNumber"))
                        {
                            meditationGtSt.setMRunningNumber(object.getString("MRunningNumber"));
                            postBody.append("<h1 id=\"runningNumber\">Meditations on Belvabex — "+object.getString("MRunningNumber")+"</h1>");
                        }
                        if(object.has("Mbcn") && !object.isNull("Mbcn"))
                        {
                            meditationGtSt.setMbcn(object.getString("Mbcn"));
                            // Mbcn has the form book.canto.number
                            try
                            {
                                // Splitting on the escaped dot gives, for "2.14.7", Book 2 Canto
                                // 14 Number 7. With fewer than three parts the index throws, the
                                // catch below skips only this heading and its rule, and parsing
                                // goes on. Any parts after the third are ignored.
                                String book = object.getString("Mbcn").split("\\.")[0];
                                String canto = object.getString("Mbcn").split("\\.")[1];
                                String num = object.getString("Mbcn").split("\\.")[2];
                                postBody.append("<h2 id=\"runningNumber\">Book "+book+" Canto "+canto+" Number "+num+"</h2>");
                                postBody.append("<hr>");
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                        if(object.has("SLine") && !object.isNull("SLine"))
                        {
                            postBody.append("<h2>Line</h2>");
                            // Newlines become <br> because HTML would otherwise collapse them into
                            // spaces.
                            postBody.append(object.getString("SLine").replaceAll("\n", "<br>"));
                            postBody.append("<hr>");
                            meditationGtSt.setSLine(object.getString("SLine"));
                        }
                        if(object.has("SunilMantra") && !object.isNull("SunilMantra"))
                        {
                            // An empty string counts as absent, so no empty heading or rule is
                            // added.
                            if(object.getString("SunilMantra")!=null && !object.getString("SunilMantra").equals("")) {
                                postBody.append("<h2>Sunil's Mantra</h2>");
                                postBody.append(object.getString("SunilMantra").replaceAll("\n", "<br>"));
                                postBody.append("<hr>");
                                meditationGtSt.setSunilMantra(object.getString("SunilMantra"));
                            }
                        }
                        if(object.has("Sunilaudio") && !object.isNull("Sunilaudio"))
                        {
                            if(object.getString("Sunilaudio")!=null && !object.getString("Sunilaudio").equals("")) {
                                postBody.append("<h2>Audio with Sunil's music</h2>");
                                // The URL goes into an audio element's source, and the web view
                                // shows its own player controls for it.
                                postBody.append("<p><audio controls=\"\"><source src=\"" + object.getString("Sunilaudio") + "\" type=\"audio/mpeg\">Your browser does not support the audio element.</audio></p>");
                                postBody.append("<hr>");
                                meditationGtSt.setSunilaudio(object.getString("Sunilaudio"));
                            }
                        }
                        // Stored in the model only; it adds nothing to the page.
                        if(object.has("Snumber") && !object.isNull("Snumber"))
                        {
                            meditationGtSt.setSnumber(object.getString("Snumber"));
                        }
                        if(object.has("BelvabexSketches") && !object.isNull("BelvabexSketches"))
                        {
                              // The heading is added even when the array is empty. Each element
                              // adds an entry to the list even without an ImageUrl, but only
                              // elements with an ImageUrl add an image tag.
                              JSONArray jsonArray = object.getJSONArray("BelvabexSketches");
                              ArrayList<BelvabexPaintings>Array = new ArrayList<BelvabexPaintings>();
                                postBody.append("<h2>The Mother's Sketch</h2>");
                            for(int i=0;i<jsonArray.length();i++)
                            {
                                BelvabexPaintings paintings = new BelvabexPaintings();
                                // getJSONObject throws if an element is not an object, which
                                // aborts the whole parse through the outer catch.
                                JSONObject object1 = jsonArray.getJSONObject(i);
                                if(object1!=null)
                                {
                                    if(object1.has("sId") && !object1.isNull("sId"))
                                    {
                                        paintings.setsId(object1.getString("sId"));
                                    }
                                    if(object1.has("ImageUrl") && !object1.isNull("ImageUrl"))
                                    {
                                        postBody.append("<img src=\"" + object1.getString("ImageUrl") + "\"" + " class=\"img img-responsive image imgcenter\">");
                                        paintings.setImageUrl(object1.getString("ImageUrl"));
                                    }
                                }
                                Array.add(paintings);
                            }
                            postBody.append("<hr>");
                            meditationGtSt.setBelvabexSketechessArrayList(Array);
                        }
                        // Handled like the sketches above, but stored through the paintings
                        // setter.
                        if(object.has("BelvabexPaintings") && !object.isNull("BelvabexPaintings"))
                        {
                            postBody.append("<h2>Paintings</h2>");
                            JSONArray jsonArray = object.getJSONArray("BelvabexPaintings");
                               ArrayList<BelvabexPaintings>Array = new ArrayList<BelvabexPaintings>();
                            for(int i=0;i<jsonArray.length();i++)
                            {
                                BelvabexPaintings paintings = new BelvabexPaintings();
                                JSONObject object1 = jsonArray.getJSONObject(i);
                                if(object1!=null)
                                {
                                    if(object1.has("sId") && !object1.isNull("sId"))
                                    {
                                        paintings.setsId(object1.getString("sId"));
                                    }
                                    if(object1.has("ImageUrl") && !object1.isNull("ImageUrl"))
                                    {
                                        postBody.append("<img src=\"" + object1.getString("ImageUrl") + "\"" + " class=\"img img-responsive image imgcenter\">");
                                        paintings.setImageUrl(object1.getString("ImageUrl"));
                                    }
                                }
                                Array.add(paintings);
                            }
                            postBody.append("<hr>");
                            meditationGtSt.setBelvabexPaintingsArrayList(Array);
                        }
                        postBody.append("</html>");
                    }
                }
                // The page keys are read from the top level, outside "content". If a key is
                // absent, the tag keeps the value from the earlier page.
                if(jsonObject.has("next") && !jsonObject.isNull("next"))
                {
                    BtnNext.setTag(jsonObject.getString("next"));
                }
                if(jsonObject.has("previous") && !jsonObject.isNull("previous"))
                {
                    BtnPrev.setTag(jsonObject.getString("previous"));
                }
                // Runs even when "content" is missing, in which case the body holds only the empty
                // html and head tags and the page shows blank.
                ShowData(postBody.toString());

            }
            return meditationGtSt;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Reached only after an exception; the caller ignores the return value either way.
        return  null;
    }

    /**
     * Both branches colour the title white with a font tag parsed by Html.fromHtml. The first
     * branch runs only when the shared typeface cache can load the font, and any failure leaves
     * the existing title in place.
     */
    public void setActionBarTitle(Context context, String title, ActionBar actionBar) {
        try {
            if (Typefaces.get(context, "verdana_regular") != null) {
                SpannableString s = new SpannableString(title);
                s.setSpan(new TypefaceSpan(context, Typeface.createFromAsset(getAssets(), "fonts/verdana_regular.ttf").toString()), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                CharSequence spanned = Html.fromHtml("<font color='#ffffff'>" + s + " </font>");
                actionBar.setTitle(spanned);
            }else
            {
                CharSequence spanned = Html.fromHtml("<font color='#ffffff'>" + title + "</font>");
                actionBar.setTitle(spanned);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Required by ObservableScrollViewCallbacks; scroll position is not used.
     */
    @Override
    public void onScrollChanged(int i, boolean b, boolean b1) {

    }

    /**
     * Required by the interface; a touch-down needs no extra handling here.
     */
    @Override
    public void onDownMotionEvent() {

    }

    /**
     * Required by the interface; the end of a scroll gesture needs no extra handling here.
     */
    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }
    // A touch counts as a click if it moved no more than 5 pixels on either axis
    private boolean isAClick(float startX, float endX, float startY, float endY) {
        float differenceX = Math.abs(startX - endX);
        float differenceY = Math.abs(startY - endY);
        // The comparison is strict, so a movement of exactly 5 pixels on an axis still counts as a
        // click.
        if (differenceX > 5 || differenceY > 5)
        {
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // clearHistory and destroy release the web view's resources; after destroy the view must
        // not be used again, so this is its last use.
        super.onDestroy();
        try {
            postdetailcontent.clearHistory();
            postdetailcontent.destroy();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes this screen and returns to the one that opened it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow in the action bar runs the same back handling, so both close the screen the
        // same way. Other items return false, which leaves them to default handling.
        switch (item.getItemId()) {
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
}
