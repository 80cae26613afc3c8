/*
 * Shows one blog's post feed in a pageable, pull-to-refresh list. Online it fetches page JSON with
 * Volley; offline it rebuilds the feed from rows kept in Realm under this tab's position.
 * newInstance packs the blog and position into arguments that onCreate reads back, and
 * onCreateView or setUserVisibleHint then call fetchData, whose parsed posts reach ShowView, which
 * installs a new PostAdapter. The adapter renders each post, opens author, series and detail
 * screens on taps, and loads later pages from its scroll listener, appending them through
 * ShowMore. searchcount, currentpage and totalpage are shared by the fragment and the adapter to
 * track the page last requested and shown.
 */
package Fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.squareup.picasso.Picasso;

import in.belvabex.MainActivity;
import in.belvabex.PostDetailDisableFucntions;
import in.belvabex.R;
import in.belvabex.SeriesPost;
import in.belvabex.UserTimeLine;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import loadimage.ImageLoaderFullScreen;

import org.json.JSONArray;
import org.json.JSONObject;

import talvalio.DBPostListGtSt;

import galdatro.BlogGtStNew;
import galdatro.S_CulturalGtSt;

import util.AppController;
import util.Constant;
import util.PreferenceHelper;
import util.RealmController;
import util.Typefaces;
import util.Utils;

