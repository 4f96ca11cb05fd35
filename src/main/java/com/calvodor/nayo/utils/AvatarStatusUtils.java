/*
 * Maps an avatar's status string to an integer code: statusCodeOf compares it, in order, with
 * three decoded strings and returns 3, 2 or 1 for the first equal one, and 0 for null or no match;
 * a null avatar also gives 0.
 */
package com.calvodor.nayo.utils;

import android.text.TextUtils;

import com.calvodor.nayo.lib.model.MediaItem;

import decoding.StringDecoder;

import decoding.DecoderHolder;

public class AvatarStatusUtils {

    public static int avatarCodeOf(MediaItem avatar) {
        if (null == avatar) return 0;

        return statusCodeOf(avatar.getStatus());
    }

    public static int statusCodeOf(String str) {
        if (null != str) {
            StringDecoder decoder = DecoderHolder.Messages;
            if (TextUtils.equals(decoder.decode(new byte[]{}, new byte[]{}), str)) {
                return 3;
            } else if (TextUtils.equals(decoder.decode(new byte[]{}, new byte[]{}), str)) {
                return 2;
            } else if (TextUtils.equals(decoder.decode(new byte[]{}, new byte[]{}), str)) {
                return 1;
            }
        }

        return 0;
    }
}
