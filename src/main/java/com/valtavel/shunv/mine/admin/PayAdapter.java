/*
 * Shows a list of payments with day, month and year subtotal headers, newest in list order first.
 * The constructor runs ymdtotal() once, walking the payments in list order and storing a running
 * day, month and year total per payment in ymdtotal at the same index. onBindViewHolder reads
 * datas and ymdtotal with the same reversed index. It compares each row's date with the row shown
 * above it to decide which of the three header blocks to show. Tapping a row opens
 * UserHomeActivity for that payment's userid.
 */
package com.valtavel.shunv.mine.admin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.chat.UserHomeActivity;
import com.valtavel.shunv.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.utils.DensityUtil;

import java.util.ArrayList;

public class PayAdapter extends RecyclerView.Adapter<PayAdapter.MyViewHolder> {

    private MyApp application;
    private LayoutInflater layoutInflater;
    private ArrayList<PayBean> datas;
    private Context context;
    /**
     * Running sums carried from one payment to the next inside ymdtotal(); each is reset to zero
     * when its day, month or year boundary is crossed.
     */
    private double thisdaymoney=0,thismonthmoney=0,thisyearmoney=0;
    /**
     * Holds one entry per element of datas, in the same order, so both lists can be read with one
     * index.
     */
    private ArrayList<YMDTotalBean> ymdtotal=new ArrayList<>();
    /**
     * previousday, previousmonth and previousyear hold the date parts of the row displayed
     * directly above the one being bound; the fields ending in 1 are scratch values for item k
     * inside the ymdtotal() loop.
     */
    private String previousday;
    private String previousday1;
    private String previousmonth;
    private String previousmonth1;
    private String previousyear;
    private String previousyear1;

    /**
     * context must be an Activity, or the cast throws ClassCastException. All totals are computed
     * once here, so later changes to payBeans are not reflected.
     */
    public PayAdapter(Context context, ArrayList<PayBean> payBeans) {
        application = (MyApp) ((Activity) context).getApplication();
        this.context = context;
        this.datas = payBeans;
        layoutInflater = LayoutInflater.from(context);
        // Must run after datas is assigned, because ymdtotal() reads it; the method fills and
        // returns this same list.
        ymdtotal=ymdtotal();
    }

