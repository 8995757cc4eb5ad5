/*
 * Handles a tap on a gallery entry by showing an optional interstitial and then opening the file.
 * AppConfig flags choose one of four routes, and each route ends in the same open step. A video
 * ending starts VideoPlayActivity with the file's absolute path. A .jpg is wrapped in a
 * FileProvider content URI and sent out as an ACTION_VIEW intent. The admob and Facebook routes
 * put that open step inside the ad's close callback when a connection is reported and run it at
 * once when there is none, while the qureka and ads-off routes open straight away.
 */
package app.saver.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.belrorix.saver.video.downloader.R;
import com.belrorix.saver.video.downloader.hfghf.InterstitialAdManager;
import com.belrorix.saver.video.downloader.hfghf.FacebookInterstitialAdManager;
import com.belrorix.saver.video.downloader.hgfhgh.VideoPlayActivity;
import com.belrorix.saver.video.downloader.models.GalleryModel;

import java.io.File;

import ads.AppConfig;
import app.ads3.NetworkUtils;
import utils.ToastUtils;

/**
 * Opens a saved gallery file. An .mp4 or .webm goes to VideoPlayActivity and a .jpg to an outside
 * image viewer. Any other ending, including ".MP4" or ".jpeg", does nothing, because the check is
 * case-sensitive and made on the model's URI, not on file. When ads are enabled, the ad provider
 * and the network state decide whether an interstitial comes first.
 */
public class MediaOpenClickListener implements View.OnClickListener {
    /**
     * Supplies the activity used for intents, FileProvider lookups, toasts and ad display on every
     * route.
     */
    public final GalleryAdapter host;
    /**
     * Only the string form of its URI is tested for the extension, so the URI and the file must
     * describe the same media.
     */
    public final GalleryModel model;
    /**
     * The file that is actually opened: its absolute path goes to the player, and it backs the
     * content URI for images, so it must lie under a root the provider shares or getUriForFile
     * throws.
     */
    public final File file;
    public MediaOpenClickListener(GalleryAdapter host, GalleryModel model, File file) {
        this.host = host;
        this.model = model;
        this.file = file;
    }

