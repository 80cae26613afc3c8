package holder;

import android.content.Context;
import android.graphics.Typeface;

/**
 * A second-level node of a tree (a month of an archive).
 */
public class ProfileHolderMonth extends IconTreeItemHolder {

    public ProfileHolderMonth(Context context) {
        super(context);
        textSize = 16;
        textStyle = Typeface.BOLD;
    }
}
