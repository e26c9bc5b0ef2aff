/*
 * Binds MyReadedBean records into rows of list_readedperson_item for a RecyclerView. Each row
 * shows a masked name, a count taken from the many field, a summary of sex, birth year, age,
 * zodiac field and marital status, a serial number, the first image and the formatted addtime
 * labelled as viewing time. onCreateViewHolder inflates a row, MyViewHolder caches its views, and
 * onBindViewHolder fills them per position. The bind also sets a click listener that opens
 * PersonActivity with the record's personid. Unlike MyFavoriteAdapter, an empty images value gets
 * the fallback drawable and no load request.
 */
package com.valtavel.shunv.mine.bean;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.main.PersonActivity;
import com.valtavel.shunv.utils.LogUtil;
import com.valtavel.shunv.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.utils.DensityUtil;

import java.util.List;

public class MyReadedAdapter extends RecyclerView.Adapter<MyReadedAdapter.MyViewHolder>{

    private LayoutInflater layoutInflater;
    private Context context;
    private MyApp application;
    public static final String TAG = "ListNormalAdapter22";
    private List<MyReadedBean> myReadedBeans;

    public MyReadedAdapter(Context context, List<MyReadedBean> myReadedBeans) {
        this.context = context;
        this.myReadedBeans = myReadedBeans;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row gets its layout params from it. attachToRoot is false
        // because RecyclerView attaches the row itself.
        View view =  layoutInflater.inflate(R.layout.list_readedperson_item, parent, false);

        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Declared final so the click listener created below can capture it.
        final MyReadedBean logBean = myReadedBeans.get(position);
        // The record's id, and later its birthyear, are logged through LogUtil on every bind.
        LogUtil.e(logBean.id + "!!!!!!!!!!!!!!!!!!!!!");
        String name;

        // Only the first character of the name is shown, followed by a title
        if (logBean.name == null || logBean.name.isEmpty()){
            name = "1".equals((logBean.sex)) ? "此先生" : "此女士";
        } else {
            // A name "ab" with sex "1" gives "a" followed by the 先生 title. Any other sex value
            // takes the other title.
            name = "1".equals((logBean.sex)) ? logBean.name.substring(0,1) + "先生" : logBean.name.substring(0,1) + "女士";
        }

        holder.tv_username.setText(name);
        // many is inserted as given, so "3" shows as "共3次".
        holder.tv_mangci.setText("共" + logBean.many +"次");
        String sex =  "1".equals((logBean.sex)) ? "男" : "女";
        LogUtil.e(logBean.birthyear + "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
        String age = Utils.GetAge(logBean.birthyear);
        // "0" and "1" pick the first two labels, and any other value gets the third.
        String singleStatus = logBean.marrystatus.equals("0") ? "未婚" : logBean.marrystatus.equals("1") ? "离异" : "丧偶";
        holder.tv_content.setText(sex +",  "+ logBean.birthyear + "生, 今年"+ age + "岁," + "\n属"+logBean.shuxiang + ", " + singleStatus);
        holder.tv_personsn.setText("编号:" + logBean.sn);

        String images =logBean.images;
        // TextUtils.isEmpty treats null and "" alike, so both reach the fallback branch.
        if (TextUtils.isEmpty(images)) {
            // Clearing cancels any load still pending from the record this recycled holder showed
            // before. Without it, that load could finish later and replace the fallback image.
            Glide.with(context).clear(holder.iv_headimg);
            holder.iv_headimg.setImageResource(R.drawable.nopicture);
        } else {
            // The first of the "|"-separated images is used as the head image
            String[] imgs;
            // The pipe is escaped because split takes a regex. "a.jpg|b.jpg" therefore loads
            // "a.jpg", and a value without a pipe loads whole.
            imgs = images.split("\\|");

            // The corner radius of 15dp is converted to pixels for the current density before
            // rounding.
            Glide.with(context)
                    .load("https://media.example/app/"+imgs[0])
                    .apply(new RequestOptions().bitmapTransform(new RoundedCorners(DensityUtil.dip2px(context, 15))))
                    .into(holder.iv_headimg);

        }

        // The label marks this time as when the person was viewed.
        holder.tv_addtime.setText("查看时间:" + Utils.convertTimeToFormat(logBean.addtime));

        // The listener is reset on every bind, so a recycled row opens the person it currently
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonActivity.class);
                intent.putExtra("personid",logBean.personid);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return myReadedBeans.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder  {

        ImageView iv_headimg;
        TextView tv_content,tv_mangci,tv_username,tv_addtime,tv_personsn;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_headimg = itemView.findViewById(R.id.iv_headimg);
            tv_username = itemView.findViewById(R.id.tv_username);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_addtime = itemView.findViewById(R.id.tv_addtime);
            tv_personsn = itemView.findViewById(R.id.tv_personsn);
            tv_mangci = itemView.findViewById(R.id.tv_mangci);

        }
    }
}
