// Stand-in for Luban's top.zibin.luban.Luban: with(context).load(file).setTargetDir(dir).get()
// compresses the loaded images and returns the files.
package top.zibin.luban;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<File> files = new ArrayList<>();
        private String targetDir;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            files.add(file);
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public List<File> get() throws IOException {
            String dir = targetDir != null ? targetDir : context.getCacheDir().getAbsolutePath();
            List<File> results = new ArrayList<>();
            for (File file : files) results.add(Engine.compress(file, dir, 100));
            return results;
        }
    }
}
