/*
 * Activity that inflates the tryalxml layout and otherwise offers public helpers: setting up a
 * FragmentDrawer with a fixed width, swapping the toolbar navigation icon for a tinted search
 * icon, popping the fragment back stack, hiding the soft keyboard and setting a white action bar
 * title. It implements the drawer listener and back-stack listener interfaces with empty bodies,
 * so drawer selections and stack changes trigger nothing. The toolbar and drawer helpers read the
 * view fields mToolbar (found in onCreate), mDrawerLayout and DrawerRecycler and the static
 * activity, which must all be assigned before those helpers are called.
 */
package in.belvabex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.ShareActionProvider;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;

import loadimage.ImageLoader_Big;

import galdatro.DrawerBookGtSt;
import galdatro.S_SearchGtSt;

import util.AppController;
import util.TypefaceSpan;
import util.Typefaces;

public class Tryal extends AppCompatActivity implements FragmentDrawer.FragmentDrawerListener, FragmentManager.OnBackStackChangedListener {
    /**
     * Static handle read by showInputMethod to fetch the input method service; it must be set
     * before that method runs.
     */
    public static Activity activity;
    private static String TAG = Tryal.class.getSimpleName();
    private FragmentDrawer drawerFragment;
    DrawerLayout rootView;
    private FragmentManager fragmentManager;
    private ShareActionProvider mShareActionProvider;
    public static String Chaptername = "Chapter";
    DrawerLayout mDrawerLayout;
    float mActionBarHeight;
    private int mToolbarHeight;
    private Toolbar mToolbar;
    public static boolean postlistupdateservice = false;
    ImageLoader_Big imageLoader;
    ProgressBar pb;
    DrawerBookGtSt drawerBookGtStSElected;
    DrawerLayout mDrawerLayoutRight;
    ArrayList<S_SearchGtSt> list;
    ListView dictionaryalphalist;
    ListView DrawerRecycler;
    private SearchView mSearchView;
    ListView listView;
    StringRequest jsonObjReq;
    public boolean ShowHideForShare = true;
    boolean showhide = false;
    int backlogicint = 0;
    int searchcount = 1;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tryalxml);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);

    }

    public void changestatusOffilter() {
        // Resets the showhide flag to false.
        showhide =false;
    }

    /**
     * Tints the search icon with the savitripostselected colour using SRC_ATOP, which keeps the
     * icon's shape and replaces its colour, then installs it as the toolbar's navigation icon.
     * Both invalidate calls make the options menu be rebuilt.
     */
    public void changetobackbutton() {

        Drawable drawable = getResources().getDrawable(R.drawable.ic_search_black_24dp);
        drawable.setColorFilter(getResources().getColor(R.color.savitripostselected), PorterDuff.Mode.SRC_ATOP);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(drawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(false);

        invalidateOptionsMenu();
        supportInvalidateOptionsMenu();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning false for every item means this activity handles no menu selections itself and
        // leaves them to the framework.
        return false;
    }
    /**
     * Looks up the FragmentDrawer by its id, wires it to the drawer layout and toolbar, registers
     * this activity as its listener and forces its width to AppController.DrawerWidth. The
     * fragment must already be attached, since getView is used directly.
     */
    public void drawer() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        drawerFragment = (FragmentDrawer) getSupportFragmentManager().findFragmentById(R.id.fragment_navigaction_drawer_book);
        drawerFragment.setUp(R.id.fragment_navigaction_drawer_book, (DrawerLayout) findViewById(R.id.drawer_layout), mToolbar);
        drawerFragment.setDrawerListener(this);
        ViewGroup.LayoutParams w = drawerFragment.getView().getLayoutParams();
        w.width = AppController.DrawerWidth;
        drawerFragment.getView().setLayoutParams(w);
        supportInvalidateOptionsMenu();
    }

    /**
     * Same drawer setup as drawer, preceded by hiding DrawerRecycler and the soft keyboard.
     */
    public void drawerwithlist() {
        DrawerRecycler.setVisibility(View.GONE);
        showInputMethod();
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        drawerFragment = (FragmentDrawer) getSupportFragmentManager().findFragmentById(R.id.fragment_navigaction_drawer_book);
        drawerFragment.setUp(R.id.fragment_navigaction_drawer_book, (DrawerLayout) findViewById(R.id.drawer_layout), mToolbar);
        drawerFragment.setDrawerListener(this);
        ViewGroup.LayoutParams w = drawerFragment.getView().getLayoutParams();
        w.width = AppController.DrawerWidth;
        drawerFragment.getView().setLayoutParams(w);
        supportInvalidateOptionsMenu();
    }

    @Override
    public void onDrawerItemSelected(View view, int position) {


    }


    @Override
    public void onBackStackChanged() {
    }

    /**
     * Empties the whole back stack. The entry count is read once before the loop because each
     * popBackStackImmediate lowers it; with three entries the loop pops exactly three times.
     */
    public void clearFragmentBackStack() {

        try {
            FragmentManager manager = getSupportFragmentManager();
            if (manager.getBackStackEntryCount() > 0) {
                int first = manager.getBackStackEntryCount();
                for (int i = 0; i < first; ++i) {
                    manager.popBackStackImmediate();

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Does nothing unless the stack holds more than count entries; once it does, every entry is
     * popped, so count 1 with three entries pops all three and leaves the stack empty. Exceptions
     * are caught and printed.
     */
    public void clearFragmentBackStackOnBackClick(int count) {
        try {
            fragmentManager = getSupportFragmentManager();
            if (fragmentManager.getBackStackEntryCount() > count) {
                int first = fragmentManager.getBackStackEntryCount();
                for (int i = 0; i < first; ++i) {
                    fragmentManager.popBackStackImmediate();

                }

            }
            // Asks the runtime for a garbage collection after the pops; the request is a hint and
            // may be ignored.
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public void changeActionbarTitleFromActivity(String title) {
        setActionBarTitle(Tryal.this, title, getSupportActionBar());
    }




    @Override
    public void onBackPressed() {
        // super.onBackPressed may already pop a fragment or finish; the explicit finish then
        // closes the activity in either case.
        super.onBackPressed();
        finish();

    }

    /**
     * Despite its name this hides the keyboard, using mDrawerLayout's window token.
     * HIDE_NOT_ALWAYS leaves a keyboard that was shown with the forced flag open.
     */
    public void showInputMethod() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mDrawerLayout.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

    }

    /**
     * Same effect as changeActionbarTitleFromActivity; both delegate to setActionBarTitle.
     */
    public void changeActionbarTitle(String title) {
        setActionBarTitle(Tryal.this, title, getSupportActionBar());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * Same as ThemeActivity's title helper: a white title via Html.fromHtml, with the first branch
     * taken only when the Verdana typeface loads, and any exception swallowed so the old title
     * stays.
     */
    public void setActionBarTitle(Context cntx, String content, ActionBar actionbar) {
        try {
            if (Typefaces.get(cntx, "verdana_regular") != null) {
                SpannableString s = new SpannableString(content);
                s.setSpan(new TypefaceSpan(cntx, Typeface.createFromAsset(getAssets(), "fonts/verdana_regular.ttf").toString()), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                actionbar.setTitle(Html.fromHtml("<font color='#ffffff'>" + s + " </font>"));
            } else {
                actionbar.setTitle(Html.fromHtml("<font color='#ffffff'>" + content + "</font>"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    public void CloseDrawer() {
        mDrawerLayout.closeDrawer(GravityCompat.START);
    }
    public void OpenFilterDrawer() {
    }

}
