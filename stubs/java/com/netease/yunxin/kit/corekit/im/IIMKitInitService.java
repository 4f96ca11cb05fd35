// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.corekit.im;

import android.content.Context;

/** Run by IMKitClient.init once the IM is set up. */
public interface IIMKitInitService {
    void onInit(Context context);
}
