/*
 * Shows one library page in a WebView. On start the activity sets up the WebView and, if a network
 * connection exists, fetches a JSON object with Volley. ParseJson turns the response into an
 * S_librarygtst and stores its name in the Name field. ShowData then wraps the content in styled
 * HTML and loads it. MyWebViewClient catches link taps. Links on the library site open
 * Library_detail_Page, which gets the stored Name. Other links go to an external viewer. The
 * progress bar is shown while the request runs and hidden once it ends, whether it succeeded or
 * failed.
 */
package in.belvabex;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

import galdatro.S_librarygtst;

import util.AppController;
import util.Constant;
import util.TypefaceSpan;
import util.Typefaces;
import util.Utils;

public class LibraryActivity extends AppCompatActivity {

    /**
     * Displays the fetched content, and its client decides where each tapped link goes.
     */
    WebView postdetail;
    /**
     * Made visible when a request starts and hidden by both the success and the error listener.
     */
    ProgressBar pb;
    /**
     * Holds the most recent request object, which replaces any earlier one on each call.
     */
    StringRequest jsonObjReq;
    View view;
    /**
     * Set by ParseJson and passed with every detail-page link. It stays empty until a response
     * contains a non-null name, and it keeps its old value when a later response lacks one.
     */
    String Name="";


