/*
 * Shows a paged list of posts in a pull-to-refresh RecyclerView through AdvListAdapter. initData
 * first fills the list from the reply cached for the current page, then requests that page from
 * the server. A pull-down reloads page 0 and replaces the list, while a pull-up requests the next
 * page and appends it. The page number p and the isLoadmore flag are shared by the listeners,
 * getData and processData, and each accepted reply is cached under its request URL. A reply that
 * is a negative number starts a token login and closes the activity.
 */
package com.valtavel.shunv.base;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.base.bean.AdvBean;
import com.valtavel.shunv.login.LoginWithToken;
import com.valtavel.shunv.main.AddAdvActivity;
import com.valtavel.shunv.utils.CacheUtils;
import com.valtavel.shunv.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class FindFragment extends BaseFragment {

    private RefreshLayout refreshLayout;
    private List<AdvBean> advBeans, advBeansMore;
    private RecyclerView recyclerView;
    private GridLayoutManager manager;
    private AdvListAdapter personadapter;
    /**
     * When true, processData appends the reply to the list instead of replacing it; processData
     * clears it again after each append.
     */
    private boolean isLoadmore = false;
    /**
     * Zero-based page index sent in the request URL. It rises by one on each load more and returns
     * to 0 on refresh.
     */
    private int p = 0;
    private TextView addadvlog;
    private MyApp application;


    @Override
    public View initView() {

        View view = View.inflate(context, R.layout.findfragment, null);

        // The context must be an Activity. The application object supplies the token and the
        // current coordinates for every request.
        application = (MyApp) ((Activity) context).getApplication();

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        addadvlog = (TextView) view.findViewById(R.id.addadvlog);

        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));


        addadvlog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddAdvActivity.class);
                context.startActivity(intent);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // Page 0 and a cleared isLoadmore are taken when the request is sent, so
                // processData replaces the list when the reply arrives.
                p = 0;
                isLoadmore = false;
                getData();
                // Ends the header animation after one second, whether or not the reply has arrived
                // by then.
                refreshlayout.finishRefresh(1000);

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                // The page number rises before the request is sent, so the request asks for the
                // next page, e.g. after pages 0 and 1 have loaded, p becomes 2.
                p = p + 1;
                isLoadmore = true;
                getData();
                // Ends the footer animation after one second, independent of the reply.
                refreshlayout.finishLoadMore(1000);

            }
        });

        return view;
    }

    @Override
    public void initData() {

        //------------下面是读取缓存数据并填充界面--------------------------------------------------------------------------
        String json = CacheUtils.getString(context, "https://www.app-server.example/api/getadvsList.php?action=getadvsList&p=" + p);
        if (!TextUtils.isEmpty(json)) {
            processData(json);
        }
        //-------------上面是读取缓存数据并填充界面-----------------------------------------------------------------------

        getData();

    }

    private void getData() {

        // Only a warning. If the cached longitude is empty or below 10, a toast is shown, but the
        // request is still sent with the application's own coordinates.
        if (TextUtils.isEmpty(CacheUtils.getString(context, "longitude")) ||
                Double.parseDouble(CacheUtils.getString(context, "longitude")) < 10
        ) {
            Toast.makeText(context, "位置权限不可用,数据不正确,请打开位置服务及权限", Toast.LENGTH_SHORT).show();
        }

        // Page and flag are copied when the request is sent. If another refresh or load more
        // changes p or isLoadmore before this reply arrives, the reply still goes to its own cache
        // key and still replaces or appends as it was meant to.
        final int page = p;
        final boolean loadmore = isLoadmore;
        OkGo.<String>post("https://www.app-server.example/api/getadvsList.php?action=getadvsList&p=" + p)//
                .params("token", application.getToken())
                .params("longitude", application.longitude)
                .params("latitude", application.latitude)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        // A body that parses as an integer below zero starts a login with the
                        // stored token and finishes the hosting activity instead of showing data.
                        if (Utils.isString2int(response.body()) && Integer.parseInt(response.body()) < 0) {
                            //重新登录
                            new LoginWithToken(context).login();
                            getActivity().finish();
                        } else if (response.body().length() > 20) {
                            isLoadmore = loadmore;
                            processData(response.body());

                            CacheUtils.putString(context, "https://www.app-server.example/api/getadvsList.php?action=getadvsList&p=" + page, response.body());

                        }


                    }
                });


    }

    private void processData(String body) {

        // A non-paged reply, or any reply while no list exists yet, builds a new adapter and layout
        // manager, dropping any previous items.
        if (!isLoadmore || advBeans == null) {
            advBeans = AdvBean.arrayAdvBeanFromData(body);
            // 初始化列表
            personadapter = new AdvListAdapter(context, advBeans);
            recyclerView.setAdapter(personadapter);
            // A one-column GridLayoutManager lays the rows out as a single vertical list.
            manager = new GridLayoutManager(context, 1);
            recyclerView.setLayoutManager(manager);

        } else {

            // New items go onto the same list object the adapter holds, so notifyDataSetChanged is
            // enough to show them.
            advBeansMore = AdvBean.arrayAdvBeanFromData(body);
            advBeans.addAll(advBeansMore);
            if (personadapter != null) {
                personadapter.notifyDataSetChanged();
            }
            isLoadmore = false;

        }

    }


}
