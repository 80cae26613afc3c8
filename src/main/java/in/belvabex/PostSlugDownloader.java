/*
 * Fetches the list of blog sources, each a slug with a title, and saves it through
 * PreferenceHelper as one BlogGtStSave object. With a connection it requests the list from the
 * server and parses the response; without one it parses a built-in list instead. A failed request
 * only stops the service, so the built-in list is used only when no connection is found up front.
 */
package in.belvabex;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import io.realm.Realm;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import galdatro.BlogGtStNew;
import galdatro.BlogGtStSave;

import util.AppController;
import util.Constant;
import util.PreferenceHelper;
import util.Utils;

public class PostSlugDownloader extends IntentService {
    private static final String TAG = "postslugservice";

    public PostSlugDownloader() {
        super(PostSlugDownloader.class.getName());
    }

    public static final int STATUS_RUNNING = 0;
    public static final int STATUS_FINISHED = 1;
    public static final int STATUS_ERROR = 2;
    public Realm realm;
    /**
     * Built-in list of five sources in the same shape the server response is parsed as: a JSON
     * array of objects with slug and title.
     */
    String postslug = "[\n" +
            "    {\n" +
            "        \"slug\": \"light-of-supreme\",\n" +
            "        \"title\": \"The Light of the Supreme\"\n" +
            "       \n" +
            "    },\n" +
            "    {\n" +
            "        \"slug\": \"belvabex-cultural\",\n" +
            "        \"title\": \"Belvabex Cultural\"\n" +
            "      \n" +
            "    },\n" +
            "    {\n" +
            "        \"slug\": \"parasya-jyotih\",\n" +
            "        \"title\": \"परस्य ज्योतिः\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"slug\": \"bhawani-bharati\",\n" +
            "        \"title\": \"Bhawani Bharati\"\n" +
            "       \n" +
            "    },\n" +
            "    {\n" +
            "        \"slug\": \"narad-remembers\",\n" +
            "        \"title\": \"Narad Remembers\"\n" +
            "        \n" +
            "    }\n" +
            "]";


    @Override
    protected void onHandleIntent(Intent intent) {
        Log.d(TAG, "Service Started!");
        try {
            try {
                // The connection is checked only once, before any request is made.
                if (Utils.haveNetworkConnection(context)) {

                    makeJsonArrayRequest(Constant.GETBLOGLIST);
                } else {
                    try {
                        IfnotInterNetConnecton();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs right after the request is queued, before its response arrives.
        stopSelf();

    }

    public void makeJsonArrayRequest(String urldetail) {
        jsonObjReq = new StringRequest(Request.Method.GET,
                urldetail, new Response.Listener<String>() {



            @Override
            public void onResponse(String response) {
                try {

                    if (response != null) {

                        try {
                            ParseBlogJson(response.toString());
                        } catch (Exception e) {
                            e.printStackTrace();

                            stopservice();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    stopservice();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    stopservice();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {

        };

        // 20000 ms timeout and no retries.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                0, 1f));

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    /**
     * Used only when there is no connection; saves the built-in list exactly as a server response
     * would be saved.
     */
    public void IfnotInterNetConnecton() {
        try {
            ParseBlogJson(postslug);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    Context context = this;

    public void callService() {

    }

    /**
     * The save happens only after the whole array is parsed, so malformed JSON saves nothing,
     * while an empty array saves an empty list.
     */
    public void ParseBlogJson(String response) {
        try {
            BlogGtStSave blogGtSt = new BlogGtStSave();

            JSONArray jsonArray = new JSONArray(response);
            ArrayList<BlogGtStNew> blogGtStArrayList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                BlogGtStNew blogst = new BlogGtStNew();

                // A missing or null slug or title leaves that field unset, but the entry is still
                // added to the list.
                if (jsonObject.has("slug") && !jsonObject.isNull("slug")) {

                    blogst.setSlug(jsonObject.getString("slug"));
                }

                if (jsonObject.has("title") && !jsonObject.isNull("title")) {

                    blogst.setTitle(jsonObject.getString("title"));
                }

                blogGtStArrayList.add(blogst);


            }
            blogGtSt.setBlogTagArrayList(blogGtStArrayList);
            try {

                PreferenceHelper.SaveBlogobject(context, blogGtSt);

            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Stops the service and requests garbage collection; it is called on a failed request and on a
     * parse error in the response listener.
     */
    public void stopservice() {
        try {
            stopSelf();
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    StringRequest jsonObjReq;


}
