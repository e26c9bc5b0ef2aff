// Stand-in for update-app's HttpManager: the HTTP the update dialog needs, supplied by the app
// (com.valtavel.shunv.updateapp.OkGoUpdateHttpUtil). Callbacks are expected on the main thread.
package com.vector.update_app;

import java.io.File;
import java.util.Map;

public interface HttpManager {

    /** GET url with params; the body text goes to callback.onResponse. */
    void asyncGet(String url, Map<String, String> params, Callback callback);

    /** POST url with params; the body text goes to callback.onResponse. (UpdateAppManager only GETs.) */
    void asyncPost(String url, Map<String, String> params, Callback callback);

    /** Downloads url into the folder path as fileName. */
    void download(String url, String path, String fileName, FileCallback callback);

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }

    interface FileCallback {
        /** Before the download starts. */
        void onBefore();

        /** progress 0..1, total in bytes. */
        void onProgress(float progress, long total);

        void onResponse(File file);

        void onError(String error);
    }
}
