/*
 * Shows one person's profile, their activity log and a list of candidate persons, all for the id
 * passed in the "personid" intent extra. onCreate finds the views, then sends three separate POST
 * requests that each carry the app token and that id. The profile response fills the header
 * through binddata, the log response feeds the left list, and the candidate response feeds the
 * right list. Each response counts as empty when its body is 20 characters or shorter. Requests
 * are tagged with the activity so onDestroy can cancel them, and GSYVideoManager playback follows
 * the lifecycle and the log list's scrolling.
 */
package com.valtavel.shunv.main.match;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.base.bean.PersonBean;
import com.valtavel.shunv.main.bean.PersonLogAdapter;
import com.valtavel.shunv.main.bean.PersonLogBean;
import com.valtavel.shunv.utils.CacheUtils;
import com.valtavel.shunv.utils.LogUtil;
import com.valtavel.shunv.utils.Utils;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;

public class FilterPersonActivity extends AppCompatActivity {
    private TextView tv_nodata, right_text;
    private ImageView back, iv_personfirst, personicon;
    private TextView center_title, tv_person_location, tv_logintime;
    private TextView tv_personsn, tv_personname, tv_personinfor;
    private RecyclerView leftlog_recyclerview, rightpersons_recyclerview;
    private Context context;
    private MyApp application;
    /**
     * Replaced as a whole by each log response; the adapter in logadapter is built around this
     * list.
     */
    private ArrayList<PersonLogBean> logbeans;//日志数据
    /**
     * Set only by binddata, so it is null until the profile response arrives.
     */
    private PersonBean personBean;
    /**
     * May be null if the extra is missing; every request still sends it as the "id" parameter.
     */
    private String personid;
    private PersonLogAdapter logadapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout supplies its own title bar (center_title and back), so the action bar is
        // hidden.
        getSupportActionBar().hide();
        setContentView(R.layout.activity_filter_person);
        context = this;
        application = (MyApp) getApplication();
        personid = getIntent().getStringExtra("personid");
        // Must run before any request is sent, because the response callbacks write straight into
        // these view fields.
        findView();
        // The three requests run concurrently, so their callbacks can arrive in any order; each
        // one touches only its own views.
        getleftData();
        getDataLog();//左侧日志数据
        getrightData();
    }

    private void getrightData() {
        OkGo.<String>post("https://www.shunv-app.example/shunv/getMatchPersonsfilter.php?action=getMatchPersonsfilter")
                .tag(this)
                .params("token", application.getToken())
                .params("id", personid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        LogUtil.e(json);
                        // The length check is the only emptiness test; a body of 20 characters or
                        // fewer hides the list and shows tv_nodata instead.
                        if (response.body().length() > 20) {
                            rightpersons_recyclerview.setVisibility(View.VISIBLE);
                            tv_nodata.setVisibility(View.GONE);
                            binddatatorightList(json);
                        } else {
                            rightpersons_recyclerview.setVisibility(View.GONE);
                            tv_nodata.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void binddatatorightList(String json) {
        // A new adapter and layout manager are set on every call; personid is handed to the
        // adapter as the id of the person on this page.
        ArrayList<PersonBean> personBeans = PersonBean.arrayPersonBeanFromData(json);
        PersonAdapterFilter adapter = new PersonAdapterFilter(context, personBeans, personid);
        rightpersons_recyclerview.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rightpersons_recyclerview.setLayoutManager(linearLayoutManager);
    }

    private void getleftData() {
        OkGo.<String>post("https://www.shunv-app.example/shunv/getPersonInfor.php?action=getPersonInfor")
                .tag(this)
                .params("token", application.getToken())
                .params("id", personid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        // A short body means no such person: a toast is shown and the activity
                        // finishes, and onDestroy then cancels the other pending requests.
                        if (response.body().length() > 20) {
                            binddata(json);
                        } else {
                            Toast.makeText(context, "此用户不存在", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                });
    }

    private void getDataLog() {//get数据
        OkGo.<String>post("https://www.shunv-app.example/shunv/getPersonLog.php?action=getPersonLog")
                .tag(this)
                .params("token", application.getToken())
                .params("id", personid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        // A short body leaves the current list and adapter unchanged, and no
                        // empty-state view is shown for the log.
                        if (response.body().length() > 20) {
                            binddatatolist(json);
                        }
                    }
                });
    }

    private void binddatatolist(String json) {
        logbeans = PersonLogBean.arrayPersonLogBeanFromData(json);//从JSON解析成model
        // Turned off so that this list does not take part in nested scrolling with an enclosing
        // scrolling parent.
        leftlog_recyclerview.setNestedScrollingEnabled(false);
        logadapter = new PersonLogAdapter(context, logbeans);
        leftlog_recyclerview.setAdapter(logadapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        leftlog_recyclerview.setLayoutManager(linearLayoutManager);
        // Watches scrolling to stop a video once its row leaves the screen.
        leftlog_recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int playPosition;
                // A play position of 0 or more means GSYVideoManager has a video playing. Playback
                // is released only when its tag is "ListNormalAdapter22", the playing index is
                // outside the visible rows, and the player is not full screen.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    playPosition = GSYVideoManager.instance().getPlayPosition();
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    //大于0说明有播放,//对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals("ListNormalAdapter22") && (playPosition < lm.findFirstVisibleItemPosition() || playPosition > lm.findLastVisibleItemPosition())) {
                        if (!GSYVideoManager.isFullState(FilterPersonActivity.this)) {
                            //释放所有
                            GSYVideoManager.releaseAllVideos();
                            // Rebinds every log row so that no row still shows the player that was
                            // just released.
                            logadapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When the player is full screen, the first back press only leaves full screen and the
        // activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate as well, so on first start the log is requested twice and each
        // response rebuilds the adapter.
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
        // Cancels every request tagged with this activity, so no callback writes into views after
        // destruction.
        OkGo.getInstance().cancelTag(this);
        GSYVideoManager.releaseAllVideos();
    }

    private void binddata(String json) {
        // Fields such as height, salary, marrystatus and education are read without null checks,
        // so the parse below expects them to be present.
        personBean = PersonBean.objectFromData(json);
        tv_personsn.setText("编号:" + personBean.sn);
        if (TextUtils.isEmpty(personBean.images)) {
            Glide.with(context).load(R.drawable.nopicture).placeholder(R.drawable.nopicture).into(iv_personfirst);
        } else {
            // images holds paths separated by "|"; only the first is loaded. For example
            // "a.jpg|b.jpg" loads the base path followed by "a.jpg".
            String[] fisrts = personBean.images.split("\\|");
            Glide.with(context).load("https://www.shunv-app.example/shunv/" + fisrts[0]).placeholder(R.drawable.nopicture).into(iv_personfirst);
        }
        //性别
        String sexway = "1".equals(personBean.sex) ? "男" : "女";
        // Only the value "1" counts as male; any other value, including null, gets the female icon
        // and wording.
        if ("1".equals(personBean.sex)) {
            personicon.setImageResource(R.drawable.man1);
        } else {
            personicon.setImageResource(R.drawable.woman1);
        }
        //昵称
        if (TextUtils.isEmpty(personBean.name)) {
            tv_personname.setText("1".equals(personBean.sex) ? "此先生" : "此女士");
        } else {
            // Shows only the first character of the name plus a title, for example "张三" with sex
            // "1" becomes "张先生".
            tv_personname.setText(("1".equals(personBean.sex)) ? personBean.name.substring(0, 1) + "先生" : personBean.name.substring(0, 1) + "女士");
        }
        //年龄
        String years = Utils.GetAge(personBean.birthyear);
        //婚姻
        String marry_status = personBean.marrystatus.equals("0") ? "未婚" : personBean.marrystatus.equals("1") ? "离异" : "丧偶";
        //身高
        double db = 0;
        // Height is stored in centimetres: "175" gives 1.75 before Utils.format2 formats it.
        db = 1.0 * Double.parseDouble(personBean.height) / 100;
        String height = Utils.format2(db) + "米";
        //学历
        String education = personBean.education.equals("0") ? "义务教育" : personBean.education.equals("1") ? "高中" : personBean.education.equals("2") ? "大专" :
                personBean.education.equals("3") ? "本科" : personBean.education.equals("4") ? "硕士" : "博士及以上";
        // Marital status and education fall through to their last label for any code that is not
        // listed. Salary is stored in thousands, so "5" shows as 5000元.
        tv_personinfor.setText("性别：" + sexway + ",\n出生年份：" + personBean.birthyear + ",\n今年：" + years + "岁,\n属相：" + personBean.shuxiang + ",\n星座：" +
                personBean.xingzuo + "座,\n民族：" + personBean.nation + ",\n婚姻状况：" + marry_status + ",\n身高：" + height + ",\n体重：" + personBean.weight + "公斤,\n学历：" +
                education + ",\n月均收入：" + Integer.parseInt(personBean.salary) * 1000 + "元,\n职业：" + personBean.work + ",\n家庭成员：" + personBean.family + ",\n代步工具：" +
                personBean.car + ",\n住房情况：" + personBean.house + ",\n\n自我介绍：" + personBean.introduction + "\n\n征友要求：" + personBean.requirement + "\n\n推荐理由：" + personBean.recommend + "\n");

        // Compares the device position cached under "longitude"/"latitude" with the person's own
        // coordinates.
        String distence = Utils.GetJWDistance(CacheUtils.getString(context, "longitude"), CacheUtils.getString(context, "latitude"), personBean.longitude, personBean.latitude);
        tv_person_location.setText(personBean.city + personBean.district + " 相距" + distence);
        tv_logintime.setText(" 最近登录时间:" + Utils.convertTimeToFormat(personBean.lasttime));

    }

    private void findView() {
        right_text = findViewById(R.id.right_text);
        // Made fully transparent instead of hidden, so it keeps its place in the title bar; its
        // click handler does nothing.
        right_text.setAlpha(0);
        right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        center_title = findViewById(R.id.center_title);
        center_title.setText("Ta的一对多筛选页");
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the page without waiting for pending requests; onDestroy cancels them.
                finish();
            }
        });
        iv_personfirst = findViewById(R.id.iv_personfirst);
        tv_personsn = findViewById(R.id.tv_personsn);
        personicon = findViewById(R.id.personicon);
        tv_personname = findViewById(R.id.tv_personname);
        tv_personinfor = findViewById(R.id.tv_personinfor);
        tv_person_location = findViewById(R.id.tv_person_location);
        tv_logintime = findViewById(R.id.tv_logintime);
        tv_nodata = findViewById(R.id.tv_nodata);
        //左侧的日志recyclerview
        leftlog_recyclerview = findViewById(R.id.leftlog_recyclerview);
        //右侧的人的recyclerview
        rightpersons_recyclerview = findViewById(R.id.rightpersons_recyclerview);
    }

    @Override
    public Resources getResources() {
        // On every call, resets the configuration to defaults (fontScale 1) and applies it, so
        // text is laid out at the default scale whatever the system font size is.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

}
