/*
 * Shows one person's matchmaking profile, chosen by the "personid" intent extra. onCreate binds
 * the views, then getDataperson posts that id with the session token; a body over 20 characters is
 * passed to binddata, and anything shorter closes the screen with a toast. binddata fills the
 * views and builds the clipboard and share texts used by the popup menu and zhuangfawx. Separate
 * posts set the filter, match, task and VIP controls, and getDataLog loads the person's log into a
 * RecyclerView with video playback, again on every onResume. The favorite, like and task buttons
 * each toggle server state and restyle from the returned body, where "0" means off.
 */
package com.valtavel.shunv.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.agent.AgentHomeActivity;
import com.valtavel.shunv.base.bean.PersonBean;
import com.valtavel.shunv.chat.ChatActivity;
import com.valtavel.shunv.chat.UserHomeActivity;
import com.valtavel.shunv.main.bean.PersonLogAdapter;
import com.valtavel.shunv.main.bean.PersonLogBean;
import com.valtavel.shunv.main.match.FilterPersonActivity;
import com.valtavel.shunv.main.match.MatchPersonActivity;
import com.valtavel.shunv.utils.CacheUtils;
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
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the EasyPermissions callbacks so that onRequestPermissionsResult can hand results
 * back to this activity; both callbacks are empty, so granted or denied results change nothing
 * here.
 */
