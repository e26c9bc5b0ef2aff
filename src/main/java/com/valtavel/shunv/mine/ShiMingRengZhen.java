/*
 * Shows and edits the signed-in user's real-name verification data: full name, ID card number and
 * the front ID card photo. On creation the views are bound first, then the profile is fetched with
 * the app token and processData fills the views from the parsed MyPersonBean. Tapping the name or
 * ID number opens a dialog that shows the new value at once, posts it, and mirrors it into
 * personBean when the reply arrives. Tapping the front image opens PictureSelector; the pick
 * returns through onActivityResult to analyticalSelectResults, which compresses, uploads and
 * displays the image. personBean is shared by these paths and stays null until the fetch succeeds,
 * so each reader checks for null.
 */
package com.valtavel.shunv.mine;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.login.LoginByPhoneActivity;
import com.valtavel.shunv.main.pickerpart.GlideEngine;
import com.valtavel.shunv.mine.bean.MyPersonBean;
import com.valtavel.shunv.utils.LogUtil;
import com.valtavel.shunv.utils.PictureUtil;
import com.valtavel.shunv.utils.Utils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Both text edits follow the same pattern: a dialog built in code, the view updated first, then a
 * token-authenticated post whose reply only chooses a toast message.
 */
public class ShiMingRengZhen extends AppCompatActivity {

