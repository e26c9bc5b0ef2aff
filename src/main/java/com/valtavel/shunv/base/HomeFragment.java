/*
 * Shows a two-column grid of people loaded page by page from the server, with pull-to-refresh
 * reloading page 0 and load-more fetching the next page. initData first shows any cached response
 * for the current page, then requests fresh data. getData posts the page with the token and
 * coordinates, and processData either replaces the list with a new adapter or appends to it. The
 * page index p and the flag isLoadmore are shared by the refresh listeners, the request and
 * processData, so getData copies both when sending and restores the flag before the response is
 * applied. A scroll listener shows the back-to-top button once the list is scrolled far enough.
 */
package com.valtavel.shunv.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.base.bean.PersonBean;
import com.valtavel.shunv.find.AdvContentActivity;
import com.valtavel.shunv.login.LoginWithToken;
import com.valtavel.shunv.utils.CacheUtils;
import com.valtavel.shunv.utils.Utils;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;

public class HomeFragment extends BaseFragment {
    /**
     * Zero-based page index sent in the URL and used in each page's cache key; refresh resets it
     * to 0 and each load-more raises it by one.
     */
    private int p = 0;
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;

    private PersonListAdapter2row personadapter;
    /**
     * Null until the first processData; after that it is the list the adapter shows, and load-more
     * results are added to it in place.
     */
    private ArrayList<PersonBean> PersonBeans;
    private ArrayList<PersonBean> PersonBeansMore;
    /**
     * True from a load-more until processData appends that response, which then clears it.
     */
    private boolean isLoadmore = false;
    private TextView totop;
    private GridLayoutManager manager;

    private Banner banner;

    private ArrayList<String> imageUrls = new ArrayList<String>();

