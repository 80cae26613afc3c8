/*
 * Downloads post lists for five post types and then the detail of each listed post, storing both
 * in Realm. callService first trims the tables when they grow large. It then picks the first type
 * whose completion flag in PreferenceHelper is still false, deletes that type's list rows and
 * requests its first page. Each successful page response sets that flag and calls callService
 * again, so the five types load one after another. Once all five flags are set,
 * CallpostDetailServices fetches one missing detail at a time, and each detail response calls it
 * again to move on. The five flags and the downloaded marker on list rows carry progress from one
 * service run to the next.
 */
package in.belvabex;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import io.realm.Realm;
import io.realm.RealmResults;

import org.json.JSONArray;
import org.json.JSONObject;

import talvalio.DBPostDetailGtSt;
import talvalio.DBPostListGtSt;

import util.AppController;
import util.Constant;
import util.PreferenceHelper;
import util.Utils;

public class PostDownLoadService extends IntentService {
    private static final String TAG = "PostDownLoadService";

    /**
     * IntentService uses the name passed here for its worker thread.
     */
    public PostDownLoadService() {
        super(PostDownLoadService.class.getName());
    }

    public static final int STATUS_RUNNING = 0;
    public static final int STATUS_FINISHED = 1;
    public static final int STATUS_ERROR = 2;
    public Realm realm;


    /**
     * onHandleIntent runs on the IntentService worker thread, one intent at a time.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        Log.d(TAG, "Service Started!");
        try {
            // The static flag on MainActivity is set before any download work starts, and nothing
            // in this class resets it.
            MainActivity.postlistupdateservice = true;

            callService();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // callService only queues network requests and returns, so this runs before any response
        // arrives; the later response listeners still call methods on this service instance.
        stopSelf();

    }



    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Holds the service itself as the Context for preference access, network checks and toasts.
     */
    Context context = this;

