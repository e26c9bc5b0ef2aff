/*
 * Shows the clients of the agent named in the "agentid" extra as a single-column list. getData
 * posts the token and agentid. On the reply it either starts a new login and closes the page,
 * fills the list through AgentPersonListAdapterForUser, or shows a no-data message. It runs when
 * the page opens and on every pull to refresh, and each run replaces the adapter.
 */
package com.valtavel.shunv.agent;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.agent.bean.AgentPersonListAdapterForUser;
import com.valtavel.shunv.base.bean.PersonBean;
import com.valtavel.shunv.login.LoginWithToken;
import com.valtavel.shunv.utils.LogUtil;
import com.valtavel.shunv.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * 婚介的客户: the public, read-only list of the clients of the agent in the "agentid" extra.
 */
public class AgentPersonsListForUserActivity extends AppCompatActivity {
    private Context context;
    private MyApp application;
    private RecyclerView recyclerView;
    private TextView tv_nodata;
    private String agentid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_agent_personlist_search);
        context = this;
        application = (MyApp) getApplication();
        agentid = getIntent().getStringExtra("agentid");

        tv_nodata = findViewById(R.id.tv_nodata);
        tv_nodata.setVisibility(View.GONE);
        recyclerView = findViewById(R.id.recyclerView);
        // A grid with one column lays the rows out as a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
        SmartRefreshLayout refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        // Refresh reloads the whole list. The header closes after a fixed 1 s, not when the reply
        // arrives.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            getData();
            refreshlayout.finishRefresh(1000);
        });
        // There is no paging: pulling up only closes the footer after 1 s.
        refreshLayout.setOnLoadMoreListener(refreshlayout -> refreshlayout.finishLoadMore(1000));
        getData();
    }

    private void getData() {
        OkGo.<String>post("https://www.matchmaker.example/shunv/getAgentPersonsListForUser.php?action=getAgentPersonsListForUser")
                .params("token", application.getToken())
                .params("agentid", agentid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.e(body);
                        // A numeric body below zero means the token was rejected; for example "-1"
                        // starts a token login and closes this page. isString2int is checked
                        // first, so parseInt only ever sees numeric text.
                        if (Utils.isString2int(body) && Integer.parseInt(body) < 0) {
                            new LoginWithToken(context).login();
                            finish();
                        } else if (body.length() > 20) {
                            ArrayList<PersonBean> beans = PersonBean.arrayPersonBeanFromData(body);
                            recyclerView.setAdapter(new AgentPersonListAdapterForUser(context, beans));
                            // Hidden again because an earlier empty reply may have shown it.
                            tv_nodata.setVisibility(View.GONE);
                        } else {
                            tv_nodata.setText("该婚介还没有上线的客户");
                            tv_nodata.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
}
