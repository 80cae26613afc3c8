/*
 * Fetches the painting list once when the screen opens and turns it into one section per poem
 * line, each holding that line's images, for a vertical list. The network check in onCreate
 * decides whether makeJsonArrayRequest runs at all. The request goes on the shared Volley queue,
 * and its listener runs later with the server's JSON array. The listener builds every section
 * before it sets the adapter, so the list shows all sections or none. The progress bar is shown
 * for the request and hidden when either callback finishes.
 */
package in.belvabex;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import adapter.RecyclerViewDataAdapter;
import galdatro.PaintingHeaderGtSt;
import util.AppController;
import util.Constant;
import util.EnumContentGtSt;
import util.Utils;

/**
 * The paintings of the poem: for each line that has paintings, a strip of their thumbnails; a
 * thumbnail opens them in PaintingsActivity.
 */
public class PaintingGallery extends AppCompatActivity {

    ProgressBar pb;
    RecyclerView my_recycler_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bookcoverlist);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.paintings);
        pb = (ProgressBar) findViewById(R.id.progressBar6);
        my_recycler_view = (RecyclerView) findViewById(R.id.my_recycler_view);
        my_recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // With no connection a toast is shown and no request is made, so the list stays empty.
        if (Utils.haveNetworkConnection(this)) {
            makeJsonArrayRequest(Constant.PAINTINGS);
        } else {
            Toast.makeText(this, getResources().getString(R.string.InternetConnection), Toast.LENGTH_SHORT).show();
        }
    }

    public void makeJsonArrayRequest(String url) {
        // Both callbacks hide the bar again: the success path after its catch block, and the error
        // path directly.
        pb.setVisibility(View.VISIBLE);
        StringRequest jsonObjReq = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    ArrayList<PaintingHeaderGtSt> sections = new ArrayList<PaintingHeaderGtSt>();
                    // The response must be a JSON array whose elements each carry "stanza", "line"
                    // and an "images" array of strings.
                    JSONArray lines = new JSONArray(response);
                    for (int i = 0; i < lines.length(); i++) {
                        JSONObject line = lines.getJSONObject(i);
                        PaintingHeaderGtSt section = new PaintingHeaderGtSt();
                        // The heading shows only the first line of a multi-line text: stanza "3"
                        // with line "A\nB" gives "||3|| A".
                        section.setHeading("||" + line.getString("stanza") + "|| " + line.getString("line").split("\n")[0]);
                        ArrayList<EnumContentGtSt> paintings = new ArrayList<EnumContentGtSt>();
                        JSONArray images = line.getJSONArray("images");
                        for (int j = 0; j < images.length(); j++) {
                            // The same string is passed as both the full image and the thumbnail
                            // address, and each painting keeps the whole line text, not just its
                            // first line.
                            paintings.add(new EnumContentGtSt(images.getString(j), images.getString(j), line.getString("line"), line.getString("stanza")));
                        }
                        section.setAllItemsInSection(paintings);
                        sections.add(section);
                    }
                    // A missing key or malformed JSON throws before this line, so the catch skips
                    // setAdapter and nothing partial is shown.
                    my_recycler_view.setAdapter(RecyclerViewDataAdapter.paintings(PaintingGallery.this, sections));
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
        // The timeout is 30 seconds with zero retries, so one slow or failed attempt ends in
        // onErrorResponse.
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
