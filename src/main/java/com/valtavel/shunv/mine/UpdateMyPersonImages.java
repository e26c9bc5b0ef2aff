/*
 * Lets the user pick up to nine photos and sends them as one multipart request that replaces the
 * profile's photos. onCreate wires the submit button to upload() and calls getData(), which
 * fetches the profile and rewrites the tip with the current photo count. upload() turns the picked
 * items into files on a worker thread, then builds and sends the request back on the UI thread,
 * with the button disabled until a reply or error arrives. A negative reply code starts a token
 * login and closes the screen, a positive one closes it with a success toast, and anything else
 * keeps the screen open for a retry.
 */
package com.valtavel.shunv.mine;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.login.LoginWithToken;
import com.valtavel.shunv.main.AddPersonLog;
import com.valtavel.shunv.main.pickerpart.GridImageAdapter;
import com.valtavel.shunv.mine.bean.MyPersonBean;
import com.valtavel.shunv.utils.LogUtil;
import com.valtavel.shunv.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 更新照片: replaces all photos of the user's own profile with up to nine newly picked ones
 * (compressed, sent as images0..n), then closes.
 */
public class UpdateMyPersonImages extends AppCompatActivity {
    private Context context;
    private MyApp application;
    private GridImageAdapter mAdapter;
    private TextView tv_tips_nineimgs;
    private Button btn_step_userimg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.update_person_images);
        context = this;
        application = (MyApp) getApplication();

        tv_tips_nineimgs = findViewById(R.id.tv_tips_nineimgs);
        tv_tips_nineimgs.setText("最多可以选择9张照片,提交后将替换原有的全部照片");
        btn_step_userimg = findViewById(R.id.btn_step_userimg);
        btn_step_userimg.setText("提交照片");
        btn_step_userimg.setOnClickListener(v -> upload());

        // The adapter returned by mediaGrid holds the picked items; upload() reads its data list
        // both for the empty check and for building the files.
        mAdapter = AddPersonLog.mediaGrid(this, null);
        getData();
    }

    // Shows how many photos the profile has now.
    private void getData() {
        OkGo.<String>post("https://app.example/shunv/getMyPersoninfor.php?action=getMyPersoninfor")
                .params("token", application.getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Bodies of 20 characters or fewer are not parsed, so the default tip set
                        // in onCreate stays.
                        if (response.body().length() > 20) {
                            MyPersonBean bean = MyPersonBean.objectFromData(response.body());
                            // images is a '|'-separated list: "a.jpg|b.jpg|c.jpg" gives 3, and a
                            // null or empty field gives 0.
                            int count = TextUtils.isEmpty(bean.images) ? 0 : bean.images.split("\\|").length;
                            tv_tips_nineimgs.setText("现有照片" + count + "张;最多可以选择9张照片,提交后将替换原有的全部照片");
                        }
                    }
                });
    }

    private void upload() {
        // With nothing picked no request is sent.
        if (mAdapter.getData().isEmpty()) {
            Toast.makeText(context, "没有照片,请上传真实的照片", Toast.LENGTH_SHORT).show();
            return;
        }
        // pickedFiles runs off the UI thread and receives a copy of the adapter's list made on the
        // worker.
        new Thread(() -> {
            List<File> files = AddPersonLog.pickedFiles(new ArrayList<>(mAdapter.getData()));
            // The request is built and the button changed back on the UI thread, since views may
            // only be touched there.
            runOnUiThread(() -> {
                PostRequest<String> post = OkGo.<String>post("https://api.example/shunv/updatePersonImages.php?action=updatePersonImages")
                        .tag(this)
                        .isMultipart(true)
                        .params("token", application.getToken());
                // Each file gets its own part name in list order: three files are sent as images0,
                // images1 and images2.
                for (int i = 0; i < files.size(); i++) {
                    post.params("images" + i, files.get(i));
                }
                // Disabled while the upload is in flight so another tap cannot start a second
                // upload; both callbacks enable it again.
                btn_step_userimg.setEnabled(false);
                post.execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.e(body);
                        btn_step_userimg.setEnabled(true);
                        // The reply is an integer code: a negative one hands over to
                        // LoginWithToken and closes this screen, a positive one is success. A zero
                        // or non-numeric body falls to the failure toast and keeps the picks for
                        // another try.
                        if (Utils.isString2int(body) && Integer.parseInt(body) < 0) {
                            new LoginWithToken(context).login();
                            finish();
                        } else if (Utils.isString2int(body) && Integer.parseInt(body) > 0) {
                            Toast.makeText(context, "照片更新成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(context, "照片更新失败,请稍候再试", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        btn_step_userimg.setEnabled(true);
                        Toast.makeText(context, "提交网络错误,请稍后重试.", Toast.LENGTH_SHORT).show();
                    }
                });
            });
        }).start();
    }
}
