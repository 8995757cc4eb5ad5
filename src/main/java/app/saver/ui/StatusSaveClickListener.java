/*
 * Reacts to a tap by choosing a route from AppConfig, read anew on each click, and then writing
 * one story into the saver folder. A route either passes the save to an ad manager's close
 * callback, starts a link activity and then saves, or saves inside onClick itself. All routes read
 * the same adapter and story fields, fixed by the constructor, and each runs one of six separate
 * copies of the same save body. When the write fails, only a stack trace is printed: the user gets
 * no message, and the method or callback returns.
 */
package app.saver.ui;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.documentfile.provider.DocumentFile;

import app.ads3.NetworkUtils;
import ads.AppConfig;
import app.files.FileCopier;
import app.saver.util.FileRegistrar;
import com.belrorix.saver.video.downloader.R;
import com.belrorix.saver.video.downloader.hfghf.InterstitialAdManager;
import com.belrorix.saver.video.downloader.hfghf.FacebookInterstitialAdManager;
import com.belrorix.saver.video.downloader.models.WAStoryModel;

import java.io.File;
import java.io.IOException;

/**
 * Saves the story's file into Download/AIO_Status_Saver after going through the ad setup in
 * AppConfig. Every branch ends in the same steps: createFolder, then a SAF registration (API 30+)
 * or a file copy, then, once that succeeded, a media scan and a toast.
 */
public class StatusSaveClickListener implements View.OnClickListener {

    /**
     * The adapter's activity field is the Context passed to every call below.
     */
    public final StoryAdapter adapter;
    /**
     * Supplies both the input location, through getPath, and the display name, through
     * getFilename. The two are read independently, so the name that is scanned and shown is never
     * taken from the path itself.
     */
    public final WAStoryModel story;

    /**
     * Only stores the two references. Nothing is read from them until a click, and on the ad
     * routes not until the ad closes, so the story saved is whatever this object holds at that
     * later time.
     */
    public StatusSaveClickListener(StoryAdapter adapter, WAStoryModel story) {

        this.adapter = adapter;
        this.story = story;
    }

