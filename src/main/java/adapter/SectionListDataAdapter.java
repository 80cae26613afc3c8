/*
 * Binds a list of books to rows that show title, author and a download or delete icon. The icon
 * depends on whether a Realm offline copy exists under the book's slug. Tapping the card opens the
 * book detail screen, passing the stored slug when an offline copy exists or an empty offline
 * value when only the network can serve it. Tapping the download label either deletes every stored
 * copy for that slug or fetches the book with Volley, parses its HTML content and saves it as a
 * new offline record. The bind check and both clicks each reopen the default Realm and query by
 * slug, so the icon and the stored data stay in step only through that shared key.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import in.belvabex.BookDetail;
import in.belvabex.R;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

import org.json.JSONObject;

import galdatro.BookListGtSt;
import galdatro.offlinebookgtst;

import util.AppController;
import util.Constant;
import util.LabelView;
import util.Utils;

/**
 * Positions index straight into the caller's itemsList, so that list must not change without the
 * adapter being notified.
 */
public class SectionListDataAdapter extends RecyclerView.Adapter<SectionListDataAdapter.SingleItemRowHolder> {

    private ArrayList<BookListGtSt> itemsList;
    private Context mContext;
    /**
     * Holds the most recent download request; each call to makeJsonArrayRequest replaces it.
     */
    StringRequest jsonObjReq;

