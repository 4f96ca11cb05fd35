// Stand-in for Glide's com.bumptech.glide.GlideBuilder (final in Glide) under the garbled names the app's
// module uses: nTj6dBf1rWp3(level) = setLogLevel, sXq2dLh7wRf5 = the disk cache factory.
package com.bumptech.glide;

import com.bumptech.glide.load.engine.cache.DiskCache;

public class G4H {
    public int logLevel = android.util.Log.INFO;
    public DiskCache.Factory sXq2dLh7wRf5;

    public G4H nTj6dBf1rWp3(int logLevel) {
        this.logLevel = logLevel;
        return this;
    }
}
