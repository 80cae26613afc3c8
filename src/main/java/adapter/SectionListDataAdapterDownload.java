/*
 * Shows downloaded images and audio from a Realm list, one row each, with a preview picture for
 * images and an audio marker for audio. Tapping the picture hands the stored device file to
 * whatever app handles its image or audio type, or shows a toast when no path is stored. Tapping
 * delete brings up a confirmation dialog for that item.
 */
package adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.StringRequest;
import com.squareup.picasso.Picasso;

import in.belvabex.R;

import io.realm.RealmList;

import java.io.File;

import galdatro.BookListGtSt;
import galdatro.DownloadGtSt;

public class SectionListDataAdapterDownload extends RecyclerView.Adapter<SectionListDataAdapterDownload.SingleItemRowHolder> {

    /**
     * This is a Realm list, so reading it needs its Realm to still be open and to be used on that
     * Realm's thread.
     */
    private RealmList<DownloadGtSt> itemsList;
    private Context mContext;
    StringRequest jsonObjReq;

    public SectionListDataAdapterDownload(Context context, RealmList<DownloadGtSt> itemsList) {
        this.itemsList = itemsList;
        this.mContext = context;
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.download_item_row, null);
        SingleItemRowHolder mh = new SingleItemRowHolder(v);
        return mh;
    }


    @Override
    public void onBindViewHolder(SingleItemRowHolder singleItemRowHolder, final int j) {
        // The bound position is captured here, and the click listeners look up itemsList at this
        // index when tapped.
        final int i = j;
        final DownloadGtSt singleItem = itemsList.get(i);


        // The type strings must match "Image" or "Audio" exactly. For any other value the audio
        // icon keeps whatever visibility the recycled view last had. An audio row clears the
        // picture a recycled image row left.
        if (singleItem.getType().equals("Image")) {
            singleItemRowHolder.audioimg.setVisibility(View.GONE);

            // The image is resized to 1024 by 1024 pixels before display, with the placeholder
            // shown until the load ends.
            Picasso.with(mContext).load(singleItem.getDownUrl()).placeholder(R.drawable.scirculmedium).resize(1024, 1024).into(singleItemRowHolder.painting);

        }
        if (singleItem.getType().equals("Audio")) {
            singleItemRowHolder.audioimg.setVisibility(View.VISIBLE);
            // Cancelling matters on recycled rows, because a still running image load would
            // otherwise finish into this audio row.
            Picasso.with(mContext).cancelRequest(singleItemRowHolder.painting);
            singleItemRowHolder.painting.setImageDrawable(null);
        }

        singleItemRowHolder.painting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    DownloadGtSt l_d = itemsList.get(i);
                    // Only a non-null, non-empty path counts as downloaded, and it is treated as a
                    // plain file path on the device.
                    if (l_d.getDevicedownloadeditemurl() != null && !l_d.getDevicedownloadeditemurl().isEmpty() && !l_d.getDevicedownloadeditemurl().equals("")) {
                        Intent intent = new Intent();
                        intent.setAction(android.content.Intent.ACTION_VIEW);
                        // The file is opened with an image MIME type for rows of type "Image" and an
                        // audio one otherwise.
                        intent.setDataAndType(Uri.fromFile(new File(l_d.getDevicedownloadeditemurl())), l_d.getType().equals("Image") ? "image/*" : "audio/*");
                        // The activity is started from the adapter's context; if no app handles
                        // the type, startActivity throws and the catch below logs it.
                        mContext.startActivity(intent);
                    } else {
                        Toast.makeText(mContext, "File not found", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

        singleItemRowHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    DownloadGtSt l_d = itemsList.get(i);
                    // The item at the captured position goes to the dialog along with the tapped
                    // view, whose context the dialog uses.
                    Deletedialog(l_d, v);

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of throwing.
        return (null != itemsList ? itemsList.size() : 0);
    }

    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        ImageView painting;
        ImageView delete;
        ImageView audioimg;

        public SingleItemRowHolder(View view) {
            super(view);
            this.painting = (ImageView) view.findViewById(R.id.imageView10);
            this.delete = (ImageView) view.findViewById(R.id.btn_delete);
            this.audioimg = (ImageView) view.findViewById(R.id.download_audio);
            // The row's own listener does nothing, so taps take effect only on the painting and
            // delete views, which get their listeners at bind time.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        }

    }


    /**
     * Builds and shows a cancelable yes/no dialog. Each button only cancels the dialog and l_d is
     * not read, so no record or file changes here.
     */
    public void Deletedialog(final DownloadGtSt l_d, View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
        builder.setMessage("Do you want to delete this item?");
        builder.setCancelable(true);

        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        builder.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Returns true for any argument without reading responsemodel.
     */
    public boolean ParseJson(BookListGtSt responsemodel) {

        return true;

    }


}
