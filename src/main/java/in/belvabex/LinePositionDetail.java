/*
 * An activity that takes a sentence number containing a dot, fetches that sentence's line data
 * over HTTP with Volley, parses the JSON reply into line records and lists them. A tap on the
 * search button hides the keyboard, checks the input and calls makeJsonArrayRequest. That method's
 * success listener runs Parse and then ShowView, which puts a PostAdapter on the list after a
 * short delay, on the UI thread. The first record comes from the top-level JSON object and is
 * shown differently from the records taken from the "LineDetails" array. A drop-down panel opens
 * and closes with the height animations in expandView and collapseView, and the progress bar shown
 * at request start is hidden again on both success and error.
 */
package in.belvabex;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import galdatro.CountInfoSetterGetter;
import galdatro.LineDetailGtSt;
import galdatro.LineInfoGtSt;

import util.AppController;
import util.Constant;
import util.TypefaceSpan;
import util.Typefaces;
import util.Utils;

public class LinePositionDetail extends AppCompatActivity {

    String currentpage, totalpage;
    ArrayList<TreeNode> yeartreenode = new ArrayList<>();
    ListView countlistview;
    /**
     * Holds the most recent request. Each search replaces it, so only the latest request is
     * referenced here.
     */
    StringRequest jsonObjReq;
    ViewGroup containerView;
    ProgressBar pb;
    EditText edtfrom;
    TextView txttitle;
    Button btngo;
    private AndroidTreeView tView;
    /**
     * Reset to 1 before every request that passes input validation.
     */
    int searchcount = 1;
    /**
     * Read by InfoDialog to fill its statistics labels.
     */
    CountInfoSetterGetter countInfoSetterGetter;
    /* drop down menu*/
    private ImageButton buttondropDown;
    /**
     * The panel toggled by buttondropDown. Its window token is also used when hiding the soft
     * keyboard.
     */
    private LinearLayout lldropDown;
    /*drop down menu*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lineinfo);
        edtfrom = (EditText) findViewById(R.id.fromedt);
        btngo = (Button) findViewById(R.id.updatepassword);
        pb = (ProgressBar) findViewById(R.id.progressBar11);
        countlistview = (ListView) findViewById(R.id.countlistview);
        buttondropDown = (ImageButton) findViewById(R.id.buttondropDown);
        lldropDown = (LinearLayout) findViewById(R.id.lldropDown);


        // The Up arrow is handled in onOptionsItemSelected as a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setActionBarTitle(LinePositionDetail.this, "Line Info", getSupportActionBar());

        //******************** dropdown indicator********************************************************
        buttondropDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // expandView makes the panel VISIBLE as soon as it starts, while collapseView sets
                // it GONE only when its animation ends. So the panel counts as visible for the
                // whole collapse, and a tap during a collapse starts another collapse.
                if (lldropDown.getVisibility() == View.VISIBLE) {
                    collapseView(lldropDown);
                    buttondropDown.setImageResource(R.drawable.down_btn);
                } else {
                    expandView(lldropDown);
                    buttondropDown.setImageResource(R.drawable.up_btn);
                }
            }
        });
        //**************************************************************************************************

        btngo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The keyboard is dismissed before validation, so it is gone even when a toast
                // rejects the input.
                showInputMethod();
                String searchtext = edtfrom.getText().toString();
                // Empty input and input without a dot each get their own toast, so "215" is
                // rejected while "2.15" goes on. With a dot but no network connection, nothing
                // happens and no message is shown.
                if (searchtext != null && !searchtext.equals("")) {
                    if (searchtext.contains(".")) {
                        if (Utils.haveNetworkConnection(LinePositionDetail.this)) {
                            searchcount = 1;
                            // The typed text is passed as is, so any characters the user enters
                            // end up in the URL unchanged.
                            makeJsonArrayRequest(searchtext);
                        }
                    } else {
                        Toast.makeText(LinePositionDetail.this, "Please enter correct sentence number.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(LinePositionDetail.this, "Please enter sentence number.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void showInputMethod() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED. Any view in
            // this window would give the same token as lldropDown.
            imm.hideSoftInputFromWindow(lldropDown.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* LINE INFO FROM WEBSERVICE*/
    public void makeJsonArrayRequest(String s) {
        String url = "";
        try {
            // The URL is the LINEINFO prefix followed by the raw search text, for example the
            // prefix plus "2.15". The progress bar is turned on here and turned off in both
            // listeners.
            url = Constant.LINEINFO + s;
            pb.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        jsonObjReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ArrayList<LineDetailGtSt> lineDetailSetterGetterArrayList;
                // Parse returns null when the JSON cannot be read. In that case no new adapter is
                // set, and the list keeps showing the previous results.
                if (response != null) {
                    try {
                        lineDetailSetterGetterArrayList = Parse(response.toString());
                        if (lineDetailSetterGetterArrayList != null && !lineDetailSetterGetterArrayList.isEmpty()) {
                            ShowView(lineDetailSetterGetterArrayList);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                try {
                    // Runs after every successful response, even when parsing failed, so the
                    // spinner never stays on after a reply.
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
                // Only a ServerError gives the user a message. Timeouts, lost connections, auth,
                // network and parse errors just hide the progress bar without a message.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {

                } else if (error instanceof AuthFailureError) {
                } else if (error instanceof ServerError) {
                    Toast.makeText(LinePositionDetail.this, "Please enter correct sentence number.", Toast.LENGTH_SHORT).show();
                } else if (error instanceof NetworkError) {
                } else if (error instanceof ParseError) {
                }
            }
        }) {
        };
        // A 30 second timeout with zero retries means exactly one attempt, so the backoff
        // multiplier has no effect.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Volley delivers both listeners on the main thread, which is why they can touch views
        // directly.
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    /* SHOW DATA ON VIEW */
    public void ShowView(final List<LineDetailGtSt> arraylist) {

        // A background thread waits 500 ms and then posts back to the UI thread, because
        // setAdapter must run there. Each call builds a new adapter, which replaces the old list
        // in full.
        Thread thread = new Thread() {
            public void run() {
                try {
                    sleep(500);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            try {
                                if (arraylist != null && !arraylist.isEmpty()) {
                                    PostAdapter adapter = new PostAdapter(LinePositionDetail.this, arraylist);
                                    countlistview.setAdapter(adapter);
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
        thread.start();
    }

    /**
     * Builds the list in a fixed order. Element 0 comes from the top-level object's fields, and
     * then one record is added per "LineDetails" entry, in array order. For example, a reply with
     * two LineDetails entries gives three records. Any JSON exception, such as a reply that is not
     * an object or an int field holding text, makes the method return null.
     */
    public ArrayList<LineDetailGtSt> Parse(String result) {
        try {
            JSONObject jsonobj = new JSONObject(result);
            LineInfoGtSt countInfoSetterGetter = new LineInfoGtSt();
            ArrayList<LineDetailGtSt> lineDetailGtStArrayList = new ArrayList<LineDetailGtSt>();
            LineDetailGtSt lineDetailSetterGetter = new LineDetailGtSt();

            // A field is read only when it is present and not JSON null. Otherwise the record
            // keeps whatever default LineDetailGtSt has, rather than failing in getInt or reading
            // the null through getString.
            if (jsonobj.has("inCantoNumber") && !jsonobj.isNull("inCantoNumber")) {
                lineDetailSetterGetter.setInCantoNumber(jsonobj.getInt("inCantoNumber"));
            }
            if (jsonobj.has("inBookNumber") && !jsonobj.isNull("inBookNumber")) {
                lineDetailSetterGetter.setInBookNumber(jsonobj.getInt("inBookNumber"));
            }
            if (jsonobj.has("Line") && !jsonobj.isNull("Line")) {
                lineDetailSetterGetter.setLine(jsonobj.getString("Line"));
            }
            if (jsonobj.has("inBelvabexNumber") && !jsonobj.isNull("inBelvabexNumber")) {
                lineDetailSetterGetter.setInBelvabexNumber(jsonobj.getInt("inBelvabexNumber"));
            }
            // The top-level record is added even when none of its fields exist. So a reply that
            // parses as an object always gives at least one element.
            lineDetailGtStArrayList.add(lineDetailSetterGetter);

            // Without a "LineDetails" array the result has just the top-level record.
            if (jsonobj.has("LineDetails") && !jsonobj.isNull("LineDetails")) {
                JSONArray postArray = jsonobj.getJSONArray("LineDetails");
                // Each array entry gets a fresh record, and a missing field in one entry does not
                // affect the others.
                for (int i = 0; i < postArray.length(); i++) {
                    LineDetailGtSt lineDetailSetterGetter1 = new LineDetailGtSt();
                    JSONObject postObj = postArray.getJSONObject(i);
                    if (postObj.has("inCantoNumber") && !postObj.isNull("inCantoNumber")) {
                        lineDetailSetterGetter1.setInCantoNumber(postObj.getInt("inCantoNumber"));
                    }
                    if (postObj.has("inBookNumber") && !postObj.isNull("inBookNumber")) {
                        lineDetailSetterGetter1.setInBookNumber(postObj.getInt("inBookNumber"));
                    }
                    if (postObj.has("Line") && !postObj.isNull("Line")) {
                        lineDetailSetterGetter1.setLine(postObj.getString("Line"));
                    }
                    if (postObj.has("inBelvabexNumber") && !postObj.isNull("inBelvabexNumber")) {
                        lineDetailSetterGetter1.setInBelvabexNumber(postObj.getInt("inBelvabexNumber"));
                    }
                    lineDetailGtStArrayList.add(lineDetailSetterGetter1);
                }
                countInfoSetterGetter.setLineDetailGtStArrayList(lineDetailGtStArrayList);
            }
            return lineDetailGtStArrayList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /* CUSTOM ADAPTER*/
    public class PostAdapter extends BaseAdapter {
        private List<LineDetailGtSt> arr;
        Holder holderobj;
        Context context;
        boolean Working = false;
        private int lastPosition = -1;
        ListView listView;
        String url;

        boolean islinebyline;

        /**
         * The list is stored by reference, so getCount and getView read whatever that list holds
         * at draw time. ShowView only passes a non-null, non-empty list.
         */
        public PostAdapter(Context context, List<LineDetailGtSt> arrayList) {
            this.arr = arrayList;
            this.context = context;
            this.listView = listView;
            this.url = url;
            this.islinebyline = islinebyline;
        }

        @Override
        public int getCount() {
            // Row count equals record count, including the top-level record at index 0.
            return arr.size();
        }

        @Override
        public Object getItem(int i) {
            return arr.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(final int position, View row, ViewGroup parent) {
            // A fresh Holder is made on each call. For a recycled row it is immediately replaced
            // by the one stored in the row's tag.
            holderobj = new Holder();
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final LineDetailGtSt currentListData = arr.get(position);
            // Views are looked up, fonts set and the web view hidden only when a row is first
            // inflated. Recycled rows keep those settings through the tag.
            if (row == null) {
                row = (RelativeLayout) inflater.inflate(R.layout.count_row, parent, false);
                holderobj.txtheading = (TextView) row.findViewById(R.id.textline);
                holderobj.txtcountinfo = (TextView) row.findViewById(R.id.txtpostheading);
                holderobj.txtstanzano = (TextView) row.findViewById(R.id.txtstanza);
                holderobj.sanskritwebview = (WebView) row.findViewById(R.id.sanskritwebview);

                try {
                    // When the font cannot be loaded, the layout's default typeface stays.
                    if (Typefaces.get(LinePositionDetail.this, "verdana_regular") != null) {
                        holderobj.txtheading.setTypeface(Typefaces.get(LinePositionDetail.this, "verdana_regular"));
                        holderobj.txtcountinfo.setTypeface(Typefaces.get(LinePositionDetail.this, "verdana_regular"));
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                // The web view is hidden in every row, so only the three text views are shown.
                holderobj.sanskritwebview.setVisibility(View.GONE);
                row.setTag(holderobj);
            } else {
                holderobj = (Holder) row.getTag();
            }
            try {
                // The empty-string concatenation turns a null line into the text "null" instead of
                // throwing.
                holderobj.txtheading.setText("" + currentListData.getLine());
            } catch (Exception e) {
                e.getMessage();
            }

            try {
                // Only row 0 shows the sentence label, framed by double bars. It reads the text
                // field at bind time, so edits made after the search show up when the row is
                // redrawn. INVISIBLE keeps the label's space in the other rows, so all rows keep
                // the same layout.
                if (position == 0) {
                    holderobj.txtstanzano.setVisibility(View.VISIBLE);
                    holderobj.txtstanzano.setText("||" + edtfrom.getText() + "||");
                } else {
                    holderobj.txtstanzano.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Row 0 lists its positions in the order book, canto, section. The other rows list
                // Belvabex, book, canto with different labels, so the first row reads differently
                // from the rest.
                if (position == 0) {
                    holderobj.txtcountinfo.setText
                            (Html.fromHtml("<font color=#317AB0>In Book Position:  </font><font color=#31708F><b>" + currentListData.getInBookNumber()
                                    + "</b></font><font color=#317AB0> | In Canto Position: </font><font color=#31708F><b>" + currentListData.getInCantoNumber()
                                    + "</b></font><font color=#317AB0> | In Section Position: </font><font color=#31708F><b>" + currentListData.getInBelvabexNumber() + "</b></font>"));
                } else {
                    holderobj.txtcountinfo.setText
                            (Html.fromHtml("<font color=#317AB0>In Belvabex:  </font><font color=#31708F><b>" + currentListData.getInBelvabexNumber()
                                    + "</b></font><font color=#317AB0> | In Book: </font><font color=#31708F><b>" + currentListData.getInBookNumber()
                                    + "</b></font><font color=#317AB0> | In Canto: </font><font color=#31708F><b>" + currentListData.getInCantoNumber() + "</b></font>"));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return row;
        }

        public class Holder {
            TextView txtheading, txtcountinfo, txtstanzano;
            WebView sanskritwebview;
        }
    }
    /* CUSTOM ADAPTER*/

    //***********************Actionbar********************************************************

    public void setActionBarTitle(Context mContext, String text, ActionBar actionBar) {
        // Wraps the title in a white font tag. When the custom font loads, a TypefaceSpan is laid
        // over the whole spanned text. Any failure, such as a null action bar, is caught and
        // leaves the title unchanged.
        try {

            if (Typefaces.get(mContext, "verdana_regular") != null) {
                SpannableString s1 = new SpannableString(Html.fromHtml("<font color='#ffffff'>" + text + " </font>"));
                s1.setSpan(new TypefaceSpan(mContext, "verdana_regular"), 0, s1.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                actionBar.setTitle(s1);
            } else {
                actionBar.setTitle(Html.fromHtml("<font color='#ffffff'>" + text + "</font>"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    //*********************** expand animation********************************************************
    public static void expandView(final View v) {
        // Measuring with the parent's exact width and an unspecified height gives the panel's
        // natural height before it is shown. The parent must already have a width, or the measure
        // uses zero.
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));


        final int targetHeight = v.getMeasuredHeight();

        // Height is set to 0 before the panel becomes VISIBLE, so it grows from nothing instead of
        // flashing at full size for a frame.
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Each frame sets a fraction of the target height. With a 300 px target, time 0.5
                // gives 150 px. At the end it switches to WRAP_CONTENT, so later content changes
                // still resize the panel.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? RelativeLayout.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };


        // The duration is one millisecond per density-independent pixel. A 300 px panel at density
        // 2 animates for 150 ms.
        a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    //*********************** collapse animation********************************************************
    public static void collapseView(final View v) {
        // The measured height from the last layout is the panel's current on-screen height, which
        // is where the shrink starts.
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The last frame sets GONE instead of height 0. The height value left from the
                // previous frame does not matter, because expandView resets it to 0 before
                // opening.
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    // The height falls linearly. From 300 px, time 0.25 gives 300 - 75 = 225 px.
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };


        // Uses the same one-millisecond-per-dp rule as expandView, so opening and closing at the
        // same height take equal time.
        a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }
    //**************************************************************************************************

    public String StringToDate(String datestr) {
        // Keeps the part before "T", parses it as yyyy-MM-dd and formats it as dd-MMM-yyyy with
        // English month abbreviations. Null input, or a date part that does not match, ends in a
        // caught exception and a null return.
        try {
            String[] parts = datestr.split("T");
            SimpleDateFormat month_date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date date = null;
            try {
                date = month_date.parse(parts[0]);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The same formatter is reused for output by switching its pattern after parsing.
            month_date.applyPattern("dd-MMM-yyyy");
            String dt = month_date.format(date);
            return dt;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    // ************* top menu **************************************************
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shared sort menu and hides three of its items. Only the Up arrow is
        // handled, in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.sortmenu, menu);
        menu.findItem(R.id.action_add_setting).setVisible(false);
        menu.findItem(R.id.actopnfont_format).setVisible(false);
        menu.findItem(R.id.actionsettongsorting).setVisible(false);
        return true;
    }

    // ************* top menu **************************************************
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true for home marks the event as consumed. Any other id returns false, so the
        // system's default handling applies.
        switch (item.getItemId()) {
            case android.R.id.home:
                try {
                    onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Shows a title-less, cancelable dialog whose labels are filled as colored HTML from
     * countInfoSetterGetter. If filling the labels throws, the dialog still appears, with
     * whichever labels were set before the failure. A failure while building the dialog is
     * swallowed and nothing is shown.
     */
    public void InfoDialog() {
        try {
            final Dialog dialog = new Dialog(this);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.countinfo_dialog);

            dialog.setCancelable(true);

            TextView txttotalsentence, txttotalline, txtavgsyllabus, txtavgcharperword, txtavlinepersentence,
                    txtavgperline, txtavgwordpersentence, txtavgbilabial, txtlabiodenta
                    , txtavgpalatal, txtavgglottal, txtavgplosive, txtavgnasal
                    , txtavgtrill, txtavgfricative, txtavgapproximate;

            txttotalsentence = (TextView) dialog.findViewById(R.id.txttotalsentence);
            txttotalline = (TextView) dialog.findViewById(R.id.txttotalline);
            txtavgsyllabus = (TextView) dialog.findViewById(R.id.txtavgsyllabus);
            txtavgcharperword = (TextView) dialog.findViewById(R.id.txtavgcharperword);
            txtavlinepersentence = (TextView) dialog.findViewById(R.id.txtavlinepersentence);
            txtavgperline = (TextView) dialog.findViewById(R.id.txtavgperline);
            txtavgwordpersentence = (TextView) dialog.findViewById(R.id.txtavgwordpersentence);
            txtavgbilabial = (TextView) dialog.findViewById(R.id.txtavgbilabial);
            txtlabiodenta = (TextView) dialog.findViewById(R.id.txtlabiodenta);
            txtavgpalatal = (TextView) dialog.findViewById(R.id.avgtxtpalatal);
            txtavgglottal = (TextView) dialog.findViewById(R.id.txtavgglottal);
            txtavgplosive = (TextView) dialog.findViewById(R.id.txtavgplosive);
            txtavgnasal = (TextView) dialog.findViewById(R.id.txtavgnasal);
            txtavgtrill = (TextView) dialog.findViewById(R.id.txtavgtrill);
            txtavgfricative = (TextView) dialog.findViewById(R.id.txtavgfricative);
            txtavgapproximate = (TextView) dialog.findViewById(R.id.txtavgapproximate);

            try {
                // Each label pairs a fixed caption color with a darker bold value. The number is
                // inserted as its string form.
                txtavgbilabial.setText(Html.fromHtml("<font color=#317AB0>Avg. Bilabial: </font><font color=#31708F><b>" + countInfoSetterGetter.getBilabial() + "</b></font>"));
                txtlabiodenta.setText(Html.fromHtml("<font color=#317AB0>TAvg. Labiodenta: </font><font color=#31708F><b>" + countInfoSetterGetter.getLabiodenta() + "</b></font>"));
                txtavgpalatal.setText(Html.fromHtml("<font color=#317AB0>Avg. Palatal: </font><font color=#31708F><b>" + countInfoSetterGetter.getPalatal() + "</b></font>"));
                txtavgglottal.setText(Html.fromHtml("<font color=#317AB0>Avg. Glottal: </font><font color=#31708F><b>" + countInfoSetterGetter.getGlottal() + "</b></font>"));
                txtavgplosive.setText(Html.fromHtml("<font color=#317AB0>Avg. Plosive: </font><font color=#31708F><b>" + countInfoSetterGetter.getPlosive() + "</b></font>"));
                txtavgnasal.setText(Html.fromHtml("<font color=#317AB0>Avg. Nasal: </font><font color=#31708F><b>" + countInfoSetterGetter.getNasal() + "</b></font>"));
                txtavgtrill.setText(Html.fromHtml("<font color=#317AB0>Avg. Trill: </font><font color=#31708F><b>" + countInfoSetterGetter.getTrill() + "</b></font>"));
                txtavgfricative.setText(Html.fromHtml("<font color=#317AB0>Avg. Fricative: </font><font color=#31708F><b>" + countInfoSetterGetter.getFricative() + "</b></font>"));
                txtavgapproximate.setText(Html.fromHtml("<font color=#317AB0>Avg. Approximant: </font><font color=#31708F><b>" + countInfoSetterGetter.getApproximant() + "</b></font>"));


                // Totals are set after the phonetic averages, so they stay blank if a phonetic
                // getter throws first.
                txttotalsentence.setText(Html.fromHtml("<font color=#317AB0>Total sentences: </font><font color=#31708F><b>" + countInfoSetterGetter.getTotalSentences() + "</b></font>"));
                txttotalline.setText(Html.fromHtml("<font color=#317AB0>Total lines: </font><font color=#31708F><b>" + countInfoSetterGetter.getTotalLines() + "</b></font>"));

                txtavgsyllabus.setText(Html.fromHtml("<font color=#317AB0>Avg syllables: </font><font color=#31708F><b>" + countInfoSetterGetter.getAvgSyllables() + "</b></font>"));
                txtavgcharperword.setText(Html.fromHtml("<font color=#317AB0>Avg. characters per word: </font><font color=#31708F><b>" + countInfoSetterGetter.getAvgCharacterPerline() + "</b></font>"));

                txtavgperline.setText(Html.fromHtml("<font color=#317AB0>Avg. words per line: </font><font color=#31708F><b>" + countInfoSetterGetter.getAvgWordsPerLine() + "</b></font>"));
                txtavgwordpersentence.setText(Html.fromHtml("<font color=#317AB0>Avg. words per sentence: </font><font color=#31708F><b>" + countInfoSetterGetter.getAvgWordsPerSentence() + "</b></font>"));
                txtavlinepersentence.setText(Html.fromHtml("<font color=#317AB0>Avg. lines per sentence: </font><font color=#31708F><b>" + countInfoSetterGetter.getAvgLinesPerSentence() + "</b></font>"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.show();
        } catch (Exception e) {

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }
}
