/*
 * Runs the name step of the sign-up flow: it checks the entered name, posts it with the stored
 * token, and routes by the integer reply to a token login, to PersonPayYearFee, or to a failure
 * toast. A short countdown on get_phonecode locks the mobile field and the label while it runs.
 */
package com.valtavel.shunv.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.login.LoginWithToken;
import com.valtavel.shunv.utils.LogUtil;
import com.valtavel.shunv.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class PersonInputphone extends AppCompatActivity {
    private ImageView back;
    private TextView right_text;
    private TextView center_title;
    private Context context;
    private EditText et_id_name, et_user_mobile, et_phonecode;
    private TextView get_phonecode;
    private Button btn_stepnamephone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏标题栏
        getSupportActionBar().hide();
        setContentView(R.layout.activity_person_phone);
        context = this;
        findView();
    }


    private void upData() {
        String id_name = et_id_name.getText().toString().trim();
        // The trimmed name must be 2 to 30 characters; a single character or 31 characters stops
        // here with a toast and makes the field focusable.
        if (TextUtils.isEmpty(id_name) || id_name.length() < 2 || id_name.length() > 30) {
            Toast.makeText(context, "姓名不能为空或太短太长", Toast.LENGTH_SHORT).show();
            et_id_name.setFocusable(true);
            et_id_name.setFocusableInTouchMode(true);
            return;
        }
        MyApp myapp = (MyApp) ((Activity) context).getApplication();
        // Only the token and the name are posted; the mobile and code fields are not read in this
        // method.
        PostRequest<String> post = OkGo.<String>post("https://api.example/shunv/addPersonnameandmobile.php?action=addPersonnameandmobile")
                .params("token", myapp.getToken())
                .params("name", id_name);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                LogUtil.e(body);
                // A negative reply triggers a token login, a positive one opens PersonPayYearFee,
                // and "0" shows a failure toast; each of these closes this screen, and any other
                // body leaves it open.
                if (Utils.isString2int(body)&&Integer.parseInt(body)<0) {
                    //进行免密登录
                    new LoginWithToken(context).login();
                    finish();
                } else if (Utils.isString2int(body)&&Integer.parseInt(body)>0){
                    //新用户：录入缴费
                    Intent intent = new Intent(context, PersonPayYearFee.class);
                    startActivity(intent);
                    finish();
                }else if ("0".equals(body)) {
                    Toast.makeText(context, "添加新用户失败", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });

    }

    private void findView() {
        right_text = findViewById(R.id.right_text);
        center_title = findViewById(R.id.center_title);
        right_text.setAlpha(0);
        center_title.setText("基本信息3");
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        et_id_name = findViewById(R.id.et_id_name);
        et_user_mobile = findViewById(R.id.et_user_mobile);
        et_phonecode = findViewById(R.id.et_phonecode);
        get_phonecode = findViewById(R.id.get_phonecode);
        get_phonecode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //倒计时期间不可修改手机号和重复获取
                et_user_mobile.setEnabled(false);
                get_phonecode.setEnabled(false);
                get_phonecode.setTextColor(Color.parseColor("#999999"));
                // Runs for 6000 ms with ticks every 1000 ms; the label shows whole seconds left,
                // so 3400 ms remaining reads as 3.
                new CountDownTimer( 6000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                        get_phonecode.setText("倒计时"+millisUntilFinished / 1000+"秒");
                    }
                    @Override
                    public void onFinish() {

                        // Restores the label colour, the text and both enabled states, undoing
                        // every change made in the click.
                        get_phonecode.setTextColor(Color.parseColor("#383838"));//正常界面的颜色
                        get_phonecode.setEnabled(true);
                        get_phonecode.setText("获取验证码");
                        et_user_mobile.setEnabled(true);//可以重新输入手机号
                    }
                }.start();

            }
        });

        btn_stepnamephone = findViewById(R.id.btn_stepnamephone);
        btn_stepnamephone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upData();
            }
        });
    }

}
