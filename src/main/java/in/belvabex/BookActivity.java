/*
 * Shows the book list grouped by author in a vertical RecyclerView. With a network connection
 * onCreate fetches the list over HTTP through the app's Volley queue. The raw JSON response is
 * stored in Realm as the offline copy when none exists yet, then parsed by ParseBookList into
 * allSampleData. Without a connection, the first cached BookListOfflineGtSt row is parsed instead,
 * or a toast is shown when the cache is empty. ParseBookList ends by calling showrecyclerdata, so
 * the list view is rebuilt from allSampleData after each successful parse.
 */
package in.belvabex;

import adapter.RecyclerViewDataAdapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import galdatro.BookListAuthorHeaderGtSt;
import galdatro.BookListGtSt;
import galdatro.BookListOfflineGtSt;

import util.AppController;
import util.Constant;
import util.TypefaceSpan;
import util.Typefaces;
import util.Utils;

public class BookActivity extends AppCompatActivity {


    /**
     * One header per top-level JSON entry, each carrying its own section of books. ParseBookList
     * appends to it and showrecyclerdata hands it to the adapter, so it must exist before any
     * parse.
     */
    ArrayList<BookListAuthorHeaderGtSt> allSampleData;
    String slug;
    TextView txtarchives;
    TextView txttitle;
    private AndroidTreeView tView;
    ProgressBar pb;
    StringRequest jsonObjReq;
    ArrayList<TreeNode> yeartreenode = new ArrayList<>();
    String countPost;
    ViewGroup containerView;
    String archiveslug;
    String archivetitle;
    RecyclerView my_recycler_view;

