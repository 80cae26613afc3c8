/*
 * Shows every line of one book section as a scrolling list and marks the stanza the user came
 * from. onCreate reads a record from the intent's "BUNDLE" extra, either as a serialized object
 * under "address" or as an id under "id" that is looked up in Realm. SelectBookCantoSection
 * queries all records with the same book, canto and section numbers and puts a header object
 * before each section's first line. It hands that mixed list to PersonAdapter, then ScrollToLine
 * scrolls to the target row after a delay. PersonAdapter blinks a marker on that row while the
 * shared showanimation flag is true, and addAnimation clears the flag on a timer thread. The
 * list's scroll callbacks hide or show the action bar, and tapping a stanza number opens a share
 * chooser with a read link.
 */
package in.belvabex;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.ShareActionProvider;
import androidx.cardview.widget.CardView;

import com.android.volley.toolbox.StringRequest;
import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

import observable.BaseActivity;

import org.json.JSONObject;

import galdatro.PostDetailGtSt;
import galdatro.BelvabexBookHeaderGtSt;
import galdatro.BelvabexChptListGtSt;

import util.ContentItem;
import util.PreferenceHelper;
import util.SharedPreferenceConstant;
import util.TypefaceSpan;
import util.Typefaces;

/**
 * Acts as the list's scroll callback, which toggles the action bar, and as the listener for the
 * NextPrevButton slide animations, which onAnimationEnd tells apart by object identity against
 * animSlideUp and animSideDown.
 */
public class LinesDetailPage extends BaseActivity implements ObservableScrollViewCallbacks, Animation.AnimationListener {
    String id;
    String url;
    private ShareActionProvider mShareActionProvider;

    StringRequest jsonObjReq;
    String title = "Post Detail";
    ProgressBar pb;

    TextView ChapterDesc;
    FrameLayout NextPrevButton;
    TextView BtnPrev;
    TextView BtnNext;
    Animation animSlideUp, animSideDown;
    String basicurl;
    /**
     * Built once per instance by getSampleContent, so it holds exactly three entries and
     * setShareIntent can use only indices 0 to 2.
     */
    private final ArrayList<ContentItem> mItems = getSampleContent();
    String shareurl = "http://belvabex.example/";
    ActionBar ab;
    /**
     * The record whose section is on screen, set in onCreate from whichever intent source is
     * present.
     */
    BelvabexChptListGtSt searchGtSt;
    private ObservableListView listView;

