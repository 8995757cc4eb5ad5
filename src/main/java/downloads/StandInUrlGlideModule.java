/*
 * Registers a model loader ahead of Glide's defaults for turning a GlideUrl into a stream. Each
 * web image URL is first passed through Downloader.local, and Glide's own HttpGlideUrlLoader then
 * fetches the result. When neither property is set, local returns the URL unchanged and images
 * load from their own hosts.
 */
package downloads;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;
import java.net.MalformedURLException;

/**
 * Makes Glide fetch web images where the app's downloader fetches them (Downloader.local), so
 * thumbnails come from the stand-in host when a setting names one.
 */
public class StandInUrlGlideModule implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // prepend puts this factory before Glide's built-in GlideUrl loaders. Since handles always
        // returns true, it takes every GlideUrl request.
        registry.prepend(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @Override
            public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factory) {
                // Built with no model cache, this loader does the actual HTTP fetch for each
                // rewritten URL.
                final HttpGlideUrlLoader http = new HttpGlideUrlLoader();
                return new ModelLoader<GlideUrl, InputStream>() {
                    @Override
                    public LoadData<InputStream> buildLoadData(GlideUrl url, int width, int height, Options options) {
                        try {
                            // Rebuilding from a string drops any custom headers the original
                            // GlideUrl carried. It also makes the rewritten URL Glide's cache key.
                            url = new GlideUrl(Downloader.local(url.toStringUrl()));
                        } catch (MalformedURLException e) {
                            // Glide reports the bad URL when it loads it.
                        }
                        // On a MalformedURLException, url is still the original, so Glide gets it
                        // as it was.
                        return http.buildLoadData(url, width, height, options);
                    }

                    @Override
                    public boolean handles(GlideUrl url) {
                        return true;
                    }
                };
            }

            @Override
            public void teardown() {
            }
        });
    }
}
