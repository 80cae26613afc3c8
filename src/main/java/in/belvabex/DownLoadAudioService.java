/*
 * onHandleIntent runs download on the IntentService worker thread and then stops the service.
 * download walks every stored group and its items, sends each pending item to the image or audio
 * downloader by type, and then reads the item's status again to decide whether to go on. Each
 * downloader streams the URL into a file under a Belvabex folder on external storage, and after a
 * complete copy updateStatus marks the item as done and stores its local path. The
 * downloadAudioPath field is rebuilt at the start of each downloader call and ends up holding the
 * path of the last file written.
 */
package in.belvabex;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import galdatro.DownloadGtSt;
import galdatro.DownloadMainObjectGtSt;

/**
 * Downloads pending image and audio files recorded in Realm to external storage, handling each
 * group's pending items in order.
 */
public class DownLoadAudioService extends IntentService {
    private static final String TAG = "downloadaudio";
    Context context;
    private String downloadAudioPath;

    public DownLoadAudioService() {
        super(DownLoadAudioService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // download runs synchronously, so stopSelf comes only after every group has been handled
        // or an exception has ended the pass.
        download();
        stopSelf();
    }

    public void download() {
        try {
            // Opened on the same worker thread that runs the downloaders and updateStatus.
            Realm realm = Realm.getDefaultInstance();
            RealmResults<DownloadMainObjectGtSt> downloadMainObjectGtStRes = realm.where(DownloadMainObjectGtSt.class).findAll();
            if (downloadMainObjectGtStRes!=null && downloadMainObjectGtStRes.size()>0) {
                for (int i = 0; i < downloadMainObjectGtStRes.size(); i++) {

                    DownloadMainObjectGtSt downloadMainObjectGtSt = downloadMainObjectGtStRes.get(i);

                    RealmList<DownloadGtSt> downloadGtSts = downloadMainObjectGtSt.getDownloadGtStArrayList();
                    if (downloadGtSts!=null && !downloadGtSts.isEmpty()) {
                        for (int j = 0; j < downloadGtSts.size(); j++) {

                            DownloadGtSt downloadGtSt = downloadGtSts.get(j);
                            // Items already marked as downloaded are skipped, so a new run resumes
                            // at the first pending item of each group.
                            if (!downloadGtSt.isDownloadstatus()) {

                                // The type match is exact and case-sensitive; an item of any other
                                // type is not downloaded, stays pending, and so stops its group at
                                // the check below.
                                if (downloadGtSt.getType().equals("Image")) {
                                    DownloadFromUrlImage(downloadGtSt,downloadMainObjectGtSt);
                                }

                                if (downloadGtSt.getType().equals("Audio")) {
                                    DownloadFromUrl(downloadGtSt,downloadMainObjectGtSt);
                                }

                                // A group goes on to its next pending item once this one is
                                // downloaded; an item that fails stops its group until the next
                                // run.
                                if (!downloadGtSt.isDownloadstatus()) {
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // An exception here ends the whole pass, including groups not yet reached.
            e.printStackTrace();
        }
    }

    /**
     * Saves one image item to Belvabex/Images on external storage and, if the copy completes,
     * marks it as downloaded.
     */
    public void DownloadFromUrlImage(DownloadGtSt downloadGtSt,final DownloadMainObjectGtSt downloadMainObjectGtSt) {
        try {
            downloadAudioPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            File folder = new File(downloadAudioPath + File.separator + "Belvabex");
            // mkdir creates one level only, so Belvabex is made before Images; both branches end
            // by making sure the Images folder exists.
            if (!folder.exists()) {

                folder.mkdir();


                File imagefolder = new File(folder, "Images");

                if (!imagefolder.exists()) {
                    imagefolder.mkdir();
                }


            } else {
                File imagefolder = new File(folder, "Images");

                if (!imagefolder.exists()) {
                    imagefolder.mkdir();
                }
            }


            String downloadUrl = downloadGtSt.getDownUrl();
            String fileName = extractFilename(downloadUrl);
            // For a URL ending in /media/cover.png, the file is written to
            // Belvabex/Images/cover.png under the external storage root; items with the same file
            // name write to the same file.
            downloadAudioPath = downloadAudioPath + File.separator+"Belvabex/Images" + File.separator+fileName;
            try {
                URL url = new URL(downloadUrl);

                URLConnection connection = url.openConnection();
                connection.connect();


                connection.getContentLength();

                // openStream opens its own connection to the URL; the bytes are copied in chunks
                // of up to 1024 until read returns -1.
                InputStream in = new BufferedInputStream(url.openStream());

                OutputStream out = new FileOutputStream(downloadAudioPath);

                byte data[] = new byte[1024];
                int count;

                while ((count = in.read(data)) != -1) {
                    out.write(data, 0, count);
                }

                out.flush();
                out.close();
                in.close();
                // Reached only after the whole copy succeeded; any earlier failure leaves the item
                // pending for the next run.
                updateStatus(downloadGtSt,downloadMainObjectGtSt,downloadAudioPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same steps as DownloadFromUrlImage, but for audio items under Belvabex/Audio.
     */
    public void DownloadFromUrl(DownloadGtSt downloadGtSt,final DownloadMainObjectGtSt downloadMainObjectGtSt) {
        try {
            downloadAudioPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            File folder = new File(downloadAudioPath + File.separator + "Belvabex");
            if (!folder.exists()) {

                folder.mkdir();


                File audiofolder = new File(folder, "Audio");

                if (!audiofolder.exists()) {
                    audiofolder.mkdir();
                }


            } else {
                File audiofolder = new File(folder, "Audio");

                if (!audiofolder.exists()) {
                    audiofolder.mkdir();
                }
            }


            String downloadUrl = downloadGtSt.getDownUrl();
            String fileName = extractFilename(downloadUrl);
            // For a URL ending in /media/song.mp3, the file becomes Belvabex/Audio/song.mp3 under
            // the external storage root.
            downloadAudioPath = downloadAudioPath + File.separator+"Belvabex/Audio" + File.separator+fileName;
            try {
                URL url = new URL(downloadUrl);

                URLConnection connection = url.openConnection();
                connection.connect();


                connection.getContentLength();

                InputStream in = new BufferedInputStream(url.openStream());

                OutputStream out = new FileOutputStream(downloadAudioPath);

                byte data[] = new byte[1024];
                int count;

                while ((count = in.read(data)) != -1) {
                    out.write(data, 0, count);
                }

                out.flush();
                out.close();
                in.close();
                // Reached only when the copy finished without an exception.
                updateStatus(downloadGtSt,downloadMainObjectGtSt,downloadAudioPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks one item as downloaded and records where its file was saved.
     */
    public void updateStatus(DownloadGtSt downloadGtSt,DownloadMainObjectGtSt downloadMainObjectGtSt,String localpath){
        try {
            Realm realm = Realm.getDefaultInstance();
            // The group is looked up again by its id.
            RealmResults<DownloadMainObjectGtSt> results = realm.where(DownloadMainObjectGtSt.class).equalTo("id", ""+downloadMainObjectGtSt.getId()).findAll();
            if (results!=null && results.size()>0) {
                RealmList<DownloadGtSt> downloadGtStRealmList = results.get(0).getDownloadGtStArrayList();
                for (int j = 0; j < downloadGtStRealmList.size(); j++) {
                    DownloadGtSt downloadGtStNew = downloadGtStRealmList.get(j);
                    // The match by id confirms that the item is still in the stored group before
                    // it is marked.
                    if (downloadGtStNew.getId().equals(downloadGtSt.getId())) {
                        realm.beginTransaction();
                        // The flag and path are written on the object passed in, which download
                        // reads right after the call to decide whether the group goes on.
                        downloadGtSt.setDownloadstatus(true);
                        downloadGtSt.setDevicedownloadeditemurl(localpath);
                        realm.commitTransaction();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // On failure the item stays pending and is tried on the next run.
            e.printStackTrace();
        }
    }

    /**
     * Returns the text after the last slash: a/b/c.mp3 gives c.mp3, a name with no slash is
     * returned whole, and a URL ending in a slash gives an empty name.
     */
    private String extractFilename(String url) {
        String fileName = "";
        if (url.equals("")) {
            return fileName;
        }
        if (url.contains("/")) {
            fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
        } else {
            fileName = url;
        }
        return fileName;
    }

}
