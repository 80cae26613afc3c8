/*
 * On create it stores itself in the static activity field, sets up the toolbar and the drawer
 * fragment, and registers for shared-preference changes. It then starts PostSlugDownloader, and
 * PostDownLoadService when online. showBlogs fills the pager at most once: right away if the saved
 * blog list is already there, or later when the BLOGPOST preference changes. pageBlogs is kept in
 * step with the pager's pages, so the archive and series menu items can find the blog of the page
 * on screen. The dictionary drawer, the search and the drawer entries read the default Realm.
 */
package in.belvabex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import Fragments.RecentPostFragment;
import Fragments.SuperAwesomeCardFragment;
import galdatro.BelvabexChptListGtSt;
import galdatro.BlogGtStNew;
import galdatro.BlogGtStSave;
import galdatro.DictionaryGtSt;
import galdatro.S_SearchGtSt;
import io.realm.Realm;
import io.realm.RealmResults;
import util.AppController;
import util.Constant;
import util.PreferenceHelper;
import util.SharedPreferenceConstant;
import util.Utils;

/**
 * The home screen: a toolbar, the navigation drawer and a pager with a page of post cards for
 * each saved blog, then a page of the newest posts of each of the five feeds. It keeps itself in
 * activity, which the other screens use as their context.
 */