public class SuperAwesomeCardFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    Context context;
    ProgressBar pb;
    ProgressDialog pDialog = null;
    private SwipeRefreshLayout swipeRefreshLayout;
    ListView venderListView;
    BlogGtStNew blogTag;
    private Realm realm;
    private ListView listView;
    View view;
    /**
     * Set once a visibility change has triggered a fetch with a view present; while it is true,
     * onCreateView does not fetch again.
     */
    private boolean isViewShown = false;
    private static final String ARG_POSITION = "position";
    /**
     * Page number used in request URLs; reset to 1 on create, on view creation and on refresh, and
     * raised by the adapter before each further page is requested.
     */
    int searchcount = 1;
    /**
     * Filled by ParseJson from the response's Paging object and read on the UI thread to show the
     * "On page X of Y" counter.
     */
    String currentpage, totalpage;
    TextView pagingcount;
    StringRequest jsonObjReq;
    /**
     * Counts responses that produced a non-empty first-page list; the progress bar is shown only
     * while it is still 0, so later refreshes rely on the swipe spinner alone.
     */
    int firsttime = 0;
    /**
     * Tab index from the arguments; it is also the typeofpost key under which this tab's offline
     * posts are stored and looked up in Realm.
     */
    private int positionpage;
    String currentslug;

    public SuperAwesomeCardFragment() {
    }

    /**
     * The blog goes into the Bundle as a Serializable and the position as an int, so both survive
     * fragment re-creation and are read back in onCreate.
     */
    public static SuperAwesomeCardFragment newInstance(BlogGtStNew blog, int position) {
        SuperAwesomeCardFragment f = new SuperAwesomeCardFragment();
        Bundle b = new Bundle();
        b.putSerializable("BLOG", blog);
        b.putInt(ARG_POSITION, position);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchcount = 1;
        // The application context is kept rather than the activity, so it stays usable for network
        // checks and preferences after the activity goes away.
        context = getActivity().getApplicationContext();
        positionpage = getArguments().getInt(ARG_POSITION);
        blogTag = (BlogGtStNew) getArguments().getSerializable("BLOG");
        try {
            // The slug read is wrapped because blogTag is null when the arguments hold no "BLOG"
            // entry; the URL builders call blogTag.getSlug() directly.
            currentslug = blogTag.getSlug();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void main(String[] args) {
        int[] a = {9, 10, 5, 20, 20};

        int large = 0, small = 0;

        for (int i = 0; i < a.length; i++)
        {
            if(a[i] > large)
            {
                large = a[i] ;
            }
            if(a[i] < small)
            {
                small = a[i] ;
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {



        searchcount = 1;
        view = inflater.inflate(R.layout.nameslistfragment, container, false);
        venderListView = (ListView) view.findViewById(R.id.listViewVender);
        pb = (ProgressBar) view.findViewById(R.id.venderlistprogress);
        pagingcount = (TextView) view.findViewById(R.id.textView11);
        // The page counter stays hidden until ShowView finds a usable currentpage value.
        pagingcount.setVisibility(View.INVISIBLE);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.activity_main_swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.orange, R.color.green, R.color.blue);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Opens the Realm tied to this fragment through RealmController.
        realm = RealmController.with(this).getRealm();

        // Fetches here only when no visibility callback has already done so with a view present,
        // which avoids a second request for the same page.
        if (!isViewShown) {
            fetchData();
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // A ViewPager can report visibility before onCreateView runs; in that case the view is
            // null, the flag stays false and onCreateView does the fetch instead.
            if (getView() != null) {
                isViewShown = true;
                fetchData();
            } else {
                isViewShown = false;
            }
        }

    }

    public void fetchData() {

        if (Utils.haveNetworkConnection(context)) {
            // Both URLs share the list endpoint plus this blog's slug: the first asks for the
            // current page, the second is the base that ParseJson prepends to each post's relative
            // url.
            String FILEURL = Constant.POSTLIST + blogTag.getSlug() + "?page=" + searchcount;
            String FILEDetail = Constant.POSTLIST + blogTag.getSlug() + "/";
            makeJsonArrayRequest(FILEURL, FILEDetail);
        } else {
            // Offline, the tab shows the copy of its feed that PostDownLoadService stored.
            try {
                // Every stored row for this tab holds one post as JSON text; the loop joins them
                // with commas so the bracketed result is a single array for ParseJsonOffline. With
                // no rows it becomes "[]", parses to an empty list, and ShowView is skipped.
                RealmResults<DBPostListGtSt> stored = Realm.getDefaultInstance().where(DBPostListGtSt.class).equalTo("typeofpost", positionpage).findAll();
                StringBuilder json = new StringBuilder();
                for (int i = 0; i < stored.size(); i++) {
                    json.append(i == 0 ? "" : ",").append(stored.get(i).getJson());
                }
                ArrayList<S_CulturalGtSt> show = ParseJsonOffline("[" + json + "]", Constant.POSTLIST + blogTag.getSlug() + "/", true);
                if (show != null && !show.isEmpty()) {
                    ShowView(show);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Parses a flat JSON array of posts, copying each field only when it is present and not null,
     * so missing keys leave the item's defaults. Unlike ParseJson it reads no Paging object and
     * never touches currentpage or totalpage, so the counter reflects whatever an earlier online
     * parse left. Any malformed input makes the whole method return null, and isfromdb is not
     * read.
     */
    public ArrayList<S_CulturalGtSt> ParseJsonOffline(String response, String detailBase, boolean isfromdb) {
        JSONArray resp;
        try {
            ArrayList<S_CulturalGtSt> dbPostbList = new ArrayList<S_CulturalGtSt>();
            resp = new JSONArray(response);
            for (int i = 0; i < resp.length(); i++) {
                JSONObject post = resp.getJSONObject(i);
                S_CulturalGtSt item = new S_CulturalGtSt();
                if (post.has("id")) {
                    if (!post.isNull("id")) {
                        item.setId(post.getInt("id"));
                    }
                }
                if (post.has("published_at")) {
                    if (!post.isNull("published_at")) {
                        item.setPublished(post.getString("published_at"));
                    }
                }
                if (post.has("title")) {
                    if (!post.isNull("title")) {
                        item.setTitle(post.getString("title"));
                    }
                }
                if (post.has("url")) {
                    if (!post.isNull("url")) {
                        // Post urls are relative, so the blog's detail base is prepended to make
                        // the address the detail screen opens.
                        item.setUrl(detailBase + post.getString("url"));
                    }
                }
                if (post.has("author")) {
                    if (!post.isNull("author")) {
                        item.setAuthor(post.getString("author"));
                    }
                }
                if (post.has("authorId")) {
                    if (!post.isNull("authorId")) {
                        item.setAuthorId(post.getString("authorId"));
                    }
                }
                if (post.has("excerpt_content")) {
                    if (!post.isNull("excerpt_content")) {
                        item.setExcerpt_content(post.getString("excerpt_content"));
                    }
                }
                if (post.has("series_title")) {
                    if (!post.isNull("series_title")) {
                        item.setSeries_title(post.getString("series_title"));
                    }
                }
                if (post.has("number")) {
                    if (!post.isNull("number")) {
                        item.setNumber(post.getInt("number"));
                    }
                }
                if (post.has("seriesSlug")) {
                    if (!post.isNull("seriesSlug")) {
                        item.setSeriesSlug(post.getString("seriesSlug"));
                    }
                }
                dbPostbList.add(item);
            }
            return dbPostbList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Loads one page for a fresh list: it starts the refresh spinner, queues a GET, and on success
     * hands the parsed posts to ShowView, which replaces the adapter. Both the success and error
     * paths stop the spinner and hide the progress bar, so the UI never stays busy after a reply
     * or failure.
     */
    public void makeJsonArrayRequest(String FILEURL, String FILEDetail) {
        try {
            swipeRefreshLayout.setRefreshing(true);
            if (firsttime == 0)
                pb.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        jsonObjReq = new StringRequest(Request.Method.GET, FILEURL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            try {
                                // ParseJson returns null on malformed JSON or a missing Paging or
                                // bcontent key; an empty or null list leaves the current adapter
                                // in place.
                                ArrayList<S_CulturalGtSt> show = ParseJson(response.toString(), FILEDetail, false);
                                if (show != null && !show.isEmpty()) {
                                    firsttime++;
                                    ShowView(show);
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                        try {

                            pb.setVisibility(View.GONE);
                            swipeRefreshLayout.setRefreshing(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                try {
                    pb.setVisibility(View.GONE);
                    swipeRefreshLayout.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }) {

        };

        // 30 seconds per attempt with 0 retries, so a slow server fails once instead of repeating
        // the GET.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    /**
     * Waits 500 ms on a new thread and then builds the adapter on the UI thread of
     * MainActivity.activity, the shared activity reference the adapter code also uses. Each call
     * installs a fresh PostAdapter over the given list, so it always shows just that list and
     * drops rows ShowMore appended earlier.
     */
    public void ShowView(final List<S_CulturalGtSt> show) {
        Thread th = new Thread() {
            public void run() {
                try {
                    sleep(500);
                    MainActivity.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (show != null && !show.isEmpty()) {
                                    try {
                                        // The counter is shown only when currentpage holds a real
                                        // number; null, an empty string and the text "null" all
                                        // hide it.
                                        if (currentpage != null && !currentpage.equals("") && !currentpage.equals("null")) {
                                            pagingcount.setVisibility(View.VISIBLE);
                                            pagingcount.setText("On page " + currentpage + " of " + totalpage);
                                        } else {
                                            pagingcount.setVisibility(View.INVISIBLE);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    PostAdapter postAdapter = new PostAdapter(MainActivity.activity, show, venderListView);
                                    venderListView.setAdapter(postAdapter);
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
        th.start();
    }

    /**
     * Parses a page response: an object with a Paging object and a bcontent array of posts. Every
     * item receives the page total and the top-level slug and title besides its own fields, and
     * the page numbers are also stored in the shared currentpage and totalpage fields. A missing
     * Paging or bcontent, or any parse error, makes it return null instead of a partial list.
     */
    public ArrayList<S_CulturalGtSt> ParseJson(String response, String detailBase, boolean isfromdb) {
        JSONObject resp;
        try {
            resp = new JSONObject(response);
            JSONObject paging = resp.getJSONObject("Paging");
            JSONArray bcontent = resp.getJSONArray("bcontent");
            ArrayList<S_CulturalGtSt> dbPostbList = new ArrayList<S_CulturalGtSt>();
            for (int i = 0; i < bcontent.length(); i++) {
                JSONObject post = bcontent.getJSONObject(i);
                S_CulturalGtSt item = new S_CulturalGtSt();
                if (paging.has("CurrentPage")) {
                    if (!paging.isNull("CurrentPage")) {
                        currentpage = paging.getInt("CurrentPage") + "";
                    }
                }
                if (paging.has("TotalPagesCount")) {
                    if (!paging.isNull("TotalPagesCount")) {
                        // Each item carries the total page count because the adapter's scroll
                        // listener reads it from the first row to decide whether to request
                        // another page.
                        item.setTotalpagescount(paging.getInt("TotalPagesCount"));
                        totalpage = paging.getInt("TotalPagesCount") + "";
                    }
                }
                if (resp.has("slug")) {
                    if (!resp.isNull("slug")) {
                        // The top-level slug and title belong to the page rather than the post;
                        // the series click handler passes them on as the main page's slug and
                        // title.
                        item.setSlug(resp.getString("slug"));
                    }
                }
                if (resp.has("title")) {
                    if (!resp.isNull("title")) {
                        item.setSlugTitle(resp.getString("title"));
                    }
                }
                if (post.has("id")) {
                    if (!post.isNull("id")) {
                        item.setId(post.getInt("id"));
                    }
                }
                if (post.has("published_at")) {
                    if (!post.isNull("published_at")) {
                        item.setPublished(post.getString("published_at"));
                    }
                }
                if (post.has("title")) {
                    if (!post.isNull("title")) {
                        item.setTitle(post.getString("title"));
                    }
                }
                if (post.has("url")) {
                    if (!post.isNull("url")) {
                        item.setUrl(detailBase + post.getString("url"));
                    }
                }
                if (post.has("author")) {
                    if (!post.isNull("author")) {
                        item.setAuthor(post.getString("author"));
                    }
                }
                if (post.has("authorId")) {
                    if (!post.isNull("authorId")) {
                        item.setAuthorId(post.getString("authorId"));
                    }
                }
                if (post.has("excerpt_content")) {
                    if (!post.isNull("excerpt_content")) {
                        item.setExcerpt_content(post.getString("excerpt_content"));
                    }
                }
                if (post.has("series_title")) {
                    if (!post.isNull("series_title")) {
                        item.setSeries_title(post.getString("series_title"));
                    }
                }
                if (post.has("number")) {
                    if (!post.isNull("number")) {
                        item.setNumber(post.getInt("number"));
                    }
                }
                if (post.has("seriesSlug")) {
                    if (!post.isNull("seriesSlug")) {
                        item.setSeriesSlug(post.getString("seriesSlug"));
                    }
                }
                dbPostbList.add(item);
                // On the first page, each post id is looked up among this tab's stored offline
                // rows, where the id is kept as a string, hence the "" + conversion in the query.
                if (!isfromdb) {
                    try {
                        if (searchcount == 1) {
                            if (post.has("id")) {
                                if (!post.isNull("id")) {
                                    int typeOfPost = positionpage;
                                    // check whether this post is already stored offline
                                    Realm dbpost = Realm.getDefaultInstance();
                                    RealmResults<DBPostListGtSt> posts = dbpost.where(DBPostListGtSt.class).equalTo("typeofpost", typeOfPost).equalTo("id", "" + post.getInt("id")).findAll();
                                    //service call
                                    if ((posts == null || posts.isEmpty() || posts.size() <= 0) && PreferenceHelper.getFirsttime(MainActivity.activity)) {
                                        PreferenceHelper.setFirsttime(context, false);
                                        callPostupdateService(typeOfPost);
                                    }
                                    try {
                                        // Each lookup opens its own default Realm instance, so it
                                        // is closed here after the query.
                                        dbpost.close();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return dbPostbList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Refreshes one tab's offline copy. It deletes every stored row with this typeofpost inside a
     * write transaction, resets that tab's preference flag for tabs 0 to 4 (any other value
     * changes no flag), and then asks the hosting MainActivity to start the update service. The
     * deletion comes first, so the service refills an empty store for the tab.
     */
    public void callPostupdateService(int typeOfPost) {
        //delete all old post offline
        try {
            Realm dbpost1 = Realm.getDefaultInstance();
            RealmResults<DBPostListGtSt> posts1 = dbpost1.where(DBPostListGtSt.class).equalTo("typeofpost", typeOfPost).findAll();
            if (posts1 != null && posts1.size() > 0) {
                dbpost1.beginTransaction();
                // Deleting the query results inside a write transaction is how Realm removes the
                // matching objects from the database.
                posts1.clear();
                dbpost1.commitTransaction();
            }
            try {
                dbpost1.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // start delete offline setting for post
        try {
            if (typeOfPost == 0) {
                PreferenceHelper.setzero(MainActivity.activity, false);
            }
            if (typeOfPost == 1) {
                PreferenceHelper.setone(MainActivity.activity, false);

            }
            if (typeOfPost == 2) {
                PreferenceHelper.settwo(MainActivity.activity, false);

            }
            if (typeOfPost == 3) {
                PreferenceHelper.setthree(MainActivity.activity, false);

            }
            ;
            if (typeOfPost == 4) {
                PreferenceHelper.setfour(MainActivity.activity, false);

            }
            ((MainActivity) getActivity()).startDBUpdateService();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onRefresh() {
        // A pull to refresh always goes back to page 1, so the new adapter starts from the top of
        // the feed.
        searchcount = 1;
        if (Utils.haveNetworkConnection(context)) {
            fetchData();
        } else {
            // Offline, the spinner is stopped right away, since no request would arrive to stop
            // it.
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            if (view != null) {
                view = null;
            }
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Detaching the adapter releases the rows and listeners that refer back to this
            // fragment once its view is gone.
            venderListView.setAdapter(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Adapter over the mutable list it is given. ShowMore appends to that same list, so getCount
     * and getItem grow as further pages arrive. It also owns the load-more logic: its scroll
     * listener calls the adapter's own makeJsonArrayRequest, which raises the fragment's
     * searchcount.
     */
    public class PostAdapter extends BaseAdapter {

        private List<S_CulturalGtSt> arr;
        Context context;
        Holder holderobj;
        ImageLoaderFullScreen imageLoaderFullScreen;
        ListView listView;
        String url;
        private int lastPosition = -1;
        /**
         * True while a load-more request is in flight; the scroll listener will not start another
         * until a response or error clears it.
         */
        boolean Working = false;

        public PostAdapter(Context context, List<S_CulturalGtSt> arr, ListView listView) {
            this.arr = arr;
            this.context = context;
            imageLoaderFullScreen = new ImageLoaderFullScreen(MainActivity.activity);
            this.listView = listView;
            this.url = url;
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

            // Every row reports the same id, so the list cannot tell rows apart by id.
            return 0;
        }

        public class Holder {
            TextView txttitle;
            TextView txttext;
            TextView txtpublished;
            ImageView postimage;
            TextView txtseriestitle;
            CardView postcard;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            holderobj = new Holder();
            LayoutInflater mInflater = (LayoutInflater) context
                    .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            S_CulturalGtSt item = arr.get(position);
            // Rows are inflated and their views looked up only for a new convertView; recycled
            // rows get their Holder back from the tag. The underline flags and typefaces are
            // therefore set once per inflated row.
            if (convertView == null) {
                convertView = (RelativeLayout) mInflater.inflate(
                        R.layout.s_post_row, parent, false);
                holderobj.txttitle = (TextView) convertView.findViewById(R.id.txtpostheading);
                holderobj.txtpublished = (TextView) convertView.findViewById(R.id.txtpostuser);
                holderobj.postcard = (CardView) convertView.findViewById(R.id.card_books);
                holderobj.postimage = (ImageView) convertView.findViewById(R.id.postimage);
                holderobj.txtseriestitle = (TextView) convertView.findViewById(R.id.txtseriestitle);
                holderobj.txtseriestitle.setPaintFlags(holderobj.txtseriestitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                holderobj.txtpublished.setPaintFlags(holderobj.txtpublished.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                holderobj.txttext = (TextView) convertView.findViewById(R.id.txtdescpost);
                try {
                    // The custom fonts are applied only when the regular font loads; otherwise the
                    // layout's default typefaces stay in place.
                    if (Typefaces.get(MainActivity.activity, "verdana_regular") != null) {
                        holderobj.txttitle.setTypeface(Typefaces.get(MainActivity.activity, "Verdana_bold"));
                        holderobj.txttext.setTypeface(Typefaces.get(MainActivity.activity, "verdana_regular"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                convertView.setTag(holderobj);
            } else {
                holderobj = (Holder) convertView.getTag();
            }
            //check if series_title is blank or null
            if (item.getSeries_title() != null && !item.getSeries_title().equals("")) {
                holderobj.txtseriestitle.setVisibility(View.VISIBLE);
                holderobj.txtseriestitle.setText("" + item.getSeries_title());
            } else {
                holderobj.txtseriestitle.setVisibility(View.GONE);
            }
            // Concatenating with "" turns a null title into the text "null" instead of throwing.
            holderobj.txttitle.setText("" + item.getTitle());
            // The published time goes through StringtodateNew, which tries two timestamp layouts
            // and then a plain date before giving up.
            holderobj.txtpublished.setText("By " + item.getAuthor() + " on " + StringtodateNew(item.getPublished()));
            try {
                // The excerpt decides what the row shows, in this order: an img tag's src, then a
                // double-quoted src on another tag (marked with the "IRTIVAS#" prefix and treated
                // as a video), then the first image link in the text, and only then the excerpt as
                // HTML text.
                String url = GetImage(item.getExcerpt_content());
                if (url != null && !url.equals("")) {
                    if (url.contains("IRTIVAS")) {
                        try {
                            holderobj.txttext.setText("");
                            holderobj.postimage.setVisibility(View.VISIBLE);
                            // The part after "#" is the raw src address; its YouTube id goes into
                            // the public thumbnail address, and a video placeholder shows until
                            // the thumbnail loads.
                            String imagevideo = url.split("#")[1];
                            String videoid = extractYTId(imagevideo);
                            String img_url = "http://img.youtube.com/vi/" + videoid + "/0.jpg";
                            try {
                                Picasso.with(MainActivity.activity).load(img_url).placeholder(R.drawable.video).resize(800, 800).centerCrop().into(holderobj.postimage);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // When an image is shown the excerpt text is cleared, so a recycled row
                        // never shows both.
                        holderobj.txttext.setText("");
                        holderobj.postimage.setVisibility(View.VISIBLE);
                        try {
                            Picasso.with(MainActivity.activity).load(url).placeholder(R.drawable.image).resize(800, 800).centerCrop().into(holderobj.postimage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    ArrayList<String> links = pullLinks(item.getExcerpt_content());
                    if (links != null && !links.isEmpty()) {
                        holderobj.txttext.setText("");
                        holderobj.postimage.setVisibility(View.VISIBLE);
                        try {
                            Picasso.with(MainActivity.activity).load(links.get(0).toString()).placeholder(R.drawable.image).resize(800, 800).centerCrop().into(holderobj.postimage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        holderobj.postimage.setVisibility(View.GONE);
                        // Text-only posts hide the image view and render the excerpt's HTML markup
                        // as styled text.
                        holderobj.txttext.setText(Html.fromHtml(item.getExcerpt_content()));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            holderobj.txtpublished.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The item is read again at click time by the captured position, from the
                        // same list the adapter displays.
                        S_CulturalGtSt item = arr.get(position);
                        Intent i = new Intent(MainActivity.activity, UserTimeLine.class);
                        i.putExtra("username", item.getAuthor());
                        i.putExtra("userid", item.getAuthorId());
                        startActivity(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            holderobj.txtseriestitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        S_CulturalGtSt item = arr.get(position);
                        Intent i = new Intent(MainActivity.activity, SeriesPost.class);
                        // The series screen gets the page's slug and title, stored on every item
                        // by ParseJson, alongside the post's own series slug and series title.
                        i.putExtra("postslug", item.getSlug()); // slug of current main page
                        i.putExtra("seriesslug", item.getSeriesSlug());
                        i.putExtra("seriestitle", item.getSlugTitle());
                        i.putExtra("serieslistof", item.getSeries_title());
                        startActivity(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            holderobj.postcard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    S_CulturalGtSt item = arr.get(position);
                    // The detail base address follows the tab position: tabs 0 to 4 each map to
                    // their own constant, and any other position keeps the cultural default set
                    // here.
                    String basicdetail = Constant.BELVABEX_CULTURAL_Detail;
                    if (positionpage == 0) {
                        basicdetail = Constant.BELVABEX_CULTURAL_Detail;
                    }
                    if (positionpage == 1) {
                        basicdetail = Constant.LIGHT_OF_SUPEREME_DETAIL;
                    }
                    if (positionpage == 2) {
                        basicdetail = Constant.PARASYAJYOTIH_DETAIL;
                    }
                    if (positionpage == 3) {
                        basicdetail = Constant.BHAWANI_BHARATI_DETAIL;
                    }
                    if (positionpage == 4) {
                        basicdetail = Constant.NARAD_REMEMBER_DETAIL;
                    }
                    Intent i = new Intent(MainActivity.activity, PostDetailDisableFucntions.class);
                    i.putExtra("BASICURL", basicdetail);
                    i.putExtra("STRING", item.getUrl());
                    i.putExtra("FILENAME", item.getTitle());
                    // The id is passed as a string, matching how offline rows store their ids.
                    i.putExtra("offlineid", "" + item.getId());
                    startActivity(i);
                }
            });

            // Re-set on every getView call; each call replaces the list's previous listener with
            // one bound to this adapter.
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView absListView, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // Only a list of at least 10 rows can trigger loading more. The last adapter
                    // row must be visible and its bottom edge inside the list's height, meaning
                    // the user has scrolled to the very end.
                    if (arr != null && !arr.isEmpty() && arr.size() >= 10) {
                        if (listView.getLastVisiblePosition() == listView.getAdapter().getCount() - 1 &&
                                listView.getChildAt(listView.getChildCount() - 1).getBottom() <= listView.getHeight()) {
                            if (!Working) {
                                if (Utils.haveNetworkConnection(context)) {
                                    // searchcount is compared before the request method raises it:
                                    // for example, with searchcount at 1 and a page count of 3 the
                                    // check passes and page 2 is requested.
                                    if (searchcount <= arr.get(0).getTotalpagescount()) {
                                        makeJsonArrayRequest(url, "");
                                    }
                                }
                            }
                        }
                    }
                }

            });
            return convertView;
        }


        /**
         * Returns the src of the first img tag, with the tag letters and the src attribute matched
         * in any case and either quote style. For example, an img tag with src='a.png' gives
         * a.png. With no img tag, any double-quoted src attribute is returned with the "IRTIVAS#"
         * prefix, which getView treats as a video. Otherwise it returns null.
         */
        private String GetImage(String str) {
            // Pattern to extract the src attribute of an img tag.
            final String HREF_PATTERN = "<[iI][mM][gG][^>]+[sS][rR][cC]\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>";
            final String HREF_PATTERN1 = "src=\"([^\"]+)\"";
            // Pattern compiled from the regex string.
            Pattern pattern = Pattern.compile(HREF_PATTERN);
            // Get the matcher matching the pattern
            Matcher matcher = pattern.matcher(str);
            if (matcher.find()) {
                return matcher.group(1);

            } else {
                Pattern pattern1 = Pattern.compile(HREF_PATTERN1);
                // Get the matcher matching the pattern
                Matcher matcher1 = pattern1.matcher(str);
                if (matcher1.find()) {
                    return "IRTIVAS#" + matcher1.group(1);
                }
            }

            return null;
        }

        /**
         * Returns every match in order; getView uses only the first, and an empty list sends it to
         * the text-only layout.
         */
        private ArrayList pullLinks(String text) {
            ArrayList links = new ArrayList();

            // A match runs from http(s):// to the first .png, .jpg or .gif before a space, quote,
            // bracket or parenthesis, so each link on a line is found on its own.
            String regex = "((https?://[^\\s\"'<>()]*\\.(?:png|jpg|gif)))";
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(text);
            while (m.find()) {
                String urlStr = m.group();
                links.add(urlStr);
            }

            return links;
        }


        /**
         * The whole address must match and start with http or https. Because the leading .* is
         * greedy, the last marker in the string wins. The id runs to the first #, & or ?, so a
         * tail of watch?v=abc&t=5 gives abc. Null is returned when nothing matches.
         */
        public String extractYTId(String ytUrl) {
            String vId = null;
            Pattern pattern = Pattern.compile(
                    "^https?://.*(?:youtu.be/|v/|u/\\w/|embed/|watch\\?v=)([^#&?]*).*$",
                    Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(ytUrl);
            if (matcher.matches()) {
                vId = matcher.group(1);
            }
            return vId;
        }

        /**
         * Last fallback: keeps only the text before the 'T', reads it as year-month-day and
         * rewrites it as day, short month name and year. An unparseable date leaves date null, so
         * format throws, and the method returns null.
         */
        public String StringToDate(String createdAt) {
            final String pattern = "yyyy-MM-dd";
            SimpleDateFormat sdf = null;
            try {
                String[] parts = createdAt.split("T"); // date part comes before the 'T'
                sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
                Date date = null;
                try {
                    date = sdf.parse(parts[0]);
                } catch (ParseException ex) {
                    ex.printStackTrace();
                }
                sdf.applyPattern("dd-MMM-yyyy");
                String newTime = sdf.format(date);
                return newTime;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Reads a UTC timestamp without milliseconds and formats it in the device's time zone with
         * weekday, day, month name, year and time. Any failure, including null input, falls
         * through to StrToDate.
         */
        private String StringtodateNew(String created_at) {
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date parsed = format.parse(created_at);

                SimpleDateFormat sdf = new SimpleDateFormat(
                        "EEEE, d MMMM, yyyy, HH:mm a");
                TimeZone tz = TimeZone.getDefault();
                sdf.setTimeZone(tz);
                String TZformattedDate = sdf.format(parsed);
                return TZformattedDate;
            } catch (Exception e) {
                return StrToDate(created_at);
            }
        }

        /**
         * Same conversion for timestamps that carry milliseconds before the Z; if this layout also
         * fails, StringToDate keeps just the date part.
         */
        private String StrToDate(String created_at) {
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date parsed = format.parse(created_at);

                SimpleDateFormat sdf = new SimpleDateFormat(
                        "EEEE, d MMMM, yyyy, HH:mm a");
                TimeZone tz = TimeZone.getDefault();
                sdf.setTimeZone(tz);
                String TZformattedDate = sdf.format(parsed);
                return TZformattedDate;
            } catch (Exception e) {
                return StringToDate(created_at);
            }
        }

        /**
         * Loads the next page for this adapter. It sets Working, shows the progress bar and raises
         * searchcount first, so the request is for the page after the one last shown. Parsed posts
         * go to ShowMore, which appends them instead of replacing the adapter.
         */
        public void makeJsonArrayRequest(String FILEURL, String FILEDetail) {
            String detailurl = "";
            String apiurl = "";
            try {
                Working = true;
                pb.setVisibility(View.VISIBLE);
                searchcount++;
                apiurl = FILEURL + searchcount + ".json";
                if (Utils.haveNetworkConnection(context)) {
                    // Online, the passed URL is ignored and the address is rebuilt from the blog
                    // slug and the raised page number, the same way fetchData builds it.
                    apiurl = Constant.POSTLIST + blogTag.getSlug() + "?page=" + searchcount;
                    detailurl = Constant.POSTLIST + blogTag.getSlug() + "/";
                } else {
                    // Offline, a toast reports the missing connection and apiurl keeps the value
                    // built from FILEURL.
                    Toast.makeText(context, context.getResources().getString(R.string.InternetConnection), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A final copy is needed because the anonymous listener below can only capture
            // effectively final locals.
            final String finalDetail = detailurl;

            jsonObjReq = new StringRequest(Request.Method.GET, apiurl,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            if (response != null) {
                                try {
                                    ArrayList<S_CulturalGtSt> show = ParseJson(response.toString(), finalDetail, false);
                                    if (show != null && !show.isEmpty()) {
                                        // Working is cleared on every path, success, empty result
                                        // or error, so a failed page doesn't block later scroll
                                        // loads.
                                        Working = false;
                                        ShowMore(show);
                                    }


                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }
                            try {
                                Working = false;
                                pb.setVisibility(View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {

                    try {
                        Working = false;
                        pb.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }) {

            };
            // Same single-attempt, 30-second policy as the first-page request.
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                    30000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AppController.getInstance().addToRequestQueue(jsonObjReq);
        }

        /**
         * context is MainActivity.activity, passed in by ShowView, so this cast holds. New rows
         * are appended to the same list the adapter reads, and the list is told of them.
         */
        public void ShowMore(final ArrayList<S_CulturalGtSt> dbPostbList) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The counter is shown without checking currentpage, because ParseJson has
                        // just set it from this page's Paging object.
                        pagingcount.setVisibility(View.VISIBLE);
                        pagingcount.setText("On page " + currentpage + " of " + totalpage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // The list is changed only on the UI thread, right before
                        // notifyDataSetChanged, so the ListView never sees a count it has not been
                        // told about.
                        arr.addAll(dbPostbList);
                        notifyDataSetChanged();
                        listView.requestLayout();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }


    }

    class TestMethod {


        public void CallNow()
        {
        }


    }
}
