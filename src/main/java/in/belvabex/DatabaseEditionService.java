/*
 * Imports chapter edition data from five bundled asset files into Realm by updating chapter
 * records that already exist, and then stops itself. onStartCommand starts a chain of worker
 * threads. Each thread reads one asset as text, applies it through ParserChapterEditions, and only
 * then starts the thread for the next file, so the files are applied strictly in order from first
 * to fifth. Each thread opens and closes its own Realm instance, because a Realm instance is tied
 * to the thread that opened it. The context field, set in onCreate, gives the threads access to
 * the assets, and the thread for the last file calls stopservice.
 */
package in.belvabex;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.android.volley.toolbox.StringRequest;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import talvalio.DBPostListGtSt;

import galdatro.BelvabexChptListGtSt;

public class DatabaseEditionService extends Service {

    private static final String TAG = "DatabaseEDService";
    /**
     * Set to the service in onCreate, which Android runs before onStartCommand, so it is ready
     * before any import thread reads assets through it.
     */
    Context context;
    StringRequest jsonObjReq;
    /**
     * Opened on the main thread in onCreate; the import threads open their own instances instead
     * of using this one.
     */
    public Realm realm;
    private boolean isRunning = false;
    private int result = -1;
    public static final String NOTIFICATION = "com.vogella.android.service.receiver";
    public static final String FILENAME = "filename";
    public static final String FILEPATH = "filepath";
    public static final String RESULT = "result";
    public static final String URL = "urlpath";

    @Override
    public void onCreate() {

        Log.i(TAG, "Service ED onCreate");
        try {
            this.isRunning = true;
            context = this;
            // If opening fails, the error is only logged and realm stays null.
            realm =  Realm.getDefaultInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.i(TAG, "Service onStartCommand");

        try {
            // Starts the chain that imports the edition files one after another
            CreateDatabaseLineFirst("linefirst.txt",0,realm);

        }  catch (Exception e) {
            e.printStackTrace();
        }

        // START_STICKY asks the system to recreate the service after it is killed and to call
        // onStartCommand again, which starts the import chain over from the first file.
        return Service.START_STICKY;
    }

    /**
     * Called from the worker thread of the fifth file; stopSelf ends the started service, which
     * leads to onDestroy.
     */
    public void stopservice() {
        stopSelf();
    }

    /**
     * Formats the current moment as day, month and year separated by dashes, with a two-digit day
     * and month and a four-digit year; the fixed locale keeps the output independent of the device
     * language.
     */
    public static String currentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        Date date = new Date();
        return sdf.format(date);
    }

