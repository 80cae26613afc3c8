/*
 * Rebuilds the app's local Realm database from JSON bundled with the app, then hands over to the
 * next screen. On each start command the service deletes the default Realm file and starts the
 * dictionary stage. Most stages read their asset and parse it on a new thread, using that thread's
 * own Realm instance, and start the next stage only when their parser reports success. The stages
 * therefore run in order without the main thread waiting on them. After the dictionary come the
 * stanzas from a raw resource and, when they were stored, an edition service and the Sanskrit
 * merge, which ends by opening PronounceActivity and finishing the splash activity. Import state
 * is kept in PreferenceHelper flags that the stages write as they finish, and a chapter and
 * edition chain, a memorable-lines loader and a Volley pronunciation request are further entry
 * points.
 */
package in.belvabex;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import talvalio.DBPostListGtSt;

import galdatro.DictionaryGtSt;
import galdatro.S_MemoriableLinesGtSt;
import galdatro.BelvabexChptListGtSt;

import util.AppController;
import util.PreferenceHelper;

/**
 * Runs as a started service on the main thread. The Create methods move file reading and Realm
 * writes onto new threads, and the service ends itself with stopSelf once the last stage has
 * written its preferences.
 */
public class DatabaseService extends Service {

    /**
     * FILEPATH and RESULT are the extra keys, and NOTIFICATION the action, of the broadcast sent
     * by publishResults.
     */
    public static final String FILEPATH = "filepath";
    public static final String RESULT = "result";
    public static final String NOTIFICATION = "com.vogella.android.service.receiver";
    public static final String URL = "urlpath";
    public static final String FILENAME = "filename";
    private static final String TAG = "DatabaseService";
    /**
     * Opened on the main thread in onStartCommand after the old file is deleted. The background
     * stages open their own instances instead, because a Realm instance may only be used on the
     * thread that opened it.
     */
    public Realm realm;
    /**
     * Set to the service itself in onCreate. The worker threads use it for asset reads,
     * preferences and starting activities, so it must be set before any stage runs, which the
     * service lifecycle ensures.
     */
    Context context;
    /**
     * Holds the most recent Volley request built by makeJsonArrayRequestPronounce; each call
     * replaces it.
     */
    StringRequest jsonObjReq;

    /**
     * True from onCreate until onDestroy.
     */
    private boolean isRunning = false;

    private int result = -1;

