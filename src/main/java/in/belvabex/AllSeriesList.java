/*
 * Fetches the series of one blog post from a web service, shows them as cards in a list, and lets
 * the user re-sort them or open one. onCreate reads the post slug and title from the intent,
 * builds the request URL and calls makeJsonArrayRequest. That request's response goes through
 * ParseJson into the shared list field, and ShowView binds it to the ListView through PostAdapter
 * after a short delay. The sort menu opens bottomsort, whose radio buttons reorder that same list
 * in place with sort and rebind it. Tapping a card starts SeriesPost with slugs taken from both
 * the top-level response and the tapped row.
 */
package in.belvabex;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import loadimage.ImageLoaderFullScreen;

import org.json.JSONArray;
import org.json.JSONObject;

import galdatro.SeriesAllListGtSt;

import util.AppController;
import util.Constant;
import util.TypefaceSpan;
import util.Typefaces;
import util.Utils;

public class AllSeriesList extends AppCompatActivity{

    /**
     * Top-level slug from the last parsed response; each card's click listener passes it on as the
     * series title.
     */
    String slug;
    /**
     * SeriesSlug and Seriestitle come from the launching intent; slugUrl is the top-level slugUrl
     * from the response and is sent to SeriesPost as the post slug.
     */
    String Seriestitle,SeriesSlug,slugUrl;
    ListView allSeriesList;
    ProgressBar pb;
    /**
     * Most recently parsed series list, written by the response handler and read and reordered in
     * place by the sort listeners; it stays null until a response parses.
     */
    List<SeriesAllListGtSt> list;
    ActionBar ab;
    StringRequest jsonObjReq;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.allserieslayout);
        ab = getSupportActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        allSeriesList=(ListView)findViewById(R.id.serieslistview);
        pb=(ProgressBar)findViewById(R.id.allseriesprogressbar);
        // If the intent carries no extras, the call on the bundle throws and the catch below
        // leaves the screen empty with no request sent.
        Bundle bundle = getIntent().getExtras();
        try {
            if (bundle.getString("postslug") != null)
            {
                SeriesSlug = bundle.getString("postslug");
                Seriestitle=bundle.getString("seriestitle");
                setActionBarTitle(AllSeriesList.this, Seriestitle,getSupportActionBar());
                if (Utils.haveNetworkConnection(AllSeriesList.this))
                {
                    // The request URL is the service base constant followed by the post slug and
                    // "/series", so slug "abc" gives base + "abc/series".
                    String url= Constant.GETBLOGALLSERIES+SeriesSlug+"/series";
                    makeJsonArrayRequest(url);
                } else{
                    // Without a connection no request is made, so the list and the sort dialog
                    // have nothing to show.
                    Toast.makeText(AllSeriesList.this, MainActivity.activity.getResources().getString(R.string.InternetConnection), Toast.LENGTH_SHORT).show();

                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Builds and shows a full-width dialog pinned to the bottom with four radio buttons mapped to
     * sort keys 1 to 4 (date, author, letter, count). Each call inflates a fresh view and attaches
     * fresh listeners, so nothing carries over between openings.
     */
    public void bottomsort() {
        try {
            final View view = getLayoutInflater().inflate(
                    R.layout.sort_bottom_layout, null);
            final RadioButton sortByDate = (RadioButton)view.findViewById(R.id.radioButton);
            final RadioButton sortByAuthor = (RadioButton)view.findViewById(R.id.radioButton2);
            final RadioButton sortBySeries = (RadioButton)view.findViewById(R.id.radioButton3);
            final RadioButton sortByCount = (RadioButton)view.findViewById(R.id.radioButton4);


            sortByDate
                    .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                        @Override
                        public void onCheckedChanged(CompoundButton buttonView,
                                                     boolean isChecked) {
                            if (isChecked)
                            {
                                // A listener fires on both check and uncheck, so the isChecked
                                // test keeps only the newly selected key; the list check skips
                                // sorting before a response has been parsed.
                                if (list != null && !list.isEmpty()) {
                                    ShowView(sort(1,list));
                                }
                            }

                        }
                    });
            sortByAuthor
                    .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                        @Override
                        public void onCheckedChanged(CompoundButton buttonView,
                                                     boolean isChecked) {
                            if (isChecked)
                            {
                                if (list != null && !list.isEmpty()) {
                                    ShowView(sort(2,list));
                                }
                            }
                        }

                    });
            sortBySeries
                    .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                        @Override
                        public void onCheckedChanged(CompoundButton buttonView,
                                                     boolean isChecked) {
                            if (isChecked)
                            {
                                if (list != null && !list.isEmpty()) {
                                    ShowView(sort(3,list));
                                }
                            }
                        }

                    });
            sortByCount
                    .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                        @Override
                        public void onCheckedChanged(CompoundButton buttonView,
                                                     boolean isChecked) {
                            if (isChecked)
                            {
                                if (list != null && !list.isEmpty()) {
                                    ShowView(sort(4,list));
                                }
                            }
                        }


                    });

            Dialog mBottomSheetDialog = new Dialog (AllSeriesList.this, R.style.MaterialDialogSheet);
            mBottomSheetDialog.setContentView (view);
            mBottomSheetDialog.setCancelable (true);
            // Width is set after setContentView so the sheet spans the screen while its height
            // follows the layout.
            mBottomSheetDialog.getWindow ().setLayout (WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            mBottomSheetDialog.getWindow ().setGravity (Gravity.BOTTOM);
            mBottomSheetDialog.show ();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Shows the progress bar, sends a GET through the app-wide Volley queue, and on success parses
     * and shows the result; the bar is hidden on both success and error.
     */
    public void makeJsonArrayRequest(String url) {

        try {
            pb.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        jsonObjReq = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            try {

                                // The parsed list replaces the field even when it is null, which
                                // is what ParseJson returns on malformed JSON, so later sorts then
                                // do nothing.
                                list = ParseJson(response.toString());
                                if (list != null && !list.isEmpty()) {

                                    ShowView(list);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Runs whether or not parsing succeeded, so the spinner never stays up
                        // after a response arrives.
                        try {
                            pb.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {

            // Errors only hide the spinner; the list keeps whatever it showed before, and nothing
            // is shown on a first failure.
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

        // 30 second timeout, no retries
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                1.0f
        ));
        // The queue is owned by AppController, so the request outlives nothing local and is not
        // cancelled when this screen closes.
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    /**
     * Binds the given list to the ListView by building a new PostAdapter each time, which resets
     * the scroll position.
     */
    public void ShowView(final List<SeriesAllListGtSt> list)
    {
        Thread cacheThread = new Thread() {
            @Override
            public void run() {
                try {
                    // The half-second pause runs on a worker thread so the UI thread is not
                    // blocked; the adapter itself is then created on the UI thread.
                    sleep(500);
                    // UI work is posted through MainActivity's static activity reference rather
                    // than this activity, and the adapter receives that activity as its context.
                    MainActivity.activity
                            .runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (list != null && !list.isEmpty()) {

                                            PostAdapter postadapter = new PostAdapter(
                                                    MainActivity.activity, list);
                                            allSeriesList
                                                    .setAdapter(postadapter);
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
        cacheThread.start();
    }
    /**
     * Sorts the passed list in place with the comparator for key i and returns the same object; an
     * unknown key or an empty or null list comes back unchanged.
     */
    public List<SeriesAllListGtSt> sort(int i, List<SeriesAllListGtSt> list) {
        if (list != null && !list.isEmpty()) {
            if (i == 1)
            {
                Collections.sort(list, new SortArrayDate());
            }
            if (i == 2)
            {
                Collections.sort(list, new SortArrayAuthorName());
            }
            if (i == 3)
            {
                Collections.sort(list, new SortArraySeriesName());
            }
            if (i == 4)
            {
                Collections.sort(list, new SortArrayCount());
            }
            return list;
        }
        return list;
    }
    /**
     * Orders by the LastDates text, newest first because the arguments are swapped. The strings
     * are compared as text, which matches time order only when they share a fixed-width year-first
     * layout such as the one StringToDate parses.
     */
    class SortArrayDate implements Comparator<SeriesAllListGtSt> {
        public int compare(SeriesAllListGtSt one, SeriesAllListGtSt other) {
            // If either date is missing the pair counts as equal, so rows without a date keep
            // their relative place among those they are compared against.
            if (one.getLastDates() != null && other.getLastDates() != null) {
                return (other.getLastDates().compareTo(one.getLastDates()));
            } else {
                return 0;
            }
        }
    }
    /**
     * Ascending by author, ignoring case, so "bob" and "Bob" tie.
     */
    class SortArrayAuthorName implements Comparator<SeriesAllListGtSt> {

        public int compare(SeriesAllListGtSt one, SeriesAllListGtSt other) {
            return (one.getAuthor())
                    .compareToIgnoreCase(other.getAuthor());
        }
    }
    /**
     * Ascending by the Letter field, ignoring case.
     */
    class SortArraySeriesName implements Comparator<SeriesAllListGtSt> {
        public int compare(SeriesAllListGtSt one, SeriesAllListGtSt other) {
            return (one.getLetter())
                    .compareToIgnoreCase(other.getLetter());
        }
    }
    /**
     * Ascending by count compared as numbers: the text "10" would sort before "9", but parsed to
     * integers 9 comes first.
     */
    class SortArrayCount implements Comparator<SeriesAllListGtSt>{
        public int compare(SeriesAllListGtSt one, SeriesAllListGtSt other) {
            Integer countone = Integer.parseInt(one.getCount());
            Integer countother = Integer.parseInt(other.getCount());
            return countone.compareTo(countother);
        }
    }
    /**
     * Reads the top-level slug and slugUrl into fields, then turns each object of the "sd" array
     * into a SeriesAllListGtSt; any JSON failure is caught and the method returns null instead of
     * a partial list.
     */
    public ArrayList<SeriesAllListGtSt> ParseJson(String json) {
        try {
            JSONObject mainobj = new JSONObject(json);
            // Each key is read only when present and not JSON null, so absent keys leave the
            // earlier value or the bean default in place.
            if (mainobj.has("slug") && !mainobj.isNull("slug")) {
                slug = mainobj.getString("slug");
            }
            if (mainobj.has("slugUrl") && !mainobj.isNull("slugUrl")) {
                slugUrl = mainobj.getString("slugUrl");
            }
            // Unlike the other keys, "sd" is required; without it the exception path returns null.
            JSONArray postarray = mainobj.getJSONArray("sd");
            ArrayList<SeriesAllListGtSt> arrseriescontent = new ArrayList<SeriesAllListGtSt>();
            for (int i = 0; i < postarray.length(); i++) {
                JSONObject postobj = postarray.getJSONObject(i);
                SeriesAllListGtSt series = new SeriesAllListGtSt();

                if (postobj.has("LastDates") && !postobj.isNull("LastDates")) {
                    series.setLastDates(postobj.getString("LastDates"));
                }

                if (postobj.has("slug") && !postobj.isNull("slug")) {
                    series.setSlug(postobj.getString("slug"));
                }
                if (postobj.has("Author") && !postobj.isNull("Author")) {
                    series.setAuthor(postobj.getString("Author"));
                }
                if (postobj.has("slugUrl") && !postobj.isNull("slugUrl")) {
                    series.setSlugUrl(postobj.getString("slugUrl"));
                }
                // Count is read as an int and stored as text, for example 12 becomes "12", which
                // SortArrayCount later parses back.
                if (postobj.has("count") && !postobj.isNull("count")) {
                    int count = postobj.getInt("count");
                    String postCount = count + "";
                    series.setCount(postCount);
                }
                if (postobj.has("Letter") && !postobj.isNull("Letter")) {
                    series.setLetter(postobj.getString("Letter"));
                }

                // Every array entry is added even when all its fields are missing.
                arrseriescontent.add(series);

            }
            return arrseriescontent;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Adapter that draws one card per series with a title, a last-updated line and a click that
     * opens that series.
     */
    public class PostAdapter extends BaseAdapter {

        Context context;
        private List<SeriesAllListGtSt> arr;
        ListView listView;
        ImageLoaderFullScreen imageLoaderFullScreen;
        private int lastPosition = -1;

        boolean Working = false;
        Holder holderobj;

        /**
         * The adapter keeps a reference to the caller's list, not a copy, so in-place sorts change
         * what it reports until a new adapter is set.
         */
        public PostAdapter(Context c, List<SeriesAllListGtSt> list) {
            arr = list;
            context = c;
            imageLoaderFullScreen = new ImageLoaderFullScreen(MainActivity.activity);
            listView = listView;

        }

        public class Holder {

            TextView txttitle, txtbyupdated;
            CardView postcard;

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
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new Holder is made on every call but is only filled and kept when a row is
            // inflated; recycled rows take the holder stored in their tag.
            holderobj = new Holder();
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            SeriesAllListGtSt obj = arr.get(position);
            // Fonts are applied only on inflation, since recycled rows already carry them.
            if (convertView == null) {
                convertView = (RelativeLayout) inflater.inflate(
                        R.layout.allseries_row, parent, false);

                holderobj.txttitle = (TextView) convertView.findViewById(R.id.txtheading);
                holderobj.txtbyupdated=(TextView)convertView.findViewById(R.id.txtupdatedandby);
                holderobj.postcard = (CardView) convertView.findViewById(R.id.card_books);
                try {
                    if (Typefaces.get(MainActivity.activity, "verdana_regular") != null) {
                        holderobj.txttitle.setTypeface(Typefaces.get(MainActivity.activity, "verdana_regular"));
                        holderobj.txtbyupdated.setTypeface(Typefaces.get(MainActivity.activity, "verdana_regular"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Storing the holder in the tag lets recycled rows skip findViewById.
                convertView.setTag(holderobj);

            } else {
                holderobj = (Holder) convertView.getTag();
            }
            // Title is slug plus count in brackets, for example slug "intro" with count "5" reads
            // "intro (5)".
            holderobj.txttitle.setText(obj.getSlug()+" ("+obj.getCount()+")");
            // The date shown is the part before 'T' reformatted by StringToDate, followed by the
            // author name.
            holderobj.txtbyupdated.setText("Last Updated on "+StringToDate(obj.getLastDates())+" by "+obj.getAuthor());
            // The listener is replaced on each bind so it always refers to the row's current
            // position, even after the view is recycled.
            holderobj.postcard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SeriesAllListGtSt objseries=arr.get(position);
                    Intent intent=new Intent(AllSeriesList.this,SeriesPost.class);
                    // Two extras come from the top-level response fields rather than the row, so
                    // every card sends the same postslug and seriestitle.
                    intent.putExtra("postslug",slugUrl);
                    intent.putExtra("seriesslug",objseries.getSlugUrl());
                    intent.putExtra("seriestitle",slug);
                    intent.putExtra("serieslistof",objseries.getSlug());
                  startActivity(intent);
                }
            });



            return convertView;
        }

        /**
         * Parses an ISO-style UTC timestamp without milliseconds and formats it in the device time
         * zone as weekday, day, month, year and time; on failure it falls back to StrToDate.
         */
        private String StringtodateNew(String date)
        {
            String d = "";
            try {
                java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                java.util.Date date1 = sdf.parse(date);
                SimpleDateFormat formatter = new SimpleDateFormat(
                        "EEEE, d MMMM, yyyy, HH:mm a");
                formatter.setTimeZone(TimeZone.getDefault());
                String utctime = formatter.format(date1);

                d = utctime;
            } catch (Exception e) {
                d=StrToDate(date);
            }
            return d;
        }
        /**
         * Same as StringtodateNew but expects milliseconds; on failure it falls back to the
         * date-only StringToDate.
         */
        private String StrToDate(String date) {
            String d = "";

            try {

                java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                java.util.Date date1 = sdf.parse(date);
                SimpleDateFormat formatter = new SimpleDateFormat(
                        "EEEE, d MMMM, yyyy, HH:mm a");
                formatter.setTimeZone(TimeZone.getDefault());
                String utctime = formatter.format(date1);
                d = utctime;
            } catch (Exception e) {
                d = StringToDate(date);
            }
            return d;
        }
        /**
         * Keeps the text before the first 'T', parses it as yyyy-MM-dd and rewrites it as day,
         * English month abbreviation and year; it returns null when the input is null or the date
         * part does not parse.
         */
        public String StringToDate(String dateString){

            try {
                String stringarr[] = dateString.split("T");
                String firstpart = stringarr[0];
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                java.util.Date date1 = null;
                try {
                    date1 = format.parse(firstpart);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The same formatter is reused after parsing by swapping its pattern, keeping the
                // English locale for month names.
                format.applyPattern("dd-MMM-yyyy");
                return format.format(date1);
            }catch (Exception e){
                e.printStackTrace();
            }
            return null;
        }

    }
    /**
     * Sets the action bar title in white through Html.fromHtml; which branch runs depends on
     * whether Typefaces.get can load the verdana_regular font.
     */
    public void setActionBarTitle(Context context, String title,
                                  ActionBar actionBar) {
        try {
            Typeface tf;
            tf = Typefaces.get(context, "verdana_regular");

            if (tf != null) {
                // The span covers the whole title, from 0 to its length.
                SpannableString s = new SpannableString(title);
                Typeface typefaceactionbartitle = Typeface
                        .createFromAsset(getAssets(), "fonts/"
                                + "verdana_regular" + ".ttf");

                s.setSpan(
                        new TypefaceSpan(context, typefaceactionbartitle
                                .toString()), 0, s.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                actionBar.setTitle(Html
                        .fromHtml("<font color='#ffffff'>" + s + " </font>"));
            }else {

                actionBar.setTitle(Html
                        .fromHtml("<font color='#ffffff'>" + title + "</font>"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Inflates the shared sort menu and leaves only the sorting item visible on this screen.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflaterblog = getMenuInflater();
        menuInflaterblog.inflate(R.menu.sortmenu, menu);
        menu.findItem(R.id.actionsettongsorting).setVisible(true);
        menu.findItem(R.id.action_add_setting).setVisible(false);
        menu.findItem(R.id.actopnfont_format).setVisible(false);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled items return true; any other item returns false so the framework can handle it.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:

                try {
                    onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.actionsettongsorting:
                try {
                    bottomsort();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
                return false;
        }
        return true;

    }
    /**
     * finish is called after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
