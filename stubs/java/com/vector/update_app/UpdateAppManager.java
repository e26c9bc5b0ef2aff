// Stand-in for update-app's UpdateAppManager: fetches the update JSON through the HttpManager,
// and when its new_version is above the installed versionName shows a dialog with the update log
// whose button downloads apk_file_url through the HttpManager and hands the apk to the installer.
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;

/**
 * Parses the GET response itself with fixed keys and offers the update only when new_version is
 * numerically above the installed versionName. The library instead goes by the JSON's update flag.
 */
public class UpdateAppManager {

    private final Activity activity;
    private final String updateUrl;
    private final HttpManager httpManager;

    private UpdateAppManager(Builder builder) {
        activity = builder.activity;
        updateUrl = builder.updateUrl;
        httpManager = builder.httpManager;
    }

    public void update() {
        httpManager.asyncGet(updateUrl, new HashMap<String, String>(), new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                UpdateAppBean bean;
                try {
                    JSONObject json = new JSONObject(result);
                    bean = new UpdateAppBean()
                            .setNewVersion(json.optString("new_version"))
                            .setApkFileUrl(json.optString("apk_file_url"))
                            .setUpdateLog(json.optString("update_log"))
                            .setTargetSize(json.optString("target_size"));
                } catch (JSONException e) {
                    return;
                }
                if (compareVersion(bean.getNewVersion(), AppUtils.getAppVersionName()) > 0) {
                    showDialog(bean);
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /** Dotted versions compared number by number: >0 when a is newer than b. */
    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(number(x, i), number(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        return i < parts.length ? Integer.parseInt(parts[i]) : 0;
    }

    private void showDialog(final UpdateAppBean bean) {
        String message = (TextUtils.isEmpty(bean.getTargetSize()) ? "" : "新版本大小：" + bean.getTargetSize() + "\n\n")
                + bean.getUpdateLog();
        new AlertDialog.Builder(activity)
                .setTitle("是否升级到" + bean.getNewVersion() + "版本？")
                .setMessage(message)
                .setPositiveButton("升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        download(bean.getApkFileUrl());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void download(String apkUrl) {
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        final ProgressDialog progress = new ProgressDialog(activity);
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setMax(100);
        progress.setTitle("正在下载");
        progress.setCancelable(false);
        httpManager.download(apkUrl, dir.getPath(), Uri.parse(apkUrl).getLastPathSegment(), new HttpManager.FileCallback() {
            @Override
            public void onBefore() {
                progress.show();
            }

            @Override
            public void onProgress(float fraction, long total) {
                progress.setProgress((int) (fraction * 100));
            }

            @Override
            public void onResponse(File file) {
                progress.dismiss();
                AppUtils.installApp(file);
            }

            @Override
            public void onError(String error) {
                progress.dismiss();
                Toast.makeText(activity, "下载失败：" + error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static class Builder {
        private Activity activity;
        private String updateUrl;
        private HttpManager httpManager;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        /**
         * This stub checks nothing, so a missing activity, URL or HttpManager only fails later.
         * The library's build throws when any of them is missing.
         */
        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
