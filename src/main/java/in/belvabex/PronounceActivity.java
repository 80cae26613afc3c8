/*
 * Splash screen. It spins an image, applies the Verdana font to its label and starts
 * DownloadServiceIntent with "From" set to "Main". It ignores the back key, and on stop and
 * destroy it obtains the default Realm and closes it at once.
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

import util.Typefaces;

public class PronounceActivity extends Activity {



	TextView  btnprev;
	 ImageView rotateimag;

    /**
     * Static reference to the running instance, set in onCreate.
     */
    public static Activity activity;
    FrameLayout GotoNextScreen;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        activity = this;
        btnprev = (TextView) findViewById(R.id.btnprev);
        rotateimag = (ImageView) findViewById(R.id.imageView9);

        // Posted through runOnUiThread, so the rotation starts after onCreate returns.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try{
                    Animation rotation = AnimationUtils.loadAnimation(activity, R.anim.android_rotate_animation);
                    rotateimag.startAnimation(rotation);

                }catch (Exception e){e.printStackTrace();};
            }

        });


	try {
		if (Typefaces.get(activity, "verdana_regular") != null) {
			btnprev.setTypeface(Typefaces.get(
					activity, "verdana_regular"));
		}
	} catch (Exception e) {
		e.printStackTrace();
	}

        try {
            // The "From" extra tells the service which screen started it.
            Intent intentdownload = new Intent(this, DownloadServiceIntent.class);
            intentdownload.putExtra("From", "Main");
            startService(intentdownload);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    public void onBackPressed() {


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        try{

            Realm realm = Realm.getDefaultInstance();

            realm.close();

        }catch (Exception e){e.printStackTrace();};

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try{
            // Stops the endless rotation before the view goes away.
            rotateimag.clearAnimation();
        }catch (Exception e){e.printStackTrace();};
        try{

            Realm realm = Realm.getDefaultInstance();

            realm.close();

        }catch (Exception e){e.printStackTrace();};
    }
}
