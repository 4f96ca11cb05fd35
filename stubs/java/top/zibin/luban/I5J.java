// Stand-in for Luban's top.zibin.luban.Luban, under the garbled names the app uses. The nested C2D is
// Luban.Builder: nTj6dBf1rWp3(path) / aLq9mXz4vYs7(file) = load, yHr9sPt4NgXc = target dir,
// aLk8mXw3vJs1 = ignoreBy (KB), cMz0lDp5qVr2 = the listener, eHz4vPj1nTr6() = get(),
// pFv5yDz8rNj1() = launch() (compresses off the main thread, answers on it).
package top.zibin.luban;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class I5J {
    public static class C2D {
        private final Context context;
        private final List<File> files = new ArrayList<>();
        public String yHr9sPt4NgXc;
        public int aLk8mXw3vJs1 = 100;
        public K6L cMz0lDp5qVr2;

        public C2D(Context context) {
            this.context = context;
        }

        public C2D nTj6dBf1rWp3(String path) {
            if (path != null) files.add(new File(path));
            return this;
        }

        public C2D aLq9mXz4vYs7(File file) {
            if (file != null) files.add(file);
            return this;
        }

        public List<File> eHz4vPj1nTr6() throws IOException {
            String dir = yHr9sPt4NgXc != null ? yHr9sPt4NgXc : context.getCacheDir().getAbsolutePath();
            List<File> results = new ArrayList<>();
            for (File file : files) results.add(Engine.compress(file, dir, aLk8mXw3vJs1));
            return results;
        }

        public void pFv5yDz8rNj1() {
            Handler main = new Handler(Looper.getMainLooper());
            final K6L listener = cMz0lDp5qVr2;
            final String dir = yHr9sPt4NgXc != null ? yHr9sPt4NgXc : context.getCacheDir().getAbsolutePath();
            for (File file : new ArrayList<>(files)) {
                if (listener != null) main.post(listener::onStart);
                new Thread(() -> {
                    try {
                        File out = Engine.compress(file, dir, aLk8mXw3vJs1);
                        if (listener != null) main.post(() -> listener.xQz1aBf8ZkLm(out));
                    } catch (IOException | RuntimeException e) {
                        if (listener != null) main.post(() -> listener.onError(e));
                    }
                }).start();
            }
        }
    }
}