    /**
     * Runs at the start of each service run and again from each successful page response. After
     * trimming the tables it does one step of the sequence: it either clears and requests one post
     * type, or, once all five are done, starts the detail chain.
     */
    public void callService() {


           try {

               Realm realmdelete = Realm.getDefaultInstance();
               RealmResults<DBPostDetailGtSt> postGtStdelete = realmdelete.where(DBPostDetailGtSt.class).findAll();
               if (postGtStdelete != null) {
                   // The whole detail table is dropped only above 160 rows: with 161 rows every
                   // detail row is cleared, with 160 none is.
                   if(postGtStdelete.size()>160) {
                       realmdelete.beginTransaction();
                       postGtStdelete.clear();
                       realmdelete.commitTransaction();
                   }
               }
               RealmResults<DBPostListGtSt> postlist = realmdelete.where(DBPostListGtSt.class).findAll();

               if (postlist != null) {
                   // Above 140 list rows every list row is cleared, whatever its type.
                   if(postlist.size()>140) {

                       realmdelete.beginTransaction();
                       postlist.clear();
                       realmdelete.commitTransaction();
                       // Clearing all list rows also resets all five flags, so the sequence below
                       // starts again at type 0, page 1. Without the reset the flags would mark
                       // types as complete whose rows are gone.
                       PreferenceHelper.setzero(context,false);
                       PreferenceHelper.setone(context,false);
                       PreferenceHelper.settwo(context,false);
                       PreferenceHelper.setthree(context,false);
                       PreferenceHelper.setfour(context,false);

                   }
               }

               try {
                   // getDefaultInstance is reference-counted per thread, so each opened instance
                   // is closed in its own block.
                   realmdelete.close();
               } catch (Exception e) {
                   e.printStackTrace();
               }
           } catch (Exception e) {
               e.printStackTrace();
           }




            // Each post type is downloaded in turn until its completion flag is set
            if (!PreferenceHelper.getzero(context)) {
                try {
                    Realm realmcheck = Realm.getDefaultInstance();
                    RealmResults<DBPostListGtSt> postlistcheck = realmcheck.where(DBPostListGtSt.class).equalTo("typeofpost", 0).findAll();
                    if (postlistcheck != null) {
                        if (postlistcheck.size() > 0) {
                            realmcheck.beginTransaction();
                            postlistcheck.clear();
                            realmcheck.commitTransaction();
                        }
                    }

                    try {
                        realmcheck.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
               // The type number, 0 here, selects the source address and the last argument is the
               // page.
               makeJsonArrayRequest(Constant.BELVABEX_CULTURAL, 0,1);
            }  else if (!PreferenceHelper.getone(context)) {
                // Same step for type 1; it is reached only once type 0's flag is set.
                try {
                    Realm realmcheck = Realm.getDefaultInstance();
                    RealmResults<DBPostListGtSt> postlistcheck = realmcheck.where(DBPostListGtSt.class).equalTo("typeofpost", 1).findAll();
                    if (postlistcheck != null) {
                        if (postlistcheck.size() > 0) {
                            realmcheck.beginTransaction();
                            postlistcheck.clear();
                            realmcheck.commitTransaction();
                        }
                    }

                    try {
                        realmcheck.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
               makeJsonArrayRequest(Constant.BELVABEX_CULTURAL, 1,1);

            }  else if (!PreferenceHelper.gettwo(context)) {
                // Same step for type 2, reached after types 0 and 1 are complete.
                try {
                    Realm realmcheck = Realm.getDefaultInstance();
                    RealmResults<DBPostListGtSt> postlistcheck = realmcheck.where(DBPostListGtSt.class).equalTo("typeofpost", 2).findAll();
                    if (postlistcheck != null) {
                        if (postlistcheck.size() > 0) {
                            realmcheck.beginTransaction();
                            postlistcheck.clear();
                            realmcheck.commitTransaction();
                        }
                    }

                    try {
                        realmcheck.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

               makeJsonArrayRequest(Constant.BELVABEX_CULTURAL, 2,1);

            }  else if (!PreferenceHelper.getthree(context)) {
                // Same step for type 3, reached after types 0 to 2 are complete.
                try {
                    Realm realmcheck = Realm.getDefaultInstance();
                    RealmResults<DBPostListGtSt> postlistcheck = realmcheck.where(DBPostListGtSt.class).equalTo("typeofpost", 3).findAll();
                    if (postlistcheck != null) {
                        if (postlistcheck.size() > 0) {
                            realmcheck.beginTransaction();
                            postlistcheck.clear();
                            realmcheck.commitTransaction();
                        }
                    }

                    try {
                        realmcheck.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
              makeJsonArrayRequest(Constant.BELVABEX_CULTURAL, 3,1);

            }  else if (!PreferenceHelper.getfour(context)) {
                // Same step for type 4, the last type in the sequence.
                try {
                    Realm realmcheck = Realm.getDefaultInstance();
                    RealmResults<DBPostListGtSt> postlistcheck = realmcheck.where(DBPostListGtSt.class).equalTo("typeofpost", 4).findAll();
                    if (postlistcheck != null) {
                        if (postlistcheck.size() > 0) {
                            realmcheck.beginTransaction();
                            postlistcheck.clear();
                            realmcheck.commitTransaction();
                        }
                    }

                    try {
                        realmcheck.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
               makeJsonArrayRequest(Constant.BELVABEX_CULTURAL, 4,1);

            } else  if (PreferenceHelper.getzero(context)&&PreferenceHelper.getone(context)&&PreferenceHelper.gettwo(context)&&PreferenceHelper.getthree(context)&&PreferenceHelper.getfour(context)) {

                 // The first-time preference is cleared only after every type has stored its
                 // first page of posts.
                 PreferenceHelper.setFirsttime(context,false);
                 // Queues at most one detail request and returns; the rest of the chain runs from
                 // the response handler.
                 CallpostDetailServices();
                    try {

                        Realm realmdelete = Realm.getDefaultInstance();
                        RealmResults<DBPostDetailGtSt> postGtStdelete = realmdelete.where(DBPostDetailGtSt.class).findAll();
                        try {
                            if (postGtStdelete != null) {
                                // Orphan cleanup runs above 110 detail rows, e.g. at 111, a lower
                                // threshold than the clear-all step at the top.
                                if(postGtStdelete.size()>110) {
                                    DeleteExtraentry();
                                }
                            }




                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            realmdelete.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

            }









    }


    /**
     * Deletes detail rows that no longer have a list row with the same id.
     */
    public void DeleteExtraentry() {
        try {
            Realm realmgetter = Realm.getDefaultInstance();
            RealmResults<DBPostDetailGtSt> details = realmgetter.where(DBPostDetailGtSt.class).findAll();
            if (details != null) {

                if (details.size() > 0) {
                    // Deleting while looping over the live results shrinks details. The index
                    // can therefore skip the row that moves into the deleted slot; that row is
                    // seen again on a later run.
                    for(int i=0; i<details.size(); i++){
                        try{
                            // List ids are stored as strings, so the detail id is turned into a
                            // string for the match. The match covers list rows of every type.
                            RealmResults<DBPostListGtSt> postdetailfilter = realmgetter.where(DBPostListGtSt.class).equalTo("id", "" + details.get(i).getId()).findAll();
                            if (postdetailfilter != null && postdetailfilter.size() > 0) {

                            }  else {

                                try {
                                    // Deletes every detail row with this id, not just the current
                                    // one.
                                    RealmResults<DBPostDetailGtSt> detailfilter = realmgetter.where(DBPostDetailGtSt.class).equalTo("id", details.get(i).getId()).findAll();
                                    realmgetter.beginTransaction();
                                    detailfilter.clear();
                                    realmgetter.commitTransaction();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }

                    }
                }
            }

            try {
                realmgetter.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    public void stopservice() {
        try {
            stopSelf();
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Opening the default instance raises its reference count by one, and closing it
            // lowers the count again, so this pair releases only the instance it acquired.
            Realm realm = Realm.getDefaultInstance();
            realm.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Handles at most one list row per call: the first row not yet flagged as downloaded. If that
     * row has no detail row, its detail is requested. If it already has one, only the flag is set.
     */
    public void CallpostDetailServices() {
        try {
            // Without a connection nothing is done and the chain stops for this run.
            if (Utils.haveNetworkConnection(context)) {

                Realm realmgetter = Realm.getDefaultInstance();
                RealmResults<DBPostListGtSt> posts = realmgetter.where(DBPostListGtSt.class).findAll();
                if (posts != null) {

                    if (posts.size() > 0) {
                        for(int i=0; i<posts.size(); i++){
                            if(!posts.get(i).isPostdetailcontaintDownloaded()) {

                                RealmResults<DBPostDetailGtSt> postdetailfilter = realmgetter.where(DBPostDetailGtSt.class).equalTo("id", posts.get(i).getId()).findAll();
                                // No stored detail for this id: the request's response handler
                                // calls this method again, which moves the chain to the next
                                // unflagged row.
                                if(postdetailfilter == null || postdetailfilter.isEmpty() || postdetailfilter.size()<=0){
                                    makeJsonArrayRequest(posts.get(i).getUrl(),posts.get(i));
                                    break;

                                } else {

                                    try {
                                        // The detail already exists, so the matching list row
                                        // (same type and id) is only flagged. This call ends
                                        // without a request, so the chain goes no further from
                                        // here.
                                        RealmResults<DBPostListGtSt> matchList = realmgetter.where(DBPostListGtSt.class).equalTo("typeofpost",   posts.get(i).getTypeofpost()).equalTo("id",  "" +posts.get(i).getId()).findAll();
                                        if(matchList!=null&&matchList.size()>0){

                                            realmgetter.beginTransaction();

                                            matchList.get(0).setPostdetailcontaintDownloaded(true);
                                            realmgetter.commitTransaction();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    break;
                                }


                            }
                        }
                    }
                }

                try {
                    realmgetter.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites the first list row that matches the given row's type and id, and marks it as
     * downloaded; when nothing matches, nothing is written. The detail response handler calls it
     * for a post whose detail cannot be read.
     */
    public void markDownloaded(String urltest, DBPostListGtSt postlistgst){

        try {
            Realm realmgetter = Realm.getDefaultInstance();
            RealmResults<DBPostListGtSt> matchList = realmgetter.where(DBPostListGtSt.class).equalTo("typeofpost",  postlistgst.getTypeofpost()).equalTo("id",  "" +postlistgst.getId()).findAll();
            if (matchList.size() > 0) {
                realmgetter.beginTransaction();

                // Type, json and url are overwritten with the values carried by the passed row
                // before the row is flagged.
                matchList.get(0).setTypeofpost(postlistgst.getTypeofpost());
                matchList.get(0).setJson(postlistgst.getJson());
                matchList.get(0).setUrl(postlistgst.getUrl());
                matchList.get(0).setPostdetailcontaintDownloaded(true);
                realmgetter.commitTransaction();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Holds the most recently built request; both request methods overwrite it before queuing.
     */
    StringRequest jsonObjReq;
    // Send Json Object Request to Json Parse
    public void makeJsonArrayRequest(String urldetail, final DBPostListGtSt dbPostListGtSt) {
        // Fetches one post's detail page. Any non-null response ends with another
        // CallpostDetailServices call, so the list row is always flagged first to keep it from
        // being picked again.
        jsonObjReq = new StringRequest(Request.Method.GET,
                urldetail, new Response.Listener<String>() {



                    @Override
                    public void onResponse(String response) {
                        try {

                            if (response != null) {

                                DBPostDetailGtSt post = null;
                                try {

                                       // ParseJsonPostDetail catches its own exceptions and
                                       // returns null. This catch therefore rarely runs; a null
                                       // post is marked as handled below so the chain goes on.
                                       post = ParseJsonPostDetail(response.toString());

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    CallpostDetailServices();
                                }
                                if (post != null) {
                                    try {
                                        Realm realmgetter = Realm.getDefaultInstance();
                                        // A list row is found by type plus id, and only the first
                                        // match is flagged. A list refreshed meanwhile may no
                                        // longer hold it.
                                        RealmResults<DBPostListGtSt> matchList = realmgetter.where(DBPostListGtSt.class).equalTo("typeofpost",  dbPostListGtSt.getTypeofpost()).equalTo("id",  "" +dbPostListGtSt.getId()).findAll();
                                        if (matchList != null && matchList.size() > 0) {
                                            realmgetter.beginTransaction();

                                            matchList.get(0).setPostdetailcontaintDownloaded(true);
                                            realmgetter.commitTransaction();
                                        }

                                        try {
                                            realmgetter.close();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();

                                        CallpostDetailServices();
                                    }
                                    CallpostDetailServices();


                                } else {
                                    // A response that yields no detail still gets its row flagged
                                    // through markDownloaded; otherwise the next call would pick
                                    // the same row and request it again without end.
                                    markDownloaded(urldetail, dbPostListGtSt);
                                    CallpostDetailServices();
                                }

                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            CallpostDetailServices();

                        }



                    }
                }, new Response.ErrorListener() {
            // A failed request calls nothing further, so the detail chain stops until callService
            // runs in a later service run.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {

        };

        // 39000 ms timeout, one retry, backoff multiplier 1: the retry's timeout becomes 39000 +
        // 39000 × 1 = 78000 ms.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                39000, 1, 1f));

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }


    /**
     * Stores one detail row from a response whose "bpost" object holds the post. The row's id
     * comes from bpost.id and its json is the whole response. Returns the object that was passed
     * to copyToRealm, which stays unmanaged, or null on any parse or storage error.
     */
    public DBPostDetailGtSt ParseJsonPostDetail(String jsonString) {
        DBPostDetailGtSt returninggst = null;
        try {
            Realm realm = Realm.getDefaultInstance();
            JSONObject jsonObject = new JSONObject(jsonString);


            DBPostDetailGtSt postGtSt = new DBPostDetailGtSt();


            // A response without a "bpost" object throws here, so nothing is stored and null is
            // returned.
            JSONObject jsonObject2 = jsonObject.getJSONObject("bpost");
                // Without an id the row is still stored, just with its id unset.
                if (jsonObject2.has("id") && !jsonObject2.isNull("id")) {
                    postGtSt.setId(""+ jsonObject2.getInt("id"));
                }
                postGtSt.setJson(jsonObject.toString());





                realm.beginTransaction();
                realm.copyToRealm(postGtSt);
                realm.commitTransaction();

            try {
                realm.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
                returninggst = postGtSt;


        } catch (Exception e) {
            e.printStackTrace();
        }
        return returninggst;

    }



    // Send Json Object Request to Json Parse
    public void makeJsonArrayRequest(String urldetail, final int type, final int page) {

        // The address is the type's base constant followed by the page number, e.g. type 2 with
        // page 1 gives PARASYAJYOTIH with "1" appended. It stays empty when there is no connection
        // or the type is outside 0 to 4.
        String tempurl = "";

        try {

            if (type == 0) {
                if (Utils.haveNetworkConnection(context)) {
                    tempurl = Constant.BELVABEX_CULTURAL+page;

                } else {
                    // Only type 0 shows a message when offline; the other types fail silently.
                    Toast.makeText(context,context.getResources().getString(R.string.InternetConnection),Toast.LENGTH_SHORT).show();
                }

            }
            if(type==1){
                if (Utils.haveNetworkConnection(context)) {
                    tempurl = Constant.LIGHTOFSUPREME+page;
                }

            }
            if(type==2){
                if (Utils.haveNetworkConnection(context)) {
                    tempurl = Constant.PARASYAJYOTIH+page;
                }

            }

            if(type==3){
                if (Utils.haveNetworkConnection(context)) {
                    tempurl = Constant.BHAWANI_BHARATI+page;
                }

            }

            if(type==4){
                if (Utils.haveNetworkConnection(context)) {
                    tempurl = Constant.NARAD_REMEMBER+page;
                }

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        final int finalDetails = type;
        jsonObjReq = new StringRequest(Request.Method.GET,
                tempurl, new Response.Listener<String>() {



                    @Override
                    public void onResponse(String response) {
                        try {

                            if (response != null) {

                                try {
                                    Realm realm = Realm.getDefaultInstance();
                                    // When ParseJson returns false, no flag is set and callService
                                    // is not called again, so the sequence stops until the next
                                    // service run retries this type.
                                    if (ParseJson(response.toString(), finalDetails,realm)) {

                                        // A type counts as complete once its first page is stored
                                        if(type == 0 ){

                                            RealmResults<DBPostListGtSt> postGtSt = realm.where(DBPostListGtSt.class).equalTo("typeofpost",0).findAll();

                                            // A source with fewer than 20 posts has no more to
                                            // give on its first page, so it counts as complete
                                            // too and callService moves on to the next type.
                                            if(postGtSt.size()<20){
                                                PreferenceHelper.setzero(context,true);
                                                callService();
                                            } else {
                                                PreferenceHelper.setzero(context,true);
                                                callService();
                                            }

                                        }
                                        if(type == 1 ){

                                            RealmResults<DBPostListGtSt> postGtSt = realm.where(DBPostListGtSt.class).equalTo("typeofpost",1).findAll();

                                            if(postGtSt.size()<20){
                                                PreferenceHelper.setone(context,true);
                                                callService();
                                            } else {
                                                PreferenceHelper.setone(context,true);
                                                callService();
                                            }

                                        }

                                        if(type == 2 ){

                                            RealmResults<DBPostListGtSt> postGtSt = realm.where(DBPostListGtSt.class).equalTo("typeofpost",2).findAll();

                                            if(postGtSt.size()<20){
                                                PreferenceHelper.settwo(context,true);
                                                callService();
                                            } else {
                                                PreferenceHelper.settwo(context,true);
                                                callService();
                                            }

                                        }
                                        if(type == 3 ){

                                            RealmResults<DBPostListGtSt> postGtSt = realm.where(DBPostListGtSt.class).equalTo("typeofpost",3).findAll();

                                            if(postGtSt.size()<20){
                                                PreferenceHelper.setthree(context,true);
                                                callService();
                                            } else {
                                                PreferenceHelper.setthree(context,true);
                                                callService();
                                            }

                                        }
                                        if(type == 4 ){

                                            RealmResults<DBPostListGtSt> postGtSt = realm.where(DBPostListGtSt.class).equalTo("typeofpost",4).findAll();

                                            if(postGtSt.size()<20){
                                                PreferenceHelper.setfour(context,true);
                                                callService();
                                            } else {
                                                PreferenceHelper.setfour(context,true);
                                                callService();
                                            }

                                        }

                                    }

                                    try {
                                        realm.close();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }


                        } catch (Exception e) {
                            e.printStackTrace();

                        }



                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {

        };

        // 30000 ms timeout and no retries for list pages.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0, 1f));

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }


    /**
     * Reads the "bcontent" array and stores each item as a list row of the given type, with its
     * downloaded flag false and its json set to the item. Returns true on success, including an
     * empty array, and false on any exception. Rows committed before the exception stay stored.
     */
    public boolean ParseJson(String jsonString, int postType,Realm realm) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            JSONArray jsonArray = jsonObject.getJSONArray("bcontent");
            for (int i = 0; i < jsonArray.length(); i++) {


                JSONObject jsonObject2 = jsonArray.getJSONObject(i);

                DBPostListGtSt postGtSt = new DBPostListGtSt();
                postGtSt.setPostdetailcontaintDownloaded(false);
                postGtSt.setTypeofpost(postType);
                postGtSt.setJson(jsonObject2.toString());
                // A missing id leaves the row's id unset here, but the duplicate check below reads
                // the id again with getInt, which then throws and makes the whole parse return
                // false.
                if (jsonObject2.has("id") && !jsonObject2.isNull("id")) {
                    postGtSt.setId(""+jsonObject2.getInt("id"));
                }
                if(jsonObject2.has("url") && !jsonObject2.isNull("url")){
                    // The detail address is the type's detail base constant followed by the item's
                    // url; for a type outside 0 to 4 the url stays unset.
                    if(postType==0) {
                        postGtSt.setUrl(Constant.BELVABEX_CULTURAL_Detail + jsonObject2.getString("url"));
                    }
                    if(postType==1){
                        postGtSt.setUrl(Constant.LIGHT_OF_SUPEREME_DETAIL + jsonObject2.getString("url"));
                    }
                    if(postType==2){
                        postGtSt.setUrl(Constant.PARASYAJYOTIH_DETAIL + jsonObject2.getString("url"));
                    }
                    if(postType==3){
                        postGtSt.setUrl(Constant.BHAWANI_BHARATI_DETAIL + jsonObject2.getString("url"));
                    }
                    if(postType==4){
                        postGtSt.setUrl(Constant.NARAD_REMEMBER_DETAIL + jsonObject2.getString("url"));
                    }
                }


                    // The duplicate check matches the id across all types, so a post listed by two
                    // sources is stored only under the type that was downloaded first.
                    RealmResults<DBPostListGtSt> contentImamam = realm.where(DBPostListGtSt.class).equalTo("id", ""+jsonObject2.getInt("id")).findAll();

                    if (contentImamam == null || contentImamam.isEmpty() || contentImamam.size() < 1) {
                        realm.beginTransaction();
                        realm.copyToRealm(postGtSt);
                        realm.commitTransaction();


                    }



                // The check follows the insert, so at most 21 items are stored: for a 25-item
                // array, indices 0 to 20 are stored and the method returns at index 20.
                if(i>=20) {

                    return  true;
                }




            }

        } catch (Exception e) {
            e.printStackTrace();

            return false;
        }

        return true;
    }
}
