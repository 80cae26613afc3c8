package holder;

import android.content.Context;
import android.graphics.Typeface;

/**
 * A top-level node of a tree (a year of an archive): bold and large.
 */
public class ProfileHolder extends IconTreeItemHolder {

    public ProfileHolder(Context context) {
        super(context);
        textSize = 18;
        textStyle = Typeface.BOLD;
    }
}
