/*
 * A Retrofit callback for the ad-config request. It passes a successful, non-null body to
 * AppClass.loadRemoteConfig and only logs every other outcome.
 */
package ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.belrorix.saver.video.downloader.vcjgh.AppClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the body of the remote ad-config reply to the app on the main thread, where the ad SDKs
 * and the lifecycle observers it starts must be set up. A failed request changes nothing, so
 * AppConfig keeps its defaults.
 */
public class ConfigCallback implements Callback<String> {
    private final AppClass app;

    public ConfigCallback(AppClass app) {
        this.app = app;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // The body is read once and held in a final local, so the posted Runnable can still use it
        // after onResponse returns.
        final String body = response.body();
        // An HTTP error such as 404, or a success whose body is null, takes the logging branch and
        // loads nothing.
        if (response.isSuccessful() && body != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    app.loadRemoteConfig(body);
                }
            });
        } else {
            Log.e("ConfigCallback", "Config request answered " + response.code());
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Network and conversion failures end here, and the shown code does not retry them.
        Log.e("ConfigCallback", "Config request failed", t);
    }
}