    @Override
    public View initView() {
        View view = View.inflate(context, R.layout.homefragment, null);
        recyclerView = view.findViewById(R.id.recyclerView);
        totop = view.findViewById(R.id.totop);
        // Hidden at start; only the scroll listener makes it visible.
        totop.setVisibility(View.GONE);

        totop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                totop();
            }
        });

        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter((new ClassicsFooter(context)));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page 0 and a cleared isLoadmore are taken when the request is sent, so
                // processData replaces the list when the response arrives.
                p = 0;
                isLoadmore = false;
                getData();
                // The header stops after 500 ms whether or not the response has arrived, so the
                // indicator does not track the request.
                refreshlayout.finishRefresh(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before getData, so the request and its cache key use the next
                // page; with p at 2, this loads page 3.
                p++;
                isLoadmore = true;
                getData();
                refreshlayout.finishLoadMore(500);
            }
        });


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //dx水平方向滚动的距离，dy代表竖直方向滚动的距离

                // 得到当前显示的第一个item的view
                int firstPosition = manager.findFirstVisibleItemPosition();
                View firstVisibiliyView = manager.findViewByPosition(firstPosition);
                // Estimates the distance scrolled as the first visible position times that item's
                // height, plus how far the item is pushed above the top. For position 20, height
                // 300 and top -100, y is 6000 + 100 = 6100, which shows the button.
                int y = firstPosition * firstVisibiliyView.getHeight() - firstVisibiliyView.getTop();
                // Below 5000 pixels of estimated scroll the button stays hidden.
                if (y < 5000) {
                    totop.setVisibility(View.GONE);
                } else {
                    totop.setVisibility(View.VISIBLE);
                }
            }

        });

        return view;
    }

    private void totop() {
        //在UI线程立即滚动到顶部
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Runs from the view's message queue on the UI thread; scrollToPosition jumps to
                // the top without animation.
                recyclerView.scrollToPosition(0);
            }
        });
    }

    @Override
    public void initData() {
        // The cache key is the request URL with the page, so with p at 0 this shows page 0 as last
        // saved, before the network answers.
        String json = CacheUtils.getString(context, "https://www.app-server.example/shunv/getPersonsList.php?action=getPersonsList&p=" + p);
        if (!TextUtils.isEmpty(json)) {
            processData(json);
        }
        // Runs even when cached data was shown, so a fresh response replaces the cached list.
        getData();
    }

    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }


    private void getData() {
        MyApp application = (MyApp) ((Activity) context).getApplication();
        // Only warns, and the request is still sent. An empty cached longitude, or one below 10
        // such as "5.2", shows the toast.
        if (TextUtils.isEmpty(CacheUtils.getString(context, "longitude")) || Double.parseDouble(CacheUtils.getString(context, "longitude")) < 10) {
            Toast.makeText(context, "位置权限不可用,数据不正确,请打开位置服务及权限", Toast.LENGTH_SHORT).show();
        }

        // These copies are made at send time, so a later change of p or isLoadmore by another
        // refresh or load-more does not change which page this response is cached under or how it
        // is applied.
        final int page = p;
        final boolean loadmore = isLoadmore;
        OkGo.<String>post("https://www.app-server.example/shunv/getPersonsList.php?action=getPersonsList&p=" + p)
                .params("token", application.getToken())
                .params("longitude", application.longitude)
                .params("latitude", application.latitude)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A body that parses as a negative integer starts a token login and closes
                        // the hosting activity; nothing is shown or cached.
                        if (Utils.isString2int(response.body()) && Integer.parseInt(response.body()) < 0) {
                            LoginWithToken loginWithToken = new LoginWithToken(context);
                            loginWithToken.login();
                            getActivity().finish();
                        } else {
                            // Bodies of 20 characters or fewer are ignored, and the list and cache
                            // stay as they were.
                            if (response.body().length() > 20) {
                                // Restores the flag as it was when this request was sent, because
                                // the shared field may have changed in the meantime. A load-more
                                // response therefore still appends even if a refresh started after
                                // it.
                                isLoadmore = loadmore;
                                processData(response.body());
                                // Saved under its own page, so initData can show page 0 at once
                                // next time.
                                CacheUtils.putString(context, "https://www.app-server.example/shunv/getPersonsList.php?action=getPersonsList&p=" + page, response.body());
                            }
                        }

                    }
                });
    }


    /**
     * Without load-more, this builds a new adapter and layout manager. With load-more, it appends
     * to PersonBeans; while no list exists yet it builds one as for a full load.
     */
    private void processData(String json) {
        // The scroll listener reads manager, which is first assigned here, so a full load always
        // binds a new adapter and a new two-column manager around the replaced list.
        if (!isLoadmore || PersonBeans == null) {
            PersonBeans = PersonBean.arrayPersonBeanFromData(json);
            personadapter = new PersonListAdapter2row(context, PersonBeans);
            recyclerView.setAdapter(personadapter);
            manager = new GridLayoutManager(context, 2);
            manager.setSmoothScrollbarEnabled(true);
            manager.setAutoMeasureEnabled(true);
            recyclerView.setHasFixedSize(true);
            //不滚动recyclerView
            recyclerView.setNestedScrollingEnabled(false);
            //关闭触摸模式下获取焦点
            recyclerView.setFocusableInTouchMode(false);
            //设置布局管理器
            recyclerView.setLayoutManager(manager);
        } else {
            PersonBeansMore = PersonBean.arrayPersonBeanFromData(json);
            PersonBeans.addAll(PersonBeansMore);
            // Cleared so that the next response is applied as a full load unless getData restores
            // the flag.
            isLoadmore = false;
        }

        // One notify serves both branches; after a full load the new adapter is already bound.
        personadapter.notifyDataSetChanged();
    }


    private void getFirstpageBannerImgs() {
        OkGo.<String>post("https://www.app-server.example/shunv/getfirstpagebannerimgs.php?action=getfirstpagebannerimgs")
                .params("longitude", CacheUtils.getString(context, "longitude"))
                .params("latitude", CacheUtils.getString(context, "latitude"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.body().length() > 20) {
                            String[] str0 = response.body().split("&");
                            String str1 = str0[0];
                            String[] str2 = str1.split("\\|");
                            String str3 = str0[1];
                            String[] str4 = str3.split("\\|");

                            for (int i = 0; i < str2.length; i++) {
                                str2[i] = "https://www.app-server.example/shunv/" + str2[i];
                            }
                            imageUrls.clear();
                            imageUrls = (new ArrayList<String>(Arrays.asList(str2)));

                            //设置点击事件
                            banner.setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    Intent intent = new Intent(context, AdvContentActivity.class);
                                    intent.putExtra("advid", str4[position]);
                                    context.startActivity(intent);
                                }
                            });
                            //启动轮播
                            banner.setImages(imageUrls).setDelayTime(3000).setImageLoader(new GlideImageLoader()).start();
                        }
                    }
                });
    }


}
