/*
 * Shows a single-column list of downloadable items taken from the DownloadObjectGtSt passed in the
 * launching intent under "downloadobject". onCreate reads that object, sets up the RecyclerView
 * and hands its DownloadGtSt list to ShowDataListview, which installs a RecyclerViewAdapter on the
 * UI thread. Each row pairs a checkbox labelled by item type with a preview loaded by Picasso, and
 * tapping the preview of a non-image item asks the system to play it as audio. The action bar's
 * back arrow is routed through onOptionsItemSelected to onBackPressed.
 */
package in.belvabex;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import galdatro.DownloadGtSt;
import galdatro.DownloadObjectGtSt;

import util.TypefaceSpan;
import util.Typefaces;

public class DownloadOptionActivity extends AppCompatActivity {

    DownloadObjectGtSt downloadObjectGtSt;
    RecyclerView downloadlistview;
    private GridLayoutManager lLayout;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.downloadoption_activity);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setActionBarTitle(DownloadOptionActivity.this, "Download", getSupportActionBar());

        // getExtras is used without a null check, so the activity expects to be started with
        // extras present.
        Bundle extras = getIntent().getExtras();
        if (extras.getSerializable("downloadobject") != null)
            downloadObjectGtSt = (DownloadObjectGtSt) extras.getSerializable("downloadobject");

        downloadlistview = (RecyclerView) findViewById(R.id.anslistview);
        // A span count of 1 with vertical orientation makes the grid behave as a plain vertical
        // list.
        lLayout = new GridLayoutManager(DownloadOptionActivity.this, 1, LinearLayout.VERTICAL, false);
        downloadlistview.setHasFixedSize(true);
        downloadlistview.setLayoutManager(lLayout);
        // When the list is null or empty, ShowDataListview sets no adapter and the view stays
        // blank.
        ShowDataListview(downloadObjectGtSt.getDownloadGtStArrayList());
    }


    /**
     * Posts the adapter setup to the UI thread, so it may be called from any thread. The list must
     * really be an ArrayList because the adapter constructor takes one. Any exception, including a
     * failed cast, is printed and the view is left without an adapter.
     */
    public void ShowDataListview(final List<DownloadGtSt> items) {
        runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (items != null && !items.isEmpty()) {
                        RecyclerViewAdapter adapter = new RecyclerViewAdapter(DownloadOptionActivity.this, (ArrayList<DownloadGtSt>) items);
                        downloadlistview.setAdapter(adapter);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Wraps the title in an HTML font tag that colours it white and parses it with Html.fromHtml.
     * When Typefaces.get returns a typeface, the title first goes through a SpannableString
     * carrying a TypefaceSpan built from the verdana asset. When it returns null, the plain title
     * is used. Any exception is printed and the bar keeps its previous title.
     */
    public void setActionBarTitle(final Context context, final String title, final ActionBar actionBar) {
        try {
            final Typeface typeface = Typefaces.get(context, "verdana_regular");
            if (typeface != null) {
                final SpannableString spannableString = new SpannableString(title);
                spannableString.setSpan(
                        new TypefaceSpan(context, Typeface.createFromAsset(getAssets(), "fonts/verdana_regular.ttf")
                                .toString()), 0, spannableString.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                actionBar.setTitle(Html
                        .fromHtml("<font color='#ffffff'>" + spannableString + " </font>"));
            } else {
                actionBar.setTitle(Html.fromHtml("<font color='#ffffff'>" + title + "</font>"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Only the home (up) arrow is handled; returning false leaves every other item to default
        // handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return false;
    }

    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Holds one row's checkbox and preview image. The row itself gets a click listener whose
     * handler is empty, so taps on the row body have no effect.
     */
    public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {

        public CheckBox checkBox;
        ImageView postimage;

        public RecyclerViewHolders(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
            postimage = (ImageView) itemView.findViewById(R.id.postimage);
        }

        @Override
        public void onClick(View view) {
        }
    }

    /**
     * Binds DownloadGtSt items to rows. selected holds the positions whose checkbox should be
     * drawn checked.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewHolders> {


        private List<DownloadGtSt> itemList;
        private Context context;
        private final ArrayList<Integer> selected = new ArrayList<>();

        public RecyclerViewAdapter(Context context, ArrayList<DownloadGtSt> itemList) {
            this.itemList = itemList;
            this.context = context;
        }

        @Override
        public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.downloadrow_option, null);
            RecyclerViewHolders rcv = new RecyclerViewHolders(layoutView);
            return rcv;
        }

        @Override
        public void onBindViewHolder(final RecyclerViewHolders holder, final int position) {
            DownloadGtSt download = itemList.get(position);
            // Recycled holders keep their old check state, so it is set explicitly on every bind
            // from selected.
            if (!selected.contains(position))
                holder.checkBox.setChecked(false);
            else
                holder.checkBox.setChecked(true);

            // The type string picks the checkbox label and the placeholder and error drawable. The
            // comparison is exact and case-sensitive, so "image" matches neither branch.
            if (itemList.get(position).getType().equals("Image")) {
                holder.checkBox.setText("Select Image for download");
                // Picasso is asked to load only when the URL is non-empty; otherwise the image
                // view keeps whatever it showed before.
                if (itemList.get(position).getDownUrl() != null && !itemList.get(position).getDownUrl().equals("")) {
                    try {
                        Picasso.with(context)
                                .load(itemList.get(position).getDownUrl())
                                .placeholder(R.drawable.image)
                                .error(R.drawable.image)
                                .into(holder.postimage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (itemList.get(position).getType().equals("Audio")) {
                holder.checkBox.setText("Select Audio for download");
                if (itemList.get(position).getDownUrl() != null && !itemList.get(position).getDownUrl().equals("")) {
                    try {
                        Picasso.with(context)
                                .load(itemList.get(position).getDownUrl())
                                .placeholder(R.drawable.contriaudio)
                                .error(R.drawable.contriaudio)
                                .into(holder.postimage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            holder.postimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final DownloadGtSt imageObject = itemList.get(position);
                    if (!imageObject.getType().equals("Image")) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(android.content.Intent.ACTION_VIEW);
                            intent.setDataAndType(Uri.parse(imageObject.getDownUrl()), "audio/*");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            // A checkbox tap records the row's new check state in selected, then calls
            // notifyDataSetChanged, which rebinds every row and so reapplies each check state.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.checkBox.isChecked()) {
                        selected.add(position);
                    } else {
                        selected.remove(Integer.valueOf(position));
                    }
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return this.itemList.size();
        }
    }
}
