package com.calvodor.nayo.lib.glide;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import annotation.ModuleRegistration;

import com.bumptech.glide.G4H;

import cache.DiskCacheFactory;

import module.BmuDao;

@ModuleRegistration
public class AppGlideModule extends BmuDao {

    public AppGlideModule() {
        super(0);
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull G4H builder) {
        builder.nTj6dBf1rWp3(Log.DEBUG);
        builder.sXq2dLh7wRf5 = new DiskCacheFactory(context);
    }
}
