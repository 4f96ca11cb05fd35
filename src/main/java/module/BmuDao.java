package module;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.G4H;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The base of the app's Glide module: Glide's options are set on a {@link G4H} and handed on to Glide's builder.
 */
public class BmuDao extends AppGlideModule {

    public BmuDao(int unused) {
    }

    public void applyOptions(@NonNull Context context, @NonNull G4H builder) {
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        G4H options = new G4H();
        applyOptions(context, options);
        builder.setLogLevel(options.logLevel);
        if (options.sXq2dLh7wRf5 != null) {
            builder.setDiskCache(options.sXq2dLh7wRf5);
        }
    }
}
