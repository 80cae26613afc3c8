package holder;

import android.content.Context;
import android.graphics.Typeface;

/**
 * A heading node of a tree (the date of an archive's posts).
 */
public class SelectableHeaderHolder extends IconTreeItemHolder {

    public SelectableHeaderHolder(Context context) {
        super(context);
        textStyle = Typeface.ITALIC;
    }
}
