/*
 * Loads one author's posts as a list of titles and opens the tapped post in
 * PostDetailDisableFucntions. The "username" extra becomes the title, and the "userid" extra is
 * appended to the author address for the request. The response's posts go into the posts field in
 * the same order as the titles given to the adapter. The click listener then reads
 * posts.get(position) to find the tapped post. The click listener is set before the request
 * starts, but taps can only happen once the adapter exists.
 */
package in.belvabex;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import util.AppController;
import util.Constant;
import util.Utils;

/**
 * An author's posts across the blogs (extras username and userid); a tap opens the post.
 */
public class UserTimeLine extends AppCompatActivity {

    ListView listView;
    ProgressBar pb;
    /**
     * Position i in the list is the post at index i here, because onResponse adds each post and
     * its title in the same loop.
     */
    final ArrayList<JSONObject> posts = new ArrayList<JSONObject>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seriespostlayout);
        listView = (ListView) findViewById(R.id.serieslist);
        pb = (ProgressBar) findViewById(R.id.progressBar5);
        // These two series views belong to the shared layout and are hidden so that only the
        // author's name shows as a heading.
        findViewById(R.id.txtseriestitle).setVisibility(View.GONE);
        findViewById(R.id.textView11).setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The intent must carry extras with "username" and "userid": both are read unguarded.
        Bundle extras = getIntent().getExtras();
        ((TextView) findViewById(R.id.txttitle)).setText(extras.getString("username"));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    JSONObject post = posts.get(position);
                    // The blog slug "light-of-supreme" gives POSTLIST + "light-of-supreme/", the
                    // same string as Constant.LIGHT_OF_SUPEREME_DETAIL.
                    String blog = Constant.POSTLIST + post.getString("blogSlug") + "/";
                    Intent intent = new Intent(UserTimeLine.this, PostDetailDisableFucntions.class);
                    intent.putExtra("BASICURL", blog);
                    // STRING is the blog base followed by the post's own "url" value.
                    intent.putExtra("STRING", blog + post.getString("url"));
                    intent.putExtra("FILENAME", post.getString("title"));
                    // The numeric id is passed as a string, so id 42 becomes "42".
                    intent.putExtra("offlineid", "" + post.getInt("id"));
                    startActivity(intent);
                } catch (Exception e) {
                    // A post missing any of these keys ends here, and the tap opens nothing.
                    e.printStackTrace();
                }
            }
        });
        if (Utils.haveNetworkConnection(this)) {
            // A userid of "7" requests USERTIMELINE + "7".
            makeJsonArrayRequest(Constant.USERTIMELINE + extras.getString("userid"));
        } else {
            // Unlike the online path, nothing will hide the bar later, so it is hidden here.
            pb.setVisibility(View.GONE);
            Toast.makeText(this, getResources().getString(R.string.InternetConnection), Toast.LENGTH_SHORT).show();
        }
    }

    public void makeJsonArrayRequest(String url) {
        pb.setVisibility(View.VISIBLE);
        StringRequest jsonObjReq = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The body must be a JSON object whose "bcontent" array holds the posts, each
                    // with at least a "title".
                    JSONArray bcontent = new JSONObject(response).getJSONArray("bcontent");
                    ArrayList<String> titles = new ArrayList<String>();
                    for (int i = 0; i < bcontent.length(); i++) {
                        posts.add(bcontent.getJSONObject(i));
                        titles.add(bcontent.getJSONObject(i).getString("title"));
                    }
                    // The adapter shows only the titles, and the full post objects stay in posts
                    // for the click listener.
                    listView.setAdapter(new ArrayAdapter<String>(UserTimeLine.this, android.R.layout.simple_list_item_1, titles));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                pb.setVisibility(View.GONE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pb.setVisibility(View.GONE);
            }
        });
        // The timeout is 30 seconds with zero retries, matching the other list screens.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        // Returning false leaves any other menu item to the default handling.
        return false;
    }
}
