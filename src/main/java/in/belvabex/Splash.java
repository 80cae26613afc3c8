/*
 * Entry screen that reads two stored preferences: when IsdatabaseConfigure is true and
 * GetDataBaseVerstion returns 11, it opens MainActivity and finishes without inflating a layout.
 * Otherwise it shows the splash layout, spins an image, applies the Verdana typeface to a text
 * view and starts DatabaseService. It keeps a static reference to itself in activity, ignores the
 * back key, and closes a default Realm instance both when stopped and when destroyed.
 */
package in.belvabex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import io.realm.Realm;

import util.PreferenceHelper;
import util.Typefaces;

public class Splash extends Activity {

    TextView btnprev;
    public static Activity activity;
    FrameLayout GotoNextScreen;

    ImageView rotateimag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a returned version of exactly 11, together with the configured flag, takes this
        // direct path; any other value falls through to the splash branch.
        if (PreferenceHelper.IsdatabaseConfigure(Splash.this) && PreferenceHelper.GetDataBaseVerstion(Splash.this,1)==11){
            Intent intent = new Intent(Splash.this, MainActivity.class);
            startActivity(intent);
            finish();
        }else{
            setContentView(R.layout.splash);
            activity = Splash.this;
            btnprev = (TextView) findViewById(R.id.btnprev);
            rotateimag = (ImageView) findViewById(R.id.imageView9);

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    try {
                        Animation  animRotate = AnimationUtils.loadAnimation(activity,R.anim.android_rotate_animation);
                        rotateimag.startAnimation(animRotate);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            try {
                // Typefaces.get is checked for null first, so a missing font leaves the layout's
                // default typeface in place.
                if (Typefaces.get(Splash.this, "verdana_regular") != null) {
                    btnprev.setTypeface(Typefaces.get(Splash.this, "verdana_regular"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            startService(new Intent(this, DatabaseService.class));
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            Realm.getDefaultInstance().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // On the direct path setContentView never ran, so rotateimag is still null here; the
            // NullPointerException this throws is caught below, and the Realm close still runs.
            rotateimag.clearAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Realm.getDefaultInstance().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
