/*
 * Fills a horizontal strip with painting thumbnails loaded by Picasso. A tap opens the paintings
 * screen with the tapped item's line and stanza, its position and the whole list.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.StringRequest;
import com.squareup.picasso.Picasso;

import in.belvabex.PaintingsActivity;
import in.belvabex.R;

import java.util.ArrayList;

import galdatro.BookListGtSt;

import util.EnumContentGtSt;

public class SectionListDataAdapterPainting extends RecyclerView.Adapter<SectionListDataAdapterPainting.SingleItemRowHolder> {

    private ArrayList<EnumContentGtSt> itemsList;
    private Context mContext;
    StringRequest jsonObjReq;

    public SectionListDataAdapterPainting(Context context, ArrayList<EnumContentGtSt> itemsList) {
        this.itemsList = itemsList;
        this.mContext = context;
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.paintinghorizantal_row, null);
        SingleItemRowHolder mh = new SingleItemRowHolder(v);
        return mh;
    }


    @Override
    public void onBindViewHolder(SingleItemRowHolder singleItemRowHolder, final int j) {
        final int i = j;
        final EnumContentGtSt singleItem = itemsList.get(i);


        // One drawable serves as both the placeholder and the error image, so a failed load looks
        // the same as one still in progress.
        Picasso.with(mContext).load(singleItem.getImageThumbUrl()).placeholder(R.drawable.scirculmedium).error(R.drawable.scirculmedium).into(singleItemRowHolder.painting);


    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of throwing.
        return (null != itemsList ? itemsList.size() : 0);
    }

    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        ImageView painting;

        public SingleItemRowHolder(View view) {
            super(view);
            this.painting = (ImageView) view.findViewById(R.id.imageView10);
            // A tap opens the paintings of the strip at this one, with the line they illustrate.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PaintingsActivity.class);
                    // getAdapterPosition is read at tap time, so the extras follow the row's
                    // current position rather than one captured at bind.
                    intent.putExtra("LINE", itemsList.get(getAdapterPosition()).getLine());
                    intent.putExtra("STANZA", itemsList.get(getAdapterPosition()).getStanza());
                    intent.putExtra("index", getAdapterPosition());
                    // The whole list travels as a Serializable extra, so each EnumContentGtSt must
                    // itself be serializable for the intent to be delivered.
                    intent.putExtra("FILES_TO_SEND", itemsList);
                    mContext.startActivity(intent);
                }
            });


        }

    }


    /**
     * Returns true for any argument without reading responsemodel.
     */
    public boolean ParseJson(BookListGtSt responsemodel) {

        return true;

    }


}
