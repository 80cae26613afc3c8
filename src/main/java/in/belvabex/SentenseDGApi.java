/*
 * Fetches a sentence-diagram image for the name passed as the FLOWER_NAME extra and shows it full
 * screen. onCreate titles the action bar with that name and requests Constant.SENTENCEDIAGRAM plus
 * the URL-encoded name through the shared Volley queue. The response handler reads the JSON field
 * originalImage, stores it as a one-element list in Imgurl and hands it to ShowData, which sets a
 * pager adapter. A progress bar stays visible from the start of the request until either listener
 * runs. setShareIntent and loadBitmap download the stored image to share it through MediaStore, so
 * they depend on Imgurl having been filled first.
 */
package in.belvabex;

import adapter.ViewPageAdapterFullScreen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ShareActionProvider;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.liuguangqiang.progressbar.CircleProgressBar;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONObject;

import swipeback.SwipeBackLayout;

import util.AppController;
import util.Constant;
import util.ContentItem;
import util.SharedPreferenceConstant;
import util.TypefaceSpan;
import util.Typefaces;
import util.Utility;

public class SentenseDGApi extends AppCompatActivity {

    /**
     * Page the pager opens on; it remains 0, matching the single image.
     */
    private int index = 0;
    /**
     * Null until a response yields an image URL; each success replaces it with a new one-element
     * list.
     */
    ArrayList<String> Imgurl;
    /**
     * setShareIntent does nothing while this is null.
     */
    private ShareActionProvider mShareActionProvider;
    ProgressBar pb;
    StringRequest jsonObjReq;