    @Override
    public void onClick(View view) {
        // When gallery interstitials are turned off, control skips to the last else and the file
        // opens with no ad.
        if (AppConfig.isInterGallery) {
            // icGalleryAds is compared ignoring case, so "AdMob" also takes this branch. A null
            // icGalleryAds throws here.
            if (AppConfig.icGalleryAds.equalsIgnoreCase("admob")) {
                // Without a connection no ad is requested, and the else branch below opens the
                // file at once, so the tap still opens the file.
                if (NetworkUtils.isNetworkConnected(host.activity)) {
                    // The open step sits inside onClosed, so the file opens only after the manager
                    // reports that the ad has closed.
                    InterstitialAdManager.getInstance().showInterstitial(host.activity, AppConfig.adInterIcGallery, new InterstitialAdManager.AdCloseListener() {
                        @Override
                        public void onClosed() {
                            if (model.getUri().toString().endsWith(".mp4") || model.getUri().toString().endsWith(".webm")) {
                                try {
                                    // The player receives the filesystem path in the "videourl"
                                    // extra, not the model's URI.
                                    host.activity.startActivity(new Intent(host.activity, VideoPlayActivity.class).putExtra("videourl", file.getAbsolutePath()));
                                } catch (Exception e) {
                                    // Any exception while starting the player, not only a missing
                                    // activity, shows the same generic toast and logs the message.
                                    ToastUtils.show(host.activity, host.activity.getResources().getString(R.string.somth_video_wrong));
                                    Log.e("Errorisnewis", e.getMessage());
                                }
                            } else if (model.getUri().toString().endsWith(".jpg")) {
                                // The authority is the package name plus ".provider", and it must
                                // match the FileProvider declared for the app, or the lookup
                                // fails.
                                Uri fileUri = FileProvider.getUriForFile(host.activity,
                                        host.activity.getApplicationContext().getPackageName() + ".provider",
                                        file);
                                // An intent with no component, so the system chooses whichever
                                // installed app handles image views.
                                Intent viewImg1 = new Intent();

                                viewImg1.setAction(Intent.ACTION_VIEW);

                                // The grant flags give the receiving app temporary access to this
                                // one content URI; without the read grant the viewer could not
                                // open a file it cannot reach directly.
                                viewImg1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                viewImg1.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                // The wildcard type lets any image viewer respond, whatever the
                                // file's real format.
                                viewImg1.setDataAndType(fileUri, "image/*");

                                try {
                                    host.activity.startActivity(viewImg1);
                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(host.activity, R.string.noApp_f, Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    });
                } else {
                    // Same open step as in onClosed above, run at once because no ad is requested
                    // while offline.
                    if (model.getUri().toString().endsWith(".mp4") || model.getUri().toString().endsWith(".webm")) {
                        try {
                            host.activity.startActivity(new Intent(host.activity, VideoPlayActivity.class).putExtra("videourl", file.getAbsolutePath()));
                        } catch (Exception e) {
                            ToastUtils.show(host.activity, host.activity.getResources().getString(R.string.somth_video_wrong));
                            Log.e("Errorisnewis", e.getMessage());
                        }
                    } else if (model.getUri().toString().endsWith(".jpg")) {
                                // The content URI is built only for .jpg entries, so a video never
                                // goes through the provider.
                                Uri fileUri = FileProvider.getUriForFile(host.activity,
                                        host.activity.getApplicationContext().getPackageName() + ".provider",
                                        file);
                                Intent viewImg1 = new Intent();

                                viewImg1.setAction(Intent.ACTION_VIEW);

                                viewImg1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                viewImg1.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                viewImg1.setDataAndType(fileUri, "image/*");

                                // As above, a device with no image viewer gets a long toast in
                                // place of a crash.
                                try {
                                    host.activity.startActivity(viewImg1);
                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(host.activity, R.string.noApp_f, Toast.LENGTH_LONG).show();
                                }


                    }
                }
            } else if (AppConfig.icGalleryAds.equalsIgnoreCase("qureka")) {
                // The qureka route shows no interstitial and makes no network check: the file
                // opens immediately.
                if (model.getUri().toString().endsWith(".mp4") || model.getUri().toString().endsWith(".webm")) {
                    try {
                        host.activity.startActivity(new Intent(host.activity, VideoPlayActivity.class).putExtra("videourl", file.getAbsolutePath()));
                    } catch (Exception e) {
                        ToastUtils.show(host.activity, host.activity.getResources().getString(R.string.somth_video_wrong));

                        Log.e("Errorisnewis", e.getMessage());
                    }
                } else if (model.getUri().toString().endsWith(".jpg")) {
                    // Same image path as the other routes: content URI, read and write grants,
                    // then an implicit view intent.
                    Uri fileUri = FileProvider.getUriForFile(host.activity,
                            host.activity.getApplicationContext().getPackageName() + ".provider",
                            file);
                    Intent viewImg1 = new Intent();

                    viewImg1.setAction(Intent.ACTION_VIEW);

                    viewImg1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    viewImg1.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    viewImg1.setDataAndType(fileUri, "image/*");

                    try {
                        host.activity.startActivity(viewImg1);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(host.activity, R.string.noApp_f, Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                // Every provider other than admob and qureka lands here. The network check comes
                // from FacebookInterstitialAdManager, not NetworkUtils.
                if (FacebookInterstitialAdManager.isNetworkConnected(host.activity)) {
                    // This path uses AppConfig.facebookInterIcGallery, while the admob path uses
                    // adInterIcGallery.
                    FacebookInterstitialAdManager.getInstance().showInterstitial(host.activity, AppConfig.facebookInterIcGallery, new FacebookInterstitialAdManager.AdCloseListener() {
                        // As on the admob route, the file opens only once the Facebook manager
                        // reports the ad closed.
                        @Override
                        public void onClosed() {
                            // The extension test is repeated here, so every route applies the same
                            // rules to the same URI.
                            if (model.getUri().toString().endsWith(".mp4") || model.getUri().toString().endsWith(".webm")) {
                                try {
                                    host.activity.startActivity(new Intent(host.activity, VideoPlayActivity.class).putExtra("videourl", file.getAbsolutePath()));
                                } catch (Exception e) {
                                    ToastUtils.show(host.activity, host.activity.getResources().getString(R.string.somth_video_wrong));
                                    Log.e("Errorisnewis", e.getMessage());
                                }
                            } else if (model.getUri().toString().endsWith(".jpg")) {
                                // The authority string must match the one used on every other
                                // route, since all of them address the same provider.
                                Uri fileUri = FileProvider.getUriForFile(host.activity,
                                        host.activity.getApplicationContext().getPackageName() + ".provider",
                                        file);
                                Intent viewImg1 = new Intent();

                                viewImg1.setAction(Intent.ACTION_VIEW);

                                viewImg1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                viewImg1.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                viewImg1.setDataAndType(fileUri, "image/*");

                                try {
                                    host.activity.startActivity(viewImg1);
                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(host.activity, R.string.noApp_f, Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    });
                } else {
                    // Offline according to the Facebook manager's own check, the ad is skipped and
                    // the file opens at once.
                    if (model.getUri().toString().endsWith(".mp4") || model.getUri().toString().endsWith(".webm")) {
                        try {
                            host.activity.startActivity(new Intent(host.activity, VideoPlayActivity.class).putExtra("videourl", file.getAbsolutePath()));
                        } catch (Exception e) {
                            ToastUtils.show(host.activity, host.activity.getResources().getString(R.string.somth_video_wrong));
                            Log.e("Errorisnewis", e.getMessage());
                        }
                    } else if (model.getUri().toString().endsWith(".jpg")) {
                        // Same image path with the same provider authority and grants.
                        Uri fileUri = FileProvider.getUriForFile(host.activity,
                                host.activity.getApplicationContext().getPackageName() + ".provider",
                                file);
                        Intent viewImg1 = new Intent();

                        viewImg1.setAction(Intent.ACTION_VIEW);

                        viewImg1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        viewImg1.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        viewImg1.setDataAndType(fileUri, "image/*");

                        try {
                            host.activity.startActivity(viewImg1);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(host.activity, R.string.noApp_f, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        } else {
            // Ads off: the file opens directly under the same extension rules, so the ad flags
            // change only whether an interstitial appears first, never which app opens the file.
            if (model.getUri().toString().endsWith(".mp4") || model.getUri().toString().endsWith(".webm")) {
                try {
                    host.activity.startActivity(new Intent(host.activity, VideoPlayActivity.class).putExtra("videourl", file.getAbsolutePath()));
                } catch (Exception e) {
                    ToastUtils.show(host.activity, host.activity.getResources().getString(R.string.somth_video_wrong));
                    Log.e("Errorisnewis", e.getMessage());
                }
            } else if (model.getUri().toString().endsWith(".jpg")) {
                // The content URI is needed because the outside viewer runs in another app and
                // receives access through the grant, not through a raw path.
                Uri fileUri = FileProvider.getUriForFile(host.activity,
                        host.activity.getApplicationContext().getPackageName() + ".provider",
                        file);
                Intent viewImg1 = new Intent();

                viewImg1.setAction(Intent.ACTION_VIEW);

                viewImg1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                viewImg1.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                viewImg1.setDataAndType(fileUri, "image/*");

                try {
                    host.activity.startActivity(viewImg1);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(host.activity, R.string.noApp_f, Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
