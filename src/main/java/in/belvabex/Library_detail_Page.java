/*
 * Shows one library entry fetched as JSON from the URL in the launching intent, rendering its HTML
 * content in a WebView where in-site links open inside the same screen. Each fetch goes through
 * Volley: ParseJson turns the response into a page object and stores the page name for the title,
 * then ShowData scans the content for media links and loads the styled HTML. Visited URLs are kept
 * in urlpages, which both the up button and the system back key pop; popping the last entry closes
 * the activity. The latest scan result is held in downloadObjectGtSt for the download menu, whose
 * chosen subset is saved to Realm before a background service is started.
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.android.volley.Response;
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

public class Library_detail_Page extends BaseActivity implements ObservableScrollViewCallbacks,Animation.AnimationListener {


    StringRequest jsonObjReq;
    ProgressBar pb;
    ActionBar ab;
    /**
     * Title text; it starts as "Library" and is overwritten by ParseJson whenever a response has a
     * non-null "name", so the title and the saved download's uniqid follow the last parsed page.
     */
    String Name="Library";

    FrameLayout NextPrevButton;
    String url;
    /**
     * History stack of fetched URLs, current page last; only forward loads push, and
     * goBackInWebView pops it.
     */
    ArrayList<String> urlpages=new ArrayList<>();
    /**
     * URL of the most recent forward load; ShowData copies it into the download object as its
     * source URL.
     */
    String downloadurl="";
    DownloadMainObjectGtSt downloadObjectGtSt;
    /**
     * Link handed to the share intent, kept as the current page URL with "api/" removed.
     */
    String finalsharedlink="";
    ObservableWebView postdetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.belvabex_detail_activity);
        NextPrevButton=(FrameLayout)findViewById(R.id.NxtPrv);
        // The next/previous button bar from the shared layout is not used here, so it stays
        // hidden.
        NextPrevButton.setVisibility(View.GONE);
        pb = (ProgressBar)findViewById(R.id.progressBar1);
        postdetail = (ObservableWebView)findViewById(R.id.webViewChapter);

        postdetail.setScrollViewCallbacks(this);
        postdetail.getSettings().setJavaScriptEnabled(true);
        postdetail.setWebViewClient(new MyWebViewClient());
        ab = getSupportActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle b = getIntent().getExtras();
        try{

            // A missing extras bundle makes getString throw, which the outer catch swallows,
            // leaving an empty page.
            if (b.getString("STRING") != null) {

                url = b.getString("STRING");
                setActionBarTitle(this, Name, getSupportActionBar());
                // Without a connection nothing is requested and urlpages stays empty, so the first
                // back press finishes the activity.
                if (Utils.haveNetworkConnection(this)) {
                    try{
                        if(url.contains("api")){
                            finalsharedlink=url.replace("api/","");
                        }
                        else{
                            finalsharedlink=url;
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    makeJsonArrayRequest(url,false);
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }


    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {

    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

        // Hides the action bar when a scroll gesture ends moving up and shows it again when it
        // ends moving down; other states leave it unchanged.
        if (ab == null){
            return;
        }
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
     * Fetches a page as a plain string; the downloadurl parameter shadows the field of the same
     * name. fromBack is true only when called from goBackInWebView, so the revisited URL is
     * neither pushed again nor recorded as the download source.
     */
    public void makeJsonArrayRequest(final String downloadurl,final boolean fromBack)
    {
        try{
            pb.setVisibility(View.VISIBLE);

            // Forward loads are pushed before the request is sent, so a failed request still
            // leaves its URL on the history stack.
            if(fromBack==false){
                urlpages.add(downloadurl);
                this.downloadurl=downloadurl;
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        jsonObjReq = new StringRequest(com.android.volley.Request.Method.GET, downloadurl,new Response.Listener<String>() {
            @Override
            public void onResponse(String response){
                if( response != null )
                {
                    try {
                        // A parse failure yields null, in which case the previous page stays
                        // displayed; the progress bar is hidden either way.
                        S_librarygtst page=ParseJson(response.toString());
                        if(page!=null){
                            ShowData(page);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                try{
                    pb.setVisibility(View.GONE);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP error only the spinner is hidden; the WebView keeps
                // whatever it showed before.
                try{
                    pb.setVisibility(View.GONE);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        ) {

        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    /**
     * Builds a download group from every image link and then every mp3 link in the text, each
     * entry with a random id, not-downloaded status and a type tag. Repeated links produce
     * repeated entries, and text with no links gives an empty list with both flags left at their
     * defaults.
     */
    private DownloadMainObjectGtSt pullLinks(String text)
    {
        DownloadMainObjectGtSt downloadObjectGtSt=new DownloadMainObjectGtSt();
        RealmList<DownloadGtSt> downloadArray=new RealmList();
        String imageRegex="((https?://[^\\s\"'<>()]*\\.(?:png|jpg|gif)))";
        Pattern pattern= Pattern.compile(imageRegex);
        Matcher m=pattern.matcher(text);
        while(m.find())
        {

            DownloadGtSt downloadGtSt=new DownloadGtSt();
            String link=m.group(0);
            downloadGtSt.setId(Utils.Randomno());
            downloadGtSt.setDownloadstatus(false);
            downloadGtSt.setType("Image");
            downloadGtSt.setDownUrl(link);
            downloadArray.add(downloadGtSt);
            // The flag is set on the first match and enables the Images choice in DownloadOption.
            downloadObjectGtSt.setIsimages(true);

        }
        // Same pattern for mp3 links, each link ending at a space, quote, bracket or parenthesis;
        // image and audio matches are collected into one list, images first.
        String AudioRegex="((https?://[^\\s\"'<>()]*\\.(?:mp3)))";
        Pattern audiopattern=Pattern.compile(AudioRegex);
        Matcher audiomatch=audiopattern.matcher(text);
        while(audiomatch.find())
        {
            DownloadGtSt downloadGtSt=new DownloadGtSt();
            String link=audiomatch.group(0);
            downloadGtSt.setId(Utils.Randomno());
            downloadGtSt.setDownloadstatus(false);
            downloadGtSt.setType("Audio");
            downloadObjectGtSt.setIsaudio(true);
            downloadGtSt.setDownUrl(link);
            downloadArray.add(downloadGtSt);
        }
        downloadObjectGtSt.setDownloadGtStArrayList(downloadArray);
        return downloadObjectGtSt;
    }
    /**
     * Runs on the UI thread because it touches the action bar and WebView.
     */
    private void ShowData(final S_librarygtst page){

        runOnUiThread(new Runnable() {
            public void run() {
                try{
                    // The pullLinks result replaces this first object and carries the source URL.
                    DownloadMainObjectGtSt downloadObjectGtSt=new DownloadMainObjectGtSt();
                    downloadObjectGtSt.setSourceurl(downloadurl);
                    // If the page has no content this call throws, the catch leaves the previous
                    // download group in place, and the HTML below is still built.
                    DownloadMainObjectGtSt downloadMainObjectGtSt=pullLinks(page.getContent().toString());
                    downloadMainObjectGtSt.setSourceurl(downloadurl);
                    downloadMainObjectGtSt.setId(Utils.Randomno());
                    downloadMainObjectGtSt.setUniqid(Name);
                    downloadObjectGtSt=downloadMainObjectGtSt;
                    Library_detail_Page.this.downloadObjectGtSt=downloadObjectGtSt;
                }catch (Exception e){
                    e.printStackTrace();
                }

                setActionBarTitle(Library_detail_Page.this,Name,getSupportActionBar());
                // Page shell: embeds the asset font, fits images to the screen width and wraps
                // long words; the later body rule overrides the earlier text-align justify with
                // left.
                String htmlstart = "<html>\n\n" + "<style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/verdana_regular.ttf\")}body {font-family: MyFont;font-size: medium;text-align: justify;color: #827868; background-color: #F1F1F1;}</style>"+"<style type='text/css'>img { max-width: 100%; width: auto; height: auto; }</style>"+"<style type=\"text/css\">\n\nbody {\n\n\n" + "background-color: #F1F1F1;\n\n" + "text-align: left;\n\n" + "color: #827868;\n\n" + "word-wrap: break-word;\n\n" + "}\n\n" + "a {\n\n" + "color: #3f2a18;\n\n" + "}\n\n" + "</style>\n\n" + "<body>\n\n<div style=\"padding:.5em;height:auto;width:auto;margin-right:2px;\">\n\n";
                String htmlend = page.getContent()+ "\n</div>\n\n" + "</body>\n\n" + "</html>";

                String fullHtml = htmlstart + htmlend;
                String header=page.getContent();

                // Relative links and images in the content resolve against Constant.LIBRARY;
                // clicks on links go through MyWebViewClient.
                postdetail.loadDataWithBaseURL(Constant.LIBRARY,fullHtml, "text/html", "UTF-8", null);
            }
        });
    }

    /**
     * Reads the optional fields "category", "content" and "name", skipping absent or null ones.
     * Malformed JSON returns null instead of throwing, so the caller skips the page.
     */
    public S_librarygtst ParseJson(String result)
    {
        try {

            JSONObject  jobj=new JSONObject(result);
            final S_librarygtst page=new S_librarygtst();

            if(jobj.has("category") && !jobj.isNull("category")) {
                page.setCategory(jobj.getString("category"));
            }
            if(jobj.has("content") && !jobj.isNull("content")) {
                page.setContent(jobj.getString("content"));
            }

            if(jobj.has("name") && !jobj.isNull("name")) {
                Name=jobj.getString("name");
            }
            return page;

        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Sets the title in white through an HTML font tag, using the asset font branch when Typefaces
     * can load it; any exception is swallowed and the old title stays.
     */
    public void setActionBarTitle(Context context, String title, ActionBar actionBar) {

        try{
            Typeface tf= Typefaces.get(context,"verdana_regular");
            if (tf != null) {

                SpannableString s = new SpannableString(title);
                s.setSpan(new TypefaceSpan(context, Typeface.createFromAsset(getAssets(), "fonts/verdana_regular.ttf").toString()), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                actionBar.setTitle(Html.fromHtml("<font color='#ffffff'>"+s+" </font>"));
            }else{
                actionBar.setTitle(Html.fromHtml("<font color='#ffffff'>" + title + "</font>"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private class MyWebViewClient extends WebViewClient {
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try{
                String[] domainurl=url.split("http://reader-site.example/");
                String newurl=Constant.domain+"/"+domainurl[1];
                try{
                    if(newurl.contains("api")){
                        finalsharedlink=newurl.replace("api/","");
                    }
                    else{
                        finalsharedlink=newurl;
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
                makeJsonArrayRequest(newurl,false);

            }catch (Exception e){
                // Links outside the site open in an external browser
                if(Utils.haveNetworkConnection(MainActivity.activity))
                {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                }
                else
                {
                    Toast.makeText(MainActivity.activity,MainActivity.activity.getResources().getString(R.string.InternetConnection),Toast.LENGTH_SHORT).show();
                }
                e.printStackTrace();
            }
            // Returning true means the WebView never navigates by itself; every click is handled
            // above.
            return true;
        }

        /**
         * These overrides only delegate to WebViewClient and add no behaviour.
         */
        public void onPageStarted(WebView view, String url, Bitmap favicon) {



            super.onPageStarted(view, url, favicon);

        }

        public void onPageFinished(WebView view, String url) {


            super.onPageFinished(view, url);

        }

        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {


            super.onReceivedError(view, errorCode, description, failingUrl);

        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.verses_detail_menu, menu);
        MenuItem shareitem=menu.findItem(R.id.actionshare);
        shareitem.setVisible(true);
        MenuItem downloadItem=menu.findItem(R.id.action_donload_imageaudio);
        downloadItem.setVisible(true);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow steps back through the page history instead of closing the screen
            // directly.
            case android.R.id.home:
                goBackInWebView();
                return true;
            case R.id.actionshare:
                try{
                    share();
                }catch (Exception e){
                    e.printStackTrace();
                }

                return true;
            case R.id.action_donload_imageaudio:
                try{
                    // Nothing happens before the first page has been shown; a loaded page without
                    // media links shows a toast instead of the dialog.
                    if(downloadObjectGtSt!=null){
                        if(downloadObjectGtSt.getDownloadGtStArrayList()!=null){
                            if(downloadObjectGtSt.getDownloadGtStArrayList()!=null && !downloadObjectGtSt.getDownloadGtStArrayList().isEmpty()){
                                DownloadOption(downloadObjectGtSt);
                            }else{
                                Toast.makeText(this,"Image/Audio not found for download",Toast.LENGTH_SHORT).show();
                            }

                        }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                return true;

        }
        return false;
    }
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
    /**
     * Shares the current page link as plain text through the system chooser.
     */
    public void share()
    {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_SUBJECT, "Belvabex");
        i.putExtra(Intent.EXTRA_TEXT, finalsharedlink);
        startActivity(Intent.createChooser(i, "Share"));
    }
    /**
     * Offers image-only, audio-only or both, showing each choice only when that media type was
     * found; "both" needs both flags. Any exception while building the dialog is silently ignored.
     */
    public void DownloadOption(final DownloadMainObjectGtSt group)
    {
        try{
            final Dialog mydialog=new Dialog(this);
            mydialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            mydialog.setContentView(R.layout.downloadoptiondialog);

            mydialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            mydialog.setCancelable(true);

            TextView txtimages =(TextView)mydialog.findViewById(R.id.textView26);
            TextView txtaudio =(TextView)mydialog.findViewById(R.id.textView25);
            TextView txtboth =(TextView)mydialog.findViewById(R.id.txtboth);

            if(group.isimages()==true){
                txtimages.setVisibility(View.VISIBLE);
            }else{
                txtimages.setVisibility(View.GONE);
            }
            if(group.isaudio()==true){
                txtaudio.setVisibility(View.VISIBLE);
            }else{
                txtaudio.setVisibility(View.GONE);
            }
            if(group.isaudio() && group.isimages()){
                txtboth.setVisibility(View.VISIBLE);
            }else{
                txtboth.setVisibility(View.GONE);
            }
            txtimages.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Image and Audio are the type tags set by pullLinks; the result of group.only
                    // is what gets confirmed and saved.
                    Deleteallitems(group.only("Image"));
                    mydialog.dismiss();
                }
            });
            txtaudio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Deleteallitems(group.only("Audio"));
                    mydialog.dismiss();
                }
            });
            txtboth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Deleteallitems(group);
                    mydialog.dismiss();

                }
            });
            mydialog.show();
        }
        catch(Exception ex){
        }
    }
    /**
     * Despite its name it only asks for confirmation; Yes saves the group and starts downloading,
     * No or cancelling does nothing.
     */
    public  void  Deleteallitems(final DownloadMainObjectGtSt group){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Library_detail_Page.this);
        alertDialogBuilder.setMessage("Media will be downloading in background,after download is complete it will appear in your 'My downloads' folder in 'More' tab.");
        alertDialogBuilder.setCancelable(true);

        alertDialogBuilder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        try{

                            dialog.cancel();
                            SaveDownloadObject(group);

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });

        alertDialogBuilder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
    /**
     * Persists the group in one Realm transaction, then starts the download service. A failed
     * write is logged and the service is still started.
     */
    public void SaveDownloadObject(DownloadMainObjectGtSt downloadMainObjectGtSt){
        try{
            Realm realm=Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.copyToRealm(downloadMainObjectGtSt);
            realm.commitTransaction();
            realm.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        try{
            DownloadService();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * The service is started only with a network connection; otherwise the saved group stays in
     * Realm until the service next runs.
     */
    public void DownloadService(){
        try{
            if(Utils.haveNetworkConnection(this)){
                Intent sds=new Intent(this,DownLoadAudioService.class);
                startService(sds);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Pops the current page and reloads the new top with fromBack set. Example: history [A, B]
     * becomes [A] and A is fetched again. With one entry the list empties, get(-1) throws and the
     * catch finishes the activity; an empty list throws at remove and also finishes.
     */
    public void goBackInWebView(){
        try{
            urlpages.remove(urlpages.size()-1);
            finalsharedlink=urlpages.get(urlpages.size()-1).replace("api/","");

            makeJsonArrayRequest(urlpages.get(urlpages.size()-1),true);

        }catch (Exception e){
            finish();
            e.printStackTrace();
        }
    }
    /**
     * System back follows the same history as the up arrow, so the activity closes only when no
     * earlier page remains.
     */
    @Override
    public void onBackPressed(){
        goBackInWebView();
    }
}
