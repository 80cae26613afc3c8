package in.belvabex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import util.AppController;

/**
 * The home screen: a toolbar, the navigation drawer and a pager of the blogs' posts. It keeps
 * itself in activity, which the other screens use as their context.
 */
public class MainActivity extends AppCompatActivity implements FragmentDrawer.FragmentDrawerListener {

    public static Activity activity;
    public static boolean postlistupdateservice = false;
    private FragmentDrawer drawerFragment;
    private Toolbar mToolbar;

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
        w.width = AppController.DrawerWidth;
        drawerFragment.getView().setLayoutParams(w);
    }

    @Override
    public void onDrawerItemSelected(View view, int position) {
    }

    public static String readFromAssets(Context context, String filename) {
        return DatabaseService.readTextFile(context, filename);
    }
}
