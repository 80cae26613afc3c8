/*
 * Shows the details of one record from the default Realm database, chosen by the "id" string
 * passed in the intent extras. onCreate binds the text views, applies bundled typefaces when the
 * verdana_regular font loads, sets a first action bar title and then calls ShowDetail. ShowDetail
 * queries the record and fills every view, turning stored newlines and bold tags into HTML. The
 * title is set twice: first from the empty title field, then from the record's id once the query
 * finds a match. The options menu hides the listed shared-menu items, and the home arrow leaves
 * the screen.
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
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import io.realm.Realm;
import io.realm.RealmResults;

import galdatro.BelvabexChptListGtSt;

import util.TypefaceSpan;
import util.Typefaces;

public class SentenceLinesResultActivity  extends AppCompatActivity {
    private static final int TRANSLATE = 1;
    /**
     * Stays empty here, so the first title set in onCreate is blank until ShowDetail replaces it
     * with the record's id.
     */
    String title="";
    /**
     * Replaced by the "from" extra in onCreate, which may be null if that extra is absent.
     */
    String heading="Comment";

    /**
     * Bound once in onCreate; ShowDetail calls setText on each without a null check, so every id
     * must exist in the layout.
     */
    TextView txtbookname,txtcantoname,txtsectionname,txtline,txtipa,txtpronoun,
    textlinecenernaryedition,textlinerevisededition,txtsanskrittrans,txthinditrans,txtfrenchtrans,
            txtgermentrans, txtaccent;
    String id;
    ActionBar ab;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.linesentencereultxml);
        ab=getSupportActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        txtbookname=(TextView)findViewById(R.id.txtbookname);
        txtcantoname=(TextView)findViewById(R.id.txtcantoname);
        txtsectionname=(TextView)findViewById(R.id.txtsectionname);
        txtline=(TextView)findViewById(R.id.textline);
        txtipa=(TextView)findViewById(R.id.txtipa);

        txtpronoun=(TextView)findViewById(R.id.txtpronoun);

        textlinecenernaryedition=(TextView)findViewById(R.id.textlinecenernaryedition);
        textlinerevisededition=(TextView)findViewById(R.id.textlinerevisededition);
        txtsanskrittrans=(TextView)findViewById(R.id.txtsanskrittranslation);
        txthinditrans=(TextView)findViewById(R.id.txthinditranslation);
        txtfrenchtrans=(TextView)findViewById(R.id.txtfrenchtranslation);
        txtgermentrans=(TextView)findViewById(R.id.txtgerementranslation);
        txtaccent=(TextView)findViewById(R.id.txtaccent);

        try {
            // The verdana_regular lookup gates every typeface call below, including the
            // Sanskrit_2003 ones; if it returns null, all views keep the layout's font. One try
            // wraps the block, so an exception stops the remaining views from being styled.
            if (Typefaces.get(this,"verdana_regular")!=null){
                txtbookname.setTypeface(Typefaces.get(this,"verdana_regular"));
                txtcantoname.setTypeface(Typefaces.get(this,"verdana_regular"));
                txtsectionname.setTypeface(Typefaces.get(this,"verdana_regular"));
                txtline.setTypeface(Typefaces.get(this,"verdana_regular"));
                textlinecenernaryedition.setTypeface(Typefaces.get(this,"verdana_regular"));
                textlinerevisededition.setTypeface(Typefaces.get(this,"verdana_regular"));
                // From here the font lookups pass MainActivity.activity as the context instead of
                // this activity.
                txtsanskrittrans.setTypeface(Typefaces.get(MainActivity.activity,"Sanskrit_2003"));
                txthinditrans.setTypeface(Typefaces.get(MainActivity.activity,"Sanskrit_2003"));
                txtfrenchtrans.setTypeface(Typefaces.get(MainActivity.activity,"verdana_regular"));
                txtgermentrans.setTypeface(Typefaces.get(MainActivity.activity,"verdana_regular"));
                txtaccent.setTypeface(Typefaces.get(MainActivity.activity,"verdana_regular"));
                txtpronoun.setTypeface(Typefaces.get(MainActivity.activity,"verdana_regular"));
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }



        Bundle bundle = getIntent().getExtras();
        // getExtras() returns null when the intent carries no extras; the exception that follows
        // is caught below and the views stay unfilled.
        try {
            if (bundle.getString("id") !=null) {
                id = bundle.getString("id");
                heading = bundle.getString("from");
                // Sets the still-empty title first; ShowDetail overwrites it when a matching
                // record is found.
                setActionBarTitle(this,title,getSupportActionBar());
                ShowDetail(id);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Runs the lookup through runOnUiThread, which executes at once when already on the UI thread,
     * as it is when called from onCreate. Only the first record whose id equals the argument is
     * shown; further matches are ignored. If nothing matches, the views and title stay as they
     * were.
     */
    public void ShowDetail(final String id){
        SentenceLinesResultActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A new Realm instance is opened per call and closed only after the views are
                    // filled, because a managed record's getters cannot be read once its Realm is
                    // closed.
                    Realm realm = Realm.getDefaultInstance();
                    RealmResults<BelvabexChptListGtSt> list= realm.where(BelvabexChptListGtSt.class).equalTo("id",id).findAll();
                    if (list !=null && !list.isEmpty()) {
                        BelvabexChptListGtSt belvabexChptListGtSt=list.get(0);
                        SentenceLinesResultActivity.this.setActionBarTitle(SentenceLinesResultActivity.this,belvabexChptListGtSt.getId(),getSupportActionBar());
                        txtbookname.setText(belvabexChptListGtSt.getBookName());
                        txtcantoname.setText(belvabexChptListGtSt.getCantoName());
                        // Builds the heading from two numbers, e.g. running number 12 and section
                        // number 3 give "Section 12 (3)".
                        txtsectionname.setText("Section "+belvabexChptListGtSt.getSectionRunningNumber()+ " ("+belvabexChptListGtSt.getSectionNumber()+")");
                        txtline.setText(belvabexChptListGtSt.getLines_first());
                        txtipa.setText(belvabexChptListGtSt.getIpa_first());

                        textlinecenernaryedition.setText(belvabexChptListGtSt.getLines_cent());
                        textlinerevisededition.setText(belvabexChptListGtSt.getLines_rev());
                        // Rewrites the scansion for Html.fromHtml: each <b> also opens a colored
                        // font tag, each </b> closes it, and each newline becomes a break because
                        // HTML drops raw newlines. For example, "ta <b>DUM</b>" followed by a
                        // newline and "ta" renders DUM bold and colored, with the second "ta" on
                        // its own line.
                        txtaccent.setText(Html.fromHtml(list.get(0).getLineScantion().replaceAll("<b>", "<b><font color=#FF0000>").replaceAll("</b>", "</font></b>").replaceAll("\n","<br></br>")));
                        // Prefixing "" turns the value into a String, so a null field shows as the
                        // text null.
                        txtsanskrittrans.setText(""+belvabexChptListGtSt.getSanskrit());
                        // The "" concatenation turns the Spanned from Html.fromHtml into a plain
                        // String, which keeps the text and line breaks but drops HTML styling.
                        txthinditrans.setText(""+Html.fromHtml(belvabexChptListGtSt.getLines_hi_cent().replaceAll("\n","<br></br>")));
                        txtfrenchtrans.setText(""+Html.fromHtml(belvabexChptListGtSt.getLines_fr_cent().replaceAll("\n","<br></br>")));
                        txtgermentrans.setText(""+Html.fromHtml(belvabexChptListGtSt.getLines_de_rev().replaceAll("\n","<br></br>")));
                        // Unlike the translation views, this one receives the Spanned itself, so
                        // its HTML styling survives.
                        txtpronoun.setText(Html.fromHtml(belvabexChptListGtSt.getPronoun().replaceAll("\n","<br></br>")));
                    } try {
                        // Reached when the query and every setText finished or no record matched;
                        // an exception above jumps straight to the outer catch.
                        realm.close();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Inflates the shared main menu, then hides each listed item on this screen; returning
        // true still lets the menu display.
        menu.findItem(R.id.action_search).setVisible(false);
        menu.findItem(R.id.action_add_location).setVisible(false);
        menu.findItem(R.id.action_add_setting).setVisible(false);
        menu.findItem(R.id.action_add_anylasis).setVisible(false);
        menu.findItem(R.id.action_filter).setVisible(false);
        menu.findItem(R.id.action_add_refresh).setVisible(false);
        menu.findItem(R.id.action_sound_mute).setVisible(false);
        menu.findItem(R.id.action_sound_unmute).setVisible(false);
        menu.findItem(R.id.actionnotification).setVisible(false);
        menu.findItem(R.id.menu_share).setVisible(false);
        menu.findItem(R.id.actopndiscuss).setVisible(false);
        menu.findItem(R.id.action_donload_imageaudio).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home arrow is consumed, by going back; any other item returns false so the
        // framework's default handling runs.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            try {
                onBackPressed();
            }catch (Exception ex){
                ex.printStackTrace();
            }
            return true;
        }
        return false;
    }

    //----- Title Font Set ----------
    public void setActionBarTitle(Context context, String	title, ActionBar mActionBar) {
        // Wraps the title in a white font tag parsed by Html.fromHtml. When verdana_regular loads,
        // the title is first put in a SpannableString with a TypefaceSpan, but concatenating it
        // into the markup keeps only its text, and that branch adds a trailing space. In that
        // branch, a null title throws; the exception is logged and the previous title stays.
        try {
            if (Typefaces.get(context,"verdana_regular")!=null){
                SpannableString s = new SpannableString(title);
                s.setSpan(new TypefaceSpan(context, Typeface.createFromAsset(getAssets(), "fonts/verdana_regular.ttf").toString()), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mActionBar.setTitle(Html.fromHtml("<font color='#ffffff'>" +s + " </font>"));

            }  else {
                mActionBar.setTitle(Html.fromHtml("<font color='#ffffff'>" + title + "</font>"));
            }

        } catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
