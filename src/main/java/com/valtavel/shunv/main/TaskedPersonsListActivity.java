/*
 * Shows the user's task list, fetched from the server, in a single-column RecyclerView inside a
 * pull-to-refresh layout. onCreate wires the views, then getData posts the token. A long enough
 * reply is parsed into MyReadedBean items for MyTaskAdapter, and the title is set to the item
 * count. Pull-to-refresh calls getData again, while load-more only closes its footer.
 */
package com.valtavel.shunv.main;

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
import com.valtavel.shunv.main.pickerpart.MyTaskAdapter;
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

public class TaskedPersonsListActivity extends AppCompatActivity {
    private Context context;
    private MyApp application;
    private ImageView back;
    private TextView center_title,right_text;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private GridLayoutManager manager;
    private MyTaskAdapter advadapter;
    private List<MyReadedBean> myReadedBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_tasked_persons_list);
        context = this;
        application = (MyApp)getApplication();
        findView();
        getData();
    }

    /**
     * Runs once from onCreate and again on each pull-to-refresh.
     */
    private void getData() {
        PostRequest postRequest = OkGo.post("https://www.appserver.example/app/getMyTaskList.php?action=getMyTaskList");
        postRequest.params("token",application.getToken());
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtil.e(response.body());
                String s = response.body();
                // A reply of 20 characters or fewer is treated as having no tasks: a toast is
                // shown and any list already displayed stays as it is.
                if (response.body().length()>20){
                    processData(s);
                }else{
                    Toast.makeText(context,"任务单没有数据",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds a new adapter and layout manager on each call, so a refresh replaces the whole list
     * rather than appending to it.
     */
    private void processData(String s) {
        myReadedBeans = MyReadedBean.arrayMyReadedBeanFromData(s);
        advadapter = new MyTaskAdapter(context,myReadedBeans);
        recyclerView.setAdapter(advadapter);

        // A span count of 1 makes the grid behave as a plain vertical list.
        manager = new GridLayoutManager(context,1);
        recyclerView.setLayoutManager(manager);
        // The title changes from its initial text to the item count, so 5 parsed items show as
        // "我的任务单有:5条".
        center_title.setText("我的任务单有:"+myReadedBeans.size()+"条");
    }

    private void findView() {
        right_text = (TextView) findViewById(R.id.right_text);
        right_text.setAlpha(0);
        center_title = (TextView) findViewById(R.id.center_title);
        center_title.setText("我的任务单");
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshLayout =(SmartRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
                // Closes the refresh header after a one-second delay, whether or not the request
                // has finished by then.
                refreshLayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No further page is requested; the load-more indicator is only closed after one
                // second.
                refreshLayout.finishLoadMore(1000);
            }
        });
    }
}
