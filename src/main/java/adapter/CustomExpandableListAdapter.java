/*
 * Serves an ExpandableListView from a list of headings and a map from each heading to its
 * sub-headings: group positions index the list, and child positions index that heading's mapped
 * list. Heading rows and sub-heading rows both go through one helper. It fills the platform's
 * text1 view and sets a click listener that hands the row's tag hash to the context. The context
 * must implement AdapterCallback, because the constructor casts it.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import galdatro.BookTitleMainGtSt;
import galdatro.BookTitleSubGtSt;

/**
 * A book's table of contents: its headings with their sub-headings. A tap on either tells the
 * screen (an AdapterCallback) the TagHash of the place to go to.
 */
public class CustomExpandableListAdapter extends BaseExpandableListAdapter {

    public interface AdapterCallback {
        void onMethodCallback(String tagname);
    }

    private final Context context;
    private final AdapterCallback callback;
    private final List<BookTitleMainGtSt> expandableListTitle;
    private final Map<BookTitleMainGtSt, List<BookTitleSubGtSt>> expandableListDetail;

    public CustomExpandableListAdapter(Context context, List<BookTitleMainGtSt> expandableListTitle,
                                       Map<BookTitleMainGtSt, List<BookTitleSubGtSt>> expandableListDetail) {
        this.context = context;
        // The cast throws ClassCastException at construction if the context does not implement
        // AdapterCallback.
        this.callback = (AdapterCallback) context;
        this.expandableListTitle = expandableListTitle;
        this.expandableListDetail = expandableListDetail;
    }

    @Override
    public int getGroupCount() {
        return expandableListTitle.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A heading's children come from the map, so every heading in the title list needs a
        // mapped list, even an empty one; a heading with no entry gives null here and the call
        // throws.
        return expandableListDetail.get(expandableListTitle.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return expandableListTitle.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return expandableListDetail.get(expandableListTitle.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions: child ids repeat across groups, and hasStableIds returns false
        // to match.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        BookTitleMainGtSt heading = expandableListTitle.get(groupPosition);
        return row(android.R.layout.simple_expandable_list_item_1, convertView, parent, heading.getTagText(), heading.getTagHash());
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        BookTitleSubGtSt subheading = expandableListDetail.get(expandableListTitle.get(groupPosition)).get(childPosition);
        return row(android.R.layout.simple_list_item_1, convertView, parent, subheading.getTagText(), subheading.getTagHash());
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * A convertView handed back by the list is reused rather than inflated again. The listener is
     * set on every bind, so a recycled row always reports the tag hash of its current position,
     * not of the one it showed before.
     */
    private View row(int layout, View convertView, ViewGroup parent, String text, final String tagHash) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(text);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tagHash is captured from this bind.
                callback.onMethodCallback(tagHash);
            }
        });
        return convertView;
    }
}
