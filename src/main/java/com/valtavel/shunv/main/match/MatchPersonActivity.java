/*
 * Shows one person's profile and activity log next to a list of candidate persons for matching,
 * with keyword search and a popup filter that narrow that candidate list. onCreate looks up the
 * views and then fires three asynchronous POST requests keyed by the person id from the intent:
 * profile (binddata), log (binddatatolist) and candidates (binddatatorightList). The default and
 * keyword candidate requests share requestSeq, so only the newest of those two kinds updates the
 * list; filter-button requests do not check it. The filter popup keeps its categories in
 * filterBeans and the chosen buttons in btnSelects, and its two lists are kept in step through
 * currentPositionleft and smoothMoveToPosition. Video playback in the log list goes through
 * GSYVideoManager, which follows the activity's resume, pause and destroy.
 */
package com.valtavel.shunv.main.match;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.base.bean.PersonBean;
import com.valtavel.shunv.main.bean.PersonLogAdapter;
import com.valtavel.shunv.main.bean.PersonLogBean;
import com.valtavel.shunv.search.FilterBean;
import com.valtavel.shunv.utils.CacheUtils;
import com.valtavel.shunv.utils.DensityUtil;
import com.valtavel.shunv.utils.LogUtil;
import com.valtavel.shunv.utils.Utils;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;

/*
媒合界面
 */
