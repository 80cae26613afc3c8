/*
 * Shows the comment thread for one item in a WebView by building an HTML page that loads the
 * Disqus embed script. onCreate configures the WebView, reads the id and from values out of the
 * intent extras, and passes them to ShowDetail. ShowDetail escapes them with escapeJs before
 * writing them into the page's JavaScript variables. The action bar gets the title Comments and an
 * up button that closes the activity through onBackPressed.
 */
package in.belvabex;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import util.TypefaceSpan;
import util.Typefaces;

public class DiscussionActivity extends AppCompatActivity {

    ActionBar ab;
    TextView txtword;
    WebView discussionwebview;
    /**
     * Item id from the extras; ShowDetail writes it into the page as disqus_url.
     */
    String id;
    /**
     * heading holds the from extra and becomes both the thread identifier and the thread title in
     * the page.
     */
    String heading,title="Meaning";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.disussion);
        // Starts empty so a page can still be built if the extras are missing or hold no id.
        heading = "";
        ab = getSupportActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        discussionwebview = (WebView) findViewById(R.id.disussionwebview);
        // JavaScript must be on, because the embed script is added to the page by an inline
        // script.
        discussionwebview.getSettings().setJavaScriptEnabled(true);
        discussionwebview.getSettings().setBuiltInZoomControls(false);
        discussionwebview.setHorizontalScrollBarEnabled(true);
        discussionwebview.setHorizontalFadingEdgeEnabled(false);
        discussionwebview.setHorizontalScrollbarOverlay(false);
        discussionwebview.setVerticalScrollBarEnabled(true);
        discussionwebview.setBackgroundColor(Color.parseColor("#ffffff"));
        discussionwebview.getSettings().setDefaultFontSize(15);
        discussionwebview.getSettings().setJavaScriptEnabled(true);
        discussionwebview.getSettings().setAllowFileAccess(true);

        WebSettings webSettings = discussionwebview.getSettings();
        discussionwebview.setWebChromeClient(new WebChromeClient());
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // This later call switches the app cache back off; together with LOAD_NO_CACHE, the page's
        // resources are fetched from the network instead of the WebView cache.
        discussionwebview.getSettings().setAppCacheEnabled(false);
        discussionwebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        Bundle extras = getIntent().getExtras();
        try {
            // Missing extras make getString throw; the exception is caught, id stays null and
            // heading stays empty, and the page is still loaded with those values.
            if (extras.getString("id") != null) {
                id = extras.getString("id");
                heading = extras.getString("from");
                // The title is set only when an id was passed.
                setActionBarTitle(this, "Comments", getSupportActionBar());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // heading is passed as urlslug and id as url, matching the parameter order of ShowDetail.
        ShowDetail(heading,id);
    }

    // Makes a value safe to embed inside a single-quoted JavaScript string in the page
    private static String escapeJs(String value) {
        // null passes through, and string concatenation then writes the word null into the script,
        // giving disqus_url = 'null'.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so the backslashes added by the later replacements are not
        // doubled again; "it's" becomes it\'s, and each "<" becomes \x3c so a value holding
        // </script> cannot close the script block.
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("<", "\\x3c");
    }

    public void ShowDetail(final String urlslug,final String url){
        // WebView must be used on the UI thread; when called from onCreate, which already runs
        // there, the runnable runs at once.
        runOnUiThread(new Runnable() {
            public void run() {

                StringBuilder stringBuilder = new StringBuilder();
                // The first script sets the variables the embed script reads; the second adds
                // embed.js asynchronously to head, or to body when there is no head, using an
                // address built from the shortname.
                stringBuilder.append("<html>\n" +
                        "    <style type=\"text/css\">\n" +
                        "        body {\n" +
                        "            \n" +
                        "            background-color: #FFFFFF;\n" +
                        "            color: #FFFFFF;\n" +
                        "        }\n" +
                        "    </style>\n" +
                        "\t<head>\n" +
                        "\t\t<script type=\"text/javascript\">\n" +
                        "\t\t\tvar disqus_url = '"+escapeJs(url)+"';\n" +
                        "\t\t\tvar disqus_shortname = 'belvabex';\n" +
                        "\t\t\tvar disqus_identifier = '"+escapeJs(urlslug)+"';\n" +
                        "\t\t\tvar disqus_title = '" + escapeJs(urlslug) + "';\n" +
                        "\t\t\tvar disqus_public_key = \"YOUR_DISQUS_PUBLIC_KEY\";\n" +
                        "\t\t</script>\n" +
                        "\t</head>\n" +
                        "\t<body>\n" +
                        "\t\t<div style=\"padding: 1em; background-color: #FFFFFF; height: auto; width: auto\">\n" +
                        "\t\t<div id=\"disqus_thread\"></div>\n" +
                        "\t\t</div>\n" +
                        "\t\t<script type=\"text/javascript\">\n" +
                        "\t\t\t/* * * CONFIGURATION VARIABLES: EDIT BEFORE PASTING INTO YOUR WEBPAGE * * */\n" +
                        "\n" +
                        "\t\t\t/* * * DON'T EDIT BELOW THIS LINE * * */\n" +
                        "\t\t\t(function() {\n" +
                        "\t\t\t\tvar dsq = document.createElement('script');\n" +
                        "\t\t\t\tdsq.type = 'text/javascript';\n" +
                        "\t\t\t\tdsq.async = true;\n" +
                        "\t\t\t\tdsq.src = 'https://' + disqus_shortname + '.disqus.com/embed.js';\n" +
                        "\t\t\t\t(document.getElementsByTagName('head')[0] || document.getElementsByTagName('body')[0]).appendChild(dsq);\n" +
                        "\t\t\t})();\n" +
                        "\t\t</script>\n" +
                        "\t\t<noscript>\n" +
                        "\t\t <a href=\"http://disqus.com/?ref_noscript\"></a>\n" +
                        "\t\t</noscript>\n" +
                        "\t</body>\n" +
                        "</html>\n" +
                        "");

                // With a null base URL the page has no real origin of its own, so the embed script
                // is loaded through its absolute https address.
                discussionwebview.loadDataWithBaseURL (null,stringBuilder.toString(), "text/html", "UTF-8", null);

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Every item looked up here is hidden, so in this screen the action bar offers only the up
        // button.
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
        menu.findItem(R.id.actopndiscuss).setVisible(false);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The up arrow behaves like the back key.
            case android.R.id.home:

                try {
                    onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
        }

        // false lets any other item fall through to default handling.
        return false;
    }

    /**
     * Sets the action bar title as white HTML text, trying the bundled Verdana typeface first.
     */
    public void setActionBarTitle(Context c, String title, ActionBar bar){
        String actionBarTitle = title;
        try {
            // The typeface branch is taken only when Typefaces can load the font; otherwise the
            // plain title is used.
            if (Typefaces.get(c, "verdana_regular") != null) {
                SpannableString spannableTitle = new SpannableString(actionBarTitle);
                spannableTitle.setSpan(new TypefaceSpan(c, Typeface.createFromAsset(getAssets(), "fonts/verdana_regular.ttf").toString()), 0, spannableTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Both branches wrap the title in a white font tag; this branch also adds a
                // trailing space.
                bar.setTitle(Html.fromHtml("<font color='#ffffff'>" + spannableTitle + " </font>"));

            } else {
                bar.setTitle(Html.fromHtml("<font color='#ffffff'>"+actionBarTitle+"</font>"));
            }
        } catch (Exception e) {
            // On an exception the bar keeps whatever title it had before.
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reached both from the back key and from the up button.
        finish();
    }
}
