package com.valtavel.shunv.mine;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.login.LoginWithToken;
import com.valtavel.shunv.mine.bean.MyReadedAdapter;
import com.valtavel.shunv.mine.bean.MyReadedBean;
import com.valtavel.shunv.utils.LogUtil;
import com.valtavel.shunv.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 我看过的人: the persons viewed by the userid passed in the launching intent, with how often and
 * when. MyLoveListActivity reuses it with its own endpoint, title and adapter; RedLineWomenListActivity
 * and AgentPersonsList reuse its screen (title bar, refresh, the request with the token and the
 * re-login) with their own endpoint, params, re-login and reply.
 */
public class MyReadedListActivity extends AppCompatActivity {
    protected Context context;
    private MyApp application;
    private TextView center_title;
    private RecyclerView recyclerView;
    private String userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_agent_personlist);

        context = this;
        application = (MyApp) getApplication();
        userid = getIntent().getStringExtra("userid");
        findView();
        getData();
    }

    protected String url() {
        return "https://app.example/shunv/getMyReadedList.php?action=getMyReadedList";
    }

    protected String title() {
        return "我看过的人";
    }

    protected RecyclerView.Adapter<?> adapter(List<MyReadedBean> beans) {
        return new MyReadedAdapter(context, beans);
    }

    // The extra params of the request: the userid whose list is shown.
    protected PostRequest<String> params(PostRequest<String> request) {
        return request.params("userid", userid);
    }

    // A negative number means the token is no longer valid
    protected void relogin() {
        new LoginWithToken(context).login();
    }

    // What a reply shows; a short reply keeps the list.
    protected void show(String body) {
        if (body.length() > 20) {
            List<MyReadedBean> beans = MyReadedBean.arrayMyReadedBeanFromData(body);
            show(adapter(beans), beans.size() + "条");
        }
    }

    protected void show(RecyclerView.Adapter<?> adapter, String count) {
        recyclerView.setAdapter(adapter);
        center_title.setText(title() + ":" + count);
    }

    private void getData() {
        params(OkGo.<String>post(url()).params("token", application.getToken()))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.e(body);
                        if (Utils.isString2int(body) && Integer.parseInt(body) < 0) {
                            relogin();
                        } else {
                            show(body);
                        }
                    }
                });
    }

    private void findView() {
        TextView right_text = findViewById(R.id.right_text);
        right_text.setAlpha(0);
        center_title = findViewById(R.id.center_title);
        center_title.setText(title());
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
        // The whole list comes in one reply: load-more only closes the footer.
        refreshLayout.setOnLoadMoreListener(refreshlayout -> refreshlayout.finishLoadMore(1000));
    }
}