    @Override
    protected  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.bookcoverlist);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setActionBarTitle(BookActivity.this, "Books", getSupportActionBar());
        pb = (ProgressBar) findViewById(R.id.progressBar6);
        my_recycler_view = (RecyclerView) findViewById(R.id.my_recycler_view);


        // Created before either branch runs because both the network path and the offline path
        // append to it through ParseBookList.
        allSampleData = new ArrayList<BookListAuthorHeaderGtSt>();
        if (Utils.haveNetworkConnection(BookActivity.this)) {


            makeJsonArrayRequest(Constant.BOOKLIST);


        } else {
            // Offline: fall back to the book list cached in Realm
            Realm realm = Realm.getDefaultInstance();
            RealmResults<BookListOfflineGtSt> realmResults =
                    realm.where(BookListOfflineGtSt.class).findAll();


            // Only the first cached row is read. makeJsonArrayRequest writes a row only while the
            // table is empty, so that row holds the first successful response.
            if (realmResults != null && realmResults.size() > 0) {

                ParseBookList(realmResults.get(0).getBooklist());
            } else {
                Toast.makeText(BookActivity.this, getResources().getString(R.string.InternetConnection), Toast.LENGTH_SHORT).show();

            }
        }

    }


    /**
     * Shows the progress bar, then queues a GET whose body arrives as a raw string. Both the
     * success listener and the error listener hide the bar again.
     */
    public void makeJsonArrayRequest(String url) {
        try {
            pb.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }


        jsonObjReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String responseString) {


                // A null body skips both caching and parsing but still falls through to hide the
                // progress bar.
                if (responseString != null) {

                    try {


                        final Realm realm = Realm.getDefaultInstance();
                        // The response is cached only when no row exists yet, so later responses
                        // never replace the first stored copy.
                        RealmResults<BookListOfflineGtSt> realmResults =
                                realm.where(BookListOfflineGtSt.class).findAll();


                        // Cache the first response for offline use
                        if (realmResults == null || realmResults.size() <= 0) {


                            BookListOfflineGtSt h = new BookListOfflineGtSt();

                            h.setBooklist(responseString);

                            // Realm requires writes to happen inside a transaction, so copyToRealm
                            // is wrapped by begin and commit.
                            realm.beginTransaction();
                            realm.copyToRealm(h);

                            realm.commitTransaction(); // Persist it
                            try {
                                realm.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {


                                // Kept in its own try block after the caching block, so a Realm
                                // failure does not stop the list from being parsed and shown.
                                ParseBookList(responseString);


                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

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
                    // Any network error, including a timeout, only hides the progress bar. No
                    // message is shown and the Realm copy is not read on this path.
                    pb.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        })
        {

        };

        // Adding request to volley request queue
        int socketTimeout = 30000;//30 seconds
        // 30000 ms per attempt and 0 retries, so a single timeout goes straight to the error
        // listener; with zero retries the backoff multiplier never applies.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjReq.setRetryPolicy(policy);
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }


    /**
     * Walks a JSON array of author entries and fills two structures. The returned flat list
     * interleaves each header with its books, while allSampleData receives one header per entry
     * holding that author's books. For example, one entry with AuthorName, Urlslug and two named
     * books in AuthorBook yields data = [header, book, book] and one allSampleData header with a
     * two-book section.
     */
    public ArrayList<Object> ParseBookList(String response) {
        try {
            final ArrayList<Object> data = new ArrayList<>();
            final JSONArray jsonobject = new JSONArray(response);
            for (int i = 0; i < jsonobject.length(); i++) {
                final JSONObject explrObject = jsonobject.getJSONObject(i);

                BookListAuthorHeaderGtSt p = new BookListAuthorHeaderGtSt();
                // Header fields are filled only when AuthorName is present and non-null. The
                // header object is still appended to allSampleData below either way, left empty.
                if (explrObject.has("AuthorName") && explrObject.isNull("AuthorName") == false) {
                    p.setAuthorName(explrObject.getString("AuthorName"));
                    p.setUrlslug(explrObject.getString("Urlslug"));
                    data.add(p);
                }


                if (explrObject.has("AuthorBook") && explrObject.isNull("AuthorBook") == false) {
                    final JSONArray jsonArray = explrObject.getJSONArray("AuthorBook");
                    ArrayList<BookListGtSt> singleItemm = new ArrayList<>();

                    for (int j = 0; j < jsonArray.length(); j++) {
                        final JSONObject mainbook = jsonArray.getJSONObject(j);

                        if (mainbook.has("BookName") && mainbook.isNull("BookName") == false) {
                            final BookListGtSt book = new BookListGtSt();
                            // getInt and getString throw if BookOrder, BookSlug or the parent's
                            // AuthorName or Urlslug are missing. The outer catch then returns
                            // null, and any headers already appended stay in allSampleData.
                            book.setBookOrder(mainbook.getInt("BookOrder"));
                            book.setBookName(mainbook.getString("BookName"));
                            book.setBookSlug(mainbook.getString("BookSlug"));
                            book.setAuthorName(explrObject.getString("AuthorName"));
                            book.setUrlslug(explrObject.getString("Urlslug"));
                            // The book's complete JSON object is kept as a string on the item.
                            book.setBookcontent(mainbook.toString());
                            data.add(book);
                            singleItemm.add(book);
                        }
                    }
                    p.setAllItemsInSection(singleItemm);
                }
                allSampleData.add(p);
            }
            showrecyclerdata();
            return data;

        } catch (Exception ex) {

            ex.printStackTrace();

        }

        // Reached only after an exception, in which case showrecyclerdata was not called for this
        // parse.
        return null;
    }


    /**
     * Builds a new adapter over allSampleData on every call and sets it on the view, replacing any
     * earlier adapter instead of notifying it of changes.
     */
    public void showrecyclerdata() {

        my_recycler_view.setHasFixedSize(true);

        final  RecyclerViewDataAdapter adapter =
                new RecyclerViewDataAdapter(BookActivity.this, allSampleData);

        my_recycler_view.setLayoutManager(new LinearLayoutManager(BookActivity.this,
                LinearLayoutManager.VERTICAL, false));
        my_recycler_view.setAdapter(adapter);


    }


    /**
     * Sets the action bar title as white text through an HTML font tag. The span branch is taken
     * only when Typefaces can load verdana_regular, and that branch adds a trailing space. Any
     * exception leaves the title unchanged.
     */
    public void setActionBarTitle(Context c, String title, ActionBar ab) {
        try {
            if (Typefaces.get(c, "verdana_regular") != null) {
                SpannableString s = new SpannableString(title);
                s.setSpan(new TypefaceSpan(c,
                        Typeface.createFromAsset(getAssets(), "fonts/verdana_regular.ttf")
                                .toString()), 0, s.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ab.setTitle(Html.fromHtml("<font color='#ffffff'>" + s
                        + " </font>"));
            } else {
                ab.setTitle(Html.fromHtml("<font color='#ffffff'>" + title
                        + "</font>"));
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The Up arrow behaves like Back. Other items return false so the default menu handling
        // runs.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