    /*
     * (non-Javadoc)
     *
     * @see android.app.Service#onCreate()
     */
    @Override
    public void onCreate() {
        // Only the context and the running flag are set up here; all import work waits for
        // onStartCommand.
        Log.i(TAG, "Service onCreate");
        try {
            isRunning = true;
            context = this;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Service#onStartCommand(android.content.Intent, int, int)
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Every start request repeats the full rebuild below, including deleting the existing
        // database.
        Log.i(TAG, "Service onStartCommand");

        // Realm.deleteRealm throws IllegalStateException while an instance of the file is still
        // open, so the instance is closed first and only its configuration is used for the delete.
        try {
            Realm defaultRealm = Realm.getDefaultInstance();

            defaultRealm.close();

            Realm.deleteRealm(defaultRealm.getConfiguration());

        } catch (Exception e) {
            e.printStackTrace();

        }
        // The same close-and-delete is tried once more. A failure in either block is only logged,
        // so the import goes on even when the old file could not be removed.
        try {

            Realm defaultRealm = Realm.getDefaultInstance();

            RealmConfiguration realmConfig = defaultRealm.getConfiguration();
            defaultRealm.close();
            Realm.deleteRealm(realmConfig);

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Opening the default instance again creates a new empty file from the same
            // configuration.
            realm = Realm.getDefaultInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The import starts with the dictionary, which then loads the stanzas
        try {
            // CreateDictionary only starts a thread and returns at once, so onStartCommand
            // finishes before any data is read.
            CreateDictionary("dictionary.txt", 1, realm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // START_STICKY asks Android to recreate the service after its process is killed and to
        // call onStartCommand again with a null intent, which would restart the import from the
        // deletion step.
        return START_STICKY;
    }

    /**
     * Ends the import and hands over to the main screen: the first-run flag is cleared, the
     * service stops itself, MainActivity opens and the splash activity is finished. An exception
     * skips the remaining steps of its block and is only logged.
     */
    public void stopservice() {
        try {
            Realm.getDefaultInstance().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            PreferenceHelper.setFirsttime(context, false);
            DatabaseService.this.stopSelf();
            System.gc();
            Intent mainActivity = new Intent(context, MainActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a service
            // context rather than from an activity.
            mainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mainActivity);
            // Splash.activity is a static reference. If it is null the call throws, and the catch
            // below absorbs it after MainActivity has already been started.
            Splash.activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats today's date as a two-digit day, a two-digit month and a four-digit year joined by
     * hyphens; for example, the ninth day of the second month gives 09-02- followed by the year.
     * Locale.ENGLISH keeps the digits ASCII whatever the device locale.
     */
    public static String currentDate() {
        SimpleDateFormat mdformat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        return mdformat.format(new Date());
    }

    /**
     * Stores each element of a JSON array as a DBPostListGtSt that holds the element's full JSON
     * text, the given type and a not-downloaded detail flag. An element such as {"id": 7} gets the
     * string id "7", while one with no id or a null id keeps the record's default id. Each record
     * is committed in its own transaction, so when a later element fails the method returns false
     * but the earlier records stay stored. Text that is not a JSON array also gives false.
     */
    public boolean ParseJson(String status, int type, Realm realm) {
        try {
            JSONArray entries = new JSONArray(status);
            List<JSONObject> jsonValues = new ArrayList<JSONObject>();

            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.getJSONObject(i);

                DBPostListGtSt dbPostListGtSt = new DBPostListGtSt();
                dbPostListGtSt.setPostdetailcontaintDownloaded(false);
                dbPostListGtSt.setTypeofpost(type);
                dbPostListGtSt.setJson(entry.toString());
                if (entry.has("id") && !entry.isNull("id")) {
                    // getInt also accepts a numeric string such as "7", but throws for non-numeric
                    // text, which ends the whole loop with false.
                    dbPostListGtSt.setId(entry.getInt("id") + "");

                }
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
     * Loads the bundled stanza JSON into BelvabexChptListGtSt records in a single transaction on
     * the calling thread, which in the dictionary flow is the dictionary stage's thread. It opens
     * and closes its own reference to the default instance.
     */
    public void CreateStanzaUsingJson() {
        try {
            Realm realm = Realm.getDefaultInstance();
            boolean stored = false;
            realm.beginTransaction();
            try {


                realm.createAllFromJson(BelvabexChptListGtSt.class, getResources().openRawResource(R.raw.savitristanza));
                realm.commitTransaction();
                stored = true;
            } catch (IOException e) {
                realm.cancelTransaction();
            } finally {
                // Everything in finally runs even when the import failed; the status records
                // whether the stanzas were stored, so a failed import is made again on the next
                // start, and only a stored one goes on to the next stages.
                realm.close();
                // On every run the five numbered flags are reset to false and the database version
                // is stored as 11, whether or not the import succeeded.
                PreferenceHelper.setzero(context, false);
                PreferenceHelper.setone(context, false);
                PreferenceHelper.settwo(context, false);
                PreferenceHelper.setthree(context, false);
                PreferenceHelper.setfour(context, false);
                PreferenceHelper.StoreDatabaseStatus(context, stored);
                PreferenceHelper.StoreDBUpdate(context, true);
                PreferenceHelper.SToreDataBaseVerstion(11, context);
                PreferenceHelper.StoreDate(context, currentDate());
                try {
                    // The import goes on with the bundled editions (DatabaseEditionService) and
                    // the Sanskrit stage, which ends in PronounceActivity and the audio import
                    // (DownloadServiceIntent) before the main screen opens.
                    if (stored) {
                        startService(new Intent(context, DatabaseEditionService.class));
                        // CreateSanskrit returns as soon as its thread has started, so the lines
                        // after this block run while the Sanskrit merge may still be in progress.
                        CreateSanskrit("sanskrit.txt", 1);
                    } else {
                        // stopservice already opens MainActivity and stops the service, so the
                        // first-run and stop steps below then run a second time.
                        DatabaseService.this.stopservice();
                    }
                    PreferenceHelper.setFirsttime(context, false);
                    // stopSelf does not end threads started earlier, so the Sanskrit thread keeps
                    // running after the service is destroyed.
                    DatabaseService.this.stopSelf();
                    System.gc();
                } catch (Exception e) {
                    e.printStackTrace();
                    DatabaseService.this.stopservice();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Loads the stanzas inside executeTransaction on a new thread. Read and parse failures are
     * caught within the transaction body, so the transaction commits whatever was created and the
     * database status is stored as true regardless. The preference writes and stopservice run
     * inside the body, before the commit, and end with MainActivity being opened.
     */
    public void CreateDatabaseFromJson(final Realm realm) {
        // System.gc only asks the runtime to collect; nothing here depends on it running.
        System.gc();

        Thread threadSecond = new Thread(new Runnable() {

            @Override
            public void run() {

                try {
                    Realm realm = Realm.getDefaultInstance();

                    realm.executeTransaction(new Realm.Transaction() {
                                                 @Override
                                                 public void execute(Realm realm) {
                                                     InputStream inputJson = getResources().openRawResource(R.raw.savitristanza);

                                                     try {
                                                         realm.createAllFromJson(BelvabexChptListGtSt.class, inputJson);

                                                     } catch (Exception e) {
                                                         e.printStackTrace();
                                                     } finally {

                                                         try {
                                                             PreferenceHelper.setzero(context, false);
                                                             PreferenceHelper.setone(context, false);
                                                             PreferenceHelper.settwo(context, false);
                                                             PreferenceHelper.setthree(context, false);
                                                             PreferenceHelper.setfour(context, false);
                                                             PreferenceHelper.StoreDatabaseStatus(context, true);
                                                             PreferenceHelper.StoreDBUpdate(context, true);
                                                             PreferenceHelper.SToreDataBaseVerstion(11, context);
                                                             PreferenceHelper.StoreDate(context, currentDate());
                                                             try {
                                                                 // stopservice already clears the first-run flag and
                                                                 // stops the service, so the next three steps repeat
                                                                 // that work.
                                                                 DatabaseService.this.stopservice();
                                                                 PreferenceHelper.setFirsttime(context, false);
                                                                 DatabaseService.this.stopSelf();
                                                                 System.gc();
                                                             } catch (Exception e) {
                                                                 e.printStackTrace();
                                                                 DatabaseService.this.stopservice();
                                                             }
                                                         } catch (Exception e) {
                                                             e.printStackTrace();
                                                         }
                                                     }
                                                 }
                                             }

                    );
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });
        threadSecond.start();
    }

    /**
     * First of the chapter chain: belvabexSecond.txt, then Savitrithird.txt, then the linefirst
     * through linefith edition files, and finally the dictionary. The realm parameter is unused,
     * since each thread opens its own instance.
     */
    public void CreateDatabase(final String FILE_PATH_First, final int type, final Realm realm) {
        System.gc();

        Thread threadSecond = new Thread(new Runnable() {

            @Override
            public void run() {

                try {
                    // Each stage follows one pattern: read the asset, open a thread-local Realm,
                    // parse, and on success start the next stage's thread before closing this
                    // thread's instance. A failure ends the chain at this stage, with nothing
                    // further started and no preference written.
                    String content = readTextFile(DatabaseService.this.context, FILE_PATH_First);
                    Realm realm = Realm.getDefaultInstance();

                    // readTextFile returns null when the asset cannot be opened or read, and an
                    // empty string for an empty file; both stop the chain here.
                    if (content != null) {
                        if (!content.equals("")) {
                            if (ParserChapter(content, realm)) {
                                // The next stage only starts its thread here, so this thread's
                                // instance can be closed right after, while the new thread works
                                // on its own instance.
                                CreateDatabaseSecond("belvabexSecond.txt", 1, realm);
                            }
                        }
                    }
                    realm.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        threadSecond.start();
    }

    /**
     * Merges the chapter file it is given through ParserChapter, in the same way as
     * CreateDatabase, and on success passes Savitrithird.txt to CreateDatabaseChap59.
     */
    public void CreateDatabaseSecond(final String FILE_PATH_First, final int type, final Realm realm) {
        System.gc();

        Thread threadSecond = new Thread(new Runnable() {

            @Override
            public void run() {

                try {
                    String content = readTextFile(DatabaseService.this.context, FILE_PATH_First);
                    Realm realm = Realm.getDefaultInstance();

                    if (content != null) {
                        if (!content.equals("")) {
                            if (ParserChapter(content, realm)) {
                                CreateDatabaseChap59("Savitrithird.txt", 1, realm);
                            }
                        }
                    }
                    realm.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        threadSecond.start();
    }

    /**
     * The last of the three chapter merges; on success it starts the edition stages with
     * linefirst.txt. That call has its own try, so a failure to start the next thread is logged
     * and this instance is still closed below.
     */
    public void CreateDatabaseChap59(final String FILE_PATH_First, final int type, final Realm realm) {
        System.gc();

        Thread threadSecond = new Thread(new Runnable() {

            @Override
            public void run() {

                try {
                    String content = readTextFile(DatabaseService.this.context, FILE_PATH_First);
                    Realm realm = Realm.getDefaultInstance();

                    if (content != null) {
                        if (!content.equals("")) {
                            if (ParserChapter(content, realm)) {
                                try {
                                    CreateDatabaseLineFirst("linefirst.txt", 0, realm);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    realm.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        threadSecond.start();
    }

    /**
     * The first edition stage. Unlike the chapter stages it only fills edition fields on stanzas
     * that already exist, through ParserChapterEditions, which returns true whenever it finishes,
     * so a malformed edition file does not stop the chain.
     */
    public void CreateDatabaseLineFirst(final String FILE_PATH_First, final int type, final Realm realm) {


        Thread threadSecond = new Thread(new Runnable() {

            @Override
            public void run() {

                try {
                    String content = readTextFile(DatabaseService.this.context, FILE_PATH_First);
                    Realm realm = Realm.getDefaultInstance();

                    if (content != null) {
                        if (!content.equals("")) {
                            if (ParserChapterEditions(content, realm)) {
                                CreateDatabaseSecondLine("linesecond.txt", 1, realm);
                            }
                        }
                    }
                    realm.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        threadSecond.start();
    }

    /**
     * Edition stage for the file it is given; on return it starts CreateDatabasethirdLine with
     * linethird.txt.
     */
    public void CreateDatabaseSecondLine(final String FILE_PATH_First, final int type, final Realm realm) {


        Thread threadSecond = new Thread(new Runnable() {

            @Override
            public void run() {

                try {
                    String content = readTextFile(DatabaseService.this.context, FILE_PATH_First);
                    Realm realm = Realm.getDefaultInstance();

                    if (content != null) {
                        if (!content.equals("")) {
                            if (ParserChapterEditions(content, realm)) {
                                CreateDatabasethirdLine("linethird.txt", 1, realm);
                            }
                        }
                    }
                    realm.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        threadSecond.start();
    }

    /**
     * Edition stage for the file it is given; on return it starts CreateDatabaseforthLine with
     * lineforth.txt.
     */
    public void CreateDatabasethirdLine(final String FILE_PATH_First, final int type, final Realm realm) {


        Thread threadSecond = new Thread(new Runnable() {

            @Override
            public void run() {

                try {
                    String content = readTextFile(DatabaseService.this.context, FILE_PATH_First);
                    Realm realm = Realm.getDefaultInstance();

                    if (content != null) {
                        if (!content.equals("")) {
                            if (ParserChapterEditions(content, realm)) {
                                CreateDatabaseforthLine("lineforth.txt", 1, realm);
                            }
                        }
                    }
                    realm.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        threadSecond.start();
    }

    /**
     * Edition stage for the file it is given; on return it starts CreateDatabasefifthLine with
     * linefith.txt.
     */
    public void CreateDatabaseforthLine(final String FILE_PATH_First, final int type, final Realm realm) {


        Thread threadSecond = new Thread(new Runnable() {

            @Override
            public void run() {

                try {
                    String content = readTextFile(DatabaseService.this.context, FILE_PATH_First);
                    Realm realm = Realm.getDefaultInstance();

                    if (content != null) {
                        if (!content.equals("")) {
                            if (ParserChapterEditions(content, realm)) {
                                CreateDatabasefifthLine("linefith.txt", 1, realm);
                            }
                        }
                    }
                    realm.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        threadSecond.start();
    }

    /**
     * The last edition stage; it hands over to CreateDictionary, which in turn runs the stanza
     * import in CreateStanzaUsingJson.
     */
    public void CreateDatabasefifthLine(final String FILE_PATH_First, final int type, final Realm realm) {


        Thread threadSecond = new Thread(new Runnable() {

            @Override
            public void run() {

                try {
                    String content = readTextFile(DatabaseService.this.context, FILE_PATH_First);
                    Realm realm = Realm.getDefaultInstance();

                    if (content != null) {
                        if (!content.equals("")) {
                            if (ParserChapterEditions(content, realm)) {
                                CreateDictionary("dictionary.txt", 1, realm);
                            }
                        }
                    }
                    realm.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        threadSecond.start();
    }

    /**
     * Reads the dictionary asset on a new thread and merges it with ParseDictionary. Only if that
     * succeeds does it run CreateStanzaUsingJson on the same thread before this thread's instance
     * is closed. If the asset is missing or empty, or fails to parse, no later stage starts, no
     * preference is written and nothing calls stopSelf.
     */
    public void CreateDictionary(final String FILE_PATH_First, final int type, final Realm realm) {
        System.gc();

        Thread threadSecond = new Thread(new Runnable() {

            @Override
            public void run() {

                try {
                    String content = readTextFile(DatabaseService.this.context, FILE_PATH_First);
                    Realm realm = Realm.getDefaultInstance();

                    if (content != null) {
                        if (!content.equals("")) {
                            if (ParseDictionary(content, realm)) {
                                try {
                                    // CreateStanzaUsingJson runs synchronously on this thread, so
                                    // the stanza import and the stages it starts are under way
                                    // before the close below.
                                    CreateStanzaUsingJson();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    realm.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        threadSecond.start();
    }

    /**
     * Merges the memorable-lines file into S_MemoriableLinesGtSt on a new thread and, on success,
     * goes straight to the Sanskrit stage, which ends by opening PronounceActivity.
     */
    public void CreateDatabaseMemorialLines(final String FILE_PATH_First, final int type) {
        System.gc();

        Thread threadSecond = new Thread(new Runnable() {

            @Override
            public void run() {

                try {
                    String content = readTextFile(DatabaseService.this.context, FILE_PATH_First);
                    Realm realm = Realm.getDefaultInstance();

                    if (content != null) {
                        if (!content.equals("")) {
                            if (ParserMLines(content, realm)) {
                                try {
                                    CreateSanskrit("sanskrit.txt", 1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    realm.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        threadSecond.start();
    }

    /**
     * The final stage of the main import. It reads the Sanskrit asset, waits in ParseSanskrit for
     * the merge, then writes the completion flags and opens PronounceActivity. If the asset is
     * missing or empty, nothing is written and no activity is opened.
     */
    public void CreateSanskrit(final String FILE_PATH, final int type) {
        System.gc();

        Thread threadSecond = new Thread(new Runnable() {

            @Override
            public void run() {

                try {
                    String content = readTextFile(DatabaseService.this.context, FILE_PATH);
                    Realm realm = Realm.getDefaultInstance();

                    if (content != null) {
                        if (!content.equals("")) {
                            // ParseSanskrit returns true once its thread has finished, so the
                            // preferences below are written and the activity starts after the
                            // Sanskrit data is committed.
                            if (ParseSanskrit(content)) {
                                try {
                                    PreferenceHelper.setzero(context, false);
                                    PreferenceHelper.setone(context, false);
                                    PreferenceHelper.settwo(context, false);
                                    PreferenceHelper.setthree(context, false);
                                    PreferenceHelper.setfour(context, false);
                                    PreferenceHelper.StoreDatabaseStatus(context, true);
                                    PreferenceHelper.StoreDBUpdate(context, true);
                                    PreferenceHelper.SToreDataBaseVerstion(11, context);

                                    try {
                                        PreferenceHelper.setFirsttime(context, false);
                                        DatabaseService.this.stopSelf();
                                        System.gc();
                                        // PronounceActivity opens in a new task, because a service
                                        // has no activity task of its own; the splash activity is
                                        // finished afterwards.
                                        Intent mainActivity = new Intent(context, PronounceActivity.class);
                                        mainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(mainActivity);
                                        // If Splash.activity is null or startActivity throws, the
                                        // catch below calls stopservice, which also opens
                                        // MainActivity.
                                        Splash.activity.finish();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        DatabaseService.this.stopservice();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    realm.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        threadSecond.start();
    }

    /**
     * Fetches pronunciation data as text with a Volley GET and passes it to ParseJsonPronounce,
     * which finishes by calling stopservice. A network error goes straight to stopservice, while a
     * null body does nothing and leaves the service running.
     */
    public void makeJsonArrayRequestPronounce(String REQUEST_URL) {
        jsonObjReq = new StringRequest(Request.Method.GET, REQUEST_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String responseText) {
                if (responseText != null) {
                    try {
                        // Volley delivers this callback on the main thread, so ParseJsonPronounce
                        // does its Realm work on a new thread instead of here.
                        ParseJsonPronounce(responseText.toString());
                    } catch (Exception e) {


                        e.printStackTrace();
                        DatabaseService.this.stopservice();
                    }
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    DatabaseService.this.stopservice();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
        };

        // A 30000 ms socket timeout with 0 retries means exactly one attempt. A request with no
        // response after 30 seconds ends in onErrorResponse, and the backoff multiplier has no
        // effect.
        int socketTimeout = 30000;

        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjReq.setRetryPolicy(policy);
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    /**
     * The parsing runs on a new thread, which is waited for, so the Sanskrit data is committed when
     * this returns. The return value reports only that the thread ran, never the parse result.
     */
    public boolean ParseSanskrit(final String status) {
        try {

            Thread threadSecond = new Thread(new Runnable() {

                @Override
                public void run() {

                    try {
                        Realm realm = Realm.getDefaultInstance();
                        JSONArray entries = new JSONArray(status);

                        for (int i = 0; i < entries.length(); i++) {
                            JSONObject entry = entries.getJSONObject(i);

                            if (entry.has("id") && !entry.isNull("id")) {
                                try {
                                    // The lookup matches the stored id equal to the given id. Only
                                    // the first match is updated.
                                    RealmResults<BelvabexChptListGtSt> stanzas = realm.where(BelvabexChptListGtSt.class).equalTo("id", entry.getString("id") + "").findAll();
                                    if (stanzas != null) {
                                        if (stanzas.size() > 0) {
                                            // Each matched entry gets its own short transaction,
                                            // because a Realm object's setters may only be called
                                            // inside a write transaction.
                                            realm.beginTransaction();

                                            if (entry.has("sanskrit_translation") && !entry.isNull("sanskrit_translation")) {
                                                stanzas.get(0).setSanskrit(entry.getString("sanskrit_translation"));
                                            }
                                            realm.commitTransaction();
                                        }

                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }
                        }

                        // After the per-record updates, the whole array is also merged by primary
                        // key in one transaction. Stanzas whose key is already stored are updated
                        // from the JSON, and entries with a new key are created.
                        realm.beginTransaction();
                        realm.createOrUpdateAllFromJson(BelvabexChptListGtSt.class, entries);
                        realm.commitTransaction();
                        try {
                            realm.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            });
            threadSecond.start();
            // In CreateSanskrit this join blocks that stage's thread rather than the main thread.
            threadSecond.join();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Reached only when starting or joining the thread fails, for example when the waiting
            // thread is interrupted; the import then ends on the main screen.
            stopservice();

        }
        return false;
    }

    /**
     * Copies surl and pronoun from each JSON element onto the stanza with the same id, on a new
     * thread, then stores today's date and calls stopservice. A failure in the thread, including
     * text that is not a JSON array, is caught and also ends in stopservice.
     */
    public void ParseJsonPronounce(final String status) {
        try {

            Thread threadSecond = new Thread(new Runnable() {

                @Override
                public void run() {

                    try {
                        Realm realm = Realm.getDefaultInstance();
                        JSONArray entries = new JSONArray(status);

                        for (int i = 0; i < entries.length(); i++) {
                            JSONObject entry = entries.getJSONObject(i);

                            // Entries with no id, or whose id matches no stored stanza, are
                            // skipped. A missing or null surl or pronoun leaves the stored value
                            // unchanged.
                            if (entry.has("id") && !entry.isNull("id")) {
                                try {
                                    // The same id match as above, where the first matching record
                                    // gets the values.
                                    RealmResults<BelvabexChptListGtSt> stanzas = realm.where(BelvabexChptListGtSt.class).equalTo("id", entry.getString("id") + "").findAll();
                                    if (stanzas != null) {
                                        if (stanzas.size() > 0) {
                                            realm.beginTransaction();

                                            if (entry.has("surl") && !entry.isNull("surl")) {
                                                stanzas.get(0).setSurl(entry.getString("surl"));
                                            }
                                            if (entry.has("pronoun") && !entry.isNull("pronoun")) {
                                                stanzas.get(0).setPronoun(entry.getString("pronoun"));
                                            }
                                            realm.commitTransaction();
                                        }

                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }
                        }
                        try {
                            realm.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The date is stored only after all updates are done and the instance is
                        // closed; stopservice then opens MainActivity.
                        PreferenceHelper.StoreDate(context, currentDate());
                        DatabaseService.this.stopservice();


                    } catch (Exception e) {
                        e.printStackTrace();
                        DatabaseService.this.stopservice();
                    }
                }
            });
            threadSecond.start();
        } catch (Exception e) {
            e.printStackTrace();
            stopservice();

        }
    }

    /**
     * Reads a text asset into one string, adding a newline after every line, so a file with lines
     * a and b gives a, newline, b, newline, whether or not the file ended with one. Returns null
     * when the asset cannot be opened or a read fails, and an empty string for an empty file. The
     * reader uses the platform default charset, which is UTF-8 on Android.
     */
    public static String readTextFile(Context ctx, String path) {
        try {
            InputStream is = ctx.getAssets().open(path);

            InputStreamReader input = new InputStreamReader(is);
            BufferedReader reader = new BufferedReader(input);
            StringBuilder total = new StringBuilder();
            String str = null;
            try {
                while ((str = reader.readLine()) != null) {
                    total.append(str).append('\n');
                }
            } catch (IOException e) {
                return null;
            }
            return total.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads a raw resource into a list with one string per line, without line terminators. An
     * empty resource gives an empty list and a read error gives null. An unknown resource id makes
     * openRawResource throw Resources.NotFoundException, which is not caught here.
     */
    public static List<String> readTextFileAsList(Context ctx, int ResourceId) {
        InputStream is = ctx.getResources().openRawResource(ResourceId);
        InputStreamReader input = new InputStreamReader(is);
        BufferedReader reader = new BufferedReader(input);
        List<String> data = new ArrayList<>();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                data.add(line);
            }
        } catch (IOException e) {
            return null;
        }
        return data;
    }

    /**
     * Broadcasts the output path and the result code under the NOTIFICATION action to any
     * registered receiver.
     */
    private void publishResults(String outputPath, int result) {
        Intent intent = new Intent(NOTIFICATION);
        intent.putExtra(FILEPATH, outputPath);
        intent.putExtra(RESULT, result);
        sendBroadcast(intent);
    }

    /*
  * (non-Javadoc)
  *
  * @see android.app.Service#onBind(android.content.Intent)
  */
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service is used only through
        // startService.
        Log.i(TAG, "Service onBind");
        return null;
    }

    @Override
    public void onDestroy() {
        // onDestroy does not stop threads already started, so a stage that is still running keeps
        // writing after this.
        isRunning = false;
        Log.i(TAG, "Service onDestroy");
    }

    /**
     * Parses the whole text as a JSON array and merges it into S_MemoriableLinesGtSt in one
     * transaction, returning true once committed. Text that is not a JSON array, or a failed
     * write, gives false and stops the memorable-lines stage.
     */
    public boolean ParserMLines(String status, Realm realm) {

        try {
            JSONArray entries = new JSONArray(status);
            realm.beginTransaction();
            realm.createOrUpdateAllFromJson(S_MemoriableLinesGtSt.class, entries);
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            e.printStackTrace();

        }
        return false;

    }

    /**
     * Fills up to seven edition text fields on existing stanzas, matched by the string form of
     * each element's id. Elements with no id or no matching stanza are skipped, and nothing is
     * inserted. A failing element is logged and the loop moves on to the next one. Returns true
     * whenever it finishes, even when the text is not a JSON array.
     */
    public boolean ParserChapterEditions(String status, Realm realm) {
        try {
            JSONArray entries = new JSONArray(status);

            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.getJSONObject(i);
                try {
                    if (entry.has("id") && !entry.isNull("id")) {

                        // getString turns a numeric id such as 12 into "12", so an element's id
                        // may be a JSON number or a string and still match the string the query
                        // compares against.
                        RealmResults<BelvabexChptListGtSt> stanzas = realm.where(BelvabexChptListGtSt.class).equalTo("id", entry.getString("id") + "").findAll();
                        if (stanzas != null) {
                            if (stanzas.size() > 0) {
                                // Fields that are missing or null in the element keep their stored
                                // value.
                                realm.beginTransaction();
                                if (entry.has("lines_hi_cent") && !entry.isNull("lines_hi_cent")) {
                                    stanzas.get(0).setLines_hi_cent(entry.getString("lines_hi_cent"));
                                }
                                if (entry.has("hyphenated_first") && !entry.isNull("hyphenated_first")) {
                                    stanzas.get(0).setHyphenated_first(entry.getString("hyphenated_first"));
                                }
                                if (entry.has("lines_sa_first") && !entry.isNull("lines_sa_first")) {
                                    stanzas.get(0).setLines_sa_first(entry.getString("lines_sa_first"));
                                }
                                if (entry.has("lines_fr_cent") && !entry.isNull("lines_fr_cent")) {
                                    stanzas.get(0).setLines_fr_cent(entry.getString("lines_fr_cent"));
                                }
                                if (entry.has("lines_cent") && !entry.isNull("lines_cent")) {
                                    stanzas.get(0).setLines_cent(entry.getString("lines_cent"));
                                }
                                if (entry.has("lines_de_rev") && !entry.isNull("lines_de_rev")) {
                                    stanzas.get(0).setLines_de_rev(entry.getString("lines_de_rev"));
                                }
                                if (entry.has("lines_rev") && !entry.isNull("lines_rev")) {
                                    stanzas.get(0).setLines_rev(entry.getString("lines_rev"));
                                }
                                realm.commitTransaction();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Merges the whole chapter array into BelvabexChptListGtSt in one transaction keyed by primary
     * key, so a rerun updates stanzas instead of adding copies. Returns false when the text is not
     * a JSON array or the write throws, which stops the chapter chain.
     */
    public boolean ParserChapter(String status, Realm realm) {
        try {
            JSONArray entries = new JSONArray(status);

            realm.beginTransaction();
            realm.createOrUpdateAllFromJson(BelvabexChptListGtSt.class, entries);
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            e.printStackTrace();

        }
        return false;
    }

    /**
     * The same single-transaction merge for DictionaryGtSt; its result decides whether
     * CreateDictionary goes on to the stanza import.
     */
    public boolean ParseDictionary(String status, Realm realm) {

        try {
            JSONArray entries = new JSONArray(status);

            realm.beginTransaction();
            realm.createOrUpdateAllFromJson(DictionaryGtSt.class, entries);
            realm.commitTransaction();

            return true;
        } catch (Exception e) {
            e.printStackTrace();

        }
        return false;
    }
}
