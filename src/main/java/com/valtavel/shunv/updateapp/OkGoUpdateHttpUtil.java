/*
 * Adapts the update library's HttpManager to OkGo. asyncGet and asyncPost share one callback
 * converter that passes on the body or the exception's text. download saves the file as
 * path/fileName and forwards start, progress, the finished file and errors. Results reach the
 * library only through the callback objects it passes in.
 */
package com.valtavel.shunv.updateapp;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.vector.update_app.HttpManager;

import java.io.File;
import java.util.Map;

/**
 * 版本更新用的网络接口, 通过 OkGo 实现: 取更新信息(get/post)和下载安装包(带进度).
 */
public class OkGoUpdateHttpUtil implements HttpManager {

    @Override
    public void asyncGet(String url, Map<String, String> params, final Callback callBack) {
        OkGo.<String>get(url).params(params).execute(stringCallback(callBack));
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, final Callback callBack) {
        OkGo.<String>post(url).params(params).execute(stringCallback(callBack));
    }

    @Override
    public void download(String url, String path, String fileName, final FileCallback callback) {
        OkGo.<File>get(url).execute(new com.lzy.okgo.callback.FileCallback(path, fileName) {
            @Override
            public void onStart(Request<File, ? extends Request> request) {
                callback.onBefore();
            }

            @Override
            public void downloadProgress(Progress progress) {
                // fraction runs from 0 to 1 with totalSize in bytes, e.g. 5 MB received of 20 MB
                // gives 0.25.
                callback.onProgress(progress.fraction, progress.totalSize);
            }

            @Override
            public void onSuccess(Response<File> response) {
                callback.onResponse(response.body());
            }

            @Override
            public void onError(Response<File> response) {
                // String.valueOf turns a missing exception into the text "null" instead of
                // throwing.
                callback.onError(String.valueOf(response.getException()));
            }
        });
    }

    /**
     * Used by both string requests: success hands over the raw body, error the exception text, the
     * same way download reports errors.
     */
    private static StringCallback stringCallback(final Callback callBack) {
        return new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                callBack.onResponse(response.body());
            }

            @Override
            public void onError(Response<String> response) {
                callBack.onError(String.valueOf(response.getException()));
            }
        };
    }
}
