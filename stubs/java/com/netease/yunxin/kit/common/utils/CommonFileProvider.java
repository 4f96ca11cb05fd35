// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.common.utils;

import android.content.Context;
import android.net.Uri;
import java.io.File;

/** Content uri of a local file (no provider is declared here, so it is the file uri). */
public class CommonFileProvider {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public Uri getUriForFile(Context context, File file) {
            return Uri.fromFile(file);
        }
    }
}
