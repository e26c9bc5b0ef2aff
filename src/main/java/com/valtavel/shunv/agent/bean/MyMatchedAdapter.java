/*
 * Shows a RecyclerView list of MyReadedBean match records, each as a row with a rounded photo, an
 * abbreviated name, a short profile line, the serial number and the match time. onCreateViewHolder
 * inflates the row and its holder caches the child views. onBindViewHolder fills those views from
 * the bean at the position and sets a row tap that opens PersonActivity for the matched person.
 * The constructor keeps the list by reference, so the count and rows follow that list.
 */
package com.valtavel.shunv.agent.bean;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.main.PersonActivity;
import com.valtavel.shunv.mine.bean.MyReadedBean;
import com.valtavel.shunv.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.utils.DensityUtil;

import java.util.List;

public class MyMatchedAdapter extends
        RecyclerView.Adapter<com.valtavel.shunv.agent.bean.MyMatchedAdapter.MyViewHolder> {
    public final static String TAG = "ListNormalAdapter24";
    private List<MyReadedBean> myReadedBeans;

    private android.content.Context context;
    private MyApp application;
    private LayoutInflater layoutInflater;
    public MyMatchedAdapter(Context context, List<MyReadedBean> list) {
        this.context=context;
        this.myReadedBeans=list;

        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public com.valtavel.shunv.agent.bean.MyMatchedAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view = layoutInflater.inflate(R.layout.list_favoriteperson_item, parent, false);

        com.valtavel.shunv.agent.bean.MyMatchedAdapter.MyViewHolder viewHolder = new com.valtavel.shunv.agent.bean.MyMatchedAdapter.MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(com.valtavel.shunv.agent.bean.MyMatchedAdapter.MyViewHolder holder, int position) {
    // The bean is final so the click listener below can capture it. Holders are recycled, so each
    // bind overwrites every view and the listener.
    final   MyReadedBean logBean= myReadedBeans.get(position);

         // A null or empty name falls back to a generic title. Otherwise only the first character
         // is kept before the title. In both cases sex code "1" picks 先生 and anything else picks
         // 女士.
         String name="";
        if(logBean.name==null||logBean.name.isEmpty()){
            name="1".equals(logBean.sex)?"此先生":"此女士";
        }else {
            name=logBean.name;
            name="1".equals(logBean.sex)?name.substring(0,1)+"先生":name.substring(0,1)+"女士";
        }
        holder.tv_username.setText(name);
        String sex="1".equals(logBean.sex)?"男":"女";
         String age=Utils.GetAge( logBean.birthyear);
         String marrystatus="";
        // Code "0" maps to unmarried and "1" to divorced. Every other code reads as widowed.
        if( logBean.marrystatus.equals("0")){
            marrystatus="未婚";
        }else if( logBean.marrystatus.equals("1")){
            marrystatus="离异";
        }else {
            marrystatus="丧偶";
        }

        // The profile line joins sex, birth year, the age computed from that year, zodiac animal
        // and marital status, with line breaks after the age and before the zodiac.
        holder.tv_content.setText(sex+",  "+
                logBean.birthyear+"生, 今年"+age+"岁,\n属"+ logBean.shuxiang+", "+
                marrystatus);

        holder.tv_personsn.setText("编号:"+ logBean.sn);

        String images= logBean.images;
        // The split takes a regex, so the pipe is escaped. Only the first file name of a list such
        // as "a.jpg|b.jpg" becomes the photo URL.
        String[] strs=images.split("\\|");
        String faceimgurl="https://www.photos.example/shunv/"+strs[0];


        // The placeholder drawable shows while the image loads. The 15dp corner radius is
        // converted to pixels by DensityUtil so the rounding looks the same at every screen
        // density.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.nopicture );// 设置占位图
        requestOptions.transform(new RoundedCorners(DensityUtil.dip2px(context,15)));// 圆角半径
        Glide.with(context).load(faceimgurl).apply(requestOptions).into(holder.iv_headimg);

        // The match time is the record's addtime, formatted by Utils.convertTimeToFormat.
        holder.tv_addtime.setText("匹配时间:"+Utils.convertTimeToFormat(logBean.addtime));


        // The tap passes personid rather than the record's own id, under the same "personid" key
        // that the other list adapter uses for PersonActivity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonActivity.class);
                intent.putExtra("personid", logBean.personid);
                context.startActivity(intent);
            }
        });

    }
    @Override
    public int getItemCount() {
        return myReadedBeans.size();
    }

    /**
     * Resolves each row child once, when the row is inflated, so binding avoids repeated
     * findViewById calls.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_headimg;
        TextView tv_username;
        TextView tv_content;
        TextView tv_addtime;
        TextView tv_personsn;
        TextView tv_mangci;

        public MyViewHolder(View itemView) {
            super(itemView);

            iv_headimg=(ImageView) itemView.findViewById(R.id.iv_headimg);
            tv_username=(TextView) itemView.findViewById(R.id.tv_username);
            tv_content=(TextView) itemView.findViewById(R.id.tv_content);
            tv_addtime=(TextView) itemView.findViewById(R.id.tv_addtime);
            tv_personsn=(TextView) itemView.findViewById(R.id.tv_personsn);
            tv_mangci=(TextView) itemView.findViewById(R.id.tv_mangci);

        }
    }
}
