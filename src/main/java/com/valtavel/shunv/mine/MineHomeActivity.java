/*
 * Shows the signed-in user's own partner-seeking profile and lets them edit parts of it. onCreate
 * binds views in findView, then getData posts the app token. A long enough reply is parsed by
 * processData into a MyPersonBean, which fills the text fields, the photo grid and the online
 * switch; a short reply swaps in a prompt to enter basic information instead. personBean is the
 * shared state: the name, mobile and profile-page handlers return early until it is set, and the
 * name and mobile dialogs write their new values back into it. The remaining rows start separate
 * editing, payment and verification screens.
 */
package com.valtavel.shunv.mine;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.main.PersonActivity;
import com.valtavel.shunv.main.PersonInputbaseInfor;
import com.valtavel.shunv.main.PersonPayYearFee;
import com.valtavel.shunv.mine.bean.MyPersonBean;
import com.valtavel.shunv.utils.LogUtil;
import com.valtavel.shunv.utils.Utils;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class MineHomeActivity extends AppCompatActivity {
    private Context context;
    private MyApp application;
    private ImageView back;
    private TextView right_text, center_title;
    private TextView tv_personinfor, tv_personintroandquire, tv_arrow, tv_myname, tv_sn, tv_mymobilephone;
    private RelativeLayout rl_inputpersoninfor, rl_mypersonpage, rl_updatebaseinfor, rl_updateinfor,
            rl_myyearfee, rl_shimingrenzhen;
    private NineGridView gridview;
    /**
     * Null until the first successful profile load, so every handler that reads it checks for null
     * first.
     */
    private MyPersonBean personBean;
    private Switch switch_online;
    private LinearLayout ll_mypersoninfor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout draws its own title bar from back, center_title and right_text, so the
        // platform action bar is hidden.
        getSupportActionBar().hide();
        setContentView(R.layout.activity_mine_home);

        context = MineHomeActivity.this;
        application = (MyApp) getApplication();
        // findView must run before getData so that the response callback finds every view already
        // assigned.
        findView();
        getData();
    }

    private void getData() {

        OkGo.<String>post("https://app.example/shunv/getMyPersoninfor.php?action=getMyPersoninfor")
                .params("token", application.getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtil.e(response.body());
                        // Bodies longer than 20 characters are treated as profile JSON. Anything
                        // shorter means no profile yet, so the input prompt row replaces the
                        // profile block and a toast asks the user to enter their details.
                        if (response.body().length() > 20) {
                            processData(response.body());
                            ll_mypersoninfor.setVisibility(View.VISIBLE);
                            rl_inputpersoninfor.setVisibility(View.GONE);
                        } else {
                            Toast.makeText(context, "您还没有输入征友的基本信息,去输入信息!", Toast.LENGTH_SHORT).show();
                            ll_mypersoninfor.setVisibility(View.GONE);
                            rl_inputpersoninfor.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void processData(String jsonStr) {
        personBean = MyPersonBean.objectFromData(jsonStr);
        BindImgsToNineGrid(personBean.images);
        tv_sn.setText("我的编号:" + personBean.sn);
        // Code "1" displays as male, and any other value as female.
        String sex = "1".equals(personBean.sex) ? "男" : "女";
        String age = Utils.GetAge(personBean.birthyear);
        // "0" is unmarried and "1" divorced; every other value falls through to widowed.
        String marry = (personBean.marrystatus.equals("0") ? "未婚" : personBean.marrystatus.equals("1") ? "离异" : "丧偶");
        // Height is stored in centimetres as text: "175" parses to 175.0 and divides to 1.75
        // metres before Utils.format2 formats it. A non-numeric value makes parseDouble throw
        // NumberFormatException.
        String height = Utils.format2(Double.parseDouble(personBean.height) / 100) + "米,";
        // Codes "0" to "4" run from compulsory schooling up to a master's degree, and any other
        // value shows as doctorate or above.
        String education = personBean.education.equals("0") ? "义务教育" :
                personBean.education.equals("1") ? "高中" : personBean.education.equals("2") ? "大专" :
                        personBean.education.equals("3") ? "本科" : personBean.education.equals("4") ? "硕士" : "博士及以上";
        // Salary is held in thousands, so the literal "000" is appended: a stored value of "8"
        // displays as 8000 yuan.
        tv_personinfor.setText("我的基本信息:" + sex + ",    今年" + age + "岁,   属" + personBean.shuxiang +
                ",    " + personBean.xingzuo + "座,    " + personBean.nation + ",  "
                + marry + ",\n身高:" + height + "   体重:" + personBean.weight +
                "公斤,   学历:" + education + ",\n月均收入:" + personBean.salary +
                "000元,   职业:" + personBean.work + ",\n家庭成员:" + personBean.family + ",\n代步工具:" +
                personBean.car + ",\n住房情况:" + personBean.house
        );
        tv_personintroandquire.setText("自我介绍:" + personBean.introduction + "\n择偶要求:" + personBean.requirement);
        // The switch is set before its listener is attached below, so binding the loaded state
        // does not send an online-status request.
        switch_online.setChecked(personBean.isonline.equals("1"));

        // Review status: "0" is pending and "2" approved; any other value shows as not approved.
        tv_arrow.setText(personBean.allow.equals("0") ? "待审核" : personBean.allow.equals("2") ? "审核通过" : "未过审");
        if (TextUtils.isEmpty(personBean.name)) {
            tv_myname.setText("没有姓名");
        } else {
            tv_myname.setText(personBean.name);
        }
        tv_mymobilephone.setText(TextUtils.isEmpty(personBean.mobile) ? "没有手机号" : "" + personBean.mobile);
        // Each toggle posts 1 or 0 with the token. The toast reflects the requested state whatever
        // the reply body contains.
        switch_online.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            OkGo.<String>post("https://app.example/shunv/setPersonOnline.php?action=setPersonOnline")
                    .params("token", application.getToken())
                    .params("isonline", isChecked ? 1 : 0)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            LogUtil.e(response.body());
                            String info = !isChecked ? "您的资料已下线,不被推荐!" : "您的资料已上线,正在展现!";
                            Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
                        }
                    });

        });
    }

    /**
     * Null or empty input hides the grid; otherwise each path becomes one tile.
     */
    private void BindImgsToNineGrid(String images) {
        if (images == null || images.length() == 0) {
            gridview.setVisibility(View.GONE);
        } else {
            gridview.setVisibility(View.VISIBLE);
            // Image paths are separated by '|' and relative to the server root
            String[] imgs = images.split("\\|");
            ArrayList<String> photos = new ArrayList<>();
            for (int kk = 0; kk < imgs.length; kk++) {
                imgs[kk] = "https://app.example/shunv/" + imgs[kk];
                photos.add(imgs[kk]);
                LogUtil.e(imgs[kk]);
            }
            gridview.setVisibility(View.VISIBLE);
            ArrayList<ImageInfo> imageInfo = new ArrayList<>();
            for (String url : photos) {
                // The same URL serves as both the thumbnail and the full-size preview that
                // NineGridViewClickAdapter opens on tap.
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(url);
                info.setBigImageUrl(url);
                imageInfo.add(info);
            }
            gridview.setAdapter(new NineGridViewClickAdapter(context, imageInfo));
        }
    }

    private void findView() {
        right_text = findViewById(R.id.right_text);
        // The right-hand title-bar text stays in the layout but is made fully transparent.
        right_text.setAlpha(0);
        center_title = findViewById(R.id.center_title);
        center_title.setText("我的征友资料");
        back = findViewById(R.id.back);
        back.setOnClickListener(view -> finish());
        rl_inputpersoninfor = findViewById(R.id.rl_inputpersoninfor);
        // Finishing here takes this screen off the back stack, so leaving the input screen returns
        // to whatever was below this one.
        rl_inputpersoninfor.setOnClickListener(view -> {
            Intent intent = new Intent(context, PersonInputbaseInfor.class);
            startActivity(intent);
            finish();
        });
        ll_mypersoninfor = findViewById(R.id.ll_mypersoninfor);


        gridview = findViewById(R.id.gridview);
        tv_personinfor = findViewById(R.id.tv_personinfor);
        tv_personintroandquire = findViewById(R.id.tv_personintroandquire);
        switch_online = findViewById(R.id.switch_online);
        tv_arrow = findViewById(R.id.tv_arrow);
        tv_myname = findViewById(R.id.tv_myname);
        tv_myname.setOnClickListener(view -> updateMYname());
        tv_mymobilephone = findViewById(R.id.tv_mymobilephone);
        tv_mymobilephone.setOnClickListener(view -> updateMoblie());
        rl_mypersonpage = findViewById(R.id.rl_mypersonpage);
        rl_mypersonpage.setOnClickListener(view -> {
            Intent intent = new Intent(context, PersonActivity.class);
            // personBean is set only after a profile has loaded; until then the tap does nothing.
            if (personBean == null) return;
            // The profile page receives the user's own id under the "personid" extra.
            intent.putExtra("personid", personBean.id);
            startActivity(intent);
        });
        rl_updatebaseinfor = findViewById(R.id.rl_updatebaseinfor);
        rl_updatebaseinfor.setOnClickListener(view -> {
            Intent intent = new Intent(context, UpdatePersonBaseActivity.class);
            startActivity(intent);
        });

        rl_updateinfor = findViewById(R.id.rl_updateinfor);
        rl_updateinfor.setOnClickListener(view -> {
            Intent intent = new Intent(context, UpdateMyPersonImages.class);
            startActivity(intent);
        });
        rl_myyearfee = findViewById(R.id.rl_myyearfee);
        rl_myyearfee.setOnClickListener(view -> {
            Intent intent = new Intent(context, PersonPayYearFee.class);
            startActivity(intent);
        });
        tv_sn = findViewById(R.id.tv_sn);
        rl_shimingrenzhen = findViewById(R.id.rl_shimingrenzhen);
        rl_shimingrenzhen.setOnClickListener(view -> {
            Intent intent = new Intent(context, ShiMingRengZhen.class);
            startActivity(intent);
        });
    }

    /**
     * Builds a dialog with a label and a text field pre-filled with the current name. On confirm,
     * blank or whitespace-only input is silently ignored. Otherwise the label and personBean are
     * updated at once, before the server answers, and the reply only picks the toast: "0" reports
     * failure and any other body reports success.
     */
    private void updateMYname() {
        if (personBean == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialog);
        builder.setTitle("请输入姓名");
        builder.setIcon(android.R.drawable.btn_star);
        TextView tv = new TextView(context);
        tv.setText("姓名:");
        tv.setTextColor(Color.parseColor("#383838"));
        tv.setTextSize(14);

        EditText name = new EditText(context);
        name.setHint("请输入姓名");
        name.setInputType(InputType.TYPE_CLASS_TEXT);
        // setWidth and setPadding take raw pixels, so the dialog's proportions vary with screen
        // density.
        name.setWidth(550);
        name.setTextColor(Color.parseColor("#383838"));
        name.setTextSize(14);
        name.setText(null == personBean.name ? "" : personBean.name);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setHorizontalGravity(Gravity.NO_GRAVITY);
        linearLayout.addView(tv);
        linearLayout.addView(name);
        linearLayout.setPadding(100, 0, 100, 20);

        builder.setView(linearLayout);
        builder.setPositiveButton("确认", (dialogInterface, i) -> {
            String s = name.getText().toString().trim();

            if (!TextUtils.isEmpty(s)) {
                tv_myname.setText(s);
                personBean.name = s;
                OkGo.<String>post("https://app.example/shunv/updateName.php?action=updateName")
                        .params("token", application.getToken())
                        .params("name", s)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                LogUtil.e(response.body());
                                String hint1 = response.body().equals("0") ? "您的姓名没有更新成功!" : "您的姓名成功更新!";
                                Toast.makeText(context, hint1, Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
        builder.setNegativeButton("取消", (dialog, i) -> {
            dialog.dismiss();
        });
        // The back key and a touch outside both close the dialog without saving anything.
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Uses the same dialog pattern as updateMYname, but with a phone keypad. When no number is
     * stored, the field is pre-filled with the placeholder text. Confirmed input must be non-empty
     * and pass Utils.isChinaPhoneLegal; otherwise a toast rejects it and nothing is sent.
     */
    private void updateMoblie() {
        if (personBean == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialog);
        builder.setTitle("请输入手机号");
        builder.setIcon(android.R.drawable.btn_star);
        TextView tv = new TextView(context);
        tv.setText("手机号:");
        tv.setTextColor(Color.parseColor("#383838"));
        tv.setTextSize(14);

        EditText mobile = new EditText(context);
        mobile.setHint("请输入手机号");
        mobile.setInputType(InputType.TYPE_CLASS_PHONE);
        mobile.setWidth(550);
        mobile.setTextColor(Color.parseColor("#383838"));
        mobile.setTextSize(14);
        mobile.setText(TextUtils.isEmpty(personBean.mobile) ? "没有手机号" : "" + personBean.mobile);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setHorizontalGravity(Gravity.NO_GRAVITY);
        linearLayout.addView(tv);
        linearLayout.addView(mobile);
        linearLayout.setPadding(100, 0, 100, 20);

        builder.setView(linearLayout);
        builder.setPositiveButton("确认", (dialogInterface, i) -> {
            String s = mobile.getText().toString().trim();

            if (!TextUtils.isEmpty(s) && Utils.isChinaPhoneLegal(s)) {
                tv_mymobilephone.setText(s);
                // As with the name, the label and personBean change before the reply arrives, and
                // a "0" reply only changes the toast.
                personBean.mobile = s;
                OkGo.<String>post("https://app.example/shunv/updateMobile.php?action=updateMobile")
                        .params("token", application.getToken())
                        .params("mobile", s)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                LogUtil.e(response.body());
                                String hint1 = response.body().equals("0") ? "您的手机号没有更新成功!" : "您的手机号成功更新!";
                                Toast.makeText(context, hint1, Toast.LENGTH_SHORT).show();
                            }
                        });
            } else {
                Toast.makeText(context, "不是手机号", Toast.LENGTH_SHORT).show();
            }
        });
        builder.setNegativeButton("取消", (dialog, i) -> {
            dialog.dismiss();
        });
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    // Always use the default configuration so system font scaling does not affect the layout
    @Override
    public Resources getResources() {
        // This runs on every resource lookup, so the default configuration is reapplied each time
        // rather than once.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }
}
