/*
 * Pager adapter that inflates one page per address and picks the viewer by the address text. Any
 * address containing ".svg" goes to the page's WebView with zoom and fit-to-width settings; any
 * other is loaded into the ImageView by Picasso with a placeholder. The unused viewer and the
 * progress bar are hidden. A page is added to the container when created and removed when
 * destroyed, and the page view itself is the key object.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import in.belvabex.R;

/**
 * Full-screen pages of images given by their addresses; SVG drawings are shown in a web view.
 */
public class ViewPageAdapterFullScreen extends PagerAdapter {

    private final Activity activity;
    private final ArrayList<String> array;

    public ViewPageAdapterFullScreen(Activity act, ArrayList<String> list) {
        this.activity = act;
        this.array = list;
    }

    @Override
    public int getCount() {
        return array.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as its key, so identity comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.imagethumbnail_row, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.fullScreenImg);
        WebView webView = (WebView) view.findViewById(R.id.svgwebview);
        view.findViewById(R.id.progressBar3).setVisibility(View.GONE);
        String imageUrl = array.get(position);
        // Matches ".svg" anywhere in the address, so for example ".../a.svg?w=2" also goes to the
        // web view.
        if (imageUrl.contains(".svg")) {
            imageView.setVisibility(View.GONE);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.loadUrl(imageUrl);
        } else {
            webView.setVisibility(View.GONE);
            Picasso.with(activity).load(imageUrl).placeholder(R.drawable.scirculmedium).into(imageView);
        }
        // The pager expects the page to be added to the container here; destroyItem removes the
        // same view.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
