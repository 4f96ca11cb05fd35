package module;

import com.bumptech.glide.module.AppGlideModule;

/**
 * The base of the app's Glide module: subclasses set Glide's options on Glide's builder.
 */
public class BmuDao extends AppGlideModule {

    public BmuDao(int unused) {
    }
}
