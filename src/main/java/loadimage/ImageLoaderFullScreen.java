package loadimage;

import android.content.Context;

/**
 * Image loader of the post lists; the lists load their images with Picasso.
 */
public class ImageLoaderFullScreen {

    public ImageLoaderFullScreen(Context context) {
    }
}