public class PersonActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    private TextView center_title,right_text,addpersonlog,tv_nickname,tv_isAgent,tv_addcanceltaskbtn;
    private TextView tv_person_location,tv_personintroandquire,filterperson,matchperson,tv_infor_logintime;
    private ImageView back,user_avatar,agent_phone,iv_like,personicon,nopicture,vipicon;
    private Context context;
    private Banner banner;
    private NestedScrollView personscrollview;
    /**
     * Stays null until the profile response is parsed in binddata. Handlers attached in findView
     * return early while it is null, and the handlers that read it freely are attached only inside
     * binddata.
     */
    private PersonBean personBean;
    private TextView tv_personname,tv_zhongjietuijian,tv_personinfor,tv_agenttitle,tv_agentaddress;
    private MyApp application;
    /**
     * Profile id from the launching intent, sent as "id" or "personid" depending on the endpoint.
     * It is read once in onCreate and is not checked for null.
     */
    private String id;
    private Button btn_send_msg;
    private LinearLayout ll_zhuanfa,ll_zhuanfa_friends,ll_addpersontask,ll_addpersonlog,ll_dianzan,ll_agent;
    private ArrayList imageUrls;
    private TextView  tv_favorite_btn;
    /**
     * Absolute URL of the first banner image, set only when the profile has images; zhuangfawx
     * only tests whether it is null.
     */
    private String goodsimgfirst;
    private RecyclerView log_recyclerview;
    private PersonLogAdapter logadapter;
    /**
     * Log entries parsed from the latest getDataLog response; each successful reload replaces both
     * this list and the adapter built on it.
     */
    private ArrayList<PersonLogBean> logbeans;
    private Bitmap mBitmap;
    /**
     * Texts built from the profile in binddata. They stay null until the profile loads, and they
     * are reused by the popup menu's copy items and by the share title.
     */
    private String sharetitle,copytoclipstr,copytoclipstrshort,sharedescription;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_person);
        context=this;
        application = (MyApp) getApplication();
        // If the extra is missing, id is null and every request below sends a null id.
        id = getIntent().getStringExtra("personid");
        // Must run before the requests, because their callbacks write straight into the views
        // looked up here.
        findView();
        // Both requests start at once and finish in any order; the log list does not depend on
        // personBean.
        getDataperson();
        getDataLog();

    }

    /**
     * Posts the token and person id and binds the result through binddatatolist. This request
     * carries no tag, so onDestroy's cancelTag(this) does not cancel it.
     */
    private void getDataLog() {
         String url= "https://www.matchapp.example/shunv/getPersonLog.php?action=getPersonLog";
        OkGo.<String>post(url)
                .params("token", application.getToken())
                .params("id",id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String result=response.body();
                        // A body of 20 characters or fewer is ignored, so the previously shown
                        // list, if any, stays in place.
                        if (response.body().length() > 20) {
                            binddatatolist(result);
                        }
                    }
                });
    }


    /**
     * Each call builds a new adapter and layout manager and replaces the old ones, so a reload
     * from onResume swaps out the whole list rather than merging entries.
     */
    private void binddatatolist(String result) {
        logbeans = PersonLogBean.arrayPersonLogBeanFromData(result);
        // Nested scrolling is off so the list does not scroll on its own and moves with the
        // enclosing NestedScrollView instead.
        log_recyclerview.setNestedScrollingEnabled(false);
        logadapter = new PersonLogAdapter(context,logbeans);
        log_recyclerview.setAdapter(logadapter);
        LinearLayoutManager layoutManager_dongtai = new LinearLayoutManager(context);
        log_recyclerview.setLayoutManager(layoutManager_dongtai);

        log_recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A play position of -1 or lower means nothing is playing. A video started from
                // this list (tag "ListNormalAdapter22") is released when its row is outside the
                // visible range, unless it is full screen.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    // Visible positions come from the list's LinearLayoutManager; the cast holds
                    // because binddatatolist installs one before this listener can fire.
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstVisibleItem = lm.findFirstVisibleItemPosition();
                    int lastVisibleItem = lm.findLastVisibleItemPosition();
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals("ListNormalAdapter22")
                            && (position < firstVisibleItem || position > lastVisibleItem)) {

                        //是否全屏
                        if (!GSYVideoManager.isFullState(PersonActivity.this)) {
                            GSYVideoManager.releaseAllVideos();
                            // Rebinds every row after the release so the row whose player was
                            // stopped is drawn again in its idle state.
                            logadapter.notifyDataSetChanged();

                        }
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // backFromWindowFull returns true when it has handled leaving a full-screen video; the
        // activity then stays open, and only a second back press finishes it.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so on first start the log and the filter button are each
        // requested twice. Later calls refresh both whenever the screen returns to the foreground,
        // for example after AddPersonLog or FilterPersonActivity closes.
        getDataLog();
        GSYVideoManager.onResume();
        setfilterBtnVisibility();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the shared video player together with the activity; onResume resumes it.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only requests tagged with this activity. Of the posts here, only getDataperson
        // sets the tag.
        OkGo.getInstance().cancelTag(this);
        GSYVideoManager.releaseAllVideos();

    }



    /**
     * Posts the token and id for the full profile. The four helper requests at the end are started
     * straight away and do not wait for this response.
     */
    private void getDataperson() {
        String url= "https://www.matchapp.example/shunv/getPersonInfor.php?action=getPersonInfor";
        OkGo.<String>post(url)
                .tag(this)
                .params("token", application.getToken())
                .params("id",id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String result=response.body();
                        // A body of 20 characters or fewer is treated as "no such person": a short
                        // toast is shown and the activity finishes, so binddata never runs and
                        // personBean stays null.
                        if (response.body().length() > 20){
                            binddata(result);
                        }else {
                            Toast.makeText(context,"此用户不存在",Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                });

        // These calls need only id and the token, so they run in parallel with the profile
        // request. Their callbacks touch views that findView has already bound.
        setfilterBtnVisibility();
        setMatchBtnVisibility();
        setTaskBtnTitle();
        setvipiconVisbility();

    }

    /**
     * Maps the returned body to the VIP badge: empty or "0" hides it, "1" shows the VIP drawable,
     * and "2" shows the higher-tier drawable. Any other body leaves the badge as the layout
     * defines it.
     */
    private void setvipiconVisbility() {
        String url= "https://www.matchapp.example/shunv/getpersonuserVip2.php?action=getpersonuserVip";
        OkGo.<String>post(url)
                .params("token",application.getToken())
                .params("personid",id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String itemVip=response.body();
                        LogUtil.e(itemVip);
                        if(itemVip.isEmpty()||itemVip.equals("0")){
                            vipicon.setVisibility(View.GONE);

                        }else if(itemVip.equals("1")){
                            vipicon.setVisibility(View.VISIBLE);
                            vipicon.setImageResource(R.drawable.vip);

                        }else if(itemVip.equals("2")){
                            vipicon.setVisibility(View.VISIBLE);
                            vipicon.setImageResource(R.drawable.svip);

                        }
                    }
                });
    }

    /**
     * Sets the task button label from the server's state for this person: a body of exactly "0"
     * means the person is not on the task list, so the add label is shown; any other body shows
     * the remove label.
     */
    private void setTaskBtnTitle() {
        String url= "https://www.matchapp.example/shunv/addCancelTaskListstatic.php?action=addCancelTaskListstatic";
        OkGo.<String>post(url)
                .params("token", application.getToken())
                .params("personid", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtil.e(response.body());
                        if(response.body().equals("0")){
                            tv_addcanceltaskbtn.setText("加任务单");
                        }else{
                            tv_addcanceltaskbtn.setText("退任务单");
                        }
                    }
                });

    }

    /**
     * Sends only the token, so whether the match button shows depends on the current user and not
     * on the viewed person. An empty body or "0" hides it.
     */
    private void setMatchBtnVisibility() {
        String url= "https://www.matchapp.example/shunv/matchbtnsetVisibility.php?action=matchbtnsetVisibility";
        OkGo.<String>post(url)
                .params("token",application.getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String matchresult=response.body();
                        LogUtil.e(matchresult);
                        if(matchresult.isEmpty()||matchresult.equals("0")){
                            matchperson.setVisibility(View.GONE);
                        }else{
                            matchperson.setVisibility(View.VISIBLE);
                        }
                    }
                });

    }

    /**
     * Shows the filter button unless the body is empty or "0"; it is called again from every
     * onResume.
     */
    private void setfilterBtnVisibility() {
        String url= "https://www.matchapp.example/shunv/filterbtnsetVisibility.php?action=filterbtnsetVisibility";
        OkGo.<String>post(url)
                .params("token",application.getToken())
                .params("id",id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String fitlerresult=response.body();
                        if(fitlerresult.isEmpty()||fitlerresult.equals("0")){
                            filterperson.setVisibility(View.GONE);
                        }else {
                            filterperson.setVisibility(View.VISIBLE);
                        }
                    }
                });

    }


    /**
     * Parses the profile into personBean and derives everything else from it: header and agent
     * block, image banner, the formatted detail text, distance and login time. It also builds the
     * clipboard and share strings and sets the favorite and like state and handlers.
     */
    private void binddata(String result) {
        personBean = PersonBean.objectFromData(result);
        // Loads the avatar from the server path in wxheadimg, cropped into a circle.
        Glide.with(context).
                load("https://www.matchapp.example//shunv/" + personBean.wxheadimg)
                .apply(RequestOptions.circleCropTransform())
                .into(user_avatar);
        tv_nickname.setText(personBean.wxnickname);

        user_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,UserHomeActivity.class);
                intent.putExtra("userid",personBean.userid);
                context.startActivity(intent);
            }
        });

        ll_agent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,AgentHomeActivity.class);
                intent.putExtra("agentid",personBean.agentid);
                context.startActivity(intent);
            }
        });

        tv_zhongjietuijian.setText("编号:"+personBean.sn);

        // An agentid of "0" marks a private user, so the agent title, address and dial icon are
        // hidden. Any other value, including null, shows the agent block.
        if ("0".equals(personBean.agentid)){
            tv_isAgent.setText("个人用户");
            agent_phone.setVisibility(View.GONE);
            tv_agenttitle.setVisibility(View.GONE);
            tv_agentaddress.setVisibility(View.GONE);
        }else{
            tv_isAgent.setText("婚姻中介");
            agent_phone.setVisibility(View.VISIBLE);
            tv_agenttitle.setVisibility(View.VISIBLE);
            tv_agentaddress.setVisibility(View.VISIBLE);
            agent_phone.setVisibility(View.VISIBLE);
            tv_agenttitle.setText(personBean.title);
            // The agent address is the city, district and street fields joined with no separator.
            tv_agentaddress.setText(personBean.acity+personBean.adistrict+personBean.address);
            agent_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed.
                    Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+personBean.agentmobile));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
        }


        // An empty or null images field shows the placeholder picture instead of the banner.
        if(TextUtils.isEmpty(personBean.images)){
            nopicture.setVisibility(View.VISIBLE);
            banner.setVisibility(View.GONE);
        }else {
            nopicture.setVisibility(View.GONE);
            banner.setVisibility(View.VISIBLE);
            // images holds relative paths joined by "|". The pipe is escaped because split takes a
            // regex, where a bare "|" means alternation. For example "a.jpg|b.jpg" becomes two
            // entries, and each gets the server prefix below.
            String images[] =personBean.images.split("\\|");
            for (int i = 0; i < images.length; i++) {
                images[i] = "https://www.matchapp.example/shunv/" + images[i];
            }
            // Declared final so the banner click listener can capture it; the click passes the
            // list and the clicked index to imageBrower.
            final ArrayList imageUrls = new ArrayList<>(Arrays.asList(images));
            goodsimgfirst=(String)imageUrls.get(0);
            // The banner advances every 4000 ms and loads each URL through GlideImageLoader.
            banner.setImages(imageUrls).
                    setDelayTime(4000).
                    setImageLoader(new GlideImageLoader()).start();
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int i) {
                    imageBrower(i,imageUrls);
                }
            });
        }
        // Only a sex of "1" counts as male; any other value, including null, gets the female icon
        // and, below, the female label and honorific.
        if ("1".equals(personBean.sex)) {
            personicon.setImageResource(R.drawable.man1);
        } else {
            personicon.setImageResource(R.drawable.woman1);
        }
        String sex="";
        String intro = "";

        if ("1".equals(personBean.sex)) {
            sex="男";
        } else {
            sex="女";
        }

        // With no name, a placeholder title is shown and the clipboard title becomes a generic
        // word plus the sex label. Otherwise only the first character of the name is kept and
        // followed by an honorific, so a name starting with "L" gives "L" plus the male or female
        // title.
        if(TextUtils.isEmpty(personBean.name)){
            tv_personname.setText("未留姓氏");
            intro="某"+sex;
        }else {
            if ("1".equals(personBean.sex)) {
                intro=personBean.name.substring(0,1)+"先生";
                tv_personname.setText(intro);

            } else {
                intro=personBean.name.substring(0,1)+"女士";
                tv_personname.setText(intro);
            }
        }
        // Age is derived from the birth year by Utils.GetAge and appears in the detail text, the
        // clipboard texts and the share title.
        String age=Utils.GetAge(personBean.birthyear);
        String marriage="";
        // Marital status codes: "0" and "1" have their own labels, and every other value falls
        // through to the third label.
        if(personBean.marrystatus.equals("0")){
            marriage="未婚";
        }else if(personBean.marrystatus.equals("1")){
            marriage="离异";
        }else{
            marriage="丧偶";
        }
        // Height is stored in centimetres and shown in metres: "170" becomes 1.7 before
        // Utils.format2 formats it and the metre suffix is added.
        String height=Utils.format2(Double.parseDouble(personBean.height)/100)+"米";

        // Education codes "0" to "4" each map to a level; any other value gets the highest label.
        String education="";
        if(personBean.education.equals("0")){
            education="义务教育";
        }else if(personBean.education.equals("1")){
            education="高中";
        }else if(personBean.education.equals("2")){
            education="大专";
        }else if(personBean.education.equals("3")){
            education="本科";
        }else if(personBean.education.equals("4")){
            education="硕士";
        }else{
            education="博士及以上";
        }
        // Salary is stored in thousands: appending "000" turns "8" into "8000". The short
        // clipboard text and the share title compute the same figure with parseInt times 1000.
        String tv_personinforstr="性别："+sex+",\n出生年份："+personBean.birthyear+",\n今年："+
                age+"岁,\n属相："+personBean.shuxiang+",\n星座："+personBean.xingzuo+"座,\n民族："+personBean.nation+
                ",\n婚姻状况："+marriage+",\n身高："+
                height+",\n体重："+personBean.weight+"公斤,\n学历："+
                education+",\n月均收入："+
                personBean.salary+"000元,\n职业："+
                personBean.work+",\n家庭成员："+personBean.family+",\n代步工具："+
                personBean.car+",\n住房情况："+personBean.house+
                ",";
        tv_personinfor.setText(tv_personinforstr);
        String tv_personintroandquirestr="自我介绍："+
                personBean.introduction+"\n征友要求："+personBean.requirement+"\n推荐理由："+personBean.recommend;
        tv_personintroandquire.setText(tv_personintroandquirestr);
        // The viewer's own coordinates come from the cache as strings and are compared with the
        // person's stored coordinates by Utils.GetJWDistance.
        String longitude= CacheUtils.getString(context,"longitude");
        String latitude=CacheUtils.getString(context,"latitude");
        String distance= Utils.GetJWDistance(longitude,latitude,personBean.longitude,personBean.latitude);
        tv_person_location.setText(personBean.city+" "+personBean.district+" 相距"+distance);
        tv_infor_logintime.setText(" 最近登录时间："+Utils.convertTimeToFormat(personBean.lasttime));

        // The household-registration location is used only in the long clipboard text and is not
        // shown on screen.
        String tv_personlocationstr="户籍地：" +
                personBean.province+
                personBean.city+personBean.district;

        // Long clipboard text: title, number, location, the full detail and introduction blocks,
        // then a fixed promotional paragraph. It is copied by the popup's copytoclip item.
        copytoclipstr="窈窕淑女app海量征婚信息"+
                "\n称谓："+
                intro+"\n编号："+
                personBean.sn+"\n"+
                tv_personlocationstr+"\n"+
                tv_personinforstr+"\n"+
                tv_personintroandquirestr+"\n\n"+
                "想看更多征婚信息,请下载安装窈窕淑女app\n\n"+
                "婚介得力小秘书：窈窕淑女app，致力于用移动互联网云计算大数据技术，解决婚姻介绍人客户资源不足、匹配难度大、记忆力不够用、工作时间碎片化等难题；\n" +
                "窈窕淑女单身资源海量共享，随时随地客户管理，单身男女傻瓜智能匹配等；\n" +
                "相亲找对象来窈窕淑女，海量单身男女资源任您挑选；\n" +
                "下载地址：https://www.matchapp.example/ ";

        // One-line clipboard text for the copytoclipshort item. A salary that is not an integer
        // makes parseInt throw a NumberFormatException here, after the views above are already
        // filled.
        copytoclipstrshort="窈窕淑女app海量征婚信息"+"\n编号:"+personBean.sn+
                ","+intro+","+
                sex+","+personBean.birthyear+"生,今年"+
                age+"岁,属"+personBean.shuxiang+","+
                personBean.xingzuo+"座,"+personBean.nation+","+marriage+","+
                height+","+personBean.weight+"公斤,月均收入"+Integer.parseInt(personBean.salary)*1000+"元,"+
                education+"学历,"+personBean.work+",家庭成员:"+personBean.family+",车:"+personBean.car+
                ",住房:"+personBean.house+",自我介绍:"+personBean.introduction+",征友要求:"+personBean.requirement;

        // Used as the share title in zhuangfawx; it holds number, sex, birth year, age, zodiac,
        // marriage, education, salary and work.
        sharetitle="编号:"+personBean.sn+","+sex+","+personBean.birthyear+"生,今年"+
                age+"岁,属"+personBean.shuxiang+","+marriage+","+
                education+"学历,月均收入"+Integer.parseInt(personBean.salary)*1000+"元,职业:"+personBean.work;


        // Any favorite value other than null or "0" counts as favorited and gets the grey style;
        // otherwise the highlighted add style is shown.
        if(personBean.favorite!=null&&!personBean.favorite.equals("0")){
            tv_favorite_btn.setText("已收藏");
            tv_favorite_btn.setBackgroundResource(R.drawable.bg_yuanjiao14grey);
            tv_favorite_btn.setTextColor(Color.parseColor("#666666"));

        }else{
            tv_favorite_btn.setText("+收藏");
            tv_favorite_btn.setBackgroundResource(R.drawable.bg_yuanjiao14ed);
            tv_favorite_btn.setTextColor(Color.parseColor("#FFFFFF"));
        }

        if(personBean.love!=null&&!personBean.love.equals("0")){
            iv_like.setImageResource(R.drawable.like);


        }else{
            iv_like.setImageResource(R.drawable.likeno);
        }

        // Toggles the favorite on the server, which returns the new state. That state is written
        // back into personBean.favorite and restyles the button by the same rule, so the button
        // always reflects the last server reply.
        tv_favorite_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url= "https://www.matchapp.example/shunv/addCancelFavorite.php?action=addCancelFavorite";
                OkGo.<String>post(url)
                        .params("token",application.getToken())
                        .params("personid",personBean.id)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                LogUtil.e(response.body());
                                personBean.favorite=response.body();
                                if(personBean.favorite!=null&&!personBean.favorite.equals("0")){
                                    tv_favorite_btn.setText("已收藏");
                                    tv_favorite_btn.setBackgroundResource(R.drawable.bg_yuanjiao14grey);
                                    tv_favorite_btn.setTextColor(Color.parseColor("#666666"));
                                }else{
                                    tv_favorite_btn.setText("+收藏");
                                    tv_favorite_btn.setBackgroundResource(R.drawable.bg_yuanjiao14ed);
                                    tv_favorite_btn.setTextColor(Color.parseColor("#FFFFFF"));
                                }
                                String toastmsg="";
                                // The toast follows the same rule as the styling: a null body or
                                // "0" reports removal, anything else reports adding.
                                if(response.body()==null||response.body().equals("0")){
                                    toastmsg="已取消收藏";
                                }else{
                                    toastmsg="已收藏";
                                }
                                Toast.makeText(context,toastmsg, Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });

        // Toggles the like state the same way as the favorite: the server's reply replaces
        // personBean.love and selects the filled or empty heart.
        iv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                String url= "https://www.matchapp.example/shunv/addCancellove.php?action=addCancellove";
                OkGo.<String>post(url)
                        .params("token",application.getToken())
                        .params("personid",personBean.id)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                LogUtil.e(response.body());
                                personBean.love=response.body();
                                if(personBean.love!=null&&!personBean.love.equals("0")){

                                    iv_like.setImageResource(R.drawable.like);

                                }else{
                                    iv_like.setImageResource(R.drawable.likeno);
                                }
                                String toastmsg="";
                                if(response.body()==null||response.body().equals("0")){
                                    toastmsg="不喜欢";
                                }else{
                                    toastmsg="喜欢";
                                }
                                Toast.makeText(context,toastmsg, Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });

    }

    /**
     * Opens the full-screen image pager on the clicked banner index, passing the absolute URL list
     * as "image_urls" and the index as "image_index".
     */
    public void imageBrower(int position,  ArrayList<String> urls) {
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }

    /**
     * Looks up every view and attaches the handlers that do not need the profile. Handlers that
     * read personBean return early while it is null, because they can be clicked before
     * getDataperson has answered.
     */
    private void findView() {
        right_text=findViewById(R.id.right_text);
        right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupMenu();
            }
        });

        center_title =findViewById(R.id.center_title);
        center_title .setText("Ta详情页");
        back=findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        personscrollview=findViewById(R.id.personscrollview);
        user_avatar=findViewById(R.id.user_avatar);
        agent_phone=findViewById(R.id.agent_phone);
        tv_nickname=findViewById(R.id.tv_nickname);
        tv_isAgent=findViewById(R.id.tv_isAgent);
        banner=findViewById(R.id.banner);
        tv_personname=findViewById(R.id.tv_personname);
        tv_zhongjietuijian=findViewById(R.id.tv_zhongjietuijian);
        tv_personinfor=findViewById(R.id.tv_personinfor);
        tv_person_location=findViewById(R.id.tv_person_location);
        tv_infor_logintime=findViewById(R.id.tv_infor_logintime);
        filterperson=findViewById(R.id.filterperson);
        filterperson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (personBean == null) {
                    return;
                }
                // Passes the person's id so FilterPersonActivity works on this profile.
                Intent intent=new Intent(context,FilterPersonActivity.class);
                intent.putExtra("personid",personBean.id);
                context.startActivity(intent);
            }
        });
        matchperson=findViewById(R.id.matchperson);
        matchperson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (personBean == null) {
                    return;
                }
                Intent intent=new Intent(context,MatchPersonActivity.class);
                intent.putExtra("personid",personBean.id);
                context.startActivity(intent);
            }
        });
        addpersonlog=findViewById(R.id.addpersonlog);
        addpersonlog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addpersonlog();
            }
        });
        ll_zhuanfa=findViewById(R.id.ll_zhuanfa);
        ll_zhuanfa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhuangfawx(true);
            }
        });

        ll_zhuanfa_friends=findViewById(R.id.ll_zhuanfa_friends);
        ll_zhuanfa_friends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhuangfawx(false);
            }
        });
        tv_addcanceltaskbtn =findViewById(R.id.tv_addcanceltaskbtn);
        ll_addpersontask=findViewById(R.id.ll_addpersontask);
        // Uses id rather than personBean, so the task toggle works even before the profile has
        // loaded. The reply "0" means the person left the task list, and any other reply means
        // they were added.
        ll_addpersontask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        String url= "https://www.matchapp.example/shunv/addCancelTaskList.php?action=addCancelTaskList";

                OkGo.<String>post(url)
                        .params("token",application.getToken())
                        .params("personid",id)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                LogUtil.e(response.body());
                                if(response.body().equals("0")){

                                    tv_addcanceltaskbtn.setText("加任务单");
                                }else{
                                        tv_addcanceltaskbtn.setText("退任务单");
                                }

                                String toastmsg="";
                                if(response.body()==null||response.body().equals("0")){
                                    toastmsg="已退出任务单";
                                }else{
                                    toastmsg="已加入任务单";
                                }
                                Toast.makeText(context,toastmsg, Toast.LENGTH_SHORT).show();
                            }
                        });

            }
        });

        ll_addpersonlog=findViewById(R.id.ll_addpersonlog);
        ll_addpersonlog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               addpersonlog();
            }
        });

        btn_send_msg=findViewById(R.id.btn_send_msg);
        btn_send_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (personBean == null) {
                    return;
                }
                // The chat is keyed by the person's userid, not by the profile id.
                Intent intent=new Intent(context,ChatActivity.class);
                intent.putExtra("userid",personBean.userid);
                context.startActivity(intent);
            }
        });
        iv_like=findViewById(R.id.iv_like);
        log_recyclerview=findViewById(R.id.log_recyclerview);
        tv_personintroandquire=findViewById(R.id.tv_personintroandquire);
        tv_agenttitle=findViewById(R.id.tv_agenttitle);
        tv_agentaddress=findViewById(R.id.tv_agentaddress);
        tv_favorite_btn=findViewById(R.id.tv_favorite_btn);
        ll_agent=findViewById(R.id.ll_agent);
        personicon=findViewById(R.id.personicon);
        nopicture=findViewById(R.id.nopicture);
        vipicon=findViewById(R.id.vipicon);
    }

    /**
     * Posts a like for personBean.id and ignores the reply; it needs personBean to be non-null.
     */
    private void dianzan() {
        MyApp application = (MyApp) ((Activity) context).getApplication();
        String url= "https://www.matchapp.example/shunv/persondianZanAct.php?action=persondianZanAct";
        OkGo.<String>post(url)
                .params("token",application.getToken())
                .params("id",personBean.id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                    }
                });

    }

    /**
     * Opens AddPersonLog for this profile; on return, onResume reloads the log list.
     */
    private void addpersonlog() {
        if (personBean == null) {
            return;
        }
        Intent intent=new Intent(context,AddPersonLog.class);
        intent.putExtra("id",personBean.id);
        context.startActivity(intent);
    }

    /**
     * Banner image loader that hands each path, here an absolute URL string, straight to Glide.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }

    /**
     * Shares the profile as a webpage message through the messaging SDK. A true argument sends it
     * to a single chat session and false posts it to the timeline. The link carries the current
     * user's cached userid, and the viewed person's id is saved under "sharewxpersonid".
     */
    public void zhuangfawx( boolean ifsharefriend) {
        if (personBean == null) {
            return;
        }
        // Creates and registers the API with the app id on every share; the request below is sent
        // through this instance.
        IWXAPI mWXApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        mWXApi.registerApp("YOUR_WX_APP_ID");
        CacheUtils.putString(context,"sharewxpersonid",personBean.id);

        //发送图文信息
        WXWebpageObject   webpage  =  new   WXWebpageObject();

        webpage.webpageUrl = "https://www.matchapp.example/shunv/h5/addp.php?a="+ CacheUtils.getString(context,"userid");
        final WXMediaMessage msg1 = new WXMediaMessage(webpage);
        msg1.title = sharetitle;
        msg1.description =personBean.wxnickname+"分享给您的信息在窈窕淑女App上,快速找对象同城脱单,海量真实征婚信息等您来挑";
        // The thumbnail comes from the bundled logo, scaled to 120 by 120 pixels.
        final Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo1);
        final Bitmap thumbBmp[] = {Bitmap.createScaledBitmap(bmp, 120, 120, true)};
        bmp.recycle();

        // Encoding and sending run on a worker thread, which keeps the JPEG compression off the UI
        // thread.
        new Thread(new Runnable() {
            public void run()
            {
                try {
                    if(goodsimgfirst!=null){
                        thumbBmp[0] =Bitmap.createScaledBitmap(bmp, 120, 120, true);
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

                // Converts the thumbnail to a square JPEG byte array; passing true recycles the
                // thumbnail bitmap once it has been drawn.
                msg1.thumbData=bmpToByteArray(thumbBmp[0], true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // Transaction ids join the type with the current time in milliseconds, for example
                // "webpage" plus 123 gives "webpage123".
                req.transaction =buildTransction("webpage");
                req.message = msg1;
                if(ifsharefriend){
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                }else{
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                mWXApi.sendReq(req);
            }
        }).start();

    }

    /**
     * A null type yields the bare millisecond timestamp.
     */
    public String buildTransction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Builds the overflow menu anchored to the right title text. Copy, share, task-list and
     * add-log items reuse the strings and methods prepared elsewhere in this activity.
     */
    private void showPopupMenu() {
        //1.创建PopupMenu对象
        PopupMenu popupMenu=new PopupMenu(context,right_text);
        //2.将布局文件解析到菜单中
        popupMenu.inflate(R.menu.menupersonhomepage);
        //3.事件监听
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Each handled item returns true to consume the click; an id not listed returns
                // false.
                switch (menuItem.getItemId()){
                    case R.id.copytoclip:
                        CacheUtils.copyToClipboard(context,copytoclipstr);
                        Toast.makeText(context,"已将Ta的信息复制到剪切板",Toast.LENGTH_SHORT).show();
                        return true;
                    case R.id.copytoclipshort:
                        CacheUtils.copyToClipboard(context,copytoclipstrshort);
                        Toast.makeText(context,"已将Ta的信息复制到剪切板",Toast.LENGTH_SHORT).show();
                        return true;
                    case R.id.zhuanfawx:
                        zhuangfawx(true);
                        return true;
                    case R.id.ll_zhuanfa_friends:
                        zhuangfawx(false);
                        return true;
                    // Opens the list of persons on the current user's task list; nothing from this
                    // profile is passed along.
                    case R.id.taskedpersonlist:
                        Intent intent =new Intent(context,TaskedPersonsListActivity.class);
                        context.startActivity(intent);
                        return true;
                    case R.id.addpersonlog:
                        addpersonlog();
                        return true;
                }
                return false;
            }
        });

        //显示
        popupMenu.show();

    }

    // Crops the bitmap to a square from its top-left corner and encodes it as JPEG.
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {

        // The square side is the smaller dimension, taken from the top-left corner: a 120 by 80
        // bitmap gives an 80 by 80 crop.
        int width;
        int height;
        if (bmp.getHeight() > bmp.getWidth()) {
            width = bmp.getWidth();
            height = bmp.getWidth();
        } else {
            width = bmp.getHeight();
            height = bmp.getHeight();
        }

        // RGB_565 has no alpha channel, so transparent pixels end up as black in the output.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);

        while (true) {
            canvas.drawBitmap(bmp, new Rect(0, 0, width, height), new Rect(0, 0, width, height), null);
            // When needRecycle is true the source is recycled right after drawing, so callers must
            // not use it afterwards.
            if (needRecycle)
                bmp.recycle();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Encodes at JPEG quality 100, and the intermediate bitmap is recycled once encoded.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            bitmap.recycle();
            byte[] bytes = stream.toByteArray();
            // Closing a ByteArrayOutputStream has no effect and does not throw, so the method
            // returns its bytes on the first pass of the loop.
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
     * Resets the configuration to its defaults on every call, including a font scale of 1. As a
     * result this activity's text ignores the system font-size setting.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration,resources.getDisplayMetrics());
        return resources;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}
