/*
 * Shows one library page in a WebView, fetched as JSON over HTTP, and lets the reader follow
 * links, go back, share the page and queue its images and audio for download. onCreate takes the
 * page URL from the "STRING" extra and passes it to makeJsonArrayRequest. That method pushes the
 * URL onto the urlpages history and queues a Volley GET. The response goes through ParseJson into
 * ShowData, which wraps the content in styled HTML, loads it and collects its media links into
 * downloadObjectGtSt. In-page links go back through makeJsonArrayRequest. Back and home pop the
 * history, and the download menu leads through two dialogs to a Realm save and a background
 * service.
 */
package in.belvabex;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ObservableWebView;
import com.github.ksoichiro.android.observablescrollview.ScrollState;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import markdown.MarkdownProcessor;
import markdown.TextEditor;

import observable.BaseActivity;

import org.json.JSONObject;

import galdatro.DownloadGtSt;
import galdatro.DownloadMainObjectGtSt;
import galdatro.S_librarygtst;

import util.AppController;
import util.Constant;
import util.TypefaceSpan;
import util.Typefaces;
import util.Utils;

/**
 * Also listens for scroll gestures on the WebView so the action bar can hide and show; the
 * animation callbacks do nothing.
 */
public class Presentation_Page_Detail extends BaseActivity implements
        ObservableScrollViewCallbacks, Animation.AnimationListener {


    ObservableWebView postdetail;

    ProgressBar pb;
    String url;
    StringRequest jsonObjReq;
    ActionBar ab;
    /**
     * Hidden in onCreate; nothing in this class shows it again.
     */
    FrameLayout NextPrevButton;
    /**
     * Action bar title; it starts as "Library" and is replaced by the "name" field of each parsed
     * page.
     */
    String Name = "Library";

    /**
     * Navigation history: the last entry is the page currently shown, and goBackInWebView pops
     * from the end.
     */
    ArrayList<String> urlpages = new ArrayList<String>();
    DownloadMainObjectGtSt downloadObjectGtSt;
    /**
     * Last URL requested while moving forward; ShowData records it as the source URL of the
     * collected media.
     */
    String downloadurl="";
    /**
     * Address given to the share sheet: the page URL with "api/" removed, or "" until a page has
     * been requested.
     */
    String finalsharedlink="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.belvabex_detail_activity);


        NextPrevButton = (FrameLayout) findViewById(R.id.NxtPrv);
        NextPrevButton.setVisibility(View.GONE);
        pb = (ProgressBar) findViewById(R.id.progressBar1);
        postdetail = (ObservableWebView) findViewById(R.id.webViewChapter);
        postdetail.setScrollViewCallbacks(this);
        postdetail.getSettings().setJavaScriptEnabled(true);
        postdetail.setWebViewClient(new MyWebViewClient());

        ab = getSupportActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Without extras b is null, the getString call throws, and the catch below leaves the page
        // empty.
        Bundle b = getIntent().getExtras();

        try {

            if (b.getString("STRING") != null) {
                url = b.getString("STRING");
                setActionBarTitle(this,Name,getSupportActionBar());

                // Without a connection no request is made and the WebView stays blank.
                if (Utils.haveNetworkConnection(this)) {
                    try{
                        if(url.contains("api")) {
                            // For example "…/api/page7" becomes "…/page7", the form that is
                            // shared.
                            finalsharedlink = url.replace("api/", "");
                        }
                        else{finalsharedlink=url;}
                    }catch (Exception e){e.printStackTrace();}
                    makeJsonArrayRequest(url,false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onScrollChanged(int i, boolean b, boolean b2) {

    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
        if (ab == null)
            return;

        // Scrolling up hides the action bar to give the content more room; scrolling down brings
        // it back. The isShowing checks avoid repeated calls.
        if (scrollState == ScrollState.UP) {
            if (ab.isShowing()) {
                ab.hide();
            }
        } else if( scrollState == ScrollState.DOWN) {
            if (!ab.isShowing()) {
                ab.show();
            }
        }
    }


    /**
     * goingback is true only when goBackInWebView reloads a URL that is already in the history, so
     * it is not pushed again and downloadurl keeps its value.
     */
    public void makeJsonArrayRequest(String downloadurl, boolean goingback) {


        try {
            pb.setVisibility(View.VISIBLE);
        if(goingback){
        }else{  urlpages.add(downloadurl);

            this.downloadurl=downloadurl;
        }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Volley calls both listeners on the main thread; the progress bar shown above is hidden
        // on success and on error.
        jsonObjReq = new StringRequest(Request.Method.GET, downloadurl,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // response
                        if (response != null) {
                            try {
                                // ParseJson returns null for a body that is not a JSON object, and
                                // then nothing on screen changes.
                                S_librarygtst page = ParseJson(response.toString());
                                if(page !=null){
                                    ShowData(page);}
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
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        try {
                            pb.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        ) {
        };

        AppController.getInstance().addToRequestQueue(jsonObjReq);

    }




    @Override
    public void onAnimationStart(Animation anim) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    private class MyWebViewClient extends WebViewClient {
        // Site links are reloaded through the API; anything else is opened externally.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            try {
                String PostName[] = url.split("http://library-site.example/");
                String link=Constant.domain + "/" + PostName[1];
                try{
                    if(link.contains("api")) {
                        finalsharedlink = link.replace("api/", "");
                    }
                    else{finalsharedlink=link;}
                }catch (Exception e){e.printStackTrace();}

                makeJsonArrayRequest(link,
                        false);

            } catch (Exception e) {
                // The network check and the toast use MainActivity.activity as their context, not
                // this activity.
                if (Utils.haveNetworkConnection(MainActivity.activity)) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(browserIntent);
                } else {
                    Toast.makeText(MainActivity.activity,MainActivity.activity.getResources().getString( R.string.InternetConnection),Toast.LENGTH_SHORT).show();
                }
                e.printStackTrace();
            }

            // Returning true in every case keeps the WebView from loading any clicked URL itself.
            return true;
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    /**
     * Returns the screen width in density-independent pixels. For example, 1080 px at density 3.0
     * gives 360.
     */
    private static int getScreenResolution(Context context) {

        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        float logicalDensity = metrics.density;


        int pixelHeight = metrics.heightPixels;
        int pixelWidth = metrics.widthPixels;
        int logicalHeight = Math.round(pixelHeight / logicalDensity);
        int logicalWidth = Math.round(pixelWidth / logicalDensity);


        return logicalWidth;
    }

    /**
     * Scans the text for image links first and then mp3 links, adding each match as a
     * not-yet-downloaded item with a random id. The flags record which kinds were found, so
     * DownloadOption can show only those options.
     */
    private DownloadMainObjectGtSt pullLinks(String text) {
        DownloadMainObjectGtSt downloadMainObjectGtSt=new DownloadMainObjectGtSt();
        RealmList<DownloadGtSt> downloadGtStRealmList = new RealmList<DownloadGtSt>();

        // A link ends at a space, quote, bracket or parenthesis, so each link on a line is found
        // on its own.
        String regex_img = "((https?://[^\\s\"'<>()]*\\.(?:png|jpg|gif)))";
        Matcher imageMatcher = Pattern.compile(regex_img).matcher(text);
        while(imageMatcher.find()){
            DownloadGtSt downloadGtSt=new DownloadGtSt();
            String key = imageMatcher.group();
            downloadGtSt.setId(Utils.Randomno());
            downloadGtSt.setDownloadstatus(false);
            downloadGtSt.setType("Image");
            downloadGtSt.setDownUrl(key);
            downloadGtStRealmList.add(downloadGtSt);
            downloadMainObjectGtSt.setIsimages(true);
        }
        String regex_mp3 = "((https?://[^\\s\"'<>()]*\\.(?:mp3)))";
        Matcher audioMatcher = Pattern.compile(regex_mp3).matcher(text);
        while(audioMatcher.find()){
            DownloadGtSt downloadGtSt=new DownloadGtSt();
            String key = audioMatcher.group();
            downloadGtSt.setId(Utils.Randomno());
            downloadGtSt.setDownloadstatus(false);
            downloadGtSt.setType("Audio");
            downloadGtSt.setDownUrl(key);
            downloadMainObjectGtSt.setIsaudio(true);
            downloadGtStRealmList.add(downloadGtSt);
        }
downloadMainObjectGtSt.setDownloadGtStArrayList(downloadGtStRealmList);
        return downloadMainObjectGtSt;
    }


    private void ShowData(final S_librarygtst page) {
        // Runs on the UI thread because it touches the WebView and the action bar.
        runOnUiThread(new Runnable() {
            public void run() {
                try{
                    //Download imag and audio
                    DownloadMainObjectGtSt downloadMainObjectGtSt = new DownloadMainObjectGtSt();
                    downloadMainObjectGtSt.setSourceurl(downloadurl);
                   // Media collection has its own try block, so a failure here still lets the page
                   // render below.
                   DownloadMainObjectGtSt obj= pullLinks(page.getContent().toString());
                   obj.setSourceurl(downloadurl);
                   obj.setId(Utils.Randomno());
                   obj.setUniqid(Name);
                   downloadObjectGtSt=obj;
                }catch (Exception e){e.printStackTrace();}
                try {
                    // Called again because ParseJson may have replaced Name with the page's own
                    // name.
                    setActionBarTitle(Presentation_Page_Detail.this,Name,getSupportActionBar());

                    int screenresolution = getScreenResolution(Presentation_Page_Detail.this);

                    // With a 360 dp screen the width attribute becomes 350 and the height
                    // attribute 335.
                    screenresolution = screenresolution - 10;

                    TextEditor editor = new TextEditor(page.getContent());

                    MarkdownProcessor markdown = new MarkdownProcessor();
                    String width = "width=\"" + screenresolution + "\"";
                    int height = screenresolution - 15;
                    String heightAttribute = " height=\"" + height + "\"";


                    // Passes the content to MarkdownProcessor.doiframe together with the width and
                    // height attribute strings.
                    String finaldata = markdown.doiframe(editor, width, heightAttribute).toString();

                    // Wraps the content in a page that uses the Verdana font from the app assets
                    // and the app's colours. The img rule caps images at the screen width.
                    String contenthtml = "<html>\n" + "\n" + "<style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/verdana_regular.ttf\")}body {font-family: MyFont;font-size: medium;text-align: justify;color: #827868; background-color: #F1F1F1;}</style><style type='text/css'>img { max-width: 100%; width: auto; height: auto; }</style><style type=\"text/css\">\n" + "\n" + "body {\n" + "\n" + "\n" + "background-color: #F1F1F1;\n" + "\n" + "text-align: left;\n" + "\n" + "color: #827868;\n" + "\n" + "word-wrap: break-word;\n" + "\n" + "}\n" + "\n" + "a {\n" + "\n" + "color: #3f2a18;\n" + "\n" + "}\n" + "\n" + "</style>\n" + "\n" + "<body>\n" + "\n" + "<div style=\"padding:.5em;height:auto;width:auto;margin-right:2px;\">\n" + "\n" + finaldata + "\n" + "</div>\n" + "\n" + "</body>\n" + "\n" + "</html>";
                    page.getContent();
                    // Relative links in the content are resolved against Constant.PRESENTATION;
                    // clicks on them are handled by MyWebViewClient.
                    postdetail.loadDataWithBaseURL(Constant.PRESENTATION, contenthtml, "text/html", "UTF-8", null);
                } catch (
                        Exception e)

                {
                    e.printStackTrace();
                }

            }
        });

    }


    /**
     * Missing or null fields are left unset. For example {"content":"x"} yields a page with only
     * content "x", and Name keeps its old value. Any parse failure returns null.
     */
    public S_librarygtst ParseJson(String json) {


        S_librarygtst page=null;
        try {
            JSONObject obj = new JSONObject(json);
            page=new S_librarygtst();

                            if (obj.has("category") && !obj.isNull("category"))
                                page.setCategory(obj
                                        .getString("category"));

                            if (obj.has("content") && !obj.isNull("content"))
                                page.setContent(obj
                                        .getString("content"));

                            // "name" goes into the activity's Name field, which is used as the
                            // title, not into the page object.
                            if (obj.has("name") && !obj.isNull("name"))
                                Name = (obj.getString("name"));

        }

        catch (Exception e) {

            e.printStackTrace();

            return null;

        }
        return page;}


    public void setActionBarTitle(Context context,String Title, ActionBar bar) {
        try {
            Typeface typeface = Typefaces.get(context, "verdana_regular");
            if (typeface != null) {
                SpannableString s = new SpannableString(Title);
                s.setSpan(new TypefaceSpan(context, Typeface.createFromAsset(getAssets(), "fonts/verdana_regular.ttf").toString()), 0, s.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // When the typeface lookup fails, the plain title is still set in white; any
                // exception is only logged.
                bar.setTitle(Html.fromHtml("<font color='#ffffff'>" + s + " </font>"));
            } else {
                bar.setTitle(Html.fromHtml("<font color='#ffffff'>" + Title + "</font>"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

            getMenuInflater().inflate(R.menu.verses_detail_menu, menu);
            // Both the share and the download actions are always shown.
            menu.findItem(R.id.actionshare).setVisible(true);
        menu.findItem(R.id.action_donload_imageaudio).setVisible(true);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemid=item.getItemId();
        switch (itemid) {

            case android.R.id.home:
                // Up goes back one page in the history rather than leaving the activity directly.
                goBackInWebView();
                return true;

            case R.id.action_donload_imageaudio:
                try {
                        // Before any page has been shown downloadObjectGtSt is null and the tap
                        // does nothing; a page with no media links gets the toast instead.
                        if (downloadObjectGtSt != null && downloadObjectGtSt.getDownloadGtStArrayList()!=null) {
                            if (downloadObjectGtSt.getDownloadGtStArrayList() != null && !downloadObjectGtSt.getDownloadGtStArrayList().isEmpty()) {
                                DownloadOption(downloadObjectGtSt );

                            }else{Toast.makeText(this, "Image/Audio not found for download", Toast.LENGTH_SHORT).show();}
                        }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;



            case R.id.actionshare:
                try {
                    share();
                }catch (Exception e){
                    e.printStackTrace();
                };
                return true;

            default:
                return false;
        }

    }
    public void share(){

            // Shares finalsharedlink as plain text through the system chooser.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String subject = "Belvabex";
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, finalsharedlink);
            startActivity(Intent.createChooser(sharingIntent, "Share"));

    }


    /**
     * The image, audio and "both" options are shown only for the media kinds that are present.
     * Every option leads to the same confirmation dialog; images or audio queue only the items of
     * that kind, "both" the whole object.
     */
    public void DownloadOption(final DownloadMainObjectGtSt downloadMainObjectGtSt) {
        try {

            final Dialog mydialog = new Dialog(this);
            mydialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mydialog.setContentView(R.layout.downloadoptiondialog);
            mydialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mydialog.setCancelable(true);
            TextView ditem_image = (TextView) mydialog.findViewById(R.id.textView26);
            TextView ditem_audio = (TextView) mydialog.findViewById(R.id.textView25);
            TextView ditem_both = (TextView) mydialog.findViewById(R.id.txtboth);

            if(downloadMainObjectGtSt.isimages()){
                ditem_image.setVisibility(View.VISIBLE);}
            else{
                ditem_image.setVisibility(View.GONE);
            }
            if(downloadMainObjectGtSt.isaudio()){
                ditem_audio.setVisibility(View.VISIBLE);
            } else{
                ditem_audio.setVisibility(View.GONE);
            }

            // "Both" appears only when images and audio were both found.
            if(downloadMainObjectGtSt.isaudio() && downloadMainObjectGtSt.isimages()){
                ditem_both.setVisibility(View.VISIBLE);
            } else{
                ditem_both.setVisibility(View.GONE);
            }


            ditem_image.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Deleteallitems(downloadMainObjectGtSt.only("Image"));
                    mydialog.dismiss();

                }
            });
            ditem_audio.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Deleteallitems(downloadMainObjectGtSt.only("Audio"));
                    mydialog.dismiss();

                }
            });
            ditem_both.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Deleteallitems(downloadMainObjectGtSt);
                    mydialog.dismiss();

                }
            });
            mydialog.show();

        } catch (Exception e) {
        }


    }

    /**
     * Asks for confirmation before queuing. "Yes" saves the object and starts the download
     * service; "No" only closes the dialog.
     */
    public void Deleteallitems(final  DownloadMainObjectGtSt downloadMainObjectGtSt){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Media will be downloading in background,after download is complete it will appear in your 'My downloads' folder in 'More' tab.").setCancelable(true).setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            dialog.cancel();

                            SaveDownloadObject(downloadMainObjectGtSt);
                        } catch (Exception e) {

                            e.printStackTrace();
                        }

                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
    public void SaveDownloadObject(DownloadMainObjectGtSt downloadMainObjectGtSt) {
        try{

            // Copies the object into the default Realm inside a transaction and closes the
            // instance.
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.copyToRealm(downloadMainObjectGtSt);
            realm.commitTransaction();
            realm.close();
        }catch (Exception e){e.printStackTrace();};
        try {
            // Kept in its own try block, so the service is started even when the save threw.
            DownloadService();
        }catch (Exception e){e.printStackTrace();};
    }

    public void DownloadService(){
        try {
            // The service is started only when a network connection is available.
            if(Utils.haveNetworkConnection(Presentation_Page_Detail.this)){
            Intent intent = new Intent(this, DownLoadAudioService.class);
            startService(intent);}
        }catch (Exception e){e.printStackTrace();};
    }
    //************************** WEB WIEW CODE


    public void goBackInWebView(){
try {


        // With history [A, B], B is removed and A is reloaded with goingback true, so it is not
        // pushed again. With only [A] the list becomes empty, get(-1) throws, and the catch closes
        // the activity.
        urlpages.remove(urlpages.size() - 1);
        String url1 = urlpages.get(urlpages.size() - 1);
        finalsharedlink = url1.replace("api/", "");
     makeJsonArrayRequest(url1,true);
    }catch (Exception e){e.printStackTrace();  finish();}
    }
    @Override
    public void onBackPressed() {
        // Back walks the page history instead of closing the activity right away.
        goBackInWebView();
    }
}
