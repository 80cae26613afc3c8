/*
 * Shows the full detail record for one line, picked by the "id" intent extra, and can stream its
 * audio. onCreate wires the views and listeners, then sends a Volley GET to Constant.LINEININFO +
 * id. The response string goes through Parsedata into a LineInGtSt, and ShowData writes that into
 * the text views and into either a WebView or an ImageView. Parsedata also stores the audio link
 * in AudioUrl, which the play button later streams through the one shared MediaPlayer via
 * musicplayer and playSong. The paused flag and the visibility of bufferprogress decide whether a
 * play tap pauses, resumes or starts a new stream, while mUpdateTimeTask keeps the seek bar in
 * step every 100 ms.
 */
package in.belvabex;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONObject;

import galdatro.LineInGtSt;

import util.AppController;
import util.Constant;
import util.TypefaceSpan;
import util.Typefaces;
import util.Utilities;
import util.Utils;

/**
 * The activity is itself the completion listener and the seek bar listener, so onCreate registers
 * them by passing this; onCompletion and the tracking callbacks below are those hooks.
 */
public class LineInfoDetailActivity  extends AppCompatActivity implements MediaPlayer.OnCompletionListener,SeekBar.OnSeekBarChangeListener {
    ProgressBar pbrelative;
    RelativeLayout parentrelative;
    ImageButton closeview;
    /**
     * Set true when the play button pauses or a track completes; while true, the next play tap
     * calls mp.start() on the prepared player instead of streaming the URL again.
     */
    boolean paused = false;
    boolean playall = false;
    boolean firsttime = false;
    String MusicId = "1.1";
    StringRequest jsonObjReq;

    TextView textViewStanza;

    ImageButton btnstop,btnPlay,btnPrevious,btnNext;

    /**
     * musicplayer goes to playSong only while this is false; the code here only ever assigns
     * false.
     */
    boolean IsBuffer=false;

    /**
     * One player for the whole activity, created in onCreate; playSong resets it before each new
     * data source, so it is reused rather than recreated.
     */
    private MediaPlayer mp;

    /**
     * Built during construction on the main thread, so it uses the main looper and the posted
     * progress task runs on the UI thread.
     */
    private Handler mHandler = new Handler();
    private Utilities utils;

    private SeekBar songProgressBar;
    ProgressBar bufferprogress;

    WebView svgwebview;
    ImageView imageView;

    /**
     * Stays empty until Parsedata finds a non-null "audiourl"; the play button treats null or
     * empty as "no audio yet" and shows a toast.
     */
    String AudioUrl="";
    /**
     * Taken from the intent extra; it is both the action bar title and the suffix of the request
     * URL.
     */
    String id;

