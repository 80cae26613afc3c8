/*
 * Fetches one page of audio content as JSON from Constant.AUDIO and shows its HTML content in a
 * WebView wrapped in a styled page. onCreate configures the WebView and, when online, starts the
 * request; the response listener parses category, content and name, and ShowData wraps the content
 * in markup with a bundled font and loads it with Constant.domain as the base URL. Link taps go
 * through MyWebViewClient, which sends site links to Presentation_Page_Detail with the stored name
 * and hands any other link to a view intent. The progress bar shows while the request is in
 * flight.
 */
package in.belvabex;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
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

public class AudioActivity extends AppCompatActivity {
    WebView postdetail;
    ProgressBar pb;
    StringRequest jsonObjReq;
    /**
     * Set from the response's name and passed to the detail page when a link is followed; stays
     * empty until a response carrying name arrives.
     */
    String Name="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.libraryresource);
        // Set action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setActionBarTitle( this, "Audio", getSupportActionBar());
        pb=(ProgressBar)findViewById(R.id.progressBar10);
        //postdetail
        postdetail = (WebView)findViewById(R.id.textView22);
        // JavaScript is enabled so scripts inside the loaded content run.
        postdetail.getSettings().setJavaScriptEnabled(true);
        postdetail.setWebViewClient(new MyWebViewClient());
        postdetail.getSettings().setBuiltInZoomControls(false);
        postdetail.setHorizontalScrollBarEnabled(true);
        postdetail.setHorizontalFadingEdgeEnabled(false);
        postdetail.setHorizontalScrollbarOverlay(false);
        postdetail.setVerticalScrollBarEnabled(true);
        postdetail.setBackgroundColor(Color.parseColor("#ffffff"));
        postdetail.getSettings().setDefaultFontSize(15);
        // These settings apply in order, so later calls win: the app cache ends up disabled and
        // pages are never served from cache.
        WebSettings settings = postdetail.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        //Webview Cache
        settings.setAppCacheEnabled(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        try {
            if (Utils.haveNetworkConnection(this)){
                // The request is started only when the network check passes; otherwise only a
                // toast appears.
                makeJsonArrayRequest(Constant.AUDIO);
            }
            else
                Toast.makeText(this, getResources().getString(R.string.InternetConnection), Toast.LENGTH_SHORT).show();}
        catch(Exception e){e.printStackTrace();}
    }
    /**
     * Queues one request through the shared Volley queue with its default retry policy; the page
     * is drawn only when ParseJson returns a non-null object.
     */
    public void makeJsonArrayRequest(String pageUrl){
        try {
            pb.setVisibility(View.VISIBLE);
        }catch (Exception e){e.printStackTrace();}
        jsonObjReq = new StringRequest(Request.Method.GET, pageUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        S_librarygtst page=null;
                        if (response != null) {
                            try {
                                // ParseJson returns null only when the body is not a JSON object.
                                page = ParseJson(response.toString());
                                if(page!=null)
                                    ShowData(page);
                            }catch(Exception e){e.printStackTrace();}
                        }
                        try {
                            pb.setVisibility(View.GONE);
                        }catch (Exception e){e.printStackTrace();}
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    pb.setVisibility(View.GONE);
                }catch (Exception e){e.printStackTrace();}
            }
        }) {
            //This is for Headers If You Needed
        };
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }




    /**
     * Reads an asset into one string, adding a newline after every line, the last one included;
     * returns null when the file can't be opened or a read fails.
     */
    public static String readTextFile(Context ctx, String filename){
        try {
            InputStream is = ctx.getAssets().open(filename);
            InputStreamReader inputStreamReader = new InputStreamReader(is);
            BufferedReader reader = new BufferedReader(inputStreamReader);
            StringBuilder sb = new StringBuilder();
            String line;
            try{
                while ((line = reader.readLine()) != null) {
                    sb.append(line).append('\n');
                }
            }catch(IOException e){return null;}
            return sb.toString();
        }catch(Exception e){e.printStackTrace();}
        return null;
    }

    /**
     * Builds a full HTML page around the content; the second style block follows the first, so for
     * body it overrides the text alignment to left and adds word wrapping, while the font-face and
     * font size from the first block still apply.
     */
    private void ShowData(final S_librarygtst page) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String html="<html>\n"+
                            "\n<style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/verdana_regular.ttf\")}body {font-family: MyFont;font-size: medium;text-align: justify;color: #827868; background-color: #F1F1F1;}</style>" +
                            "<style type=\"text/css\">\n"+"\nbody {\n"+"\n\n" +
                            "background-color: #F1F1F1;\n\n" +
                            "text-align: left;\n\n" +
                            "color: #827868;\n\n" +
                            "word-wrap: break-word;\n\n"+"}\n\n" +
                            "a {\n\n" +
                            "color: #3f2a18;\n\n" +
                            "}\n\n"+
                            "</style>\n"+"\n<body>\n\n" +

                            "<div style=\"padding:.5em;height:auto;width:auto;margin-right:2px;\">\n\n"+
                            page.getContent()+
                            "\n</div>\n\n" +
                            "</body>\n\n"+
                            "</html>";

                    page.getContent();
                    // With Constant.domain as the base URL, relative links and images in the
                    // content resolve against the site; the content is inserted as raw HTML
                    // without escaping.
                    postdetail.loadDataWithBaseURL(Constant.domain, html, "text/html", "UTF-8", null);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

    }

    private String getHTMLData() {
        StringBuilder sb = new StringBuilder();

        sb.append("<html>").append("<head>").append("</head>")
                .append("<body>")
                .append("<div id ='main'> <a href ='https://m.facebook.com'> Go to Face book</a></div>")
                .append("</body>")
                .append("</html>");

        return sb.toString();
    }
    private String getHTMLData(String htmlstr) {
        String content="<html><head></head><body>"+htmlstr +
                "<div id ='main'> <a href ='https://m.facebook.com'> Go to Face book</a></div>"+
                "<h3>- <a href=\"http://reading-room.example/library/sri-aurobindo\">Alex Doe</a></h3>"+
                "</body></html>";
        return content;
    }
    /**
     * Fills a page object from category and content and stores name in the activity field; absent
     * or null keys are simply left unset, so only a body that isn't valid JSON yields null.
     */
    public S_librarygtst ParseJson(String json) {
        try {
            JSONObject jobj = new JSONObject(json.toString());
            S_librarygtst page = new S_librarygtst();

            if (jobj.has("category") && !jobj.isNull("category"))
                page.setCategory(jobj.getString("category"));

            if (jobj.has("content") && !jobj.isNull("content"))
                page.setContent(jobj.getString("content"));

            if (jobj.has("name") && !jobj.isNull("name"))
                Name=jobj.getString("name");

            return page;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id){
            // The up arrow acts as the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return false;
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    public void setActionBarTitle(Context con, String string, ActionBar actionBar) {
        try {
            if( (Typefaces.get(con, "verdana_regular")) !=null) {
                SpannableString s = new SpannableString(Html.fromHtml("<font color='#ffffff'>" + string + " </font>"));
                s.setSpan(new TypefaceSpan(con, "verdana_regular"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                actionBar.setTitle(s);
            }
            else
                actionBar.setTitle(Html.fromHtml("<font color='#ffffff'>" + string + "</font>"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Decides per tapped link whether the app handles it or another app does.
     */
    private class MyWebViewClient extends WebViewClient {

        // Site links open in the in-app page viewer; anything else goes to an external browser
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Splitting on the site prefix leaves the path after it as element 1, which is
            // appended to Constant.domain after a slash; a link without the prefix gives a
            // one-element array, so outer_array[1] throws and control passes to the catch.
            try {
                String[] outer_array = url.split("http://reading-room.example/");
                String URL = Constant.domain + "/" + outer_array[1];
                Intent pageIntent = new Intent(AudioActivity.this, Presentation_Page_Detail.class);
                pageIntent.putExtra("STRING", URL);
                pageIntent.putExtra("NAME", Name);
                startActivity(pageIntent);
                return true;
                } catch (Exception e) {
                // Outside links need a connection; without one the tap only shows a toast.
                if (Utils.haveNetworkConnection(AudioActivity.this)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } else
                    Toast.makeText(AudioActivity.this, getResources().getString(R.string.InternetConnection), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
                }
            // Reached only after the catch; the WebView stays on its page.
            return true;
        }

        /**
         * These three callbacks only pass through to WebViewClient and add no behavior of their
         * own.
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