    public SectionListDataAdapter(Context context, ArrayList<BookListGtSt> itemsList) {
        this.itemsList = itemsList;
        this.mContext = context;
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.booklistcoverpage_row, null);
        SingleItemRowHolder mh = new SingleItemRowHolder(v);
        return mh;
    }


    @Override
    public void onBindViewHolder(final SingleItemRowHolder singleItemRowHolder, final int j) {
        // The bound position is captured once here, and both click listeners below read itemsList
        // at this index rather than at the row's current adapter position.
        final int i = j;
        final BookListGtSt singleItem = itemsList.get(i);


        singleItemRowHolder.bookname.setText(singleItem.getBookName());
        singleItemRowHolder.bookby.setText("By " + singleItem.getAuthorName());
        // A fresh default Realm instance is opened for each bind and closed right after the query,
        // so the results are not read after r.close().
        Realm r = Realm.getDefaultInstance();

        // The offline record is the one stored under this book's own slug.
        final RealmResults<offlinebookgtst> results = r.where(offlinebookgtst.class).equalTo("BookSlug", "" + singleItem.getBookSlug()).findAll();

        // Show a delete icon for books already stored offline, a download icon otherwise
        if (results != null && results.size() > 0) {
            singleItemRowHolder.bookdownloadicon.setBackgroundResource(R.drawable.ic_delete_forever_black_24dp);
        } else {
            singleItemRowHolder.bookdownloadicon.setBackgroundResource(R.drawable.downloadiosicon);
        }
        // Results from this instance are no longer valid past this point, which is why the icon is
        // chosen before closing.
        r.close();


        // The checks run in a fixed order: offline copy, then network, then a no-connection toast.
        // An offline copy wins even when a network is available.
        singleItemRowHolder.cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Realm r = Realm.getDefaultInstance();
                    final RealmResults<offlinebookgtst> results = r.where(offlinebookgtst.class).equalTo("BookSlug", "" + singleItem.getBookSlug()).findAll();
                    if (results != null && results.size() > 0) {
                        // Here i is still the captured position; the Intent declared on the next
                        // line shadows it for the rest of this block.
                        BookListGtSt l_d = itemsList.get(i);
                        Intent i = new Intent(v.getContext(), BookDetail.class);
                        // The URL is BOOKLIST + urlslug + "/" + bookslug, the same URL the
                        // download label requests.
                        i.putExtra("bookurl", Constant.BOOKLIST + l_d.getUrlslug() + "/" + l_d.getBookSlug());
                        i.putExtra("bookcontent", l_d.getBookcontent());
                        i.putExtra("author", l_d.getAuthorName());
                        offlinebookgtst f = results.get(0);
                        // Every match shares the queried slug, so this passes that slug whichever
                        // record comes first.
                        i.putExtra("offline", f.getBookSlug());
                        v.getContext().startActivity(i);

                    } else if (Utils.haveNetworkConnection(v.getContext())) {
                        BookListGtSt l_d = itemsList.get(i);
                        Intent i = new Intent(v.getContext(), BookDetail.class);
                        i.putExtra("bookurl", Constant.BOOKLIST + l_d.getUrlslug() + "/" + l_d.getBookSlug());
                        i.putExtra("bookcontent", l_d.getBookcontent());
                        i.putExtra("author", l_d.getAuthorName());
                        // An empty offline value marks the online case, as opposed to the slug
                        // passed in the branch above.
                        i.putExtra("offline", "");
                        v.getContext().startActivity(i);
                    } else {
                        Toast.makeText(v.getContext(), v.getContext().getResources().getString(R.string.InternetConnection), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // The label toggles: an existing offline copy is deleted, otherwise the book is fetched
        // when a network is available.
        singleItemRowHolder.downloadbook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    BookListGtSt l_d = itemsList.get(i);
                    Realm r = Realm.getDefaultInstance();
                    // The query uses the slug of the item at the captured position, the same key
                    // the bind step used to pick the icon.
                    final RealmResults<offlinebookgtst> results = r.where(offlinebookgtst.class).equalTo("BookSlug", "" + l_d.getBookSlug()).findAll();
                    if (results != null && results.size() > 0) {
                        r.beginTransaction();
                        // clear() deletes every record stored under this slug. It has to run
                        // inside the write transaction.
                        results.clear();
                        r.commitTransaction();
                        try {
                            r.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The icon switches back to download so the row matches the now empty
                        // query result without a rebind.
                        singleItemRowHolder.bookdownloadicon.setBackgroundResource(R.drawable.downloadiosicon);
                    } else if (Utils.haveNetworkConnection(v.getContext())) {
                        // The row's progress bar and icon are handed over so the asynchronous
                        // response can update them directly instead of through a rebind.
                        makeJsonArrayRequest(Constant.BOOKLIST + l_d.getUrlslug() + "/" + l_d.getBookSlug(), singleItemRowHolder.pb, l_d, singleItemRowHolder.bookdownloadicon);

                    } else {
                        Toast.makeText(v.getContext(), v.getContext().getResources().getString(R.string.InternetConnection), Toast.LENGTH_SHORT).show();
                    }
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

    /**
     * Caches the row's child views, so each id is looked up once per inflated row rather than on
     * every bind.
     */
    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        protected TextView bookname;
        protected TextView bookby;
        CardView cardview;
        LabelView downloadbook;
        ImageView bookdownloadicon;
        ProgressBar pb;

        public SingleItemRowHolder(View view) {
            super(view);

            this.bookname = (TextView) view.findViewById(R.id.btnprev);
            this.bookby = (TextView) view.findViewById(R.id.btnprevbottom);
            this.cardview = (CardView) view.findViewById(R.id.card_books);
            // downloadbook is the view that receives the download or delete tap; bookdownloadicon
            // only shows the current state through its background.
            this.downloadbook = (LabelView) view.findViewById(R.id.specialoffer);
            this.bookdownloadicon = (ImageView) view.findViewById(R.id.imageView16);
            this.pb = (ProgressBar) view.findViewById(R.id.progressBar11);


            // A tap on the row itself toasts the book title; the card view gets its own listener
            // at bind time.
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Toast.makeText(v.getContext(), bookname.getText(), Toast.LENGTH_SHORT).show();

                }
            });


        }

    }


    /**
     * Shows pb, then issues a GET for BURL. On a usable reply it stores l_d's fields plus the
     * parsed HTML as a new offline record and switches the icon to delete. The callbacks arrive
     * asynchronously, after this method has returned.
     */
    public void makeJsonArrayRequest(String BURL, final ProgressBar pb, final BookListGtSt l_d, final ImageView bookdownloadicon) {
        try {
            pb.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        jsonObjReq = new StringRequest(Request.Method.GET,
                BURL, new Response.Listener<String>() {
            @Override
            public void onResponse(String Response) {
                // A null body skips both the save and the toast, but the progress bar is still
                // hidden below.
                if (Response != null) {
                    try {
                        String Results = ParsebookDetail(Response);
                        // Null means the body could not be parsed or had no BookContentHtml; an
                        // empty string is handled the same way and shows the error toast.
                        if (Results != null && !Results.equals("")) {

                            Realm r = Realm.getDefaultInstance();

                            // The record is built unmanaged from the list item and then copied
                            // into Realm inside the transaction below; only that copy is
                            // persisted.
                            offlinebookgtst offlinebookgt = new offlinebookgtst();

                            offlinebookgt.setAuthorName(l_d.getAuthorName());
                            offlinebookgt.setBookName(l_d.getBookName());
                            offlinebookgt.setBookOrder(l_d.getBookOrder());
                            offlinebookgt.setBookSlug(l_d.getBookSlug());
                            offlinebookgt.setBookcontent(l_d.getBookcontent());
                            offlinebookgt.setUrlslug(l_d.getUrlslug());
                            // bookdata holds the cleaned HTML returned by ParsebookDetail.
                            offlinebookgt.setBookdata(Results);


                            r.beginTransaction();
                            // copyToRealm inserts a new object each time, so repeated downloads of
                            // the same slug add duplicate records. Delete clears all of them,
                            // since they share the slug.
                            r.copyToRealm(offlinebookgt);
                            r.commitTransaction();
                            try {
                                r.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                bookdownloadicon.setBackgroundResource(R.drawable.ic_delete_forever_black_24dp);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        } else {
                            Toast.makeText(mContext, "Something went wrong please try later", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // Exceptions from parsing or saving are only logged, with no toast and no
                        // icon change.
                        try {
                            e.printStackTrace();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                }
                // This runs after every response, including a null one, so the spinner is hidden
                // once a reply arrives.
                try {
                    pb.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Timeouts, HTTP errors and connection failures all end here, and the icon
                    // keeps its download state.
                    Toast.makeText(mContext, "Something went wrong please try later", Toast.LENGTH_SHORT).show();
                    pb.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }) {

        };
        // Adding request to request queue
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        // The shared application queue sends the request off the main thread and delivers the
        // callbacks back on it.
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    /**
     * Returns true for any argument, including null, without reading responsemodel.
     */
    public boolean ParseJson(BookListGtSt responsemodel) {

        return true;

    }

    /**
     * Returns the BookContentHtml string with every backslash removed, or null when the body is
     * not a JSON object or has no such key. For example, if the decoded value still reads a\"b
     * with a literal backslash, the result is a"b.
     */
    public String ParsebookDetail(String FeedMainResponse) {
        String talkContent = null;
        try {
            JSONObject feedObject = new JSONObject(FeedMainResponse);
            talkContent = feedObject.getString("BookContentHtml");
            // The pattern is the regex for one literal backslash, so replaceAll strips all of
            // them, not only those in escape pairs.
            talkContent = talkContent.replaceAll("\\\\", "");
            return talkContent;
        } catch (Exception e) {
            e.printStackTrace();

        }
        return null;
    }


}
