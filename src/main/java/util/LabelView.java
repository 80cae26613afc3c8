package util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The label corner of a book cover, which the user taps to download or delete the book.
 */
public class LabelView extends View {

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
