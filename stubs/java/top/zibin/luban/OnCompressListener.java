// Stand-in for Luban's top.zibin.luban.OnCompressListener: onStart, onSuccess(File) with the compressed
// file, onError.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
