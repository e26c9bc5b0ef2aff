/*
 * Fetches the clients the current user has matched and shows them in a one-column RecyclerView.
 * onCreate binds the views, then getData posts the token. A reply long enough goes to processData,
 * which parses it into MyReadedBean items, sets a fresh MyMatchedAdapter and writes the count into
 * the title. Pull-to-refresh runs getData again; load-more only closes its footer, so the whole
 * list arrives in one request.
 */
package com.valtavel.shunv.agent;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.agent.bean.MyMatchedAdapter;
import com.valtavel.shunv.mine.bean.MyReadedBean;
import com.valtavel.shunv.utils.LogUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 经纪人我匹配过的客户列表
 */
public class AgentMatchedPersonsList extends AppCompatActivity {
    private SmartRefreshLayout refreshLayout;
    private Context context;
    private ImageView back;
    private RecyclerView recyclerView;

    /**
     * Replaced as a whole on each successful fetch; entries are never merged or paged.
     */
    private List<MyReadedBean> myReadedBeans;
    private GridLayoutManager manager;
    private MyMatchedAdapter advadapter;
    private TextView center_title;
    private TextView right_text;
    private MyApp application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_agent_matched_persons_list);
        context = this;
        application = (MyApp) getApplication();
        findView();
        getData();
    }

    private void getData() {
        PostRequest<String> request = OkGo.<String>post("https://www.matchmaker.example/shunv/getMyMatchedList.php?action=getMyMatchedList")
                .params("token", application.getToken())
                ;
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtil.e(response.body());
                String body = response.body();
                // A body of 20 characters or fewer counts as an empty list and is reported by a
                // toast; a list already on screen stays as it was.
                if (response.body().length() > 20) {
                    processData(body);
                }else {
                    Toast.makeText(context,"我匹配过的客户列表中没有数据",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void processData(String body) {
        myReadedBeans = MyReadedBean.arrayMyReadedBeanFromData(body);
        // Each fetch builds a new adapter and sets it, replacing the old adapter along with its
        // data.
        advadapter = new MyMatchedAdapter(context, myReadedBeans);
        recyclerView.setAdapter(advadapter);
        // A span count of 1 lays the items out in a single column, like a vertical list.
        manager = new GridLayoutManager(context, 1);
        recyclerView.setLayoutManager(manager);
        // With 3 parsed items the title reads "我匹配过的客户列表有:3条".
        center_title.setText("我匹配过的客户列表有:"+myReadedBeans.size()+"条");
    }

    private void findView() {
        right_text = (TextView) findViewById(R.id.right_text);
        right_text.setAlpha(0);
        center_title = (TextView) findViewById(R.id.center_title);
        center_title.setText("我匹配过的客户列表");
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        // Refresh runs getData again and closes the header after 1000 ms, whether or not the reply
        // has arrived by then.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
                refreshlayout.finishRefresh(1000);
            }
        });
        // Load-more fetches nothing; it only closes the footer after 1000 ms.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                refreshlayout.finishLoadMore(1000);
            }
        });
    }
}
