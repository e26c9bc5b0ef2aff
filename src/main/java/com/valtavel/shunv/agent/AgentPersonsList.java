package com.valtavel.shunv.agent;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.agent.bean.AgentPersonListAdapter;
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
 * 经纪人的客户管理: the agent's own clients. Rows are edited, put on/offline, deleted and
 * transferred from the adapter, which keeps each row's state (e.g. the transfer's result button), so
 * the list loads when the screen opens and on pull to refresh.
 */
public class AgentPersonsList extends AppCompatActivity {
    private Context context;
    private MyApp application;
    private TextView center_title;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_agent_personlist);
        context = this;
        application = (MyApp) getApplication();
        findView();
        getData();
    }

    private void getData() {
        OkGo.<String>post("https://www.matchmaker.example/shunv/getAgentPersonsList.php?action=getAgentPersonsList")
                .params("token", application.getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.e(body);
                        if (Utils.isString2int(body) && Integer.parseInt(body) < 0) {
                            new LoginWithToken(context).login();
                            finish();
                            return;
                        }
                        ArrayList<PersonBean> beans = body.length() > 20 ? PersonBean.arrayPersonBeanFromData(body) : new ArrayList<PersonBean>();
                        recyclerView.setAdapter(new AgentPersonListAdapter(context, beans));
                        center_title.setText("我的客户:" + beans.size() + "人");
                    }
                });
    }

    private void findView() {
        TextView right_text = findViewById(R.id.right_text);
        right_text.setAlpha(0);
        center_title = findViewById(R.id.center_title);
        center_title.setText("我的客户");
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(view -> finish());

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
        SmartRefreshLayout refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            getData();
            refreshlayout.finishRefresh(1000);
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> refreshlayout.finishLoadMore(1000));
    }
}