    /**
     * Loaded in onCreate and set to repeat forever in reverse, so it fades and returns endlessly;
     * every target row in PersonAdapter shares this one Animation object.
     */
    Animation animationFadeOut = null;
    /**
     * Set to true by each new PersonAdapter and back to false by addAnimation's timer thread;
     * PersonAdapter.getView reads it to decide whether the target row blinks or its marker is
     * hidden.
     */
    boolean showanimation = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.line_stanza_detail);
        pb = (ProgressBar) findViewById(R.id.progressBar1);
        listView = (ObservableListView) findViewById(R.id.list);
        // Registers this activity so that onUpOrCancelMotionEvent receives the list's touch-end
        // scroll direction.
        listView.setScrollViewCallbacks(this);
        ab = getSupportActionBar();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        animationFadeOut = AnimationUtils.loadAnimation(this, R.anim.fadeoutn);
        // INFINITE with REVERSE makes the fade run out and back repeatedly instead of stopping
        // after one pass.
        animationFadeOut.setRepeatCount(Animation.INFINITE);
        animationFadeOut.setRepeatMode(Animation.REVERSE);
        Bundle bundleExtra = getIntent().getExtras();

        // Everything below sits in one try, so missing extras, a missing "BUNDLE", or an id that
        // matches nothing is only logged and the list stays empty.
        try {
            Bundle packageSearch = bundleExtra.getBundle("BUNDLE");
            // "address" path: the whole record arrives serialized, so no database lookup is
            // needed.
            if (packageSearch.getSerializable("address") != null) {
                searchGtSt = (BelvabexChptListGtSt) packageSearch.getSerializable("address");
                if (searchGtSt != null) {
                    setActionBarTitle(this, searchGtSt.getBookName(), getSupportActionBar());
                    SelectBookCantoSection(searchGtSt);
                }
            }

            // "id" path: the record is fetched by id. If both keys are present, the section is
            // built twice and the second adapter replaces the first.
            if (packageSearch.getString("id") != null) {
                Realm realm = Realm.getDefaultInstance();
                RealmResults<BelvabexChptListGtSt> stanzas = realm.where(BelvabexChptListGtSt.class).equalTo("id", packageSearch.getString("id")).findAll();
                // get(0) throws when no record has this id, and the outer catch absorbs it before
                // the title or list is set.
                searchGtSt = stanzas.get(0);
                setActionBarTitle(this, searchGtSt.getBookName(), getSupportActionBar());
                SelectBookCantoSection(searchGtSt);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds and installs the list for searchGtSt's section. The work runs through
     * MainActivity.activity.runOnUiThread, so the Realm query, the list building and setAdapter
     * all happen on the UI thread.
     */
    public void SelectBookCantoSection(final BelvabexChptListGtSt searchGtSt) {
        MainActivity.activity.runOnUiThread(new Runnable() {
            public void run() {

                Realm realm = Realm.getDefaultInstance();
                RealmResults<BelvabexChptListGtSt> stanzas = realm.where(BelvabexChptListGtSt.class)
                        .equalTo("bookNumber", searchGtSt.getBookNumber())
                        .equalTo("cantoNumber", searchGtSt.getCantoNumber())
                        .equalTo("sectionNumber", searchGtSt.getSectionNumber())
                        .findAll();

                try {
                    // The record id is split on dots and its second part is the target row index.
                    // For example, an id of the form "x.12" gives 12. PersonAdapter compares this
                    // index with raw adapter positions, and those positions count header rows too.
                    final String[] str = searchGtSt.getId().split("\\.");
                    ArrayList<Object> resultList = new ArrayList<Object>();
                    // lastSection starts at 0, so the first record gets a header unless its section
                    // number is 0. Sections 1, 1, 2 would give header, line, line, header, line.
                    // Because the query fixes one section number, normally only one header
                    // appears, at position 0.
                    int lastSection = 0;
                    // A header row is inserted before the first line of every section
                    for (int counter = 0; counter < stanzas.size(); counter++) {
                        BelvabexChptListGtSt stanza = stanzas.get(counter);
                        if (lastSection != stanza.getSectionNumber()) {
                            BelvabexBookHeaderGtSt belvabexBookHeaderGtSt = new BelvabexBookHeaderGtSt();
                            belvabexBookHeaderGtSt.setBookName("Book " + stanza.getBookNumber() + ": " + stanza.getBookName());
                            belvabexBookHeaderGtSt.setCantoName("Canto " + stanza.getCantoNumber() + ": " + stanza.getCantoName());
                            belvabexBookHeaderGtSt.setSectionNumber(stanza.getSectionNumber());
                            lastSection = stanza.getSectionNumber();
                            resultList.add(belvabexBookHeaderGtSt);
                        }

                        resultList.add(stanza);
                    }
                    // parseInt runs while the adapter is being created. An id with no dot part or
                    // a non-numeric second part throws here and lands in the fallback below.
                    listView.setAdapter(new PersonAdapter(MainActivity.activity, resultList, Integer.parseInt(str[1])));
                    try {
                        realm.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Fallback path: the live query results are shown directly with no header rows
                    // and no blinking marker.
                    BelvabexBookAdapter adapter = new BelvabexBookAdapter(MainActivity.activity, stanzas);
                    listView.setAdapter(adapter);
                }

               // Runs after either adapter is installed, so the delayed scroll always has a list
               // to act on.
               ScrollToLine(searchGtSt);
            }
        });
    }

    /**
     * Sleeps 700 ms on a new thread, then posts to the UI thread a smooth scroll to the same
     * dot-part index PersonAdapter uses. A bad id is logged inside the posted Runnable and the
     * list is not scrolled.
     */
    public void ScrollToLine(final BelvabexChptListGtSt searchGtSt) {
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(700);

                    runOnUiThread(new Runnable() {

                        public void run() {

                            try {
                                String[] str = searchGtSt.getId().split("\\.");
                                listView.smoothScrollToPosition(Integer.parseInt(str[1]));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }

    /**
     * Called by PersonAdapter.getView for the target row. It starts an alpha animation on the view
     * (fully visible to fully transparent over 500 ms, repeating in reverse forever) and starts a
     * thread that clears showanimation after 3.5 s.
     */
    public void addAnimation(final View lay) {
        Animation myFadeInAnimation = new AlphaAnimation(1.0f, 0.0f);
        myFadeInAnimation.setDuration(500);
        myFadeInAnimation.setInterpolator(new LinearInterpolator());
        myFadeInAnimation.setRepeatCount(Animation.INFINITE);
        myFadeInAnimation.setRepeatMode(Animation.REVERSE);
        // startAnimation replaces whatever animation the view had, including animationFadeOut
        // started just before by getView, so this 500 ms blink is the one that shows.
        lay.startAnimation(myFadeInAnimation);
        // Stop highlighting rows after a short delay
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(3500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // Placed in finally so the flag is cleared even when the sleep is interrupted.
                    showanimation = false;
                }
            }
        };
        thread.start();
    }

    /**
     * Inflates the app's shared menu and hides every item listed here, so only the up arrow and
     * any unlisted items remain; returning true displays the menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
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

        // The home (up) item goes through onBackPressed. Any other item returns false, so it is
        // left for the rest of the menu-handling chain.
        switch (item.getItemId())
        {
            case android.R.id.home:
                try {
                    onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;

            default:
                return false;
        }
    }

    // Call to update the share intent
    private void setShareIntent(int i, String title) {
        try {
            if (mShareActionProvider != null) {
                Intent share = mItems.get(i).getShareIntent(this, "");
                share.setType("text/plain");
                share.putExtra(android.content.Intent.EXTRA_SUBJECT, "Belvabex");
                share.putExtra(android.content.Intent.EXTRA_TEXT, shareurl);
                mShareActionProvider.setShareIntent(share);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts the display width to density-independent units and rounds it. For example, 1080 px
     * at density 3.0 gives 360.
     */
    private static int getScreenResolution(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        float scaleFactor = metrics.density;
        float widthDp = widthPixels / scaleFactor;
        return Math.round(widthDp);
    }


    /**
     * Copies each JSON field into a PostDetailGtSt only when the key exists and is not JSON null,
     * so absent fields leave their setters uncalled. "number" is read as an int and stored as a
     * String.
     */
    public PostDetailGtSt ParseJson(String responseJSONString) {
        try {
            JSONObject responseJSONObject = new JSONObject(responseJSONString);

            PostDetailGtSt postDetail = new PostDetailGtSt();
            if (responseJSONObject.has("content") && !responseJSONObject.isNull("content")) {
                postDetail.setContent(responseJSONObject.getString("content"));
            }

            if (responseJSONObject.has("id") && !responseJSONObject.isNull("id")) {
                postDetail.setId(responseJSONObject.getInt("id"));
            }

            if (responseJSONObject.has("number") && !responseJSONObject.isNull("number")) {
                postDetail.setNumber("" + responseJSONObject.getInt("number"));
            }

            if (responseJSONObject.has("published_at") && !responseJSONObject.isNull("published_at")) {
                postDetail.setPublished_at(responseJSONObject.getString("published_at"));
            }

            if (responseJSONObject.has("series_title") && !responseJSONObject.isNull("series_title")) {
                postDetail.setSeries_title(responseJSONObject.getString("series_title"));
            }

            if (responseJSONObject.has("title") && !responseJSONObject.isNull("title")) {
                postDetail.setTitle(responseJSONObject.getString("title"));
            }

            if (responseJSONObject.has("url") && !responseJSONObject.isNull("url")) {
                postDetail.setUrl(responseJSONObject.getString("url"));
            }

            // Besides filling the object, the next and previous URLs are stored as tags on BtnNext
            // and BtnPrev, with an empty string when absent, so a button's tag is always set on a
            // successful parse.
            if (responseJSONObject.has("next_url") && !responseJSONObject.isNull("next_url")) {
                postDetail.setNext_url(responseJSONObject.getString("next_url"));
                BtnNext.setTag("" + responseJSONObject.getString("next_url"));
            } else {
                BtnNext.setTag("");
            }

            if (responseJSONObject.has("previous_url") && !responseJSONObject.isNull("previous_url")) {
                postDetail.setPrevious_url(responseJSONObject.getString("previous_url"));
                BtnPrev.setTag("" + responseJSONObject.getString("previous_url"));
            } else {
                BtnPrev.setTag("");
            }

            return postDetail;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        try {
            // When the slide-up finishes, the action bar is hidden as well, so the button bar and
            // the bar leave together.
            if (animation == animSlideUp) {
                NextPrevButton.clearAnimation();
                if (ab.isShowing()) {
                    ab.hide();
                }
            }
            if (animation == animSideDown)
                NextPrevButton.clearAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onScrollChanged(int i, boolean b, boolean b1) {
    }

    @Override
    public void onDownMotionEvent() {
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
        // Guards against a callback arriving before onCreate has stored the action bar.
        if (ab == null) {
            return;
        }
        // Scrolling up hides the action bar and scrolling down shows it; a STOP state or null
        // leaves it unchanged.
        if (scrollState == ScrollState.UP) {
            if (ab.isShowing()) {
                ab.hide();
            }
        } else if (scrollState == ScrollState.DOWN) {
            if (!ab.isShowing()) {
                ab.show();
            }
        }
    }

    /**
     * After a 500 ms sleep on a new thread, the UI thread makes NextPrevButton visible with the
     * slide-down animation, but only if it is currently INVISIBLE; if that fails, the button is
     * shown with no animation.
     */
    public void ShowView() {

        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(500);

                    runOnUiThread(new Runnable() {

                        public void run() {
                            try {
                                if (NextPrevButton.getVisibility() == View.INVISIBLE) {
                                    NextPrevButton.setVisibility(View.VISIBLE);
                                    NextPrevButton.startAnimation(animSideDown);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                NextPrevButton.clearAnimation();
                                NextPrevButton.setVisibility(View.VISIBLE);
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }

    /**
     * Sets the action bar title in white through Html.fromHtml. Because the title passes through
     * the HTML parser, any markup characters in it are interpreted rather than shown literally.
     */
    public void setActionBarTitle(Context context, final String title, ActionBar actionBar) {
        try {

            // The TypefaceSpan branch runs only when Typefaces.get finds the font asset; otherwise
            // the plain title is wrapped directly. Any failure leaves the previous title in place.
            if (Typefaces.get(context, "verdana_regular") != null) {
                final SpannableString s = new SpannableString(title);
                final Typeface font = Typeface.createFromAsset(getAssets(), "fonts/verdana_regular.ttf");
                s.setSpan(new TypefaceSpan(context, font.toString()), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                actionBar.setTitle(Html.fromHtml("<font color='#ffffff'>" + s + " </font>"));
            } else {
                actionBar.setTitle(Html.fromHtml("<font color='#ffffff'>" + title + "</font>"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns three identical entries, each with type 1 and SharedPreferenceConstant.DOMAIN, which
     * setShareIntent indexes by position.
     */
    static ArrayList<ContentItem> getSampleContent() {
        ArrayList<ContentItem> items = new ArrayList<ContentItem>();
        items.add(new ContentItem(1, SharedPreferenceConstant.DOMAIN));
        items.add(new ContentItem(1, SharedPreferenceConstant.DOMAIN));
        items.add(new ContentItem(1, SharedPreferenceConstant.DOMAIN));
        return items;
    }

    /**
     * Fallback adapter that binds the live query results one row per record, with no section
     * headers and no marker animation.
     */
    public class BelvabexBookAdapter extends BaseAdapter {
        private RealmResults<BelvabexChptListGtSt> arr;
        Context context;
        Holder holderobj;
        int id = 500;

        public BelvabexBookAdapter(Context context, RealmResults<BelvabexChptListGtSt> tocNodesList) {
            this.arr = tocNodesList;
            this.context = context;
        }

        public BelvabexBookAdapter(Context context, RealmResults<BelvabexChptListGtSt> tocNodesList, int position) {
            this.arr = tocNodesList;
            this.context = context;
            this.id = position - 1;
        }

        @Override
        public int getCount() {
            return arr.size();
        }

        @Override
        public Object getItem(int position) {
            return arr.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Reuses recycled rows through the Holder stored as the view tag. holderobj is an adapter
         * field, and a fresh Holder is made on every call and then replaced by the tag when a view
         * is recycled.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            holderobj = new Holder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final BelvabexChptListGtSt objAddress = arr.get(position);
            if (convertView == null) {
                convertView = (RelativeLayout) inflater.inflate(R.layout.booklist_row, parent, false);
                holderobj.card = (CardView) convertView.findViewById(R.id.card_books);
                holderobj.searchresultrow = (ImageView) convertView.findViewById(R.id.searchresultrow);
                holderobj.txtline = (TextView) convertView.findViewById(R.id.textline);
                holderobj.txtstanzano = (TextView) convertView.findViewById(R.id.txtstanza);
                try {
                    if (Typefaces.get(MainActivity.activity, "verdana_regular") != null) {
                        holderobj.txtline.setTypeface(Typefaces.get(MainActivity.activity, "verdana_regular"));
                        holderobj.txtstanzano.setTypeface(Typefaces.get(MainActivity.activity, "verdana_regular"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                convertView.setTag(holderobj);
            } else {
                holderobj = (Holder) convertView.getTag();
            }


            // The stanza number is shown between double bars, and tapping it shares a read link
            // built from the same id.
            holderobj.txtstanzano.setText("||" + objAddress.getId() + "||");
            // The listener is set on every bind, so a recycled row always shares the record at its
            // current position.
            holderobj.txtstanzano.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        BelvabexChptListGtSt objAddress = arr.get(position);
                        SHARE("http://belvabex.example/read/" + objAddress.getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Two preferences choose the text. Show-IPA with only-IPA gives the IPA text. Show-IPA
            // alone interleaves each line with its IPA line. Only-IPA without show-IPA also gives
            // the IPA text. Neither gives the plain lines.
            if (PreferenceHelper.GetShowIpa(MainActivity.activity)) {
                if (PreferenceHelper.Getonlyipa(MainActivity.activity)) {
                    holderobj.txtline.setText(objAddress.getIpa_first());
                } else {
                    // Lines and IPA are paired by index after splitting on newlines, so the IPA
                    // text must have at least as many lines as the verse. Extra IPA lines are
                    // dropped. Two verse lines give verse1, ipa1, verse2, ipa2, each in its own
                    // colour.
                    final String s[] = objAddress.getLines_first().split("\n");
                    final String vipa[] = objAddress.getIpa_first().split("\n");
                    StringBuffer htmlString = new StringBuffer();
                    // Each line is followed by its IPA transcription
                    for (int i = 0; i < s.length; i++) {
                        htmlString.append("<font color=#3F2A18>" + s[i] + "</font><br><font color=#827868>" + vipa[i] + "</font><br>");
                    }
                    holderobj.txtline.setText(Html.fromHtml(htmlString.toString()));
                }
            } else {
                if (PreferenceHelper.Getonlyipa(MainActivity.activity)) {
                    holderobj.txtline.setText(objAddress.getIpa_first());
                }
                else
                {
                    holderobj.txtline.setText(objAddress.getLines_first());
                }
            }
            return convertView;
        }

        /**
         * Caches the row's child views so a recycled row skips the findViewById calls.
         */
        public class Holder {
            public TextView txtstanzano;
            public TextView txtline;
            public CardView card;
            protected ImageView searchresultrow;

        }

        /**
         * Opens the system chooser for a plain-text ACTION_SEND whose subject is two newlines and
         * whose text is the given link, started from the enclosing activity.
         */
        public void SHARE(String ss) {
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "\n\n");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, ss);
            startActivity(Intent.createChooser(sharingIntent, "Share"));
        }
    }

    /**
     * Main adapter over a mixed list of header objects and line records. Two view types let the
     * ListView recycle each kind of row only into rows of the same kind.
     */
    public class PersonAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private static final int TYPE_PERSON = 0;
        private static final int TYPE_DIVIDER = 1;
        private ArrayList<Object> personArray;

        int id = 500;

        /**
         * Setting showanimation here reopens the marker window each time a new adapter is
         * installed; addAnimation closes it 3.5 s after the target row is first bound.
         */
        public PersonAdapter(Context context, ArrayList<Object> personArray, int id) {
            this.personArray = personArray;
            this.inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
            this.id = id;
            showanimation = true;
        }

        @Override
        public int getCount() {
            return personArray.size();
        }

        @Override
        public Object getItem(int position) {
            return personArray.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        /**
         * Anything that is not a line record counts as a divider, and getView then casts it to
         * BelvabexBookHeaderGtSt, so the list may contain only those two types.
         */
        @Override
        public int getItemViewType(int position) {
            Object item = getItem(position);
            return item instanceof BelvabexChptListGtSt ? TYPE_PERSON : TYPE_DIVIDER;
        }

        /**
         * Header rows report themselves disabled, so the list does not treat them as selectable or
         * clickable.
         */
        @Override
        public boolean isEnabled(int position) {
            return getItemViewType(position) == TYPE_PERSON;
        }

        /**
         * Recycled views already match the row's type because of the two view types, so inflation
         * happens only when convertView is null; child views are looked up again on every bind.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // THIS IS THE TYPE FOR HEADER AND ITEM RESPECTIVELY
            final int type = getItemViewType(position);

            RelativeLayout layoutitems;
            TextView txtline, txtstanzano;
            ImageView searchresultrow;
            if (convertView == null) {
                switch (type) {
                    case TYPE_PERSON:
                        // ITEM CAN INFLATED BASED ON THE XML HERE
                        convertView = inflater.inflate(R.layout.booklist_row, parent, false);
                        break;
                    case TYPE_DIVIDER:
                        // HEADER CAN INFLATED BASED ON XML
                        convertView = inflater.inflate(R.layout.row_header, parent, false);
                        break;
                }
            }
            switch (type) {
                case TYPE_DIVIDER:

                    TextView txtbookname, txtcantoname, txtsectionname;
                    txtbookname = (TextView) convertView.findViewById(R.id.txtbookname);
                    txtcantoname = (TextView) convertView.findViewById(R.id.txtcantoname);
                    txtsectionname = (TextView) convertView.findViewById(R.id.txtsectionname);

                    try {
                        if (Typefaces.get(MainActivity.activity, "verdana_regular") != null) {
                            txtbookname.setTypeface(Typefaces.get(MainActivity.activity, "verdana_regular"));
                            txtcantoname.setTypeface(Typefaces.get(MainActivity.activity, "verdana_regular"));
                            txtsectionname.setTypeface(Typefaces.get(MainActivity.activity, "verdana_regular"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    BelvabexBookHeaderGtSt mBelvabexBookHeaderGtSt = (BelvabexBookHeaderGtSt) getItem(position);
                    txtbookname.setText(mBelvabexBookHeaderGtSt.getBookName());
                    txtcantoname.setText(mBelvabexBookHeaderGtSt.getCantoName());
                    txtsectionname.setText("Section " + mBelvabexBookHeaderGtSt.getSectionNumber());
                    break;
                case TYPE_PERSON:

                    BelvabexChptListGtSt objAddress = (BelvabexChptListGtSt) getItem(position);
                    layoutitems = (RelativeLayout) convertView.findViewById(R.id.cardview);

                    txtline = (TextView) convertView.findViewById(R.id.textline);
                    txtstanzano = (TextView) convertView.findViewById(R.id.txtstanza);
                    searchresultrow = (ImageView) convertView.findViewById(R.id.searchresultrow);

                    // The divider and separate IPA view from the shared row layout are hidden. The
                    // note icons (when the line has that note), the diagram and line-info icons
                    // and the line itself open the screens about this line.
                    ImageView imgaurbindocomment = (ImageView) convertView.findViewById(R.id.imgaurbindocomment);
                    lineLink(imgaurbindocomment, objAddress.getAurobindoNote() != null, new Intent(LinesDetailPage.this, CommentActivity.class)
                            .putExtra("id", objAddress.getId()).putExtra("from", "Sri Aurobindo's Notes"));

                    ImageView imgsavitricomment = (ImageView) convertView.findViewById(R.id.imgsavitricomment);
                    lineLink(imgsavitricomment, objAddress.getMotherNote() != null, new Intent(LinesDetailPage.this, CommentActivity.class)
                            .putExtra("id", objAddress.getId()).putExtra("from", "The Mother's Notes"));

                    ImageView imgsentencediagram = (ImageView) convertView.findViewById(R.id.imgsentencediagram);
                    lineLink(imgsentencediagram, true, new Intent(LinesDetailPage.this, SentenseDGApi.class)
                            .putExtra("FLOWER_NAME", objAddress.getLines_first().split("\n")[0]));

                    ImageView imageView4 = (ImageView) convertView.findViewById(R.id.imageView4);
                    lineLink(imageView4, true, new Intent(LinesDetailPage.this, LineInfoDetailActivity.class).putExtra("id", objAddress.getId()));

                    View dividerssss = convertView.findViewById(R.id.dividerssss);
                    dividerssss.setVisibility(View.GONE);

                    TextView textipa = (TextView) convertView.findViewById(R.id.textipa);
                    textipa.setVisibility(View.GONE);
                    try {
                        if (Typefaces.get(MainActivity.activity, "verdana_regular") != null) {
                            txtline.setTypeface(Typefaces.get(MainActivity.activity, "verdana_regular"));
                            txtstanzano.setTypeface(Typefaces.get(MainActivity.activity, "verdana_regular"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    txtstanzano.setText("||" + objAddress.getId() + "||");
                    lineLink(txtline, true, new Intent(LinesDetailPage.this, SentenceLinesResultActivity.class)
                            .putExtra("id", objAddress.getId()).putExtra("from", "lines"));
                    final String lineId = objAddress.getId();
                    txtline.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            startActivity(new Intent(LinesDetailPage.this, MemorialLineDetailActivity.class).putExtra("id", lineId));
                            return true;
                        }
                    });

                    // Same preference choice as BelvabexBookAdapter, including the rule that IPA
                    // must have at least as many lines as the verse.
                    if (PreferenceHelper.GetShowIpa(MainActivity.activity)) {
                        if (PreferenceHelper.Getonlyipa(MainActivity.activity)) {
                            txtline.setText(objAddress.getIpa_first());
                        } else {
                            final String s[] = objAddress.getLines_first().split("\n");
                            final String vipa[] = objAddress.getIpa_first().split("\n");
                            StringBuffer htmlString = new StringBuffer();
                            // Each line is followed by its IPA transcription
                            for (int i = 0; i < s.length; i++) {
                                htmlString.append("<font color=#3F2A18>" + s[i] + "</font><br><font color=#827868>" + vipa[i] + "</font><br>");
                            }
                            txtline.setText(Html.fromHtml(htmlString.toString()));
                        }
                    } else {
                        if (PreferenceHelper.Getonlyipa(MainActivity.activity)) {
                            txtline.setText(objAddress.getIpa_first());
                        } else {
                            txtline.setText(objAddress.getLines_first());
                        }
                    }
                    // Blink the marker on the selected stanza
                    if (id != 500) {
                        if (showanimation) {
                            // The target row blinks only while the window is open. Every other
                            // row, and every row after the window closes, has its marker hidden
                            // and its animation cleared, so a recycled row never carries a blink
                            // from another position.
                            if (position == id) {
                                searchresultrow.setVisibility(View.VISIBLE);
                                // animationFadeOut is started first and addAnimation then replaces
                                // it with its own blink and starts the timer thread.
                                searchresultrow.startAnimation(animationFadeOut);
                                addAnimation(searchresultrow);
                            } else {
                                searchresultrow.setVisibility(View.INVISIBLE);
                                searchresultrow.clearAnimation();
                            }
                        } else {
                            searchresultrow.setVisibility(View.INVISIBLE);
                            searchresultrow.clearAnimation();
                        }
                    }
                    // The click re-reads the item at the bound position, so the shared link
                    // matches the row as it is currently displayed.
                    txtstanzano.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            try {
                                BelvabexChptListGtSt objAddress = (BelvabexChptListGtSt) getItem(position);
                                SHARE("http://belvabex.example/read/" + objAddress.getId());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    break;
            }
            return convertView;
        }

        /** Shows the view when it applies; a tap opens the screen about the line. */
        private void lineLink(View view, boolean shown, final Intent screen) {
            view.setVisibility(shown ? View.VISIBLE : View.GONE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(screen);
                }
            });
        }

        public void SHARE(String ss) {
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "\n\n");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, ss);
            startActivity(Intent.createChooser(sharingIntent, "Share"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Detaches the adapter after the activity is torn down, so the list stops holding the
            // row data; any failure is only logged.
            listView.setAdapter(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // finish is called after the default back handling, so the activity closes even if back
        // handling would otherwise keep it open.
        super.onBackPressed();
        finish();
    }
}
