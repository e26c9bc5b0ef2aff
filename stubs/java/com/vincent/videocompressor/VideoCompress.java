// Stand-in for VideoCompress: no re-encoding; the source file is copied to the destination on a
// background thread, with onStart, onProgress (in steps up to 100), onSuccess / onFail on the
// main thread.
package com.vincent.videocompressor;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoCompress {

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    /**
     * Unlike the library, which re-encodes the video into a smaller low-quality file, this stub
     * copies the source unchanged, so the destination is as large as the source.
     */
    public static void compressVideoLow(final String srcPath, final String destPath, final CompressListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = true;
                long total = new File(srcPath).length();
                try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(destPath)) {
                    byte[] buf = new byte[64 * 1024];
                    long done = 0;
                    int step = 20;
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        done += n;
                        while (total > 0 && done * 100 >= step * total && step < 100) {
                            postProgress(main, listener, step);
                            step += 20;
                        }
                    }
                } catch (IOException e) {
                    ok = false;
                }
                final boolean success = ok;
                if (success) postProgress(main, listener, 100);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) listener.onSuccess();
                        else listener.onFail();
                    }
                });
            }
        }, "VideoCompress").start();
    }

    private static void postProgress(Handler main, final CompressListener listener, final float percent) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onProgress(percent);
            }
        });
    }
}