    /**
     * The route is picked by AppConfig.isInterStatusHome first, then by comparing
     * downloadStatusHome with admob, then with qureka. Any other value, even an unexpected one,
     * falls through to the FacebookInterstitialAdManager route.
     */
    @Override
    public void onClick(View v) {

        // With ads off, the save runs at once in the final else branch, with no network check.
        if (AppConfig.isInterStatusHome) {

            // downloadStatusHome must be non-null, since equalsIgnoreCase is called on it. Case is ignored,
            // so "AdMob" also selects this branch.
            if (AppConfig.downloadStatusHome.equalsIgnoreCase("admob")) {

                // When online, the save runs only inside onClosed, so nothing is written until the
                // ad manager reports the ad closed. AdMob uses AppConfig.adInterStatusHome.
                if (NetworkUtils.isNetworkConnected(adapter.activity)) {
                    // The anonymous AdCloseListener keeps adapter and story reachable until the
                    // manager calls onClosed. If onClosed is never called, the story is never
                    // saved, and nothing in this class retries.
                    InterstitialAdManager.getInstance().showInterstitial(adapter.activity, AppConfig.adInterStatusHome, new InterstitialAdManager.AdCloseListener() {
                        // Each call runs the whole save again, so a manager that called onClosed
                        // twice would write and toast twice. A return inside leaves only this
                        // callback.
                        @Override
                        public void onClosed() {

                            // createFolder runs before the copy or registration in every branch.
                            adapter.createFolder();

                            // The same string is read two ways depending on the API level below,
                            // so its form must match the running device: a content URI string on
                            // API 30 and up, a file path below that.
                            String mypath = story.getPath();
                            // Standard output on Android goes to logcat, so this line only logs
                            // the raw source value and has no effect on the save.
                            System.out.println("mypath is 0 " + mypath);
                            // From API 30 the story path is parsed as a content URI string and
                            // handled through DocumentFile. Below 30 it is treated as a plain file
                            // system path.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                // A null mypath makes Uri.parse throw a NullPointerException here,
                                // outside the try below, so it leaves the callback before any
                                // registration, scan or toast.
                                Uri uri1 = Uri.parse(mypath);
                                // fromSingleUri only wraps the URI and does not check that it
                                // exists, so creator.getUri().toString() below hands FileRegistrar
                                // the same string as mypath.
                                DocumentFile creator = DocumentFile.fromSingleUri(adapter.activity, uri1);


                                // The trailing slash lets the file name be appended directly. For
                                // example, "/storage/emulated/0" + "/Download/AIO_Status_Saver/" +
                                // "a.mp4" gives
                                // "/storage/emulated/0/Download/AIO_Status_Saver/a.mp4".
                                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/AIO_Status_Saver/";

                                // A failure here is printed and ends the save, so the scan and the
                                // saved toast below follow only a registration that succeeded.
                                try {
                                    // FileRegistrar receives only the source URI string. The
                                    // destination path built above is not passed in and is used
                                    // only for the scan and the toast text.
                                    FileRegistrar.register(adapter.activity, creator.getUri().toString());
                                } catch (Exception e) {
                                    // The catch takes any Exception, including runtime ones from
                                    // getUri or register, so every failure here ends the save the
                                    // same way.
                                    e.printStackTrace();
                                    return;
                                }

                                // scanFile returns at once and the scan runs in the background, so
                                // the toast below can appear before onScanCompleted logs anything.
                                MediaScannerConnection.scanFile(adapter.activity,
                                        new String[]{path + story.getFilename()}, new String[]{"*/*"}, new MediaScannerConnection.MediaScannerConnectionClient() {
                                            // Left empty because scanFile itself starts scanning
                                            // the listed paths once connected.
                                            @Override
                                            public void onMediaScannerConnected() {

                                            }

                                            @Override
                                            public void onScanCompleted(String path, Uri uri) {
                                                // Here path is the path handed back by the scanner,
                                                // and it shadows the outer destination path. The uri
                                                // argument, which is null when the scan fails, is
                                                // ignored.
                                                Log.d("path: ", path);
                                            }
                                        });

                                // The message is the localized saved_to text followed by the full
                                // destination path.
                                Toast.makeText(adapter.activity, adapter.activity.getString(R.string.saved_to) + path + story.getFilename(),
                                        Toast.LENGTH_LONG).show();
                            } else {
                                // Below API 30 the story path is read as an ordinary file.
                                File sourceFile1 = new File(mypath);
                                // The folder string is built anew in each of the six save copies,
                                // so renaming the folder means changing every one of them.
                                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/AIO_Status_Saver/";
                                // The destination passed to the copy is the folder itself. The
                                // scan and toast, however, use the folder plus
                                // story.getFilename().
                                File destinationFile = new File(path);
                                try {
                                    // An IOException is printed and ends the save; the scan and
                                    // toast follow only a copy that succeeded.
                                    FileCopier.copy(sourceFile1, destinationFile);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    return;
                                }

                                // The scan targets the folder plus getFilename, which matches the
                                // name the toast reports rather than the source file's own name.
                                MediaScannerConnection.scanFile(adapter.activity,
                                        new String[]{path + story.getFilename()}, new String[]{"*/*"}, new MediaScannerConnection.MediaScannerConnectionClient() {
                                            @Override
                                            public void onMediaScannerConnected() {

                                            }

                                            @Override
                                            public void onScanCompleted(String path, Uri uri) {
                                                Log.d("path: ", path);
                                            }
                                        });

                                // Reached only when copy returned normally. Only IOException is
                                // caught above, so a runtime exception from the copy leaves
                                // onClosed instead of getting here.
                                Toast.makeText(adapter.activity, adapter.activity.getString(R.string.saved_to) + path + story.getFilename(),
                                        Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                } else {

                    // With no network, no ad is shown and the same save steps run immediately.
                    adapter.createFolder();
                    // This route runs the whole save synchronously inside onClick, on the thread
                    // that delivered the click, and finishes before onClick returns.
                    String mypath = story.getPath();
                    System.out.println("mypath is 0 " + mypath);
                    // Same API 30 split as in the online callback.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // As in the ad callback, a null mypath throws here outside any try. In
                        // this route the exception leaves onClick itself.
                        Uri uri1 = Uri.parse(mypath);
                        DocumentFile creator = DocumentFile.fromSingleUri(adapter.activity, uri1);

                        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/AIO_Status_Saver/";

                        try {
                            FileRegistrar.register(adapter.activity, creator.getUri().toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }

                        // If getFilename returns null, string concatenation still succeeds and
                        // gives a path ending in AIO_Status_Saver/null, which is what gets scanned
                        // and later shown.
                        MediaScannerConnection.scanFile(adapter.activity,
                                new String[]{path + story.getFilename()}, new String[]{"*/*"}, new MediaScannerConnection.MediaScannerConnectionClient() {
                                    @Override
                                    public void onMediaScannerConnected() {

                                    }

                                    @Override
                                    public void onScanCompleted(String path, Uri uri) {
                                        Log.d("path: ", path);
                                    }
                                });

                        // No separator is added between the saved_to string and the path, so any
                        // space or colon before the path must be part of that string resource.
                        Toast.makeText(adapter.activity, adapter.activity.getString(R.string.saved_to) + path + story.getFilename(),
                                Toast.LENGTH_LONG).show();
                    } else {
                        // new File throws a NullPointerException when mypath is null. That happens
                        // before the try, so the copy, scan and toast are all skipped.
                        File sourceFile1 = new File(mypath);
                        // This is the same destination string the API 30 branch uses, so both
                        // branches show identical toast text for the same story.
                        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/AIO_Status_Saver/";
                        File destinationFile = new File(path);
                        try {
                            // Only IOException is caught around the copy, while the registration
                            // branch catches every Exception. Other exceptions from copy propagate
                            // out of onClick.
                            FileCopier.copy(sourceFile1, destinationFile);
                        } catch (IOException e) {
                            e.printStackTrace();
                            return;
                        }

                        MediaScannerConnection.scanFile(adapter.activity,
                                new String[]{path + story.getFilename()}, new String[]{"*/*"}, new MediaScannerConnection.MediaScannerConnectionClient() {
                                    @Override
                                    public void onMediaScannerConnected() {

                                    }

                                    @Override
                                    public void onScanCompleted(String path, Uri uri) {
                                        Log.d("path: ", path);
                                    }
                                });

                        // LENGTH_LONG is the longer of the two standard toast durations, which
                        // leaves room for the full path in the message.
                        Toast.makeText(adapter.activity, adapter.activity.getString(R.string.saved_to) + path + story.getFilename(),
                                Toast.LENGTH_LONG).show();

                    }
                }
            } else {
                // "qureka" opens AppConfig.qurekaLink in a browser, then saves at once without
                // waiting for the user to return.
                if (AppConfig.downloadStatusHome.equalsIgnoreCase("qureka")) {
                    // The try wraps only the first launch attempt, so any exception from it, not
                    // only a missing package, moves control to the fallback.
                    try {
                        // The first attempt targets Chrome directly with Custom Tabs extras. A
                        // SESSION key holding a null binder still marks the intent as a Custom Tab
                        // request.
                        Intent i3 = new Intent(Intent.ACTION_VIEW);
                        i3.setPackage("com.android.chrome");

                        Bundle extras = new Bundle();
                        extras.putBinder("android.support.customtabs.extra.SESSION", null);
                        // putExtras adds the bundle's entries to the intent, so the putExtra calls
                        // that follow add to the same set of extras.
                        i3.putExtras(extras);
                        i3.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", R.color.colorPrimary);
                        i3.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);


                        // The data URI is set after the extras. If qurekaLink is null, Uri.parse
                        // throws here, the fallback throws the same way, and onClick ends before
                        // any save.
                        i3.setData(Uri.parse(AppConfig.qurekaLink));
                        // The extras bundle is passed a second time, as the activity options
                        // argument.
                        adapter.activity.startActivity(i3, extras);
                    } catch (Exception e) {
                        // If Chrome is missing, startActivity throws ActivityNotFoundException.
                        // This retry drops setPackage, so any app handling ACTION_VIEW can open
                        // the URL.
                        Intent i3 = new Intent(Intent.ACTION_VIEW);
                        // A fresh Bundle is needed here because extras is declared inside the try
                        // block and is not visible in the catch.
                        Bundle options = new Bundle();
                        options.putBinder("android.support.customtabs.extra.SESSION", null);
                        // The fallback repeats the same extras, so an app that reads them gets the
                        // same request as the first attempt, and an app that ignores them simply
                        // opens the URL.
                        i3.putExtras(options);
                        i3.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", R.color.colorPrimary);
                        i3.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                        i3.setData(Uri.parse(AppConfig.qurekaLink));
                        adapter.activity.startActivity(i3, options);
                    }

                    // This is reached only if one of the two launches returned normally. An
                    // exception from the fallback leaves onClick before the save.
                    adapter.createFolder();
                    String mypath = story.getPath();
                    System.out.println("mypath is 0 " + mypath);
                    // Same save steps and API split as the AdMob branches.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Uri uri1 = Uri.parse(mypath);
                        DocumentFile creator = DocumentFile.fromSingleUri(adapter.activity, uri1);

                        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/AIO_Status_Saver/";

                        try {
                            // A failure here returns from onClick after the link has already been
                            // opened, so the user sees the page but gets no saved message.
                            FileRegistrar.register(adapter.activity, creator.getUri().toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }

                        MediaScannerConnection.scanFile(adapter.activity,
                                new String[]{path + story.getFilename()}, new String[]{"*/*"}, new MediaScannerConnection.MediaScannerConnectionClient() {
                                    @Override
                                    public void onMediaScannerConnected() {

                                    }

                                    @Override
                                    public void onScanCompleted(String path, Uri uri) {
                                        Log.d("path: ", path);
                                    }
                                });

                        Toast.makeText(adapter.activity, adapter.activity.getString(R.string.saved_to) + path + story.getFilename(),
                                Toast.LENGTH_LONG).show();
                    } else {
                        File sourceFile1 = new File(mypath);
                        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/AIO_Status_Saver/";
                        File destinationFile = new File(path);
                        try {
                            FileCopier.copy(sourceFile1, destinationFile);
                        } catch (IOException e) {
                            e.printStackTrace();
                            return;
                        }

                        MediaScannerConnection.scanFile(adapter.activity,
                                new String[]{path + story.getFilename()}, new String[]{"*/*"}, new MediaScannerConnection.MediaScannerConnectionClient() {
                                    @Override
                                    public void onMediaScannerConnected() {

                                    }

                                    @Override
                                    public void onScanCompleted(String path, Uri uri) {
                                        Log.d("path: ", path);
                                    }
                                });

                        Toast.makeText(adapter.activity, adapter.activity.getString(R.string.saved_to) + path + story.getFilename(),
                                Toast.LENGTH_LONG).show();

                    }
                } else {
                    // Any other downloadStatusHome value uses FacebookInterstitialAdManager, its own
                    // connectivity check and AppConfig.facebookInterStatusHome. The save again waits
                    // for onClosed.
                    if (FacebookInterstitialAdManager.isNetworkConnected(adapter.activity)) {
                        // This route passes facebookInterStatusHome, not adInterStatusHome, and
                        // uses FacebookInterstitialAdManager's own isNetworkConnected rather than
                        // NetworkUtils.
                        FacebookInterstitialAdManager.getInstance().showInterstitial(adapter.activity, AppConfig.facebookInterStatusHome, new FacebookInterstitialAdManager.AdCloseListener() {
                            // Each save copy is separate code, so the body below must be kept in
                            // step with the AdMob onClosed and the four direct copies.
                            @Override
                            public void onClosed() {

                                // Same save sequence as the AdMob close callback.
                                adapter.createFolder();

                                String mypath = story.getPath();
                                System.out.println("mypath is 0 " + mypath);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    Uri uri1 = Uri.parse(mypath);
                                    DocumentFile creator = DocumentFile.fromSingleUri(adapter.activity, uri1);


                                    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/AIO_Status_Saver/";

                                    try {
                                        // As in the AdMob callback, a return here ends only
                                        // onClosed, and the story is left unsaved with no message
                                        // to the user.
                                        FileRegistrar.register(adapter.activity, creator.getUri().toString());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        return;
                                    }

                                    MediaScannerConnection.scanFile(adapter.activity,
                                            new String[]{path + story.getFilename()}, new String[]{"*/*"}, new MediaScannerConnection.MediaScannerConnectionClient() {
                                                @Override
                                                public void onMediaScannerConnected() {

                                                }

                                                @Override
                                                public void onScanCompleted(String path, Uri uri) {
                                                    Log.d("path: ", path);
                                                }
                                            });

                                    Toast.makeText(adapter.activity, adapter.activity.getString(R.string.saved_to) + path + story.getFilename(),
                                            Toast.LENGTH_LONG).show();
                                } else {
                                    File sourceFile1 = new File(mypath);
                                    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/AIO_Status_Saver/";
                                    File destinationFile = new File(path);
                                    try {
                                        // This uses the same IOException-only catch as the AdMob
                                        // copy, so a runtime failure here escapes the ad manager's
                                        // callback.
                                        FileCopier.copy(sourceFile1, destinationFile);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        return;
                                    }

                                    MediaScannerConnection.scanFile(adapter.activity,
                                            new String[]{path + story.getFilename()}, new String[]{"*/*"}, new MediaScannerConnection.MediaScannerConnectionClient() {
                                                @Override
                                                public void onMediaScannerConnected() {

                                                }

                                                @Override
                                                public void onScanCompleted(String path, Uri uri) {
                                                    Log.d("path: ", path);
                                                }
                                            });

                                    Toast.makeText(adapter.activity, adapter.activity.getString(R.string.saved_to) + path + story.getFilename(),
                                            Toast.LENGTH_LONG).show();
                                }
                            }
                        });
                    } else {

                        // Offline, this saves immediately without an ad.
                        adapter.createFolder();
                        String mypath = story.getPath();
                        System.out.println("mypath is 0 " + mypath);
                        // Offline here means FacebookInterstitialAdManager.isNetworkConnected
                        // returned false. The NetworkUtils check used by the AdMob route is not
                        // consulted.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            Uri uri1 = Uri.parse(mypath);
                            DocumentFile creator = DocumentFile.fromSingleUri(adapter.activity, uri1);

                            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/AIO_Status_Saver/";

                            try {
                                // In this offline route a registration failure returns from
                                // onClick itself, since no callback is involved.
                                FileRegistrar.register(adapter.activity, creator.getUri().toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }

                            MediaScannerConnection.scanFile(adapter.activity,
                                    new String[]{path + story.getFilename()}, new String[]{"*/*"}, new MediaScannerConnection.MediaScannerConnectionClient() {
                                        @Override
                                        public void onMediaScannerConnected() {

                                        }

                                        @Override
                                        public void onScanCompleted(String path, Uri uri) {
                                            Log.d("path: ", path);
                                        }
                                    });

                            Toast.makeText(adapter.activity, adapter.activity.getString(R.string.saved_to) + path + story.getFilename(),
                                    Toast.LENGTH_LONG).show();
                        } else {
                            File sourceFile1 = new File(mypath);
                            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/AIO_Status_Saver/";
                            File destinationFile = new File(path);
                            try {
                                FileCopier.copy(sourceFile1, destinationFile);
                            } catch (IOException e) {
                                e.printStackTrace();
                                return;
                            }

                            MediaScannerConnection.scanFile(adapter.activity,
                                    new String[]{path + story.getFilename()}, new String[]{"*/*"}, new MediaScannerConnection.MediaScannerConnectionClient() {
                                        @Override
                                        public void onMediaScannerConnected() {

                                        }

                                        @Override
                                        public void onScanCompleted(String path, Uri uri) {
                                            Log.d("path: ", path);
                                        }
                                    });

                            Toast.makeText(adapter.activity, adapter.activity.getString(R.string.saved_to) + path + story.getFilename(),
                                    Toast.LENGTH_LONG).show();

                        }


                    }
                }
            }
        } else {

            // Ads disabled: the save runs immediately.
            adapter.createFolder();

            // AppConfig.isInterStatusHome is read on each click, so switching it off takes effect
            // on the next tap without rebuilding this listener.
            String mypath = story.getPath();
            System.out.println("mypath is 0 " + mypath);
            // Same API 30 split as the other branches.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Uri uri1 = Uri.parse(mypath);
                DocumentFile creator = DocumentFile.fromSingleUri(adapter.activity, uri1);


                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/AIO_Status_Saver/";

                try {
                    FileRegistrar.register(adapter.activity, creator.getUri().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                // The scan makes the new file known to the media store so gallery apps can list
                // it. Without it the file exists on disk but may not appear there until a later
                // scan.
                MediaScannerConnection.scanFile(adapter.activity,
                        new String[]{path + story.getFilename()}, new String[]{"*/*"}, new MediaScannerConnection.MediaScannerConnectionClient() {
                            @Override
                            public void onMediaScannerConnected() {

                            }

                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                                Log.d("path: ", path);
                            }
                        });

                // Every route shows this same toast, so the message does not reveal which route
                // was taken.
                Toast.makeText(adapter.activity, adapter.activity.getString(R.string.saved_to) + path + story.getFilename(),
                        Toast.LENGTH_LONG).show();
            } else {
                File sourceFile1 = new File(mypath);
                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/AIO_Status_Saver/";
                File destinationFile = new File(path);
                try {
                    FileCopier.copy(sourceFile1, destinationFile);
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }

                MediaScannerConnection.scanFile(adapter.activity,
                        new String[]{path + story.getFilename()}, new String[]{"*/*"}, new MediaScannerConnection.MediaScannerConnectionClient() {
                            @Override
                            public void onMediaScannerConnected() {

                            }

                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                                Log.d("path: ", path);
                            }
                        });

                Toast.makeText(adapter.activity, adapter.activity.getString(R.string.saved_to) + path + story.getFilename(),
                        Toast.LENGTH_LONG).show();
            }
        }
    }
}