    private SwipeBackLayout swipeBackLayout;
    private CircleProgressBar progressBar;
    /**
     * Filled during construction from getSampleContent with three identical entries.
     */
    private final ArrayList<ContentItem> mItems = getSampleContent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullscreenimage);
        pb = (ProgressBar) findViewById(R.id.progressbar);

        Bundle bundle = getIntent().getExtras();
        // Runs outside any try, so starting this activity requires an extras bundle.
        String title = bundle.getString("FLOWER_NAME");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Both branches pass the title on unchanged, so an empty or null name still reaches
        // setActionBarTitle.
        if (title != null && !title.equals("")) {
            setActionBarTitle(this, title, getSupportActionBar());
        }else{
            setActionBarTitle(this, title, getSupportActionBar());
        }

        try{
            // Uri.encode percent-encodes the name so it can sit in the URL, e.g. "The cat sat"
            // becomes "The%20cat%20sat".
            makeJsonArrayRequest(Constant.SENTENCEDIAGRAM + Uri.encode(title));
        }catch(Exception e){
            e.printStackTrace();
        }

        Utility.checkPermission(this);
    }

    /**
     * Shows the progress bar, then queues a GET whose body is handled as a string, and returns at
     * once. Volley delivers both listeners on the main thread. Each listener hides the progress
     * bar; the error path shows no message.
     */
    public void makeJsonArrayRequest(String url) {
        try {
            pb.setVisibility(View.VISIBLE);
        }catch(Exception e){
            e.printStackTrace();
        }

        jsonObjReq = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    try {
                        // An empty result (field missing or JSON null) and a null result (body not
                        // parseable) both end in the "Image not found" toast.
                        String Imageurl = ParseSentenceDiagram(response.toString());

                        if (Imageurl != null && !Imageurl.equals("")) {
                            Imgurl = new ArrayList<>();
                            Imgurl.add(Imageurl);
                            ShowData(Imgurl);
                        } else {
                            Toast.makeText(SentenseDGApi.this, "Image not found", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        try {
                            Toast.makeText(SentenseDGApi.this, "Image not found", Toast.LENGTH_SHORT).show();
                            ex.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                try {
                    pb.setVisibility(View.GONE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    pb.setVisibility(View.GONE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        }) {};

        // Zero retries means one attempt that fails after 30000 ms; the backoff multiplier only
        // applies between retries, so it has no effect here.
        int socketTimeout = 30000; // 30 seconds, no retries
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjReq.setRetryPolicy(policy);

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    /**
     * Returns the originalImage string, "" when that key is missing or JSON null, and null when
     * the text cannot be parsed. For example, {"originalImage":"a.png"} gives "a.png" and
     * {"originalImage":null} gives "".
     */
    public String ParseSentenceDiagram(String response) {
        String imageUrl = "";
        // Parsing json object response
        // response will be a json object
        try {
            JSONObject json = new JSONObject(response);
            if (json.has("originalImage") && !json.isNull("originalImage")) {
                imageUrl = imageUrl + json.getString("originalImage");
            }

            return imageUrl;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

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

    /**
     * Downloads the first stored image on the calling thread through loadBitmap and inserts it
     * into MediaStore with the name title. It then opens a share chooser for the returned content
     * URI with type image/png. Imgurl must be filled first; any failure is logged and nothing is
     * shared.
     */
    private void setShareIntent(int count, String text) {
        try {
            if (mShareActionProvider != null) {
                Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), loadBitmap(Imgurl.get(0)), "title", null));

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/png");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(shareIntent, "Share"));

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 123 is inspected; other codes are ignored.
        switch (requestCode) {
            case 123:
                if (grantResults.length > 0) {
                    int result = grantResults[0];
                }
                break;
        }
    }

    /**
     * Downloads the whole image into memory, then decodes it. It returns null on an IOException,
     * on any other exception (including NetworkOnMainThreadException if called on the main
     * thread), or when the bytes are not a decodable image.
     */
    public Bitmap loadBitmap(String url) {
        Bitmap bitmap = null;
        InputStream in = null;
        BufferedOutputStream out = null;
        try {
            // toASCIIString percent-encodes non-ASCII characters, e.g. é becomes %C3%A9, so URL
            // can open the address; a string URI cannot parse throws here and null is returned.
            url = new URI(url).toASCIIString().toString();
            try {
                in = new BufferedInputStream(new URL(url).openStream(), 4096);
                final ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
                out = new BufferedOutputStream(dataStream, 4096);
                byte[] buffer = new byte[4096];
                int bytesRead = -1;
                // Copies 4096-byte chunks until read returns -1 at end of stream.
                while ((bytesRead = in.read(buffer)) != -1) {
                    out.write(buffer, 0, bytesRead);
                }

                // Pushes the last partial chunk still held in the 4096-byte buffer into
                // dataStream; without it, toByteArray could miss the end of the image.
                out.flush();

                byte[] data = dataStream.toByteArray();
                BitmapFactory.Options options = new BitmapFactory.Options();

                // decodeByteArray returns null when the bytes are not a supported image format.
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            } catch (IOException ex) {
                return null;
            } finally{
                try {
                    in.close();
                    out.close();
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Posts to the UI thread because it touches views. Each call builds a fresh adapter over the
     * list and moves to index; a null or empty list leaves the pager untouched.
     */
    public void ShowData(final ArrayList<String> Imgurl) {
        try {
            SentenseDGApi.this.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        if (Imgurl != null && !Imgurl.isEmpty()) {
                            final ViewPageAdapterFullScreen adapter = new ViewPageAdapterFullScreen(SentenseDGApi.this, Imgurl);
                            ViewPager viewPager = (ViewPager) SentenseDGApi.this.findViewById(R.id.myfivepanelpager);
                            viewPager.setAdapter(adapter);
                            viewPager.setCurrentItem(index);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //----- Title Font Set ----------
    public void setActionBarTitle(Context context, String title, ActionBar mActionBar) {
        // Sets the title as a SpannableString carrying a TypefaceSpan when verdana_regular loads,
        // otherwise as plain text. A null title throws in the first branch; the exception is
        // logged and the title is left unchanged.
        try {
            if (Typefaces.get(context, "verdana_regular") != null) {

                SpannableString s = new SpannableString(title);
                s.setSpan(new TypefaceSpan(context, Typeface.createFromAsset(getAssets(), "fonts/verdana_regular.ttf").toString()), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mActionBar.setTitle(s);

            } else {
                mActionBar.setTitle(title);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes back; other items return false and are left to the framework.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {

            onBackPressed();
            return true;
        }
        return false;
    }

    /**
     * Builds a new list of three identical items, each made from 1 and
     * SharedPreferenceConstant.DOMAIN.
     */
    static ArrayList<ContentItem> getSampleContent() {
        ArrayList<ContentItem> mItems = new ArrayList<ContentItem>();
        mItems.add(new ContentItem(1, SharedPreferenceConstant.DOMAIN));
        mItems.add(new ContentItem(1, SharedPreferenceConstant.DOMAIN));
        mItems.add(new ContentItem(1, SharedPreferenceConstant.DOMAIN));
        return mItems;
    }

}
