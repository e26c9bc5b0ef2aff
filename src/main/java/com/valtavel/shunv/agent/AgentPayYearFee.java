/*
 * Shows the annual fee and the past payments, starts a payment, then lets the user ask the server
 * whether it went through. getYearFee sends two independent requests: one writes the price into
 * btn_callwxpay's label, the other fills the history ListView through JiaofeeListAdapter. Tapping
 * btn_callwxpay runs callWXpay, which hands the server's reply to WXAppStartPay.proceedData,
 * records "payfrom" as "yearfee" in the cache and switches to the check button through
 * SelectPaySuccess. The check button's reply then decides the next step: log in again, go to
 * MainActivity, or close the screen.
 */
package com.valtavel.shunv.agent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.login.LoginWithToken;
import com.valtavel.shunv.main.MainActivity;
import com.valtavel.shunv.main.bean.JiaofeeBean;
import com.valtavel.shunv.utils.CacheUtils;
import com.valtavel.shunv.utils.LogUtil;
import com.valtavel.shunv.utils.Utils;
import com.valtavel.shunv.wxapi.WXAppStartPay;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

/**
 * 经纪人支付年费
 */
public class AgentPayYearFee extends AppCompatActivity {
    private ImageView back;
    private TextView center_title;
    private TextView right_text;
    private Context context;
    private MyApp application;
    private TextView tv_yearfee;
    private Button btn_callwxpay;
    private ListView yearfeelog;
    /**
     * Filled by the history reply; the adapter reads this field directly, so the adapter is set
     * only after the field is assigned.
     */
    private List<JiaofeeBean.JiaofeelistBean> jiaofeeBeans;
    private Button btn_selectpaysuccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_agent_payyearfee);
        context = this;
        application = (MyApp) getApplication();
        findView();
        getYearFee();
    }

    private void callWXpay() {
        PostRequest<String> request = OkGo.<String>post("https://www.matchmaker.example/shunv/payyearfeeAgent.php?action=payyearfeeAgent")
                .params("token", application.getToken());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtil.e(response.body());

                // A reply of 10 characters or fewer is treated as an error and shown as a toast; a
                // longer reply is passed on to start the payment.
                if (response.body().length() > 10){
                    WXAppStartPay.proceedData(context,response.body());
                    // Marks under the "payfrom" cache key that this payment was started from the
                    // annual-fee screen.
                    CacheUtils.putString(context,"payfrom","yearfee");
                    // The buttons are swapped as soon as the payment starts, before any result is
                    // known.
                    SelectPaySuccess();
                }else {
                    Toast.makeText(context,"出错了,请稍候再试",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void SelectPaySuccess() {
        // Hides the pay button and shows the check button. The click listener is set again on
        // every call, replacing the previous one.
        btn_callwxpay.setVisibility(View.GONE);
        btn_selectpaysuccess.setVisibility(View.VISIBLE);
        /**
         * 向服务器查询支付结果：1 成功，0 未成功，负数需重新登录
         */
        btn_selectpaysuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PostRequest<String> request = OkGo.<String>post("https://www.matchmaker.example/shunv/ispayAgent.php?action=ispayAgent")
                        .params("token", application.getToken())
                        ;
                request.execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String str = response.body();
                        LogUtil.e(str);
                        // Utils.isString2int guards each parseInt, so a reply that is not a number
                        // does not throw. A negative reply such as "-1" starts a fresh login,
                        // shows a toast and closes the screen.
                        if (Utils.isString2int(str) && Integer.parseInt(str) < 0){
                            new LoginWithToken(context).login();
                            Toast.makeText(context,"请重新登入后，再操作",Toast.LENGTH_SHORT).show();
                            finish();
                        }else if (Utils.isString2int(str) && Integer.parseInt(str) == 1){
                            Toast.makeText(context,"您已支付成功了,谢谢,请开启您的婚介之旅吧!",Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(context, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }else if ("0".equals(str) ){
                            Toast.makeText(context,"没有支付成功,请退出后稍后重试",Toast.LENGTH_SHORT).show();
                            btn_callwxpay.setVisibility(View.VISIBLE);
                            btn_selectpaysuccess.setVisibility(View.GONE);
                            finish();
                        }
                    }
                });

            }
        });
    }

    private void getYearFee() {
        PostRequest<String> request = OkGo.<String>post("https://www.matchmaker.example/shunv/getyearfee.php?action=getyearfee")
                .params("token", application.getToken())
                ;
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String rep = response.body();
                LogUtil.e(rep);
                // The reply must contain at least one "|"; the second field is the price, so
                // "x|199" gives the label "特惠价为:￥199/年" followed by the confirm line.
                String[] str = rep.split("\\|");
                btn_callwxpay.setText("特惠价为:"+"￥"+str[1]+"/年"+"\n"+"确定支付此费用");
            }
        });
        // Sent right after the price request without waiting for it, so the two replies can arrive
        // in either order.
        PostRequest<String> request1 = OkGo.<String>post("https://www.matchmaker.example/shunv/getyearfeehistory.php?action=getyearfeehistory")
                .params("token", application.getToken())
                ;
        request1.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String str = response.body();
                LogUtil.e(str);
                // Each reply replaces the list and sets a new adapter on the ListView.
                jiaofeeBeans = JiaofeeBean.JiaofeelistBean.arrayJiaofeelistBeanFromData(str);
                yearfeelog.setAdapter(new JiaofeeListAdapter());
            }
        });
    }

    private void findView() {
        right_text = (TextView) findViewById(R.id.right_text);
        right_text.setAlpha(0);
        center_title = (TextView) findViewById(R.id.center_title);
        center_title.setText("费用支付及说明");
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_yearfee = (TextView) findViewById(R.id.tv_yearfee);
        btn_callwxpay = (Button) findViewById(R.id.btn_callwxpay);
        btn_callwxpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callWXpay();
            }
        });
        yearfeelog = (ListView) findViewById(R.id.yearfeelog);
        btn_selectpaysuccess = (Button) findViewById(R.id.btn_selectpaysuccess);
    }

    /**
     * Gives one ListView row per past payment, read from jiaofeeBeans at each position.
     */
    private class JiaofeeListAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            return jiaofeeBeans.size();
        }

        @Override
        public Object getItem(int position) {
            return jiaofeeBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are inflated only when no recycled view is offered; a recycled row reuses the
            // holder in its tag, so findViewById is not called again.
            if (convertView == null){
                convertView = View.inflate(context,R.layout.jiaofeehistorylist,null);
                holder = new ViewHolder();
                holder.paytime = (TextView) convertView.findViewById(R.id.jiaofee_time);
                holder.fee = (TextView) convertView.findViewById(R.id.money);
                holder.level = (TextView) convertView.findViewById(R.id.level);
                holder.starttime = (TextView) convertView.findViewById(R.id.starttime);
                holder.endtime = (TextView) convertView.findViewById(R.id.endtime);
                convertView.setTag(holder);
            }else {
                holder = (ViewHolder) convertView.getTag();
            }

            JiaofeeBean.JiaofeelistBean bean = jiaofeeBeans.get(position);

            holder.paytime.setText(Utils.getFormatedDateTime2(bean.paytime));
            // The fee text is divided by 100 for display, so "12800" shows as "128.0元".
            holder.fee.setText(Double.parseDouble(bean.fee)/100+"元");
            // A feetype of "1" gets the agent label; any other value gets the individual label.
            holder.level.setText(bean.feetype.equals("1")?"经纪人":"个人");
            // Both dates are formatted by Utils.getFormatedDateTime2 and prefixed with 起 (start)
            // or 止 (end).
            holder.starttime.setText("起"+Utils.getFormatedDateTime2(bean.starttime));
            holder.endtime.setText("止"+Utils.getFormatedDateTime2(bean.endtime));

            return convertView;
        }
        /**
         * Holds a row's five TextViews and is stored in that row's tag so the views can be reused.
         */
        class ViewHolder{
            TextView paytime;
            TextView fee;
            TextView level;
            TextView starttime;
            TextView endtime;
        }
    }
}
