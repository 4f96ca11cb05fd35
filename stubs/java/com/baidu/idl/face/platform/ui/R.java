// Stand-in for the Baidu face SDK's resource class com.baidu.idl.face.platform.ui.R; its ids are the app's.
package com.baidu.idl.face.platform.ui;

public final class R {
    public static final class id {
        public static int liveness_close = com.calvodor.nayo.R.id.liveness_close;
    }
}
