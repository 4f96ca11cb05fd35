// Stand-in for Luban's top.zibin.luban.Luban: with(context) gives the Builder; load(path or file),
// ignoreBy (KB), setTargetDir, setCompressListener, then get() compresses the loaded images and returns
// the files, or launch() compresses off the main thread and answers the listener on it.
package top.zibin.luban;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * launch() starts a new thread for each loaded file, unlike Luban, which compresses them one after
 * another on a serial executor. Here several compressions can run at once, and their onSuccess or
 * onError calls can come back in any order.
 */
public class Luban {
    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<File> files = new ArrayList<>();
        private String targetDir;
        private int ignoreBy = 100;
        private OnCompressListener compressListener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            if (path != null) files.add(new File(path));
            return this;
        }

        public Builder load(File file) {
            if (file != null) files.add(file);
            return this;
        }

        public Builder ignoreBy(int size) {
            this.ignoreBy = size;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.compressListener = listener;
            return this;
        }

        public List<File> get() throws IOException {
            String dir = targetDir != null ? targetDir : context.getCacheDir().getAbsolutePath();
            List<File> results = new ArrayList<>();
            for (File file : files) results.add(Engine.compress(file, dir, ignoreBy));
            return results;
        }

        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            final OnCompressListener listener = compressListener;
            final String dir = targetDir != null ? targetDir : context.getCacheDir().getAbsolutePath();
            for (File file : new ArrayList<>(files)) {
                if (listener != null) main.post(listener::onStart);
                new Thread(() -> {
                    try {
                        File out = Engine.compress(file, dir, ignoreBy);
                        if (listener != null) main.post(() -> listener.onSuccess(out));
                    } catch (IOException | RuntimeException e) {
                        if (listener != null) main.post(() -> listener.onError(e));
                    }
                }).start();
            }
        }
    }
}