    TextView txtid,txtidline,txtsanskrittrans,txthinditrans,txtfrentrans,txtgermantransla,txtscantion,
            txtpronounce,txthyphenated,txtaurbindo,txtmothernotes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lineininfoactivity);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Bundle extras = getIntent().getExtras();

        // If the activity starts without extras, getExtras() returns null, the call below throws,
        // the exception is printed and id stays null.
        try {

            if (extras.getString("id") != null)
                id = extras.getString("id");

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The title is the raw id, set before any data arrives.
        setActionBarTitle(LineInfoDetailActivity.this,id,getSupportActionBar());
        closeview=(ImageButton)findViewById(R.id.search_close_btn);
        parentrelative=(RelativeLayout)findViewById(R.id.parentrelative);
        // The content stays hidden and pbrelative shows as a spinner until ShowData has data to
        // display.
        parentrelative.setVisibility(View.INVISIBLE);
        pbrelative=(ProgressBar) findViewById(R.id.progressBar3);

        btnPlay = (ImageButton) findViewById(R.id.btnPlay);
        btnNext = (ImageButton) findViewById(R.id.btnNext);
        btnPrevious = (ImageButton) findViewById(R.id.btnPrevious);
        btnstop=(ImageButton) findViewById(R.id.btnstop);
        bufferprogress=(ProgressBar) findViewById(R.id.progressBar4);

        // The player must exist here because the info listener and both button handlers below use
        // mp.
        try {
            songProgressBar = (SeekBar) findViewById(R.id.songProgressBar);

            mp = new MediaPlayer();
            utils = new Utilities();

            songProgressBar.setOnSeekBarChangeListener(this);
            mp.setOnCompletionListener(this);
        }
        catch (Exception e){
            e.printStackTrace();
        }

        svgwebview=(WebView) findViewById(R.id.svgwebview);
        imageView=(ImageView) findViewById(R.id.fullScreenImg);

        txtid=(TextView) findViewById(R.id.txtid);
        txtidline=(TextView) findViewById(R.id.txtidline);
        txtsanskrittrans=(TextView) findViewById(R.id.txtsanskrittrans);
        txthinditrans=(TextView) findViewById(R.id.txthinditrans);
        txtfrentrans=(TextView) findViewById(R.id.txtfrentrans);
        txtgermantransla=(TextView) findViewById(R.id.txtgermantransla);
        txtscantion=(TextView) findViewById(R.id.txtscantion);
        txtpronounce=(TextView) findViewById(R.id.txtpronounce);
        txthyphenated=(TextView) findViewById(R.id.txthyphenated);
        txtaurbindo=(TextView) findViewById(R.id.txtaurbindo);
        txtmothernotes=(TextView) findViewById(R.id.txtmothernotes);

        // Only the verdana lookup is checked; if it returns null, every view keeps its layout
        // font. The Sanskrit and Hindi fields get "Sanskrit_2003" and the rest verdana, some
        // looked up with MainActivity.activity as context.
        try {
            if(Typefaces.get(LineInfoDetailActivity.this, "verdana_regular") != null) {
                txtid.setTypeface(Typefaces.get(LineInfoDetailActivity.this, "verdana_regular"));
                txtidline.setTypeface(Typefaces.get(LineInfoDetailActivity.this, "verdana_regular"));
                txtfrentrans.setTypeface(Typefaces.get(LineInfoDetailActivity.this, "verdana_regular"));
                txtgermantransla.setTypeface(Typefaces.get(LineInfoDetailActivity.this, "verdana_regular"));
                txtscantion.setTypeface(Typefaces.get(LineInfoDetailActivity.this, "verdana_regular"));
                txtpronounce.setTypeface(Typefaces.get(LineInfoDetailActivity.this, "verdana_regular"));
                txtsanskrittrans.setTypeface(Typefaces.get(MainActivity.activity, "Sanskrit_2003"));
                txthinditrans.setTypeface(Typefaces.get(MainActivity.activity, "Sanskrit_2003"));
                txthyphenated.setTypeface(Typefaces.get(MainActivity.activity, "verdana_regular"));
                txtaurbindo.setTypeface(Typefaces.get(MainActivity.activity, "verdana_regular"));
                txtmothernotes.setTypeface(Typefaces.get(MainActivity.activity, "verdana_regular"));
            }
        }catch (Exception e){e.printStackTrace();}

        try {
            // Shows the buffer spinner while the stream buffers. Its visibility also serves as a
            // busy flag: the play and stop handlers ignore taps while it is visible. Returning
            // false reports the event as not handled.
            mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    switch (what) {
                        case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                            bufferprogress.setVisibility(View.VISIBLE);
                            break;
                        case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                            bufferprogress.setVisibility(View.INVISIBLE);
                            break;
                    }
                    return false;

                }
            });
        }
        catch (Exception e){
            e.printStackTrace();
        }


        // Chooses an action in this order. If there is no AudioUrl it shows a toast. While
        // buffering it does nothing. If playing, it pauses and sets paused. If paused, it resumes
        // with start(). Otherwise, on the first tap or after stop, it streams again through
        // musicplayer, but only with a network connection.
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (AudioUrl != null && !AudioUrl.equals("")) {
                        if (bufferprogress.getVisibility() != View.VISIBLE) {

                            if (mp != null && mp.isPlaying()) {
                                mp.pause();
                                paused = true;
                                // Changing button image to play button
                                btnPlay.setImageResource(R.drawable.btn_play);
                            } else {
                                // Resume song
                                if (mp != null) {
                                    if (paused) {
                                        mp.start();
                                        // Changing button image to pause button
                                        btnPlay.setImageResource(R.drawable.btn_pause);
                                    } else {
                                        if (Utils.haveNetworkConnection(LineInfoDetailActivity.this)) {
                                            try {
                                                musicplayer(AudioUrl);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            Toast.makeText(LineInfoDetailActivity.this, "Please check internet connection", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Reached when the record had no audiourl, or before the request has
                        // returned.
                        Toast.makeText(LineInfoDetailActivity.this, "We are working on Audio,it will available very soon.", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Acts only when not buffering and something is playing. Clearing paused makes the next
        // play tap go through musicplayer and playSong, which reset the player, because a stopped
        // MediaPlayer cannot simply be started again.
        btnstop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    playall = false;
                    firsttime = false;
                    if (bufferprogress.getVisibility() != View.VISIBLE) {
                        // check for already playing
                        if (mp != null && mp.isPlaying()) {
                            IsBuffer = false;
                            paused = false;
                            mp.stop();
                            // Changing button image to play button
                            btnPlay.setImageResource(R.drawable.btn_play);
                            // The seek bar always uses a 0 to 100 percentage scale; it is reset
                            // here and again when a new track is prepared.
                            songProgressBar.setProgress(0);
                            songProgressBar.setMax(100);
                        }
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        });


        try {
            // The request is sent last because its callbacks touch the views and fields set up
            // above. With id null the URL ends in "null".
            makeJsonArrayRequest(Constant.LINEININFO + id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the screen from a parsed record. It posts its work with runOnUiThread so that all view
     * changes happen on the UI thread, whichever thread calls it.
     */
    public void ShowData(final LineInGtSt obj){

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The spinner is swapped for the content before any field is set, so a failure
                    // partway through still leaves the content visible.
                    pbrelative.setVisibility(View.INVISIBLE);
                    parentrelative.setVisibility(View.VISIBLE);

                    // Newlines become <br></br> before Html.fromHtml, because HTML parsing would
                    // fold raw newlines into spaces. Joining with "" keeps only the text of the
                    // parsed result, so entities and line breaks survive but styling spans do not.
                    // If any getter returns null, replaceAll throws and the rest of this block is
                    // skipped.
                    txtid.setText("" + Html.fromHtml(obj.getId().replaceAll("\n", "<br></br>")));
                    txtidline.setText("" + Html.fromHtml(obj.getLines_first().replaceAll("\n", "<br></br>")));
                    txtsanskrittrans.setText("" + Html.fromHtml(obj.getSanskrit_translation().replaceAll("\n", "<br></br>")));
                    txthinditrans.setText("" + Html.fromHtml(obj.getHindiLines().replaceAll("\n", "<br></br>")));
                    txtfrentrans.setText("" + Html.fromHtml(obj.getFrenchCentenary().replaceAll("\n", "<br></br>")));
                    txtgermantransla.setText("" + Html.fromHtml(obj.getGermanRevised().replaceAll("\n", "<br></br>")));
                    txtscantion.setText("" + Html.fromHtml(obj.getLineScantion().replaceAll("\n", "<br></br>")));
                    txtpronounce.setText("" + Html.fromHtml(obj.getPronouns().replaceAll("\n", "<br></br>")));
                    txthyphenated.setText("" + Html.fromHtml(obj.getHyphenated().replaceAll("\n", "<br></br>")));
                    txtaurbindo.setText("" + Html.fromHtml(obj.getAurobindoNote().replaceAll("\n", "<br></br>")));
                    txtmothernotes.setText("" + Html.fromHtml(obj.getMotherNote().replaceAll("\n", "<br></br>")));

                }catch (Exception e){
                    e.printStackTrace();
                }

                try {
                    // The sentenceD value is a URL, and it decides the display: a URL containing
                    // ".svg" anywhere goes to the WebView, anything else goes through the size
                    // check below.
                    String url=obj.getSentenceD();
                    if(url.contains(".svg")){
                        // The WebView is set for zooming without the on-screen controls, scrolling
                        // both ways, a white background and a wide viewport in overview mode, so a
                        // large diagram first fits the screen and can then be zoomed.
                        svgwebview.setVisibility(View.VISIBLE);
                        svgwebview.getSettings().setJavaScriptEnabled(true);
                        svgwebview.getSettings().setBuiltInZoomControls(true);
                        svgwebview.getSettings().setDisplayZoomControls(false);
                        svgwebview.setHorizontalScrollBarEnabled(true);
                        svgwebview.setHorizontalFadingEdgeEnabled(false);
                        svgwebview.setHorizontalScrollbarOverlay(false);
                        svgwebview.setVerticalScrollBarEnabled(true);
                        svgwebview.setBackgroundColor(Color.parseColor("#ffffff"));
                        svgwebview.getSettings().setDefaultFontSize(15);
                        svgwebview.getSettings().setJavaScriptEnabled(true);
                        svgwebview.getSettings().setAllowFileAccess(true);
                        svgwebview.setWebChromeClient(new WebChromeClient());
                        svgwebview.getSettings().setAppCacheEnabled(true);
                        svgwebview.getSettings().setDomStorageEnabled(true);
                        svgwebview.getSettings().setPluginState(WebSettings.PluginState.ON);
                        svgwebview.getSettings().setAppCacheEnabled(false);
                        svgwebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                        svgwebview.getSettings().setLoadWithOverviewMode(true);
                        svgwebview.getSettings().setUseWideViewPort(true);
                        svgwebview.loadUrl(url);
                    }
                    else {

                        svgwebview.setVisibility(View.GONE);
                        // The size check opens a connection, so it runs off the main thread; the
                        // view is then set on it.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Opens a connection only to read the Content-Length header,
                                    // which picks between the WebView and Picasso.
                                    URL imageUrl = new URL(url);
                                    URLConnection connection = imageUrl.openConnection();
                                    connection.connect();
                                    // Integer division truncates to whole kilobytes before the MB
                                    // conversion. For example, 6291456 bytes gives 6144 KB, which
                                    // is 6.0 MB and goes to the WebView. 5300000 bytes gives 5175
                                    // KB, about 5.05 MB, which also goes to the WebView. An unknown
                                    // length of -1 gives 0 KB and 0.0 MB, which goes to Picasso.
                                    int file_size = connection.getContentLength() / 1024;
                                    final double mb = file_size / 1024.0;
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // images larger than 5 MB are shown in the web view instead
                                            if (mb > 5.0) {
                                                imageView.setVisibility(View.GONE);
                                                svgwebview.setVisibility(View.VISIBLE);
                                                svgwebview.getSettings().setJavaScriptEnabled(true);
                                                svgwebview.getSettings().setBuiltInZoomControls(true);
                                                svgwebview.getSettings().setDisplayZoomControls(false);
                                                svgwebview.setHorizontalScrollBarEnabled(true);
                                                svgwebview.setHorizontalFadingEdgeEnabled(false);
                                                svgwebview.setHorizontalScrollbarOverlay(false);
                                                svgwebview.setVerticalScrollBarEnabled(true);
                                                svgwebview.setBackgroundColor(Color.parseColor("#ffffff"));
                                                svgwebview.getSettings().setDefaultFontSize(15);
                                                svgwebview.getSettings().setJavaScriptEnabled(true);
                                                svgwebview.getSettings().setAllowFileAccess(true);
                                                svgwebview.setWebChromeClient(new WebChromeClient());
                                                svgwebview.getSettings().setAppCacheEnabled(true);
                                                svgwebview.getSettings().setDomStorageEnabled(true);
                                                svgwebview.getSettings().setPluginState(WebSettings.PluginState.ON);
                                                svgwebview.getSettings().setAppCacheEnabled(false);
                                                svgwebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                                                svgwebview.getSettings().setLoadWithOverviewMode(true);
                                                svgwebview.getSettings().setUseWideViewPort(true);
                                                svgwebview.loadUrl(url);
                                            } else {
                                                try {
                                                    svgwebview.setVisibility(View.GONE);
                                                    imageView.setVisibility(View.VISIBLE);
                                                    // Picasso shows the scirculmedium drawable
                                                    // until the download finishes and fills
                                                    // imageView asynchronously.
                                                    Picasso.with(LineInfoDetailActivity.this).load(url).placeholder(R.drawable.scirculmedium).into(imageView);
                                                } catch (Exception e) {
                                                    e.printStackTrace();

                                                }
                                            }
                                        }
                                    });

                                } catch (Exception e) {
                                    // A bad URL or a failed connection is only logged; the WebView
                                    // stays GONE and no image load starts.
                                    try {
                                        Log.e("", "ERROR: " + e.toString());
                                    }
                                    catch (Exception es){
                                        es.printStackTrace();
                                    }
                                }
                            }
                        }).start();
                    }
                }catch (Exception e){
                    try {
                        e.printStackTrace();
                    }catch (Exception es){
                        es.printStackTrace();
                    }
                }

            }
        });


    }

    // get view by link from server
    public void makeJsonArrayRequest(String url) {
        try {
            // The spinner is shown before the request so it covers the whole network wait.
            pbrelative.setVisibility(View.VISIBLE);
        }
        catch (Exception e){
            e.printStackTrace();
        }
        jsonObjReq = new StringRequest(Request.Method.GET,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Parsedata returns null only when the text is not a valid JSON
                            // object; a valid object missing every expected key still yields a
                            // record and reaches ShowData.
                            LineInGtSt lineInfo = Parsedata(response.toString());
                            if (lineInfo != null) {
                                ShowData(lineInfo);
                            } else {
                                pbrelative.setVisibility(View.INVISIBLE);
                                Toast.makeText(LineInfoDetailActivity.this, "Stanza not found,Please scan again", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    ;
                }
                },
        new Response.ErrorListener()

    {
        @Override
        public void onErrorResponse (VolleyError error){
            // Every error type first hides the spinner and shows the same message; the instanceof
            // chain below adds behaviour only for ServerError.
            try {
                pbrelative.setVisibility(View.INVISIBLE);
                Toast.makeText(LineInfoDetailActivity.this, "Stanza not found,Please scan again", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (error instanceof TimeoutError || error instanceof NoConnectionError) {

            } else if (error instanceof AuthFailureError) {

            } else if (error instanceof ServerError) {
                Toast.makeText(LineInfoDetailActivity.this, "Stanza not found,Please scan again", Toast.LENGTH_SHORT).show();
            } else if (error instanceof NetworkError) {

            } else if (error instanceof ParseError) {

            }
        }
    }

    )

    {
    }
    ;

        // Adding request to volley request queue
        jsonObjReq.

    setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The retry policy set just above gives one attempt with a 30000 ms timeout and 0 retries,
        // so a slow server reaches onErrorResponse after about 30 s. The shared AppController
        // queue then runs the request.
        AppController.getInstance().

    addToRequestQueue(jsonObjReq);
}

    /**
     * Copies each known key into a new LineInGtSt only when it is present and not JSON null, so an
     * absent key leaves that setter uncalled. getString coerces non-string values, so "id": 12 is
     * stored as "12". Any parse failure returns null.
     */
    public LineInGtSt Parsedata(String jsonresponse) {
        try {
            LineInGtSt obj=new LineInGtSt();
            JSONObject jsonObject = new JSONObject(jsonresponse);

            if (jsonObject.has("motherNote")&&!jsonObject.isNull("motherNote")) {
                obj.setMotherNote( jsonObject.getString("motherNote"));
            }
            if (jsonObject.has("lines_first")&&!jsonObject.isNull("lines_first")) {
                obj.setLines_first( jsonObject.getString("lines_first"));
            }
            if (jsonObject.has("id")&&!jsonObject.isNull("id")) {
                obj.setId( jsonObject.getString("id"));
            }
            if (jsonObject.has("sentenceD")&&!jsonObject.isNull("sentenceD")) {
                obj.setSentenceD( jsonObject.getString("sentenceD"));
            }
            if (jsonObject.has("HindiLines")&&!jsonObject.isNull("HindiLines")) {
                obj.setHindiLines( jsonObject.getString("HindiLines"));
            }
            if (jsonObject.has("Hyphenated")&&!jsonObject.isNull("Hyphenated")) {
                obj.setHyphenated( jsonObject.getString("Hyphenated"));
            }
            if (jsonObject.has("FrenchCentenary")&&!jsonObject.isNull("FrenchCentenary")) {
                obj.setFrenchCentenary( jsonObject.getString("FrenchCentenary"));
            }
            if (jsonObject.has("GermanRevised")&&!jsonObject.isNull("GermanRevised")) {
                obj.setGermanRevised( jsonObject.getString("GermanRevised"));
            }
            if (jsonObject.has("sanskrit_translation")&&!jsonObject.isNull("sanskrit_translation")) {
                obj.setSanskrit_translation( jsonObject.getString("sanskrit_translation"));
            }
            if (jsonObject.has("lineScantion")&&!jsonObject.isNull("lineScantion")) {
                obj.setLineScantion( jsonObject.getString("lineScantion"));
            }
            if (jsonObject.has("pronouns")&&!jsonObject.isNull("pronouns")) {
                obj.setPronouns( jsonObject.getString("pronouns"));
            }
            if (jsonObject.has("aurobindoNote")&&!jsonObject.isNull("aurobindoNote")) {
                obj.setAurobindoNote( jsonObject.getString("aurobindoNote"));
            }
            if (jsonObject.has("audiourl")&&!jsonObject.isNull("audiourl")) {
                obj.setAudiourl( jsonObject.getString("audiourl"));
                // Side effect: the audio link is also stored in AudioUrl for the play button. A
                // response without it leaves AudioUrl at its old value, which starts empty.
                AudioUrl = jsonObject.getString("audiourl");
            }
            return obj;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds the action bar title as HTML in a white font tag. When the verdana lookup succeeds,
     * the title first goes through a SpannableString with a TypefaceSpan before it is put into the
     * markup. A null title makes the SpannableString constructor throw, and the exception is
     * printed, leaving the bar's default title.
     */
    public void setActionBarTitle(Context context, String mTitle, ActionBar mActionBar) {
        try {
            if(Typefaces.get(context, "verdana_regular") != null) {
                SpannableString spaTitle = new SpannableString(mTitle);
                spaTitle.setSpan(new TypefaceSpan(context, Typeface.createFromAsset(getAssets(),
                        "fonts/verdana_regular.ttf").toString()), 0, spaTitle.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mActionBar.setTitle(Html.fromHtml("<font color='#ffffff'>" + spaTitle + " </font>"));
            } else {
                mActionBar.setTitle(Html.fromHtml("<font color='#ffffff'>" + mTitle + "</font>"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Home goes back and actopndiscuss is consumed with no action. Returning false for anything
     * else lets the framework handle the item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action_view item clicks here
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                try {
                    onBackPressed();
                }catch (Exception e){
                    e.printStackTrace();
                }
                return true;
            case R.id.actopndiscuss:
                return true;
            default:
                return false;
        }
    }
    @Override
    public void onBackPressed() {
        // finish() runs after the default back handling, so the activity is closed.
        super.onBackPressed();
        finish();
    }

    /**
     * Starts a fresh stream: it stops any current playback and clears paused, then calls playSong
     * when IsBuffer is false and a network is available, otherwise it toasts. The network check
     * and the toast use MainActivity.activity as context. The else branch pauses or resumes the
     * existing player and swaps the button image to match.
     */
    public void musicplayer(String audiourl) {


        try {
            paused = false;
            try {
                // check for already playing
                if (mp != null && mp.isPlaying()) {
                    IsBuffer = false;
                    mp.stop();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (IsBuffer == false) {
                    if (Utils.haveNetworkConnection(MainActivity.activity)) {
                        playSong("" + audiourl);
                    } else {
                        Toast.makeText(MainActivity.activity, "Please check internet connection", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (mp.isPlaying()) {
                        if (mp != null) {
                            mp.pause();
                            // Changing button image to play button
                            btnPlay.setImageResource(R.drawable.btn_play);
                        }
                    } else {
                        // Resume song
                        if (mp != null) {
                            mp.start();
                            // Changing button image to pause button
                            btnPlay.setImageResource(R.drawable.btn_pause);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Streams audiourl through the shared player. The order matters: reset() returns the player to
     * Idle, because setDataSource is only valid there after an earlier stop or completion.
     * prepareAsync() then buffers in the background, so the spinner shown first stays up until
     * onPrepared. An IOException or state error from these calls is printed, the spinner is hidden
     * and playback does not start.
     */
    public void playSong(String audiourl) {
        try {
            bufferprogress.setVisibility(View.VISIBLE);
            mp.reset();
            // Setting the data source to the audiourl
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mp.setDataSource(audiourl);
            mp.prepareAsync();

            // The listeners are set right after prepareAsync. The prepared callback is delivered
            // later through the player's looper, so they are in place before it fires.
            mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(final MediaPlayer mp) {

                    // Playback starts as soon as the stream is prepared. The UI work is then
                    // posted: it hides the spinner, shows the pause image, resets the bar to 0 of
                    // 100 and starts the progress loop.
                    mp.start();
                    MainActivity.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                bufferprogress.setVisibility(View.INVISIBLE);
                                // Changing Button Image to pause image
                                btnPlay.setImageResource(R.drawable.btn_pause);
                                // set Progress bar values
                                songProgressBar.setProgress(0);
                                songProgressBar.setMax(100);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            updateProgressBar();
                        }
                    });
                }
            });

            // Returning true marks every playback error as handled, which by the MediaPlayer
            // contract means onCompletion is not called after an error. The spinner is hidden so
            // that play and stop answer again.
            mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    bufferprogress.setVisibility(View.INVISIBLE);
                    return true;
                }
            });

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            bufferprogress.setVisibility(View.INVISIBLE);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            bufferprogress.setVisibility(View.INVISIBLE);
        } catch (IOException e) {
            e.printStackTrace();
            bufferprogress.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Update timer on seekbar
     * */
    public void updateProgressBar() {
        // Schedules only the first tick 100 ms ahead; each tick reschedules itself after that.
        mHandler.postDelayed(mUpdateTimeTask, 100);
    }

    /**
     * Updates the seek bar every 100 milliseconds
     * */
    private Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            try {
                long totalDuration = mp.getDuration();
                long currentDuration = mp.getCurrentPosition();

                // Updating progress bar
                int progress = utils.getProgressPercentage(currentDuration, totalDuration);
                songProgressBar.setProgress(progress);

                // Running this thread after 100 milliseconds
                mHandler.postDelayed(this, 100);
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
    };

    /**
     * Marks the track as paused so the next play tap calls start(); on a completed player that
     * replays from the beginning without streaming again. It also restores the play image.
     */
    @Override
    public void onCompletion(MediaPlayer arg0) {
        try {
            paused = true;
            btnPlay.setImageResource(R.drawable.btn_play);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Left empty on purpose: dragging does not seek; the seek happens once, on release.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    /**
     * Stops the periodic updates so they do not move the thumb while the user drags it.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // remove message Handler from updating progress bar
        mHandler.removeCallbacks(mUpdateTimeTask);
    }

    /**
     * On release, utils.progressToTimer converts the thumb's percentage back into a position
     * against the track duration, and the player seeks there. The progress loop is then restarted;
     * removing callbacks first keeps two copies of the task from running at once.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mHandler.removeCallbacks(mUpdateTimeTask);
        int totalDuration = mp.getDuration();
        int currentPosition = utils.progressToTimer(seekBar.getProgress(), totalDuration);

        // forward or backward to certain seconds
        mp.seekTo(currentPosition);

        // update timer progress again
        updateProgressBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen ends its playback and the seek bar updates.
        mHandler.removeCallbacks(mUpdateTimeTask);
        mp.release();
    }


}
