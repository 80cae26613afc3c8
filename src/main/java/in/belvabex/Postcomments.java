/*
 * Shows the comments for one post as an expandable tree. onCreate reads the "id" and "from"
 * extras, shows the first as a title and appends the second to Constant.GETCOMMENT as the URL.
 * That URL is fetched with Volley. The response goes to ParseJsonFirstAll, which turns each JSON
 * object into a CommentStGt and makes a tree node for each top-level comment. AttachReplies then
 * nests replies under those nodes by matching each parentof to a postid, and showdata puts the
 * finished tree into the container. ParseParseJson and StringToDate build a separate year, month,
 * date and post tree from a timeline object into the same Maincomment list.
 */
package in.belvabex;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import holder.IconTreeItemHolder;
import holder.ProfileHolder;
import holder.SelectableHeaderHolder;
import holder.SelectableItemHolder;
import holder.SlectableHolderComment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import galdatro.CommentStGt;

import util.AppController;
import util.Constant;
import util.TypefaceSpan;
import util.Typefaces;
import util.Utils;

public class Postcomments extends AppCompatActivity {

    ProgressBar pb;
    /**
     * slug and countPost are set only by ParseParseJson, from its top-level object. slug is passed
     * to every post's SelectableItemHolder there.
     */
    String slug;
    String countPost;
    /**
     * Static, so the value outlives this activity instance. onCreate overwrites it only when the
     * extras carry an "id", and it is appended to Constant.GETCOMMENT to form the request URL.
     */
    public static String archivetitle;
    TextView txttitle, txtarchives;
    /**
     * Holds the "id" extra, which is shown as the title text after HTML parsing.
     */
    String archiveslug;
    ViewGroup containerView;
    private AndroidTreeView tView;
    StringRequest jsonObjReq;
    /**
     * Root-level nodes of the tree. In the comment flow, index i here and in MainCommentArray name
     * the same comment, because ParseJsonFirstAll appends to both in the same step. AttachReplies
     * depends on that pairing.
     */
    ArrayList<TreeNode> Maincomment = new ArrayList<>();
    ArrayList<TreeNode> commentoncommentoncomment = new ArrayList<>();
    /**
     * AllCommentArray holds every parsed comment in response order. MainCommentArray holds only
     * those without a parentof, and CommentOnCommentArray holds the direct replies to top-level
     * comments that AttachReplies finds.
     */
    ArrayList<CommentStGt> AllCommentArray = new ArrayList<>();
    ArrayList<CommentStGt> MainCommentArray = new ArrayList<>();
    ArrayList<CommentStGt> CommentOnCommentArray = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before the request because the URL is built from archivetitle.
        // Without extras, getExtras returns null, the catch prints the exception, and archivetitle
        // keeps whatever value an earlier instance set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commentlayout);
        pb = (ProgressBar) findViewById(R.id.progressBar6);
        containerView = (ViewGroup) findViewById(R.id.container);
        txttitle = (TextView) findViewById(R.id.txttitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setActionBarTitle(Postcomments.this, "Comment", getSupportActionBar());
        Bundle getdate = getIntent().getExtras();
        try {
            if (getdate.getString("id") != null) {
                archiveslug = getdate.getString("id");
                archivetitle = getdate.getString("from");
                // The empty-string prefix turns the Spanned from Html.fromHtml into plain text, so
                // tags in the id are dropped and entities are decoded.
                txttitle.setText("" + Html.fromHtml(archiveslug));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no network connection no request is made, so the progress bar never appears and the
        // container stays empty.
        if (Utils.haveNetworkConnection(Postcomments.this)) {
            makeJsonArrayRequest(Constant.GETCOMMENT + archivetitle);
        } else {
            Toast.makeText(this, getResources().getString(R.string.InternetConnection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the progress bar, then queues a GET whose body goes to ParseJsonFirstAll. Both the
     * success and the error listener hide the bar again. Volley delivers these callbacks on the
     * main thread, which is why the parser can show a Toast directly.
     */
    public void makeJsonArrayRequest(String url) {
        try {
            pb.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        jsonObjReq = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                if (s != null) {
                    try {
                        // ParseJsonFirstAll catches its own parse failures, so the bar below is
                        // still hidden when the body is not valid JSON.
                        ParseJsonFirstAll(s.toString());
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
            public void onErrorResponse(VolleyError volleyError) {
                // A failed request only hides the bar. No message is shown and the tree stays
                // empty.
                try {
                    pb.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
        };
        // A 30000 ms timeout with zero retries means a slow server gets a single attempt before
        // the error listener runs. With no retries, the backoff multiplier of 1.0 never applies.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
        // The request goes on the application-wide queue held by AppController, not on a queue
        // owned by this activity.
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    /**
     * Wraps Maincomment under a fresh root and adds the resulting view to the container. Each call
     * adds another tree view rather than replacing the previous one, so it should run once per
     * response. runOnUiThread runs the block at once when already on the main thread.
     */
    public void showdata() {
        try {
            runOnUiThread(new Runnable() {
                public void run() {
                    TreeNode root = TreeNode.root();
                    root.addChildren(Maincomment);
                    tView = new AndroidTreeView(Postcomments.this, root);
                    tView.setDefaultAnimation(true);
                    containerView.addView(tView.getView());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the action bar title as white text through HTML. When the typeface loads, a
     * SpannableString is built, but concatenating it into the HTML string keeps only its
     * characters. Both branches therefore show the same white text, the first with a trailing
     * space. Any exception, such as a null action bar, is printed and leaves the title unchanged.
     */
    public void setActionBarTitle(Context context, String CustomTitle, ActionBar actionBar) {
        try {
            ActionBar mActionBar = actionBar;
            Typeface typeface = Typefaces.get(context, "verdana_regular");
            if (typeface != null) {
                String title = CustomTitle;
                SpannableString s = new SpannableString(title);
                s.setSpan(new TypefaceSpan(context, Typeface.createFromAsset(getAssets(), "fonts/verdana_regular.ttf").toString()), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mActionBar.setTitle(Html.fromHtml("<font color='#ffffff'>" + s + " </font>"));
            } else {
                mActionBar.setTitle(Html.fromHtml("<font color='#ffffff'>" + CustomTitle + "</font>"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Each member is copied only when present and non-null, so a missing field leaves its setter
     * uncalled. Example: A (postid 1, no parentof), B (postid 2, parentof 1) and C (postid 3,
     * parentof 2) end as MainCommentArray [A], one node in Maincomment, and AllCommentArray [A, B,
     * C].
     */
    public void ParseJsonFirstAll(String s) {
        try {
            JSONArray jsonArray = new JSONArray(s);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject mainobj = jsonArray.getJSONObject(i);

                final CommentStGt commentStGt = new CommentStGt();
                if (mainobj.has("parentof") && !mainobj.isNull("parentof")) {
                    commentStGt.setParentof(mainobj.getString("parentof"));
                }
                if (mainobj.has("postid") && !mainobj.isNull("postid")) {
                    commentStGt.setPostid(mainobj.getString("postid"));

                }
                if (mainobj.has("cm") && !mainobj.isNull("cm")) {
                    commentStGt.setCm(mainobj.getString("cm"));
                }
                if (mainobj.has("Email") && !mainobj.isNull("Email")) {
                    commentStGt.setEmail(mainobj.getString("Email"));
                }
                if (mainobj.has("CreatedAt") && !mainobj.isNull("CreatedAt")) {
                    commentStGt.setCreatedAt(mainobj.getString("CreatedAt"));
                }
                if (mainobj.has("UserName") && !mainobj.isNull("UserName")) {
                    commentStGt.setUserName(mainobj.getString("UserName"));
                }
                // A comment counts as top-level only when parentof is absent or JSON null; an
                // empty string still counts as a reply and is matched against postids in
                // AttachReplies.
                if (!mainobj.has("parentof") || mainobj.isNull("parentof")) {
                    MainCommentArray.add(commentStGt);
                    // Fields are joined with "###" in the order text, postid, parentof, user name,
                    // created-at; every node built in AttachReplies uses the same order, so the
                    // holder can split them the same way. A missing field appears as the text
                    // "null".
                    TreeNode maincomments = new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_account_box, "" + commentStGt.getCm() + "###"+commentStGt.getPostid()+"###"+commentStGt.getParentof()+"###"+commentStGt.getUserName()+"###"+commentStGt.getCreatedAt())).setViewHolder(new SlectableHolderComment(this));
                    Maincomment.add(maincomments);
                }

                // Every comment, top-level ones included, goes into AllCommentArray so
                // AttachReplies can search it for replies at any depth.
                AllCommentArray.add(commentStGt);
            }
            // AttachReplies runs only when the response held at least one comment; an empty array
            // shows the toast instead. A response that is not a JSON array throws and shows
            // neither.
            if (AllCommentArray != null && !AllCommentArray.isEmpty()) {
                AttachReplies();
            } else {
                Toast.makeText(this, "Comment not found", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Attaches replies under each top-level comment, up to five levels deep
    public void AttachReplies() {
        try {
            // Each level is found by scanning all of AllCommentArray for entries whose parentof
            // equals the current postid. Every match starts another full scan, and a comment whose
            // parentof matches several postids is copied under each. If any compared postid is
            // missing, equals is called on null and the catch ends the method before showdata, so
            // no tree appears.
            for(int i=0;i<MainCommentArray.size();i++)
            {
               ArrayList<TreeNode> treeNodes=new ArrayList<>();
                for(int j=0;j<AllCommentArray.size();j++) {
                    // Tracing the example above: for A, j reaches B because A's postid 1 equals
                    // B's parentof. The k scan then finds C under B, and the l scan finds nothing
                    // with parentof 3. So A gets B, and B gets C as its child.
                    if (MainCommentArray.get(i).getPostid().equals(AllCommentArray.get(j).getParentof())) {
                        TreeNode parentChild = new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_account_box, "" + AllCommentArray.get(j).getCm() + "###"+AllCommentArray.get(j).getPostid()+"###"+AllCommentArray.get(j).getParentof()+"###"+AllCommentArray.get(j).getUserName()+"###"+AllCommentArray.get(j).getCreatedAt())).setViewHolder(new SlectableHolderComment(this));
                        // Only second-level replies are recorded here. Deeper matches go into the
                        // tree alone.
                        CommentOnCommentArray.add(AllCommentArray.get(j));

                        for(int k=0;k<AllCommentArray.size();k++)
                        {
                            if (AllCommentArray.get(j).getPostid().equals(AllCommentArray.get(k).getParentof())) {
                               TreeNode parentChild1=new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_account_box,"" + AllCommentArray.get(k).getCm() + "###"+AllCommentArray.get(k).getPostid()+"###"+AllCommentArray.get(k).getParentof()+"###"+AllCommentArray.get(k).getUserName()+"###"+AllCommentArray.get(k).getCreatedAt())).setViewHolder(new SlectableHolderComment(this));

                                for(int l=0;l<AllCommentArray.size();l++)
                                {
                                    if (AllCommentArray.get(k).getPostid().equals(AllCommentArray.get(l).getParentof())) {
                                        TreeNode parentChild2=new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_account_box,  "" + AllCommentArray.get(l).getCm() + "###"+AllCommentArray.get(l).getPostid()+"###"+AllCommentArray.get(l).getParentof()+"###"+AllCommentArray.get(l).getUserName()+"###"+AllCommentArray.get(l).getCreatedAt())).setViewHolder(new SlectableHolderComment(this));


                                        for(int m=0;m<AllCommentArray.size();m++)
                                        {
                                            if (AllCommentArray.get(l).getPostid().equals(AllCommentArray.get(m).getParentof())) {
                                                TreeNode parentChild3=new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_account_box, "" + AllCommentArray.get(m).getCm() + "###"+AllCommentArray.get(m).getPostid()+"###"+AllCommentArray.get(m).getParentof()+"###"+AllCommentArray.get(m).getUserName()+"###"+AllCommentArray.get(m).getCreatedAt())).setViewHolder(new SlectableHolderComment(this));

                                                for(int n=0;n<AllCommentArray.size();n++)
                                                {
                                                    if (AllCommentArray.get(m).getPostid().equals(AllCommentArray.get(n).getParentof())) {
                                                        // Nodes at this depth are leaves and start no
                                                        // further scan, so replies below this level are not
                                                        // shown.
                                                        parentChild3.addChildren(new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_account_box, "" + AllCommentArray.get(n).getCm() + "###"+AllCommentArray.get(n).getPostid()+"###"+AllCommentArray.get(n).getParentof()+"###"+AllCommentArray.get(n).getUserName()+"###"+AllCommentArray.get(n).getCreatedAt())).setViewHolder(new SlectableHolderComment(this)));
                                                    }
                                                }

                                                // Each node is attached to its parent only after its
                                                // own children scan finishes, so its subtree is
                                                // complete when it is added.
                                                parentChild2.addChildren(parentChild3);
                                            }
                                        }



                                        parentChild1.addChildren(parentChild2);
                                    }
                                }

                               parentChild.addChildren(parentChild1);
                            }
                        }
                        treeNodes.add(parentChild);
                    }

                }
                // Maincomment.get(i) is the node built for MainCommentArray.get(i). Its direct
                // replies are added as one batch, in response order.
                Maincomment.get(i).addChildren(treeNodes);
            }
            // showdata runs only after every top-level comment has its replies attached.
            showdata();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }






    /**
     * Returns true only when the whole object parses. On any exception it returns false, and the
     * year and month nodes built so far stay in Maincomment.
     */
    public boolean ParseParseJson(String s) {
        boolean status = false;
        try {
            JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.has("countPost") && !jsonObject.isNull("countPost")) {
                countPost = jsonObject.getString("countPost");
            }
            if (jsonObject.has("slug") && !jsonObject.isNull("slug")) {
                slug = jsonObject.getString("slug");
            }
            // getJSONArray throws when timeline is absent, which ends parsing with false. The same
            // holds for postdate and postdetails below.
            JSONArray jsonArray = jsonObject.getJSONArray("timeline");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                if (jsonObject1.has("year") && !jsonObject1.isNull("year")) {
                    TreeNode year = new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_label, jsonObject1.getString("year"))).setViewHolder(new ProfileHolder(this));
                    Maincomment.add(year);
                }
                if (jsonObject1.has("monthtimeline") && !jsonObject1.isNull("monthtimeline")) {
                    JSONArray jsonArray1 = jsonObject1.getJSONArray("monthtimeline");
                    ArrayList<TreeNode> subMonth = new ArrayList<>();
                    for (int j = 0; j < jsonArray1.length(); j++) {
                        JSONObject jsonObject2 = jsonArray1.getJSONObject(j);
                        if (jsonObject2.has("monthname") && !jsonObject2.isNull("monthname")) {
                            TreeNode month = new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_arrow_drop_down_circle, jsonObject2.getString("monthname"))).setViewHolder(new ProfileHolder(this));
                            JSONArray jsonArray2 = jsonObject2.getJSONArray("postdate");
                            for (int k = 0; k < jsonArray2.length(); k++) {
                                JSONObject jsonObject3 = jsonArray2.getJSONObject(k);
                                if (jsonObject3.has("date") && !jsonObject3.isNull("date")) {
                                    // A date header and that date's posts are added as siblings
                                    // directly under the month node. The posts follow their header
                                    // in order rather than nesting inside it.
                                    month.addChildren(new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_arrow_drop_down, StringToDate(jsonObject3.getString("date")))).setViewHolder(new SelectableHeaderHolder(this)));
                                    JSONArray jsonArray3 = jsonObject3.getJSONArray("postdetails");
                                    String datetitle;
                                    for (int l = 0; l < jsonArray3.length(); l++) {
                                        JSONObject jsonObject4 = jsonArray3.getJSONObject(l);
                                        datetitle = jsonObject4.getString("posttitle");
                                        // This local slug shadows the field. The holder receives
                                        // the field through this.slug, while the post's own slug
                                        // travels inside the node text after the %%%% separator.
                                        String slug = jsonObject4.getString("postslug");
                                        month.addChildren(new TreeNode(datetitle + "%%%%" + slug).setViewHolder(new SelectableItemHolder(this, this.slug)));
                                    }
                                }
                            }
                            subMonth.add(month);
                        }
                    }
                    // Maincomment.get(i) is this entry's year node only if Maincomment was empty
                    // on entry and every earlier entry had a year. Otherwise the months attach to
                    // another node, or the index is out of range and the method returns false.
                    Maincomment.get(i).addChildren(subMonth);
                }
            }
            status = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * Keeps the part before the first T, reads it as year-month-day, and rewrites it as two-digit
     * day, three-letter month and four-digit year, joined by hyphens. An unparseable date leaves
     * date1 null, format then throws, and the outer catch returns null. A null input also ends
     * with null.
     */
    public String StringToDate(String date) {
        try {
            String[] dataDe = date.split("T");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date date1 = null;
            try {
                date1 = simpleDateFormat.parse(dataDe[0]);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The same formatter is reused with its English locale, so the month abbreviation does
            // not depend on the device language.
            simpleDateFormat.applyPattern("dd-MMM-yyyy");
            date = simpleDateFormat.format(date1);
        } catch (Exception e) {
            e.printStackTrace();
            date = null;
        }
        return date;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu1) {
        // Reuses the shared sort menu but hides these three items from it. Returning true lets the
        // menu be shown.
        getMenuInflater().inflate(R.menu.sortmenu, menu1);
        MenuItem menu = menu1.findItem(R.id.action_add_setting);
        menu.setVisible(false);

        MenuItem menu2 = menu1.findItem(R.id.actopnfont_format);
        menu2.setVisible(false);
        MenuItem menu3 = menu1.findItem(R.id.actionsettongsorting);
        menu3.setVisible(false);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled. Returning false for any other item leaves it to the
        // framework.
        switch (item.getItemId()) {
            default:
                return false;
            case android.R.id.home:
                try {
                    onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish runs after the default back handling, so pressing back or the up arrow closes
        // this activity.
        finish();

    }

}
