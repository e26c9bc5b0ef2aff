/*
 * Lists the signed-in user's past withdrawals, reusing the invite-list layout with the header menu
 * text hidden. onCreate wires the views and then calls getData. getData posts the session token
 * and either shows the empty-state text or passes the body to bindDatatoListView. That method
 * parses the body into tiXianBeans, which TiXianAdapter reads for each row's nickname, avatar,
 * time and amount. Pull-to-refresh re-runs getData and replaces both list and adapter.
 */
package com.valtavel.shunv.invite;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.utils.LogUtil;
import com.valtavel.shunv.utils.Utils;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MyTiXianJiLu extends AppCompatActivity {
    private TextView center_title;
    private TextView right_text;
    private ImageView back;
    private TextView nodata;
    private RecyclerView recyclerView;
    private Context context;
    private MyApp application;
    private List<TiXianBean> tiXianBeans;
    private LinearLayoutManager manager;
    private TiXianAdapter tiXianAdapter;
    private RefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        // Shares the layout with the invite list, so the same view ids (header, nodata,
        // recyclerView, refreshLayout) are looked up below.
        setContentView(R.layout.activity_my_invite_persons);
        context=this;
        application = (MyApp)getApplication();
        findView();
        getData();
    }
    private void findView() {
        right_text=(TextView)findViewById(R.id.right_text);
        // Alpha 0 only makes the text invisible; it still takes its place in the header, and since
        // no click listener is set here, tapping it does nothing.
        right_text.setAlpha(0f);
        center_title=(TextView)findViewById(R.id.center_title);
        center_title.setText("我的提现记录");
        back=(ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        nodata=(TextView)findViewById(R.id.nodata);
        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);

        refreshLayout = (RefreshLayout)findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
                // The spinner closes after 1000 ms whether or not the response has arrived.
                refreshlayout.finishRefresh(1000);
            }
        });

    }

    /**
     * Only onSuccess is handled, so a failed request leaves the current list or empty-state text
     * unchanged.
     */
    private void getData() {
        String url = "https://www.app-host.example/shunv/getmycashlist.php?action=getmycashlist";
        OkGo.<String>post(url)
                .params("token", application.getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtil.e(response.body());
                        // a short body means the server returned no list
                        if(response.body().length()>20){
                            recyclerView.setVisibility(View.VISIBLE);
                            nodata.setVisibility(View.GONE);
                            bindDatatoListView(response.body());
                        }else{
                            recyclerView.setVisibility(View.GONE);
                            nodata.setVisibility(View.VISIBLE);
                            nodata.setText("我还没有提现记录");
                        }
                    }
                });
    }

    /**
     * Parses the body as a JSON array of TiXianBean and appends the count to the title; for
     * example, two records give the title followed by 2. A new adapter and layout manager are
     * installed on each load.
     */
    private void bindDatatoListView(String s) {
        tiXianBeans = TiXianBean.arrayTiXianBeanFromData(s);
        center_title.setText("我的提现记录"+tiXianBeans.size());
        tiXianAdapter = new TiXianAdapter();
        recyclerView.setAdapter(tiXianAdapter);
        manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
    }

    /**
     * Binds one TiXianBean per row: nickname, avatar from the server's base folder plus the
     * relative wxheadimg path, formatted time and amount. The amount shows with a yuan sign, so
     * cash "2000" appears as ¥20.0.
     */
    class TiXianAdapter extends RecyclerView.Adapter<TiXianAdapter.MyViewHolder>{
        @NonNull
        @Override
        public TiXianAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.user_tixian_item,viewGroup,false);
            return new MyViewHolder(view);
        }
        @Override
        public void onBindViewHolder(@NonNull TiXianAdapter.MyViewHolder myViewHolder, int i) {
            TiXianBean bean = tiXianBeans.get(i);
            myViewHolder.user_name.setText(bean.wxnickname);
            Glide.with(context)
                    .load("https://www.app-host.example//shunv/"+bean.wxheadimg)
                    .into(myViewHolder.user_avatar);
            // addtime is passed as the raw string from the server to Utils.getFormatedDateTime2
            // for display.
            myViewHolder.tixiantime.setText(Utils.getFormatedDateTime2(bean.addtime));
            // cash is stored in fen; shown in yuan
            myViewHolder.userfanyongmoney.setText("¥"+(Double.parseDouble(bean.cash)/100));
        }
        @Override
        public int getItemCount() {
            return tiXianBeans.size();
        }
        class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView user_avatar;
            TextView user_name;
            TextView tixiantime;
            TextView userfanyongmoney;
            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                user_avatar = (ImageView) itemView.findViewById(R.id.user_avatar);
                user_name = (TextView)itemView.findViewById(R.id.user_name);
                tixiantime = (TextView)itemView.findViewById(R.id.tixiantime);
                userfanyongmoney = (TextView)itemView.findViewById(R.id.userfanyongmoney);
            }
        }
    }
}
