/*
 * Lists the clients invited by the user whose id arrives in the "userid" intent extra, and lets
 * the viewer request a payout for a client row. getData posts the token and that id to the server.
 * A long enough reply is parsed by InviteBean into inviteBeans and shown through OutsideAdapter,
 * and a shorter one shows the nodata text instead. Pull-to-refresh repeats getData. Each row shows
 * a name, an avatar, a status label and the cfee amount. A pay button appears only when cfee
 * exceeds ccash, and tapping it posts the row id to a payout endpoint and turns the text reply
 * into a toast.
 */
package com.valtavel.shunv.invite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.main.PersonPayYearFee;
import com.valtavel.shunv.utils.LogUtil;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class HeInvitePersons extends AppCompatActivity {
    private TextView right_text, center_title,nodata;
    private ImageView back;
    private Context context;
    private MyApp application;
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    /**
     * Holds the id of the user whose invitations are listed. onCreate reads it from the intent
     * before getData sends it as the "bid" parameter.
     */
    private String userid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_my_invite_persons);
        context = this;
        application = (MyApp) getApplication();
        userid = getIntent().getStringExtra("userid");
        findView();
        getData();
    }

    private void findView() {
        right_text = (TextView) findViewById(R.id.right_text);
        right_text.setAlpha(0);
        center_title = (TextView) findViewById(R.id.center_title);
        center_title.setText("Ta\u9080\u8bf7\u7684\u5ba2\u6237");
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        nodata=(TextView)findViewById(R.id.nodata);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
                // The refresh indicator is finished after a fixed 1000 ms delay, not when the
                // request returns, so the spinner can close before the list updates.
                refreshlayout.finishRefresh(1000);
            }
        });

    }

    /**
     * Only onSuccess is handled. A failed request leaves the current list and visibility as they
     * were.
     */
    private void getData() {
        OkGo.<String>post("https://www.app.example/shunv/gethisinvitelist.php?action=gethisinvitelist")
                .params("token", application.getToken())
                .params("bid", userid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtil.e(response.body());
                        // Body length stands in for "has rows". Any body of 20 characters or
                        // fewer, such as an empty JSON array "[]" (2 characters), is treated as no
                        // invitations and shows the nodata text.
                        if(response.body().length()>20){
                            recyclerView.setVisibility(View.VISIBLE);
                            nodata.setVisibility(View.GONE);
                            bindDatatoListView(response.body());
                        }else{
                            recyclerView.setVisibility(View.GONE);
                            nodata.setVisibility(View.VISIBLE);
                            nodata.setText("Ta\u8fd8\u6ca1\u6709\u9080\u8bf7\u5230\u5ba2\u6237");
                        }
                    }
                });
    }

    /**
     * bindDatatoListView sets this list, and OutsideAdapter reads it for both the row count and
     * the row data. The adapter is only attached after the list has been assigned.
     */
    private ArrayList<InviteBean> inviteBeans;
    private OutsideAdapter outsideAdapter;
    private LinearLayoutManager manager;

    /**
     * Replaces the list, the adapter and the layout manager on every call, so each refresh
     * rebuilds the RecyclerView. The header title gets the row count appended, so 3 rows give the
     * title text followed by 3.
     */
    private void bindDatatoListView(String body) {
        inviteBeans = InviteBean.arrayInviteBeanFromData(body);
        center_title.setText("Ta\u9080\u8bf7\u7684\u5ba2\u6237"+inviteBeans.size());
        outsideAdapter = new OutsideAdapter();
        recyclerView.setAdapter(outsideAdapter);
        manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
    }

    /**
     * An inner class, so it can read the activity's inviteBeans, context and application.
     */
    class OutsideAdapter extends RecyclerView.Adapter<OutsideAdapter.MyViewHolder> {
           @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.inviteuser_recycler_item, viewGroup, false);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, int i) {
            final InviteBean bean = inviteBeans.get(i);
            holder.user_name.setText(bean.wxnickname);
            // Avatar paths from the server are relative and are appended to the site base URL.
            Glide.with(context).load("https://www.app.example//shunv/" + bean.wxheadimg).into(holder.user_avatar);
            // Status codes "0" to "3" map to four labels. Any other value leaves the label empty.
            String status = "";
            if (bean.status.equals("0")) {
                status = "\u5f85\u5ba1\u6838";
            } else if (bean.status.equals("1")) {
                status = "\u5f85\u767b\u5f55";
            } else if (bean.status.equals("2")) {
                status = "\u5df2\u767b\u5f55";
            } else if (bean.status.equals("3")) {
                status = "VIP";
            }
            holder.user_status.setText(status);

            holder.userfanyongmoney.setVisibility(View.VISIBLE);
            // cfee is a whole-number string shown divided by 100. For example, "2550" is displayed
            // as 25.5.
            holder.userfanyongmoney.setText("" + (Double.parseDouble(bean.cfee) / 100));
            // Both values are parsed as ints, so cfee and ccash must be integer strings. For
            // example, cfee "2550" with ccash "1000" shows the button, while equal values hide it.
            if (Integer.parseInt(bean.cfee) > Integer.parseInt(bean.ccash)) {
                holder.paybtn.setVisibility(View.VISIBLE);
                holder.paybtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button is hidden before the request, so the row can't be tapped
                        // again while it is on screen. Rebinding the row shows the button again if
                        // cfee is still above ccash.
                        holder.paybtn.setVisibility(View.GONE);
                        OkGo.<String>post("https://www.app.example/shunv/tixianmoney2dai.php?action=tixianmoney2dai")
                                .params("token", application.getToken())
                                .params("id", bean.id)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        LogUtil.e(response.body());
                                        String body = "";
                                        // The server replies with a short code, and each known
                                        // code gets its own message. "qujiaofee" also opens
                                        // PersonPayYearFee before the toast. Any unknown reply
                                        // falls to the last branch.
                                        if (response.body().equals("qujiaofee")) {
                                            LogUtil.e("没有支付,跳转到支付页面");
                                            Intent intent = new Intent(context, PersonPayYearFee.class);
                                            startActivity(intent);
                                            body = "\u4ea4\u8d39\u540e,\u624d\u53ef\u63d0\u73b0";
                                        } else if (response.body().equals("noopenid")) {
                                            body = "\u6ca1\u6709openid\u6ca1\u6709\u5bf9\u63a5\u5fae\u4fe1";
                                        } else if (response.body().equals("nopay")) {
                                            body = "\u64cd\u4f5c\u8005\u4e0e\u672c\u4eba\u4e0d\u540c,\u53c2\u6570\u9519\u8bef";
                                        } else if (response.body().equals("payok")) {
                                            body = "\u8bf7\u67e5\u9605\u5fae\u4fe1\u96f6\u94b1\u8d26\u5355!";
                                        } else {
                                            body = "\u63d0\u73b0\u6307\u4ee4\u5df2\u53d7\u7406,\u7b495\u5206\u949f\u540e,\u67e5\u9605\u5fae\u4fe1\u96f6\u94b1\u8d26\u5355.\u5982\u6709\u95ee\u9898\u8bf7\u81f4\u7535\u5ba2\u670d13800000000";
                                        }
                                        Toast.makeText(context, body, Toast.LENGTH_SHORT).show();
                                    }
                                });
                    }
                });
            } else {
                // The button is hidden explicitly so that a recycled holder which showed it for an
                // earlier row doesn't keep it.
                holder.paybtn.setVisibility(View.GONE);
            }

        }

        @Override
        public int getItemCount() {
            return inviteBeans.size();
        }

        /**
         * Holds the row views, looked up once per inflated item, so onBindViewHolder can set them
         * without repeated findViewById calls.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {
            RecyclerView recyclerviewofsonuser;
            ImageView user_avatar;
            TextView user_name, user_status,userfanyongmoney,paybtn;

            public MyViewHolder(View itemView) {
                super(itemView);
                user_avatar = (ImageView) itemView.findViewById(R.id.user_avatar);
                user_name = (TextView) itemView.findViewById(R.id.user_name);
                recyclerviewofsonuser = (RecyclerView) itemView.findViewById(R.id.recyclerviewofsonuser);
                user_status = (TextView) itemView.findViewById(R.id.user_status);
                userfanyongmoney=(TextView)itemView.findViewById(R.id.userfanyongmoney);
                paybtn=(TextView)itemView.findViewById(R.id.paybtn);
            }
        }
    }
}
