/*
 * Shows a post as a label and opens PostDetailDisableFucntions on tap. The node value is split on
 * "%%%%" into title and post slug. The blog slug from the constructor and Constant.POSTLIST build
 * both the base address and the post address.
 */
package holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import com.unnamed.b.atv.model.TreeNode;

import in.belvabex.PostDetailDisableFucntions;
import util.Constant;

/**
 * A post of a blog's tree: its value is "title%%%%postslug"; a tap opens the post.
 */
public class SelectableItemHolder extends TreeNode.BaseNodeViewHolder<Object> {

    private final String slug;

    public SelectableItemHolder(Context context, String slug) {
        super(context);
        this.slug = slug;
    }

    @Override
    public View createNodeView(TreeNode node, Object value) {
        // Limit -1 keeps trailing empty parts, so "Title%%%%" gives {"Title", ""}. A value with no
        // separator gives one element, and post[1] then throws when tapped.
        final String[] post = value.toString().split("%%%%", -1);
        View view = IconTreeItemHolder.label(context, node, post[0], 15, Typeface.NORMAL);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PostDetailDisableFucntions.class);
                intent.putExtra("BASICURL", Constant.POSTLIST + slug + "/");
                intent.putExtra("STRING", Constant.POSTLIST + slug + "/" + post[1]);
                intent.putExtra("FILENAME", post[0]);
                intent.putExtra("offlineid", "");
                context.startActivity(intent);
            }
        });
        return view;
    }
}
