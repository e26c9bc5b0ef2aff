/*
 * Lists the profiles a user has saved as favourites. onCreate reads the "userid" extra and binds
 * the views, then getData posts that id with the token. A negative integer reply starts a re-login
 * through LoginWithToken. A body longer than 20 characters is parsed into MyReadedBean items and
 * shown in a single column, and any other reply leaves the screen as it was. Pull-to-refresh runs
 * getData again.
 */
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
import com.valtavel.shunv.mine.bean.MyFavoriteAdapter;
import com.valtavel.shunv.mine.bean.MyReadedBean;
import com.valtavel.shunv.utils.LogUtil;
import com.valtavel.shunv.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class MyFavoriteListActivity extends AppCompatActivity {
    private Context context;
    private MyApp application;
    private List<MyReadedBean> myReadedBeans;

    private ImageView back;
    private TextView right_text, center_title;

    private MyFavoriteAdapter advadapter;
    private GridLayoutManager manager;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Taken from the launching intent; it is null if the extra was not supplied.
     */
    private String userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_agent_personlist);

        context = MyFavoriteListActivity.this;
        application = (MyApp) getApplication();
        userid = getIntent().getStringExtra("userid");
        findView();
        getData();
    }

    private void getData() {
        OkGo.<String>post("https://app.example/shunv/getMyFavoriteList.php?action=getMyFavoriteList")
                .params("token", application.getToken())
                .params("userid", userid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtil.e(response.body());
                        // A negative number means the token is no longer valid
                        if (Utils.isString2int(response.body()) && Integer.parseInt(response.body()) < 0) {
                            new LoginWithToken(context).login();
                        } else if (response.body().length() > 20){
                            processData(response.body());
                        }
                    }
                });
    }

    /**
     * Each load builds a new adapter and layout manager instead of updating the existing ones. A
     * GridLayoutManager with span 1 lays the items out as one column, and the title then shows the
     * count, so three items put 3 into the title.
     */
    private void processData(String jsonStr) {
        myReadedBeans = MyReadedBean.arrayMyReadedBeanFromData(jsonStr);

        advadapter = new MyFavoriteAdapter(context, myReadedBeans);
        recyclerView.setAdapter(advadapter);
        manager = new GridLayoutManager(context, 1);
        recyclerView.setLayoutManager(manager);
        center_title.setText("我收藏的资料:" + myReadedBeans.size() + "条");
    }

    private void findView() {
        right_text = findViewById(R.id.right_text);
        right_text.setAlpha(0);
        center_title = findViewById(R.id.center_title);
        center_title.setText("我收藏的资料");
        back = findViewById(R.id.back);
        back.setOnClickListener(view -> finish());

        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        // The refresh indicator closes after 1000 ms whether or not the request has finished by
        // then.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            getData();
            refreshlayout.finishRefresh(1000);
        });
        // No further pages are fetched; load-more only closes the footer after 1000 ms.
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            refreshlayout.finishLoadMore(1000);
        });
    }
}
