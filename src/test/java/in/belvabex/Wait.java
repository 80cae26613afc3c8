package in.belvabex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

/**
 * Runs the paused main looper until the app's background work or server answers have arrived.
 */
public class Wait {

    public interface Condition {
        boolean met();
    }

    public static void until(Condition condition) {
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.met()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs what is due on the main looper, after a short pause for background work. */
    public static void idle() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Intent forStartedActivity(final Application app) {
        final Intent[] started = new Intent[1];
        until(new Condition() {
            @Override
            public boolean met() {
                started[0] = shadowOf(app).getNextStartedActivity();
                return started[0] != null;
            }
        });
        return started[0];
    }
}
