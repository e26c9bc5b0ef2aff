/*
 * Turns bitmaps into PNG bytes, takes a downscaled frame from a video URL, and downloads an image
 * through OkGo's shared OkHttp client. The video and download helpers return null on failure
 * instead of throwing.
 */
package com.valtavel.shunv.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import com.lzy.okgo.OkGo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.Request;
import okhttp3.Response;

public class ImageUtils {
    private static final int MINI_SIZE = 512;

    //图片转字节数组(微信分享缩略图)
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value has no effect. Once the bitmap is recycled here,
        // the caller must not draw it again.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }

    /**
     * 网络视频的首帧缩略图, 缩到最长边512 (调用处 kind 都是 1, 即 MINI). 取不到时返回 null.
     */
    public static Bitmap createVideoThumbnail(String url, int kind) {
        Bitmap bitmap;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Passing a header map selects the URL form of setDataSource.
            retriever.setDataSource(url, new HashMap<String, String>());
            bitmap = retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            //视频读不到(地址无效或网络不通)
            return null;
        } finally {
            try {
                // The retriever is released whether or not a frame was read.
                retriever.release();
            } catch (IOException e) {
                //释放失败不影响已取到的帧
            }
        }
        if (bitmap != null) {
            int max = Math.max(bitmap.getWidth(), bitmap.getHeight());
            // A frame larger than 512 on its longest side is scaled so that side becomes 512,
            // keeping the ratio: 1920×1080 becomes 512×288.
            if (max > MINI_SIZE) {
                float scale = (float) MINI_SIZE / max;
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                        Math.round(bitmap.getHeight() * scale), true);
            }
        }
        return bitmap;
    }

    //下载网络图片(在子线程调用),失败返回 null
    public static Bitmap getBitMBitmap(String url) {
        Request request = new Request.Builder().url(url).build();
        // execute blocks until the reply arrives, hence the worker-thread rule. try-with-resources
        // closes the response after decoding. A body that is not an image gives null from
        // decodeStream.
        try (Response response = OkGo.getInstance().getOkHttpClient().newCall(request).execute()) {
            return BitmapFactory.decodeStream(response.body().byteStream());
        } catch (IOException e) {
            return null;
        }
    }
}
