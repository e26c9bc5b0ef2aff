/*
 * Builds the signed-in user's profile screen and runs its account actions. initView inflates the
 * layout and wires each row's click handler, and initData then starts two server requests: one
 * fills the shared mineBean through processData, and the other shows or hides the admin row.
 * Handlers that need the user's id return early while mineBean is still null. Nickname changes,
 * logout, account deletion and the update check each post to the server and change local state
 * only inside the success callback. Avatar taps open the PictureSelector gallery, which compresses
 * picked images through the nested Luban-based engine.
 */
package com.valtavel.shunv.base;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.agent.AgentPayYearFee;
import com.valtavel.shunv.agent.MineAgentActivity;
import com.valtavel.shunv.base.bean.MineBean;
import com.valtavel.shunv.chat.UserHomeActivity;
import com.valtavel.shunv.find.UserAdvListActivity;
import com.valtavel.shunv.invite.MyInvitePersons;
import com.valtavel.shunv.login.db.LoginDBHelper;
import com.valtavel.shunv.main.CityParterActivity;
import com.valtavel.shunv.main.ImagePagerActivity;
import com.valtavel.shunv.main.PersonPayYearFee;
import com.valtavel.shunv.main.PrivacyPolicyActivity;
import com.valtavel.shunv.main.pickerpart.GlideEngine;
import com.valtavel.shunv.mine.AdminAllowPersonsListActivity;
import com.valtavel.shunv.mine.MineHomeActivity;
import com.valtavel.shunv.mine.MyFavoriteListActivity;
import com.valtavel.shunv.mine.MyLoveListActivity;
import com.valtavel.shunv.mine.MyReadedListActivity;
import com.valtavel.shunv.mine.RedLineWomenListActivity;
import com.valtavel.shunv.updateapp.OkGoUpdateHttpUtil;
import com.valtavel.shunv.utils.APKVersion;
import com.valtavel.shunv.utils.CacheUtils;
import com.valtavel.shunv.utils.LogUtil;
import com.valtavel.shunv.utils.PictureUtil;
import com.valtavel.shunv.utils.Utils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.utils.DateUtils;
import com.luck.picture.lib.utils.SdkVersionUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * Holds the views it touches as fields so the network callbacks can update them after initView
 * returns, and uses the inherited context both as a Context and, in initData, cast to Activity.
 */
public class MineFragment extends BaseFragment {

    /**
     * Name and schema version passed to LoginDBHelper when deleteLoginDB opens the local login
     * store, so they must match the values used wherever that store is created.
     */
    private static final String DB_NAME = "login.db";
    private static final int DB_VERSION = 1;
    /**
     * Stays null until processData parses the profile response; every reader either checks for
     * null first or runs only after processData has set it.
     */
    private MineBean mineBean;
    private ImageView my_headimg,id_headimg;
    private TextView username,my_zone,myicon,my_regtime,tv_isee,tv_seeme,tv_nicknameupdate,updateapp,user_exit,user_delete;
    private RelativeLayout rl_myperson,rl_myagent,rl_myinvite,rl_mylove,rl_myfaadv,rl_myseeperson,rb_favrite,rl_isee,rl_seeme,rl_redlinewoman,rl_citypartner,rl_allowenter,rl_yearfee, userservice,useragreement;
    private MyApp application;
    /**
     * Keeps the nickname dialog last created by updateUserNickname; each call replaces it with a
     * new one.
     */
    private AlertDialog dialog;
    /**
     * Fetched once by updateVersion for the version comparison, then handed to UpdateAppManager,
     * which requests the same address again through OkGoUpdateHttpUtil.
     */
    private String mUpdateUrl = "https://www.download.example/shunv/download/json.txt";
    private String mApkFileUrl = "https://www.download.example/shunv/download/shunvapp.apk";
    /**
     * Overwritten on each update check with whatever parseJson produced, including an empty bean
     * when the body was not valid JSON.
     */
    private UpdateAppBean updateAppBean;

