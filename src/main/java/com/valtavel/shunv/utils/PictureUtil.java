/*
 * Compresses an image file for upload into a new JPEG in the app's cache directory. It first
 * decodes with a power-of-two subsample, then scales exactly to the size limit.
 */
package com.valtavel.shunv.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class PictureUtil {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    /**
     * 压缩图片: 按比例缩到最长边不超过1280, 以JPEG(质量80)存到缓存目录, 返回新文件的路径.
     */
    public static String bitmapToPath(String srcPath) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int sample = 1;
        // Keeps halving while the next halving still leaves the longest side at 1280 or more. For
        // 5000 px: 5000/2 = 2500 passes, so sample becomes 2; 5000/4 = 1250 fails, so the decode
        // is about 2500 px.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        // decodeFile returns null for unreadable or non-image files; the IOException lets callers
        // handle this like a write failure.
        if (bitmap == null) {
            throw new IOException("not an image: " + srcPath);
        }
        int max = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // In the example, 2500 px is scaled by 1280/2500 to exactly 1280.
        if (max > MAX_SIDE) {
            float scale = (float) MAX_SIDE / max;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        File dir = new File(Utils.getApp().getCacheDir(), "compress");
        dir.mkdirs();
        // createTempFile gives each call a unique name, so compressing several photos never
        // overwrites an earlier result.
        File out = File.createTempFile("IMG_", ".jpg", dir);
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
        }
        return out.getAbsolutePath();
    }
}
