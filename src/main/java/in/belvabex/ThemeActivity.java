/*
 * Screen that downloads a theme page as JSON with Volley from Constant.THEME and shows its HTML
 * content in a WebView. The response goes through ParseJson, which copies category and content
 * into an S_librarygtst and stores name in the Name field; ShowData then wraps the content in a
 * styled HTML page. Taps on links are handled by MyWebViewClient, which sends site-relative links
 * to Presentation_Page_Detail together with Name and hands other links to an external viewer. A
 * progress bar is shown for the duration of the request and hidden on both success and error.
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

public class ThemeActivity extends AppCompatActivity {

    WebView postdetail;
    /**
     * Intercepts every link the WebView tries to follow so in-site pages open in a new screen
     * instead of inside this one.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                // Splitting on the site prefix puts the path after it in url_parts[1]; for example
                // a link ending in library/x becomes Constant.domain + "/library/x". A URL without
                // the prefix yields a one-element array, so url_parts[1] throws and control moves
                // to the catch.
                String[] url_parts = url.split("http://belvabex.example/");
                String finalurl = Constant.domain + "/" + url_parts[1];
                Intent i = new Intent(ThemeActivity.this, Presentation_Page_Detail.class);
                i.putExtra("STRING", finalurl);
                i.putExtra("NAME", Name);
                startActivity(i);
                return true;
            } catch (Exception e) {
                // Links that are not on the site open through an ACTION_VIEW intent when a
                // connection exists; without one only a toast is shown.
                if (Utils.haveNetworkConnection(ThemeActivity.this)) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                } else {

                    Toast.makeText(ThemeActivity.this, getResources().getString(R.string.InternetConnection), Toast.LENGTH_SHORT).show();
                }
                e.printStackTrace();
            }
            // Reached only after the catch; returning true keeps the WebView on its page.
            return true;
        }

        @Override public void onPageStarted(WebView view, String url,
                                            Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }


    StringRequest jsonObjReq;
    /**
     * Reads an asset file as text line by line, appending a newline after every line including the
     * last, so an empty asset gives an empty string. Returns null if the asset cannot be opened or
     * a read fails.
     */
    public static String readTextFile(Context context, String fileName) {

        try {
            InputStream inputStream = context.getAssets().open(fileName);
            InputStreamReader inputReader = new InputStreamReader(inputStream);

            BufferedReader bufferedReader = new BufferedReader(inputReader);
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            try {
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line);
                    stringBuilder.append('\n');
                }
            } catch (IOException e) {
                return null;
            } finally {
                bufferedReader.close();
            }

            return stringBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    ProgressBar pb;
    /**
     * Set by ParseJson from the response's name field and passed as the NAME extra when a link is
     * opened; stays empty when the response has no name.
     */
    String Name = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.libraryresource);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setActionBarTitle(ThemeActivity.this, "Themes", getSupportActionBar());
        pb = (ProgressBar) findViewById(R.id.progressBar10);
        postdetail = (WebView) findViewById(R.id.textView22);
        // JavaScript must be on for script inside the loaded content to run; DOM storage is
        // enabled for the same reason.
        postdetail.getSettings().setJavaScriptEnabled(true);
        postdetail.setWebViewClient(new MyWebViewClient());
        postdetail.getSettings().setBuiltInZoomControls(false);
        postdetail.setHorizontalScrollBarEnabled(true);
        postdetail.setHorizontalFadingEdgeEnabled(false);
        postdetail.setHorizontalScrollbarOverlay(false);
        postdetail.setVerticalScrollBarEnabled(true);
        postdetail.setBackgroundColor(Color.parseColor("#ffffff"));
        postdetail.getSettings().setDefaultFontSize(15);
        postdetail.getSettings().setJavaScriptEnabled(true);
        postdetail.getSettings().setAllowFileAccess(true);
        postdetail.getSettings().setAppCacheEnabled(true);
        postdetail.getSettings().setDomStorageEnabled(true);
        postdetail.getSettings().setPluginState(WebSettings.PluginState.ON);
        postdetail.getSettings().setAppCacheEnabled(false);
        // LOAD_NO_CACHE makes every load fetch from the network rather than reuse cached copies.
        postdetail.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        try {
            // Without a connection no request is made and only a toast appears, so the WebView
            // stays blank.
            if (Utils.haveNetworkConnection(ThemeActivity.this)) {
                makeJsonArrayRequest(Constant.THEME);
            } else {

                Toast.makeText(ThemeActivity.this, getResources().getString(R.string.InternetConnection), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Builds and queues a GET StringRequest to the given URL through AppController's shared queue.
     * Volley delivers both callbacks on the main thread, so the views can be touched directly
     * there.
     */
    public void makeJsonArrayRequest(String pageUrl) {
        try {
            pb.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        jsonObjReq = new StringRequest(Request.Method.GET,
                pageUrl, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // A parse failure or a null result leaves the WebView untouched, but the progress
                // bar is still hidden below.
                if (response != null) {

                    try {

                        S_librarygtst page = ParseJson(response.toString());
                        if (page != null) {
                            ShowData(page);

                        }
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

        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    /**
     * Wraps the content in a full HTML page and loads it. The second style block comes later, so
     * its text-align left overrides the justify set in the first block.
     */
    private void ShowData(S_librarygtst page) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If getContent returns null, string concatenation inserts the text null into the
                // page.
                String summary = "<html>\n" +
                        "\n" +
                        "<style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/verdana_regular.ttf\")}body {font-family: MyFont;font-size: medium;text-align: justify;color: #827868; background-color: #F1F1F1;}</style><style type=\"text/css\">\n" +
                        "\n" +
                        "body {\n" +
                        "\n" +
                        "\n" +
                        "background-color: #F1F1F1;\n" +
                        "\n" +
                        "text-align: left;\n" +
                        "\n" +
                        "color: #827868;\n" +
                        "\n" +
                        "word-wrap: break-word;\n" +
                        "\n" +
                        "}\n" +
                        "\n" +
                        "a {\n" +
                        "\n" +
                        "color: #3f2a18;\n" +
                        "\n" +
                        "}\n" +
                        "\n" +
                        "</style>\n" +
                        "\n" +
                        "<body>\n" +
                        "\n" +
                        "<div style=\"padding:.5em;height:auto;width:auto;margin-right:2px;\">\n" +
                        "\n" +
                        "" + page.getContent() + "\n" +
                        "</div>\n" +
                        "\n" +
                        "</body>\n" +
                        "\n" +
                        "</html>";
                page.getContent();
                // Using Constant.domain as the base URL resolves relative links in the content
                // against the site, so they reach shouldOverrideUrlLoading with the full site
                // prefix.
                postdetail.loadDataWithBaseURL(Constant.domain,summary, "text/html", "UTF-8", null);
            }
        });


    }

    private String getHTMLData() {
        final StringBuilder Data = new StringBuilder();
        Data.append("<html>");
        Data.append("<head></head>");
        Data.append("<body>");
        Data.append("<div id ='main'> <a href ='https://m.facebook.com'> Go to Face book</a></div>");

        Data.append("</body>");
        Data.append("</html>");
        return Data.toString();
    }

    private String getHTMLData(String s) {
        String mStr =
                "<html><head></head><body>" + s + "<div id ='main'> <a href ='https://m.facebook.com'> Go to Face book</a></div><h3>- <a href=\"http://belvabex.example/library/sri-aurobindo\">Jane Doe</a></h3></body></html>";
        return mStr;
    }

    /**
     * Each key is copied only when present and not JSON null, so missing fields stay unset; for
     * example an object with only a content key sets content and leaves Name unchanged. Malformed
     * JSON is caught and gives null, which the caller treats as nothing to show.
     */
    public S_librarygtst ParseJson(String json) {
        try {
            JSONObject jobject = new JSONObject(json);
            S_librarygtst page = new S_librarygtst();

            if (jobject.has("category") && !jobject.isNull("category")) {

                page.setCategory(jobject.getString("category"));
            }
            if (jobject.has("content") && !jobject.isNull("content")) {
                page.setContent(jobject.getString("content"));
            }
            if (jobject.has("name") && !jobject.isNull("name")) {
                // Writes the activity field rather than the returned object, so the link handler
                // sees the name from the most recent response.
                Name = jobject.getString("name");
            }

            return page;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Sets a white title through Html.fromHtml, taking the first branch only when the Verdana
     * typeface can be loaded. Any exception is caught and printed, leaving the previous title in
     * place.
     */
    public void setActionBarTitle(Context context, String text, ActionBar action) {
        try {
            if (Typefaces.get(context, "verdana_regular") != null) {
                SpannableString s = new SpannableString(text);
                s.setSpan(new TypefaceSpan(context, Typeface.createFromAsset(getAssets(), "fonts/verdana_regular.ttf").toString()), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                action.setTitle(Html.fromHtml("<font color='#ffffff'>" + s + " </font>"));
            } else {
                action.setTitle(Html.fromHtml("<font color='#ffffff'>" + text + "</font>"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