    /**
     * Turns each element of a JSON array into a new DBPostListGtSt that holds the element's raw
     * JSON, the given post type and a not-yet-downloaded flag, and stores it; returns false if the
     * text is not a JSON array or any element fails.
     */
    public   boolean ParseJson(String json, int typeof,Realm realm) {
        try {
            JSONArray detail  = new JSONArray(json);

            ArrayList<DBPostListGtSt> dbPostListItems  = new ArrayList<DBPostListGtSt>();
            for (int i = 0; i < detail.length(); i++) {

                JSONObject object = detail.getJSONObject(i);

                DBPostListGtSt dbPostListGtSt = new DBPostListGtSt();

                dbPostListGtSt.setPostdetailcontaintDownloaded(false);

                dbPostListGtSt.setTypeofpost(typeof);

                dbPostListGtSt.setJson(object.toString());

                // The id is stored as decimal text, so an id of 42 becomes "42"; text that is not
                // a number makes getInt throw, which ends the loop and returns false.
                if (object.has("id")&&!object.isNull("id")) {
                    dbPostListGtSt.setId(""+object.getInt("id"));
                }

                // One transaction per element, so elements stored before a failing one stay
                // committed even when false is returned.
                realm.beginTransaction();
                realm.copyToRealm(dbPostListGtSt);
                realm.commitTransaction();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Each link runs on a new thread; an asset that cannot be read or is empty ends the chain at
     * that link, so later files are not applied and stopservice is not reached.
     */
    public void CreateDatabaseLineFirst(final String filename,int typeof,final Realm realm) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String line = readTextFile(context, filename);
                    Realm threadRealm = Realm.getDefaultInstance();
                    if (line!=null && !line.equals("")) {
                        if (ParserChapterEditions(line, threadRealm)) {
                            // start returns at once, so this thread closes its own Realm while the
                            // next file's thread, which holds its own instance, is still working.
                            CreateDatabaseSecondLine("linesecond.txt", 1, threadRealm);
                        }
                    }
                    threadRealm.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Second link: applies linesecond.txt and then starts the third link.
     */
    public void CreateDatabaseSecondLine(final String filename, final int typeof,final Realm realm) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String line = readTextFile(context,filename);
                    Realm threadRealm = Realm.getDefaultInstance();
                    if (line!=null && !line.equals("")) {
                        if (ParserChapterEditions(line, threadRealm)) {
                            CreateDatabasethirdLine("linethird.txt", 1, threadRealm);
                        }
                    }
                    threadRealm.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Third link: applies linethird.txt and then starts the fourth link.
     */
    public void CreateDatabasethirdLine(final String filename,int typeof,final Realm realm) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String line = readTextFile(context, filename);
                    Realm threadRealm = Realm.getDefaultInstance();
                    if (line!=null && !line.equals("")){
                        if (ParserChapterEditions(line, threadRealm)) {
                            CreateDatabaseforthLine("lineforth.txt", 1, threadRealm);
                        }
                    }
                    threadRealm.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Fourth link: applies lineforth.txt and then starts the fifth link.
     */
    public void CreateDatabaseforthLine(final  String filename,final int typeof, final Realm realm) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String line = readTextFile(context, filename);
                    Realm threadRealm = Realm.getDefaultInstance();
                    if (line!=null && !line.equals("")){
                        if (ParserChapterEditions(line, threadRealm)) {
                            CreateDatabasefifthLine("linefith.txt", 1, threadRealm);
                        }
                    }
                    threadRealm.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Last link: after its file is applied, the service is stopped.
     */
    public void CreateDatabasefifthLine(final  String filename,int typeof,final Realm realm) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String line = readTextFile(context,filename);
                    Realm threadRealm = Realm.getDefaultInstance();
                    if (line!=null && !line.equals("")) {
                        if (ParserChapterEditions(line, threadRealm)) {
                            stopservice();
                        }
                    }
                    threadRealm.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Applies an array of chapter objects to stored BelvabexChptListGtSt records, matching on id
     * and overwriting the edition text fields that each object carries.
     */
    public boolean ParserChapterEditions(String json, Realm realm) {
        try {
            JSONArray jsonarray  = new JSONArray(json);

            for (int i = 0; i < jsonarray.length(); i++) {

                JSONObject object = jsonarray.getJSONObject(i);

                if (object.has("id") && !object.isNull("id")) {
                    try {
                        // The match is on the id itself; only the first result is updated.
                        RealmResults<BelvabexChptListGtSt> results = realm.where(BelvabexChptListGtSt.class).equalTo("id", ""+object.getString("id")).findAll();
                        // A chapter with no stored match is skipped, so records are only updated
                        // and never created here.
                        if (results != null && results.size()>0) {
                            realm.beginTransaction();

                            // A field is copied only when present and not null, so a missing key
                            // keeps the stored value; an object holding only id and lines_rev
                            // changes just lines_rev.
                            if (object.has("lines_hi_cent") && !object.isNull("lines_hi_cent")) {
                                results.get(0).setLines_hi_cent(object.getString("lines_hi_cent"));
                            }

                            if (object.has("hyphenated_first") && !object.isNull("hyphenated_first")) {
                                results.get(0).setHyphenated_first(object.getString("hyphenated_first"));
                            }

                            if (object.has("lines_sa_first") && !object.isNull("lines_sa_first")) {
                                results.get(0).setLines_sa_first(object.getString("lines_sa_first"));
                            }

                            if (object.has("lines_fr_cent") && !object.isNull("lines_fr_cent")) {
                                results.get(0).setLines_fr_cent(object.getString("lines_fr_cent"));
                            }

                            if (object.has("lines_cent") && !object.isNull("lines_cent")) {
                                results.get(0).setLines_cent(object.getString("lines_cent"));
                            }

                            if (object.has("lines_de_rev") && !object.isNull("lines_de_rev")) {
                                results.get(0).setLines_de_rev(object.getString("lines_de_rev"));
                            }

                            if (object.has("lines_rev") && !object.isNull("lines_rev")) {
                                results.get(0).setLines_rev(object.getString("lines_rev"));
                            }


                            realm.commitTransaction();
                        }
                    } catch(Exception e){
                            // A failure on one object is logged and the loop goes on with the next
                            // object.
                            e.printStackTrace();
                        }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
            // Returns true in every case, even for text that is not a JSON array, so each chain
            // link moves on whenever its file was read and non-empty.
            return  true;
    }

    /**
     * Reads a whole asset file as text through the context's AssetManager.
     */
    public static String readTextFile(Context ctx, String textfile) {
        try {
            StringBuilder lines = new StringBuilder();
            InputStream inputStream = ctx.getAssets().open(textfile);
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            try {
                String line = null;
                while (( line = reader.readLine()) != null) {
                    // readLine drops each line ending and a newline is appended, so lines a and b
                    // give "a\nb\n" and Windows line endings come out as plain newlines.
                    lines.append(line).append('\n');
                }
                return lines.toString();
            } catch (IOException e) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // null when the asset cannot be opened or read; the chain links treat that the same as an
        // empty file.
        return null;
    }

    @Override
    public IBinder onBind(Intent arg0) {
        Log.i(TAG, "Service onBind");
        // Returning null means binding provides no interface; the service works only through start
        // requests.
        return null;
    }

    @Override
    public void onDestroy() {
        // Only clears the flag; import threads that are already running carry on.
        this.isRunning = false;
        Log.i(TAG, "Service onDestroy");
    }


}
