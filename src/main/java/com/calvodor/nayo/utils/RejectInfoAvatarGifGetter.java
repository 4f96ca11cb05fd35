/*
 * A Selector that casts each item to RejectInfo and returns its avatar GIF value; other item types
 * fail the cast.
 */
package com.calvodor.nayo.utils;

import com.calvodor.nayo.model.RejectInfo;

import func.Selector;

public final class RejectInfoAvatarGifGetter implements Selector {
    public RejectInfoAvatarGifGetter() {}

    @Override
    public final Object invoke(Object item) {
        return ((RejectInfo) item).getAvatarGif();
    }

    public RejectInfoAvatarGifGetter(int i) {}
}
