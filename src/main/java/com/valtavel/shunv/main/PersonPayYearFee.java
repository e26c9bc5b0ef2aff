/*
 * Runs the annual membership fee payment screen: it loads the current prices and the user's fee
 * history, lets the user pick a level, starts a WeChat payment and then lets the user confirm it
 * with the server. onCreate wires the views before getYearFee fires two independent requests, one
 * for the prices and one for the history rows that feed JiaofeeListAdapter. The radio group sets
 * level and the button text from the loaded prices. A click on the pay button runs callWXpay,
 * which stores the returned payid and switches the screen to SelectPaySuccess, whose button asks
 * the server whether that payid was paid.
 */
package com.valtavel.shunv.main;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.login.LoginWithToken;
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

public class PersonPayYearFee extends AppCompatActivity {
    private Context context;
    private MyApp application;
    private ImageView back,recommendimg;
    private TextView center_title,right_text,tv_yearfee;
    private Button btn_callwxpay;
    private ListView yearfeelog;
    private List<JiaofeeBean.JiaofeelistBean> jiaofeeBeans;
    /**
     * Default price strings, shown only until getYearFee's reply overwrites them; they are used
     * for button text and are never sent to the server.
     */
    private String year_fee_vip ="299";
    private String year_fee_svip ="799";
    private RadioGroup year_fee_radiogroup;
    /**
     * Level sent with the payment request: 1 for VIP, 2 for SVIP. It starts at 2 to match the
     * button text, which is built from the SVIP price.
     */
    private int level = 2;
    /**
     * Empty until a payment reply is parsed in callWXpay; the confirm click in SelectPaySuccess
     * sends whatever value it holds at that moment.
     */
    private String payid = "";
    private Button btn_selectpaysuccess,btn_freefee;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_person_payyearfee);
        context = this;
        application = (MyApp)getApplication();
        // findView must run before getYearFee, because that method's callbacks write to
        // btn_callwxpay and yearfeelog.
        findView();
        getYearFee();
    }

    private void callWXpay() {
         // Sends the token, the selected level and the region fields held on the application
         // object.
         PostRequest postRequest = OkGo.post("https://www.appserver.example/app/payyearfee2.php?action=payyearfee");
         postRequest.params("token",application.getToken());
        postRequest.params("level",level);
        postRequest.params("province",application.province);
        postRequest.params("city",application.city);
        postRequest.params("district",application.district);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtil.e(response.body());
                // A reply of 10 characters or fewer is treated as failure. A longer one is read as
                // "payload|payid", so "abc...|123" gives data "abc..." and payid "123".
                if (response.body().length() >10){
//微信支付的地方
                    String[] strings = response.body().split("\\|");
                    payid = strings[1];
                    String data = strings[0];
                    WXAppStartPay.proceedData(context,data);
                    // Records under the cache key payfrom that this payment was started from the
                    // annual fee screen.
                    CacheUtils.putString(context,"payfrom","yearfee");
                    // Switches to the confirm button right after launching WeChat, without waiting
                    // for a result from it.
                    SelectPaySuccess();//支付的选择支付成功
                }else{
                    Toast.makeText(context,"出错了,请稍候再试",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Hides the pay button and shows the confirm button, whose click posts the token and payid. A
     * negative integer reply logs in again through LoginWithToken and closes the screen; 1 shows a
     * success toast and closes; "0" shows a failure toast, restores the pay button and closes; any
     * other reply changes nothing.
     */
    private void SelectPaySuccess() {
        btn_callwxpay.setVisibility(View.GONE);
        btn_selectpaysuccess.setVisibility(View.VISIBLE);
        btn_selectpaysuccess.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                PostRequest postRequest = OkGo.post("https://www.appserver.example/app/ispaybypayid.php?action=ispay");
                postRequest.params("token",application.getToken());
                postRequest.params("payid",payid);
                postRequest.execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        LogUtil.e(s); //1表示成功
                        // The isString2int check comes first so that parseInt runs only on replies
                        // that Utils accepts as integers.
                        if ( Utils.isString2int(s) && Integer.parseInt(s)<0){
                            LoginWithToken loginWithToken = new LoginWithToken(context);
                            loginWithToken.login();
                            finish();
                        }else if( Utils.isString2int(s) && (Integer.parseInt(s)==1)){
                            Toast.makeText(context,"您已支付成功了,谢谢,请开启您的相亲之旅吧!",Toast.LENGTH_SHORT).show();
                            finish();
                        }else if("0".equals(s)){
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

    /**
     * The two requests do not depend on each other, so their callbacks may arrive in either order.
     */
    private void getYearFee() {
        PostRequest postRequest = OkGo.post("https://www.appserver.example/app/getyearfee.php?action=getyearfee");
        postRequest.params("token",application.getToken());
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                LogUtil.e(s);

                // The price reply is read as "vip|svip", so "299|799" sets year_fee_vip to "299"
                // and year_fee_svip to "799". The button shows the SVIP price to match the default
                // level 2.
                String[] strings = s.split("\\|");
                 year_fee_vip = strings[0];
                 year_fee_svip = strings[1];
                btn_callwxpay.setText("限时特惠价为:￥"+year_fee_svip+"/年\n确定支付此费用");
            }
        });



        PostRequest postRequest2 = OkGo.post("https://www.appserver.example/app/getyearfeehistory.php?action=getyearfeehistory");
        postRequest2.params("token",application.getToken());
        postRequest2.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                LogUtil.e(s);

                // Each reply builds a new adapter over the freshly parsed list.
                jiaofeeBeans = JiaofeeBean.JiaofeelistBean.arrayJiaofeelistBeanFromData(s);
                yearfeelog.setAdapter(new JiaofeeListAdapter());
            }
        });

    }

    private void findView() {
        right_text = (TextView) findViewById(R.id.right_text);
        // Alpha 0 keeps the view in the layout but makes it invisible.
        right_text.setAlpha(0);
        center_title = (TextView) findViewById(R.id.center_title);
        center_title.setText("费用支付及说明");
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recommendimg = (ImageView) findViewById(R.id.recommendimg);
        // Draws the image above its sibling views.
        recommendimg.bringToFront();
        tv_yearfee = (TextView) findViewById(R.id.tv_yearfee);
        btn_callwxpay = (Button) findViewById(R.id.btn_callwxpay);
        btn_callwxpay.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                callWXpay(); //call the Wxpay
            }
        });
        yearfeelog = (ListView) findViewById(R.id.yearfeelog);
        btn_selectpaysuccess = (Button) findViewById(R.id.btn_selectpaysuccess);
        btn_freefee = (Button) findViewById(R.id.btn_freefee);
        year_fee_radiogroup = (RadioGroup) findViewById(R.id.year_fee_radiogroup);
        year_fee_radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than the two radio buttons falls back to SVIP, level 2.
                switch (checkedId){
                    case R.id.vipuser:
                        level =1;
                        btn_callwxpay.setText("限时特惠价为:￥"+year_fee_vip+"/年\n确定支付此费用");
                        break;

                    case R.id.svipuser:
                        level =2;
                        btn_callwxpay.setText("限时特惠价为:￥"+year_fee_svip+"/年\n确定支付此费用");
                        break;
                    default:
                        level =2;
                        btn_callwxpay.setText("限时特惠价为:￥"+year_fee_svip+"/年\n确定支付此费用");
                        break;
                }
            }
        });
    }

    /**
     * Reads the activity's jiaofeeBeans field directly, so that list must be set before the
     * adapter is attached, which the history callback does in that order.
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
            View view ;
            ViewHolder holder;
            // A row layout is inflated only when no recycled view is offered; its text views are
            // cached in the tag and reused on later calls.
            if (convertView == null){
                view = View.inflate(context, R.layout.jiaofeehistorylist,null);
                holder = new ViewHolder();
                holder.paytime = (TextView) view.findViewById(R.id.jiaofee_time);
                holder.fee = (TextView) view.findViewById(R.id.money);
                holder.level = (TextView) view.findViewById(R.id.level);
                holder.starttime = (TextView) view.findViewById(R.id.starttime);
                holder.endtime = (TextView) view.findViewById(R.id.endtime);
                view.setTag(holder);

            }else{
                view = convertView;
                holder = (ViewHolder)view.getTag();
            }

            JiaofeeBean.JiaofeelistBean jiaofeelistBean  = jiaofeeBeans.get(position);
            holder.paytime.setText(Utils.getFormatedDateTime2(jiaofeelistBean.paytime));
            // The fee is divided by 100 as a double, so a fee of "29900" is shown as "299.0元".
            holder.fee.setText((Double.parseDouble(jiaofeelistBean.fee)/100)+"元");

            // Only the string "2" is labelled SVIP; every other level value is shown as VIP.
            if (jiaofeelistBean.level.equals("2")){
                holder.level.setText("SVIP金额");
            }else{
                holder.level.setText("VIP金额");
            }
            holder.starttime.setText("起"+Utils.getFormatedDateTime2(jiaofeelistBean.starttime));
            holder.endtime.setText("止"+Utils.getFormatedDateTime2(jiaofeelistBean.endtime));

            return view;
        }
        class ViewHolder{
            TextView paytime;
            TextView fee;
            TextView level;
            TextView starttime;
            TextView endtime;
        }
    }
}
