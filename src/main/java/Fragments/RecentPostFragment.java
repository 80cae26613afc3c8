/*
 * Shows one tab's list of recent posts, chosen by the position passed to newInstance (0 to 4), and
 * loads it from the network or, when offline, from stored Realm rows. fetchData and onRefresh pick
 * a list URL and a detail base URL for the position and call makeJsonArrayRequest. Its Volley
 * callback runs ParseJson and hands the items to ShowView, which installs a new PostAdapter on the
 * UI thread. When offline, the stored JSON of matching DBPostListGtSt rows goes through
 * ParseJsonOffline instead. ParseJson can also wipe a tab's stored rows and ask MainActivity to
 * rebuild them through callPostupdateService.
 */
package Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import in.belvabex.MainActivity;
import in.belvabex.PostDetailDisableFucntions;
import in.belvabex.R;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import loadimage.ImageLoaderFullScreen;

import org.json.JSONArray;
import org.json.JSONObject;

import talvalio.DBPostListGtSt;

import galdatro.S_CulturalGtSt;

import util.AppController;
import util.Constant;
import util.PreferenceHelper;
import util.RealmController;
import util.Typefaces;
import util.Utils;

public class RecentPostFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Bundle key under which newInstance stores the tab position and onCreate reads it back.
     */
    private static final String ARG_POSITION = "position";
    private Realm realm;
    ListView postListView;
    Context context;
    ProgressBar pb;
    /**
     * The last request sent, kept so onRefresh can cancel it before sending a new one.
     */
    StringRequest jsonObjReq;
    private SwipeRefreshLayout swipeRefreshLayout;
    View view;
    ProgressDialog pDialog = null;
    private ListView listView;
    /**
     * Set by setUserVisibleHint once the tab becomes visible with a view in place; onCreateView
     * then skips its own fetch so a load does not run twice.
     */
    private boolean isViewShown = false;
    /**
     * Tab index from the arguments; each of 0 to 4 selects one pair of list and detail URLs, and
     * any other value makes fetchData and onRefresh do nothing.
     */
    private int positionpage;
    /**
     * Counts successful loads; the progress bar is shown only while it is 0, so later reloads show
     * only the swipe spinner.
     */
    int firsttime = 0;

    /**
     * Factory that stores the position in the arguments so it survives fragment re-creation;
     * onCreate reads it back.
     */
    public static RecentPostFragment newInstance(int position) {
        RecentPostFragment fragment = new RecentPostFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Application context, used for network checks and preferences; it needs an attached
        // activity when onCreate runs.
        context = getActivity().getApplicationContext();
        positionpage = getArguments().getInt(ARG_POSITION);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.recentpostlistview, container, false);
        postListView = (ListView) view.findViewById(R.id.postlistview);
        pb = (ProgressBar) view.findViewById(R.id.venderlistprogress);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.activity_main_swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.orange, R.color.green, R.color.blue);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Realm instance tied to this fragment through RealmController; the loading code below
        // opens its own default instances instead.
        realm = RealmController.with(this).getRealm();
        // Loads at once unless setUserVisibleHint has already started a load for a visible tab.
        if (!isViewShown) {
            fetchData();
        }


        return view;
    }

    /**
     * When the tab becomes visible and its view exists, marks it shown and loads; before the view
     * exists it clears the mark so onCreateView does the load.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            if (getView() != null) {
                isViewShown = true;
                fetchData();
            } else {
                isViewShown = false;
            }
        }
    }

    /**
     * Each position block does the same thing: with a network it requests the list, and without
     * one it rebuilds the list from Realm rows whose typeofpost equals the position. The rows are
     * read only while that tab's preference flag (getzero, getone and so on) is true, and
     * callPostupdateService sets that flag to false.
     */
    public void fetchData() {
        if (positionpage == 0) {

            if (Utils.haveNetworkConnection(context)) {
                // A visible progress bar means a first load is still in progress, so positions 0
                // and 1 send no second request.
                if (pb.getVisibility() != View.VISIBLE) {
                    makeJsonArrayRequest(Constant.BELVABEX_CULTURAL + 1, Constant.BELVABEX_CULTURAL_Detail);
                }
            } else {


                try {

                    // The flag for type 0 is cleared by callPostupdateService(0); while it is
                    // false no offline list is shown for this tab.
                    if (PreferenceHelper.getzero(context)) {
                        Realm myRealm = Realm.getDefaultInstance();
                        // The stored JSON strings are joined into one array text, for example rows
                        // {"id":1} and {"id":2} give [{"id":1},{"id":2}], which ParseJsonOffline
                        // reads as a plain array.
                        RealmResults<DBPostListGtSt> result = myRealm.where(DBPostListGtSt.class).equalTo("typeofpost", 0).findAll();
                        StringBuffer buffer = new StringBuffer();
                        if (result != null && result.size() > 0) {
                            // The loop stops at 19 stored rows. The rows' JSON is joined with
                            // commas; ParseJsonOffline keeps at most five items.
                            for (int i = 0; i < result.size() && i != 19; i++) {
                                DBPostListGtSt dbobject = result.get(i);
                                buffer.append(i == 0 ? "" : ",").append(dbobject.getJson());
                            }
                            // The parse flag is passed as true here, and ParseJsonOffline does not
                            // use it.
                            List<S_CulturalGtSt> arr = ParseJsonOffline("[" + buffer.toString() + "]", Constant.BELVABEX_CULTURAL_Detail, true);
                            if (arr != null && !arr.isEmpty()) {
                                ShowView(arr);
                            }
                        }
                        // The Realm is closed in its own try, so a failure while closing does not
                        // hide a list already handed to ShowView.
                        try {
                            myRealm.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }
        if (positionpage == 1) {

            if (Utils.haveNetworkConnection(context)) {
                if (pb.getVisibility() != View.VISIBLE) {
                    makeJsonArrayRequest(Constant.LIGHTOFSUPREME + 1, Constant.LIGHT_OF_SUPEREME_DETAIL);
                }
            } else {


                try {

                    if (PreferenceHelper.getone(context)) {
                        Realm myRealm = Realm.getDefaultInstance();
                        RealmResults<DBPostListGtSt> result = myRealm.where(DBPostListGtSt.class).equalTo("typeofpost", 1).findAll();
                        StringBuffer buffer = new StringBuffer();
                        if (result != null && result.size() > 0) {
                            for (int i = 0; i < result.size() && i != 19; i++) {
                                DBPostListGtSt dbobject = result.get(i);
                                buffer.append(i == 0 ? "" : ",").append(dbobject.getJson());
                            }
                            List<S_CulturalGtSt> arr = ParseJsonOffline("[" + buffer.toString() + "]", Constant.LIGHT_OF_SUPEREME_DETAIL, true);
                            if (arr != null && !arr.isEmpty()) {
                                ShowView(arr);
                            }
                        }
                        try {
                            myRealm.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }

        // Unlike positions 0 and 1, positions 2 to 4 send a request whatever the progress bar
        // shows.
        if (positionpage == 2) {

            if (Utils.haveNetworkConnection(context)) {
                makeJsonArrayRequest(Constant.PARASYAJYOTIH + 1, Constant.PARASYAJYOTIH_DETAIL);
            } else {


                try {

                    if (PreferenceHelper.gettwo(context)) {
                        Realm myRealm = Realm.getDefaultInstance();
                        RealmResults<DBPostListGtSt> result = myRealm.where(DBPostListGtSt.class).equalTo("typeofpost", 2).findAll();
                        StringBuffer buffer = new StringBuffer();
                        if (result != null && result.size() > 0) {
                            for (int i = 0; i < result.size() && i != 19; i++) {
                                DBPostListGtSt dbobject = result.get(i);
                                buffer.append(i == 0 ? "" : ",").append(dbobject.getJson());
                            }
                            List<S_CulturalGtSt> arr = ParseJsonOffline("[" + buffer.toString() + "]", Constant.PARASYAJYOTIH_DETAIL, true);
                            if (arr != null && !arr.isEmpty()) {
                                ShowView(arr);
                            }
                        }
                        try {
                            myRealm.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }

        if (positionpage == 3) {

            if (Utils.haveNetworkConnection(context)) {
                makeJsonArrayRequest(Constant.BHAWANI_BHARATI + 1, Constant.BHAWANI_BHARATI_DETAIL);
            } else {


                try {

                    if (PreferenceHelper.getthree(context)) {
                        Realm myRealm = Realm.getDefaultInstance();
                        RealmResults<DBPostListGtSt> result = myRealm.where(DBPostListGtSt.class).equalTo("typeofpost", 3).findAll();
                        StringBuffer buffer = new StringBuffer();
                        if (result != null && result.size() > 0) {
                            for (int i = 0; i < result.size() && i != 19; i++) {
                                DBPostListGtSt dbobject = result.get(i);
                                buffer.append(i == 0 ? "" : ",").append(dbobject.getJson());
                            }
                            List<S_CulturalGtSt> arr = ParseJsonOffline("[" + buffer.toString() + "]", Constant.BHAWANI_BHARATI_DETAIL, true);
                            if (arr != null && !arr.isEmpty()) {
                                ShowView(arr);
                            }
                        }
                        try {
                            myRealm.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }
        if (positionpage == 4) {

            if (Utils.haveNetworkConnection(context)) {
                makeJsonArrayRequest(Constant.NARAD_REMEMBER + 1, Constant.NARAD_REMEMBER_DETAIL);
            } else {


                try {

                    if (PreferenceHelper.getfour(context)) {
                        Realm myRealm = Realm.getDefaultInstance();
                        RealmResults<DBPostListGtSt> result = myRealm.where(DBPostListGtSt.class).equalTo("typeofpost", 4).findAll();
                        StringBuffer buffer = new StringBuffer();
                        if (result != null && result.size() > 0) {
                            for (int i = 0; i < result.size() && i != 19; i++) {
                                DBPostListGtSt dbobject = result.get(i);
                                buffer.append(i == 0 ? "" : ",").append(dbobject.getJson());
                            }
                            List<S_CulturalGtSt> arr = ParseJsonOffline("[" + buffer.toString() + "]", Constant.NARAD_REMEMBER_DETAIL, true);
                            if (arr != null && !arr.isEmpty()) {
                                ShowView(arr);
                            }
                        }
                        try {
                            myRealm.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }
    }

    /**
     * Sends a GET for the list and, on success, parses and shows up to five posts; detailurl is
     * put in front of each post's url and also tells ParseJson which stored type to check. Callers
     * build url_tag by string concatenation, so a base "abc" plus the int 1 gives "abc1".
     */
    public void makeJsonArrayRequest(String url_tag, final String detailurl) {
        final String url = url_tag;
        try {
            swipeRefreshLayout.setRefreshing(true);
            // Only the first load shows the centre progress bar; both indicators are hidden in
            // both callbacks.
            if (firsttime == 0) {
                pb.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        jsonObjReq = new StringRequest(com.android.volley.Request.Method.GET,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    try {
                        // A null result, from a parse failure, or an empty list leaves the old
                        // adapter in place and does not count as a load.
                        List<S_CulturalGtSt> arr = ParseJson(response.toString(), detailurl, false);
                        if (arr != null && !arr.isEmpty()) {

                            firsttime++;
                            ShowView(arr);

                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Runs even when parsing failed, so the spinners stop after every response.
                try {
                    pb.setVisibility(View.GONE);
                    swipeRefreshLayout.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            // On any network or server error the spinners are stopped and the list keeps whatever
            // it showed before.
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

        // Timeout of 30000 ms with 0 retries and a backoff multiplier of 1.0, so a slow server
        // gives one error after 30 seconds.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                1.0f));

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }


    /**
     * Replaces the list's adapter with a new PostAdapter built from arr; the work is posted
     * through MainActivity.activity, so it needs that static activity to be set.
     */
    public void ShowView(final List<S_CulturalGtSt> arr) {
        Thread updateThread = new Thread() {
            public void run() {
                try {
                    // The half-second wait happens on a worker thread, so the UI thread is not
                    // held.
                    Thread.sleep(500);

                    MainActivity.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (arr != null && !arr.isEmpty()) {
                                    PostAdapter adapt = new PostAdapter(MainActivity.activity, arr);
                                    postListView.setAdapter(adapt);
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
        updateThread.start();


    }

    /**
     * Parses a plain JSON array, as built by fetchData, into at most five posts; each field is
     * copied only when present and not null. Any parse error returns null, which callers treat
     * like an empty list.
     */
    public ArrayList<S_CulturalGtSt> ParseJsonOffline(String response, final String detailurl, boolean offline) {
        try {

            JSONArray m_jArry = new JSONArray(response);
            ArrayList<S_CulturalGtSt> addArr = new ArrayList<S_CulturalGtSt>();

            for (int i = 0; i < m_jArry.length(); i++) {

                JSONObject jo_inside = m_jArry.getJSONObject(i);

                S_CulturalGtSt maddObject = new S_CulturalGtSt();

                if (jo_inside.has("id") && !jo_inside.isNull("id")) {
                    maddObject.setId(jo_inside.getInt("id"));
                }

                if (jo_inside.has("published_at") && !jo_inside.isNull("published_at")) {
                    maddObject.setPublished(jo_inside.getString("published_at"));
                }
                if (jo_inside.has("title") && !jo_inside.isNull("title")) {
                    maddObject.setTitle(jo_inside.getString("title"));
                }
                if (jo_inside.has("url") && !jo_inside.isNull("url")) {
                    // The stored relative url gets the tab's detail base put in front, so base "B"
                    // and url "x" give "Bx".
                    maddObject.setUrl(detailurl + jo_inside.getString("url"));
                }
                if (jo_inside.has("author") && !jo_inside.isNull("author")) {
                    maddObject.setAuthor(jo_inside.getString("author"));
                }

                if (jo_inside.has("excerpt_content") && !jo_inside.isNull("excerpt_content")) {
                    maddObject.setExcerpt_content(jo_inside.getString("excerpt_content"));
                }
                if (jo_inside.has("series_title") && !jo_inside.isNull("series_title")) {
                    maddObject.setSeries_title(jo_inside.getString("series_title"));
                }
                if (jo_inside.has("number") && !jo_inside.isNull("number")) {
                    maddObject.setNumber(jo_inside.getInt("number"));
                }
                if (jo_inside.has("seriesSlug") && !jo_inside.isNull("seriesSlug")) {
                    maddObject.setSeriesSlug(jo_inside.getString("seriesSlug"));
                }

                addArr.add(maddObject);
                // With five or more elements, only the first five are returned.
                if (addArr.size() >= 5) {
                    break;
                }

            }
            return addArr;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;

    }

    /**
     * Parses a response whose root object holds the posts in a "bcontent" array and returns up to
     * five. When offline is false, it also checks whether the post's id is already stored for this
     * tab's type, which can start a rebuild of the stored list. Returns null on any parse error.
     */
    public ArrayList<S_CulturalGtSt> ParseJson(String response, final String detailurl, boolean offline) {
        try {

            JSONObject jsonRootObject = new JSONObject(response);
            JSONArray m_jArry = jsonRootObject.getJSONArray("bcontent");

            ArrayList<S_CulturalGtSt> addArr = new ArrayList<S_CulturalGtSt>();

            for (int i = 0; i < m_jArry.length(); i++) {

                JSONObject jo_inside = m_jArry.getJSONObject(i);

                S_CulturalGtSt maddObject = new S_CulturalGtSt();

                if (jo_inside.has("id") && !jo_inside.isNull("id")) {
                    maddObject.setId(jo_inside.getInt("id"));
                }

                if (jo_inside.has("published_at") && !jo_inside.isNull("published_at")) {
                    maddObject.setPublished(jo_inside.getString("published_at"));
                }
                if (jo_inside.has("title") && !jo_inside.isNull("title")) {
                    maddObject.setTitle(jo_inside.getString("title"));
                }
                if (jo_inside.has("url") && !jo_inside.isNull("url")) {
                    maddObject.setUrl(detailurl + jo_inside.getString("url"));
                }
                if (jo_inside.has("author") && !jo_inside.isNull("author")) {
                    maddObject.setAuthor(jo_inside.getString("author"));
                }

                if (jo_inside.has("excerpt_content") && !jo_inside.isNull("excerpt_content")) {
                    maddObject.setExcerpt_content(jo_inside.getString("excerpt_content"));
                }
                if (jo_inside.has("series_title") && !jo_inside.isNull("series_title")) {
                    maddObject.setSeries_title(jo_inside.getString("series_title"));
                }
                if (jo_inside.has("number") && !jo_inside.isNull("number")) {
                    maddObject.setNumber(jo_inside.getInt("number"));
                }
                if (jo_inside.has("seriesSlug") && !jo_inside.isNull("seriesSlug")) {
                    maddObject.setSeriesSlug(jo_inside.getString("seriesSlug"));
                }

                addArr.add(maddObject);
                // The break comes before the stored-row check, so that check runs for at most the
                // first four posts.
                if (addArr.size() >= 5) {
                    break;
                }
                if (!offline) {
                    if (jo_inside.has("id") && !jo_inside.isNull("id")) {
                        try {

                            // Maps the detail base to a stored type (0 to 4) by comparing against
                            // each constant; an unknown base stays at 0.
                            int Type = 0;
                            if (detailurl.equals(Constant.BELVABEX_CULTURAL_Detail)) {
                                Type = 0;
                            }
                            if (detailurl.equals(Constant.LIGHT_OF_SUPEREME_DETAIL)) {
                                Type = 1;
                            }
                            if (detailurl.equals(Constant.PARASYAJYOTIH_DETAIL)) {
                                Type = 2;
                            }
                            if (detailurl.equals(Constant.BHAWANI_BHARATI_DETAIL)) {
                                Type = 3;
                            }
                            if (detailurl.equals(Constant.NARAD_REMEMBER_DETAIL)) {
                                Type = 4;
                            }
                            Realm myRealm = Realm.getDefaultInstance();
                            RealmQuery<DBPostListGtSt> dbquery = myRealm.where(DBPostListGtSt.class);
                            // The id is compared as its decimal text together with the type, so
                            // post 42 of type 1 matches a row with typeofpost 1 and id "42".
                            RealmResults<DBPostListGtSt> result1 = dbquery.equalTo("typeofpost", Type).equalTo("id", "" + jo_inside.getInt("id")).findAll();


                            if (result1 == null || result1.isEmpty() || result1.size() <= 0)

                            {
                                // A post missing from the store triggers a rebuild only while the
                                // first-time preference is true; onRefresh sets it to true.
                                if (PreferenceHelper.getFirsttime(MainActivity.activity)) {

                                    // Cleared before the rebuild starts, so later posts in this
                                    // response and later responses do not start another until the
                                    // next pull to refresh.
                                    PreferenceHelper.setFirsttime(context, false);

                                    callPostupdateService(Type);
                                }

                            }
                            try {
                                myRealm.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }
            }
            return addArr;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;

    }

    /**
     * Removes every stored row of the given type in one write transaction, sets that type's
     * preference flag to false so fetchData stops its offline reading, and then asks MainActivity
     * to start its database update service.
     */
    public void callPostupdateService(int type) {

        //DB Transaction

        try {

            Realm realm = Realm.getDefaultInstance();


            // The delete is skipped when no rows of this type exist, so no empty transaction is
            // opened.
            RealmResults<DBPostListGtSt> result1 = realm.where(DBPostListGtSt.class).equalTo("typeofpost", type).findAll();
            if (result1 != null && result1.size() > 0) {
                realm.beginTransaction();
                result1.clear();
                realm.commitTransaction();
            }
            realm.close();

        } catch (Exception e) {
            e.printStackTrace();
        }


        try {


            // Only types 0 to 4 have a flag; any other type still clears rows and starts the
            // service.
            if (type == 0) {
                PreferenceHelper.setzero(MainActivity.activity, false);
            }
            if (type == 1) {
                PreferenceHelper.setone(MainActivity.activity, false);
            }
            if (type == 2) {
                PreferenceHelper.settwo(MainActivity.activity, false);
            }
            if (type == 3) {
                PreferenceHelper.setthree(MainActivity.activity, false);
            }
            if (type == 4) {
                PreferenceHelper.setfour(MainActivity.activity, false);
            }


            // The cast needs the fragment to be attached to a MainActivity; otherwise the
            // exception is caught and no service starts.
            MainActivity activity = (MainActivity) getActivity();
            activity.startDBUpdateService();


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Pull to refresh: with a network it sets the first-time preference so ParseJson may start a
     * rebuild again, cancels the last request and reloads this position; without a network it just
     * stops the spinner.
     */
    @Override
    public void onRefresh() {

        if (Utils.haveNetworkConnection(context)) {

            PreferenceHelper.setFirsttime(context, true);


            // Cancelling the earlier request keeps an old response from replacing the list after
            // the new one.
            if (jsonObjReq != null) {
                AppController.getInstance().getRequestQueue().cancelAll(jsonObjReq);
            }


            // The network check is repeated inside each block, and positions 0 and 1 again skip
            // the request while the progress bar is visible.
            if ((positionpage == 0)) {

                if (Utils.haveNetworkConnection(context)) {
                    if (pb.getVisibility() != View.VISIBLE) {
                        makeJsonArrayRequest(Constant.BELVABEX_CULTURAL + 1, Constant.BELVABEX_CULTURAL_Detail);
                    }
                }


            }

            if ((positionpage == 1)) {

                if (Utils.haveNetworkConnection(context)) {
                    if (pb.getVisibility() != View.VISIBLE) {
                        makeJsonArrayRequest(Constant.LIGHTOFSUPREME + 1, Constant.LIGHT_OF_SUPEREME_DETAIL);
                    }
                }


            }
            if ((positionpage == 2)) {

                if (Utils.haveNetworkConnection(context)) {
                    makeJsonArrayRequest(Constant.PARASYAJYOTIH + 1, Constant.PARASYAJYOTIH_DETAIL);
                }


            }
            if ((positionpage == 3)) {

                if (Utils.haveNetworkConnection(context)) {

                    makeJsonArrayRequest(Constant.BHAWANI_BHARATI + 1, Constant.BHAWANI_BHARATI_DETAIL);
                }


            }
            if ((positionpage == 4)) {

                if (Utils.haveNetworkConnection(context)) {

                    makeJsonArrayRequest(Constant.NARAD_REMEMBER + 1, Constant.NARAD_REMEMBER_DETAIL);
                }


            }
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }

    }


    /**
     * Drops the inflated view reference and detaches the adapter so the list no longer holds the
     * rows.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            if (view != null) {

                view = null;
            }
            // Only a hint to the runtime; the collection may not run.
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // Wrapped in its own try so a failure here does not stop view teardown.
            postListView.setAdapter(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Background task that reads a text asset off the UI thread into ChapterJson, wrapping the
     * read in the progress dialog's show and dismiss.
     */
    class BackgroudnThread extends AsyncTask<Object, Object, Object> {
        String ChapterJson;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {

                pDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @Override
        protected Object doInBackground(Object[] params) {
            try {
                MainActivity activity = (MainActivity) getActivity();
                // Runs on a worker thread; a failed read leaves ChapterJson null, and
                // onPostExecute then skips its work.
                ChapterJson = MainActivity.readFromAssets(MainActivity.activity, "NamesSriKrishanArjun.txt");

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;

        }


        @Override
        protected void onPostExecute(Object params) {
            super.onPostExecute(params);


            // An empty string counts as no content, just like null.
            if (ChapterJson != null && !ChapterJson.equals("")) {
                try {


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            try {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

    }


    /**
     * Binds posts to rows that show only the title; tapping a row's card opens the detail screen
     * with this tab's base URL and the post's url, title and id.
     */
    public class PostAdapter extends BaseAdapter {
        private List<S_CulturalGtSt> arr;
        Context context;
        Holder holderobj;
        ImageLoaderFullScreen imageLoaderFullScreen;
        private int lastPosition = -1;

        public PostAdapter(Context c, List<S_CulturalGtSt> array) {
            arr = array;
            context = c;
            imageLoaderFullScreen = new ImageLoaderFullScreen(MainActivity.activity);

        }

        @Override
        public int getCount() {
            return arr.size();
        }

        @Override
        public Object getItem(int i) {
            return arr.get(i);
        }

        /**
         * Every row reports id 0, so ids cannot tell rows apart.
         */
        @Override
        public long getItemId(int i) {
            return 0;
        }


        /**
         * Inflates a row and its holder only when no recycled view is given, and otherwise reuses
         * the holder stored in the view's tag. The title and click listener are set again on each
         * call because recycled views keep the previous post's values.
         */
        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // A fresh holder is made on each call, but it is replaced by the tagged holder when a
            // view is recycled.
            holderobj = new Holder();
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final S_CulturalGtSt post = arr.get(position);

            if (view == null) {

                RelativeLayout rlay = (RelativeLayout) mInflater.inflate(R.layout.recentpost_row, viewGroup, false);

                holderobj.txttitle = (TextView) rlay
                        .findViewById(R.id.txtpostheading);
                holderobj.postcard = (RelativeLayout) rlay
                        .findViewById(R.id.card_books);


                // The typeface is applied only when a row is first inflated, and a failed lookup
                // leaves the default font.
                try {
                    if (Typefaces.get(MainActivity.activity, "verdana_regular") != null) {
                        holderobj.txttitle.setTypeface(Typefaces.get(MainActivity.activity, "verdana_regular"));
                    }

                } catch (Exception c) {
                    c.printStackTrace();
                }

                view = rlay;

                view.setTag(holderobj);
            } else {
                holderobj = (Holder) view.getTag();
            }


            // String concatenation turns a null title into the text "null" instead of throwing.
            holderobj.txttitle.setText("" + post.getTitle());


            // The listener captures this call's position, so a recycled row opens the post now
            // bound to it.
            holderobj.postcard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    S_CulturalGtSt post = arr.get(position);
                    // Defaults to the position 0 base, which is also used when positionpage is
                    // outside 0 to 4.
                    String Basicurl = Constant.BELVABEX_CULTURAL_Detail;
                    if (positionpage == 0) {
                        Basicurl = Constant.BELVABEX_CULTURAL_Detail;
                    }
                    if (positionpage == 1) {
                        Basicurl = Constant.LIGHT_OF_SUPEREME_DETAIL;
                    }
                    if (positionpage == 2) {
                        Basicurl = Constant.PARASYAJYOTIH_DETAIL;
                    }
                    if (positionpage == 3) {
                        Basicurl = Constant.BHAWANI_BHARATI_DETAIL;
                    }
                    if (positionpage == 4) {
                        Basicurl = Constant.NARAD_REMEMBER_DETAIL;
                    }
                    // Extras: BASICURL is the tab's detail base, STRING the full post url,
                    // FILENAME the title, and offlineid the id as text.
                    Intent intent = new Intent(MainActivity.activity, PostDetailDisableFucntions.class);
                    intent.putExtra("BASICURL", Basicurl);
                    intent.putExtra("STRING", post.getUrl());
                    intent.putExtra("FILENAME", post.getTitle());
                    intent.putExtra("offlineid", "" + post.getId());
                    startActivity(intent);
                }
            });

            return view;
        }


        /**
         * Caches a row's subviews in the view's tag so recycled rows skip findViewById.
         */
        public class Holder {

            TextView txttitle;
            ProgressBar pb;
            RelativeLayout postcard;

        }
    }
}
