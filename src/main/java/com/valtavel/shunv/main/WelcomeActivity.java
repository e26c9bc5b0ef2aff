/*
 * Splash screen that decides where a launching user goes. onCreate hides the system bars on API 12
 * and up and wires the views. It then reads the first row of the local login table. With a row, it
 * copies userid, token, avatar URL and nickname into CacheUtils and the MyApp fields, then asks
 * the server which screen fits that token. With no row, it opens phone login and finishes. The
 * server reply picks the next activity, and an approved user reaches MainActivity one second later
 * through the shared handler.
 */
package com.valtavel.shunv.main;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.login.LoginByPhoneActivity;
import com.valtavel.shunv.login.LoginWithWeiXin;
import com.valtavel.shunv.login.WaitAllowActivity;
import com.valtavel.shunv.login.WaitAllowActivityforAgent;
import com.valtavel.shunv.login.db.LoginDBHelper;
import com.valtavel.shunv.utils.CacheUtils;
import com.valtavel.shunv.utils.LogUtil;
import com.valtavel.shunv.utils.Utils;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 启动屏
 */
public class WelcomeActivity extends AppCompatActivity {

    /**
     * Created with the activity, so it posts to the main thread's looper; in this class it serves
     * only to delay the switch to MainActivity by one second.
     */
    private Handler handler = new Handler();
    private IWXAPI api;
    private Context context;
    private ImageView rl_splashimg;
    private Button login_btn;
    private MyApp application;

