/*
 * Binds RedLineManBean records into rows that reuse list_favoriteperson_item. Each row shows the
 * name, the mobile number, the title, a head image and the formatted addtime labelled as
 * verification time. onCreateViewHolder inflates a row and MyViewHolder caches its views.
 * onBindViewHolder fills those views and sets a click listener that opens UserHomeActivity keyed
 * by userid rather than by personid. The same views carry different data than in the favorite
 * list, and tv_personsn holds the title.
 */
package com.valtavel.shunv.mine.bean;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import java.util.List;

public class RedLineManAdapter extends RecyclerView.Adapter<RedLineManAdapter.MyViewHolder>{

    private LayoutInflater layoutInflater;
    private Context context;
    private MyApp application;
    public static final String TAG = "ListNormalAdapter22";
    private List<RedLineManBean> myReadedBeans ;

    public RedLineManAdapter(Context context, List<RedLineManBean> myReadedBeans) {
        this.context = context;
        this.myReadedBeans = myReadedBeans;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This adapter shares the favorite row layout, so every view id looked up in MyViewHolder
        // must stay present in that layout.
        View view =  layoutInflater.inflate(R.layout.list_favoriteperson_item, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final RedLineManBean logBean = myReadedBeans.get(position);

        holder.tv_username.setText("尊称：" + logBean.name);
        holder.tv_content.setText("手机号码：" + logBean.mobile);
        String wxheadimg =logBean.wxheadimg;

        // The title goes into the view that the other adapters use for the serial number.
        holder.tv_personsn.setText(logBean.title);

        // wxheadimg is appended whole to the base URL, with no splitting. The placeholder shows
        // while the image loads, and the corners are rounded by 15dp converted to pixels.
        Glide.with(context)
                .load("https://media.example/app/"+wxheadimg)
                .placeholder(R.drawable.nopicture)
                .apply(new RequestOptions().bitmapTransform(new RoundedCorners(DensityUtil.dip2px(context, 15))))
                .into(holder.iv_headimg);

        // The label marks this time as when verification happened.
        holder.tv_addtime.setText("认证时间:" + Utils.convertTimeToFormat(logBean.addtime));

        // The listener is reset on every bind, so a recycled row opens the user it currently
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target screen is keyed by userid, which is passed as the only extra.
                Intent intent = new Intent(context, UserHomeActivity.class);
                intent.putExtra("userid",logBean.userid);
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
