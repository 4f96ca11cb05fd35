/*
 * A Selector that casts each item to GuideUser and returns its avatar GIF value; other item types
 * fail the cast.
 */
package com.calvodor.nayo.utils;

import com.calvodor.nayo.model.GuideUser;

import func.Selector;

public final class GuideUserAvatarGifGetter implements Selector {
    public GuideUserAvatarGifGetter() {}

    @Override
    public final Object invoke(Object item) {
        return ((GuideUser) item).getAvatarGif();
    }

    public GuideUserAvatarGifGetter(int i) {}
}