    private TextView tv_nameupdate;
    private TextView tv_idsnupdate,center_title,right_text;
    private ImageView id_idcardimg;
    private ImageView id_idcardimgfan;
    private ImageView back;
    /**
     * Holds the relative server path returned by the last front-image upload; it starts empty and
     * is written only after an upload reply longer than 10 characters.
     */
    private String idcardimg = "";
    /**
     * Null until getData gets a reply longer than 20 characters and MyPersonBean.objectFromData
     * yields an object; the dialogs then use it to prefill their inputs.
     */
    private MyPersonBean personBean;
    private MyApp application;
    private Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shi_ming_reng_zhen);
        // The layout supplies its own title bar (center_title and back), so the support action bar
        // is hidden.
        getSupportActionBar().hide();
        context = this;
        application = (MyApp) getApplication();
        findView();
        // Must run after findView, because processData writes into the views that findView looks
        // up.
        getData();
    }

    private void getData() {
        OkGo.<String>post("https://www.api-host.example/shunv/getMyPersoninfor.php?action=getMyPersoninfor").params("token",application.getToken()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtil.e(response.body());
                // A body of 20 characters or fewer is treated as "no profile" and ignored, leaving
                // the layout's default texts and image in place.
                if (response.body().length()>20){
                    processData(response.body());
                }
            }
        });
    }

    /**
     * Each field falls back to its prompt text when personBean is null or the field is empty, so a
     * profile with a name but no ID number shows the name plus the ID prompt.
     */
    private void processData(String s) {
        personBean = MyPersonBean.objectFromData(s);
        if (personBean!=null && !TextUtils.isEmpty(personBean.truename)){
            tv_nameupdate.setText(personBean.truename);
        }else {
            tv_nameupdate.setText("请输入姓名");
        }

        if (personBean!=null && !TextUtils.isEmpty(personBean.idcardsn)){
            tv_idsnupdate.setText(personBean.idcardsn);
        }else {
            tv_idsnupdate.setText("请输入身份证号");
        }

        if (personBean!=null && !TextUtils.isEmpty(personBean.idcardimg)){
            // The stored image path is relative, so it is joined to the site base; with no stored
            // image the layout's own image stays.
            Glide.with(context).load("https://www.api-host.example/shunv/" +personBean.idcardimg).placeholder(R.mipmap.idz).into(id_idcardimg);
        }

    }

    private void findView() {
        right_text = (TextView)findViewById(R.id.right_text);
        right_text.setAlpha(0);
        center_title= (TextView)findViewById(R.id.center_title);
        center_title.setText("我的实名认证");

        back = (ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tv_nameupdate = (TextView)findViewById(R.id.tv_nameupdate);
        tv_nameupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updatename();
            }
        });
        tv_idsnupdate = (TextView)findViewById(R.id.tv_idsnupdate);
        tv_idsnupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateidsn();
            }
        });

        id_idcardimg = (ImageView)findViewById(R.id.id_idcardimg);
        id_idcardimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateidcardimgzhen();
            }
        });

        id_idcardimgfan = (ImageView)findViewById(R.id.id_idcardimgfan);
        id_idcardimgfan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateidcardimgfan();
            }
        });
    }

    private void updateidcardimgfan() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 10 is handled, and each denied entry shows its own toast, so two
        // denials produce two toasts in a row.
        switch (requestCode) {
            case 10:
                if (grantResults.length > 0) {
                    for (int grantResult : grantResults) {
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            Toast.makeText(this, "您需要同意所有必要的权限," +
                                    "本应用才能正常运行.", Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    // Android delivers empty result arrays when the permission request is
                    // interrupted, which lands here.
                    Toast.makeText(this, "申请权限时发生错误", Toast.LENGTH_LONG).show();
                    LogUtil.e("onRequestPermissionsResult:待申请权限个数<=0");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are only logged; no view or field changes.
        if (resultCode == RESULT_OK) {
            // CHOOSE_REQUEST is the request code passed by updateidcardimgzhen.
            if (requestCode == PictureConfig.CHOOSE_REQUEST
                    || requestCode == PictureConfig.REQUEST_CAMERA) {
                // PictureSelector packs the chosen media into the result intent; this unpacks it
                // as a list.
                ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                analyticalSelectResults(selectList);
            }
        } else if (resultCode == RESULT_CANCELED) {
            LogUtil.i("onActivityResult PictureSelector Cancel");
        }
    }


    private void analyticalSelectResults(ArrayList<LocalMedia> result) {

        String path = "";
        if (result.get(0).isCompressed()) {//判断是否已经被压缩
            path = result.get(0).getCompressPath();
        } else if (result.get(0).getPath().startsWith("content://")) {
            // uri2File returns null when the URI cannot be resolved to a file, and that null then
            // ends the method without an upload.
            File sourceFile = UriUtils.uri2File(Uri.parse(result.get(0).getPath()));
            path = sourceFile == null ? null : compressedImg(sourceFile.getPath());
        } else {
            path =compressedImg(result.get(0).getPath());
        }
        // A null path, from an unresolved URI or from compressedImg catching an IOException, ends
        // here without any request or message.
        if (path == null) {
            return;
        }
        // Sent as multipart so the token and the image file travel in one request.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://www.api-host.example/shunv/uploadidcardimg.php?action=uploadidcardimg").isMultipart(true).params("token",application.getToken());
        stringPostRequest.params("idcardimg",new File(path));
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(final Response<String> response) {
                String str = response.body();
                LogUtil.e(str);
                // A reply longer than 10 characters is taken as the new relative image path;
                // shorter replies are logged and otherwise ignored, so the old image stays shown.
                if (str.length()>10){
                    idcardimg = str;
                    // The upload reply is shown right away, centre-cropped, with the logo as the
                    // error image if loading fails.
                    Glide.with(context)
                            .load("https://www.api-host.example/shunv/" + str)
                            .placeholder(R.mipmap.idz)
                            .apply(new RequestOptions()
                            .centerCrop()
                            .error(R.drawable.logo)
                            .priority(Priority.HIGH)).into(id_idcardimg);
                }
            }
        });

    }

    /**
     * Returns the path written by PictureUtil.bitmapToPath, or null if it throws an IOException,
     * and the caller treats null as "skip upload".
     */
    private String compressedImg(String path) {
        String outPath =null;
        try {
            outPath = PictureUtil.bitmapToPath(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return outPath;
    }

    private void updateidcardimgzhen() {
        // Single image only, GIFs excluded, compressed through the engine from
        // LoginByPhoneActivity. The result comes back through onActivityResult with code CHOOSE_REQUEST.
        PictureSelector.create(context).openGallery(SelectMimeType.ofImage()).
                setSelectionMode(SelectModeConfig.SINGLE).
                setSelectorUIStyle(new PictureSelectorStyle()).
                setImageEngine(GlideEngine.createGlideEngine()).
                setCompressEngine(new LoginByPhoneActivity.ImageCompressEngine()).isGif(false).forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void updatename() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialog);
        builder.setTitle("请输入姓名");
        builder.setIcon(android.R.drawable.btn_star);
        final TextView tv = new TextView(context);
        tv.setText("姓名:");
        tv.setTextColor(Color.parseColor("#383838"));
        tv.setTextSize(14.0f);
        final EditText edit = new EditText(context);
        edit.setHint("请输入姓名");
        edit.setInputType(InputType.TYPE_CLASS_TEXT);
        // EditText.setWidth takes pixels, so the field's width does not scale with screen density.
        edit.setWidth(550);
        edit.setTextColor(Color.parseColor("#383838"));
        edit.setTextSize(14.0f);
        // Prefills the current name, or an empty field when no profile has loaded yet.
        if (personBean==null || TextUtils.isEmpty(personBean.truename)){
            edit.setText("");
        }else {
            edit.setText(personBean.truename);
        }
        LinearLayout lin = new LinearLayout(context);
        lin.setHorizontalGravity(Gravity.NO_GRAVITY);
        lin.addView(tv);
        lin.addView(edit);
        lin.setPadding(100, 0, 100, 20);
        builder.setView(lin);

        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                final String edit_s = edit.getText().toString().trim();
                // Empty or whitespace-only input does nothing, though the dialog still closes
                // because the positive button dismisses it.
                if (!TextUtils.isEmpty(edit_s)){
                    // The view changes before the server replies, so it shows the new name even if
                    // the server then reports failure.
                    tv_nameupdate.setText(edit_s);

                    OkGo.<String>post("https://www.api-host.example/shunv/updaterenzhenname.php?action=updaterenzhenname").
                            params("token",application.getToken()).
                            params("turename",edit_s).
                            execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            LogUtil.e(response.body());
                            // Only a body of exactly "0" counts as failure; any other body,
                            // including an error message, shows the success toast.
                            String strr = response.body().equals("0")?"您的姓名没有更新成功!":"您的姓名成功更新!";
                            Toast.makeText(context, strr, Toast.LENGTH_SHORT).show();
                            // personBean takes the new name in both outcomes, so reopening the
                            // dialog prefills what was last entered.
                            if (personBean != null) {
                                personBean.truename = edit_s;
                            }
                        }
                    });
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Same dialog flow as updatename, but the input must also pass Utils.isCard before anything is
     * shown or sent.
     */
    private void updateidsn() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialog);
        builder.setTitle("请输入身份证号");
        builder.setIcon(android.R.drawable.btn_star);
        final TextView tv = new TextView(context);
        tv.setText("身份证号:");
        tv.setTextColor(Color.parseColor("#383838"));
        tv.setTextSize(14.0f);
        final EditText edit = new EditText(context);
        edit.setHint("请输入身份证号");
        edit.setInputType(InputType.TYPE_CLASS_TEXT);
        edit.setWidth(550);
        edit.setTextColor(Color.parseColor("#383838"));
        edit.setTextSize(14.0f);
        if (personBean==null || TextUtils.isEmpty(personBean.idcardsn)){
            edit.setText("");
        }else {
            edit.setText(""+personBean.idcardsn);
        }
        LinearLayout lin = new LinearLayout(context);
        lin.setHorizontalGravity(Gravity.NO_GRAVITY);
        lin.addView(tv);
        lin.addView(edit);
        lin.setPadding(100, 0, 100, 20);
        builder.setView(lin);

        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                final String edit_s = edit.getText().toString().trim();
                // Empty input and input rejected by Utils.isCard both go to the "not an ID number"
                // toast, and the dialog still closes.
                if (!TextUtils.isEmpty(edit_s) && Utils.isCard(edit_s)){
                    tv_idsnupdate.setText(edit_s);

                    OkGo.<String>post("https://www.api-host.example/shunv/updateidcardsn.php?action=updateidcardsn").
                            params("token",application.getToken()).
                            params("idcardsn",edit_s).
                            execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            LogUtil.e(response.body());
                            // As with the name, only a body of exactly "0" selects the failure
                            // message.
                            String strr = response.body().equals("0")?"您的身份证号没有更新成功!":"您的身份证号成功更新!";
                            Toast.makeText(context, strr, Toast.LENGTH_SHORT).show();
                            if (personBean != null) {
                                personBean.idcardsn = edit_s;
                            }
                        }
                    });
                }else {
                    Toast.makeText(context, "不是身份证号", Toast.LENGTH_SHORT).show();
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
    /**
     * 解决应用内字体大小不随系统字体大小而改变
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();//设置默认
        resources.updateConfiguration(configuration,resources.getDisplayMetrics());
        return resources;
    }
}