    // Running day/month/year totals for each payment, in list order
    private ArrayList<YMDTotalBean> ymdtotal() {
        // On an empty list neither branch runs and an empty list is returned, which matches
        // getItemCount() of zero. A non-numeric fee makes Double.parseDouble throw
        // NumberFormatException out of the constructor.
        int listsize=datas.size();
        if (listsize==1){
            double parseDouble = Double.parseDouble(datas.get(0).fee);
            thisdaymoney+=parseDouble/100;
            thismonthmoney+=parseDouble/100;
            thisyearmoney+=parseDouble/100;
            YMDTotalBean ymdTotalBean = new YMDTotalBean();
            ymdTotalBean.daytotal=thisdaymoney;
            ymdTotalBean.monthtotal=thismonthmoney;
            ymdTotalBean.yealtotal=thisyearmoney;
            ymdtotal.add(ymdTotalBean);
        }else if (datas.size()>1){
            double parseDouble = Double.parseDouble(datas.get(0).fee);
            thisdaymoney+=parseDouble/100;
            thismonthmoney+=parseDouble/100;
            thisyearmoney+=parseDouble/100;
            YMDTotalBean ymdTotalBean = new YMDTotalBean();
            ymdTotalBean.daytotal=thisdaymoney;
            ymdTotalBean.monthtotal=thismonthmoney;
            ymdTotalBean.yealtotal=thisyearmoney;
            ymdtotal.add(ymdTotalBean);
            // Each item is compared with its predecessor. Example: fees "500", "300" on day 1 and
            // "200" on day 2 of the same month give entries (5, 5, 5), (8, 8, 8) and (2, 10, 10)
            // for day, month and year.
            for(int k=1;k<datas.size();k++){
                String day = Utils.timeStampToDay(datas.get(k - 1).addtime);
                String month = Utils.timeStampToMonth(datas.get(k - 1).addtime);
                String year = Utils.timeStampToYear(datas.get(k - 1).addtime);
                previousday1 = Utils.timeStampToDay(datas.get(k).addtime);
                previousmonth1 = Utils.timeStampToMonth(datas.get(k).addtime);
                previousyear1 = Utils.timeStampToYear(datas.get(k).addtime);
                if (day.equals(previousday1)&&month.equals(previousmonth1)&&year.equals(previousyear1)){
                   thisdaymoney+=Double.parseDouble(datas.get(k).fee)/100;
                   thismonthmoney+=Double.parseDouble(datas.get(k).fee)/100;
                   thisyearmoney+=Double.parseDouble(datas.get(k).fee)/100;
                    YMDTotalBean ymdTotalBean1 = new YMDTotalBean();
                    ymdTotalBean1.daytotal=thisdaymoney;
                    ymdTotalBean1.monthtotal=thismonthmoney;
                    ymdTotalBean1.yealtotal=thisyearmoney;
                    ymdtotal.add(ymdTotalBean1);
                }else if (!day.equals(previousday1)&&month.equals(previousmonth1)&&year.equals(previousyear1)){
                   thisdaymoney=0;
                   thisdaymoney+=0+Double.parseDouble(datas.get(k).fee)/100;
                   thismonthmoney+=Double.parseDouble(datas.get(k).fee)/100;
                   thisyearmoney+=Double.parseDouble(datas.get(k).fee)/100;
                    YMDTotalBean ymdTotalBean1 = new YMDTotalBean();
                    ymdTotalBean1.daytotal=thisdaymoney;
                    ymdTotalBean1.monthtotal=thismonthmoney;
                    ymdTotalBean1.yealtotal=thisyearmoney;
                    ymdtotal.add(ymdTotalBean1);
                }else if (!month.equals(previousmonth1)&&year.equals(previousyear1)){
                   thisdaymoney=0;
                   thismonthmoney=0;
                   thisdaymoney+=0+Double.parseDouble(datas.get(k).fee)/100;
                   thismonthmoney+=Double.parseDouble(datas.get(k).fee)/100;
                   thisyearmoney+=Double.parseDouble(datas.get(k).fee)/100;
                    YMDTotalBean ymdTotalBean1 = new YMDTotalBean();
                    ymdTotalBean1.daytotal=thisdaymoney;
                    ymdTotalBean1.monthtotal=thismonthmoney;
                    ymdTotalBean1.yealtotal=thisyearmoney;
                    ymdtotal.add(ymdTotalBean1);
                }else if (!year.equals(previousyear1)){
                    thisdaymoney=0;
                    thismonthmoney=0;
                    thisyearmoney=0;
                    thisdaymoney+=0+Double.parseDouble(datas.get(k).fee)/100;
                    thismonthmoney+=Double.parseDouble(datas.get(k).fee)/100;
                    thisyearmoney+=Double.parseDouble(datas.get(k).fee)/100;
                    YMDTotalBean ymdTotalBean1 = new YMDTotalBean();
                    ymdTotalBean1.daytotal=thisdaymoney;
                    ymdTotalBean1.monthtotal=thismonthmoney;
                    ymdTotalBean1.yealtotal=thisyearmoney;
                    ymdtotal.add(ymdTotalBean1);
                }
        }
    }
        return ymdtotal;
}
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.payment_list_item, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        // Position 0 shows the last element of datas, so the list is drawn in reverse order.
        PayBean payBean = datas.get(datas.size()-1-i);
        // The avatar path is appended to a fixed base URL; the 3dp corner radius is converted to
        // pixels for this screen.
        Glide.with(context).load("https://api.app.example/app/"+payBean.wxheadimg).apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(context, 3)))).into(holder.personicon);
        holder.tv_agentname.setText(payBean.wxnickname);
        holder.paytime.setText(Utils.getFormatedDateTime2(payBean.paytime));
        // Prints the raw double, so a fee of "500" shows as ¥5.0, not with the two decimals used
        // for the totals.
        holder.tv_money.setText("¥"+Double.parseDouble(payBean.fee)/100);
        holder.tv_agentsummary.setText(Utils.getFormatedDateTime2(payBean.starttime)+"起");
        holder.tv_agentaddress.setText(Utils.getFormatedDateTime2(payBean.endtime)+"止");
        holder.tv_agent_location.setText(payBean.province+payBean.city+payBean.district);
        holder.tv_agentstatusallow.setText(payBean.mobile);
        String daycost = Utils.timeStampToDay(payBean.addtime);
        String monthcost = Utils.timeStampToMonth(payBean.addtime);
        String yearcost = Utils.timeStampToYear(payBean.addtime);
        // Because rows are reversed, the row that shows a header is the last item of its group in
        // list order. Its running total therefore covers the whole group, provided equal dates are
        // adjacent in datas. In the example above, position 0 (fee 200) shows day 2.00, month
        // 10.00 and year 10.00. Position 1 shows day 8.00 under a day-only header.
        holder.yearbillmoney.setText(""+String.format("%.2f",ymdtotal.get(datas.size()-1-i).yealtotal));
        holder.monthbillmoney.setText(""+String.format("%.2f",ymdtotal.get(datas.size()-1-i).monthtotal));
        holder.daybillmoney.setText(""+String.format("%.2f",ymdtotal.get(datas.size()-1-i).daytotal));
        holder.yearbill.setText(yearcost+"年汇总");
        holder.monthbill.setText(monthcost+"月汇总");
        holder.daybill.setText(daycost+"日汇总");
        // The first row has nothing above it, so all three headers are shown.
        if (i==0){
            holder.ll_year.setVisibility(View.VISIBLE);
            holder.ll_month.setVisibility(View.VISIBLE);
            holder.ll_day.setVisibility(View.VISIBLE);
        }else {
             // Index datas.size() - i is the item bound at position i - 1, the row displayed
             // directly above this one.
             previousday = Utils.timeStampToDay(datas.get(datas.size() - i).addtime);
             previousmonth = Utils.timeStampToMonth(datas.get(datas.size() - i).addtime);
             previousyear = Utils.timeStampToYear(datas.get(datas.size() - i).addtime);
            // Each header is shown only when its date part changes from the row above. Every
            // branch sets all three, which matters because a recycled holder keeps the visibility
            // from its last bind.
            if (daycost.equals(previousday)&&monthcost.equals(previousmonth)&&yearcost.equals(previousyear)){
                holder.ll_year.setVisibility(View.GONE);
                holder.ll_month.setVisibility(View.GONE);
                holder.ll_day.setVisibility(View.GONE);
            }else if (!daycost.equals(previousday)&&monthcost.equals(previousmonth)&&yearcost.equals(previousyear)){
                holder.ll_year.setVisibility(View.GONE);
                holder.ll_month.setVisibility(View.GONE);
                holder.ll_day.setVisibility(View.VISIBLE);
            }else if (!monthcost.equals(previousmonth)&&yearcost.equals(previousyear)){
                holder.ll_year.setVisibility(View.GONE);
                holder.ll_month.setVisibility(View.VISIBLE);
                holder.ll_day.setVisibility(View.VISIBLE);
            }else if (!yearcost.equals(previousyear)){
                holder.ll_year.setVisibility(View.VISIBLE);
                holder.ll_month.setVisibility(View.VISIBLE);
                holder.ll_day.setVisibility(View.VISIBLE);
            }

        }
        // A new listener replaces the old one on each bind, so a recycled holder opens the user of
        // the payment it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context,UserHomeActivity.class);
                intent.putExtra("userid",payBean.userid);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
    /**
     * Looks up every child view once per inflated row, so binding only sets values.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView personicon;
        TextView tv_agentname;
        TextView tv_agentsummary;
        TextView tv_agentaddress;
        TextView tv_agent_location;
        TextView tv_agentstatusallow;
        TextView yearbill,monthbill,daybill,yearbillmoney,monthbillmoney,daybillmoney;
        TextView tv_money;
        TextView paytime;
        LinearLayout ll_year,ll_month,ll_day;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            personicon=itemView.findViewById(R.id.personicon);
            tv_agentname=itemView.findViewById(R.id.tv_agentname);
            tv_agentsummary=itemView.findViewById(R.id.tv_agentsummary);
            tv_agentaddress=itemView.findViewById(R.id.tv_agentaddress);
            tv_agent_location=itemView.findViewById(R.id.tv_agent_location);
            tv_agentstatusallow=itemView.findViewById(R.id.tv_agentstatusallow);
            yearbill=itemView.findViewById(R.id.yearbill);
            monthbill=itemView.findViewById(R.id.monthbill);
            daybill=itemView.findViewById(R.id.daybill);
            yearbillmoney=itemView.findViewById(R.id.yearbillmoney);
            monthbillmoney=itemView.findViewById(R.id.monthbillmoney);
            daybillmoney=itemView.findViewById(R.id.daybillmoney);
            tv_money=itemView.findViewById(R.id.tv_money);
            paytime=itemView.findViewById(R.id.paytime);
            ll_year=itemView.findViewById(R.id.ll_year);
            ll_month=itemView.findViewById(R.id.ll_month);
            ll_day=itemView.findViewById(R.id.ll_day);
        }
    }
    /**
     * One snapshot of the running totals after a given payment; yealtotal holds the year total.
     */
    class YMDTotalBean{
        double daytotal,monthtotal,yealtotal;
    }

}
