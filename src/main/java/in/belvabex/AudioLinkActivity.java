/*
 * Downloads a file from a link the user types into a folder on external storage, once write
 * permission is held. onCreate checks or requests that permission and wires the download button; a
 * click takes the typed link, derives a filename from the text after its last slash, and starts a
 * DownloadFile task that streams the bytes to that path while a progress bar shows.
 * downloadAudioPath is set only when permission is held, either in onCreate or in the permission
 * callback, and the click handler builds the target path from it.
 */
package in.belvabex;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class AudioLinkActivity extends AppCompatActivity {
    private EditText audioText;
    private String urlDownloadLink = "";
    private ProgressBar progressbar;
    private String downloadAudioPath;
    /**
     * Matched in onRequestPermissionsResult to recognise the answer to this activity's own
     * request.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_link);

        // The Belvabex folder is created here if write permission was already granted at this
        // point; after a fresh request, once the permission is granted.
        if (checkPermission()) {
            downloadAudioPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            File folder = new File(downloadAudioPath + File.separator + "Belvabex");
            if (!folder.exists())
                folder.mkdir();
        } else
            requestPermission();

        progressbar = findViewById(R.id.progress_view);
        audioText = findViewById(R.id.audio_link);

        Button downloadButton = findViewById(R.id.select_match);
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        Button downloadAudio = findViewById(R.id.download_audio);
        downloadAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is refused; the text is not trimmed, so an entry of spaces
                // gets through.
                urlDownloadLink = audioText.getText().toString();
                if (urlDownloadLink.equals("")) {
                    Toast.makeText(AudioLinkActivity.this, "Please add audio download link", Toast.LENGTH_LONG).show();
                } else {
                    String filename = extractFilename();
                    // Saves the file in the Belvabex folder made in onCreate.
                    String filePath = downloadAudioPath + File.separator + "Belvabex" + File.separator +
                            filename;

                    // The link and target path arrive as params[0] and params[1]; the field is
                    // cleared at once, before the download ends.
                    new DownloadFile().execute(urlDownloadLink, filePath);
                    audioText.setText("");
                }
            }
        });
    }

    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Rather than reading grantResults, this re-checks the live permission state before making
        // the folder.
        if (requestCode == PERMISSION_REQUEST_CODE && checkPermission()) {
            downloadAudioPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            File folder = new File(downloadAudioPath + File.separator + "Belvabex");
            if (!folder.exists())
                folder.mkdir();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Takes everything after the last slash, e.g. "a/b/talk.mp3" gives "talk.mp3"; a link ending
     * in a slash gives an empty name, one with no slash is used whole, and any query string stays
     * in the name.
     */
    private String extractFilename()
    {
        String filename = "";

        if (urlDownloadLink.equals("")) {
        } else if (urlDownloadLink.contains("/")) {
            int lastslash = urlDownloadLink.lastIndexOf("/");
            filename = urlDownloadLink.substring(lastslash + 1, urlDownloadLink.length());
        } else {
            filename = urlDownloadLink;
        }
        return filename;
    }

    /**
     * The copy runs off the main thread, while onPreExecute and onPostExecute run on it and toggle
     * the bar; doInBackground returns null in every case, so onPostExecute can't tell success from
     * failure.
     */
    private class DownloadFile extends AsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressbar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                URL url = new URL(params[0]);
                // This connection is opened only to read the content length; the bytes come from a
                // second stream opened by url.openStream.
                URLConnection connection = url.openConnection();
                connection.connect();
                // getting file length
                int lengthOfFile = connection.getContentLength();
                InputStream input = new BufferedInputStream(url.openStream());
                OutputStream output = new FileOutputStream(params[1]);

                // Copies in 1024-byte chunks, writing only as many bytes as each read returned.
                byte data[] = new byte[1024];
                long total = 0;
                int count = 0;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Percent so far, e.g. 512 of 2048 bytes gives 25; no onProgressUpdate is
                    // overridden here, so the values are not shown anywhere.
                    publishProgress((int) (total * 100 / lengthOfFile));
                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            progressbar.setVisibility(View.GONE);
        }
    }
}
