/*
 * Static Android bitmap helpers that decode images from content URIs, files and resources,
 * transform them, and write them out as JPEG or PNG files or bytes; the transforms are scaling,
 * cropping, rounding, stamping, joining and EXIF-based orientation. The sampled decoders read
 * bounds first, pick a factor with calculateInSampleSize, decode, then cap the size with
 * downscaleToLimit. decodeUriCropped and decodeFileCentered feed a full-size decode into
 * centerCrop, and readExifOrientation produces the OrientationInfo that applyOrientation consumes.
 * centerCrop, resizeBitmap and scaleToWidth recycle the bitmap they are given, so callers must not
 * reuse that argument afterwards. Two helpers reorder or split raw interleaved YUV byte buffers,
 * and no mutable state is shared between calls.
 */
package com.calvodor.nayo.lib.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import decoding.StringLookup;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

/**
 * 图片相关操作助手
 */
public class ImageUtils2 {

    public static final String EMPTY = "";

    public static final int DEFAULT_SIZE = 800;

    /**
     * Target length of the longer side after downscaleToLimit shrinks an image.
     */
    public static final int MAX_SIZE = 1280;

    /**
     * Threshold that triggers downscaleToLimit: a bitmap whose width or height reaches this value
     * is scaled down.
     */
    public static final int MAX_DIMENSION = 1280;

    /**
     * Fixed JPEG quality of 85; the return is compressJpegToFile's status code.
     */
    public static int saveJpegToFile(Bitmap bitmap, String file_url) {
        return compressJpegToFile(bitmap, file_url, 85);
    }

