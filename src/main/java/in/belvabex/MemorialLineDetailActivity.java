/*
 * Shows one memorial line looked up by the "id" extra of the starting intent. onCreate binds the
 * ten text views and applies custom fonts. It then sets the action bar title to that id and calls
 * ShowDetail. ShowDetail reads the matching BelvabexChptListGtSt record from the default Realm and
 * fills the views, turning some fields from HTML into styled text. The options menu is inflated
 * with eleven of its entries hidden, and both the Up button and the back key close the activity.
 */
package in.belvabex;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

import galdatro.BelvabexChptListGtSt;

import util.ContentItem;
import util.SharedPreferenceConstant;
import util.TypefaceSpan;
import util.Typefaces;


public class MemorialLineDetailActivity extends AppCompatActivity {
    /**
     * Record id taken from the intent extras; it is used both as the Realm lookup key and as the
     * action bar title.
     */
    String id;
    ActionBar ab;

    String title = "Memorial Lines";
    /**
     * One view per record field. All ten are bound in onCreate before ShowDetail writes to them,
     * so ShowDetail must not run before that binding.
     */
    TextView txtbookname, txtcantoname,txtsectionname,txtlinefirst,txtipa,txtsanskrittrans,txthinditrans
            ,txtfrenchtrans,txtgermentrans,txtaccent;



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.memorial_lines_detail);

        ab=getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);

        txtbookname=(TextView) findViewById(R.id.txtbookname);
        txtcantoname=(TextView) findViewById(R.id.txtcantoname);
        txtsectionname=(TextView) findViewById(R.id.txtsection);
        txtlinefirst=(TextView) findViewById(R.id.textline);
        txtipa=(TextView) findViewById(R.id.txtipa);
        txtsanskrittrans=(TextView) findViewById(R.id.txtsanskrittranslation);
        txthinditrans=(TextView) findViewById(R.id.txthinditranslation);
        txtfrenchtrans=(TextView) findViewById(R.id.txtfrenchtranslation);
        txtgermentrans=(TextView) findViewById(R.id.txtgerementranslation);
        txtaccent=(TextView) findViewById(R.id.txtaccent);



        try {
            // Only the presence of verdana_regular is tested. Verdana_bold and Sanskrit_2003 are
            // set with whatever Typefaces.get returns for them. If any call throws, the views set
            // so far keep their new font and the rest keep the default.
            if (Typefaces.get(MainActivity.activity, "verdana_regular") != null) {
                txtcantoname.setTypeface(Typefaces.get(MainActivity.activity, "verdana_regular"));
                txtbookname.setTypeface(Typefaces.get(MainActivity.activity, "Verdana_bold"));
                txtsectionname.setTypeface(Typefaces.get(MainActivity.activity, "verdana_regular"));
                txtlinefirst.setTypeface(Typefaces.get(MainActivity.activity, "verdana_regular"));
                txtipa.setTypeface(Typefaces.get(MainActivity.activity, "verdana_regular"));
                // The Sanskrit and Hindi translation views use the Sanskrit_2003 face; every other
                // view uses a Verdana face.
                txtsanskrittrans.setTypeface(Typefaces.get(MainActivity.activity, "Sanskrit_2003"));
                txthinditrans.setTypeface(Typefaces.get(MainActivity.activity, "Sanskrit_2003"));
                txtfrenchtrans.setTypeface(Typefaces.get(MainActivity.activity, "verdana_regular"));
                txtgermentrans.setTypeface(Typefaces.get(MainActivity.activity, "verdana_regular"));
                txtaccent.setTypeface(Typefaces.get(MainActivity.activity, "verdana_regular"));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With no extras at all, getextras is null and the next call throws. The catch then leaves
        // the title unset and every view empty, and a missing "id" skips the lookup the same way.
        Bundle getextras=getIntent().getExtras();

        try{
         if (getextras.getString("id")!=null)
         {
             id=getextras.getString("id");
             // The raw id string itself becomes the title, not a book or line name.
             setActionBarTitle(MemorialLineDetailActivity.this, id, getSupportActionBar());

             ShowDetail(id);
         }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * position is the record's id string, matched against the id field, not a list index.
     */
    public void  ShowDetail(final String position)
    {
        // runOnUiThread runs the block at once when called on the UI thread, as from onCreate, and
        // posts it otherwise, so the setText calls stay on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try{
                    Realm realm = Realm.getDefaultInstance();
                    // All matches are fetched but only the first one, get(0), is shown. With no
                    // match, get(0) throws, the catch logs it and the views stay blank.
                    RealmResults<BelvabexChptListGtSt> realmResults = realm.where(BelvabexChptListGtSt.class).equalTo("id",position).findAll();

                    // Prefixing "" turns a null field into the text null instead of failing.
                    txtbookname.setText(""+realmResults.get(0).getBookName());
                    txtcantoname.setText(""+realmResults.get(0).getCantoName());
                    // Both numbers are shown; for example, running number 12 and section number 3
                    // give "Section 12 (3)".
                    txtsectionname.setText("Section "+realmResults.get(0).getSectionRunningNumber() +" ("+realmResults.get(0).getSectionNumber()+")");
                    txtipa.setText(""+realmResults.get(0).getIpa_first());
                    txtlinefirst.setText(""+realmResults.get(0).getLines_first());
                    // Bold parts of the scansion are also coloured red, and each newline becomes a
                    // break because Html.fromHtml ignores plain newlines. For example,
                    // "a<b>b</b>\nc" becomes "a<b><font color=#FF0000>b</font></b><br></br>c". A
                    // null scansion throws here, which leaves this view and all later ones unset.
                    txtaccent.setText(Html.fromHtml(realmResults.get(0).getLineScantion().replaceAll("<b>","<b><font color=#FF0000>").replaceAll("</b>","</font></b>").replaceAll("\n","<br></br>")));
                    txtsanskrittrans.setText(""+realmResults.get(0).getSanskrit());
                    // For the three translations only newlines become breaks. The "" + prefix
                    // turns the parsed Spanned into a plain String, so the views receive its text
                    // without styling.
                    txthinditrans.setText(""+Html.fromHtml(realmResults.get(0).getLines_hi_cent().replaceAll("\n","<br></br>")));
                    txtfrenchtrans.setText(""+Html.fromHtml(realmResults.get(0).getLines_fr_cent().replaceAll("\n","<br></br>")));
                    txtgermentrans.setText(""+Html.fromHtml(realmResults.get(0).getLines_de_rev().replaceAll("\n","<br></br>")));

                    try{
                        // Closed only after every field has been read, since results of a closed
                        // Realm can no longer be read.
                        realm.close();
                    }
                    catch (Exception r)
                    {
                        r.printStackTrace();
                    }




                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.

        MenuInflater inflater = getMenuInflater();
        // Reuses the main menu resource and hides the entries below; any entry not listed here
        // stays visible.
        inflater.inflate(R.menu.menu_main, menu);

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
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The Up arrow behaves like the back key.
            case android.R.id.home:

                try{
                    onBackPressed();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                return true;

        }
        // Returning false leaves any other item to default handling.
        return false;
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }
    @Override
    public void onBackPressed() {

        // finish() follows super.onBackPressed() so this screen closes on back either way.
        super.onBackPressed();
        this.finish();

    }

    /**
     * Wraps the title in white-font HTML. When verdana_regular loads, a TypefaceSpan covering the
     * whole parsed text also sets the font; otherwise only the colour is applied.
     */
    public void setActionBarTitle(Context ctx, String title, ActionBar ab){
        try{
            if (Typefaces.get(ctx, "verdana_regular")!=null)
            {
                SpannableString spannabletitle = new SpannableString(Html.fromHtml("<font color='#ffffff'>" + title + " </font>"));
                spannabletitle.setSpan(
                        new TypefaceSpan(ctx, "verdana_regular"),
                        0,
                        spannabletitle.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                ab.setTitle(spannabletitle);
            }
            else
            {
                ab.setTitle(Html.fromHtml("<font color='#ffffff'>"+title+"</font>"));
            }

        }
        catch (Exception e)
        {
            // On any failure the action bar keeps its previous title.
            e.printStackTrace();
        }

    }


    /**
     * Returns three ContentItem entries, each built from 1 and SharedPreferenceConstant.DOMAIN.
     */
    static ArrayList<ContentItem> getSampleContent() {
        ArrayList<ContentItem> contentItems = new ArrayList<>();
        contentItems.add(new ContentItem(1, SharedPreferenceConstant.DOMAIN));
        contentItems.add(new ContentItem(1,  SharedPreferenceConstant.DOMAIN));
        contentItems.add(new ContentItem(1, SharedPreferenceConstant.DOMAIN));
        return contentItems;
    }



}
