/*
 * Runs all network work on one shared background thread and reports back on the main thread
 * through posted toasts or callbacks. enqueue streams a URL into a file under a folder picked by
 * extension, then toasts its path or an error. fetch reads a whole body as text, runs Reply.parse
 * on the worker and Reply.show on the main thread. Both go through open, which rewrites the URL
 * with local when a system property names a base and rejects any status but 200. Because WORKER
 * has a single thread, a slow download delays every fetch queued after it.
 */
package downloads;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.belrorix.saver.video.downloader.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's downloader: fetches a URL off the main thread and saves it as baseName + ext into
 * Downloads/InstaStory/videos, audios or images (by extension), the folders the galleries read.
 */
public class Downloader {

    /** Runs downloads and page fetches one after another, off the main thread. */
    public static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    public static void enqueue(final Context context, final String url, String baseName, String ext) {
        // The target path is fixed on the caller's thread before queuing, and an existing file
        // there is overwritten.
        final File file = new File(folder(ext), baseName + ext);
        WORKER.execute(new Runnable() {
            @Override
            public void run() {
                String message;
                try {
                    // The result of mkdirs is ignored. If the folder cannot be made, opening the
                    // output stream fails and the IOException branch runs.
                    file.getParentFile().mkdirs();
                    try (InputStream in = open(url).getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        copy(in, out);
                    }
                    message = context.getString(R.string.saved_to) + " " + file.getPath();
                } catch (IOException e) {
                    // Removes a partly written file so a failed download leaves nothing behind in
                    // the gallery folder. If the file was never created, delete just returns
                    // false.
                    file.delete();
                    message = context.getString(R.string.somth_video_wrong);
                }
                toast(context, message);
            }
        });
    }

    /** What a fetch does with the body it got: parse it off the main thread, show it on the main thread. */
    public interface Reply<T> {
        T parse(String body) throws IOException;

        void show(T parsed);
    }

    /** Fetches url and hands its body to reply; a failed fetch or parse shows an error toast instead. */
    public static <T> void fetch(final Context context, final String url, final Reply<T> reply) {
        // The Handler is bound to the main looper, so show runs on the main thread whatever thread
        // called fetch.
        final Handler main = new Handler(Looper.getMainLooper());
        WORKER.execute(new Runnable() {
            @Override
            public void run() {
                final T parsed;
                try {
                    // Both the network read and parse run on the worker. An IOException or
                    // RuntimeException from either logs, toasts an error and ends the task, so
                    // show is never called.
                    parsed = reply.parse(read(url));
                } catch (IOException | RuntimeException e) {
                    Log.i("UploadScheduler", url + ": " + e);
                    toast(context, context.getString(R.string.somth_video_wrong));
                    return;
                }
                // show runs later on the main thread, while the worker is free to start the next
                // queued task.
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        reply.show(parsed);
                    }
                });
            }
        });
    }

    /** Shows text in a toast on the main thread. */
    public static void toast(final Context context, final String text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_LONG).show();
            }
        });
    }

    /** The gallery folder for a file with this extension. */
    public static File folder(String ext) {
        // Matching is exact and case-sensitive, with the leading dot. ".mp4" goes to videos, while
        // ".MP4", "mp4" or any unknown extension goes to images.
        String kind = ext.equals(".mp4") || ext.equals(".webm") ? "videos"
                : ext.equals(".mp3") || ext.equals(".m4a") || ext.equals(".wav") ? "audios" : "images";
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "InstaStory/" + kind);
    }

    /**
     * Connects to url and fails unless it answers 200. The system property "instagram.url" (for
     * instagram.com hosts) or "site.url" (for other hosts), when set, names a base URL that stands in
     * for the host: https://HOST/PATH is then fetched from BASE + HOST/PATH.
     */
    public static HttpURLConnection open(String url) throws IOException {
        // getResponseCode sends the request, so connection errors surface here. Any status other
        // than 200, including 204 or an unfollowed redirect, disconnects and throws an IOException
        // naming the caller's url, not the rewritten one.
        HttpURLConnection connection = (HttpURLConnection) new URL(local(url)).openConnection();
        int code = connection.getResponseCode();
        if (code != HttpURLConnection.HTTP_OK) {
            connection.disconnect();
            throw new IOException(url + " answered " + code);
        }
        return connection;
    }

    /** url, or where it is fetched from when a stand-in host is set (see open). */
    public static String local(String url) throws MalformedURLException {
        URL target = new URL(url);
        String base = System.getProperty(target.getHost().endsWith("instagram.com") ? "instagram.url" : "site.url");
        return base == null ? url : base + target.getHost() + target.getFile();
    }

    /** The body of url as UTF-8 text. */
    public static String read(String url) throws IOException {
        return read(open(url));
    }

    /** The body of an open connection as UTF-8 text. */
    public static String read(HttpURLConnection connection) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            copy(in, out);
        }
        // The whole body is held in memory and decoded as UTF-8, whatever charset the response
        // declares.
        return out.toString("UTF-8");
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        // Reads until end of stream (-1), so a zero-byte read just loops again.
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
    }
}
