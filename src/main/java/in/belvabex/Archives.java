/*
 * Shows a blog's archive as an expandable tree of years, months, dates and post titles, fetched
 * from the server for the blog slug passed in the intent. onCreate reads the slug and title from
 * the extras and, when a network connection exists, starts one GET request. The response listener
 * parses the JSON into the yeartreenode list and the countPost and slug fields, then showdata
 * hangs those nodes under a new root and adds the tree view to the container. The progress bar is
 * shown before the request and hidden in both the success and the error callbacks. Exceptions are
 * caught and printed, not shown to the user.
 */
package in.belvabex;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import holder.IconTreeItemHolder;
import holder.ProfileHolder;
import holder.ProfileHolderMonth;
import holder.SelectableHeaderHolder;
import holder.SelectableItemHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import util.AppController;
import util.Constant;
import util.TypefaceSpan;
import util.Typefaces;
import util.Utils;

/**
 * Shared state runs one way: ParseParseJson fills yeartreenode, countPost and slug, and showdata
 * reads them, so showdata must only run after a successful parse.
 */
public class Archives extends AppCompatActivity {
    private AndroidTreeView tView;
    ViewGroup containerView;
    ProgressBar pb;
    TextView txttitle,txtarchives;
    /**
     * archiveslug comes from the intent and forms the request path; countPost and slug come from
     * the response, and slug is handed to every post node's holder.
     */
    String archiveslug, archivetitle, countPost, slug;
    StringRequest jsonObjReq;
    /**
     * Top-level year nodes, in the order of the timeline array; this class only ever appends to
     * the list.
     */
    ArrayList<TreeNode> yeartreenode = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.archivelayout);
        //Progress Bar
        pb = (ProgressBar) findViewById(R.id.progressBar6);

        // Tree Layout
        containerView = (ViewGroup) findViewById(R.id.container);

        //Textview
        txttitle = (TextView) findViewById(R.id.txttitle);
        txtarchives = (TextView) findViewById(R.id.txtarchives);

        // Set action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setActionBarTitle( this, "Archive", getSupportActionBar());

        //Fetch Data from intent
        Bundle extras = getIntent().getExtras();
        // If getExtras returns null, getString throws and is caught here, so the code below runs
        // with archiveslug unset and the title left as laid out.
        try {
            if (extras.getString("postslug") != null) {
                archiveslug = extras.getString("postslug");
                archivetitle = extras.getString("seriestitle");
                txttitle.setText(""+archivetitle);
                // Starts at zero and is replaced by the server's countPost in showdata.
                txtarchives.setText("Archives (0 posts)");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        if (Utils.haveNetworkConnection(this)) {
            // Example: with archiveslug "poetry" the request goes to Constant.domain followed by
            // "blogs/poetry/archive".
            makeJsonArrayRequest(Constant.domain + "blogs/" + archiveslug + "/archive");
        } else
            Toast.makeText(this, getResources().getString(R.string.InternetConnection), Toast.LENGTH_SHORT).show();

    }

    /**
     * Queues the request on the app-wide Volley queue, whose listeners are delivered on the main
     * thread; the bar is hidden after the response whether or not parsing succeeded.
     */
    public void makeJsonArrayRequest(String url) {
        try {
            pb.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        jsonObjReq = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                boolean parse;
                try {
                    if (response != null) {
                        // showdata runs only when the whole parse finished; on a partial parse
                        // nothing is shown, though nodes built before the failure stay in
                        // yeartreenode.
                        parse = ParseParseJson(response.toString());
                        if (parse) {
                            showdata();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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
            //This is for Headers If You Needed
        };
        // A 30-second timeout with zero retries, so a slow or failed request goes straight to the
        // error listener.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    /**
     * Builds a new root each call and adds a new tree view to the container rather than replacing
     * one; runOnUiThread runs the block at once when, as from the Volley callback, it is already
     * on the main thread.
     */
    public void showdata() {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // If the response had no countPost, string concatenation shows the field as
                    // "null".
                    txtarchives.setText("Archives ("+countPost+" posts)");
                    TreeNode root = TreeNode.root();
                    root.addChildren(yeartreenode);
                    tView = new AndroidTreeView(Archives.this, root);
                    tView.setDefaultAnimation(true);
                    containerView.addView(tView.getView());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the named typeface as a span when Typefaces finds it, otherwise only the white font
     * tag; the span covers the whole text, including the trailing space added in that branch.
     */
    public void setActionBarTitle(Context context, String string, ActionBar actionBar) {
        try {
            if( (Typefaces.get(context, "verdana_regular")) !=null) {
                SpannableString s = new SpannableString(Html.fromHtml("<font color='#ffffff'>" + string + " </font>"));
                s.setSpan(new TypefaceSpan(context, "verdana_regular"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                actionBar.setTitle(s);
            }
            else {
                actionBar.setTitle(Html.fromHtml("<font color='#ffffff'>" + string + "</font>"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects an object with a timeline array; each entry may carry a year and a monthtimeline
     * array, each month a postdate array whose entries hold a date and a postdetails array. Date
     * nodes and post nodes are both added straight under the month node, so a date is followed by
     * its posts as siblings, not as parent and children. Returns true only when the whole walk
     * completes; a missing timeline, postdate, postdetails, posttitle or postslug throws and
     * yields false.
     */
    public boolean ParseParseJson(String json) {
        try {
            JSONObject jobj = new JSONObject(json.toString());

            if (jobj.has("countPost") && !jobj.isNull("countPost"))
                countPost= jobj.getString("countPost");

            if (jobj.has("slug") && !jobj.isNull("slug"))
                slug= jobj.getString("slug");


            // getJSONArray throws when timeline is absent or null, which ends the parse with
            // false.
            JSONArray jarytimeline = jobj.getJSONArray("timeline");
            for (int i = 0; i < jarytimeline.length(); i++) {
                JSONObject jobjtimeline= jarytimeline.getJSONObject(i);

                //Year
                if (jobjtimeline.has("year") && !jobjtimeline.isNull("year")) {
                    // The year node pairs the label icon with the year string and draws through
                    // ProfileHolder.
                    TreeNode yearNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_label,jobjtimeline.getString("year"))).setViewHolder(new ProfileHolder(this));
                    yeartreenode.add(yearNode);
                }

                //monthtimeline
                if (jobjtimeline.has("monthtimeline") && !jobjtimeline.isNull("monthtimeline")) {
                    JSONArray jarymonthtimeline = jobjtimeline.getJSONArray("monthtimeline");
                    // Collects this entry's months so they can all be attached to a year node
                    // together.
                    ArrayList<TreeNode> monthtnode = new ArrayList<>();
                    for (int j = 0; j < jarymonthtimeline.length(); j++) {
                        JSONObject jobjmonthtimeline= jarymonthtimeline.getJSONObject(j);
                        //monthname
                        if (jobjmonthtimeline.has("monthname") && !jobjmonthtimeline.isNull("monthname")) {
                            // Months without a monthname are skipped whole, along with their
                            // postdate entries.
                            TreeNode monthNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_arrow_drop_down_circle,jobjmonthtimeline.getString("monthname"))).setViewHolder(new ProfileHolderMonth(this));

                            //postdate
                            JSONArray jarypostdetails = jobjmonthtimeline.getJSONArray("postdate");
                            for (int k = 0; k < jarypostdetails.length(); k++) {
                                JSONObject jobjpostdetail = jarypostdetails.getJSONObject(k);
                                if (jobjpostdetail.has("date") && !jobjpostdetail.isNull("date")) {
                                    //Date

                                    String date= StringToDate(jobjpostdetail.getString("date"));
                                    TreeNode datetnode = new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_arrow_drop_down, date)).setViewHolder(new SelectableHeaderHolder(this));
                                    monthNode.addChildren(datetnode);

                                    //monthtimelinepostdetail
                                    JSONArray monthtimelinepostdetails = jobjpostdetail.getJSONArray("postdetails");
                                    for (int m = 0; m < monthtimelinepostdetails.length(); m++) {
                                        JSONObject monthtimelinepostdetailsobj = monthtimelinepostdetails.getJSONObject(m);
                                        // Title and slug are packed into one value with "%%%%"
                                        // between them, so the holder has to split on that marker;
                                        // example: title "On Light" with slug "on-light" gives "On
                                        // Light%%%%on-light".
                                        TreeNode monthtimelinepostdetailstnode=new TreeNode(monthtimelinepostdetailsobj.getString("posttitle")+"%%%%"+monthtimelinepostdetailsobj.getString("postslug")).setViewHolder(new SelectableItemHolder(this,slug));
                                        monthNode.addChildren(monthtimelinepostdetailstnode);
                                    }


                                }
                            }

                            monthtnode.add(monthNode);
                        }
                    }

                    // The months go under the last year added, the one this entry (or, without a
                    // year of its own, the one before it) gave.
                    yeartreenode.get(yeartreenode.size() - 1).addChildren(monthtnode);
                }

            }

            // Reached only when every timeline entry was handled without an exception.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Keeps the text before the first "T" and rewrites it from yyyy-MM-dd to dd-MMM-yyyy; the
     * English locale fixes the three-letter month name whatever the device language.
     */
    public String StringToDate(String date){
        try {

            //String format conversion
            String[] convert= date.split("T");
            //--------------------------
            Date date1 = null;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            try {
                // If parsing fails, date1 stays null, format then throws, and the outer catch
                // returns null.
                date1 = sdf.parse(convert[0]);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The same formatter is reused for output by swapping its pattern after the parse.
            sdf.applyPattern("dd-MMM-yyyy");
            String strDate = sdf.format(date1);
            return strDate;
        }catch (Exception e){
            e.printStackTrace();
        }
        return  null;
    }
    //actionbar

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.sortmenu, menu);
        // The shared sort menu is inflated only so these three items can be hidden; the screen
        // shows none of them.
        menu.findItem(R.id.action_add_setting).setVisible(false);
        menu.findItem(R.id.actopnfont_format).setVisible(false);
        menu.findItem(R.id.actionsettongsorting).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id){
            // The action bar's up arrow acts as the back key.
            case android.R.id.home:
                try{
                    onBackPressed();
                }catch(Exception e){e.printStackTrace();}
                return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

}
