// Stand-in for the Baidu face SDK's resource class com.baidu.idl.face.platform.ui.R; its ids are pinned in the app's one resource table.
package com.baidu.idl.face.platform.ui;

public final class R {
    public static final class id {
        public static int liveness_close = 0x7f0a021d; // pinned in stubs/res/values/public.xml
    }
}
