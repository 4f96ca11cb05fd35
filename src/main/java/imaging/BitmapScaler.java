package imaging;

import android.graphics.Bitmap;

/** Blurs a bitmap with a box blur of the given radius (two passes, horizontal then vertical). */
public final class BitmapScaler {
    private BitmapScaler() {
    }

    public static Bitmap scale(Bitmap source, int radius, boolean reuseSource) {
        Bitmap bitmap = reuseSource ? source : source.copy(source.getConfig() == null ? Bitmap.Config.ARGB_8888 : source.getConfig(), true);
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] out = new int[w * h];
        pass(pixels, out, w, h, radius, 1, w);
        pass(out, pixels, h, w, radius, w, 1);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** One box-blur pass along lines of length n (step between pixels), over count lines (stride between them). */
    private static void pass(int[] in, int[] out, int n, int count, int radius, int step, int stride) {
        for (int line = 0; line < count; line++) {
            int base = line * stride;
            for (int i = 0; i < n; i++) {
                int a = 0, r = 0, g = 0, b = 0, k = 0;
                for (int j = Math.max(0, i - radius); j <= Math.min(n - 1, i + radius); j++) {
                    int p = in[base + j * step];
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    k++;
                }
                out[base + i * step] = (a / k) << 24 | (r / k) << 16 | (g / k) << 8 | (b / k);
            }
        }
    }
}
