/*
 * Gives Glide its disk cache by delegating to an InternalCacheDiskCacheFactory created once from
 * the given context. Every build call forwards to it, so the cache location and size are that
 * factory's defaults.
 */
package cache;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

/** Glide's image disk cache in the app's cache folder. */
public class DiskCacheFactory implements DiskCache.Factory {

    private final InternalCacheDiskCacheFactory factory;

    public DiskCacheFactory(Context context) {
        factory = new InternalCacheDiskCacheFactory(context);
    }

    @Override
    public DiskCache build() {
        return factory.build();
    }
}
