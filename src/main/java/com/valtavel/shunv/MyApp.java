/*
 * Holds the app's login fields (user id, token, WeChat avatar and nickname) and its location
 * fields, and sets up networking once at startup. onCreate initialises the utility library and
 * OkGo. When shunv.server is set, it installs one OkHttp client that sends every request to that
 * host, and registers the same client with Glide. It then copies the cached login values into the
 * public fields, which other screens read directly. The token and coordinate getters use the field
 * when it has a value and otherwise read the cache.
 */
package com.valtavel.shunv;

import android.app.Application;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.lzy.okgo.OkGo;
import com.valtavel.shunv.utils.CacheUtils;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 全局状态: 登录信息(userid, token, 微信头像/昵称)和当前位置(省市区, 经纬度), 并在启动时初始化 OkGo.
 * 系统属性 shunv.server (如 http://127.0.0.1:8080) 有值时, OkGo 的请求和 Glide 的图片都改发到这个
 * 服务器, 路径和参数不变.
 */
public class MyApp extends Application {
    public String userid, token, wxheadimgurl, wxnickname;
    public String province, city, district, town, street;
    public String longitude, latitude;

    @Override
    public void onCreate() {
        super.onCreate();
        com.blankj.utilcode.util.Utils.init(this);
        OkGo.getInstance().init(this);
        String server = System.getProperty("shunv.server");
        if (!TextUtils.isEmpty(server)) {
            OkHttpClient client = redirectingClient(HttpUrl.get(server));
            OkGo.getInstance().setOkHttpClient(client);
            Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
        }
        userid = CacheUtils.getString(this, "userid");
        token = CacheUtils.getString(this, "token");
        wxheadimgurl = CacheUtils.getString(this, "wxheadimgurl");
        wxnickname = CacheUtils.getString(this, "wxnickname");
    }

    //每个请求的 scheme/host/port 换成 base 的, 保留路径和参数
    private static OkHttpClient redirectingClient(final HttpUrl base) {
        return new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                HttpUrl url = request.url().newBuilder()
                        .scheme(base.scheme()).host(base.host()).port(base.port()).build();
                return chain.proceed(request.newBuilder().url(url).build());
            }
        }).build();
    }

    public String getToken() {
        // A null or empty field falls back to the cached value, so a token saved by an earlier run
        // is still found. Province and the other place names have no such fallback.
        return TextUtils.isEmpty(token) ? CacheUtils.getString(this, "token") : token;
    }

    public String getLongitude() {
        return TextUtils.isEmpty(longitude) ? CacheUtils.getString(this, "longitude") : longitude;
    }

    public String getLatitude() {
        return TextUtils.isEmpty(latitude) ? CacheUtils.getString(this, "latitude") : latitude;
    }
}
