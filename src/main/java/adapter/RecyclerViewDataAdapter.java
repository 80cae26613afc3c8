package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import galdatro.BookListAuthorHeaderGtSt;
import in.belvabex.R;

/**
 * The book catalogue: one row per author, with the author's books in a horizontal list.
 */
public class RecyclerViewDataAdapter extends RecyclerView.Adapter<RecyclerViewDataAdapter.ItemRowHolder> {

    private final ArrayList<BookListAuthorHeaderGtSt> dataList;
    private final Context mContext;

    public RecyclerViewDataAdapter(Context context, ArrayList<BookListAuthorHeaderGtSt> dataList) {
        this.dataList = dataList;
        this.mContext = context;
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.download_list_item, viewGroup, false);
        return new ItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemRowHolder itemRowHolder, int i) {
        BookListAuthorHeaderGtSt section = dataList.get(i);
        itemRowHolder.itemTitle.setText(section.getAuthorName());
        itemRowHolder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        itemRowHolder.recyclerView.setAdapter(new SectionListDataAdapter(mContext, section.getAllItemsInSection()));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ItemRowHolder extends RecyclerView.ViewHolder {
        protected TextView itemTitle;
        protected RecyclerView recyclerView;

        public ItemRowHolder(View view) {
            super(view);
            itemTitle = (TextView) view.findViewById(R.id.itemTitle);
            recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_list);
            view.findViewById(R.id.btn_delete).setVisibility(View.GONE);
        }
    }
}
