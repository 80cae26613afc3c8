/*
 * Lists downloaded media stored in Realm. Each DownloadMainObjectGtSt group becomes a row titled
 * with its uniqid, holding a horizontal list of its DownloadGtSt items shown as image thumbnails
 * or audio icons. Tapping an item opens its local file in another app through an ACTION_VIEW
 * intent. The delete buttons ask for confirmation and then change Realm, and each successful
 * delete ends in showdataagain, which first deletes groups left without items and then re-reads
 * all groups into new adapters. Deleting a whole row therefore only clears its items in
 * deleteitemall, and deleteallrow removes the emptied group on that reload.
 */
package in.belvabex;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.StringRequest;
import com.squareup.picasso.Picasso;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.io.File;

import galdatro.BookListGtSt;
import galdatro.DownloadGtSt;
import galdatro.DownloadMainObjectGtSt;

import util.TypefaceSpan;
import util.Typefaces;

public class MyDownLoadActivity extends AppCompatActivity {

    ProgressBar pb;
    RecyclerView my_recycler_view;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mydownload_activity);

        pb = (ProgressBar) findViewById(R.id.progressBar6);
        my_recycler_view = (RecyclerView) findViewById(R.id.my_recycler_view);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setActionBarTitle(MyDownLoadActivity.this, "My Downloads", getSupportActionBar());
        try {
            // Empty VM policy so file:// URIs can be handed to other apps
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The list is loaded once here; later reloads come only from the delete paths.
        showdataagain();

    }

    /**
     * Rebuilds the whole screen from Realm on the UI thread and is called again after each delete.
     */
    public void showdataagain() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Emptied groups are removed before the list is read.
                try {
                    deleteallrow();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A cleanup failure is only logged, and the groups are still listed.
                try {
                    Realm realm = Realm.getDefaultInstance();
                    // The Realm opened here is not closed, and the adapters keep reading these
                    // results by index after run returns.
                    RealmResults<DownloadMainObjectGtSt> realmResults = realm.where(DownloadMainObjectGtSt.class).findAll();
                    if (realmResults != null) {
                        showrecyclerdata(realmResults);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Either branch puts the title on the bar through Html.fromHtml as white text. Joining
     * spannabletitle into the HTML string uses only its text.
     */
    public void setActionBarTitle(Context ctx, String title, ActionBar ab) {
        try {
            if (Typefaces.get(ctx, "verdana_regular") != null) {
                SpannableString spannabletitle = new SpannableString(title);
                spannabletitle.setSpan(
                        new TypefaceSpan(ctx, Typeface.createFromAsset(getAssets(), "fonts/verdana_regular.ttf").toString()),
                        0,
                        spannabletitle.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                ab.setTitle(Html.fromHtml("<font color='#ffffff'>" + spannabletitle + " </font>"));
            } else {
                ab.setTitle(Html.fromHtml("<font color='#ffffff'>" + title + "</font>"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showrecyclerdata(final RealmResults<DownloadMainObjectGtSt> callrecyclerview) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A new outer adapter is built on every reload, with MainActivity.activity as its
                // context rather than this activity.
                my_recycler_view.setHasFixedSize(true);
                RecyclerViewDataAdapterDownload recyclerViewDataAdapterDownload = new RecyclerViewDataAdapterDownload(MainActivity.activity, callrecyclerview);
                my_recycler_view.setLayoutManager(new LinearLayoutManager(MainActivity.activity, RecyclerView.VERTICAL, false));
                my_recycler_view.setAdapter(recyclerViewDataAdapterDownload);
            }
        });
    }


    /**
     * Outer vertical adapter with one row per group, indexed straight into the live RealmResults.
     */
    public class RecyclerViewDataAdapterDownload extends RecyclerView.Adapter<RecyclerViewDataAdapterDownload.ItemRowHolder> {

        private RealmResults<DownloadMainObjectGtSt> dataList;
        private Context mContext;

        public RecyclerViewDataAdapterDownload(Context context, RealmResults<DownloadMainObjectGtSt> dataList) {
            this.dataList = dataList;
            mContext = context;
        }

        @Override
        public ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.download_list_item, null);
            return new ItemRowHolder(v);
        }

        @Override
        public void onBindViewHolder(ItemRowHolder itemRowHolder, final int i) {


            // The group's uniqid is read into url and shown as the row title.
            String url = dataList.get(i).getUniqid();
            itemRowHolder.itemTitle.setText(url);

            // Each bind creates a fresh inner adapter for that group's items.
            SectionListDataAdapterDownload itemListDataAdapter = new SectionListDataAdapterDownload(mContext,
                    dataList.get(i));

            itemRowHolder.recycler_view_list.setHasFixedSize(true);

            // Items scroll sideways inside the row. Nested scrolling is off so that vertical
            // scrolling is left to the outer list.
            itemRowHolder.recycler_view_list.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            itemRowHolder.recycler_view_list.setAdapter(itemListDataAdapter);
            itemRowHolder.recycler_view_list.setNestedScrollingEnabled(false);

            itemRowHolder.itemTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            itemRowHolder.btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The group is read at click time by the position captured when the row
                        // was bound.
                        DownloadMainObjectGtSt downloadMainObjectGtSt = dataList.get(i);
                        Deleteallitems(downloadMainObjectGtSt, v);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }


        @Override
        public int getItemCount() {
            // A null result set shows no rows.
            return (null != dataList ? dataList.size() : 0);
        }


        public class ItemRowHolder extends RecyclerView.ViewHolder {

            protected TextView itemTitle;
            protected RecyclerView recycler_view_list;
            protected ImageView btn_delete;

            public ItemRowHolder(View view) {
                super(view);

                btn_delete = (ImageView) view.findViewById(R.id.btn_delete);
                this.itemTitle = (TextView) view.findViewById(R.id.itemTitle);
                this.recycler_view_list = (RecyclerView) view.findViewById(R.id.recycler_view_list);
            }

        }


        /**
         * Asks before deleting; on Yes, deleteitemall empties the group, and the emptied group
         * is then removed.
         */
        public void Deleteallitems(final DownloadMainObjectGtSt downloadMainObjectGtSt, View v) {
            AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
            builder.setMessage("Do you want to delete row ?");
            builder.setCancelable(true);

            builder.setPositiveButton(
                    "Yes",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            deleteitemall(downloadMainObjectGtSt);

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
    }

    /**
     * Inner horizontal adapter over the items of one group. It keeps the group so that a
     * single-item delete can find that group's list again in Realm by its id.
     */
    public class SectionListDataAdapterDownload extends RecyclerView.Adapter<MyDownLoadActivity.SectionListDataAdapterDownload.SingleItemRowHolder> {

        private RealmList<DownloadGtSt> itemsList;
        private Context mContext;
        StringRequest jsonObjReq;
        DownloadMainObjectGtSt downloadMainObjectGtSt;

        public SectionListDataAdapterDownload(Context context, DownloadMainObjectGtSt downloadMainObjectGtSt) {
            this.downloadMainObjectGtSt = downloadMainObjectGtSt;
            this.itemsList = itemsList;
            this.mContext = context;
            // The items come from the group's own download list, so this adapter shows exactly
            // that group's items.
            itemsList = downloadMainObjectGtSt.getDownloadGtStArrayList();

        }

        @Override
        public MyDownLoadActivity.SectionListDataAdapterDownload.SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.download_item_row, null);
            return new MyDownLoadActivity.SectionListDataAdapterDownload.SingleItemRowHolder(v);
        }

        @Override
        public void onBindViewHolder(MyDownLoadActivity.SectionListDataAdapterDownload.SingleItemRowHolder holder, final int i) {
            final DownloadGtSt downloadGtSt = itemsList.get(i);

            // Only the exact type strings "Image" and "Audio" are handled. For any other type
            // neither branch runs and the reused row keeps the views from its previous bind.
            if (downloadGtSt.getType().equals("Image")) {
                holder.audioimg.setVisibility(View.GONE);
                // Loads the thumbnail from the remote download URL, resized to 100 by 100, showing
                // the placeholder until it arrives.
                Picasso.with(mContext).load(downloadGtSt.getDownUrl()).placeholder(R.drawable.scirculmedium).resize(100, 100).into(holder.painting);
            }
            if (downloadGtSt.getType().equals("Audio")) {
                holder.audioimg.setVisibility(View.VISIBLE);
                // A recycled row that showed an image keeps no picture for audio.
                Picasso.with(mContext).cancelRequest(holder.painting);
                holder.painting.setImageDrawable(null);
            }

            holder.painting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Re-read at click time using the bound position.
                        DownloadGtSt downloadGtSt = itemsList.get(i);

                        if (downloadGtSt.getType().equals("Audio")) {
                            // A null or empty local path shows "File not found" instead of
                            // starting a viewer.
                            if (downloadGtSt.getDevicedownloadeditemurl() != null && !downloadGtSt.getDevicedownloadeditemurl().isEmpty() && !downloadGtSt.getDevicedownloadeditemurl().equals("")) {
                                Intent i = new Intent();
                                i.setAction(android.content.Intent.ACTION_VIEW);
                                File file = new File(downloadGtSt.getDevicedownloadeditemurl());
                                i.setDataAndType(Uri.fromFile(file), "audio/*");
                                mContext.startActivity(i);
                            } else {
                                Toast.makeText(mContext, "File not found", Toast.LENGTH_SHORT).show();
                            }
                        }
                        if (downloadGtSt.getType().equals("Image")) {
                            if (downloadGtSt.getDevicedownloadeditemurl() != null && !downloadGtSt.getDevicedownloadeditemurl().isEmpty() && !downloadGtSt.getDevicedownloadeditemurl().equals("")) {
                                Intent i = new Intent();
                                i.setAction(android.content.Intent.ACTION_VIEW);
                                File file = new File(downloadGtSt.getDevicedownloadeditemurl());
                                i.setDataAndType(Uri.fromFile(file), "image/*");
                                mContext.startActivity(i);
                            } else {
                                Toast.makeText(mContext, "File not found", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The owning group is passed along so deleteitem can look up its list in
                        // Realm by group id.
                        DownloadGtSt downloadGtSt = itemsList.get(i);
                        Deletedialog(downloadMainObjectGtSt, downloadGtSt, v);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            // A null list shows no items.
            return (null != itemsList ? itemsList.size() : 0);
        }

        /**
         * Asks before calling deleteitem; choosing No or cancelling the dialog leaves the data
         * unchanged.
         */
        public void Deletedialog(final DownloadMainObjectGtSt downloadMainObjectGtSt, final DownloadGtSt downloadGtSt, View v) {
            AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
            builder.setMessage("Do you want to delete this item?");
            builder.setCancelable(true);

            builder.setPositiveButton(
                    "Yes",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            deleteitem(downloadMainObjectGtSt, downloadGtSt);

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


        public boolean ParseJson(BookListGtSt bookListGtSt) {

            return true;
        }

        public class SingleItemRowHolder extends RecyclerView.ViewHolder {

            /**
             * painting shows the thumbnail and receives the open tap; audioimg marks audio items;
             * delete starts the single-item delete.
             */
            ImageView painting;
            ImageView delete;
            ImageView audioimg;


            public SingleItemRowHolder(View view) {
                super(view);
                painting = (ImageView) view.findViewById(R.id.imageView10);
                delete = (ImageView) view.findViewById(R.id.btn_delete);
                audioimg = (ImageView) view.findViewById(R.id.download_audio);


                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });


            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                // The Up arrow behaves like the back key.
                onBackPressed();
                return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {

        // finish() follows super.onBackPressed() so this screen closes on back either way.
        super.onBackPressed();
        finish();

    }

    ///////////////// delete all the items of the matching row


    public void deleteitemall(DownloadMainObjectGtSt downloadMainObjectGtSt) {
        // Only the group's item list is cleared here. The group object stays until deleteallrow,
        // which showdataagain runs first, deletes it as empty.
        try {
            Realm realm = Realm.getDefaultInstance();
            // The group is found by its id; get(0) takes the first match.
            RealmResults<DownloadMainObjectGtSt> realmResults = realm.where(DownloadMainObjectGtSt.class)
                    .equalTo("id", downloadMainObjectGtSt.getId() + "")
                    .findAll();

            if (realmResults != null && realmResults.size() > 0) {

                RealmList<DownloadGtSt> items = realmResults.get(0).getDownloadGtStArrayList();

                // The clear runs inside a write transaction, which Realm needs for any change to a
                // stored list.
                realm.beginTransaction();
                items.clear();
                realm.commitTransaction();
                realm.close();
                showdataagain();
            }

        } catch (Exception e) {
            e.printStackTrace();
            // On failure the list is reloaded anyway so the screen matches whatever Realm now
            // holds.
            showdataagain();

        }
    }

    ////////////////// delete single item //////////

    public void deleteitem(final DownloadMainObjectGtSt downloadMainObjectGtSt, DownloadGtSt downloadGtSt) {
        // Removes one item from the group found by id, then reloads the screen.
        try {
            Realm realm = Realm.getDefaultInstance();
            RealmResults<DownloadMainObjectGtSt> realmResults = realm.where(DownloadMainObjectGtSt.class)
                    .equalTo("id", downloadMainObjectGtSt.getId() + "")
                    .findAll();

            if (realmResults != null && realmResults.size() > 0) {

                RealmList<DownloadGtSt> items = realmResults.get(0).getDownloadGtStArrayList();
                // Linear scan by item id that removes only the first match. For example, with ids
                // [a, b, c], deleting b removes index 1 and leaves [a, c].
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getId().equals(downloadGtSt.getId())) {
                        realm.beginTransaction();
                        items.remove(i);
                        realm.commitTransaction();
                        // The reload follows the commit, so the rebuilt list no longer has the
                        // item. If that was the group's last item, deleteallrow then deletes the
                        // group too.
                        realm.close();
                        showdataagain();
                        return;
                    }
                }
                // No item with that id was found, so nothing changes and the screen is not
                // reloaded.
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
            showdataagain();
        }
    }


    ////////////// delete all row if list is null or empty


    public void deleteallrow() {
        // Deletes every group whose item list is null or empty, each in its own write transaction.
        try {
            Realm realm = Realm.getDefaultInstance();
            RealmResults<DownloadMainObjectGtSt> realmResults = realm.where(DownloadMainObjectGtSt.class)
                    .findAll();

            if (realmResults != null && realmResults.size() > 0) {
                // From the end down, so that a removal shifts no group still to be checked.
                for (int cl = realmResults.size() - 1; cl >= 0; cl--) {

                    RealmList<DownloadGtSt> items = realmResults.get(cl).getDownloadGtStArrayList();
                    // A group counts as empty when its list is null or has no entries. For
                    // example, with groups [A (2 items), B (0), C (1)], the loop keeps C, removes
                    // B and keeps A.
                    if (items == null || items.isEmpty() || items.size() <= 0) {
                        realm.beginTransaction();
                        realmResults.remove(cl);
                        realm.commitTransaction();
                    }
                }
            }
            // Closed after the loop, since the results are not used again in this method.
            realm.close();

        } catch (Exception e) {
            // No showdataagain here: it runs this first, so a lasting failure would loop.
            e.printStackTrace();
        }
    }
}
