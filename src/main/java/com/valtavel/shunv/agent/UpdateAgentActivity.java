/*
 * Lets the user edit their agent registration and submit it again. onCreate wires the form and the
 * photo grid, then getData fills the text fields from the server. Submitting runs checkData, which
 * stops at the first bad field, and then upload. upload sends the text, the place and coordinates
 * held in MyApp, and any picked photos as one multipart post. The reply decides between logging in
 * again, moving to the review-wait page, or showing a failure toast; the submit button stays
 * disabled while the request runs.
 */
package com.valtavel.shunv.agent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.agent.bean.MyAgentBean;
import com.valtavel.shunv.login.LoginWithToken;
import com.valtavel.shunv.login.WaitAllowActivityforAgent;
import com.valtavel.shunv.main.AddPersonLog;
import com.valtavel.shunv.main.pickerpart.GridImageAdapter;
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
 * 修改婚介资料: edits the user's agent registration. The form is filled from the current record and
 * checked like RegAgentActivity's; newly picked photos replace the old ones, none keeps them. The
 * changed record goes back to review (WaitAllowActivityforAgent).
 */
public class UpdateAgentActivity extends AppCompatActivity {
    private Context context;
    private MyApp myapp;
    private EditText et_title, et_address, et_name, et_mobile, et_summary;
    private TextView agentzone;
    private Button btn_submit;
    private GridImageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_update_agent);
        context = this;
        myapp = (MyApp) getApplication();

        et_title = findViewById(R.id.et_title);
        et_address = findViewById(R.id.et_address);
        et_name = findViewById(R.id.et_name);
        et_mobile = findViewById(R.id.et_mobile);
        et_summary = findViewById(R.id.et_summary);
        agentzone = findViewById(R.id.agentzone);
        // The area label comes from MyApp's location fields, the same values upload sends; this
        // page offers no way to change them.
        agentzone.setText(myapp.province + myapp.city + myapp.district);
        btn_submit = findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(v -> checkData());

        // The adapter is kept so that upload can read the picked media from it.
        mAdapter = AddPersonLog.mediaGrid(this, null);
        getData();
    }

    private void getData() {
        OkGo.<String>post("https://app.example/agent/getMyAgentInfor.php?action=getMyAgentInfor")
                .params("token", myapp.getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtil.e(response.body());
                        // A reply of 20 characters or fewer means there is no record; the fields
                        // then stay empty for new input.
                        if (response.body().length() > 20) {
                            MyAgentBean bean = MyAgentBean.objectFromDataMyAgentBean(response.body());
                            et_title.setText(bean.title);
                            et_address.setText(bean.address);
                            et_name.setText(bean.name);
                            et_mobile.setText(bean.mobile);
                            et_summary.setText(bean.summary);
                        } else {
                            Toast.makeText(context, "您还没有注册婚介信息", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Returns true when the trimmed text is under 2 or over 20 characters, after showing the tip
     * and focusing the field. "A" and a 21-character text fail; "AB" passes. Callers stop on true.
     */
    private boolean badLength(EditText et, String tip) {
        String s = et.getText().toString().trim();
        if (s.length() < 2 || s.length() > 20) {
            Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
            et.requestFocus();
            return true;
        }
        return false;
    }

    private void checkData() {
        // The || chain stops at the first failing field, so only one toast appears and focus lands
        // on that field. The summary is never length-checked.
        if (badLength(et_title, "商业字号不能为空或太短太长") || badLength(et_address, "地址不能为空或太短太长")
                || badLength(et_name, "姓名不能为空或太短太长")) {
            return;
        }
        String mobile = et_mobile.getText().toString().trim();
        // A number is accepted only when it has exactly 11 characters and Utils.isMobile also
        // accepts it.
        if (mobile.length() != 11 || !Utils.isMobile(mobile)) {
            Toast.makeText(context, "手机号码不正确", Toast.LENGTH_SHORT).show();
            et_mobile.requestFocus();
            return;
        }
        upload();
    }

    private void upload() {
        // The text fields are read and trimmed again here, so the values sent match the ones
        // checkData validated.
        PostRequest<String> post = OkGo.<String>post("https://app.example/agent/updateAgentAct.php?action=updateAgentAct")
                .tag(this)
                .isMultipart(true)
                .params("token", myapp.getToken())
                .params("title", et_title.getText().toString().trim())
                .params("address", et_address.getText().toString().trim())
                .params("name", et_name.getText().toString().trim())
                .params("mobile", et_mobile.getText().toString().trim())
                .params("summary", et_summary.getText().toString().trim())
                .params("province", myapp.province)
                .params("city", myapp.city)
                .params("district", myapp.district)
                .params("town", myapp.town)
                .params("longitude", myapp.getLongitude())
                .params("latitude", myapp.getLatitude());
        // pickedFiles runs on a worker thread and is given a copy of the grid's list. Its result
        // is attached, and the request is sent, back on the UI thread.
        new Thread(() -> {
            List<File> files = AddPersonLog.pickedFiles(new ArrayList<>(mAdapter.getData()));
            runOnUiThread(() -> {
                for (int i = 0; i < files.size(); i++) {
                    // Parts are numbered from zero: three photos become images0, images1 and
                    // images2. With no photos picked, no image parts are sent.
                    post.params("images" + i, files.get(i));
                }
                // Disabled before sending so a second tap cannot post again; onSuccess and onError
                // both enable it again.
                btn_submit.setEnabled(false);
                post.execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String str = response.body();
                        LogUtil.e(str);
                        btn_submit.setEnabled(true);
                        // A negative integer means the session was rejected: log in with the token
                        // and leave. A positive integer means the record was saved and sent for
                        // review. "0" shows a failure toast and keeps the form for another try.
                        // Any other body only re-enables the button.
                        if (Utils.isString2int(str) && Integer.parseInt(str) < 0) {
                            new LoginWithToken(context).login();
                            Toast.makeText(context, "请重新登入后，再操作", Toast.LENGTH_SHORT).show();
                            finish();
                        } else if (Utils.isString2int(str) && Integer.parseInt(str) > 0) {
                            Toast.makeText(context, "婚介资料已修改,请等待人工审核", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(context, WaitAllowActivityforAgent.class));
                            finish();
                        } else if ("0".equals(str)) {
                            Toast.makeText(context, "修改婚介资料失败,请稍候再试", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        btn_submit.setEnabled(true);
                    }
                });
            });
        }).start();
    }
}
