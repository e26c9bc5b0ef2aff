/*
 * Shows a list of agents and transfers the person whose id arrives in the launching intent to the
 * agent the user picks. onCreate reads that id, wires the views, then loads the full agent list.
 * Typing in the search box runs a keyword search, and clearing it reloads the full list. Both
 * requests pass their response body to processData, which rebuilds the adapter. The shared
 * requestSeq counter lets only the newest list request update the screen. The confirm button takes
 * the adapter's lastPressIndex and reads that position from AgentBeans, so a choice always refers
 * to the list currently shown.
 */
package com.valtavel.shunv.agent;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.agent.bean.AgentBean;
import com.valtavel.shunv.agent.bean.AgentChatListAdapter;
import com.valtavel.shunv.login.LoginWithToken;
import com.valtavel.shunv.utils.LogUtil;
import com.valtavel.shunv.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class SelectAgentListforTranActivity extends AppCompatActivity {
    private ImageView  back;
    private SmartRefreshLayout refreshLayout;
    private Context context;
    private GridLayoutManager manager;
    private  RecyclerView recyclerView;
    private AgentChatListAdapter personadapter;
    /**
     * Replaced on every processData call and handed to the adapter, so adapter positions and
     * indexes into this list line up.
     */
    private ArrayList<AgentBean> AgentBeans;
    private MyApp application;
    private  TextView tv_nodata;
    private EditText tv_search;
    private TextView right_text;
    /**
     * Taken from the "personid" intent extra. It is sent with the transfer request exactly as
     * received, even if the extra was absent.
     */
    private String id;
    /**
     * Each list request increments this and keeps its own copy; a callback whose copy no longer
     * matches is stale. For example, typing "a" then "ab" starts requests 1 and 2, and the
     * response for 1 is ignored whenever it arrives.
     */
    private int requestSeq;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_select_agent_listfor_tran);
       context=this;
        // The cast is needed to reach getToken, which every request sends.
        application = (MyApp) getApplication();
        id = getIntent().getStringExtra("personid");
        // findView must run before getData because getData's callback writes to recyclerView and
        // tv_nodata.
        findView();
        getData();
    }

    /**
     * The trimmed keyword must be 1 to 15 characters. Whitespace-only input trims to empty, so it
     * shows the toast and puts the cursor back at the end of the box.
     */
    private void search() {
        String str = tv_search.getText().toString().trim();
        if(TextUtils.isEmpty(str) || str.length()<1 || str.length()>15){
            Toast.makeText(context, "搜索关键词不能太短或太长", Toast.LENGTH_SHORT).show();
            tv_search.setFocusable(true);
            tv_search.requestFocus();
            tv_search.setSelection(str.length());
        }else{
            // The sequence number is taken before the request starts, so a later keystroke or
            // reload invalidates this response.
            final int seq = ++requestSeq;
            OkGo.<String>post(  "https://api.example/shunv/getAgentChatListwithkey.php?action=getAgentChatListwithkey")
                    .params("token", application.getToken())
                    .params("keyword", str)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            LogUtil.e(response.body());
                            if (seq != requestSeq) {
                                return;
                            }

                            // Bodies of at most 20 characters count as no results.
                            if(response.body().length()<=20){
                                recyclerView.setVisibility(View.GONE);
                                tv_nodata.setVisibility(View.VISIBLE);
                                tv_nodata.setText("没有搜索到近似的结果");
                            }else if(response.body().length()>20){
                                recyclerView.setVisibility(View.VISIBLE);
                                tv_nodata.setVisibility(View.GONE);
                                processData(response.body());
                            }
                        }
                    });


        }
    }

    /**
     * Loads the full list with only the token. A body that parses as a negative integer, such as
     * "-1", starts a token re-login. That check runs before the sequence check, so even a stale
     * response can trigger a re-login.
     */
    private void getData() {
        final int seq = ++requestSeq;
        OkGo.<String>post(  "https://api.example/shunv/getAgentChatList.php?action=getAgentChatList")
                .params("token", application.getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        //登录失效重新登陆
                        if (Utils.isString2int(response.body()) && Integer.parseInt(response.body()) < 0) {
                            LoginWithToken loginWithToken = new LoginWithToken(context);
                            loginWithToken.login();
                        } else if (seq == requestSeq) {
                            // As in search, a body of 20 characters or fewer lands in the no-data
                            // branch.
                            if (response.body().length() > 20) {
                                processData(response.body());
                                recyclerView.setVisibility(View.VISIBLE);
                                tv_nodata.setVisibility(View.GONE);
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                tv_nodata.setVisibility(View.VISIBLE);
                                tv_nodata.setText("没有搜索到近似的结果");
                            }
                        }

                    }
                });
    }

    /**
     * A new adapter and layout manager are built on every call, so any selection held by the
     * previous adapter is dropped. A GridLayoutManager with span count 1 lays the items out in a
     * single column.
     */
    private void processData(String data) {
        //返回的数据转AgentBean列表
        AgentBeans =  AgentBean.arrayAgentBeanFromData(data);

        //代理列表adapter
        personadapter = new AgentChatListAdapter(context, AgentBeans);
        recyclerView.setAdapter(personadapter);
        manager = new GridLayoutManager(context, 1);
        recyclerView.setLayoutManager(manager);

    }

    private void findView() {

        right_text = (TextView) findViewById(R.id.right_text);
        right_text.setText("确定转让");
        right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter is null until the first list arrives. A lastPressIndex of -1 means
                // no agent has been chosen yet.
                if (personadapter == null || personadapter.lastPressIndex ==-1) {
                    Toast.makeText(context, "请选择转让给谁", Toast.LENGTH_SHORT).show();
                } else{
                    OkGo.<String>post( "https://api.example/shunv/transferencePersontoAgentAct.php?action=transferencePersontoAgentAct")
                            .params("token", application.getToken())
                            .params("agentid", AgentBeans.get(personadapter.lastPressIndex).id)
                            .params("personid", id)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    LogUtil.e(response.body());
                                    if (response.body().equals("ok")) {
                                        Toast.makeText(context, "客户转让成功,请查询结果", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(context, "客户转让失败,请查询结果,稍后重试!", Toast.LENGTH_SHORT).show();
                                    }
                                    // The screen closes after any successful response, whether or
                                    // not the body was "ok". Only onSuccess is handled here.
                                    finish();
                                }
                            });
                }
            }
        });

        tv_search = (EditText) findViewById(R.id.tv_search);
        tv_search.setHint("请输入店名/手机号/姓名/省/市/县等");
        tv_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Lengths 1 to 14 start a search, length 15 or more does nothing, and an empty box
                // reloads the full list. The length checked here is untrimmed, so "  " triggers a
                // search that then fails validation.
                if (s.length() > 0 && s.length()<15) {
                    search();
                } else if (s.length() == 0) {
                    getData();
                }
            }

        });
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);

        // 下拉头
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        //上拉加载
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh always reloads the full list, whatever is in the search box. The
                // indicator closes after 1000 ms no matter when the response arrives.
                getData();
                refreshlayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                // Load-more fetches nothing; it only closes the footer after 1000 ms.
                refreshlayout.finishLoadMore(1000);

            }
        });

        // This is assigned last, but network callbacks only run after findView has returned, so it
        // is set before they use it.
        tv_nodata = (TextView)findViewById(R.id.tv_nodata);
    }


}