public class MatchPersonActivity extends AppCompatActivity {
    private Context context;
    private MyApp application;
    private ImageView iv_personfirst, personicon, back;
    private TextView tv_personname, tv_personinfor, tv_personsn, tv_person_location, tv_logintime, tv_nodata;
    private RecyclerView leftlog_recyclerview, rightpersons_recyclerview;
    private PopupWindow window;
    private PersonBean personBean;
    private RecyclerView left_menu;
    private RecyclerView rightList;
    private TextView right_text;
    /**
     * Filter categories loaded from the server, read by both popup adapters by position. It stays
     * empty until the first successful fetch, which is how popwindowfilter decides whether to
     * fetch or just rebind.
     */
    private ArrayList<FilterBean> filterBeans = new ArrayList<>();
    private LeftTypeAdapter leftadapter;
    private RightAdapter rightadapter;
    private TextView tv_reset;
    private TextView tv_sure;
    private LinearLayoutManager managerleft;
    private LinearLayoutManager managerright;
    /**
     * Index of the highlighted category in the popup's left menu. It is set by a left-item click,
     * by scrolling the right list, and by the last branch of smoothMoveToPosition.
     */
    private int currentPositionleft = 0;
    /**
     * Filter buttons the user has switched on. BtnItemInsideAdapter adds and removes entries,
     * reset clears it, and getfilterDataByKey joins their ids into the request key.
     */
    private ArrayList<FilterBean.FilterdataBean> btnSelects = new ArrayList<>();
    private EditText tv_search;
    /**
     * Id of the person being shown, taken from the intent extra "personid". Every request here
     * except the filter-list fetch sends it as "id".
     */
    private String personid;
    private ArrayList<PersonLogBean> logbeans;
    private PersonLogAdapter logadapter;
    private boolean mShouldScroll;
    /**
     * Original text of the no-data view, captured in findView. The empty-candidate branches
     * restore it, because getfilterData may have replaced it with its own message.
     */
    private CharSequence nodataText;
    /**
     * Counter bumped before each default or keyword candidate request. Each callback keeps its own
     * value and drops its reply if a newer request has started. For example, typing "a" and then
     * "ab" gives seq 1 and 2, so a late reply for 1 is ignored.
     */
    private int requestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏标题栏
        getSupportActionBar().hide();
        // The layout must be set before findView, which looks up ids inside it.
        setContentView(R.layout.activity_match_person);
        context = MatchPersonActivity.this;
        application = (MyApp) getApplication();
        // Read before the three requests below, because each of them sends this id.
        personid = getIntent().getStringExtra("personid");
        findView();
        // The three requests run asynchronously, so their replies can arrive in any order. Each
        // one only touches its own views.
        getleftData();
        getDataLog();
        getrightData();
    }

    /**
     * Loads the unfiltered candidate list for this person. It is called at start and again when
     * the search box is emptied.
     */
    private void getrightData() {
        final int seq = ++requestSeq;
        OkGo.<String>post("https://www.matchmaker.example/app/getMatchPersons.php?action=getMatchPersons")
                .params("token", application.getToken())
                .params("id", personid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A newer default or keyword request has superseded this one, so its reply
                        // must not overwrite the list.
                        if (seq != requestSeq) {
                            return;
                        }
                        String s = response.body();
                        LogUtil.e(s);
                        // A body longer than 20 characters is treated as a person array. A shorter
                        // body hides the list and shows the empty-state text.
                        if (response.body().length() > 20) {
                            rightpersons_recyclerview.setVisibility(View.VISIBLE);
                            tv_nodata.setVisibility(View.GONE);
                            binddatatorightList(s);
                        } else {
                            rightpersons_recyclerview.setVisibility(View.GONE);
                            // Resets the message in case the filter-list fetch replaced it
                            // earlier.
                            tv_nodata.setText(nodataText);
                            tv_nodata.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Searches candidates by the typed keyword together with this person's id.
     */
    private void searchrightDatabykey() {
        String s = tv_search.getText().toString().trim();
        // After trimming, the keyword must be 1 to 15 characters long. For example, a box holding
        // only spaces trims to "" and lands here: a toast appears and focus returns to the box
        // with the cursor at the end.
        if (TextUtils.isEmpty(s) || s.length() < 1 || s.length() > 15) {
            Toast.makeText(context, "搜索关键词不能太短或太长", Toast.LENGTH_SHORT).show();
            tv_search.setFocusable(true);
            tv_search.requestFocus();
            tv_search.setSelection(s.length());
            return;
        }
        // Shares the counter with getrightData, so whichever of the two requests was sent last
        // wins.
        final int seq = ++requestSeq;
        OkGo.<String>post("https://www.matchmaker.example/app/getMatchPersonsbykey.php?action=getMatchPersonsbykey")
                .params("token", application.getToken())
                .params("keyword", s)
                .params("id", personid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (seq != requestSeq) {
                            return;
                        }
                        String s = response.body();
                        LogUtil.e(s);
                        // A short body leaves the list and the empty-state view as they were,
                        // unlike the default load.
                        if (response.body().length() > 20) {
                            rightpersons_recyclerview.setVisibility(View.VISIBLE);
                            tv_nodata.setVisibility(View.GONE);
                            binddatatorightList(s);
                        }
                    }
                });
    }

    /**
     * Parses the JSON into persons and installs a new PersonAdapter, given this person's id, with
     * a fresh linear layout. The list's previous adapter is replaced on every call.
     */
    private void binddatatorightList(String json) {
        ArrayList<PersonBean> list = PersonBean.arrayPersonBeanFromData(json);
        PersonAdapter adapter = new PersonAdapter(context, list, personid);
        rightpersons_recyclerview.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        rightpersons_recyclerview.setLayoutManager(manager);
    }

    /**
     * Loads the profile shown at the top. The tag ties the request to this activity so onDestroy
     * can cancel it.
     */
    private void getleftData() {
        OkGo.<String>post("https://www.matchmaker.example/app/getPersonInfor.php?action=getPersonInfor")
                .tag(this)
                .params("token", application.getToken())
                .params("id", personid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        // A short body means no such person: a toast is shown and the activity
                        // closes.
                        if (response.body().length() > 20) {
                            binddata(s);
                        } else {
                            Toast.makeText(context, "此用户不存在", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                });
    }

    /**
     * Loads the person's activity log. onCreate and onResume both call it, so a fresh start sends
     * it twice.
     */
    private void getDataLog() {
        OkGo.<String>post("https://www.matchmaker.example/app/getPersonLog.php?action=getPersonLog")
                .params("token", application.getToken())
                .params("id", personid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        // A short body leaves any previously bound log in place.
                        if (response.body().length() > 20) {
                            binddatatolist(s);
                        }
                    }
                });
    }

    /**
     * Rebuilds the log list from JSON and installs a scroll listener that stops video playback
     * once the playing item leaves the screen.
     */
    private void binddatatolist(String json) {
        logbeans = PersonLogBean.arrayPersonLogBeanFromData(json);
        // Turns off nested scrolling so the list scrolls together with its parent layout.
        leftlog_recyclerview.setNestedScrollingEnabled(false);
        logadapter = new PersonLogAdapter(context, logbeans);
        leftlog_recyclerview.setAdapter(logadapter);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        leftlog_recyclerview.setLayoutManager(manager);
        leftlog_recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //大于等于0表示正在播放,播放项滚出界面时释放播放
                int playPosition = GSYVideoManager.instance().getPlayPosition();
                // A negative position means nothing is playing, so there is nothing to release.
                if (playPosition < 0) {
                    return;
                }
                String playTag = GSYVideoManager.instance().getPlayTag();
                //对应的播放列表TAG
                if (playPosition >= 0 && playTag.equals("ListNormalAdapter22")) {
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // The playing item lies outside the visible range. For example, it sits at
                    // position 2 while items 5 to 9 are on screen.
                    if (playPosition < lm.findFirstVisibleItemPosition() || playPosition > lm.findLastVisibleItemPosition()) {
                        // Playback is kept while the video is full screen, even when its row has
                        // scrolled away.
                        if (GSYVideoManager.isFullState(MatchPersonActivity.this)) {
                            return;
                        }
                        GSYVideoManager.releaseAllVideos();
                        // Rebinds the rows so the released item no longer shows an active player.
                        logadapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        //全屏时先退出全屏
        if (GSYVideoManager.backFromWindowFull(this)) {
            // Back first leaves full-screen video. Only when nothing was full screen does it close
            // the activity.
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the log on every return to the screen, after the call made in onCreate on the
        // first start.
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
        // Cancels the requests tagged with this activity. Among the requests here, only the
        // profile request carries that tag.
        OkGo.getInstance().cancelTag(this);
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Fills the profile views from one person's JSON, turning coded fields into display text.
     */
    private void binddata(String json) {
        personBean = PersonBean.objectFromData(json);
        tv_personsn.setText("编号:" + personBean.sn);
        if (TextUtils.isEmpty(personBean.images)) {
            Glide.with(context)
                    .load(R.drawable.nopicture)
                    .placeholder(R.drawable.nopicture)
                    .into(iv_personfirst);
        } else {
            // Images are stored as one pipe-separated string, and only the first path is loaded,
            // relative to the server's app directory. For example, "a.jpg|b.jpg" loads "a.jpg".
            String[] ss = personBean.images.split("\\|");
            Glide.with(context)
                    .load("https://www.matchmaker.example/app/" + ss[0])
                    .placeholder(R.drawable.nopicture)
                    .into(iv_personfirst);
        }
        // A sex code of "1" is male; any other value, including null, is shown as female.
        String sex = "1".equals(personBean.sex) ? "男" : "女";
        if ("1".equals(personBean.sex)) {
            personicon.setImageResource(R.drawable.man1);
        } else {
            personicon.setImageResource(R.drawable.woman1);
        }
        if (TextUtils.isEmpty(personBean.name)) {
            tv_personname.setText("1".equals(personBean.sex) ? "此先生" : "此女士");
        } else {
            // Shows only the first character of the name followed by an honorific that depends on
            // sex.
            tv_personname.setText("1".equals(personBean.sex) ? personBean.name.substring(0, 1) + "先生" : personBean.name.substring(0, 1) + "女士");
        }
        String age = Utils.GetAge(personBean.birthyear);
        // Marital code "0" and "1" map to two states, and every other code falls to the third.
        String marry = personBean.marrystatus.equals("0") ? "未婚" : personBean.marrystatus.equals("1") ? "离异" : "丧偶";
        // Height arrives in centimetres and is divided by 100 before Utils.format2 formats it. For
        // example, "172" becomes 1.72.
        String shengao = Utils.format2(Double.parseDouble(personBean.height) / 100) + "米";
        // Education codes "0" to "4" map to five levels, and any other code maps to the highest
        // level.
        String xueli = personBean.education.equals("0") ? "义务教育" : personBean.education.equals("1") ? "高中" : personBean.education.equals("2") ? "大专" : personBean.education.equals("3") ? "本科" : personBean.education.equals("4") ? "硕士" : "博士及以上";
        // Salary is stored in thousands and multiplied by 1000 for display. For example, "8"
        // becomes 8000.
        tv_personinfor.setText("性别：" + sex + "," +
                "\n出生年份：" + personBean.birthyear + "," +
                "\n今年：" + age + "岁," +
                "\n属相：" + personBean.shuxiang + "," +
                "\n星座：" + personBean.xingzuo + "座," +
                "\n民族：" + personBean.nation + "," +
                "\n婚姻状况：" + marry + "," +
                "\n身高：" + shengao + "," +
                "\n体重：" + personBean.weight + "公斤," +
                "\n学历：" + xueli + "," +
                "\n月均收入：" + Integer.parseInt(personBean.salary) * 1000 + "元," +
                "\n职业：" + personBean.work + "," +
                "\n家庭成员：" + personBean.family + "," +
                "\n代步工具：" + personBean.car + "," +
                "\n住房情况：" + personBean.house + "," +
                "\n\n自我介绍：" + personBean.introduction + "\n" +
                "\n征友要求：" + personBean.requirement + "\n" +
                "\n推荐理由：" + personBean.recommend + "\n");
        // Distance between the coordinates cached on this device and the person's stored
        // coordinates.
        String distance = Utils.GetJWDistance(CacheUtils.getString(context, "longitude"), CacheUtils.getString(context, "latitude"),
                personBean.longitude, personBean.latitude);
        tv_person_location.setText(personBean.city + personBean.district + " 相距" + distance);
        tv_logintime.setText(" 最近登录时间:" + Utils.convertTimeToFormat(personBean.lasttime));
    }

    /**
     * Looks up the views and installs the listeners for the filter popup, the search box and the
     * back button.
     */
    private void findView() {
        right_text = findViewById(R.id.right_text);
        right_text.setText("筛选");
        // Each tap inflates and shows a new filter popup.
        right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popwindowfilter();
            }
        });
        tv_search = findViewById(R.id.tv_search);
        tv_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Lengths 1 to 14 trigger a keyword search and an empty box reloads the default
                // list. A length of 15 or more sends nothing from here.
                if (s.length() > 0 && s.length() < 15) {
                    searchrightDatabykey();
                } else if (s.length() == 0) {
                    getrightData();
                }
            }
        });
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Captured before any request can change the text, so the empty-state branches can restore
        // the layout's own text.
        nodataText = tv_nodata.getText();
        leftlog_recyclerview = findViewById(R.id.leftlog_recyclerview);
        rightpersons_recyclerview = findViewById(R.id.rightpersons_recyclerview);
    }

    /**
     * Fetches the filter categories with their buttons and rebinds both popup lists.
     */
    private void getfilterData() {
        OkGo.<String>post("https://www.matchmaker.example/app/getfilterBtnListformatch.php?action=getfilterBtnListformatch")
                .params("token", application.getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.body().length() > 20) {
                            tv_nodata.setVisibility(View.GONE);
                            // Replaces all categories, so every button's on/off state comes back
                            // as the server sends it.
                            filterBeans = FilterBean.arrayFilterBeanFromData(response.body());
                            bindDatatoListView();
                        } else {
                            tv_nodata.setVisibility(View.VISIBLE);
                            tv_nodata.setText("没有获得到筛选条件列表");
                        }
                    }
                });

    }

    /**
     * Attaches new adapters to the current popup's two lists. The right list's scroll listener
     * moves the left highlight to the category at the top of the right list.
     */
    private void bindDatatoListView() {
        //左边listView
        leftadapter = new LeftTypeAdapter();
        left_menu.setAdapter(leftadapter);
        managerleft = new LinearLayoutManager(context);
        left_menu.setLayoutManager(managerleft);
        // 右边listView
        rightadapter = new RightAdapter();
        rightList.setAdapter(rightadapter);
        managerright = new LinearLayoutManager(context);
        rightList.setLayoutManager(managerright);
        rightList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The first visible right-hand group becomes the highlighted left item. The left
                // menu is then scrolled to it and redrawn.
                currentPositionleft = managerright.findFirstVisibleItemPosition();
                smoothMoveToPosition(left_menu, currentPositionleft);
                leftadapter.notifyDataSetChanged();
            }
        });
    }

    //弹出popupwindow
    private void popwindowfilter() {
        // A new view and window are made on every open, so the list fields below always point at
        // the popup now showing.
        View popview = LayoutInflater.from(this).inflate(R.layout.popwindowlayoutforfilter, null);
        // Full width and 460 dp high, converted to pixels for this screen.
        window = new PopupWindow(popview, LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 460));
        //点击popupwindow外部区域，消失
        window.setFocusable(true);
        // Shown below the filter label, 10 dp lower.
        window.showAsDropDown(right_text, 0, DensityUtil.dip2px(context, 10));
        left_menu = popview.findViewById(R.id.lv_menu);
        rightList = popview.findViewById(R.id.roomList);
        tv_reset = popview.findViewById(R.id.tv_reset);
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refetches the categories, which replaces filterBeans and the button states once
                // the reply arrives. The selection list is cleared right away.
                getfilterData();
                btnSelects.clear();
            }
        });
        tv_sure = popview.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (window != null && window.isShowing()) {
                    window.dismiss();
                }
            }
        });
        // The first open fetches the categories. Later opens rebind the cached ones, keeping the
        // buttons the user has toggled.
        if (filterBeans.isEmpty()) {
            getfilterData();
        } else {
            bindDatatoListView();
        }
    }

    /**
     * Requests candidates matching the selected filter buttons. Nothing is sent when no button is
     * selected.
     */
    private void getfilterDataByKey() {
        if (btnSelects.isEmpty()) {
            return;
        }
        String filterkey = "";
        // Appends the id and a pipe for each selected button whose state is on.
        for (int i = 0; i < btnSelects.size(); i++) {
            if (btnSelects.get(i).btnState) {
                filterkey += btnSelects.get(i).id + "|";
            }
        }
        // Drops the trailing pipe. For example, ids 3 and 7 give "3|7|" and then "3|7".
        filterkey = filterkey.substring(0, filterkey.length() - 1);
        LogUtil.e(filterkey + "                   &&&&&&&&&&&&&&&");
        // Besides the key and the person id, sends the coordinates held by the application object.
        OkGo.<String>post("https://www.matchmaker.example/app/getfilterDataByKeyformatch.php?action=getfilterDataByKeyformatch")
                .params("token", application.getToken())
                .params("btnselector", filterkey)
                .params("id", personid)
                .params("longitude", application.longitude)
                .params("latitude", application.latitude)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtil.e(response.body());
                        // A body of at most 20 characters shows the empty state; a longer one is
                        // parsed as a person array.
                        if (response.body().length() <= 20) {
                            rightpersons_recyclerview.setVisibility(View.GONE);
                            tv_nodata.setText(nodataText);
                            tv_nodata.setVisibility(View.VISIBLE);
                        } else if (response.body().length() > 20) {
                            rightpersons_recyclerview.setVisibility(View.VISIBLE);
                            tv_nodata.setVisibility(View.GONE);
                            binddatatorightList(response.body());
                        }
                    }
                });
    }

    /**
     * Left popup list: one title per filter category. The highlighted item follows
     * currentPositionleft.
     */
    class LeftTypeAdapter extends RecyclerView.Adapter<LeftTypeAdapter.MyViewHolder> {
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.hotelleftmenu_recycler_item, viewGroup, false);
            MyViewHolder holder = new MyViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
            FilterBean bean = filterBeans.get(i);
            myViewHolder.roomtypename.setText(bean.title);
            //点击条目
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击后切换高亮,主要针对leftBtn
                    currentPositionleft = i;
                    smoothMoveToPosition(rightList, currentPositionleft);
                    notifyDataSetChanged();
                }
            });
            //设定选择时的背景
            if (currentPositionleft == i) {
                myViewHolder.rl_leftmenuitem.setBackgroundColor(Color.WHITE);
            } else {
                myViewHolder.rl_leftmenuitem.setBackgroundColor(Color.TRANSPARENT);
            }
        }

        @Override
        public int getItemCount() {
            return filterBeans.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView roomtypename;
            RelativeLayout rl_leftmenuitem;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                roomtypename = itemView.findViewById(R.id.roomtypename);
                rl_leftmenuitem = itemView.findViewById(R.id.rl_leftmenuitem);
            }
        }
    }

    /**
     * Right popup list: one group per category, showing its title, its option count, and a
     * three-column grid of buttons.
     */
    class RightAdapter extends RecyclerView.Adapter<RightAdapter.MyViewHolder> {
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.hotelrightroom_recycler_item, viewGroup, false);
            MyViewHolder holder = new MyViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
            FilterBean bean = filterBeans.get(i);
            myViewHolder.rightroomitemtitle.setText(bean.title + "×" + bean.filterdata.size() + "个选项");
            // A category with no options hides its grid rather than binding an empty adapter.
            if (bean.filterdata.isEmpty() || bean.filterdata.size() <= 0) {
                myViewHolder.recyclerviewofroomhao.setVisibility(View.GONE);
            } else {
                myViewHolder.recyclerviewofroomhao.setVisibility(View.VISIBLE);
                // Passes the category index so that button clicks can write their state back into
                // filterBeans.
                BtnItemInsideAdapter adapter = new BtnItemInsideAdapter(bean.filterdata, i);
                myViewHolder.recyclerviewofroomhao.setAdapter(adapter);
                GridLayoutManager manager = new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false);
                myViewHolder.recyclerviewofroomhao.setLayoutManager(manager);
            }
        }

        @Override
        public int getItemCount() {
            return filterBeans.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView rightroomitemtitle;
            RecyclerView recyclerviewofroomhao;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                rightroomitemtitle = itemView.findViewById(R.id.rightroomitemtitle);
                recyclerviewofroomhao = itemView.findViewById(R.id.recyclerviewofroomhao);
            }
        }
    }

    //右边内部条目
    class BtnItemInsideAdapter extends RecyclerView.Adapter<BtnItemInsideAdapter.MyViewHolder> {
        /**
         * Button beans of one category. This is the same list object held inside filterBeans.
         */
        private ArrayList<FilterBean.FilterdataBean> data = new ArrayList<>();
        /**
         * Index of the owning category in filterBeans.
         */
        private int position = 0;

        public BtnItemInsideAdapter(ArrayList data, int position) {
            this.data = data;
            this.position = position;
        }

        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflated without a parent, so the item's layout parameters come from the grid.
            View view = LayoutInflater.from(context).inflate(R.layout.filter_btn_item, null, false);
            MyViewHolder holder = new MyViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
            FilterBean.FilterdataBean bean = data.get(i);
            // The enabled state shows whether the button is selected.
            if (bean.btnState) {
                myViewHolder.btn_title.setEnabled(true);
            } else {
                myViewHolder.btn_title.setEnabled(false);
            }
            myViewHolder.btn_title.setText(bean.facevalue);
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the button: it flips btnState in the shared category data and adds
                    // or removes the bean in btnSelects.
                    if (bean.btnState) {
                        myViewHolder.btn_title.setEnabled(false);
                        filterBeans.get(position).filterdata.get(i).btnState = false;
                        // Removes the same bean object that was added, since data holds the very
                        // objects kept in filterBeans.
                        btnSelects.remove(bean);
                    } else {
                        myViewHolder.btn_title.setEnabled(true);
                        filterBeans.get(position).filterdata.get(i).btnState = true;
                        btnSelects.add(bean);
                    }
                    LogUtil.e(btnSelects.toString());
                    // Every toggle sends a new filtered request at once.
                    getfilterDataByKey();
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView btn_title;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                btn_title = itemView.findViewById(R.id.btn_title);
            }
        }
    }

    /**
     * 指定位置滚动，使目标项滚动到可见区域。
     * RecyclerView-滚动到指定位置
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // Three cases, using the first and last child positions. A target before the window
        // scrolls with smoothScrollToPosition, a target inside the window scrolls by that child's
        // top offset, and a target after the window scrolls and also records the position.
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在可见范围内
            int movePosition = position - firstItem;
            // Guards the child index. For example, firstItem 4 and position 6 give child 2, whose
            // top distance is scrolled so it reaches the top.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            // Updates the highlight index, so the left menu treats this target as current.
            currentPositionleft = position;
            mShouldScroll = true;
        }
    }

    //锁定字体大小
    @Override
    public Resources getResources() {
        //禁止app字体大小跟随系统字体大小调节
        Resources resources = super.getResources();
        // A default configuration resets the font scale to its default, so text size ignores the
        // system font setting.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();//重置
        // Runs on every resource lookup, so any change to the system setting is overridden again
        // each time.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }
}
