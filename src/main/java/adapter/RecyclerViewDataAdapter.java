/*
 * Builds a vertical list of sections, each a title over a nested horizontal RecyclerView with its
 * own prebuilt adapter. The parallel lists titles and strips are filled together, by the public
 * constructor for book sections or by paintings() for painting sections, so index i in one matches
 * index i in the other. Binding a row sets its title, a fresh horizontal LinearLayoutManager and
 * that section's adapter.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import galdatro.BookListAuthorHeaderGtSt;
import galdatro.PaintingHeaderGtSt;
import in.belvabex.R;

/**
 * Titled rows, each with a horizontal list: the book catalogue (an author and the author's
 * books), or the paintings (a line and the paintings of it).
 */
public class RecyclerViewDataAdapter extends RecyclerView.Adapter<RecyclerViewDataAdapter.ItemRowHolder> {

    /**
     * Entry i is the heading shown above strip i, and its size is the row count.
     */
    private final ArrayList<String> titles = new ArrayList<String>();
    private final ArrayList<RecyclerView.Adapter<?>> strips = new ArrayList<RecyclerView.Adapter<?>>();
    private final Context mContext;

    public RecyclerViewDataAdapter(Context context, ArrayList<BookListAuthorHeaderGtSt> dataList) {
        this.mContext = context;
        for (BookListAuthorHeaderGtSt section : dataList) {
            titles.add(section.getAuthorName());
            strips.add(new SectionListDataAdapter(context, section.getAllItemsInSection()));
        }
    }

    /**
     * Leaves both lists empty for paintings() to fill.
     */
    private RecyclerViewDataAdapter(Context context) {
        this.mContext = context;
    }

    public static RecyclerViewDataAdapter paintings(Context context, List<PaintingHeaderGtSt> sections) {
        RecyclerViewDataAdapter adapter = new RecyclerViewDataAdapter(context);
        for (PaintingHeaderGtSt section : sections) {
            adapter.titles.add(section.getHeading());
            adapter.strips.add(new SectionListDataAdapterPainting(context, section.getAllItemsInSection()));
        }
        return adapter;
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.download_list_item, viewGroup, false);
        return new ItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemRowHolder itemRowHolder, int i) {
        itemRowHolder.itemTitle.setText(titles.get(i));
        // A recycled row gets a new horizontal layout manager and then the adapter of its own
        // section. Its strip therefore shows section i's items, not those of the row it was last
        // bound to.
        itemRowHolder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        itemRowHolder.recyclerView.setAdapter(strips.get(i));
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    public class ItemRowHolder extends RecyclerView.ViewHolder {
        protected TextView itemTitle;
        protected RecyclerView recyclerView;

        public ItemRowHolder(View view) {
            super(view);
            itemTitle = (TextView) view.findViewById(R.id.itemTitle);
            recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_list);
            // The shared row layout has a delete button, which these rows hide.
            view.findViewById(R.id.btn_delete).setVisibility(View.GONE);
        }
    }
}
