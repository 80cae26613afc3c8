/*
 * Runs as a started service that fills the audio and pronunciation fields of BelvabexChptListGtSt
 * records in Realm from JSON bundled as assets. onStartCommand records the optional "From" extra
 * and starts CreateDatabaseAudio on newaudio.txt. Each stage reads its asset on a worker thread,
 * and parsing runs on a further thread with its own Realm instance. ParseJsonAudio sets audio
 * URLs and then always moves on to CreateDatabase on audio.txt. ParseJsonPronounce then sets surl
 * and pronoun, stores today's date through PreferenceHelper and calls stopservice, which opens
 * MainActivity and finishes PronounceActivity.activity.
 */
package in.belvabex;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import galdatro.BelvabexChptListGtSt;

import util.AppController;
import util.PreferenceHelper;

public class DownloadServiceIntent extends Service {

    public static final String NOTIFICATION = "com.vogella.android.service.receiver";
    public static final String URL = "urlpath";
    public static final String FILENAME = "filename";
    public static final String FILEPATH = "filepath";
    public static final String RESULT = "result";
    private static final String TAG = "Pronounce DataBase ";
    Context context;
    StringRequest jsonObjReq;
    /**
     * Value of the "From" extra; it stays "" when the start intent carries no extras.
     */
    String from = "";
    /**
     * Opened in onCreate on the main thread. The worker threads open their own instances because a
     * Realm instance belongs to the thread that opened it.
     */
    public Realm realm;
    private boolean isRunning = false;
    private int result = -1;

    public DownloadServiceIntent() {
    }