    private SQLiteDatabase db;
    private LoginDBHelper dbHelper;
    private static final String DB_NAME = "login.db";
    private static final int DB_VERSION =1;
    private TextView toseeuserrulerm;
    private CheckBox rb_agreerule;
    /**
     * Mirrors the agreement checkbox; it is false until the user ticks it, and while false the
     * login button's handler refuses to start login.
     */
    private boolean agree=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        hiddenbar();
        context=this;
        application=(MyApp)getApplication();
        // initView must run before dataBase, because gotoWhichTarget and gotoMainActivityOneSecond
        // touch login_btn and rb_agreerule, which would otherwise still be null.
        initView();
        dataBase();
    }

    //操作数据库存到数据表里面的token和userid
    private void dataBase() {

        dbHelper= new LoginDBHelper(this,DB_NAME,null,DB_VERSION);
        db=dbHelper.getWritableDatabase();//得到可读可写的数据库
        // Reads every row of the login table with no filter or order; only the first row is used
        // below.
        Cursor cursor=db.query("login",null,null,null,null,null,null);
        LogUtil.e("login表中数据个数:"+cursor.getCount());
        // With several rows, which one comes first depends on SQLite's storage order, since no
        // ORDER BY is given.
        if(cursor.getCount()>0){//有登录过数据库表中有保存数据
            cursor.moveToFirst();
            // Each of these columns must exist, because getColumnIndex returns -1 for an unknown
            // name and getString fails on -1.
            String userid = cursor.getString(cursor.getColumnIndex("userid"));
            String token = cursor.getString(cursor.getColumnIndex("token"));
            String wxheadimgurl = cursor.getString(cursor.getColumnIndex("wxheadimgurl"));
            String wxnickname = cursor.getString(cursor.getColumnIndex("wxnickname"));
            //缓存userid和token
            CacheUtils.putString(context,"userid",userid);
            CacheUtils.putString(context,"token",token);
            CacheUtils.putString(context,"wxheadimgurl",wxheadimgurl);
            CacheUtils.putString(context,"wxnickname",wxnickname);
            //存到MyApp中
            application.userid=userid;
            application.token=token;
            application.wxheadimgurl=wxheadimgurl;
            application.wxnickname=wxnickname;
            // Both stores are filled before the request because gotoWhichTarget sends
            // application.token as its only parameter.
            gotoWhichTarget();
        }else{//数据库表是空的,则跳转到登录界面
            Intent intent=new Intent(context, LoginByPhoneActivity.class);
            startActivity(intent);
            // finish keeps the splash screen out of the back stack, so Back from the next screen
            // does not return here.
            finish();
        }
        // Closing still happens after finish, which only marks the activity for destruction; all
        // values were read before this point.
        cursor.close();
        db.close();
    }

    private void initView() {
        rl_splashimg = (ImageView)findViewById(R.id.rl_splashimg);
        // Loads asynchronously with no placeholder, so the image view stays blank until the
        // download completes, or stays blank if it fails.
        Glide.with(context).load("https://www.app-host.example/shunv/welcoming/welcoming.jpg").into(rl_splashimg);
        login_btn = (Button)findViewById(R.id.login_btn);
        // Starts hidden; gotoWhichTarget hides it again, and nothing in this class makes it
        // visible.
        login_btn.setVisibility(View.GONE);
        login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without agreement, the checkbox shakes and a toast asks the user to read the
                // privacy policy; LoginWithWeiXin starts only once agree is true.
                if (agree==false){
                    Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake_button);//加载动画资源文件
                    rb_agreerule.startAnimation(shake);//给组件播放动画效果
                    Toast.makeText(context,"请查看并同意:"+"《"+"用户隐私保护政策"+"》",Toast.LENGTH_SHORT).show();
                }else{
                    new LoginWithWeiXin(context).login();
                }
            }
        });
        toseeuserrulerm=(TextView)findViewById(R.id.toseeuserrulerm);
        toseeuserrulerm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, PrivacyPolicyActivity.class);
                // The policy page address travels to PrivacyPolicyActivity under the extra key
                // "URL".
                intent.putExtra("URL","https://www.app-host.example/shunv/user/PrivacyPolicy.html");
                context.startActivity(intent);
            }
        });
        rb_agreerule=(CheckBox) findViewById(R.id.rb_agreerule);
        rb_agreerule.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                  // Fires on every state change, including the programmatic setChecked(true) in
                  // gotoMainActivityOneSecond.
                  agree=b;
            }
        });
    }

    /**
     * Asks the server which screen fits the stored token. The reply body is a status code:
     * negative means the login is unknown, 0 an incomplete or rejected profile, 2 an approved
     * user, 3 a profile under review, 4 an approved agent, 5 an agent awaiting approval. Any other
     * body, or one Utils.isString2int rejects, matches no branch and the splash screen stays open.
     * A failed request shows a toast and closes the splash screen, so the next start asks again.
     */
    private void gotoWhichTarget() {
        LogUtil.e("登录过了,缓存了token,userid了");
        login_btn.setVisibility(View.GONE);
        OkGo.<String>post("https://www.app-host.example/shunv/howtogo6.php?action=howtogo")
                .params("token",application.token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.e("response.body()是个什么:"+body);
                        // Every branch re-checks the body with Utils.isString2int before parseInt,
                        // so a non-numeric body never reaches parseInt. For example, body "-1"
                        // blanks the cached userid and token and opens phone login.
                        if (Utils.isString2int(body) && Integer.parseInt(body) < 0) {
                            //后台不存在此登录信息,清空缓存,再跳到登录页面登录
                            CacheUtils.putString(context, "userid", "");
                            CacheUtils.putString(context, "token", "");
                            Intent intent = new Intent(context, LoginByPhoneActivity.class);
                            startActivity(intent);
                            finish();
                        }else if(Utils.isString2int(body) && Integer.parseInt(body)==4){
                            //如果是中介并且审核通过了,直接以中介身份登录
                            LogUtil.e("这是中介,而且审核通过了,所以直接以中介身份登录");
                            Intent intent = new Intent(context, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }else if(Utils.isString2int(body) && Integer.parseInt(body)==5){
                            //如果是中介但没有审核通过,所以以中介身份等待审核登录
                            LogUtil.e("这是中介,还没有审核通过,所以以中介身份等待审核登录");
                            Intent intent = new Intent(context, WaitAllowActivityforAgent.class);
                            startActivity(intent);
                            finish();
                        }else if (Utils.isString2int(body) && Integer.parseInt(body) == 0) {
                            //登录过但信息不完整或信息审核不通过0
                            LogUtil.e("信息不完整或信息审核不通过");
                            Intent intent = new Intent(context, UserAddPerson.class);
                            startActivity(intent);
                            finish();
                        }else if (Utils.isString2int(body) && Integer.parseInt(body) == 3) {
                            //跳到信息审核登录页面:3
                            LogUtil.e("资料审核中...");
                            Intent intent = new Intent(context, WaitAllowActivity.class);
                            startActivity(intent);
                            finish();
                        }else if (Utils.isString2int(body) && Integer.parseInt(body) == 2) {
                            //登录成功,信息审核也审核通过2
                            LogUtil.e("20220912更新,后置收费,不强制获取用户的位置照片了,发信息时收费,用户可以看见列表了");
                            // Unlike the other branches, this one waits a second before leaving
                            // the splash screen.
                            gotoMainActivityOneSecond();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(context, "网络错误,请稍后重试!", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }

    private void gotoMainActivityOneSecond() {
        // Changing the box to checked triggers its listener, so agree also becomes true.
        rb_agreerule.setChecked(true);
        // finish runs inside the Runnable, so the splash stays on screen for the full 1000 ms
        // before MainActivity opens.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(context, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }, 1000);
    }

    //隐藏状态栏和虚拟按键
    private void hiddenbar() {
        // API 12 to 18 get fullscreen and hidden navigation only, and the bars come back on the
        // first touch because the immersive flag exists only from API 19; below 12, nothing is
        // changed.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            // IMMERSIVE_STICKY lets a swipe reveal the bars briefly, after which they hide again
            // on their own.
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

}
