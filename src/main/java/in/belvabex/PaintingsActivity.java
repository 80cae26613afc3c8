/*
 * Shows a detail screen for one entry: a text line, a stanza wrapped in "||" marks, and a
 * swipeable pager of images passed in through the launching Intent. onCreate reads the extras,
 * titles the action bar and calls ShowData, which fills both text views and attaches the inner
 * pager adapter at the passed start index. The adapter inflates one page per list entry. URLs
 * containing ".svg" load in a WebView and all others load into an ImageView through Picasso.
 * Tapping that ImageView opens FullScreenImagePost with the full image URL of every entry.
 */
package in.belvabex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import loadimage.ImageLoaderFullScreen;

import util.EnumContentGtSt;
import util.TypefaceSpan;
import util.Typefaces;

public class PaintingsActivity extends AppCompatActivity {
    TextView txtline,txtstanza;
    /**
     * Start page for the pager, read from the "index" extra; it is only applied when the image
     * list is non-empty.
     */
    private int index = 0;
    String LINE="",STANZA = "";
    ArrayList<EnumContentGtSt> Imgurl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emanualpainting_detail_activity);
        txtline = findViewById(R.id.textline);
        txtstanza = findViewById(R.id.txtstanza);
        // The launching Intent must carry extras; a missing LINE or STANZA key yields null, and a
        // missing "index" yields 0.
        Bundle extras = getIntent().getExtras();
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        // Requires the activity theme to supply an action bar, since the result is used without a
        // null check.
        actionBar.setDisplayHomeAsUpEnabled(true);
        LINE = extras.getString("LINE");
        STANZA = extras.getString("STANZA");
        index = extras.getInt("index");
        // The list arrives as a Serializable and is cast unchecked; a null list is tolerated
        // because ShowData then skips the pager.
        Imgurl = (ArrayList<EnumContentGtSt>) getIntent().getSerializableExtra("FILES_TO_SEND");
        actionBar.setDisplayHomeAsUpEnabled(true);
        setActionBarTitle(PaintingsActivity.this, "Lorenzo' Illustrations", getSupportActionBar());
        ShowData(Imgurl);
        // Font lookup failures are caught and logged, so the screen still appears with the default
        // font.
        try {
            if (Typefaces.get(MainActivity.activity, "verdana_regular") != null) {
                txtline.setTypeface(Typefaces.get(MainActivity.activity, "verdana_regular"));
                txtstanza.setTypeface(Typefaces.get(MainActivity.activity, "verdana_regular"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from onCreate on the UI thread, so runOnUiThread runs the body at once. String
     * concatenation turns a null STANZA into "||null||", while a stanza of "12" shows as "||12||".
     */
    public void ShowData(final ArrayList<EnumContentGtSt> Imgurl){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    txtline.setText("" + LINE);
                    txtstanza.setText("||" + STANZA + "||");

                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    // Without a null or empty list the adapter is never created and the pager
                    // stays blank.
                    if(Imgurl != null) {
                        if(!Imgurl.isEmpty()){
                            final ViewPager viewPager = findViewById(R.id.viewPagerImages);
                            ViewPageAdapterFullScreen viewPageAdapterFullScreen = new ViewPageAdapterFullScreen(PaintingsActivity.this, Imgurl);
                            viewPager.setAdapter(viewPageAdapterFullScreen);
                            // Given five images and an index of 2, the pager opens on the third
                            // image.
                            viewPager.setCurrentItem(index);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

    }
    /**
     * When the font is available, it is loaded from the asset "fonts/verdana_regular.ttf" and
     * spanned over the whole title, from 0 to its length. Otherwise the plain title is set. Any
     * exception is logged and leaves the title unchanged.
     */
    public void setActionBarTitle(Context context, String title, androidx.appcompat.app.ActionBar actionBar) {
        try{
            if(Typefaces.get(context, "verdana_regular")!= null){
                Typeface font = Typeface.createFromAsset(getAssets(), "fonts/verdana_regular.ttf");
                SpannableString mNewTitle = new SpannableString(title);
                mNewTitle.setSpan(new TypefaceSpan(context, font.toString()), 0, mNewTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                actionBar .setTitle(mNewTitle);
            }else{
                actionBar .setTitle(title);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow reuses back handling. Other items return false so that default menu
        // handling continues.
        switch(item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return false;
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    /**
     * An inner, non-static class, so ShowAllImage can call the enclosing activity's startActivity.
     */
    public class ViewPageAdapterFullScreen extends PagerAdapter {

        private int index = 0;
        Activity activity;
        ImageLoaderFullScreen imageLoaderFullScreen;
        ArrayList<EnumContentGtSt> array;
        LayoutInflater mLayoutInflater;
        int[] imageArray;

        public ViewPageAdapterFullScreen(Activity act, ArrayList<EnumContentGtSt>list) {
            this.activity = act;
            this.array = list;
            imageLoaderFullScreen = new ImageLoaderFullScreen(act);
            mLayoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // The list is never null here because ShowData only builds the adapter for a non-empty
            // list.
            return array.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its inflated view itself, so identity comparison is
            // enough.
            return view == ((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            View view = mLayoutInflater.inflate(R.layout.imagethumbnail_row, container, false);
            ImageView imageView = view.findViewById(R.id.fullScreenImg);
            WebView webView = view.findViewById(R.id.svgwebview);
            ProgressBar progressBar = view.findViewById(R.id.progressBar3);
            // Pages show the thumbnail URL, while the full-screen viewer receives each entry's
            // full image URL.
            String imageUrl = array.get(position).getImageThumbUrl();
            try{
                // SVG images are shown in the web view, others through Picasso
                if(imageUrl.contains(".svg")){
                    webView.setVisibility(View.VISIBLE);
                    // JavaScript, file access and DOM storage are enabled for the SVG page. App
                    // cache is set on and then off further down, and the later call wins, so
                    // together with LOAD_NO_CACHE each load is fetched fresh.
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.getSettings().setBuiltInZoomControls(true);
                    webView.getSettings().setDisplayZoomControls(false);
                    webView.setHorizontalScrollBarEnabled(true);
                    webView.setHorizontalFadingEdgeEnabled(false);
                    webView.setHorizontalScrollbarOverlay(false);
                    webView.setVerticalScrollBarEnabled(true);
                    webView.setBackgroundColor(Color.parseColor("#ffffff"));
                    webView.getSettings().setDefaultFontSize(15);
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.getSettings().setAllowFileAccess(true);
                    webView.setWebChromeClient(new WebChromeClient());
                    webView.getSettings().setAppCacheEnabled(true);
                    webView.getSettings().setDomStorageEnabled(true);
                    webView.getSettings().setPluginState(WebSettings.PluginState.ON);
                    webView.getSettings().setAppCacheEnabled(false);
                    webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                    // Overview mode and a wide viewport scale the SVG to fit the page width.
                    webView.getSettings().setLoadWithOverviewMode(true);
                    webView.getSettings().setUseWideViewPort(true);
                    webView.loadUrl(imageUrl);
                }else{
                    // Hiding the web view lets the ImageView beneath show the Picasso bitmap.
                    webView.setVisibility(View.GONE);
                    // Resizing to fit within 1024 by 1024 bounds the bitmap size for large paintings
                    // and keeps their shape; the placeholder shows until loading ends.
                    Picasso.with(activity).load(imageUrl).placeholder(R.drawable.scirculmedium).resize(1024, 1024).centerInside().into(imageView);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // Only the ImageView gets a listener, so SVG pages shown in the web view do not open
            // the full-screen viewer.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        ShowAllImage(array);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            // The view must be added to the container before it is returned, or the pager would
            // have a key with nothing on screen.
            container.addView(view);
            return view;
        }

        /**
         * Removes exactly the view that instantiateItem returned for this position.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        /**
         * Collects full image URLs in list order and always starts the viewer at index 0,
         * whichever page was tapped. For example, tapping page 3 of 5 opens the viewer on the
         * first image.
         */
        public void ShowAllImage(ArrayList<EnumContentGtSt> listImage){
            try{
                ArrayList<String> array = new ArrayList<String>();
                for(int i=0; i<listImage.size();i++){
                    array.add(listImage.get(i).getImageUrl());
                }
                // The Intent is built with MainActivity.activity as its context, but it is
                // launched through this activity's startActivity.
                Intent intent = new Intent(MainActivity.activity, FullScreenImagePost.class);
                intent.putExtra("FLOWER_NAME", "Painting");
                intent.putExtra("index", 0);
                intent.putStringArrayListExtra("Array", array);
                startActivity(intent);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public Parcelable saveState() {
            // Returning null means the pager keeps no adapter state across recreation, and pages
            // are rebuilt from the list.
            return null;
        }
        private void updateImageView(Drawable result, ImageView imageView){
            if (result != null) {
                imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                imageView.setImageDrawable(result);
            }
        }
    }
}
