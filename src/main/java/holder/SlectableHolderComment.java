/*
 * Renders a comment node as HTML through the shared label helper: the user in bold, then the date
 * part of the creation time, then the comment text on a new line.
 */
package holder;

import android.content.Context;
import android.text.Html;
import android.view.View;

import com.unnamed.b.atv.model.TreeNode;

/**
 * A comment of a post's tree; its text is "comment###postid###parentof###user###createdAt".
 */
public class SlectableHolderComment extends IconTreeItemHolder {

    public SlectableHolderComment(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(TreeNode node, IconTreeItem value) {
        // Needs at least five "###" parts or the indexing throws. createdAt is cut at its first
        // "T".
        String[] comment = value.text.split("###", -1);
        return label(context, node, Html.fromHtml("<b>" + comment[3] + "</b> " + comment[4].split("T")[0] + "<br>" + comment[0]), textSize, textStyle);
    }
}