    @Override
    public void onCreate() {
        Log.i(TAG, "Service onCreate");
        try {
            isRunning = true;
            context = this;
            realm = Realm.getDefaultInstance();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(final Intent intent) {
        Log.i(TAG, "Service onBind");
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        try {
            Log.i(TAG, "Service onStartCommand");
            // The intent can be null when a sticky service is restarted. The resulting exception
            // is caught here, so the import below still starts.
            Bundle extras = intent.getExtras();
            if (extras != null) {
                from = (String) extras.get("From");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Only the first stage is started here; the rest of the chain is triggered from the
            // worker threads, so this call returns at once.
            CreateDatabaseAudio("newaudio.txt");
        } catch (Exception e) {
            e.printStackTrace();
            stopservice();
        }
        return Service.START_STICKY;   // Decides how to handle OS Kill on low memory.
        // START_STICKY :   Restarts after some time with last intent
    }


    /**
     * Reads the asset off the main thread and passes non-empty text to ParseJsonAudio. A
     * missing or empty asset ends the chain here, without reaching CreateDatabase or stopservice.
     */
    public void CreateDatabaseAudio(final String filename) {
        System.gc();
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {

                    String myJsonResponseAudio = readTextFile(context, filename);
                    if (myJsonResponseAudio != null && !myJsonResponseAudio.equals("")) {
                        ParseJsonAudio(myJsonResponseAudio);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }

    /**
     * Works like CreateDatabaseAudio but hands the text to ParseJsonPronounce, the final stage.
     */
    public void CreateDatabase(final String filename) {
        System.gc();
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {

                    String myJsonResponse = readTextFile(context, filename);
                    if (myJsonResponse != null && !myJsonResponse.equals("")) {
                        ParseJsonPronounce(myJsonResponse);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }

    /**
     * Reads a whole asset with the platform default charset and appends '\n' after every line. For
     * example, lines "a" and "b" come back as "a\nb\n" even when the file has no final newline.
     * Returns null when the asset can't be opened or read.
     */
    public static String readTextFile(Context ctx, String resName) {
        String myData = null;
        try {


            InputStream is = ctx.getAssets().open(resName);
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader reader = new BufferedReader(isr);

            StringBuilder sb = new StringBuilder();
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                    sb.append('\n');
                }
            } catch (IOException e) {
                return null;
            } finally {
                reader.close();
            }
            myData = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return myData;
    }

    @Override
    public void onDestroy() {
        try {
            isRunning = false;
            Log.i(TAG, "Service onDestroy");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            realm.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Launches MainActivity with FLAG_ACTIVITY_NEW_TASK, which is needed when starting an activity
     * from a service context, then finishes PronounceActivity.activity. A failure in either step
     * is printed, and the Realm close below still runs.
     */
    public void stopservice() {
        try {
            stopSelf();
            System.gc();
            try {
                if (from != null && !from.equals("")) {
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    PronounceActivity.activity.finish();
                } else {
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    PronounceActivity.activity.finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Realm.getDefaultInstance().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats today as day, month and four-digit year separated by hyphens, in an English locale.
     * This is the value stored through PreferenceHelper.StoreDate after a full import.
     */
    public static String currentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        return sdf.format(new Date());
    }

    /**
     * Fetches JSON as text with a GET through the app's Volley queue and feeds it to
     * ParseJsonPronounce. The retry policy gives a 20000 ms timeout with no retries. An error
     * response or a parse failure ends the service through stopservice.
     */
    public void makeJsonArrayRequestPronounce(String url) {
        jsonObjReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                if (response != null) {
                    try {
                        ParseJsonPronounce(response.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        stopservice();
                    }
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    stopservice();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {

        };
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    /**
     * For each array entry with a non-null snumber, updates the first record whose id is that
     * value, setting audiourl when url is present. Only get(0) of the results is changed. A failing
     * entry cancels its transaction and the loop continues.
     */
    public void ParseJsonAudio(final String json) {

        try {
            Thread thread = new Thread() {
                @Override
                public void run() {
                    try {
                        Realm realm = Realm.getDefaultInstance();
                        JSONArray dataArray = new JSONArray(json);

                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject entry = dataArray.getJSONObject(i);
                            if (entry.has("snumber") && !entry.isNull("snumber")) {
                                try {
                                    final RealmResults<BelvabexChptListGtSt> stanzas = realm.where(BelvabexChptListGtSt.class).equalTo("id", "" + entry.getString("snumber")).findAll();
                                    if (stanzas != null && stanzas.size() > 0) {

                                        realm.beginTransaction();
                                        if (entry.has("url") && !entry.isNull("url"))
                                            stanzas.get(0).setAudiourl(entry.getString("url"));
                                        realm.commitTransaction();
                                    }
                                } catch (Exception e) {
                                    realm.cancelTransaction();
                                    e.printStackTrace();
                                }
                            }
                        }
                        try {
                            realm.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // CreateDatabase runs whether this stage finishes or throws, so the second
                        // asset is always processed once parsing begins.
                        CreateDatabase("audio.txt");


                    } catch (Exception e) {
                        e.printStackTrace();
                        CreateDatabase("audio.txt");
                    }
                }
            };
            thread.start();
        } catch (Exception e) {
            e.printStackTrace();
            CreateDatabase("audio.txt");
        }
    }

    /**
     * Uses the same id matching as ParseJsonAudio but keys on id, and sets surl and pronoun
     * when present. One transaction per entry covers both fields.
     */
    public void ParseJsonPronounce(final String json) {

        try {
            Thread thread = new Thread() {
                @Override
                public void run() {
                    try {
                        Realm realm = Realm.getDefaultInstance();
                        JSONArray dataArray = new JSONArray(json);

                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject entry = dataArray.getJSONObject(i);
                            if (entry.has("id") && !entry.isNull("id")) {
                                try {
                                    final RealmResults<BelvabexChptListGtSt> stanzas = realm.where(BelvabexChptListGtSt.class).equalTo("id", "" + entry.getString("id")).findAll();
                                    if (stanzas != null && stanzas.size() > 0) {

                                        realm.beginTransaction();
                                        if (entry.has("surl") && !entry.isNull("surl"))
                                            stanzas.get(0).setSurl(entry.getString("surl"));
                                        if (entry.has("pronoun") && !entry.isNull("pronoun"))
                                            stanzas.get(0).setPronoun(entry.getString("pronoun"));
                                        realm.commitTransaction();
                                    }
                                } catch (Exception e) {
                                    realm.cancelTransaction();
                                    e.printStackTrace();
                                }
                            }
                        }
                        try {
                            realm.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The date is stored only after the loop completes. An exception earlier
                        // skips it but still stops the service.
                        PreferenceHelper.StoreDate(context, currentDate());
                        stopservice();

                    } catch (Exception e) {
                        e.printStackTrace();
                        stopservice();
                    }
                }
            };
            thread.start();
        } catch (Exception e) {
            e.printStackTrace();
            stopservice();
        }
    }
}
