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
import com.valtavel.shunv.mine.bean.RedLineManAdapter;
import com.valtavel.shunv.mine.bean.RedLineManBean;
import com.valtavel.shunv.utils.LogUtil;
import com.valtavel.shunv.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 红线女: the certified matchmakers; a row opens the matchmaker's user home page.
 */
public class RedLineWomenListActivity extends AppCompatActivity {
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
        OkGo.<String>post("https://app.example/shunv/getRedLineManList.php?action=getRedLineManList")
                .params("token", application.getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.e(body);
                        if (Utils.isString2int(body) && Integer.parseInt(body) < 0) {
                            new LoginWithToken(context).login();
                        } else if (body.length() > 20) {
                            List<RedLineManBean> beans = RedLineManBean.arrayRedLineManBeanFromData(body);
                            recyclerView.setAdapter(new RedLineManAdapter(context, beans));
                            center_title.setText("红线女:" + beans.size() + "位");
                        }
                    }
                });
    }

    private void findView() {
        TextView right_text = findViewById(R.id.right_text);
        right_text.setAlpha(0);
        center_title = findViewById(R.id.center_title);
        center_title.setText("红线女");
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
