// Stand-in for OkGo 3.x's Request: a request being built (url, params) and sent with
// execute(callback) through OkGo's OkHttpClient (OkHttp's own threads); the callback's methods
// run on the main thread: onStart, upload/downloadProgress, then onSuccess or onError.
package com.lzy.okgo.request.base;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected final LinkedHashMap<String, String> urlParams = new LinkedHashMap<>();
    private Object tag;

    protected Request(String url) {
        this.url = url;
    }

    /** OkGo.cancelTag(tag) cancels the request while it is pending. */
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** A null value is left out; a repeated key replaces the earlier value. */
    public R params(String key, String value) {
        if (value != null) urlParams.put(key, value);
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, float value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, double value) {
        return params(key, String.valueOf(value));
    }

    public R params(Map<String, String> params) {
        for (Map.Entry<String, String> e : params.entrySet()) params(e.getKey(), e.getValue());
        return (R) this;
    }

    /** Builds the OkHttp request; callback receives uploadProgress while the body is written. */
    protected abstract okhttp3.Request generateRequest(Callback<T> callback);

    public void execute(final Callback<T> callback) {
        final Handler delivery = OkGo.getInstance().getDelivery();
        delivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
            }
        });
        OkGo.getInstance().getOkHttpClient().newCall(generateRequest(callback).newBuilder().tag(tag).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(delivery, call, callback, e);
            }

            @Override
            public void onResponse(final Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        deliverError(delivery, call, callback, new IOException("HTTP " + response.code() + " for " + call.request().url()));
                        return;
                    }
                    final Response<T> result = Response.success(callback.convertResponse(response));
                    delivery.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!call.isCanceled()) callback.onSuccess(result);
                        }
                    });
                } catch (Throwable t) {
                    deliverError(delivery, call, callback, t);
                } finally {
                    response.close();
                }
            }
        });
    }

    /** A cancelled request's callback is not called. */
    private void deliverError(Handler delivery, final Call call, final Callback<T> callback, Throwable t) {
        final Response<T> result = Response.error(t);
        delivery.post(new Runnable() {
            @Override
            public void run() {
                if (!call.isCanceled()) callback.onError(result);
            }
        });
    }
}