    /**
     * Only finds views and attaches listeners; no text except the version label is filled here,
     * because profile data arrives later in processData.
     */
    @Override
    public View initView() {
        // Inflated with a null parent, so the returned view is attached by the caller rather than
        // here.
        View view = View.inflate(context, R.layout.minefragment,null);
        my_headimg = view.findViewById(R.id.my_headimg);
        id_headimg = view.findViewById(R.id.id_headimg);
        //点击头像选择图片
        id_headimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without write access the picker is not opened.
                int permission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permission == PackageManager.PERMISSION_DENIED) {
                    Toast.makeText(context, "没有读写卡贮卡的权限,请允许读写内存卡的权限", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Allows a single image and no GIFs, and ImageCompressEngine runs on the picked
                // item before the selection is delivered back under request code
                // PictureConfig.CHOOSE_REQUEST.
                PictureSelector.create(context)
                        .openGallery(SelectMimeType.ofImage())
                        .setSelectionMode(SelectModeConfig.SINGLE)
                        .setSelectorUIStyle(new PictureSelectorStyle())//样式美化
                        .setImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                        .setCompressEngine(new ImageCompressEngine()) //压缩引擎
                        .isGif(false)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        tv_nicknameupdate = view.findViewById(R.id.tv_nicknameupdate);
        tv_nicknameupdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateUserNickname();
            }
        });

        username = view.findViewById(R.id.username);
        my_zone = view.findViewById(R.id.my_zone);
        myicon = view.findViewById(R.id.myicon);
        my_regtime = view.findViewById(R.id.my_regtime);
        rl_isee = view.findViewById(R.id.rl_isee);
        tv_isee = view.findViewById(R.id.tv_isee);
        rl_seeme = view.findViewById(R.id.rl_seeme);
        tv_seeme = view.findViewById(R.id.tv_seeme);
        rl_allowenter = view.findViewById(R.id.rl_allowenter);
        // The row's destination depends on a server reply that showFee fetches on each tap, so no
        // screen is chosen here.
        rl_yearfee = view.findViewById(R.id.rl_yearfee);
        //填写年费资料
        rl_yearfee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               showFee();
            }
        });

        //点击我的个人资料跳转
        rl_myperson = view.findViewById(R.id.rl_myperson);
        rl_myperson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MineHomeActivity.class);
                context.startActivity(intent);
            }
        });
        rl_myagent = view.findViewById(R.id.rl_myagent);
        rl_myagent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MineAgentActivity.class);
                context.startActivity(intent);
            }
        });
        rl_myfaadv = view.findViewById(R.id.rl_myfaadv);
        rl_myfaadv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap before the profile response has arrived does nothing, because the list
                // screen needs mineBean.id as its userid extra; the three rows below use the same
                // guard.
                if (mineBean == null) return;
                Intent intent = new Intent(context, UserAdvListActivity.class);
                intent.putExtra("userid",mineBean.id);
                context.startActivity(intent);
            }
        });
        rl_myseeperson = view.findViewById(R.id.rl_myseeperson);//我看过的人
        rl_myseeperson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mineBean == null) return;
                Intent intent = new Intent(context, MyReadedListActivity.class);
                intent.putExtra("userid",mineBean.id);
                context.startActivity(intent);
            }
        });
        rb_favrite = view.findViewById(R.id.rb_favrite);
        rb_favrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mineBean == null) return;
                Intent intent = new Intent(context, MyFavoriteListActivity.class);
                intent.putExtra("userid",mineBean.id);
                context.startActivity(intent);
            }
        });
        rl_mylove = view.findViewById(R.id.rl_mylove);//我喜欢的人
        rl_mylove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mineBean == null) return;
                Intent intent = new Intent(context, MyLoveListActivity.class);
                intent.putExtra("userid",mineBean.id);
                context.startActivity(intent);
            }
        });
        rl_redlinewoman = view.findViewById(R.id.rl_redlinewoman);//红线女
        rl_redlinewoman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, RedLineWomenListActivity.class);
                context.startActivity(intent);
            }
        });
        rl_citypartner = view.findViewById(R.id.rl_citypartner);//城市合伙人
        rl_citypartner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // CityParterActivity is reused as a page viewer: it takes the address from the URL
                // extra, and the service-terms row below also passes a title extra.
                Intent intent = new Intent(context, CityParterActivity.class);
                intent.putExtra("URL", "https://www.service.example/shunv/user/agentzhence.html");
                context.startActivity(intent);

            }
        });
        rl_myinvite = view.findViewById(R.id.rl_myinvite);//我邀请的

        rl_myinvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MyInvitePersons.class);
                context.startActivity(intent);
            }
        });

        //会员服务条款
        userservice = view.findViewById(R.id.userservice);//会员服务条款
        userservice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CityParterActivity.class);
                intent.putExtra("URL", "https://www.service.example/shunv/user/UserServicePolicy.html");
                intent.putExtra("title","会员服务条款");
                context.startActivity(intent);
            }
        });

        updateapp = view.findViewById(R.id.updateapp);//检查新版本
        // Built once when the view is created, so the shown version is the installed one, read
        // through APKVersion.
        updateapp.setText("当前版本：V" + APKVersion.getVerName(context) + "，检查新版本");
        updateapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateVersion();
            }
        });

        useragreement = view.findViewById(R.id.useragreement);
        //个人隐私保护政策
        useragreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The privacy page goes to PrivacyPolicyActivity with only a URL extra and no
                // title, unlike the service-terms row.
                Intent intent = new Intent(context, PrivacyPolicyActivity.class);
                intent.putExtra("URL", "https://www.service.example/shunv/user/PrivacyPolicy.html");
                context.startActivity(intent);
            }
        });
        user_exit = view.findViewById(R.id.user_exit);//退出
        user_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userexit();
            }
        });
        user_delete = view.findViewById(R.id.user_delete);//注销账号
        user_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userdelete();
            }
        });
        return view;
    }
    //修改用户昵称
    private void updateUserNickname() {
        // Builds the dialog in code: a label and an EditText in a horizontal LinearLayout, with
        // padding of 100 px on each side and 20 px at the bottom.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialog);
        builder.setTitle("请输入昵称");
        builder.setIcon(android.R.drawable.btn_star);
        TextView textView = new TextView(context);
        textView.setText("昵称:");
        textView.setTextColor(Color.parseColor("#383838"));
        textView.setTextSize(14);
        final EditText edit = new EditText(context);
        edit.setHint("请输入昵称");
        // Prefills the current nickname when the profile is loaded; otherwise only the hint shows.
        if (mineBean != null) edit.setText(mineBean.wxnickname);
        edit.setInputType(InputType.TYPE_CLASS_TEXT);
        // setWidth takes pixels, so the field is 550 px wide on every screen density.
        edit.setWidth(550);
        edit.setTextColor(Color.parseColor("#383838"));
        edit.setTextSize(14);
        // 屏蔽输入emoji
        edit.setFilters(new InputFilter[]{new InputFilter() {
            // The pattern is searched for anywhere in the inserted text, not only at its start.
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emoji.matcher(source);
                // One matching character rejects the whole insertion: returning an empty string
                // drops all of the typed or pasted text, not just the matching part.
                if (emojiMatcher.find()) {
                    Toast.makeText(context, "暂不支持输入表情", Toast.LENGTH_SHORT).show();
                    return "";
                }
                // Returning null tells the framework to accept the source text unchanged.
                return null;
            }
        }, new InputFilter.LengthFilter(12)});
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setHorizontalGravity(Gravity.NO_GRAVITY);
        linearLayout.addView(textView);
        linearLayout.addView(edit);
        linearLayout.setPadding(100, 0, 100, 20);
        builder.setView(linearLayout);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Trimmed first, so input made only of spaces counts as empty.
                final String username = edit.getText().toString().trim();
                // Empty input sends no request, and the dialog closes without feedback because the
                // positive button dismisses it.
                if (!TextUtils.isEmpty(username)) {
                    // Both labels and the cached nickname change only when the server answers
                    // with a body of exactly "ok", which also shows the success toast.
                    //更新服务器
                    OkGo.<String>post("https://www.service.example/shunv/userupdatenickname.php?action=userupdatenickname")
                            .params("token", application.getToken())
                            .params("nickname", username)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                if (response.body().equals("ok")){
                                    tv_nicknameupdate.setText(username);
                                    // The qualified form is needed because the local String
                                    // username shadows the TextView field of the same name inside
                                    // this callback.
                                    MineFragment.this.username.setText(username);
                                    //更新本地内存
                                    CacheUtils.putString(context, "wxnickname", username);
                                    if (mineBean != null) mineBean.wxnickname = username;
                                    Toast.makeText(context, "昵称修改成功", Toast.LENGTH_SHORT).show();
                                }
                                }
                            });

                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(true);
        // The dialog object is created here so the button colours can be set after it is shown.
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);

        dialog.show();
        // 设置按钮颜色
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        positiveButton.setTextColor(Color.BLACK);
        negativeButton.setTextColor(Color.GRAY);
    }
    /**
     * Chooses the fee screen from the length of the server's answer, which is fetched again on
     * every tap.
     */
    private void showFee() {
        OkGo.<String>post("https://www.service.example/shunv/getMyAgentInfor.php?action=getMyAgentInfor")
                .params("token", application.getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtil.e(response.body());
                        Intent intent;
                        // Only the length of the body is checked, not its content: for example, a
                        // body of 25 characters opens AgentPayYearFee, while one of exactly 20 or
                        // fewer opens PersonPayYearFee.
                        if (response.body().length() > 20)
                        {
                           intent = new Intent(context, AgentPayYearFee.class);
                            context.startActivity(intent);
                        } else {
                            intent = new Intent(context, PersonPayYearFee.class);
                            context.startActivity(intent);
                        }
                    }
                });
    }
    /**
     * Removes every stored login row while keeping the table, because the WHERE 1 condition is
     * true for every row.
     */
    private void deleteLoginDB() { //删除本地登陆的记录
        LoginDBHelper mHelper = new LoginDBHelper(context, DB_NAME, null, DB_VERSION);
        SQLiteDatabase db = mHelper.getWritableDatabase();
        db.execSQL("delete from  " + "login" + " where 1");
        // Closed straight away because the helper and database are opened again on each call.
        db.close();
    }
    /**
     * 退出
     */
    private void userexit() {
        // Unlike the other account requests, this one sends no token.
        OkGo.<String>post("https://www.service.example/shunv/exitApp.php?action=exitApp")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        LogUtil.e(response.body());
                        // Local sign-out runs only in onSuccess: it deletes the login rows, blanks
                        // the token and userid caches, then finishes the hosting activity. A
                        // failed request leaves the user signed in.
                        deleteLoginDB();
                        CacheUtils.putString(context, "token", "");
                        CacheUtils.putString(context, "userid", "");
                        Toast.makeText(context, "退登成功", Toast.LENGTH_LONG).show();
                        // Finishing the hosting activity closes the screen that contains this
                        // fragment.
                        getActivity().finish();
                    }
                });
    }

    /**
     * 注销账号
     */
    private void userdelete() {
        //提示是否确定注销
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle("注销账号,危险提示,请谨慎操作");
        alertDialog.setIcon(R.mipmap.ic_launcher);
        alertDialog.setMessage("注销账号操作将删除系统中所有有关此账号的信息,并且不可恢复,请谨慎操作,是否需要注销账号？");
        alertDialog.setPositiveButton("注销", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Clears local state exactly as userexit does, but only after the server returns
                // success for the token-bearing delete request.
                OkGo.<String>post("https://www.service.example/shunv/userdelete.php?action=userdelete")
                        .params("token", application.getToken())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(final Response<String> response) {
                                LogUtil.e(response.body());
                                deleteLoginDB();
                                CacheUtils.putString(context, "token", "");
                                CacheUtils.putString(context, "userid", "");
                                Toast.makeText(context, "已注销帐号成功", Toast.LENGTH_LONG).show();
                                getActivity().finish();
                            }
                        });
            }
        });
        alertDialog.setNegativeButton("不注销,返回", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }

    //升级判断
    private void updateVersion() {
        // Fetches the version JSON, parses it, and compares its new_version with the installed
        // version name.
        OkGo.<String>get(mUpdateUrl)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtil.e(response.body());
                        //解析json，存入updateAppBean
                        updateAppBean = parseJson(response.body());
                        //判断升级否？
                        if (APKVersion.compareVersion(updateAppBean.getNewVersion(), APKVersion.getVerName(context)) > 0) {//升级
                            new UpdateAppManager.Builder()
                                    .setActivity(getActivity())
                                    //更新地址服务器返回的json数据
                                    .setUpdateUrl(mUpdateUrl)
                                    //实现httpManager接口的对象
                                    .setHttpManager(new OkGoUpdateHttpUtil())
                                    .build()
                                    .update();
                        } else //不升级
                        {
                            Toast.makeText(context, "您已是最新版本了！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * optString returns an empty string for missing keys, so absent fields become empty strings
     * rather than errors, and malformed JSON only prints the stack trace.
     */
    private UpdateAppBean parseJson(String json) {

        UpdateAppBean updateAppBean = new UpdateAppBean();

        try {
            JSONObject jsonObject = new JSONObject(json);
            // Each setter returns the bean, which lets the fields be set in one chain; the MD5
            // value is read from the new_md51 key.
            updateAppBean
                    //是否更新
                    .setUpdate(jsonObject.optString("update"))
                    //新版本号
                    .setNewVersion(jsonObject.optString("new_version"))
                    //下载地址
                    .setApkFileUrl(jsonObject.optString("apk_file_url"))
                    //更新内容
                    .setUpdateLog(jsonObject.optString("update_log"))
                    //大小
                    .setTargetSize(jsonObject.optString("target_size"))
                    //不强制更新
                    .setConstraint(false)
                    //设置md5
                    .setNewMd5(jsonObject.optString("new_md51"));

        } catch (JSONException e) {

            e.printStackTrace();

        }
        // Returned even when parsing failed; the bean then holds only the constraint set to false
        // and default values, since the chain never ran.
        return updateAppBean;
    }

    @Override
    public void initData() {
        // Must run before any handler that calls application.getToken(); the update, nickname,
        // fee, logout and delete actions all read it through this field.
        application = (MyApp) ((Activity)context).getApplication();
        // The two requests run independently and their callbacks may arrive in either order;
        // neither depends on the other's result.
        OkGo.<String> post("https://www.service.example/shunv/getMineInfor.php?action=getMineInfor")
                .params("token",application.getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtil.e(response.body());
                        processData(response.body());

                    }

                });


        OkGo.<String> post("https://www.service.example/shunv/getAdmin.php?action=getAdmin")
                .params("token",application.getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtil.e(response.body());
                        String message = response.body();
                        // The row shows only when the whole body parses as an integer above zero:
                        // "3" shows it and attaches its listener, while "0", "-1" or any
                        // non-numeric body hides it.
                        if (Utils.isString2int(message) && Integer.parseInt(message)>0){
                            rl_allowenter.setVisibility(View.VISIBLE);
                            rl_allowenter.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    Intent intent = new Intent(context, AdminAllowPersonsListActivity.class);
                                    context.startActivity(intent);
                                }
                            });

                        }else {
                            rl_allowenter.setVisibility(View.GONE);
                        }

                    }
                });




    }

    /**
     * Sets mineBean first, so all views below and later click handlers read the same parsed
     * profile.
     */
    private void processData(String body) { //解析数据并显示

        mineBean = MineBean.objectFromData(body);
        // The same avatar address is loaded into both image views, and each shows the nopicture
        // drawable until its image arrives.
        Glide.with(context)
                .load("https://www.service.example/shunv/" + mineBean.wxheadimg)
                .placeholder(R.drawable.nopicture)
                .into(my_headimg);
        Glide.with(context)
                .load("https://www.service.example/shunv/" + mineBean.wxheadimg)
                .placeholder(R.drawable.nopicture)
                .into(id_headimg);

        ArrayList<String> photo = new ArrayList<>();
        photo.add("https://www.service.example//shunv/" + mineBean.wxheadimg);
        //点击我的头像进入个人主页
        my_headimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, UserHomeActivity.class);
                intent.putExtra("userid", mineBean.id);
                startActivity(intent);
            }
        });
        username.setText(mineBean.wxnickname);
        // The three location parts come from MyApp fields, not from the profile response, and are
        // joined with no separator.
        my_zone.setText(application.province + application.city + application.district);
        myicon.setText("个人用户");
        my_regtime.setText(Utils.getFormatedDateTime3(mineBean.regtime));
        // The look and looked counts are shown with the same suffix for the two rows.
        tv_isee.setText(mineBean.look + "人次");
        tv_seeme.setText(mineBean.looked + "人次");
        // The nickname row repeats the name so the edit dialog's result can update it in place.
        tv_nicknameupdate.setText(mineBean.wxnickname);
    }

    // 打开图片查看器
    public void imageBrower(int position, ArrayList<String> urls2) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls2);

        intent.putExtra("image_index", position);
        startActivity(intent);
    }

    /**
     * Returns the path produced by PictureUtil.bitmapToPath, or null when that call throws
     * IOException.
     */
    private String compressedImg(String oldPath) {
        String compressedpath = null;
        try {
            compressedpath = PictureUtil.bitmapToPath(oldPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return compressedpath;
    }

    //图片压缩
    private static class ImageCompressEngine implements CompressEngine {

        /**
         * Turns each picked item's path into a Uri, compresses the items with Luban, writes each
         * result back onto its LocalMedia, and hands the list back through call.onCall.
         */
        @Override
        public void onStartCompress(Context context, ArrayList<LocalMedia> list, OnCallbackListener<ArrayList<LocalMedia>> call) {
            List<Uri> compress = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // 原图地址
                String srcPath = list.get(i).getAvailablePath();
                if (PictureMimeType.isContent(srcPath) || PictureMimeType.isHasHttp(srcPath)) {
                    compress.add(Uri.parse(srcPath));
                } else {
                    compress.add(Uri.fromFile(new File(srcPath)));
                }
            }
            // Only an empty selection leaves this list empty, and then the list is handed back at
            // once without starting Luban.
            if (compress.size() == 0) {
                call.onCall(list);
                return;
            }
            Luban.with(context)
                    .load(compress)
                    .ignoreBy(100)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Only image paths that are not http addresses are compressed;
                            // anything else is passed through by Luban.
                            return (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path));
                        }
                    })
                    .setRenameListener(new OnRenameListener() {
                        @Override
                        public String rename(String filePath) {
                            // Keeps the source extension: "photo.png" gives ".png" after the
                            // generated CMP_ name, and a path with no dot falls back to ".jpg".
                            int indexOf = filePath.lastIndexOf(".");
                            String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
                            return DateUtils.getCreateFileName("CMP_") + postfix;
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(int index, File compressFile) {
                            // The index Luban reports matches the position in list because
                            // compress was filled in the same order.
                            LocalMedia media = list.get(index);
                            if (compressFile.exists() && !TextUtils.isEmpty(compressFile.getAbsolutePath())) {
                                media.setCompressed(true);
                                media.setCompressPath(compressFile.getAbsolutePath());
                                // The compressed path also becomes the sandbox path on Android 10
                                // and later; on older versions the sandbox path is cleared.
                                media.setSandboxPath(SdkVersionUtils.isQ() ? media.getCompressPath() : null);
                            }
                            // The list is handed back when the callback for the final index
                            // arrives, not after counting finished items.
                            if (index == list.size() - 1) {
                                call.onCall(list);
                            }
                        }

                        @Override
                        public void onError(int index, Throwable e) {
                            // An index of -1 is not tied to any item, so the list is left as it is
                            // and call.onCall is not invoked for it.
                            if (index != -1) {
                                LocalMedia media = list.get(index);
                                // A failed item is marked uncompressed and its paths are cleared,
                                // so the caller falls back to the original path; a failure on the
                                // last index still hands the list back.
                                media.setCompressed(false);
                                media.setCompressPath(null);
                                media.setSandboxPath(null);
                                if (index == list.size() - 1) {
                                    call.onCall(list);
                                }
                            }
                        }
                    }).launch();
        }

    }

}
