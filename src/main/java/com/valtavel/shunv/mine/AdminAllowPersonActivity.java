/*
 * Shows one person's profile so an admin can review it. onCreate reads the "personid" extra, binds
 * the views, then starts two POST requests: one for the profile and one for the person's log list.
 * The profile reply is parsed into personBean, which the click handlers set in binddata read and
 * update. The approve and delete toggles write the server's reply back into personBean before
 * relabeling, and a reply of "1" from the approval toggle opens a dialog that sends a denial
 * reason. Sharing builds a web-page message with a 120x120 thumbnail on a background thread. A
 * video in the log list is released once its row scrolls out of view.
 */
package com.valtavel.shunv.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.agent.AgentHomeActivity;
import com.valtavel.shunv.base.bean.PersonBean;
import com.valtavel.shunv.chat.ChatActivity;
import com.valtavel.shunv.chat.UserHomeActivity;
import com.valtavel.shunv.main.AddPersonLog;
import com.valtavel.shunv.main.ImagePagerActivity;
import com.valtavel.shunv.main.bean.PersonLogAdapter;
import com.valtavel.shunv.main.bean.PersonLogBean;
import com.valtavel.shunv.utils.CacheUtils;
import com.valtavel.shunv.utils.ImageUtils;
import com.valtavel.shunv.utils.LogUtil;
import com.valtavel.shunv.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class AdminAllowPersonActivity extends AppCompatActivity {

    private TextView center_title;
    private ImageView back;
    private ImageView user_avatar;
    private TextView tv_nickname;
    private TextView tv_isAgent;
    private Banner banner;
    private TextView tv_personname;
    private TextView tv_personintroandquire;
    private TextView tv_zhongjietuijian;
    private TextView tv_personinfor;
    private TextView tv_person_location;
    private TextView tv_infor_logintime;
    private LinearLayout ll_zhuanfa;
    private LinearLayout ll_zhuanfa_friends;
    private LinearLayout ll_addpersonlog;
    private TextView addpersonlog;
    private Button btn_send_msg;
    private ImageView iv_like;
    private RecyclerView log_recyclerview;
    /**
     * Replaced as a whole each time binddatatolist runs; it is never appended to.
     */
    private ArrayList<PersonLogBean> logbeans;
    private PersonLogAdapter logadapter;
    private TextView tv_agenttitle;
    private TextView tv_agentaddress;
    private TextView tv_favorite_btn;
    private LinearLayout ll_agent;
    private ImageView agent_phone;
    private TextView right_text;

    private ImageView personicon;
    private ImageView nopicture;
    /**
     * Parsed profile. The favorite, like, approve and delete handlers overwrite its favorite,
     * love, allow and isdelete fields with the raw server reply.
     */
    private PersonBean personBean;
    private TextView allowperson;
    private TextView deleteperson;
    /**
     * Person id taken from the intent; sent as "id" by the profile, log and deny-reason requests
     * and passed on to AddPersonLog.
     */
    private String id;
    private Context context;
    private ArrayList imageUrls;
    private MyApp application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout supplies its own title bar (right_text, center_title, back), so the action
        // bar is hidden.
        getSupportActionBar().hide();
        setContentView(R.layout.activity_person_admin_allow);
        context = this;
        application = (MyApp) getApplication();
        id = getIntent().getStringExtra("personid");
        // The send-message and share handlers wired in findView need personBean and do nothing until
        // getDataperson's response has been bound.
        findView();
        // Both requests run at the same time, so the log list may be bound before or after the
        // profile.
        getDataperson();
        getDataLog();
    }

    //获取个人动态数据-------------------------------------------------------------------------------------------
    private void getDataLog() {
        OkGo.<String>post("https://www.matchmaking.example/shunv/getPersonLog.php?action=getPersonLog")
                .params("token", application.getToken())
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();
                        LogUtil.e(data);
                        // Bodies of 20 characters or fewer count as no data and leave the current
                        // list in place; a two-character body such as "[]" binds nothing.
                        if (response.body().length() > 20) {
                            binddatatolist(data);
                        }
                    }
                });
    }

    private void binddatatolist(String data) {
        // Builds a new adapter, layout manager and scroll listener on every successful load, so an
        // onResume refresh replaces the old list rather than adding to it.
        logbeans = PersonLogBean.arrayPersonLogBeanFromData(data);
        // Stops the list from taking part in nested scrolling, so an enclosing scrolling parent
        // handles the scroll.
        log_recyclerview.setNestedScrollingEnabled(false);
        logadapter = new PersonLogAdapter(context, logbeans);
        log_recyclerview.setAdapter(logadapter);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        log_recyclerview.setLayoutManager(layoutManager);
        log_recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //不小于0说明有播放
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals("ListNormalAdapter22") && (position < layoutManager.findFirstVisibleItemPosition() || position > layoutManager.findLastVisibleItemPosition())) {
                        // A full-screen video keeps playing even after its row has left the
                        // screen.
                        if (GSYVideoManager.isFullState(AdminAllowPersonActivity.this)) {
                            return;
                        }
                        GSYVideoManager.releaseAllVideos();
                        // Rebinds every row once playback has been released.
                        logadapter.notifyDataSetChanged();
                    }
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // When a video is in full screen, the first back press only leaves full screen and keeps
        // the activity open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the log list is requested a second time on
        // first display. It also refreshes the list when returning from AddPersonLog.
        getDataLog();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the getDataperson request is tagged with this activity, so that is the request this
        // call cancels.
        OkGo.getInstance().cancelTag(this);
        GSYVideoManager.releaseAllVideos();
    }

    private void getDataperson() {
        OkGo.<String>post("https://www.matchmaking.example/shunv/getPersonInfor.php?action=getPersonInfor")
                .tag(this)
                .params("token", application.getToken())
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();
                        // A body of 20 characters or fewer means the person was not found: a toast
                        // is shown and the activity closes.
                        if (response.body().length() > 20) {
                            binddata(data);
                        } else {
                            Toast.makeText(context, "此用户不存在", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                });
    }

    private void binddata(String data) {
        personBean = PersonBean.objectFromData(data);
        //设置头像
        Glide.with(context).load("https://www.matchmaking.example//shunv/" + personBean.wxheadimg).apply(RequestOptions.circleCropTransform()).into(user_avatar);
        tv_nickname.setText(personBean.wxnickname);
        user_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent toWhichPage = new Intent(context, UserHomeActivity.class);
                toWhichPage.putExtra("userid", personBean.userid);
                context.startActivity(toWhichPage);
            }
        });
        ll_agent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent toWhichPage = new Intent(context, AgentHomeActivity.class);
                toWhichPage.putExtra("agentid", personBean.agentid);
                context.startActivity(toWhichPage);
            }
        });
        tv_zhongjietuijian.setText("编号:" + personBean.sn);
        // An agentid of "0" marks a private user and hides the agency fields. Any other value
        // shows the agency title, the address and a dial button.
        if ("0".equals(personBean.agentid)) {
            tv_isAgent.setText("个人用户");
            agent_phone.setVisibility(View.GONE);
            tv_agenttitle.setVisibility(View.GONE);
            tv_agentaddress.setVisibility(View.GONE);
        } else {
            tv_isAgent.setText("婚姻中介");
            agent_phone.setVisibility(View.VISIBLE);
            tv_agenttitle.setVisibility(View.VISIBLE);
            tv_agentaddress.setVisibility(View.VISIBLE);
            agent_phone.setVisibility(View.VISIBLE);
            tv_agenttitle.setText(personBean.title);
            // The parts of the address are joined with no separator between them.
            tv_agentaddress.setText(personBean.acity + personBean.adistrict + personBean.address);
            agent_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 用intent启动拨打电话
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + personBean.agentmobile));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
        }
        //设置轮播图片
        if (TextUtils.isEmpty(personBean.images)) {
            nopicture.setVisibility(View.VISIBLE);
            banner.setVisibility(View.GONE);
        } else {
            nopicture.setVisibility(View.GONE);
            banner.setVisibility(View.VISIBLE);
            // String.split takes a regex, so the pipe is escaped. For example, "a.jpg|b.jpg"
            // becomes two entries, and each gets the base path prefix.
            String[] array_imgs = personBean.images.split("\\|");
            for (int i = 0; i < array_imgs.length; i++) {
                array_imgs[i] = "https://www.matchmaking.example/shunv/" + array_imgs[i];
            }
            final ArrayList imageUrls = new ArrayList(Arrays.asList(array_imgs));
            goodsimgfirst = (String) imageUrls.get(0);
            //设置图片加载器
            banner.setImages(imageUrls).setDelayTime(4000).setImageLoader(new GlideImageLoader()).start();
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    //图片索引从0开始
                    imageBrower(position, imageUrls);
                }
            });
        }
        // Any sex value other than "1" gets the female icon, title and label.
        if ("1".equals(personBean.sex)) {
            personicon.setImageResource(R.drawable.man1);
        } else {
            personicon.setImageResource(R.drawable.woman1);
        }
        String sex = "1".equals(personBean.sex) ? "男" : "女";
        if (TextUtils.isEmpty(personBean.name)) {
            tv_personname.setText("未留姓氏");
        } else {
            // Uses only the first character of the name plus a title chosen by sex. For example,
            // name "王小明" with sex "1" shows "王先生".
            tv_personname.setText("1".equals(personBean.sex) ? personBean.name.substring(0, 1) + "先生" : personBean.name.substring(0, 1) + "女士");
        }
        String age = Utils.GetAge(personBean.birthyear);
        // "0" means never married and "1" means divorced; any other value is shown as widowed.
        String marrystatus = personBean.marrystatus.equals("0") ? "未婚" : (personBean.marrystatus.equals("1") ? "离异" : "丧偶");
        // Height is stored in centimetres: "175" becomes 1.75 before Utils.format2 formats it. A
        // non-numeric height throws NumberFormatException, and the fields after this line are not
        // bound.
        String sheight = Utils.format2(Double.parseDouble(personBean.height) / 100) + "米";
        // Codes "0" to "4" map to compulsory school, high school, college, bachelor and master;
        // any other code shows the top level.
        String education = personBean.education.equals("0") ? "义务教育" : (personBean.education.equals("1") ? "高中" : (personBean.education.equals("2") ? "大专" : (personBean.education.equals("3") ? "本科" : (personBean.education.equals("4") ? "硕士" : "博士及以上"))));
        // Salary is shown in thousands: a stored "8" is displayed as "8000元".
        tv_personinfor.setText("性别：" + sex + ",\n"
                + "出生年份：" + personBean.birthyear + ",\n"
                + "今年：" + age + "岁,\n"
                + "属相：" + personBean.shuxiang + ",\n"
                + "星座：" + personBean.xingzuo + "座,\n"
                + "民族：" + personBean.nation + ",\n"
                + "婚姻状况：" + marrystatus + ",\n"
                + "身高：" + sheight + ",\n"
                + "体重：" + personBean.weight + "公斤,\n"
                + "学历：" + education + ",\n"
                + "月均收入：" + personBean.salary + "000元,\n"
                + "职业：" + personBean.work + ",\n"
                + "家庭成员：" + personBean.family + ",\n"
                + "代步工具：" + personBean.car + ",\n"
                + "住房情况：" + personBean.house + ",\n"
                + "手机号码：" + personBean.mobile + ","
        );
        tv_personintroandquire.setText("自我介绍：" + personBean.introduction + "\n" + "征友要求：" + personBean.requirement + "\n" + "推荐理由：" + personBean.recommend);
        // Distance is computed between the viewer's cached longitude and latitude and the person's
        // coordinates.
        String distance = Utils.GetJWDistance(CacheUtils.getString(context, "longitude"), CacheUtils.getString(context, "latitude"), personBean.longitude, personBean.latitude);
        tv_person_location.setText(personBean.city + " " + personBean.district + " 相距" + distance);
        tv_infor_logintime.setText(" 最近登录时间:" + Utils.convertTimeToFormat(personBean.addtime));
        // A null or "0" favorite means not favorited; any other value shows the grey "已收藏" style.
        if (personBean.favorite != null && !personBean.favorite.equals("0")) {
            tv_favorite_btn.setText("已收藏");
            tv_favorite_btn.setBackgroundResource(R.drawable.bg_yuanjiao14grey);
            tv_favorite_btn.setTextColor(Color.parseColor("#666666"));
        } else {
            tv_favorite_btn.setText("+收藏");
            tv_favorite_btn.setBackgroundResource(R.drawable.bg_yuanjiao14ed);
            tv_favorite_btn.setTextColor(Color.parseColor("#FFFFFF"));
        }
        if (personBean.love != null && !personBean.love.equals("0")) {
            iv_like.setImageResource(R.drawable.like);
        } else {
            iv_like.setImageResource(R.drawable.likeno);
        }
        tv_favorite_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same endpoint both adds and removes the favorite. The button is restyled
                // from the server's reply, not by flipping the local state.
                OkGo.<String>post("https://www.matchmaking.example/shunv/addCancelFavorite.php?action=addCancelFavorite")
                        .params("token", application.getToken())
                        .params("personid", personBean.id)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                LogUtil.e(response.body());
                                personBean.favorite = response.body();
                                if (personBean.favorite != null && !personBean.favorite.equals("0")) {
                                    tv_favorite_btn.setText("已收藏");
                                    tv_favorite_btn.setBackgroundResource(R.drawable.bg_yuanjiao14grey);
                                    tv_favorite_btn.setTextColor(Color.parseColor("#666666"));
                                } else {
                                    tv_favorite_btn.setText("+收藏");
                                    tv_favorite_btn.setBackgroundResource(R.drawable.bg_yuanjiao14ed);
                                    tv_favorite_btn.setTextColor(Color.parseColor("#FFFFFF"));
                                }
                                // A null or "0" reply shows the "removed" toast; anything else
                                // shows "favorited".
                                String string = response.body() == null || response.body().equals("0") ? "已取消收藏" : "已收藏";
                                Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
        iv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles like on the server. The heart icon and the toast follow the reply in the
                // same way as the favorite button.
                OkGo.<String>post("https://www.matchmaking.example/shunv/addCancellove.php?action=addCancellove")
                        .params("token", application.getToken())
                        .params("personid", personBean.id)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                LogUtil.e(response.body());
                                personBean.love = response.body();
                                if (personBean.love != null && !personBean.love.equals("0")) {
                                    iv_like.setImageResource(R.drawable.like);
                                } else {
                                    iv_like.setImageResource(R.drawable.likeno);
                                }
                                String string = response.body() == null || response.body().equals("0") ? "不喜欢" : "喜欢";
                                Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
        // allow "0" is shown as pending and "1" as rejected; any other value is shown as approved.
        allowperson.setText(personBean.allow.equals("0") ? "待审" : (personBean.allow.equals("1") ? "已拒绝" : "已通过"));
        allowperson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap asks the server to move the approval state, sending only the person id.
                // The server decides the new state.
                OkGo.<String>post("https://www.matchmaking.example/shunv/adminAllowPersonAct.php?action=adminAllowPersonAct")
                        .params("token", application.getToken())
                        .params("personid", personBean.id)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                LogUtil.e(response.body());
                                // The reply is stored before it is checked, so a non-numeric reply
                                // still overwrites personBean.allow while the label stays
                                // unchanged.
                                personBean.allow = response.body();
                                String data = response.body();
                                // Only a numeric, non-negative reply relabels the button: "2"
                                // shows approved, while "-1" or "error" leaves the label
                                // unchanged.
                                if (Utils.isString2int(data)) {
                                    if (Integer.parseInt(data) >= 0) {
                                        allowperson.setText(personBean.allow.equals("0") ? "待审" : (personBean.allow.equals("1") ? "已拒绝" : "已通过"));
                                        // A reply of "1" means the person was just rejected, so
                                        // the admin is asked for a reason.
                                        if (personBean.allow.equals("1")){
                                            inputDenyreason();
                                        }
                                    }
                                }
                            }
                        });
            }
        });
        // isdelete "1" is shown as deleted; any other value is shown as not deleted.
        deleteperson.setText(personBean.isdelete.equals("1") ? "已删除" : "未删除");
        deleteperson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OkGo.<String>post("https://www.matchmaking.example/shunv/adminDeletePersonAct.php?action=adminDeletePersonAct")
                        .params("token", application.getToken())
                        .params("personid", personBean.id)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                LogUtil.e(response.body());
                                // Same handling as the approval toggle: the raw reply is stored
                                // first, and only a non-negative integer reply relabels the
                                // button.
                                personBean.isdelete = response.body();
                                String data = response.body();
                                if (Utils.isString2int(data)) {
                                    if (Integer.parseInt(data) >= 0) {
                                        deleteperson.setText(personBean.isdelete.equals("1") ? "已删除" : "未删除");
                                    }
                                }
                            }
                        });
            }
        });
    }
    //输入拒绝理由
    private void inputDenyreason() {
        // Builds the dialog in code: a "理由:" label and a text field side by side in a
        // LinearLayout. The dialog can be dismissed by Cancel, by the back key or by touching
        // outside it.
        AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.AlertDialog);
        builder.setTitle("请输入拒绝理由");
        builder.setIcon(android.R.drawable.btn_star);
        TextView textView = new TextView(context);
        textView.setText("理由:");
        textView.setTextColor(Color.parseColor("#383838"));
        textView.setTextSize(14);
        EditText editText = new EditText(context);
        editText.setHint("请输入拒绝理由");
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setWidth(550);
        editText.setTextColor(Color.parseColor("#383838"));
        editText.setTextSize(14);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setHorizontalGravity(Gravity.NO_GRAVITY);
        linearLayout.addView(textView);
        linearLayout.addView(editText);
        linearLayout.setPadding(100, 0, 100, 20);
        builder.setView(linearLayout);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The trimmed text is sent even when it is empty.
                String denyreason = editText.getText().toString().trim();
                OkGo.<String>post("https://www.matchmaking.example/shunv/inputdenyreason.php?action=inputdenyreason")
                        .params("token", application.getToken())
                        .params("id", id)
                        .params("denyreason",denyreason)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // Only an exact "ok" reply shows the success toast; any other
                                // reply is silent.
                                if (response.body().equals("ok")){
                                    Toast.makeText(context, "拒绝理由填写成功", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // getButton returns the buttons only once the dialog has been shown, so the colours are
        // set after show().
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        positiveButton.setTextColor(Color.BLACK);
        negativeButton.setTextColor(Color.GRAY);
    }


    //轮播的图片加载器
    public class GlideImageLoader extends ImageLoader {
        /**
         * The banner calls this for each slide; path is one of the prefixed URL strings from
         * binddata.
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }

    //点击轮播的图片，预览大图---------------------------------------------------------------------------------
    public void imageBrower(int position, ArrayList<String> urls2) {
        // Opens the full-screen viewer at the tapped slide: the URL list goes under "image_urls"
        // and the zero-based index under "image_index".
        Intent intent = new Intent(this, ImagePagerActivity.class);
        // 图片url
        intent.putExtra("image_urls", urls2);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }

    /**
     * Looks up every view and wires the handlers that are available before the profile arrives.
     * binddata fills and wires the rest.
     */
    private void findView() {
        right_text = findViewById(R.id.right_text);
        right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupMenu();
            }
        });
        center_title = findViewById(R.id.center_title);
        // Sets a fixed title; it does not depend on the profile.
        center_title.setText("Ta详情页");
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        user_avatar = (ImageView) findViewById(R.id.user_avatar);

        agent_phone = (ImageView) findViewById(R.id.agent_phone);
        tv_nickname = (TextView) findViewById(R.id.tv_nickname);

        tv_isAgent = (TextView) findViewById(R.id.tv_isAgent);
        banner = (Banner) findViewById(R.id.banner);

        tv_personname = (TextView) findViewById(R.id.tv_personname);


        tv_zhongjietuijian = (TextView) findViewById(R.id.tv_zhongjietuijian);

        tv_personinfor = (TextView) findViewById(R.id.tv_personinfor);
        tv_person_location = (TextView) findViewById(R.id.tv_person_location);

        tv_infor_logintime = (TextView) findViewById(R.id.tv_infor_logintime);

        addpersonlog = (TextView) findViewById(R.id.addpersonlog);
        addpersonlog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addpersonlog();
            }
        });
        ll_zhuanfa = (LinearLayout) findViewById(R.id.ll_zhuanfa);
        ll_zhuanfa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享信息给微信好友
                zhuangfawx(true);
            }
        });
        ll_zhuanfa_friends = (LinearLayout) findViewById(R.id.ll_zhuanfa_friends);
        ll_zhuanfa_friends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享信息朋友圈
                zhuangfawx(false);
            }
        });
        ll_addpersonlog = (LinearLayout) findViewById(R.id.ll_addpersonlog);
        ll_addpersonlog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addpersonlog();
            }
        });
        btn_send_msg = (Button) findViewById(R.id.btn_send_msg);
        btn_send_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps until the profile has loaded, because the chat target comes from
                // personBean.userid.
                if (personBean == null) {
                    return;
                }
                Intent toWhichPage = new Intent(context, ChatActivity.class);
                toWhichPage.putExtra("userid", personBean.userid);
                context.startActivity(toWhichPage);
            }
        });

        iv_like = (ImageView) findViewById(R.id.iv_like);
        log_recyclerview = (RecyclerView) findViewById(R.id.log_recyclerview);

        tv_personintroandquire = (TextView) findViewById(R.id.tv_personintroandquire);

        tv_agenttitle = (TextView) findViewById(R.id.tv_agenttitle);
        tv_agentaddress = (TextView) findViewById(R.id.tv_agentaddress);
        tv_favorite_btn = (TextView) findViewById(R.id.tv_favorite_btn);
        ll_agent = (LinearLayout) findViewById(R.id.ll_agent);
        personicon = (ImageView) findViewById(R.id.personicon);
        nopicture = (ImageView) findViewById(R.id.nopicture);
        allowperson = (TextView) findViewById(R.id.allowperson);
        deleteperson = (TextView) findViewById(R.id.deleteperson);
    }


    //点赞-------------------------------------------------------------------------------------------
    private void dianzan() {
        MyApp application = (MyApp) ((Activity) context).getApplication();
        OkGo.<String>post("https://www.matchmaking.example/shunv/persondianZanAct.php?action=persondianZanAct")
                .params("token", application.getToken())
                .params("id", personBean.id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }
                });
    }

    //添加个人动态-------------------------------------------------------------------------------------------
    private void addpersonlog() {
        // Opens AddPersonLog for this person. onResume reloads the log list when the user comes
        // back.
        Intent toWhichPage = new Intent(context, AddPersonLog.class);
        toWhichPage.putExtra("id", id);//个人ID
        context.startActivity(toWhichPage);
    }


    //实现分享个人资料到微信朋友
    public void zhuangfawx(final boolean sharefriend) {
        // Does nothing until the profile has loaded, because the share text and cached id come
        // from personBean.
        if (personBean == null) {
            return;
        }
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        final IWXAPI mWXApi = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID_PLACEHOLDER", true);
        // 将应用的appId注册到微信
        mWXApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        // The shared person's id is cached under "sharewxpersonid" before the request is sent.
        CacheUtils.putString(context, "sharewxpersonid", personBean.id);
        WXWebpageObject webpage = new WXWebpageObject();
        // The shared link carries the cached "userid" value, not the person's id.
        webpage.webpageUrl = "https://www.matchmaking.example/shunv/h5/addp.php?a=" + CacheUtils.getString(context, "userid");
        //用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.description = "窈窕淑女:专门为您同城脱单的App,高效快速脱单就上窈窕淑女App";
        msg.title = TextUtils.isEmpty("") ? personBean.wxnickname + " 分享给您的信息在窈窕淑女App上,请您赏阅!" : "".substring(0, 49);

        //这里替换一张自己工程里的图片资源 第一张默认图片
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo1);
        // A one-element array lets the background thread swap in a new thumbnail. The app logo
        // scaled to 120x120 is the fallback.
        final Bitmap[] thumbBmp = {Bitmap.createScaledBitmap(bitmap, 120, 120, true)};
        // The full-size logo is recycled once the scaled copy exists.
        bitmap.recycle();
        // Loading the thumbnail image and sending the request both happen off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //用第一张照片作缩略图
                    if (goodsimgfirst != null) {
                        // Uses the first banner image as the thumbnail when the profile has
                        // images.
                        Bitmap bitmap = ImageUtils.getBitMBitmap(goodsimgfirst);
                        thumbBmp[0] = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
                        bitmap.recycle();
                    }
                } catch (Exception e) {
                    // On any failure the logo thumbnail set earlier is kept.
                    e.printStackTrace();
                }
                // The true flag recycles the thumbnail after it has been encoded.
                msg.thumbData = bmpToByteArray(thumbBmp[0], true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransction("webpage");
                req.message = msg;
                // true shares into a chat session; false posts to the timeline.
                if (sharefriend) {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                } else {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                mWXApi.sendReq(req);
            }
        }).start();
    }

    /**
     * First banner URL, set in binddata; stays null when the profile has no images.
     */
    private String goodsimgfirst;

    /**
     * Takes a top-left square whose side is the smaller dimension. For example, a 120x80 bitmap
     * yields its left 80x80 square, drawn into an RGB_565 bitmap and encoded as quality-100 JPEG.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        int width;
        int height;
        if (bmp.getHeight() > bmp.getWidth()) {
            width = bmp.getWidth();
            height = bmp.getWidth();
        } else {
            width = bmp.getHeight();
            height = bmp.getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        while (true) {
            canvas.drawBitmap(bmp, new Rect(0, 0, width, height), new Rect(0, 0, width, height),
                    null);
            // The source bitmap is recycled only after it has been drawn onto the square.
            if (needRecycle)
                bmp.recycle();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                    stream);
            // The square bitmap is recycled once its JPEG bytes are in the stream.
            bitmap.recycle();
            byte[] bytes = stream.toByteArray();
            try {
                stream.close();
                return bytes;
            } catch (Exception e) {
                width = bmp.getHeight();
                height = bmp.getHeight();
            }
        }
    }

    /**
     * get the transaction id
     */
    public String buildTransction(final String type) {
        // Appends the current time in milliseconds to the type, so "webpage" becomes "webpage"
        // followed by the millisecond digits.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    //弹出菜单处理
    private void showPopupMenu() {
        //创建弹出式菜单对象
        PopupMenu popup = new PopupMenu(context, right_text);//第二个参数是绑定菜单的View
        //填充菜单
        popup.inflate(R.menu.menupersonhomepage);
        //绑定菜单项的点击事件
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // This local id hides the activity's id field inside the listener.
                int id = item.getItemId();
                switch (id) {
                    // The three menu entries reuse the actions of the add-log and two share
                    // buttons; any other item is left unhandled by returning false.
                    case R.id.addpersonlog:
                        addpersonlog();
                        return true;
                    case R.id.zhuanfawx:
                        //分享信息到微信好友
                        zhuangfawx(true);
                        return true;
                    case R.id.ll_zhuanfa_friends:
                        //分享信息微信朋友圈
                        zhuangfawx(false);
                        return true;
                    default:
                        return false;
                }
            }
        });
        //显示(这一行代码不要忘记了)
        popup.show();
    }
}
