/*
 * Reads its extras, hands the image addresses to a ViewPageAdapterFullScreen and jumps to the
 * requested page. The up arrow finishes the screen.
 */
package in.belvabex;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import adapter.ViewPageAdapterFullScreen;

/**
 * Shows images full screen, one page each: extras FLOWER_NAME (the caption), Array (the image
 * addresses) and index (the page to open at).
 */
public class FullScreenImagePost extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullscreenimage);
        findViewById(R.id.progressbar).setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Bundle extras = getIntent().getExtras();
        // A missing extras bundle makes the first call throw. The exception is caught here,
        // leaving the screen with its layout but no pager content.
        try {
            getSupportActionBar().setTitle(extras.getString("FLOWER_NAME"));
            ArrayList<String> images = extras.getStringArrayList("Array");
            ViewPager pager = (ViewPager) findViewById(R.id.myfivepanelpager);
            pager.setAdapter(new ViewPageAdapterFullScreen(this, images));
            // getInt gives 0 when "index" is absent.
            pager.setCurrentItem(extras.getInt("index"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return false;
    }
}
