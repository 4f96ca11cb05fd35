/*
 * Glide configuration registered through @ModuleRegistration that sets the DEBUG log level and
 * installs a DiskCacheFactory built from the context as the disk cache.
 */
package com.calvodor.nayo.lib.glide;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import annotation.ModuleRegistration;

import com.bumptech.glide.GlideBuilder;

import cache.DiskCacheFactory;

import module.BmuDao;

@ModuleRegistration
public class AppGlideModule extends BmuDao {

    public AppGlideModule() {
        super(0);
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        builder.setLogLevel(Log.DEBUG);
        builder.setDiskCache(new DiskCacheFactory(context));
    }
}
