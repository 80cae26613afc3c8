/*
 * Builds each tree node's view as a single TextView. The icon field is a string resource id,
 * resolved and joined to the node's text by two spaces. The static label helper does the layout
 * and is shared by the subclasses and by SelectableItemHolder. Subclasses change only textSize and
 * textStyle in their constructors, before createNodeView reads them.
 */
package holder;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.unnamed.b.atv.model.TreeNode;

/**
 * A tree node shown as its icon glyph and its text, indented by its level.
 */
public class IconTreeItemHolder extends TreeNode.BaseNodeViewHolder<IconTreeItemHolder.IconTreeItem> {

    /**
     * Size in sp, the default unit of setTextSize.
     */
    protected float textSize = 15;
    protected int textStyle = android.graphics.Typeface.NORMAL;

    public IconTreeItemHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(TreeNode node, IconTreeItem value) {
        return label(context, node, context.getString(value.icon) + "  " + value.text, textSize, textStyle);
    }

    static TextView label(Context context, TreeNode node, CharSequence text, float textSize, int textStyle) {
        TextView view = new TextView(context);
        // One dp in pixels, truncated. At density 2.0, dp is 2, so a level-3 node gets 16*2*3 = 96
        // px of left padding. Below density 1.0 the cast gives 0 and all padding vanishes.
        int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
        view.setPadding(16 * dp * node.getLevel(), 10 * dp, 16 * dp, 10 * dp);
        view.setTextSize(textSize);
        view.setTypeface(null, textStyle);
        view.setTextColor(0xFF3F2A18);
        view.setText(text);
        return view;
    }

    public static class IconTreeItem {
        public int icon;
        public String text;

        public IconTreeItem(int icon, String text) {
            this.icon = icon;
            this.text = text;
        }
    }
}
