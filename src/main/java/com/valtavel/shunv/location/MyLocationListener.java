package com.valtavel.shunv.location;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.base.bean.ChatListBean;
import com.valtavel.shunv.utils.CacheUtils;

/**
 * Receives the location fixes of a LocationClient and keeps MyApp's place (province … street,
 * longitude, latitude) and the cached "longitude"/"latitude" up to date. When the user has set a
 * place by hand in SetLocationActivity (cache "autolocation" = "0"), that place is kept instead.
 * With a listener set, each fix also asks the server for the caller's conversations and reports
 * the sum of their unread counts ("many") to it.
 */
public class MyLocationListener extends BDAbstractLocationListener {

    public interface onListener {
        void OnListener(String many);
    }

    private final Context context;
    private onListener listener;

    public MyLocationListener(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setListener(onListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        MyApp app = (MyApp) context;
        if ("0".equals(CacheUtils.getString(context, "autolocation"))) {
            //手动设置的位置, 不被定位结果覆盖
            app.province = CacheUtils.getString(context, "province");
            app.city = CacheUtils.getString(context, "city");
            app.district = CacheUtils.getString(context, "district");
            app.town = CacheUtils.getString(context, "town");
            app.street = CacheUtils.getString(context, "street");
            app.longitude = CacheUtils.getString(context, "longitude");
            app.latitude = CacheUtils.getString(context, "latitude");
        } else {
            app.longitude = String.valueOf(location.getLongitude());
            app.latitude = String.valueOf(location.getLatitude());
            CacheUtils.putString(context, "longitude", app.longitude);
            CacheUtils.putString(context, "latitude", app.latitude);
            // A fix without an address (no geocoder answer) leaves the last known names.
            if (!TextUtils.isEmpty(location.getCity()) || !TextUtils.isEmpty(location.getDistrict())) {
                app.province = location.getProvince();
                app.city = location.getCity();
                app.district = location.getDistrict();
                app.town = location.getTown();
                app.street = location.getStreet();
            }
        }
        if (listener != null) {
            getUnreadCount(app.getToken());
        }
    }

    private void getUnreadCount(String token) {
        OkGo.<String>post("https://www.app-server.example/shunv/getMessagesList.php?action=getMessagesList")
                .params("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        int many = 0;
                        for (ChatListBean bean : ChatListBean.arrayChatListBeanFromData(response.body())) {
                            many += Integer.parseInt(bean.many);
                        }
                        listener.OnListener(String.valueOf(many));
                    }
                });
    }
}