    /**
     * Sets up the action bar and WebView first, so the request callbacks can count on pb and
     * postdetail. The fetch starts only if a network connection exists. Without one, a toast is
     * shown and the page stays blank.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.libraryresource);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setActionBarTitle(this, "Library",getSupportActionBar());

        pb = (ProgressBar)findViewById(R.id.progressBar10);

        postdetail = (WebView)findViewById(R.id.textView22);

        postdetail.getSettings().setJavaScriptEnabled(true);

        postdetail.setWebViewClient(new MyWebViewClient());
        postdetail.getSettings().setBuiltInZoomControls(false);
        postdetail.setHorizontalScrollBarEnabled(true);
        postdetail.setHorizontalFadingEdgeEnabled(false);
        postdetail.setHorizontalScrollbarOverlay(false);
        postdetail.setVerticalScrollBarEnabled(true);
        postdetail.setBackgroundColor(Color.parseColor("#ffffff"));
        postdetail.getSettings().setDefaultFontSize(15);//size
        postdetail.getSettings().setJavaScriptEnabled(true);
        postdetail.getSettings().setAllowFileAccess(true);
        postdetail.getSettings().setAppCacheEnabled(true);
        postdetail.getSettings().setDomStorageEnabled(true);
        postdetail.getSettings().setPluginState(WebSettings.PluginState.ON);
        postdetail.getSettings().setAppCacheEnabled(false);
        // With caching off, every load fetches resources again instead of reusing stored copies.
        postdetail.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        try{

            if (Utils.haveNetworkConnection(LibraryActivity.this)) {

                makeJsonArrayRequest(Constant.LIBRARY);
            }
            else {

                Toast.makeText(LibraryActivity.this,
                        getResources().getString(R.string.InternetConnection), Toast.LENGTH_SHORT).show();
            }

        }
        catch (Exception e){
            e.printStackTrace();
        }
    }





    /**
     * Sends a GET for pageUrl and expects the body to be a JSON object, even though the response
     * type is String. Volley delivers the callbacks on the main thread. If the body is malformed,
     * ParseJson returns null and nothing is drawn, but the progress bar is still hidden.
     */
    public void makeJsonArrayRequest(String pageUrl) {


        try{
            pb.setVisibility(View.VISIBLE);

        }
        catch (Exception e){
            e.printStackTrace();
        }

        jsonObjReq = new StringRequest(Request.Method.GET,pageUrl,

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        S_librarygtst s_librarygtst;

                        if (response != null) {

                            try{

                                s_librarygtst = ParseJson(response.toString());

                                if(s_librarygtst != null){

                                    ShowData(s_librarygtst);

                                }
                            }
                            catch (Exception e){
                                e.printStackTrace();

                            }
                        }

                        // Runs after the parse attempt whatever its result, so the spinner never
                        // stays up after a reply.
                        try{
                            pb.setVisibility(View.GONE);

                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


                // A failed request only hides the spinner. No message is shown, and the WebView
                // keeps whatever it showed before.
                try{
                    pb.setVisibility(View.GONE);

                }
                catch (Exception e){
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
     * Reads an asset line by line and adds '\n' after each line, including the last, so the asset
     * "a\nb" comes back as "a\nb\n". Returns null if the asset cannot be opened or read.
     */
    public static String readTextFile(Context context, String filename) {

        try{
            InputStream inputStream = context.getAssets().open(filename);
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader reader = new BufferedReader(inputStreamReader);

            StringBuilder text = new StringBuilder();

            try {
                String line;
                while ((line = reader.readLine()) != null) {

                    text.append(line);
                    text.append('\n');
                }
            } catch (IOException e) {
                return null;
            } finally {
                reader.close();
            }
            return text.toString();
        }
        catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }



    /**
     * Builds the page around the raw content string, so any HTML tags in the content are rendered
     * rather than shown as text.
     */
    private void ShowData(final S_librarygtst page) {


            // WebView methods must be called on the UI thread, so the HTML is built and loaded
            // inside this runnable.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The second style block comes later, so its text-align: left overrides the
                    // earlier justify. The font-face from the first block still applies, and its
                    // asset URL points into the APK's fonts folder.
                    String summary =
                            "<html>\n\n" +
                                    "<style type=\"text/css\">"
                                    + "@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/verdana_regular.ttf\")}"
                                    + "body {font-family: MyFont;font-size: medium;text-align: justify;color: #827868; background-color: #F1F1F1;}"
                                    + "</style>"
                                    + "<style type=\"text/css\">"
                                    + "\n"
                                    + "\nbody {"
                                    + "\n"
                                    + "\n\nbackground-color: #F1F1F1;"
                                    + "\n\ntext-align: left;"
                                    + "\n\ncolor: #827868;"
                                    + "\n\nword-wrap: break-word;\n\n"
                                     + "}"
                                    + "\n\na {"
                                    + "\n\ncolor: #3f2a18;\n\n"
                                    + "}"
                                    + "\n\n</style>\n\n"
                            + "<body>\n\n"
                            + "<div style=\"padding:.5em;height:auto;width:auto;margin-right:2px;\">\n\n"
                            + page.getContent()

                             + "\n</div>\n\n"
                             + "</body>\n\n"
                             + "</html>";


                    String content = page.getContent();

                    // Using Constant.domain as the base URL resolves relative links in the content
                    // against that domain. Taps on those links then go through MyWebViewClient.
                    postdetail.loadDataWithBaseURL(Constant.domain, summary, "text/html", "UTF-8", null);


                }
            });


    }





    private String getHTMLData() {
        StringBuilder sb = new StringBuilder();
        sb.append("<html>");
        sb.append("<head>");
        sb.append("</head>");
        sb.append("<body>");
        sb.append("<div id ='main'> <a href ='https://m.facebook.com'> Go to Face book</a></div>");
        sb.append("</body>");
        sb.append("</html>");
        return sb.toString();
    }

    private String getHTMLData(String content) {
        String summary = "<html><head></head><body>" + content +
                "<div id ='main'> <a href ='https://m.facebook.com'> Go to Face book</a></div><h3>- <a href=\"http://library-site.example/library/sri-aurobindo\">Sample Author</a></h3></body></html>";
        return summary;
    }



    /**
     * Creates the bean only after the text parses as JSON, so null means the text was not a JSON
     * object. For example, {"content":"<p>x</p>","name":"A"} sets the content, leaves the category
     * unset and sets Name to "A".
     */
    public S_librarygtst ParseJson(String response) {


        S_librarygtst s_librarygtst = null;
        JSONObject json=null;
        try {
            json = new JSONObject(response);

            s_librarygtst = new S_librarygtst();


            // Each key is copied only if it is present and not JSON null, so a missing field never
            // overwrites with the text "null".
            if ((json.has("category")) && !json.isNull("category")) {

                s_librarygtst.setCategory(json.getString("category"));

            }

            if ((json.has("content")) && !json.isNull("content")) {

                s_librarygtst.setContent(json.getString("content"));

            }


            // The name is stored on the activity, not on the bean, because the link handler reads
            // it later when building the detail intent.
            if ((json.has("name")) && !json.isNull("name")) {
                Name=json.getString("name");

            }

            return s_librarygtst;
        }

        catch (Exception e){
            e.printStackTrace();
            return null;
        }

    }



    /**
     * Wraps the title in a white font tag and renders it with Html.fromHtml. The first branch runs
     * only when Typefaces returns the cached verdana font, and it adds a trailing space. Any
     * exception is caught, which leaves the previous title in place.
     */
    public void setActionBarTitle(Context mContext, String msg, ActionBar mActionBar) {

        try {

            if (Typefaces.get(mContext, "verdana_regular") != null) {

                // Set action bar title
                SpannableString s = new SpannableString(msg);
                s.setSpan(new TypefaceSpan(mContext, Typeface.createFromAsset(getAssets(), "fonts/verdana_regular.ttf").toString()), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mActionBar.setTitle(Html.fromHtml("<font color='#ffffff'>" + s + " </font>"));
            } else {
                mActionBar.setTitle(Html.fromHtml("<font color='#ffffff'>" + msg + "</font>"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }



    /**
     * The up arrow enabled in onCreate arrives as android.R.id.home and is handled like the back
     * key. Any other item returns false, so it is not marked as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

        }
        return false;
    }



    /**
     * Ends this activity after the default back handling.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
        LibraryActivity.this.finish();


    }



    /**
     * Every link tap returns true, so the WebView itself never navigates away from the loaded
     * content.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {

                // links outside the site have no second part and fall through to the browser
                String[]urlk = url.split("http://library-site.example/");
                String temp=Constant.domain+"/"+urlk[1];

                Intent in=new Intent(LibraryActivity.this,Library_detail_Page.class);
                in.putExtra("STRING",temp);
                in.putExtra("NAME",Name);
                startActivity(in);
                return true;

            } catch (Exception e) {
                // The catch block is the path for outside links. They open in an external viewer
                // when a network exists; otherwise a toast is shown.
                if (Utils.haveNetworkConnection(LibraryActivity.this)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                }
                else {

                    Toast.makeText(LibraryActivity.this,
                            getResources().getString(R.string.InternetConnection), Toast.LENGTH_SHORT).show();
                }
                e.printStackTrace();
                return true;
            }
        }

        /**
         * These three callbacks only call the base WebViewClient and add no behavior.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

        }
    }


}