    /**
     * Returns 0 when opening, compressing, flushing and closing all complete without an exception,
     * and -1 otherwise. The boolean from compress does not affect the status.
     */
    public static int compressJpegToFile(Bitmap bitmap, String file_url, int quality) {
        File file;
        FileOutputStream filecon;

        file = new File(file_url);
        // Any existing file at the path is removed before a new stream is opened on it.
        if (file.exists()) {
            file.delete();
        }
        try {
            filecon = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, filecon);
            filecon.flush();
            filecon.close();
        } catch (Exception e) {
            return -1;
        }
        return 0;
    }

    /**
     * The result has the first bitmap's size, and bitmap2 is drawn over it with its top-left
     * corner at (x, y). Parts of bitmap2 outside the result are clipped, and negative offsets
     * shift it left or up. Neither input is modified.
     */
    public static Bitmap overlay(Bitmap bitmap, Bitmap bitmap2, int x, int y) {
        Bitmap bitmap3 = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap3);
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.drawBitmap(bitmap2, x, y, null);
        canvas.save();
        canvas.restore();
        return bitmap3;
    }

    /**
     * The output keeps the source size and starts transparent. The source is scaled so its width
     * becomes 2*raduis, an oval is drawn over the scaled bitmap's bounds, and the scaled image is
     * drawn with SRC_IN so only pixels inside the oval survive. Example: a 400x300 source with
     * raduis 100 gives factor 0.5, a 200x150 scaled image, and a 200x150 oval at the top-left of a
     * 400x300 canvas.
     */
    public static Bitmap circleCrop(Bitmap bitmap, int raduis) {
        Bitmap circleAvatar = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circleAvatar);
        // 获取bitmap的长宽
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeigh = bitmap.getHeight();
        // 制定一个放大效果，饭后剪切
        float a = raduis * 2.0f / bitmapWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(a, a);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeigh,
                matrix, true);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectf = new RectF(rect);
        // 防止锯齿
        paint.setAntiAlias(true);
        // 首先绘制一个背景色
        canvas.drawARGB(0, 0, 0, 0);
        // Only this paint's full alpha matters: SRC_IN keeps the later image's colours wherever
        // the oval is opaque.
        paint.setColor(0xff424242);
        // 绘制圆角，即使原图也是圆形
        canvas.drawOval(rectf, paint);
        // 保证图像相交的部分显示
        paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
        // 最后绘制图像
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return circleAvatar;
    }

    /** 读取资源，返回字节数组 */
    public static byte[] readBytes(InputStream inputStream) throws Exception {
        // Reads in 1 KB chunks until read returns -1, so an empty stream yields a zero-length
        // array. The input stream is left open for the caller to close.
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns everything
        // written.
        outStream.close();
        return outStream.toByteArray();
    }

    /** 將drawable取出轉換成bitmap */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // The bitmap takes the drawable's intrinsic size. A drawable without one reports -1, and
        // createBitmap then throws because the sizes must be positive.
        Bitmap bitmap = null;
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // Non-opaque drawables get ARGB_8888 so their alpha is kept; opaque ones use RGB_565,
        // which takes half the memory per pixel.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        bitmap = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must cover the whole bitmap or the drawable would draw at its old bounds.
        // This also changes the caller's drawable.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /** 從Uri中獲取圖片，返回bitmap */
    public static Bitmap decodeUri(Context context, Uri uri) {
        // Opens the URI through the content resolver with a looked-up mode string, reads the
        // entire content into memory and decodes it at full size. Any exception, including a null
        // descriptor, leaves the result null.
        Bitmap bitmap = null;
        AssetFileDescriptor afd = null;
        FileInputStream iStream = null;
        try {
            afd = context.getContentResolver().openAssetFileDescriptor(uri, StringLookup.decode("", ""));
            iStream = afd.createInputStream();
            byte[] data;
            data = readBytes(iStream);
            // decodeByteArray returns null when the bytes are not a decodable image.
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (Exception e) {
        } finally {
            // The inner stream is closed before the descriptor that produced it, and each close
            // failure is swallowed separately.
            if (iStream != null) {
                try {
                    iStream.close();
                } catch (IOException e) {
                }
            }
            if (afd != null) {
                try {
                    afd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    /**
     * A null bitmap passes through, and a no-op orientation returns the same instance, not a copy.
     * Otherwise a new bitmap is built and the input is not recycled.
     */
    public static Bitmap applyOrientation(Bitmap bitmap,
                                          ImageUtils2.OrientationInfo info) {

        if (bitmap == null) {
            return null;
        }
        if (!info.mirrored && info.rotationDegrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.reset();
        if (info.mirrored) {
            // Because postScale comes before postRotate, the horizontal mirror is applied first
            // and the rotation second. Bitmap.createBitmap with a matrix shifts the transformed
            // bounds back to the origin, so the negative x range from the flip is handled.
            matrix.postScale(-1f, 1f);
        }

        if (info.rotationDegrees != 0) {
            matrix.postRotate(info.rotationDegrees);
        }

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

    }

    /**
     * Immutable pair of a rotation in degrees and a horizontal-mirror flag, applied by
     * applyOrientation as mirror then rotate. The no-argument constructor means no change.
     */
    public static class OrientationInfo {

        public final int rotationDegrees;

        public final boolean mirrored;

        public OrientationInfo() {
            super();
            rotationDegrees = 0;
            mirrored = false;
        }

        public OrientationInfo(final int rotationDegrees, final boolean mirrored) {
            super();
            this.rotationDegrees = rotationDegrees;
            this.mirrored = mirrored;
        }

    }

    /**
     * Builds a directory path from external storage, the Pictures folder and a looked-up subfolder
     * name, and creates it. It then returns that directory plus a random UUID, with a looked-up
     * substring removed, and a looked-up suffix. Only the path is returned; no file is created.
     */
    public static String generatePicturePath() {
        String picStorage = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Environment.DIRECTORY_PICTURES + File.separator + StringLookup.decode("", "") + File.separator;
        File file = new File(picStorage);
        if (!file.exists()) {
            // mkdir creates only the last directory level and its result is ignored, so the
            // returned path can point into a directory that does not exist.
            file.mkdir();
        }
        return new StringBuilder(picStorage)
                .append(UUID.randomUUID().toString().replace(StringLookup.decode("", ""), ""))
                .append(StringLookup.decode("", "")).toString();
    }

    /**
     * Both sides are multiplied by factor and truncated by the int cast. Example: 1000x750 at
     * 0.333 gives 333x249. A side that truncates to 0 makes scaleTo return the input unchanged.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float factor) {
        if (bitmap == null || bitmap.isRecycled()) {
            return bitmap;
        }

        int width = (int) (bitmap.getWidth() * factor);
        int height = (int) (bitmap.getHeight() * factor);

        return scaleTo(bitmap, width, height);
    }

    /**
     * Recycles only a non-null bitmap that is not already recycled, so repeated calls are
     * harmless.
     */
    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Produces a width x height image with only the top two corners rounded by roundPx. The
     * BitmapDrawable stretches the source to the full size, and the rounded mask shapes what is
     * kept.
     */
    public static Bitmap makeRoundedImage(int width, int height, Bitmap bitmap,
                                          float roundPx) {
        Drawable oldDraw = new BitmapDrawable(bitmap);
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        RectF rectF = new RectF(0, 0, width, height);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);

        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // Filling the lower half over the rounded rectangle squares off the bottom corners again;
        // height / 2 is integer division.
        canvas.drawRect(new RectF(0, height / 2, width, height), paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        oldDraw.setBounds(0, 0, width, height);

        // The layer is composited through this SRC_IN paint when it is restored. The image drawn
        // into the layer is therefore kept only where the red mask is opaque.
        canvas.saveLayer(rectF, paint, Canvas.ALL_SAVE_FLAG);

        oldDraw.draw(canvas);
        canvas.restore();
        return output;
    }

    /**
     * Expects w*h luma bytes followed by h/2 rows of w interleaved chroma bytes, and returns a new
     * buffer of the same length. The luma is written column by column, so source column i becomes
     * output row i. Chroma is walked the same way in two-byte steps.
     */
    public static byte[] rotateYuv(byte[] srcData, int w, int h) {
        int y_size = w * h;
        byte[] data = new byte[srcData.length];
        int j = 0;
        for (int i = 0; i < w; i++) {
            for (int k = 0; k < h; k++) {
                // Example with w=4, h=2: the luma output order is src[0], src[4], src[1], src[5],
                // src[2], src[6], src[3], src[7].
                data[j++] = srcData[k * w + i];
            }
        }
        int offset = y_size;
        // Each column step covers one interleaved pair, and both bytes are copied together so the
        // pair stays adjacent in the output.
        for (int i = 0; i < w; i += 2) {
            for (int k = 0; k < h / 2; k++) {
                data[j++] = srcData[offset + k * w + i];
                data[j++] = srcData[offset + k * w + i + 1];
            }
        }
        return data;
    }

    /**
     * Decodes at full size through the context held in AppUtils2, then centers and crops. A failed
     * decode returns null, unless both sizes are non-positive, in which case centerCrop throws
     * first.
     */
    public static Bitmap decodeUriCropped(Uri uri, int width, int height,
                                          boolean crop) {
        return centerCrop(decodeUri(AppUtils2.context, uri),
                width, height, crop);
    }

    /**
     * The view draws its current state into a width x height bitmap; it needs a completed layout
     * to show anything, and content outside the size is clipped. The result then passes through
     * resizeBitmap at the same size.
     */
    public static Bitmap viewToBitmap(View view, int width, int height) {
        Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bm);
        view.draw(c);
        return resizeBitmap(bm, width, height);

    }

    /** 从Uri中获取图片 */
    public static Bitmap decodeSampledUri(Context context, Uri uri,
                                          int width, int height) {
        // Decodes in two passes from one in-memory copy of the content, because a content stream
        // cannot be re-read. The first pass reads only the dimensions, the second decodes with the
        // computed sample factor, and the result is capped by downscaleToLimit. Any exception
        // gives null.
        Bitmap bitmap = null;
        BitmapFactory.Options options = new Options();
        AssetFileDescriptor afd = null;
        FileInputStream itStream = null;
        byte[] data;
        options.inJustDecodeBounds = true;
        options.inPurgeable = true;
        options.inInputShareable = true;
        try {
            afd = context.getContentResolver().openAssetFileDescriptor(uri, StringLookup.decode("", ""));
            itStream = afd.createInputStream();
            data = readBytes(itStream);
            // With inJustDecodeBounds set, no pixels are allocated; only outWidth and outHeight
            // are filled in.
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            options.inSampleSize = calculateInSampleSize(options.outWidth,
                    options.outHeight, width, height);
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length,
                    options);
            // If the second decode fails, bitmap is null and downscaleToLimit throws. The catch
            // swallows that, so the method still returns null.
            bitmap = downscaleToLimit(bitmap);
        } catch (Exception e) {
        } finally {
            if (itStream != null) {
                try {
                    itStream.close();
                } catch (IOException e) {
                }
            }
            if (afd != null) {
                try {
                    afd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    /**
     * The brand bitmap is stretched over the entire source area, not placed at a corner. A missing
     * source gives null, and a missing brand returns the source itself, not a copy.
     */
    public static Bitmap stampBitmap(Bitmap srcMap, Bitmap brandMap) {
        if (srcMap == null || srcMap.isRecycled()) {

            return null;
        }

        if (brandMap == null || brandMap.isRecycled()) {

            return srcMap;
        }

        // A mutable ARGB_8888 copy is needed because a Canvas can only draw into a mutable bitmap,
        // and it keeps the original untouched.
        Bitmap resultMap = srcMap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(resultMap);
        Rect rect = new Rect(0, 0, srcMap.getWidth(), srcMap.getHeight());

        canvas.drawBitmap(brandMap, new Rect(0, 0, brandMap.getWidth(), brandMap.getHeight()), rect, null);

        return resultMap;
    }

    /**
     * Returns compress's boolean; any exception during the write leaves it false. PNG and JPEG are
     * written to fileDir/fileName as given, and every other format is written as PNG with a
     * looked-up suffix added to the name. PNG is lossless, so compressor only affects JPEG.
     */
    public static boolean saveBitmap(Bitmap bitmap, String fileDir,
                                     String fileName, CompressFormat format, int compressor) {

        FileOutputStream outputStream = null;
        File file = null;
        boolean result = false;

        // Values above 100 are rejected here. A negative value passes and makes compress throw
        // IllegalArgumentException, which the catch turns into false.
        if (compressor > 100) {
            StringLookup.decode("", "");
            StringLookup.decode("", "");
            return false;
        }

        try {
            switch (format) {
                case PNG:
                    file = new File(fileDir, fileName);
                    outputStream = new FileOutputStream(file);
                    result = bitmap.compress(CompressFormat.PNG, compressor,
                            outputStream);
                    break;
                case JPEG:
                    file = new File(fileDir, fileName);
                    outputStream = new FileOutputStream(file);
                    result = bitmap.compress(CompressFormat.JPEG, compressor,
                            outputStream);
                    break;
                default:
                    file = new File(fileDir, fileName + StringLookup.decode("", ""));
                    outputStream = new FileOutputStream(file);
                    result = bitmap.compress(CompressFormat.PNG, compressor,
                            outputStream);
                    break;
            }
        } catch (Exception e) {
            StringLookup.decode("", "");
            StringLookup.decode("", "");
            e.toString();
        } finally {

            // The stream is closed in finally, so it is released even when compress throws.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    StringLookup.decode("", "");
                    StringLookup.decode("", "");
                    e.toString();
                }
            }

        }

        return result;

    }

    /**
     * Same two-pass scheme as decodeSampledUri, but it reads from the path twice. The desired
     * sizes must be positive, because calculateInSampleSize divides by them and this call is
     * outside the try.
     */
    public static Bitmap decodeSampledFile(String filePathName,
                                           int width, int height) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new Options();

        options.inJustDecodeBounds = true;
        options.inPurgeable = true;
        BitmapFactory.decodeFile(filePathName, options);
        options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight, width, height);
        options.inJustDecodeBounds = false;

        try {
            bitmap = decodeFile(filePathName, options);
            if (bitmap != null) {
                // The null check keeps a failed decode from reaching downscaleToLimit, which
                // dereferences its argument.
                bitmap = downscaleToLimit(bitmap);
            }
        } catch (OutOfMemoryError e) {
        }
        return bitmap;
    }

    /**
     * Same as viewToBitmap for a ViewGroup: it draws the current layout into a width x height
     * bitmap and passes it through resizeBitmap.
     */
    public static Bitmap viewGroupToBitmap(ViewGroup view, int width, int height) {
        Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bm);
        view.draw(c);
        return resizeBitmap(bm, width, height);
    }

    /**
     * Uses default options; an OutOfMemoryError or other exception yields null.
     */
    public static Bitmap decodeResource(Resources res, int id) {
        return decodeResourceSafe(res, id, null);
    }

    /**
     * Places brand at the bottom-right corner, inset offsetX from the right and offsetY from the
     * bottom. Example: a 1000x800 source, a 200x100 brand and offsets 20, 10 draw the brand at
     * (780, 690) on a new bitmap.
     */
    public static Bitmap watermark(Bitmap src, Bitmap brand, int offsetX,
                                    int offsetY) {

        if (src == null || src.isRecycled()) {

            return src;
        }

        if (brand == null || brand.isRecycled()) {

            return src;
        }

        return overlay(src, brand, src.getWidth() - brand.getWidth() - offsetX,
                src.getHeight() - brand.getHeight() - offsetY);
    }

    /**
     * Decodes from a file stream; options may be null for defaults. A missing file or
     * OutOfMemoryError gives null, while other runtime exceptions propagate. The stream is always
     * closed.
     */
    public static Bitmap decodeFile(String file, Options options)
    {
        Bitmap result = null;
        FileInputStream fileInputStream = null;

        try
        {
            fileInputStream = new FileInputStream(file);
            result = BitmapFactory.decodeStream(fileInputStream, null, options);
        }
        catch (FileNotFoundException fe)
        {
            result = null;
        }
        catch (OutOfMemoryError e)
        {
            result = null;
        }
        finally
        {
            if (fileInputStream != null)
            {
                try
                {
                    fileInputStream.close();
                }
                catch (IOException ioe)
                {
                }
            }
        }

        return result;
    }

    /**
     * Scales uniformly by the larger of the two ratios so the image covers the target box, then
     * cuts out width x height. Example: 1000x500 to 200x200 gives scale max(0.2, 0.4) = 0.4 and an
     * intermediate of 400x200. With crop, x = 100 and y = 0 take the middle; without crop, the
     * top-left 200x200 is taken.
     */
    public static Bitmap centerCrop(Bitmap bitmap, int width, int height,
                                    boolean crop) {
        // This throws only when both sizes are non-positive, so one positive size gets past the
        // check.
        if (width <= 0 && height <= 0) {
            throw new IllegalArgumentException(StringLookup.decode("", ""));
        }

        if (bitmap == null) {
            return null;
        }

        float scale = Math.max(width * 1.0f / bitmap.getWidth(), height * 1.0f
                / bitmap.getHeight());

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        Bitmap sbitMap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
        // createBitmap can return its source unchanged, so recycling happens only when a distinct
        // bitmap was made. The caller's bitmap is still recycled whenever scaling produced a copy.
        if (sbitMap != bitmap) {
            bitmap.recycle();
        }

        int x = 0;
        int y = 0;

        if (crop) {
            int srcWidth = sbitMap.getWidth();
            int srcHeight = sbitMap.getHeight();

            x = srcWidth > width ? (srcWidth - width) / 2 : 0;
            y = srcHeight > height ? (srcHeight - height) / 2 : 0;
        }

        Bitmap resultBmp = Bitmap.createBitmap(sbitMap, x, y, width, height,
                null, false);

        if (resultBmp != sbitMap) {
            sbitMap.recycle();
        }

        return resultBmp;
    }

    /**
     * Stacks bitmap1 above bitmap2. sameWidth picks the wider of the two widths, otherwise the
     * narrower one, and the other image is rescaled to it with its aspect ratio kept. Example:
     * 400x300 and 200x100 with sameWidth give 400x200 for the second image and a 400x500 result.
     * The inputs are not recycled.
     */
    public static Bitmap appendVertical(Bitmap bitmap1, Bitmap bitmap2,
                                        boolean sameWidth) {

        if (bitmap1 == null || bitmap1.isRecycled() || bitmap2 == null
                || bitmap2.isRecycled()) {
            return null;
        }
        int newWidth = 0;
        if (sameWidth) {
            if (bitmap1.getWidth() > bitmap2.getWidth()) {
                newWidth = bitmap1.getWidth();
            } else {
                newWidth = bitmap2.getWidth();
            }
        } else {
            if (bitmap1.getWidth() < bitmap2.getWidth()) {
                newWidth = bitmap1.getWidth();
            } else {
                newWidth = bitmap2.getWidth();
            }
        }

        // newWidth always equals one of the two widths, so at most one bitmap needs rescaling and
        // else-if suffices.
        if (bitmap1.getWidth() != newWidth) {
            // The height keeps the aspect ratio and is truncated; the scaled copy uses no
            // filtering.
            int newHeight = (int) (bitmap1.getHeight() * 1.0f
                    / bitmap1.getWidth() * newWidth);
            bitmap1 = Bitmap.createScaledBitmap(bitmap1, newWidth, newHeight,
                    false);
        } else if (bitmap2.getWidth() != newWidth) {
            int newHeight = (int) (bitmap2.getHeight() * 1.0f
                    / bitmap2.getWidth() * newWidth);
            bitmap2 = Bitmap.createScaledBitmap(bitmap2, newWidth, newHeight,
                    false);
        }
        int heigt1 = bitmap1.getHeight();
        int heigh2 = bitmap2.getHeight();
        int newHeight = heigt1 + heigh2;
        Bitmap resultBmp = Bitmap.createBitmap(newWidth, newHeight,
                Config.ARGB_8888);

        Canvas canvas = new Canvas(resultBmp);
        Rect src1 = new Rect(0, 0, bitmap1.getWidth(), bitmap1.getHeight());
        Rect src2 = new Rect(0, 0, bitmap2.getWidth(), bitmap2.getHeight());
        Rect dst = new Rect(0, bitmap1.getHeight(), newWidth, newHeight);

        // Using the same rectangle as source and destination draws bitmap1 at the origin at 1:1.
        canvas.drawBitmap(bitmap1, src1, src1, null);
        canvas.drawBitmap(bitmap2, src2, dst, null);

        return resultBmp;
    }

    /**
     * Triggers when either side is at least 1280 and scales the longer side to exactly 1280,
     * keeping the aspect ratio. Example: 4000x3000 gives scale 0.32 and 1280x960. Squares take the
     * height branch. The input is not recycled, and a null input throws.
     */
    public static Bitmap downscaleToLimit(Bitmap srcBitmap) {
        Bitmap result = srcBitmap;

        int width = srcBitmap.getWidth();
        int height = srcBitmap.getHeight();

        if (width >= MAX_DIMENSION || height >= MAX_DIMENSION) {
            float scale;

            if (width > height) {
                scale = MAX_SIZE / (width * 1.0f);

                Matrix matrix = new Matrix();
                matrix.setScale(scale, scale);

                result = transformBitmap(srcBitmap, matrix);
            } else {
                scale = MAX_SIZE / (height * 1.0f);

                Matrix matrix = new Matrix();
                matrix.setScale(scale, scale);

                result = transformBitmap(srcBitmap, matrix);
            }
        }

        return result;
    }

    /**
     * Reads the orientation tag, whose name is looked up, and falls back to normal when it is
     * absent. An IOException or an unlisted value means no change. Each case is expressed as an
     * optional mirror followed by a rotation, matching applyOrientation's order.
     */
    public static ImageUtils2.OrientationInfo readExifOrientation(String filePath) {

        int rotationDegrees = 0;
        boolean mirrored = false;
        try {
            ExifInterface exif = new ExifInterface(filePath);
            int orientation = exif
                    .getAttributeInt(
                            StringLookup.decode("", ""),
                            ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_NORMAL:
                    break;
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    mirrored = true;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotationDegrees = 180;
                    break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    mirrored = true;
                    rotationDegrees = 180;
                    break;
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    mirrored = true;
                    rotationDegrees = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotationDegrees = 90;
                    break;
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    mirrored = true;
                    rotationDegrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotationDegrees = 270;
                    break;
            }
        } catch (IOException e) {
        }
        return new ImageUtils2.OrientationInfo(rotationDegrees, mirrored);

    }

    /**
     * Stretches each axis independently to exactly width x height, so the aspect ratio can change.
     * A null bitmap or a zero target returns the input; the input is never recycled here.
     */
    public static Bitmap scaleTo(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width == 0 || height == 0) {
            return bitmap;
        }

        int srcWidth = bitmap.getWidth();
        int srcHeight = bitmap.getHeight();

        Matrix matrix = new Matrix();
        float scaleW = width / (1.0f * srcWidth);
        float scaleH = height / (1.0f * srcHeight);
        matrix.postScale(scaleW, scaleH); // 长和宽放大缩小的比例
        // Filtering is enabled, so pixels are interpolated while scaling.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, srcWidth, srcHeight, matrix,
                true);

        return bitmap;
    }

    /**
     * Copies w*h luma bytes to yOut, then reads w*h/2 chroma bytes as pairs: the first byte of
     * each pair goes to vOut and the second to uOut. Example with w=4, h=2: ySize is 8, and i = 0
     * and 2 fill two entries of each output. yOut needs w*h bytes; uOut and vOut need w*h/4 bytes.
     */
    public static void splitYuv(byte[] yuvData, byte[] yOut, byte[] uOut,
                                byte[] vOut, int w, int h) {
        int ySize = w * h;
        System.arraycopy(yuvData, 0, yOut, 0, ySize);
        int v = 0;
        for (int i = 0; i < (ySize >> 1); i += 2) {
            vOut[v] = yuvData[ySize + i];
            uOut[v] = yuvData[ySize + i + 1];
            v++;
        }
    }

    /**
     * Same layered SRC_IN masking as makeRoundedImage, but all four corners keep the roundPx
     * radius.
     */
    public static Bitmap makeRoundedCornerImage(int width, int height,
                                                Bitmap bitmap, float roundPx) {
        Drawable oldDraw = new BitmapDrawable(bitmap);
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        RectF rectF = new RectF(0, 0, width, height);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        oldDraw.setBounds(0, 0, width, height);
        canvas.saveLayer(rectF, paint, Canvas.ALL_SAVE_FLAG);
        oldDraw.draw(canvas);
        canvas.restore();
        return output;
    }

    /**
     * Decodes the file at full resolution without sampling, then hands it to centerCrop, which
     * also receives null when the file is missing.
     */
    public static Bitmap decodeFileCentered(String file, int width,
                                            int height, boolean crop) {
        Bitmap bitmap = decodeFile(file, null);
        return centerCrop(bitmap, width, height, crop);
    }

    /**
     * Side-by-side counterpart of appendVertical with bitmap1 on the left. sameHeight picks the
     * taller height, otherwise the shorter one, and returns null when either input is missing or
     * recycled.
     */
    public static Bitmap appendHorizontal(Bitmap bitmap1, Bitmap bitmap2,
                                          boolean sameHeight) {
        if (bitmap1 != null && !bitmap1.isRecycled() && bitmap2 != null
                && !bitmap2.isRecycled()) {

            int newHeight = 0;

            if (sameHeight) {
                if (bitmap1.getHeight() > bitmap2.getHeight()) {
                    newHeight = bitmap1.getHeight();
                } else {
                    newHeight = bitmap2.getHeight();
                }
            } else {
                if (bitmap1.getHeight() < bitmap2.getHeight()) {
                    newHeight = bitmap1.getHeight();
                } else {
                    newHeight = bitmap2.getHeight();
                }
            }

            // Example: 300x400 and 100x200 without sameHeight give newHeight 200, bitmap1 scaled
            // to 150x200, and a 250x200 result.
            if (bitmap1.getHeight() != newHeight) {

                int newWidth = (int) (bitmap1.getWidth() * 1.0f
                        / bitmap1.getHeight() * newHeight);

                bitmap1 = Bitmap.createScaledBitmap(bitmap1, newWidth,
                        newHeight, false);
            } else if (bitmap2.getHeight() != newHeight) {

                int newWidth = (int) (bitmap2.getWidth() * 1.0f
                        / bitmap2.getHeight() * newHeight);

                bitmap2 = Bitmap.createScaledBitmap(bitmap2, newWidth,
                        newHeight, false);

            }

            int width1 = bitmap1.getWidth();
            int width2 = bitmap2.getWidth();
            int newWidth = width1 + width2;

            Bitmap resultBmp = Bitmap.createBitmap(newWidth, newHeight,
                    Config.ARGB_8888);

            Canvas canvas = new Canvas(resultBmp);
            Rect src1 = new Rect(0, 0, bitmap1.getWidth(), bitmap1.getHeight());
            Rect src2 = new Rect(0, 0, bitmap2.getWidth(), bitmap2.getHeight());
            Rect dst = new Rect(bitmap1.getWidth(), 0, newWidth, newHeight);

            canvas.drawBitmap(bitmap1, src1, src1, null);
            canvas.drawBitmap(bitmap2, src2, dst, null);

            return resultBmp;
        } else {
            return null;
        }
    }

    /**
     * Takes the larger of two ratios, longer side over longer target and shorter side over shorter
     * target, each an integer division plus one. Example: 4000x3000 into 800x600 gives 6 for both,
     * so 6; an exact fit of 800x600 gives 2. BitmapFactory may round this down to a power of two,
     * and the targets must be non-zero.
     */
    public static int calculateInSampleSize(int actualWidth,
                                            int actualHeight, int desiredWidth, int desiredHeight) {
        int actualMaxDimen = actualWidth > actualHeight ? actualWidth
                : actualHeight;
        int temWidth = desiredWidth > desiredHeight ? desiredWidth
                : desiredHeight;

        int result = actualMaxDimen / temWidth + 1;

        actualMaxDimen = actualWidth >= actualHeight ? actualHeight : actualWidth;
        temWidth = desiredWidth >= desiredHeight ? desiredHeight : desiredWidth;

        actualMaxDimen = actualMaxDimen / temWidth + 1;

        result = result >= actualMaxDimen ? result : actualMaxDimen;

        return result;
    }

    /**
     * Applies the matrix to the whole bitmap with filtering and returns the new bitmap; the source
     * is not recycled.
     */
    public static Bitmap transformBitmap(Bitmap source, Matrix matrix) {
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(),
                source.getHeight(), matrix, true);
    }

    /**
     * Stretches to exactly width x height without filtering, then recycles the input. The caller
     * must use only the returned bitmap.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return null;
        }

        int originalHeight = bitmap.getHeight();
        int originalwidth = bitmap.getWidth();

        Matrix matrix = new Matrix();
        float scaleWidth = ((float) width / originalwidth);
        float scaleHeight = ((float) height / originalHeight);
        matrix.postScale(scaleWidth, scaleHeight);

        Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, originalwidth,
                originalHeight, matrix, false);

        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return resizeBmp;
    }

    /**
     * A null Resources gives null. On OutOfMemoryError a garbage collection is requested and null
     * is returned; other exceptions also give null.
     */
    public static Bitmap decodeResourceSafe(Resources res, int id,
                                            BitmapFactory.Options opts) {
        if (res == null) {
            return null;
        }

        Bitmap bmp = null;
        try {
            bmp = BitmapFactory.decodeResource(res, id, opts);
        } catch (OutOfMemoryError e) {
            System.gc();
        } catch (Exception e) {
            return null;
        }

        return bmp;
    }

    /**
     * Scales uniformly so the width becomes the target and the height follows. Example: 1080x720
     * to 540 gives scale 0.5 and 540x360. The input is recycled when a different bitmap results.
     */
    public static Bitmap scaleToWidth(Bitmap bitmap, int width) {
        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();

        Matrix matrix = new Matrix();

        float scale = width / (originalWidth * 1.0f);
        matrix.postScale(scale, scale);

        Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, originalWidth,
                originalHeight, matrix, true);

        if (!bitmap.equals(resizeBmp) && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return resizeBmp;
    }

    /**
     * PNG is lossless, so the 100 quality value has no effect; the whole encoded image is held in
     * memory.
     */
    public static byte[] toPngBytes(Bitmap srcBmp) {

        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        srcBmp.compress(CompressFormat.PNG, 100, bos);

        return bos.toByteArray();
    }


    /**
     * Writes a JPEG at quality 60 under a looked-up subfolder of the external Pictures directory,
     * then broadcasts an intent with a looked-up action carrying the file's Uri. Returns
     * compress's result; an IOException gives false, and other exceptions propagate.
     */
    public static boolean saveToGallery(FragmentActivity activity, Bitmap bitmap) {

        String picDir = Environment.getExternalStorageDirectory()
                .getAbsolutePath()
                + File.separator + Environment.DIRECTORY_PICTURES + File.separator + StringLookup.decode("", "");

        boolean result = false;

        File file = new File(picDir);
        if (!file.exists()) {
            file.mkdir();
        }

        // The name is a millisecond timestamp plus a looked-up suffix, so two saves within the
        // same millisecond write the same file.
        String fileName = System.currentTimeMillis() + StringLookup.decode("", "");

        file = new File(file, fileName);

        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
            result = bitmap.compress(CompressFormat.JPEG, 60, out);
            out.flush();
            out.close();

            Intent intent = new Intent(StringLookup.decode("", ""));
            Uri uri = Uri.fromFile(new File(file.getAbsolutePath()));
            StringLookup.decode("", "");
            file.getAbsolutePath();
            intent.setData(uri);
            activity.sendBroadcast(intent);

        } catch (IOException e) {
            StringLookup.decode("", "");
            StringLookup.decode("", "");
            e.toString();
            return false;
        }

        return result;

    }

    /**
     * The view must already be laid out with a non-zero size, or getDrawingCache returns null and
     * createBitmap fails.
     */
    public static Bitmap captureView(View view) {

        view.setDrawingCacheEnabled(true);

        // The cache is copied before the cache is disabled, because disabling it destroys the
        // cache bitmap.
        Bitmap bmp = Bitmap.createBitmap(view.getDrawingCache());

        view.setDrawingCacheEnabled(false);

        return bmp;

    }

    /**
     * Decodes with default options; a missing file or OutOfMemoryError gives null.
     */
    public static Bitmap decodeFileNoOptions(String filePath) {
        return decodeFile(filePath, null);
    }

    /**
     * A missing or recycled source gives null. It throws for a non-positive size or when x or y is
     * not below the requested width or height. A rectangle reaching past the source makes
     * createBitmap throw, which the catch turns into null; for example, a 100-wide source with x
     * 50 and width 60 needs 110 columns.
     */
    public static Bitmap cropBitmap(Bitmap bitmap, int x, int y, int width,
                                    int height) {

        if (bitmap == null || bitmap.isRecycled()) {

            return null;
        }

        if (width <= 0 || height <= 0 || x >= width || y >= height) {

            throw new IllegalArgumentException(StringLookup.decode("", ""));
        }

        try {
            bitmap = Bitmap.createBitmap(bitmap, x, y, width, height);
        } catch (Exception e) {
            System.gc();
            bitmap = null;
        }

        return bitmap;
    }
}
