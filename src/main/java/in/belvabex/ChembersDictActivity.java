/*
 * Looks up a dictionary entry over the network and lists the results, each row showing a word and
 * its meaning rendered as escaped text in a WebView. onCreate reads the "id" extra and, when
 * online and the id is non-empty, passes Constant.DICTIONARY + id to makeJsonArrayRequest. The
 * Volley response is parsed by ParseJson into ChemberGtSt objects and handed to ShowView, which
 * installs a PostAdapter on the list. Tapping a row opens Wordmeaning with that row's word and
 * meaning. The progress bar is shown before the request and hidden on both the success and the
 * error path.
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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import galdatro.ChemberGtSt;

import util.AppController;
import util.Constant;
import util.TypefaceSpan;
import util.Typefaces;
import util.Utils;

public class ChembersDictActivity extends AppCompatActivity {

    /**
     * title is the fixed text passed to setActionBarTitle; heading is replaced by the "from" extra
     * in onCreate.
     */
    String title = "Chambers", heading = "Chambers";

    /**
     * Lookup key taken from the "id" extra and appended to Constant.DICTIONARY to form the request
     * URL.
     */
    String id;

    ListView chemberlist;

    ActionBar ab;

    /**
     * Each call to makeJsonArrayRequest replaces this with the newest request object.
     */
    StringRequest jsonObjReq;

    ProgressBar pb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chemberdictionary);

        ab = getSupportActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        chemberlist = (ListView) findViewById(R.id.chemberslistview);
        pb = (ProgressBar) findViewById(R.id.chemberprogress);
        chemberlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowid) {
                // PostAdapter.getItem returns the ChemberGtSt at that index, so the cast holds.
                // The word travels under "id" and the meaning under "from", the same extra keys
                // this screen reads in onCreate.
                ChemberGtSt entry = (ChemberGtSt) parent.getItemAtPosition(position);
                Intent intent = new Intent(ChembersDictActivity.this, Wordmeaning.class);
                intent.putExtra("id", entry.getWord());
                intent.putExtra("from", entry.getMeaning());
                startActivity(intent);
            }
        });
        // If the activity was started without extras, bundle is null and getString throws inside
        // the try, so the screen stays with an empty list and no request is made.
        Bundle bundle = getIntent().getExtras();
        try {
            if (bundle.getString("id") != null) {

                id = bundle.getString("id");

                heading = bundle.getString("from");

                // The action bar shows the fixed title, not the incoming heading.
                setActionBarTitle(ChembersDictActivity.this, title, getSupportActionBar());

                // Without a connection only a toast is shown; with a connection but a null or
                // empty id, nothing happens at all.
                if (Utils.haveNetworkConnection(ChembersDictActivity.this)) {
                    if (id != null && !id.equals("")) {
                        makeJsonArrayRequest(Constant.DICTIONARY + id);
                    }
                } else {
                    Toast.makeText(ChembersDictActivity.this, getResources().getString(R.string.InternetConnection), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues an asynchronous GET and returns at once; results arrive later on the listeners, which
     * Volley calls on the main thread, so views can be touched there.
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
                // Display happens only for a non-empty list; a null (unparseable) or empty result
                // leaves any earlier adapter in place, while the progress bar below is hidden in
                // every case.
                if (response != null) {
                    try {
                        List<ChemberGtSt> arr = ParseJson(response.toString());
                        if (arr != null && !arr.isEmpty()) {
                            ShowView(arr);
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
            // Failures show nothing to the user; the only effect is hiding the progress bar.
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

        // 30,000 ms timeout, zero retries and a backoff multiplier of 1: a request that times out
        // fails once and goes straight to onErrorResponse.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(30000,
                0, 1));
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    /**
     * Expects a top-level JSON array of objects. Returns null when the text is not valid JSON or
     * an element is not an object, so callers must check for null; "[]" gives an empty list.
     */
    public ArrayList<ChemberGtSt> ParseJson(String response) {
        ArrayList<ChemberGtSt> array = null;
        try {
            JSONArray a = new JSONArray(response.toString());
            array = new ArrayList<ChemberGtSt>();
            for (int i = 0; i < a.length(); i++) {
                JSONObject c = a.getJSONObject(i);
                ChemberGtSt obj = new ChemberGtSt();
                // An absent or JSON-null key leaves that field at the ChemberGtSt default, and the
                // element is still added to the list.
                if (c.has("word") && !c.isNull("word")) {
                    obj.setWord(c.getString("word"));
                }
                if (c.has("mean") && !c.isNull("mean")) {
                    obj.setMeaning(c.getString("mean"));
                }
                // a Chambers meaning, when present, takes the place of the plain one
                if (c.has("meanChambers") && !c.isNull("meanChambers")) {
                    obj.setMeaning(c.getString("meanChambers"));
                }
                array.add(obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Entries parsed before the failure are dropped too: one malformed element makes the
            // whole result null.
            array = null;
        }
        return array;
    }

    /**
     * The worker thread only posts back to the main thread, so the adapter is always set there.
     * The list is checked again here, so an empty or null list never replaces the current adapter.
     */
    public void ShowView(final List<ChemberGtSt> arr) {
        Thread td = new Thread() {
            public void run() {
                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (arr != null && !arr.isEmpty()) {
                                    PostAdapter a = new PostAdapter(ChembersDictActivity.this, arr);
                                    chemberlist.setAdapter(a);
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
        };
        td.start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shared main menu and hides twelve of its items for this screen; the up
        // arrow is handled separately in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        menu.findItem(R.id.action_search).setVisible(false);
        menu.findItem(R.id.action_add_location).setVisible(false);
        menu.findItem(R.id.action_add_setting).setVisible(false);
        menu.findItem(R.id.action_filter).setVisible(false);
        menu.findItem(R.id.action_add_anylasis).setVisible(false);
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
        // Only the up arrow is handled, as a back press; returning false for any other item lets
        // default handling continue.
        if (id == android.R.id.home) {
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
     * Wraps the text in a white font tag parsed by Html.fromHtml. When the verdana_regular face
     * resolves, a TypefaceSpan covering the whole string is added; otherwise only the colour is
     * applied. Any exception leaves the current title unchanged.
     */
    public void setActionBarTitle(Context cnxt, String title_string, ActionBar abr) {
        try {
            Typeface font = Typefaces.get(cnxt, "verdana_regular");
            if (font != null) {
                SpannableString title = new SpannableString(Html.fromHtml("<font color='#ffffff'>" + title_string + " </font>"));
                title.setSpan(new TypefaceSpan(cnxt, "verdana_regular"), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                abr.setTitle(title);
            } else {
                abr.setTitle(Html.fromHtml("<font color='#ffffff'>" + title_string + "</font>"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // finish is called explicitly after the default back handling.
        super.onBackPressed();
        finish();
    }

    /**
     * Adapter over the parsed list; it keeps the list reference given at construction and reads it
     * on every call.
     */
    public class PostAdapter extends BaseAdapter {
        Context context;

        private List<ChemberGtSt> arr;

        public PostAdapter(Context ctx, List<ChemberGtSt> arr) {
            this.arr = arr;
            this.context = ctx;
        }

        public int getCount() {
            return arr.size();
        }

        public Object getItem(int position) {
            return arr.get(position);
        }

        /**
         * Every row reports id 0; the click listener works from the position through
         * getItemAtPosition, not from this id.
         */
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Shared by all getView calls; it is reassigned at the start of each call and only
         * meaningful within that call.
         */
        Holder holderobj;

        public View getView(int position, View convertView, final ViewGroup parent) {
            holderobj = new Holder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final ChemberGtSt obj = arr.get(position);
            // New rows inflate the layout and configure the WebView once; recycled rows reuse the
            // Holder stored in the view's tag, so these settings are not repeated for them.
            if (convertView == null) {
                convertView = (RelativeLayout) inflater.inflate(R.layout.chemberslistrow, parent, false);
                holderobj.txttitle = (TextView) convertView.findViewById(R.id.txtword);
                holderobj.txtmeaning = (WebView) convertView.findViewById(R.id.txtmeaning);

                holderobj.txtmeaning.getSettings().setJavaScriptEnabled(true);
                holderobj.txtmeaning.getSettings().setBuiltInZoomControls(false);
                holderobj.txtmeaning.setHorizontalScrollBarEnabled(true);
                holderobj.txtmeaning.setHorizontalFadingEdgeEnabled(false);
                holderobj.txtmeaning.setHorizontalScrollbarOverlay(false);
                holderobj.txtmeaning.setVerticalScrollBarEnabled(true);
                holderobj.txtmeaning.setBackgroundColor(Color.parseColor("#ffffff"));
                holderobj.txtmeaning.getSettings().setDefaultFontSize(15);
                holderobj.txtmeaning.getSettings().setJavaScriptEnabled(true);
                holderobj.txtmeaning.getSettings().setAllowFileAccess(true);
                holderobj.txtmeaning.setWebChromeClient(new WebChromeClient());
                holderobj.txtmeaning.getSettings().setAppCacheEnabled(true);
                holderobj.txtmeaning.getSettings().setDomStorageEnabled(true);
                holderobj.txtmeaning.getSettings().setPluginState(WebSettings.PluginState.ON);
                // Of the two setAppCacheEnabled calls, the later false is the one in effect, and
                // LOAD_NO_CACHE makes each load skip the cache.
                holderobj.txtmeaning.getSettings().setAppCacheEnabled(false);
                holderobj.txtmeaning.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

                try {
                    Typeface customFont = Typefaces.get(MainActivity.activity, "verdana_regular");
                    if (customFont != null) {
                        holderobj.txttitle.setTypeface(Typefaces.get(MainActivity.activity, "verdana_regular"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                convertView.setTag(holderobj);
            } else {
                holderobj = (Holder) convertView.getTag();
            }
            // Appending "" turns a null word into the text "null" rather than passing null to
            // setText.
            holderobj.txttitle.setText(obj.getWord() + "");
            try {
                String datas = obj.getMeaning();
                String header = "<style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/verdana_regular.ttf\")}body {font-family: MyFont;font-size: medium;text-align: justify;color: #3F2A18; background-color: #ffffff;}</style><style type='text/css'>img { max-width: 100%; width: auto; height: auto; }</style></head><body>";
                if (datas != null && !datas.equals("")) {
                    String openTags = "", closeTags = "";
                    // The meaning is HTML-escaped first so its characters show literally, then
                    // line breaks become <br />; for example "a<b\nc" becomes "a&lt;b<br />c". The
                    // pattern matches CRLF, LF, or two consecutive U+2028 separators.
                    datas = TextUtils.htmlEncode(datas).replaceAll("(\r\n|\n|\u2028\u2028)", "<br />");
                    // header already ends with </head><body>, so this concatenation yields a
                    // complete document.
                    String data = "<html><head>" + header + openTags + datas + closeTags + "</body></html>";
                    holderobj.txtmeaning.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
                } else {
                    // A null or empty meaning loads an empty page, which also clears text left in
                    // a recycled row.
                    holderobj.txtmeaning.loadDataWithBaseURL(null, "", "text/html", "UTF-8", null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }

        /**
         * Caches the row's two child views so findViewById runs only when a row is first inflated.
         */
        public class Holder {
            TextView txttitle;
            WebView txtmeaning;
        }
    }
}
