/*
 * Displays the meaning of one word that arrives as the "id" intent extra, from up to three
 * sources. The first is a local Realm table bucketed by letter: its JSON text is parsed in an
 * AsyncTask, and the matching entry is shown as plain text. The second is a remote JSON endpoint,
 * fetched through Volley only when a network connection exists; its entries are joined into an
 * HTML page shown in the WebView. The third is a row of buttons that open the word on external
 * dictionary sites in a browser. The id field and the progress bar are shared by the parser, the
 * network callbacks, the background task and the buttons.
 */
package in.belvabex;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import io.realm.Realm;
import io.realm.RealmResults;

import java.net.URLEncoder;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import galdatro.ChemberGtSt;
import galdatro.DictionaryGtSt;

import util.AppController;
import util.Constant;
import util.TypefaceSpan;
import util.Typefaces;
import util.Utils;

public class Meaning extends AppCompatActivity {


    ActionBar ab;
    StringRequest jsonObjReq;
    /**
     * Remote entries are rendered here as a full HTML document, while meaningwebview, a TextView
     * despite its name, receives the local meaning as text.
     */
    WebView postdetail;
    TextView txtword, meaningwebview;
    /**
     * The word being shown. ParseWord matches entries against it, each button's URL appends it,
     * and onCreate builds the request URL from it.
     */
    String id;
    String title = "Meaning";
    /**
     * Holds the "from" extra, and this value, not id, picks the local Realm bucket in
     * ShowLocalDicMeaning.
     */
    String heading = "Meaning";
    ListView chemberlist;
    Button btnwiki, btnmerriam, btnoxford, btndictionary, btnchembers, btntwentycentchember;
    /**
     * Shared by the local task and the network request: each shows it when it starts and hides it
     * when it ends. The one finishing first hides it, even if the other is still running.
     */
    ProgressBar pb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.wordmeaning);
        ab = getSupportActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        pb = (ProgressBar) findViewById(R.id.progressBar);

        txtword = (TextView) findViewById(R.id.txtword);
        meaningwebview = (TextView) findViewById(R.id.meaningwebview);

        btnwiki = (Button) findViewById(R.id.btnwiki);
        btnmerriam = (Button) findViewById(R.id.btnmerriam);
        btnoxford = (Button) findViewById(R.id.btnoxford);
        btndictionary = (Button) findViewById(R.id.btndictionary);
        btnchembers = (Button) findViewById(R.id.btnchambers);
        btntwentycentchember = (Button) findViewById(R.id.btnchembertwentyfirst);
        postdetail = (WebView) findViewById(R.id.webviewwordmeaning);

        // The WebView gets JavaScript, DOM storage and file access, and scrollbars are drawn
        // outside the content with no fading edge, so long entries scroll visibly.
        WebSettings webSettings = postdetail.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        postdetail.setHorizontalScrollBarEnabled(true); //Set true to render horizontal scrollbar
        postdetail.setHorizontalFadingEdgeEnabled(false);//set false to avoid a fading edge
        postdetail.setHorizontalScrollbarOverlay(false);
        postdetail.setVerticalScrollBarEnabled(true); //Set true to render vertical scrollbar
        postdetail.setBackgroundColor(Color.parseColor("#ffffff"));
        postdetail.getSettings().setDefaultFontSize(14);
        postdetail.getSettings().setJavaScriptEnabled(true);
        postdetail.getSettings().setAllowFileAccess(true);
        postdetail.setWebChromeClient(new WebChromeClient());
        postdetail.getSettings().setAppCacheEnabled(true);
        postdetail.getSettings().setDomStorageEnabled(true);
        postdetail.getSettings().setPluginState(WebSettings.PluginState.ON);
        // Caching is switched back off after being enabled above. Together with LOAD_NO_CACHE, the
        // page is not served from cache.
        postdetail.getSettings().setAppCacheEnabled(false);
        postdetail.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        try {

            // If the asset font cannot be loaded, the TextView keeps its default typeface, and any
            // exception from the lookup is only logged.
            if (Typefaces.get(this, "verdana_regular") != null) {
                meaningwebview.setTypeface(Typefaces.get(this, "verdana_regular"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // If the activity starts without extras, b is null and the call below throws. The outer
        // catch absorbs it, id stays null, and no meaning is loaded.
        Bundle b = getIntent().getExtras();

        try {
            if (b.getString("id") != null) {
                id = b.getString("id");

                // The "from" extra may be absent, in which case heading becomes null and
                // ShowLocalDicMeaning fails inside its own catch.
                heading = b.getString("from");

                setActionBarTitle(Meaning.this, "Meaning", ab);

                // The word and a fixed italic bold tagline are rendered through Html.fromHtml,
                // separated by line breaks.
                txtword.setText(Html.fromHtml(id + "<br></br>" + "<br><b><i> Lexicon of an Infinite Mind </i></b></br>"));
                try
                {
                    // The inner try lets a failed local lookup leave the rest of onCreate running,
                    // so the buttons and the network request are still set up.
                    ShowLocalDicMeaning(heading);
                }catch (Exception e )
                {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // All six buttons follow one pattern. Each checks connectivity on every click, opens the
        // site URL with the word appended, or shows the no-connection toast. The word is appended
        // unencoded, so "run" opens ".../wiki/run".
        btnwiki.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (Utils.haveNetworkConnection(Meaning.this)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://en.wiktionary.org/wiki/" + id));
                        startActivity(intent);
                    } else {
                        Toast.makeText(Meaning.this, getResources().getString(R.string.InternetConnection), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        btnmerriam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (Utils.haveNetworkConnection(Meaning.this)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.merriam-webster.com/dictionary/" + id));
                        startActivity(intent);
                    } else {
                        Toast.makeText(Meaning.this, getResources().getString(R.string.InternetConnection), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btnoxford.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (Utils.haveNetworkConnection(Meaning.this)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://en.oxforddictionaries.com/definition/" + id));
                        startActivity(intent);
                    } else {
                        Toast.makeText(Meaning.this, getResources().getString(R.string.InternetConnection), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btndictionary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (Utils.haveNetworkConnection(Meaning.this)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.dictionary.com/browse/" + id));
                        startActivity(intent);
                    } else {
                        Toast.makeText(Meaning.this, getResources().getString(R.string.InternetConnection), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btntwentycentchember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (Utils.haveNetworkConnection(Meaning.this)) {
                        // This button and the next hit the same search URL, differing only in the
                        // title parameter, "thes" here and "21st" below.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://chambers.co.uk/search/?query=" + id + "&title=thes"));
                        startActivity(intent);
                    } else {
                        Toast.makeText(Meaning.this, getResources().getString(R.string.InternetConnection), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btnchembers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (Utils.haveNetworkConnection(Meaning.this)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://chambers.co.uk/search/?query=" + id + "&title=21st"));
                        startActivity(intent);
                    } else {
                        Toast.makeText(Meaning.this, getResources().getString(R.string.InternetConnection), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The request is made only when online. Offline, the WebView is hidden so no blank white
        // area is shown, and only the local meaning remains.
        if (Utils.haveNetworkConnection(this)) {
            try {
                // The word is URL-encoded before being appended, so "ice cream" becomes
                // "ice+cream". A null id makes encode throw, and the catch skips the request.
                makeJsonArrayRequest(Constant.CHEMBER + URLEncoder.encode(id, "UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            postdetail.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the Realm row whose "alpha" equals the upper-cased first letter of word. For
     * example, "belvabex" gives "S". The row's relation text is parsed off the UI thread. An empty
     * word throws from charAt(0), and the catch swallows it.
     */
    public void ShowLocalDicMeaning(String word)
    {
        try
        {
            // Builds the bucket key from the first character, upper-cased, so "apple" yields "A".
            // An empty word throws StringIndexOutOfBoundsException.
            String letter=""+ Character.toUpperCase(word.charAt(0));


            // The Realm opened here is closed once the row's relation text has been read.
            Realm realm = Realm.getDefaultInstance();
            RealmResults<DictionaryGtSt> buckets = realm.where(DictionaryGtSt.class).
                    equalTo("alpha",letter).findAll();

            // Only the first matching row is used; further rows with the same key are ignored.
            if(buckets!=null && !buckets.isEmpty())
            {

                // The row's relation text is expected to be a JSON array of {word, mean} objects.
                // It is copied to a String here, before the realm is closed.
                BackgroudnThreadDictionary backgroudnThread = new BackgroudnThreadDictionary(buckets.get(0).getRelation().toString());
                backgroudnThread.execute("");
            }
            realm.close();

        }catch (Exception e )
        {
            e.printStackTrace();
        }
    }
    /**
     * Runs on the task's background thread. It scans the JSON array in order and returns "mean" of
     * the first object whose "word" equals id exactly, case-sensitively. For example,
     * [{"word":"cat","mean":"feline"}] with id "cat" gives "feline".
     */
    public String ParseWord(String responce)
    {
        try
        {
            String description="";
            JSONArray jsonArray = new JSONArray(responce);

            for (int i = 0; i < jsonArray.length(); i++)
            {
                JSONObject object= jsonArray.getJSONObject(i);

                if (object!=null)
                {

                    // Objects with a missing or JSON-null "word" are skipped rather than failing
                    // the scan.
                    if (object.has("word") && !object.isNull("word"))
                    {
                        String word=object.getString("word");

                        if(word.equals(id))
                        {
                         return String.valueOf(object.getString("mean"))  ;
                        }

                    }




                }
            }

            // An empty string means no match, and the caller then shows nothing.
            return  description;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Null is returned only when the text is not a valid JSON array or a matching entry lacks
        // "mean". The caller treats it like no match.
        return null;

    }

    /**
     * Wraps the already HTML-encoded entries in a page whose CSS loads the bundled font from the
     * asset folder. Line breaks are turned into <br />, and it is posted to the UI thread because
     * WebView must be touched there.
     */
    private void ShowDataOffline(final String list) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                String mimeType = "text/html";
                String encoding = "UTF-8";
                String FontName = "verdana_regular.ttf";
                String  text = "<html><head>"
                        + "<style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/" + FontName + "\")}"
                        + "body {font-family: MyFont;font-size: medium;text-align: justify;color: #3F2A18; background-color: #FFFFFF;}"
                        + "</style>"
                        + "<style type='text/css'>"
                        + "img { max-width: 100%; width: auto; height: auto; }"
                        + "</style>"
                        + "</head>"


                        + "<body>"

                        + "<br><b><i> Chamber's twentieth century dictionary <br> </br></i></b></br>"
                        + "" + list.replaceAll("(\r\n|\n|\u2028\u2028)", "<br />") + "</body></html>";

                postdetail.loadDataWithBaseURL(null, text, mimeType, encoding, null);

            }
        });


    }
    /**
     * Shows the local meaning, converting line breaks to <br /> first, so "a\nb" becomes "a<br
     * />b".
     */
    public void ShowDetail(String list) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String text = list.replaceAll("(\r\n|\n|\u2028\u2028)", "<br />");
                // The ""+ turns the Spanned into a String, so tags are removed and entities
                // decoded, but bold or italic styling is not kept on the TextView.
                meaningwebview.setText(""+Html.fromHtml(text));


            }
        });


    }

    /**
     * Volley delivers both callbacks on the main thread, so they can touch views directly. The
     * progress bar shown here is hidden in whichever callback runs.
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


                // A response that parses to null or to an empty string leaves the WebView
                // untouched, though the bar is still hidden below.
                if (response != null) {
                    try {
                        String status = ParseJson(response.toString());

                        if (status != null && !status.equals("")) {
                            ShowDataOffline(status);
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

                // Any network, timeout or HTTP error gives the same toast. There is no retry, per
                // the policy set below.
                Toast.makeText(Meaning.this, "Meaning not found,try with other Dictionaries", Toast.LENGTH_LONG).show();

            }
        }) {


        };
        // Waits up to 30000 ms with zero retries, so a slow server fails once instead of being
        // retried with backoff.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq);


    }
    /**
     * Concatenates every non-null "meanChambers" value, HTML-escaped and followed by "<br> </br>".
     * For example, [{"meanChambers":"a<b"}] gives "a&lt;b<br> </br>". Escaping keeps remote text
     * from being read as markup by the WebView.
     */
    public String ParseJson(String response) {
        try {

            JSONArray jsonArray = new JSONArray(response);
            StringBuffer description = new StringBuffer();
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject object = jsonArray.getJSONObject(i);

                if (object != null) {
                    ChemberGtSt ChemberGtSt = new ChemberGtSt();


                    if (object.has("meanChambers") && !object.isNull("meanChambers")) {
                        ChemberGtSt.setMeaning(object.getString("meanChambers"));
                        description.append(TextUtils.htmlEncode(object.getString("meanChambers")) + "<br> </br>");
                    }
                }
            }

            // Returns an empty string when no object has the field, and null when the text is not
            // a JSON array.
            return description.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * The new thread only posts work to the UI thread. The adapter is attached and the list
     * resized there, and only for a non-empty list.
     */
    public void ShowView(final List<ChemberGtSt> list) {
        new Thread() {
            public void run() {
                try {
                    runOnUiThread(new Runnable() {
                        public void run() {

                            try {

                                if (list != null && !list.isEmpty()) {
                                    PostAdapter adapter = new PostAdapter(Meaning.this, list);
                                    chemberlist.setAdapter(adapter);
                                    getListViewSizeverses(chemberlist);

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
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
     * Sizes the list so it shows every row without scrolling, as needed when it sits inside
     * another scrolling view. Each row is built through the adapter and measured, then heights are
     * summed with padding, 2 extra pixels per row and the dividers.
     */
    public void getListViewSizeverses(ListView myListView) {
        ListAdapter myListAdapter = myListView.getAdapter();
        if (myListAdapter == null) {
            return;
        }
        // measure every item to get the total height
        int totalHeight = myListView.getPaddingTop() + myListView.getPaddingBottom();
        for (int size = 0; size < myListAdapter.getCount(); size++) {
            View listItem = myListAdapter.getView(size, null, myListView);
            if (listItem instanceof ViewGroup) {
                listItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // measure(0, 0) passes UNSPECIFIED for both dimensions, so each row reports its
            // natural size rather than one constrained to the list's width.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight() + 2;
        }
        // apply the total height to the list view
        ViewGroup.LayoutParams params = myListView.getLayoutParams();
        // With zero padding, three rows of 50 px and a 1 px divider: 3 × (50 + 2) = 156, plus 1 ×
        // 2 = 158. Callers in ShowView pass only non-empty lists, so the count minus one is never
        // negative there.
        params.height = totalHeight + (myListView.getDividerHeight() * (myListAdapter.getCount() - 1));
        myListView.setLayoutParams(params);
    }

    /**
     * Inflates the shared main menu and hides each of the items listed, so only the Up arrow from
     * the action bar stays usable. Returning true displays the menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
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
        menu.findItem(R.id.actopndiscuss).setVisible(false);
        menu.findItem(R.id.action_donload_imageaudio).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Only the Up/Home button is handled: it behaves like Back. Any other id returns false so
        // the framework keeps processing it.
        switch (id) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                try {

                    onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                }


                return true;

        }
        return false;
    }

    /**
     * Sets a white action-bar title through Html.fromHtml. When the font asset loads, a span is
     * attached first, and the markup gets a trailing space before the closing tag.
     */
    public void setActionBarTitle(Context context, String title, ActionBar actionBar) {
        try {


            if (Typefaces.get(context, "verdana_regular") != null) {
                SpannableString s = new SpannableString(title);
                s.setSpan(new TypefaceSpan(context, Typeface.createFromAsset(getAssets(), "fonts/verdana_regular.ttf").toString()), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Update the action bar title with the TypefaceSpan instance
                actionBar.setTitle(Html.fromHtml("<font color='#ffffff'>" + s + " </font>"));
            } else {
                actionBar.setTitle(Html.fromHtml("<font color='#ffffff'>" + title + "</font>"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Feeds ChemberGtSt entries to a list: each row shows the word in a TextView and the
     * HTML-escaped meaning in its own WebView. getItemId returns 0 for every row, so ids cannot
     * tell rows apart.
     */
    public class PostAdapter extends BaseAdapter {

        private List<ChemberGtSt> arr;
        Context context;
        Holder holderobj;

        public PostAdapter(Context context, List<ChemberGtSt> list) {
            arr = list;
            this.context = context;

        }


        @Override
        public int getCount() {
            return arr.size();
        }

        @Override
        public Object getItem(int position) {
            return arr.get(position);
        }

        @Override
        public long getItemId(int id) {
            return 0L;
        }

        /**
         * Uses the view-holder pattern. A new row is inflated and its WebView configured once, and
         * a recycled row reuses the holder stored in its tag, so the settings calls are not
         * repeated.
         */
        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            // The fresh Holder is kept only for newly inflated rows; for recycled views it is
            // replaced by the tagged one below.
            holderobj = new Holder();
            LayoutInflater layoutinflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final ChemberGtSt entry = arr.get(position);
            if (view == null) {

                view = (RelativeLayout) layoutinflater.inflate(R.layout.chemberslistrow, parent, false);

                holderobj.txttitle = (TextView) view.findViewById(R.id.txtword);
                holderobj.txtmeaning = (WebView) view.findViewById(R.id.txtmeaning);

                WebSettings webSettings1 = holderobj.txtmeaning.getSettings();
                webSettings1.setJavaScriptEnabled(true);
                webSettings1.setBuiltInZoomControls(false);
                holderobj.txtmeaning.setHorizontalScrollBarEnabled(true); //Set true to render horizontal scrollbar
                holderobj.txtmeaning.setHorizontalFadingEdgeEnabled(false);//set false to avoid a fading edge
                holderobj.txtmeaning.setHorizontalScrollbarOverlay(false);
                holderobj.txtmeaning.setVerticalScrollBarEnabled(true); //Set true to render vertical scrollbar
                holderobj.txtmeaning.setBackgroundColor(Color.parseColor("#ffffff"));
                holderobj.txtmeaning.getSettings().setDefaultFontSize(15);
                holderobj.txtmeaning.getSettings().setJavaScriptEnabled(true);
                holderobj.txtmeaning.getSettings().setAllowFileAccess(true);
                holderobj.txtmeaning.setWebChromeClient(new WebChromeClient());
                holderobj.txtmeaning.getSettings().setAppCacheEnabled(true);
                holderobj.txtmeaning.getSettings().setDomStorageEnabled(true);
                holderobj.txtmeaning.getSettings().setPluginState(WebSettings.PluginState.ON);
                holderobj.txtmeaning.getSettings().setAppCacheEnabled(false);
                holderobj.txtmeaning.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                try {
                    if (Typefaces.get(MainActivity.activity, "verdana_regular") != null) {
                        holderobj.txttitle.setTypeface(Typefaces.get(MainActivity.activity, "verdana_regular"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                view.setTag(holderobj);
            } else {
                holderobj = (Holder) view.getTag();
            }


            holderobj.txttitle.setText("" + entry.getWord());


            try {
                // A null or empty meaning skips loading, leaving the WebView with whatever it last
                // displayed.
                if (entry.getMeaning() != null && !entry.getMeaning().equals("")) {

                        String mimeType = "text/html";
                        String encoding = "UTF-8";
                        String FontName = "verdana_regular.ttf";
                        String text = "<html><head>"
                                + "<style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/" + FontName + "\")}"
                                + "body {font-family: MyFont;font-size: medium;text-align: justify;color: #3F2A18; background-color: #ffffff;}"
                                + "</style>"
                                + "<style type='text/css'>"
                                + "img { max-width: 100%; width: auto; height: auto; }"
                                + "</style>"
                                + "</head>"


                                + "<body>"
                                + TextUtils.htmlEncode(entry.getMeaning()).replaceAll("(\r\n|\n|\u2028\u2028)", "<br />")   +  "</body></html>";

                        holderobj.txtmeaning.loadDataWithBaseURL(null, text, mimeType, encoding, null);


                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            return view;
        }

        /**
         * Caches the two child views of a row so findViewById runs only when the row is inflated.
         */
        public class Holder {
            TextView txttitle;
            WebView txtmeaning;
        }
    }

    /**
     * Another list-sizing helper like getListViewSizeverses, but it ignores padding and the 2 px
     * per row. It requests a layout and returns false when no adapter is set. For example, three
     * 50 px rows with a 1 px divider give 150 + 2 = 152.
     */
    public class UIUtils {
        public boolean setListViewHeightBasedOnItems(ListView listView) {

            android.widget.ListAdapter listAdapter = listView.getAdapter();
            if (listAdapter != null) {
                int numberOfItems = listAdapter.getCount();

                // Get total height of all items.
                int totalItemsHeight = 0;
                for (int itemPos = 0; itemPos < numberOfItems; itemPos++) {
                    View item = listAdapter.getView(itemPos, null, listView);
                    item.measure(0, 0);
                    totalItemsHeight += item.getMeasuredHeight();
                }

                // Get total height of all item dividers.
                int totalDividersHeight = listView.getDividerHeight() *
                        (numberOfItems - 1);

                // Set list height.
                ViewGroup.LayoutParams params = listView.getLayoutParams();
                params.height = totalItemsHeight + totalDividersHeight;
                listView.setLayoutParams(params);
                // requestLayout makes the new height take effect even if the list has already been
                // laid out.
                listView.requestLayout();

                return true;

            } else {
                return false;
            }

        }
    }

    /**
     * Uses a raw AsyncTask so the JSON scan in ParseWord runs off the UI thread. The result is
     * handed from doInBackground to onPostExecute through the arrayList field instead of the
     * return value.
     */
    class BackgroudnThreadDictionary extends AsyncTask {
        String arrayList;
        String searchkeyword;
        int searchin;

        BackgroudnThreadDictionary(String searchkeyword) {
            this.searchkeyword = searchkeyword;


        }

        /**
         * Runs on the UI thread before the background work, so showing the bar here is allowed.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                pb.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Any exception leaves arrayList null, which onPostExecute treats as nothing to show.
         */
        protected Object doInBackground(Object[] arg0) {
            try {
                arrayList = ParseWord(searchkeyword);

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @SuppressWarnings({"rawtypes", "unchecked"})
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);

            // Shows the meaning only for a non-empty match. The bar is then made INVISIBLE, so it
            // keeps its layout space, unlike the GONE used by the network callbacks.
            if(arrayList!=null && !arrayList.equals(""))
            {
                ShowDetail(arrayList);

            }
            try {
                pb.setVisibility(View.INVISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void onDestroy() {
        // Only defers to the superclass, so no listeners or requests are released here.
        super.onDestroy();
    }

    /**
     * Calls finish() after the default Back handling, which also ends the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
