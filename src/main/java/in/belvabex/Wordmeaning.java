/*
 * Shows one word passed in through the launching Intent, with its meaning text from the Intent in
 * a TextView, and then fetches more definitions over the network and renders them as HTML in a
 * WebView. onCreate reads the extras, fills the header and wires six buttons, each of which opens
 * a browser on an outside dictionary page for the word. When a connection is present, onCreate
 * then starts makeJsonArrayRequest. The Volley response is flattened by ParseJson into one escaped
 * HTML string and passed to ShowDataOffline, which wraps it in styled markup and loads it. The
 * field id is set once in onCreate and shared by the request URL and every button handler.
 */
package in.belvabex;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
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
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.net.URLEncoder;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import galdatro.ChemberGtSt;

import util.AppController;
import util.Constant;
import util.TypefaceSpan;
import util.Typefaces;
import util.Utils;

/**
 * Needs the Intent extras "id" (the word) and "from" (its meaning text) before onCreate runs.
 * Without them the header and meaning stay empty.
 */
public class Wordmeaning extends AppCompatActivity {
    ActionBar ab;
    /**
     * Fixed text passed to setActionBarTitle. The action bar always reads this string, not the
     * word.
     */
    String title="Meaning";
    WebView postdetail;
    Button btnwiki,btnmerriam,btnoxford,btndictionary,btntwentycentchember,btnchembers;
    /**
     * Holds the last request built by makeJsonArrayRequest. It is replaced on each call.
     */
    StringRequest jsonObjReq;
    /**
     * Starts as a default and is overwritten by the "from" extra in onCreate. It is the meaning
     * text handed to ShowDetail, not a heading.
     */
    String heading="Meaning";
    ListView chemberlist;
    ProgressBar pb;
    TextView txtword,meaningwebview;
    /**
     * The word being looked up. It stays null when the Intent carries no "id" extra.
     */
    String id;
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wordmeaning);
        ab = getSupportActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        pb = (ProgressBar) findViewById(R.id.progressBar);
        txtword=(TextView)findViewById(R.id.txtword);
        meaningwebview=(TextView) findViewById(R.id.meaningwebview);
        btnwiki=(Button) findViewById(R.id.btnwiki);
        btnmerriam=(Button) findViewById(R.id.btnmerriam);
        btnoxford=(Button) findViewById(R.id.btnoxford);
        btndictionary=(Button) findViewById(R.id.btndictionary);
        btnchembers=(Button) findViewById(R.id.btnchambers);
        btntwentycentchember=(Button) findViewById(R.id.btnchembertwentyfirst);
        postdetail = (WebView) findViewById(R.id.webviewwordmeaning);
        // JavaScript, file access and DOM storage are turned on for the WebView that shows the
        // fetched definitions. The font size and white background match the row WebViews built in
        // PostAdapter.
        postdetail.getSettings().setJavaScriptEnabled(true);
        postdetail.getSettings().setBuiltInZoomControls(false);
        postdetail.setHorizontalScrollBarEnabled(true);
        postdetail.setHorizontalFadingEdgeEnabled(false);
        postdetail.setHorizontalScrollbarOverlay(false);
        postdetail.setVerticalScrollBarEnabled(true);
        postdetail.setBackgroundColor(Color.parseColor("#ffffff"));
        postdetail.getSettings().setDefaultFontSize(14);
        postdetail.getSettings().setJavaScriptEnabled(true);
        postdetail.getSettings().setAllowFileAccess(true);
        postdetail.setWebChromeClient(new WebChromeClient());
        postdetail.getSettings().setAppCacheEnabled(true);
        postdetail.getSettings().setDomStorageEnabled(true);
        postdetail.getSettings().setPluginState(WebSettings.PluginState.ON);
        // The false setting made after the earlier true one is the one in effect. Together with
        // LOAD_NO_CACHE, every load skips the cache.
        postdetail.getSettings().setAppCacheEnabled(false);
        postdetail.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        try {
            // The font is applied only when Typefaces returns one. Any exception is printed and
            // the default font is kept.
            if (Typefaces.get(this,"verdana_regular") != null) {
                meaningwebview.setTypeface(Typefaces.get(this,"verdana_regular"));

            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        // If the Intent has no extras, bundle is null and the NullPointerException is caught
        // below. id then stays null and no word or meaning is shown.
        Bundle bundle =getIntent().getExtras();
        try{
            if(bundle.getString("id")!=null) {
                id = bundle.getString("id");
                // The meaning text arrives in "from". It replaces the default value of heading
                // before ShowDetail renders it.
                heading = bundle.getString("from");
                setActionBarTitle(Wordmeaning.this, title, getSupportActionBar());
                // Renders the word, then two line breaks, then a fixed bold italic tagline under
                // it.
                txtword.setText(Html.fromHtml(""+id+"<br></br>" +
                        "<br><b><i> Lexicon of an Infinite Mind </i></b></br>"));
                ShowDetail(heading);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        // Every button handler follows the same steps: check for a connection, build an
        // ACTION_VIEW Intent with the word appended as it stands to a dictionary page address, and
        // start it. When there is no connection, the handler shows a toast instead.
        btnwiki.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View arg0) {

                try {
                    if(Utils.haveNetworkConnection(Wordmeaning.this)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://en.wiktionary.org/wiki/"+id));
                        startActivity(intent);
                    }
                    else {
                        // The offline message comes from the string resource InternetConnection
                        // and is shown briefly.
                        Toast.makeText(Wordmeaning.this,getResources().getString(R.string.InternetConnection),Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
        btnmerriam.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View arg0) {

                try {
                    if(Utils.haveNetworkConnection(Wordmeaning.this)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://www.merriam-webster.com/dictionary/"+id));
                        startActivity(intent);
                    }
                    else {
                        Toast.makeText(Wordmeaning.this,getResources().getString(R.string.InternetConnection),Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
        btnoxford.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View arg0) {

                try {
                    if(Utils.haveNetworkConnection(Wordmeaning.this)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://en.oxforddictionaries.com/definition/"+id));
                        startActivity(intent);
                    }
                    else {
                        Toast.makeText(Wordmeaning.this,getResources().getString(R.string.InternetConnection),Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
        btndictionary.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View arg0) {

                try {
                    if(Utils.haveNetworkConnection(Wordmeaning.this)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("http://www.dictionary.com/browse/"+id));
                        startActivity(intent);
                    }
                    else {
                        Toast.makeText(Wordmeaning.this,getResources().getString(R.string.InternetConnection),Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
        // Uses the search address with the query parameter title=thes.
        btntwentycentchember.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View arg0) {

                try {
                    if(Utils.haveNetworkConnection(Wordmeaning.this)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("http://chambers.co.uk/search/?query="+id+"&title=thes"));
                        startActivity(intent);
                    }
                    else {
                        Toast.makeText(Wordmeaning.this,getResources().getString(R.string.InternetConnection),Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
        // Uses the same search address as the button above, but with title=21st.
        btnchembers.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(android.view.View arg0) {

                try {
                    if(Utils.haveNetworkConnection(Wordmeaning.this)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("http://chambers.co.uk/search/?query="+id+"&title=21st"));
                        startActivity(intent);
                    }
                    else {
                        Toast.makeText(Wordmeaning.this,getResources().getString(R.string.InternetConnection),Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
        // The network fetch is attempted only when a connection is reported. When offline, the
        // definitions WebView is hidden, so no blank white panel is left on screen.
        if(Utils.haveNetworkConnection(Wordmeaning.this)) {
            try {
                // The word is URL-encoded before it is appended to Constant.CHEMBER, so "ice
                // cream" becomes "ice+cream". The try also catches the NullPointerException that a
                // null id causes, so offline extras still leave the screen usable.
                makeJsonArrayRequest(Constant.CHEMBER+URLEncoder.encode(id,"UTF-8"));
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        else {
            postdetail.setVisibility(View.GONE);
        }
    }
    /**
     * Wraps already-escaped definition text in a full HTML page and loads it into the WebView. The
     * work is posted with runOnUiThread, so the WebView is only touched on the main thread.
     */
    private void ShowDataOffline(final String postDetailGtSt){
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                String encodedHtml;
                // The CSS declares a font face pointing at the bundled verdana_regular asset. It
                // also sets justified brown text on a white page.
                String customCss = "@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/verdana_regular.ttf\")}" +
                        "body {font-family: MyFont;font-size: medium;text-align: justify;" +
                        "color: #3F2A18; background-color: #FFFFFF;}";
                // The page begins with a fixed bold italic caption, followed by the definitions. A
                // second style block caps image width at the page width.
                encodedHtml = "<html><head><style type=\"text/css\">" + customCss + "</style>" +
                        "<style type='text/css'>img { max-width: 100%; width: auto; height: auto; }</style>" +
                        "</head><body>" +"<br><b><i> Chamber's twentieth century dictionary" +
                        " <br> </br></i></b></br>" +
                        postDetailGtSt.replaceAll("(\r\n|\n|\u2028\u2028)", "<br />") + "</body></html>";
                // A null base URL and a null history URL are passed. The string is loaded directly
                // as UTF-8 HTML.
                postdetail.loadDataWithBaseURL(null, encodedHtml, "text/html", "UTF-8", null);
            }
        });
    }
    /**
     * Despite its parameter name, position is the meaning text to display. Newlines are converted
     * to break tags, and the result is then parsed as HTML.
     */
    public void ShowDetail(String position){
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                String   encodedHtml  = position.replaceAll("(\r\n|\n|\u2028\u2028)", "<br />");
                // Concatenating with "" turns the Spanned result into a plain String. The TextView
                // gets the text with tags removed but without their styling.
                meaningwebview.setText(""+Html.fromHtml(encodedHtml));
            }});
    }
    /**
     * Shows the ProgressBar, then queues a GET whose body is parsed as a JSON array in onResponse.
     * Both the success path and the error path hide the ProgressBar again.
     */
    public void makeJsonArrayRequest(String url) {

        try {
            pb.setVisibility(View.VISIBLE);
        }
        catch (Exception e){
            e.printStackTrace();
        }
        jsonObjReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(final String response) {
                // When ParseJson returns null (bad JSON) or "" (no usable entries), nothing is
                // loaded and the WebView keeps its previous content.
                if (response != null) {
                    try {
                        String Json = ParseJson(response.toString());
                        if(Json!=null && !Json.equals("")){
                            ShowDataOffline(Json);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Hiding the ProgressBar sits outside the parse try block, so it happens even when
                // parsing throws.
                try {
                    pb.setVisibility(View.GONE);
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }

        },
                new Response.ErrorListener() {

                    // Errors and timeouts only hide the ProgressBar. No message is shown to the
                    // user.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            pb.setVisibility(View.GONE);
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                }) {
        };
        // The request gets one 30-second attempt. With 0 retries, the backoff multiplier never
        // comes into play.
        int socketTimeout = 30000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjReq.setRetryPolicy(policy);
        // Queued on the shared application queue. The listeners above receive the response.
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }
    /**
     * Expects a top-level JSON array of objects. For each object whose "meanChambers" is present
     * and not null, the text is HTML-escaped and followed by "<br> </br>". For example,
     * [{"meanChambers":"a<b"},{"x":1}] yields "a&lt;b<br> </br>". An empty array yields "", and
     * any parse error yields null.
     */
    public String ParseJson(String response){

        try {
            JSONArray jarray = new JSONArray(response);
            ChemberGtSt  chemberGtSt;
            StringBuffer  buffer=new StringBuffer();
            for (int i = 0; i < jarray.length(); i++) {
                JSONObject object = jarray.getJSONObject(i);
                chemberGtSt = new ChemberGtSt();
                if(object.has("meanChambers") && !object.isNull("meanChambers")) {
                    chemberGtSt.setMeaning(object.getString("meanChambers"));
                    // The text is escaped here, so markup inside the text shows as literal text in
                    // the WebView, not as tags.
                    buffer.append(TextUtils.htmlEncode(object.getString("meanChambers"))+"<br> </br>");
                }

            }
            return buffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }
    /**
     * Binds a list of parsed entries to chemberlist on the main thread, then resizes the list. The
     * background thread only posts to runOnUiThread. A null or empty list leaves the list
     * untouched.
     */
    public void ShowView( final List<ChemberGtSt> list){
        Thread thread = new Thread() {
            @Override
            public void run() {
                try{
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if(list!=null){
                                    if(!list.isEmpty()){
                                        PostAdapter adapter = new PostAdapter(Wordmeaning.this, list);
                                        chemberlist.setAdapter(adapter);
                                        getListViewSizeverses(chemberlist);
                                    }
                                }

                            }
                            catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    });
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }
    /**
     * Computes a height that lets the ListView show every row without scrolling. The height is the
     * top and bottom padding, plus each row's measured height plus 2 pixels, plus the divider
     * height times (rows - 1). For example, with 3 rows of 100 px, padding of 10 + 10 and a 1 px
     * divider: 20 + 3 × 102 + 2 = 328.
     */
    public void getListViewSizeverses(ListView myListView) {
        ListAdapter myListAdapter = myListView.getAdapter();
        if (myListAdapter == null) {
            return;
        }
        //set listAdapter in loop for getting final size
        int totalHeight = myListView.getPaddingTop() + myListView.getPaddingBottom();
        for (int size = 0; size < myListAdapter.getCount(); size++) {
            View listItem = myListAdapter.getView(size, null, myListView);
            // Row roots that are ViewGroups get WRAP_CONTENT layout params, so measure has params
            // to work from.
            if (listItem instanceof ViewGroup) {
                listItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // measure(0, 0) passes UNSPECIFIED specs in both dimensions, so each row reports its
            // natural size.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight() + 2;
        }
        // apply the summed height including dividers
        ViewGroup.LayoutParams params = myListView.getLayoutParams();
        params.height = totalHeight + (myListView.getDividerHeight() * (myListAdapter.getCount() - 1));
        myListView.setLayoutParams(params);
    }
    /**
     * Holds the same row-summing height calculation, but without padding or the extra 2 pixels per
     * row. It also calls requestLayout after setting the height.
     */
    public class UIUtils {

        /**
         * Returns false and changes nothing when the list has no adapter. Otherwise it sets the
         * summed height and returns true.
         */
        public boolean setListViewHeightBasedOnItems(ListView listView) {

            ListAdapter listAdapter = listView.getAdapter();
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
                listView.requestLayout();
                return true;
            } else {
                return false;
            }
        }
    }
    /**
     * Supplies one row per ChemberGtSt, with the word in a TextView and its meaning rendered in a
     * WebView. Rows reuse their views through the Holder stored as the view tag.
     */
    public class PostAdapter extends BaseAdapter {
        Holder holder;
        private List<ChemberGtSt> arr;
        Context context;
        public PostAdapter(Context context, List<ChemberGtSt> arr) {
            this.arr = arr;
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
        public long getItemId(int position) {
            // Every item reports id 0, so the adapter exposes no stable ids.
            return 0;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh Holder is made on each call. When a recycled view is passed in, it is
            // replaced by the Holder stored in that view's tag.
            holder = new Holder();
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ChemberGtSt chemberGtSt = arr.get(position);
            // Inflation and WebView setup happen only for new rows. Recycled rows keep their
            // configured WebView and only get new content below.
            if (convertView == null) {
                convertView = (RelativeLayout) inflater.inflate(R.layout.chemberslistrow, parent, false);
                holder.txttitle = (TextView) convertView.findViewById(R.id.txtword);
                holder.txtmeaning=(WebView) convertView.findViewById(R.id.txtmeaning);
                holder.txtmeaning.getSettings().setJavaScriptEnabled(true);
                holder.txtmeaning.getSettings().setBuiltInZoomControls(false);
                holder.txtmeaning.setHorizontalScrollBarEnabled(true);
                holder.txtmeaning.setHorizontalFadingEdgeEnabled(false);
                holder.txtmeaning.setHorizontalScrollbarOverlay(false);
                holder.txtmeaning.setVerticalScrollBarEnabled(true);
                holder.txtmeaning.setBackgroundColor(Color.parseColor("#ffffff"));
                holder.txtmeaning.getSettings().setDefaultFontSize(15);
                holder.txtmeaning.getSettings().setJavaScriptEnabled(true);
                holder.txtmeaning.getSettings().setAllowFileAccess(true);
                holder.txtmeaning.setWebChromeClient(new WebChromeClient());
                holder.txtmeaning.getSettings().setAppCacheEnabled(true);
                holder.txtmeaning.getSettings().setDomStorageEnabled(true);
                holder.txtmeaning.getSettings().setPluginState(WebSettings.PluginState.ON);
                holder.txtmeaning.getSettings().setAppCacheEnabled(false);
                holder.txtmeaning.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                try {
                    // The typeface is looked up with MainActivity.activity as the context, not
                    // with the adapter's own context.
                    if (Typefaces.get(MainActivity.activity,"verdana_regular") != null) {
                        holder.txttitle.setTypeface(Typefaces.get(MainActivity.activity,"verdana_regular"));

                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }

                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            // Concatenating with "" means a null word is shown as the text "null".
            holder.txttitle.setText(""+chemberGtSt.getWord());
            try{

                // HTML is loaded only for a non-empty meaning. In this adapter, escaping happens
                // here rather than in ParseJson.
                if(chemberGtSt.getMeaning()!=null && !chemberGtSt.getMeaning().equals("")) {
                    String customCss ="@font-face {font-family: MyFont;src: url(\"file:///android_asset/fonts/verdana_regular.ttf\")}"+ "body {font-family: MyFont;font-size: medium;text-align: justify;" +
                            "color: #3F2A18; background-color: #ffffff;}";
                    String  encodedHtml = "<html><head><style type=\"text/css\">" + customCss + "</style>" +
                            "<style type='text/css'>img { max-width: 100%; width: auto; height: auto; }</style>" +
                            "</head><body>" +
                            TextUtils.htmlEncode(chemberGtSt.getMeaning()).replaceAll("(\r\n|\n|\u2028\u2028)", "<br />") + "</body></html>";
                    holder.txtmeaning.loadDataWithBaseURL(null, encodedHtml, "text/html", "UTF-8", null);
                }

            }
            catch (Exception e){
                e.printStackTrace();
            }
            return convertView;

        }
        public class Holder {
            TextView   txttitle;
            WebView txtmeaning;
        }
    }
    /**
     * Inflates the shared main menu and hides each of its listed items, so this screen shows none
     * of them. Returning true lets the menu be displayed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
// Inflate the menu; this adds items to the action bar if it is present.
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
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        final int id = menuItem.getItemId();
        switch (id) {
            // The action bar up arrow acts like the back key. The event is consumed by returning
            // true. Any other item returns false, so it is left to default handling.
            case android.R.id.home:
                try {
                    onBackPressed();

                }
                catch (Exception e){
                    e.printStackTrace();

                }
                return true;
            default:
                break;
        }
        return false;
    }
    /**
     * Builds a white title from the HTML font tag. When the font loads, a TypefaceSpan is set over
     * the whole text, which in this branch ends with an extra space, so "Meaning" becomes "Meaning
     * ". Any failure is printed and leaves the title unchanged.
     */
    public void setActionBarTitle(Context context, String title, ActionBar actionBar) {
        try {
            if (Typefaces.get(context,"verdana_regular") != null) {
                SpannableString s = new SpannableString(Html.fromHtml("<font color='#ffffff'>" + title + " </font>"));
                s.setSpan(new TypefaceSpan(context, "verdana_regular"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                actionBar.setTitle(s);
            } else {
                actionBar.setTitle(Html.fromHtml("<font color='#ffffff'>" + title  + "</font>"));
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
        // The finish() call after the default back handling closes this activity explicitly.
        super.onBackPressed();
        finish();
    }
}
