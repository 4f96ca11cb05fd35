// Stand-in for Luban's top.zibin.luban.OnCompressListener, under the garbled name the app uses:
// xQz1aBf8ZkLm(File) = onSuccess.
package top.zibin.luban;

import java.io.File;

public interface K6L {
    void onStart();

    void xQz1aBf8ZkLm(File file);

    void onError(Throwable e);
}
