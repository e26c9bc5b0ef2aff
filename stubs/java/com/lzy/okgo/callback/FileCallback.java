// Stand-in for OkGo 3.x's FileCallback: saves the response body as a file in the given folder,
// reporting downloadProgress on the way.
package com.lzy.okgo.callback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        // The folder must already exist, because nothing here creates it, unlike OkGo, which
        // creates it first.
        File file = new File(destFileDir, destFileName);
        ResponseBody body = response.body();
        final long total = body.contentLength();
        long done = 0;
        int lastPercent = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                done += n;
                int percent = total > 0 ? (int) (done * 100 / total) : 0;
                // Progress goes out at each new whole percent, whereas OkGo throttles by time
                // (Progress.REFRESH_TIME).
                if (percent != lastPercent) {
                    lastPercent = percent;
                    postProgress(new Progress(done, total));
                }
            }
        }
        if (lastPercent != 100) { // length unknown: report the end
            Progress last = new Progress(done, total);
            last.fraction = 1f;
            postProgress(last);
        }
        return file;
    }

    private void postProgress(final Progress progress) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(progress);
            }
        });
    }
}
