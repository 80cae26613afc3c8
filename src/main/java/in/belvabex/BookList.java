/*
 * Shows the book list grouped by author in a vertical RecyclerView. It fetches the list over HTTP
 * through the app's Volley queue when a network connection exists, and shows a toast otherwise.
 * The response goes to ParseBookList, which fills allSampleData and binds it through
 * showrecyclerdata; the flat list of headers and books it returns is then handed to
 * showdataBookList. PersonAdapter renders such a flat list with two row types. ParseParseJson and
 * ParseParseJsonBookList build AndroidTreeView node trees into yeartreenode, which showdata
 * attaches under containerView.
 */
package in.belvabex;

import adapter.RecyclerViewDataAdapter;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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

import holder.IconTreeItemHolder;
import holder.ProfileHolder;
import holder.ProfileHolderMonth;
import holder.SelectableHeaderHolder;
import holder.SelectableItemHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import galdatro.BookListAuthorHeaderGtSt;
import galdatro.BookListGtSt;

import util.AppController;
import util.Constant;
import util.TypefaceSpan;
import util.Typefaces;
import util.Utils;

public class BookList extends AppCompatActivity {


    String slug;
    TextView txtarchives;
    TextView txttitle;
    private AndroidTreeView tView;
    ProgressBar pb;
    StringRequest jsonObjReq;
    /**
     * Top-level tree nodes, one per year or author entry. The tree parsers append to it and then
     * index into it by JSON position, and showdata puts every entry under a new root.
     */
    ArrayList<TreeNode> yeartreenode = new ArrayList<>();
    String countPost;
    ViewGroup containerView;
    String archiveslug;
    String archivetitle;
    @Override
    protected  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.bookcoverlist);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setActionBarTitle(BookList.this, "Books", getSupportActionBar());
        pb = (ProgressBar)findViewById(R.id.progressBar6);



        // Must exist before the request is sent because ParseBookList appends to it; the field
        // itself is declared further down, just above ParseBookList.
        allSampleData = new ArrayList<BookListAuthorHeaderGtSt>();
        if (Utils.haveNetworkConnection(BookList.this)) {


            makeJsonArrayRequest(Constant.BOOKLIST);


        } else {
            // Unlike the network path, nothing is loaded offline here; only the toast is shown and
            // the list stays empty.
            Toast.makeText(BookList.this, getResources().getString(R.string.InternetConnection), Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Shows the progress bar and queues a GET for the raw string body. Both the success listener
     * and the error listener hide the bar again.
     */
    public void makeJsonArrayRequest(String url) {
        try {
            pb.setVisibility(View.VISIBLE);
        }catch (Exception e){
            e.printStackTrace();
        }


        jsonObjReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String responseString) {


                // A null body skips parsing but still falls through to hide the progress bar.
                if (responseString != null) {


                    try {


                        // ParseBookList already binds the recycler view itself. Its flat list, or
                        // null when parsing failed, is then passed on to showdataBookList.
                        final ArrayList<Object> dataBook = ParseBookList(responseString);


                        showdataBookList(dataBook);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

                try {
                    pb.setVisibility(View.GONE);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }


        }, new Response.ErrorListener() {


            @Override
            public void onErrorResponse(VolleyError error) {

                try {
                    // Any network error, including a timeout, only hides the progress bar without
                    // telling the user.
                    pb.setVisibility(View.GONE);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        })
        {

        };

        // Adding request to volley request queue
        int socketTimeout = 30000;//30 seconds
        // 30000 ms per attempt and 0 retries, so a single timeout goes straight to the error
        // listener.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjReq.setRetryPolicy(policy);
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }


    /**
     * ListView adapter over a flat list that mixes BookListGtSt rows with header objects. Any item
     * that is not a BookListGtSt is treated as a header and cast to BookListAuthorHeaderGtSt in
     * getView, so the list may hold only those two types.
     */
    public class PersonAdapter extends BaseAdapter
    {
        private static final int TYPE_PERSON = 0;
        private static final int TYPE_DIVIDER = 1;
        private ArrayList<Object> personArray;

        private LayoutInflater inflater;

        public PersonAdapter(Context context, ArrayList<Object> personArray)
        {
            this.personArray = personArray;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public int getCount()
        {
            return personArray.size();
        }

        public Object getItem(int position)
        {
            return personArray.get(position);
        }

        /**
         * The row id is simply the position, so ids are not stable if the list changes.
         */
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Reporting two view types lets the ListView recycle header rows and book rows
            // separately. As a result, a convertView passed to getView always has the layout for
            // that row's type.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (getItem(position) instanceof BookListGtSt){
                return TYPE_PERSON;
            } else {
                return TYPE_DIVIDER;
            }
        }

        @Override
        public boolean isEnabled(int position) {
            // Only book rows can be clicked or selected; header rows are disabled.
            return getItemViewType(position) == TYPE_PERSON;
        }


        public View getView(int position, View convertView, ViewGroup parent)
        {
            int type = getItemViewType(position);

            // Check if an existing view is being reused, otherwise inflate the view
            if (convertView == null) {
                // Inflation happens only when no recycled view is given. Per-type recycling
                // guarantees a reused view already has the matching layout.
                switch (type) {
                    case TYPE_DIVIDER:
                        convertView = inflater.inflate(R.layout.booklistheader, parent, false);
                        break;
                    case TYPE_PERSON:
                        convertView = inflater.inflate(R.layout.tryalxml, parent, false);
                        break;
                }
            }

            // Bind the author header or the book to the row
            switch (type) {
                case TYPE_DIVIDER:
                    TextView txt = (TextView)convertView.findViewById(R.id.txtbookname);
                    try {
                        // Fonts are looked up through MainActivity.activity rather than the
                        // adapter's own context. When the lookup returns null, the layout's own
                        // typeface stays.
                        if (Typefaces.get(MainActivity.activity, "verdana_regular" ) != null)
                        {
                            txt.setTypeface(Typefaces.get(MainActivity.activity, "verdana_regular" ));
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    txt.setText(((BookListAuthorHeaderGtSt)getItem(position)).getAuthorName());
                    break;
                case TYPE_PERSON:

                    BookListGtSt book = (BookListGtSt)getItem(position);
                    TextView txttitle = (TextView)convertView.findViewById(R.id.btnprev);
                    TextView txtauthor = (TextView)convertView.findViewById(R.id.btnprevbottom);
                    try {
                        if (Typefaces.get(MainActivity.activity, "verdana_regular" ) != null)
                        {
                            txttitle.setTypeface(Typefaces.get(MainActivity.activity, "verdana_regular" ));
                            // The bold face for the author line is applied only when the regular
                            // face was found.
                            txtauthor.setTypeface(Typefaces.get(MainActivity.activity, "Verdana_bold" ));
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    txtauthor.setText(book.getAuthorName());
                    txttitle.setText(book.getBookName());
                    break;
            }

            return convertView;
        }
    }

    /**
     * Posts to the UI thread, sets the archive count text from countPost, and puts all of
     * yeartreenode under a new root. It then adds the tree's view to containerView. txtarchives
     * and containerView must be assigned before this runs, and each call adds one more tree view.
     */
    public void showdata() {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    txtarchives.setText("Archives (" + countPost + " posts)");
                    TreeNode root = TreeNode.root();
                    root.addChildren(yeartreenode);
                    tView = new AndroidTreeView(BookList.this, root);
                    tView.setDefaultAnimation(true);
                    containerView.addView(tView.getView());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void showdataBookList(final ArrayList<Object> da) {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sets the action bar title as white text through an HTML font tag. The span branch is taken
     * only when Typefaces can load verdana_regular, and that branch adds a trailing space. Any
     * exception leaves the title unchanged.
     */
    public void setActionBarTitle(Context c, String title, ActionBar ab) {
        try
        {
            if (Typefaces.get(c, "verdana_regular" ) != null)
            {
                SpannableString s = new SpannableString(Html.fromHtml("<font color='#ffffff'>" + title + " </font>"));
                    s.setSpan(new TypefaceSpan(c, "verdana_regular"), 0, s.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ab.setTitle(s);
            }
            else {
                ab.setTitle(Html.fromHtml("<font color='#ffffff'>" + title
                        + "</font>"));
            }
        }
        catch (Exception e)
        {

            e.printStackTrace();
        }
    }

    /**
     * Builds a tree with one author node per entry and one book node per named book. Under each
     * book go a header node for each InnerTags entry with TagText, followed by that tag's
     * Innerhead3 items as leaves. It returns false on any JSON error, and nodes added before the
     * error remain in yeartreenode.
     */
    public boolean ParseParseJsonBookList(String response) {
        try {
            final JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                final JSONObject explrObject = jsonArray.getJSONObject(i);
                if (explrObject.has("AuthorName") && explrObject.isNull("AuthorName") == false) {
                    TreeNode authorNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_book, explrObject.getString("AuthorName"))).setViewHolder(new ProfileHolder(this));

                    yeartreenode.add(authorNode);
                }

                if (explrObject.has("AuthorBook") && explrObject.isNull("AuthorBook") == false) {
                    JSONArray authorbooks = explrObject.getJSONArray("AuthorBook");
                    ArrayList<TreeNode> booknodes = new ArrayList<>();
                    for (int j = 0; j < authorbooks.length(); j++) {
                        JSONObject book = authorbooks.getJSONObject(j);

                        TreeNode bookNode = null;

                        if (book.has("BookName") && book.isNull("BookName") == false) {

                            bookNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_arrow_drop_down_circle, book.getString("BookName"))).setViewHolder(new ProfileHolderMonth(this));

                            // InnerTags and Innerhead3 are read with getJSONArray, so a book or
                            // tag missing them throws and aborts the whole parse with false.
                            JSONArray innertags = book.getJSONArray("InnerTags");
                            for (int k = 0; k < innertags.length(); k++) {
                                JSONObject tag = innertags.getJSONObject(k);

                                if (tag.has("TagText") && tag.isNull("TagText") == false) {

                                    TreeNode tagNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_arrow_drop_down, tag.getString("TagText"))).setViewHolder(new SelectableHeaderHolder(this));
                                    // Tag headers and their items are both added to the book node,
                                    // so in the tree they are siblings rather than parent and
                                    // child.
                                    bookNode.addChildren(tagNode);

                                    JSONArray innerheads = tag.getJSONArray("Innerhead3");


                                    for (int m = 0; m < innerheads.length(); m++) {
                                        JSONObject articles = innerheads.getJSONObject(m);

                                        final TreeNode innerheadNode = new TreeNode(articles.getString("TagText") + "%%%%").setViewHolder(new SelectableItemHolder(this, slug));
                                        bookNode.addChildren(innerheadNode);

                                    }

                                }
                            }
                            booknodes.add(bookNode);

                        }
                    }

                    // Attaches the books by JSON position i. This assumes yeartreenode was empty
                    // on entry and that every earlier entry had an AuthorName; otherwise books
                    // land under the wrong author or get throws.
                    yeartreenode.get(i).addChildren(booknodes);

                }

            }
        } catch (Exception ex) {

            ex.printStackTrace();
            return false;
        }
        return true;
    }


    /**
     * Header list consumed by showrecyclerdata. ParseBookList only appends to it, so repeated
     * parses accumulate entries.
     */
    ArrayList<BookListAuthorHeaderGtSt>allSampleData;

    /**
     * Walks a JSON array of author entries. It returns a flat list interleaving each header with
     * its books, and appends one header per entry, holding that author's books, to allSampleData.
     * For example, one entry with AuthorName, Urlslug and two named books yields data = [header,
     * book, book]. On a missing required key it returns null, and entries already appended stay in
     * allSampleData.
     */
    public ArrayList<Object> ParseBookList(String response) {
        try {
           final ArrayList<Object> data=new ArrayList<>();
            final JSONArray jsonobject = new JSONArray(response);
            for (int i = 0; i < jsonobject.length(); i++) {
                final JSONObject explrObject = jsonobject.getJSONObject(i);

                BookListAuthorHeaderGtSt p=new BookListAuthorHeaderGtSt();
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
                        // A BookListGtSt is created for every entry but is filled and kept only
                        // when BookName is present; the others are discarded.
                        final  BookListGtSt book=new BookListGtSt();

                        if (mainbook.has("BookName") && mainbook.isNull("BookName") == false) {
                            book.setBookOrder(mainbook.getInt("BookOrder"));
                            book.setBookName(mainbook.getString("BookName"));
                            book.setBookSlug(mainbook.getString("BookSlug"));
                            book.setAuthorName(explrObject.getString("AuthorName"));
                            book.setUrlslug(explrObject.getString("Urlslug"));
                            book.setBookcontent(mainbook.toString());
                            data.add(book);
                            singleItemm.add(book);



                        }
                    }
                    p.setAllItemsInSection(singleItemm);
                }
                // Appended even when AuthorName was missing, in which case the header has no name.
                allSampleData.add(p);
            }
            showrecyclerdata();
            return data;

        } catch (Exception ex) {

            ex.printStackTrace();

        }

        return null;
    }


    /**
     * Looks up the RecyclerView on every call. It then sets a new adapter over allSampleData,
     * replacing any earlier one instead of notifying it.
     */
    public void showrecyclerdata() {
       RecyclerView my_recycler_view = (RecyclerView) this.findViewById(R.id.my_recycler_view);
       my_recycler_view.setHasFixedSize(true);

        final RecyclerViewDataAdapter adapter =
                new RecyclerViewDataAdapter(BookList.this, allSampleData);

       my_recycler_view.setLayoutManager(new LinearLayoutManager(BookList.this,
                LinearLayoutManager.VERTICAL, false));
        my_recycler_view.setAdapter(adapter);


    }


    /**
     * Parses an archive object: optional countPost and slug, then a timeline array of years, each
     * with monthtimeline months. Each month has postdate dates, and each date has postdetails
     * posts. These become year, month, date-header and post nodes, and the method returns false on
     * any error.
     */
    public boolean ParseParseJson(String response) {
        try {
            final JSONObject jsonobject = new JSONObject(response);

            if (jsonobject.has("countPost") && jsonobject.isNull("countPost") == false) {

                countPost =jsonobject.getString("countPost");
            }

            if (jsonobject.has("slug") && jsonobject.isNull("slug") == false) {

                // slug is read before the timeline loop because every post node's
                // SelectableItemHolder is given it when created.
                slug =jsonobject.getString("slug");
            }


            // timeline is required; if it is missing, getJSONArray throws and the method returns
            // false with countPost and slug already set.
            final JSONArray jsonArray = jsonobject.getJSONArray("timeline");
            for (int i = 0; i < jsonArray.length(); i++) {
                final JSONObject explrObject = jsonArray.getJSONObject(i);
                if (explrObject.has("year") && explrObject.isNull("year") == false) {
                    TreeNode yearNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_label, explrObject.getString("year"))).setViewHolder(new ProfileHolder(this));
                    yeartreenode.add(yearNode);
                }

                if (explrObject.has("monthtimeline") && explrObject.isNull("monthtimeline") == false) {
                    JSONArray monthtimeline = explrObject.getJSONArray("monthtimeline");
                    ArrayList<TreeNode> monthsnode = new ArrayList<>();
                    for (int j = 0; j < monthtimeline.length(); j++) {
                        JSONObject months = monthtimeline.getJSONObject(j);

                        TreeNode monthNode = null;

                        if (months.has("monthname") && months.isNull("monthname") == false) {

                            monthNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_arrow_drop_down_circle, months.getString("monthname"))).setViewHolder(new ProfileHolderMonth(this));

                            JSONArray postdate = months.getJSONArray("postdate");
                            for (int k = 0; k < postdate.length(); k++) {
                                JSONObject date = postdate.getJSONObject(k);

                                if (date.has("date") && date.isNull("date") == false) {

                                    // The date header label comes from StringToDate, which yields
                                    // null for an unparseable date.
                                    TreeNode dateNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_arrow_drop_down, StringToDate(date.getString("date")))).setViewHolder(new SelectableHeaderHolder(this));
                                    // Date headers and their posts are both added to the month
                                    // node, so they appear as siblings under it.
                                    monthNode.addChildren(dateNode);

                                    JSONArray postdetails = date.getJSONArray("postdetails");


                                    for (int m = 0; m < postdetails.length(); m++) {
                                        JSONObject articles = postdetails.getJSONObject(m);

                                        // The leaf text joins the post title and postslug with
                                        // %%%% so that a single string carries both values.
                                        final TreeNode postNode = new TreeNode(articles.getString("posttitle") + "%%%%" + articles.getString("postslug")).setViewHolder(new SelectableItemHolder(this, slug));
                                        monthNode.addChildren(postNode);

                                    }

                                }
                            }
                            monthsnode.add(monthNode);

                        }
                    }

                    // Attaches the months by JSON position i. This assumes yeartreenode was empty
                    // on entry and that every earlier timeline entry had a year.
                    yeartreenode.get(i).addChildren(monthsnode);

                }

            }
        } catch (Exception ex) {

            ex.printStackTrace();
            return false;
        }
        return true;
    }


    /**
     * Keeps the text before the first T, parses it as yyyy-MM-dd and reformats it as dd-MMM-yyyy
     * with English month names. A value such as yyyy-MM-ddTHH:mm:ss therefore becomes a two-digit
     * day, a three-letter month and a four-digit year. It returns null for null input or an
     * unparseable date, because the inner catch leaves date null and format then throws into the
     * outer catch.
     */
    public String StringToDate(String dateString) {
        String inputPattern = "yyyy-MM-dd";
        String outputPattern = "dd-MMM-yyyy";

        try {
            String dateParts[] = dateString.split("T");
            dateString = dateParts[0];
            SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.ENGLISH);

            Date date = null;
            try {
                date = inputFormat.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The same formatter is reused for output by switching its pattern, so the English
            // locale carries over to the month name.
            inputFormat.applyPattern(outputPattern);
            return inputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }


        return null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.sortmenu, menu);
        // The shared sort menu is inflated, but all three of its listed items are hidden on this
        // screen.
        menu.findItem(R.id.action_add_setting).setVisible(false);
        menu.findItem(R.id.actopnfont_format).setVisible(false);
        menu.findItem(R.id.actionsettongsorting).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the Up arrow is handled here; any other item returns false so the default handling
        // runs.
        if (id != android.R.id.home) {
            return false;
        }
        try {
            onBackPressed();
        }catch (Exception e){
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
