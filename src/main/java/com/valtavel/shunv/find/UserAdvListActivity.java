/*
 * Shows the ad records the server returns for one user, whose id comes in through the launching
 * intent's "userid" extra. onCreate runs findView before getData, because the response handler
 * writes into recyclerView and center_title. getData posts the session token and that id, and
 * processData turns the reply into AdvBean items and installs a fresh adapter. Pull-to-refresh
 * repeats the same request. Load-more fetches nothing of its own and only closes the footer.
 */
package com.valtavel.shunv.find;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.base.AdvListAdapter;
import com.valtavel.shunv.base.bean.AdvBean;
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

import java.util.List;

public class UserAdvListActivity extends AppCompatActivity {
    private MyApp application;
    private ImageView back;
    private TextView center_title,right_text;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;

    private List<AdvBean> advBeans;//查到的数据
    private AdvListAdapter advadapter;//数据适配器
    private GridLayoutManager manager;//网格布局管理器
    private Context context;
    private String userid;//要看的用户id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_agent_personlist);
        context=this;
        application= (MyApp) getApplication();
        userid=getIntent().getStringExtra("userid");
        findView();
        getData();
    }

    private void getData() {
        OkGo.<String>post("https://www.app-server.example/app/getUserAdvList.php?action=getUserAdvList").
                params("token", application.getToken()).
                params("userid",userid).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json=response.body();
                LogUtil.e(json);
                // A reply that parses as a negative integer is treated as a rejected token and
                // starts a new login through LoginWithToken. This method does not reload the list
                // afterwards.
                if(Utils.isString2int(json)&&Integer.parseInt(json)<0){
                    new LoginWithToken(context).login();
                }else if(json.length()>20){
                    processData(json);
                }
            }
        });
    }

    private void processData(String json) {
        // Each call builds a new list, adapter and layout manager instead of updating the old
        // ones, so a refresh replaces the whole list.
        advBeans = AdvBean.arrayAdvBeanFromData(json);
        advadapter=new AdvListAdapter(context,advBeans);
        recyclerView.setAdapter(advadapter);
        // A span count of 1 gives a single-column grid, which lays the items out as a plain
        // vertical list.
        manager=new GridLayoutManager(context,1);
        recyclerView.setLayoutManager(manager);
        //将全部信息条数显示到标题中
        center_title.setText("信息列表:"+advBeans.size()+"条");
    }

    private void findView() {
        right_text=(TextView)findViewById(R.id.right_text);
        // Alpha 0 makes the right-hand text invisible but keeps its space in the title bar, unlike
        // GONE.
        right_text.setAlpha(0);
        center_title = (TextView) findViewById(R.id.center_title);
        // This title shows until processData replaces it with the item count.
        center_title.setText("Ta发的信息列表");
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {finish(); }
        });
        recyclerView=(RecyclerView)findViewById(R.id.recyclerView);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));//设置下拉刷新箭头
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));//设置上拉加载箭头
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();//重新获取数据并显示
                // The header closes after a fixed 1000 ms delay whether or not the request has
                // answered by then.
                refreshlayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // No next page is requested; the footer just closes after 1000 ms, so pulling up
                // never adds items.
                refreshlayout.finishLoadMore(1000);
            }
        });
    }

    /**
     * Every resource lookup resets the configuration to defaults. For example, fontScale goes back
     * to 1, so sp text sizes ignore the system font-size setting.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config=new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config,res.getDisplayMetrics() );
        return res;
    }
}
