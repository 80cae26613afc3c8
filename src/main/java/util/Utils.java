/*
 * Shared helpers for checking the network, making progress dialogs and generating random ids.
 */
package util;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.UUID;

public class Utils {

    public static boolean haveNetworkConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static ProgressDialog createProgressDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        // The back button cannot dismiss the dialog, so the caller must dismiss it.
        dialog.setCancelable(false);
        return dialog;
    }

    public static String Randomno() {
        // This is a random UUID in its 36-character text form.
        return UUID.randomUUID().toString();
    }
}
