/*
 * Bounded cache, sized 20, whose get computes an app's EES runtime by delegating to UploadConfig.
 * It requires a non-empty app id and checks the thread. If event conversions are enabled and the
 * app has event programs, it loads the app's config or rebuilds programs from the stored config,
 * then reads the runtime from eesPrograms.
 */
package app.measurement;

import com.google.android.gms.common.internal.Preconditions;

import java.util.LinkedHashMap;

import app.measurement.proto.EesRuntime;
import app.measurement.proto.FoxtrotFlags;

public final class LruLoadCache extends collection.BoundedCache {
    public final UploadConfig cache;

    public LruLoadCache(UploadConfig uploadConfig) {
        super(20);
        this.cache = uploadConfig;
    }

    @Override
    public final Object get(Object key) {
        EesRuntime program;
        String appId = (String) key;
        Preconditions.checkNotEmpty(appId);
        UploadConfig uploadConfig = this.cache;
        uploadConfig.checkThread();
        Preconditions.checkNotEmpty(appId);
        FoxtrotFlags.load();
        if (uploadConfig.service.settings.isEnabled(null, Flags.eventConversionsEnabled) && uploadConfig.hasEventPrograms(appId)) {
            // A missing key and a null entry both count as not loaded, so the config is loaded;
            // otherwise programs are rebuilt from the stored config.
            if (!uploadConfig.appConfigs.containsKey(appId) || uploadConfig.appConfigs.get(appId) == null) {
                uploadConfig.ensureConfigLoaded(appId);
            } else {
                uploadConfig.loadEesPrograms(appId, uploadConfig.appConfigs.get(appId));
            }
            collection.BoundedCache<String, EesRuntime> programs = uploadConfig.eesPrograms;
            synchronized (programs) {
                // The lookup runs on a copy of the backing map, taken under the programs' lock, so
                // writers holding that lock cannot change it during the read.
                program = (EesRuntime) new LinkedHashMap(programs.map).get(appId);
            }
            return program;
        }
        // Conversions disabled or no event programs for this app.
        return null;
    }
}