public class MainActivity extends AppCompatActivity implements FragmentDrawer.FragmentDrawerListener,
        SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Set to the newest instance in onCreate; onDestroy does not clear it.
     */
    public static Activity activity;
    public static boolean postlistupdateservice = false;
    private FragmentDrawer drawerFragment;
    private Toolbar mToolbar;
    ViewPager pager;
    /**
     * Entry i is the blog of pager page i. Only showBlogs adds to it, and nothing clears it.
     */
    final ArrayList<BlogGtStNew> pageBlogs = new ArrayList<BlogGtStNew>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        activity = MainActivity.this;
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        drawerFragment = (FragmentDrawer) getSupportFragmentManager().findFragmentById(R.id.fragment_navigaction_drawer_book);
        drawerFragment.setUp(R.id.fragment_navigaction_drawer_book, (DrawerLayout) findViewById(R.id.drawer_layout), mToolbar);
        drawerFragment.setDrawerListener(this);
        ViewGroup.LayoutParams w = drawerFragment.getView().getLayoutParams();
        // Replaces the drawer's width with AppController.DrawerWidth.
        w.width = AppController.DrawerWidth;
        drawerFragment.getView().setLayoutParams(w);

        pager = (ViewPager) findViewById(R.id.pager);
        // Registered before showBlogs runs, so a blog list saved after the first check still fills
        // the pager through onSharedPreferenceChanged.
        PreferenceHelper.getSharedSettings(this).registerOnSharedPreferenceChangeListener(this);
        showBlogs();
        startService(new Intent(this, PostSlugDownloader.class));
        startDBUpdateService();
    }

    /**
     * Fills the pager once the blog list that PostSlugDownloader saves is there. A blog's page is
     * given the number of its feed (the order of the *_Detail addresses in Constant), which the
     * page uses for the post addresses and for the stored copy of that feed.
     */
    private void showBlogs() {
        BlogGtStSave saved = PreferenceHelper.getBlogObject(this, BlogGtStSave.class);
        // Returns early when nothing is saved yet or when the adapter is already set. Later
        // preference changes therefore never rebuild the pages or add to pageBlogs twice.
        if (saved == null || saved.getBlogTagArrayList() == null || pager.getAdapter() != null) {
            return;
        }
        // A feed's number is its index in this list; a blog whose address is not in it gets -1.
        List<String> feeds = Arrays.asList(Constant.BELVABEX_CULTURAL_Detail, Constant.LIGHT_OF_SUPEREME_DETAIL,
                Constant.PARASYAJYOTIH_DETAIL, Constant.BHAWANI_BHARATI_DETAIL, Constant.NARAD_REMEMBER_DETAIL);
        final ArrayList<Fragment> pages = new ArrayList<Fragment>();
        final ArrayList<String> titles = new ArrayList<String>();
        for (BlogGtStNew blog : saved.getBlogTagArrayList()) {
            // Every blog gets a card page, including one whose feed number is -1. A blog with slug
            // s maps to feed k only if Constant.POSTLIST + s + "/" equals the k-th address.
            pages.add(SuperAwesomeCardFragment.newInstance(blog, feeds.indexOf(Constant.POSTLIST + blog.getSlug() + "/")));
            titles.add(blog.getTitle());
            pageBlogs.add(blog);
        }
        // In the second pass, only blogs with a known feed get a newest-posts page. With blogs A
        // (feed 2) and B (-1), the pages are A, B and latest A, and pageBlogs is A, B, A.
        for (BlogGtStNew blog : saved.getBlogTagArrayList()) {
            int feed = feeds.indexOf(Constant.POSTLIST + blog.getSlug() + "/");
            if (feed >= 0) {
                pages.add(RecentPostFragment.newInstance(feed));
                titles.add(getString(R.string.latest, blog.getTitle()));
                pageBlogs.add(blog);
            }
        }
        // The page and title lists are captured and nothing adds to them after this, so the
        // pager's count stays fixed.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the saved-blog key matters; showBlogs itself ignores the call once the pager has an
        // adapter.
        if (SharedPreferenceConstant.BLOGPOST.equals(key)) {
            showBlogs();
        }
    }

    /**
     * Fills the right-hand drawer with the imported dictionary: each letter, then its words. A
     * word opens its meaning; a letter opens the Chambers entries that begin with it.
     */
    private void showDictionary() {
        final ArrayList<String> entries = new ArrayList<String>();
        final ArrayList<String> letters = new ArrayList<String>();
        // Each DictionaryGtSt row adds a letter entry, then one entry per object in its relation
        // JSON array. letters holds, at the same index, the letter each entry belongs to.
        for (DictionaryGtSt letter : Realm.getDefaultInstance().where(DictionaryGtSt.class).findAll()) {
            entries.add(letter.getAlpha());
            letters.add(letter.getAlpha());
            // A malformed relation, or an object without "word", stops that letter's words at the
            // failing point. Entries already added stay, and the loop goes on to the next letter.
            try {
                JSONArray words = new JSONArray(letter.getRelation());
                for (int i = 0; i < words.length(); i++) {
                    entries.add(words.getJSONObject(i).getString("word"));
                    letters.add(letter.getAlpha());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The list's adapter and listener are replaced on each call, so the drawer shows the Realm
        // contents as of that call.
        ListView dictionaryalphalist = (ListView) findViewById(R.id.dictionaryalphalist);
        dictionaryalphalist.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, entries));
        dictionaryalphalist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An entry counts as a letter when it equals its own letter, so a word spelled the
                // same as its letter also opens ChembersDictActivity.
                boolean letter = entries.get(position).equals(letters.get(position));
                Intent intent = new Intent(MainActivity.this, letter ? ChembersDictActivity.class : Meaning.class);
                intent.putExtra("id", entries.get(position));
                intent.putExtra("from", letters.get(position));
                startActivity(intent);
            }
        });
    }

    /**
     * Starts PostDownLoadService, which stores the five feeds and their posts for reading
     * offline.
     */
    public void startDBUpdateService() {
        // Without a connection nothing starts, and this method does not retry.
        if (Utils.haveNetworkConnection(this)) {
            startService(new Intent(this, PostDownLoadService.class));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        SearchView mSearchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                search(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves typing to the SearchView; only a submitted query
                // searches.
                return false;
            }
        });
        return true;
    }

    /**
     * Looks through the poem's lines for the text and shows what it found as a page whose
     * numbered links open those lines.
     */
    void search(String query) {
        StringBuilder found = new StringBuilder();
        for (BelvabexChptListGtSt line : Realm.getDefaultInstance().where(BelvabexChptListGtSt.class).findAll()) {
            // Case-insensitive substring match, with both sides lowered under English rules; lines
            // with no first text are skipped. For example, "Dawn" matches "at dawn the".
            if (line.getLines_first() != null && line.getLines_first().toLowerCase(Locale.ENGLISH).contains(query.toLowerCase(Locale.ENGLISH))) {
                // Each hit becomes a Markdown-style link whose text and target both carry the line
                // id. The line follows, with its newlines shown as " / ", then a blank line.
                found.append("[").append(line.getId()).append("](http://belvabex.example/read/").append(line.getId()).append(") ")
                        .append(line.getLines_first().replace("\n", " / ")).append("\n\n");
            }
        }
        S_SearchGtSt result = new S_SearchGtSt();
        // With no hits, the page shows the nothing_found string formatted with the query.
        result.setContent(found.length() > 0 ? found.toString() : getString(R.string.nothing_found, query));
        Bundle bundle = new Bundle();
        bundle.putString("FILENAME", query);
        // putSerializable needs S_SearchGtSt to be Serializable, which it is.
        bundle.putSerializable("address", result);
        startActivity(new Intent(this, Search_DetailActivity.class).putExtra("BUNDLE", bundle));
    }

    /**
     * The archive or the series of the blog whose page is shown.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_dictionary) {
            showDictionary();
            ((DrawerLayout) findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.END);
            return true;
        }
        // Until showBlogs has filled the pager there is no blog to act on, so the other items are
        // declined.
        if (pageBlogs.isEmpty()) {
            return false;
        }
        // pageBlogs is in page order, so the current page index picks the blog; a newest-posts
        // page gives the same blog as its card page.
        BlogGtStNew blog = pageBlogs.get(pager.getCurrentItem());
        // Any item id other than the dictionary and archives opens AllSeriesList.
        Intent intent = new Intent(this, item.getItemId() == R.id.action_archives ? Archives.class : AllSeriesList.class);
        intent.putExtra("postslug", blog.getSlug());
        intent.putExtra("seriestitle", blog.getTitle());
        startActivity(intent);
        return true;
    }

    /**
     * Opens the screen of the drawer entry, in the order of R.array.nav_drawer_labels.
     */
    @Override
    public void onDrawerItemSelected(View view, int position) {
        Bundle poem = new Bundle();
        // The first stored line's id goes to LinesDetailPage; with no lines the id is null.
        RealmResults<BelvabexChptListGtSt> lines = Realm.getDefaultInstance().where(BelvabexChptListGtSt.class).findAll();
        poem.putString("id", lines.isEmpty() ? null : lines.get(0).getId());
        // All twelve intents are built on each tap, but only one is started. position indexes this
        // array, so its entries must keep the order and count of R.array.nav_drawer_labels; a
        // position of 12 or more throws.
        Intent[] screens = {
                new Intent(this, LinesDetailPage.class).putExtra("BUNDLE", poem),
                new Intent(this, LinePositionDetail.class),
                new Intent(this, CountDetail.class),
                new Intent(this, BookActivity.class),
                new Intent(this, ThemeActivity.class),
                new Intent(this, LibraryActivity.class),
                new Intent(this, AudioActivity.class),
                new Intent(this, MeditationActivity.class),
                new Intent(this, PaintingGallery.class),
                new Intent(this, AudioLinkActivity.class),
                new Intent(this, MyDownLoadActivity.class),
                new Intent(this, RegisterUser.class),
        };
        startActivity(screens[position]);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so a destroyed instance no longer reacts to
        // BLOGPOST changes.
        PreferenceHelper.getSharedSettings(this).unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    public static String readFromAssets(Context context, String filename) {
        // Static, so callable without an instance; the reading itself is done by
        // DatabaseService.readTextFile.
        return DatabaseService.readTextFile(context, filename);
    }
}
