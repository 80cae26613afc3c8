package util;

import android.content.Context;
import android.content.Intent;

/**
 * A page of the site that a screen can share: getShareIntent gives the Intent for a
 * ShareActionProvider.
 */
public class ContentItem {

    private final String domain;

    public ContentItem(int type, String domain) {
        this.domain = domain;
    }

    public Intent getShareIntent(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, domain + path);
        return intent;
    }
}
