/*
 * Compact variant of the search-result row, using search_list_personitem_small;
 * AddedPersonsListActivity uses it for its list. It differs from SearchAdapter in three ways. A
 * row with a null id is blanked, null images get the placeholder picture, and a null name gets the
 * anonymous label. The summary text runs on without line breaks. Clicks open PersonActivity with
 * the person's id.
 */
package com.valtavel.shunv.search;

import android.app.Activity;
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
import com.valtavel.shunv.base.bean.PersonBean;
import com.valtavel.shunv.main.PersonActivity;
import com.valtavel.shunv.utils.CacheUtils;
import com.valtavel.shunv.utils.Utils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class SearchAdapterSmall extends RecyclerView.Adapter<SearchAdapterSmall.MyViewHolder> {




    private Context context;
    private LayoutInflater layoutInflater;
    private ArrayList<PersonBean> PersonBeans;

    private MyApp application;


    /**
     * The context is cast to Activity, so it must be an Activity instance or construction throws
     * ClassCastException.
     */
    public SearchAdapterSmall(Context context, ArrayList<PersonBean> personBeans) {
        application=(MyApp)((Activity)context).getApplication();
        this.context = context;
        this.PersonBeans = personBeans;
        layoutInflater = LayoutInflater.from(context);

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.search_list_personitem_small, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        final PersonBean bean = PersonBeans.get(position);

        // A row whose id is null is cleared and gets no click listener.
        if(bean.id==null){
            // RecyclerView reuses holders, so every view and listener a normal binding sets is
            // reset here. Clearing Glide also cancels a load from an earlier binding that could
            // otherwise finish into this view.
            Glide.with(context).clear(holder.iv_personfirst);
            holder.iv_personfirst.setImageResource(R.drawable.nopicture);
            holder.personicon.setImageDrawable(null);
            holder.tv_personname.setText("");
            holder.tv_personsn.setText("");
            holder.tv_personinfor.setText("");
            holder.tv_person_location.setText("");
            holder.tv_personintroduce.setText("");
            holder.itemView.setOnClickListener(null);
            holder.tv_personinfor.setOnClickListener(null);
            return;
        }
        // The placeholder shows while the first image loads; as in SearchAdapter, only the first
        // pipe-separated entry is used.
        if(bean.images!=null){
            String images= bean.images;
            String[] urlArr = images.split("\\|");
            Glide.with(context)
                    .load("https://www.matchmaker.example/app/"+urlArr[0])
                    .placeholder(R.drawable.nopicture)
                    .into(holder.iv_personfirst);
        }else{
            // Any pending load is cancelled before the fallback is set, so an older request cannot
            // overwrite it.
            Glide.with(context).clear(holder.iv_personfirst);
            holder.iv_personfirst.setImageResource(R.drawable.nopicture);
        }

        String sex="女";
        if("1".equals(bean.sex)){
            sex="男";
            holder.personicon.setImageResource(R.drawable.man);
        }else{
            holder.personicon.setImageResource(R.drawable.women);
        }
        // Only a null name gets the anonymous label. Otherwise the first character is kept and a
        // title is chosen by whether sex is "1".
        if(bean.name==null){

            holder.tv_personname.setText("佚名");
        }else {
            holder.tv_personname.setText((!"1".equals(bean.sex)?bean.name.substring(0,1)+"女士":bean.name.substring(0,1)+"先生"));
        }
        holder.tv_personintroduce.setText("客户简介及征友要求:"+bean.introduction);
        holder.tv_personsn.setText("编号:"+bean.sn);

        String age=Utils.GetAge(bean.birthyear);
        String marryStatus="未婚";
        // "0" and "1" map to their own labels, and any other code gets the third.
        if(bean.marrystatus.equals("0")){
            marryStatus="未婚";
        }else if(bean.marrystatus.equals("1")){
            marryStatus="离异";
        }else{
            marryStatus="丧偶";
        }
        // Centimetres to metres, e.g. "165" becomes 1.65 before formatting.
        String height=Utils.format2(Double.parseDouble(bean.height)/100)+"米,";
        String education="义务教育";

        if(bean.education.equals("0")){
            education="义务教育";
        }else if(bean.education.equals("1")){
            education="高中";
        }else if(bean.education.equals("2")){
            education="大专";
        }else if(bean.education.equals("3")){
            education="本科";
        }else if(bean.education.equals("4")){
            education="硕士";
        }else{
            education="博士及以上";
        }
        // Same fields and code mappings as SearchAdapter, joined with commas and no line breaks to
        // suit the small layout; salary again gets "000" appended.
        holder.tv_personinfor.setText(sex+","+bean.birthyear+"生,今年"+age+"岁,属"+bean.shuxiang+","+bean.xingzuo+"座,"
                +bean.nation+","+marryStatus+",身高:"+height+"体重:"+bean.weight+"公斤,学历:"+education+",月均收入:"+bean.salary+"000元,职业:"+bean.work+",家庭成员:"+bean.family+",代步工具:"+bean.car+",住房情况:"+bean.house+"...");
        // Uses the device coordinates cached under "longitude" and "latitude", as SearchAdapter
        // does.
        String Distance = Utils.GetJWDistance(CacheUtils.getString(context,"longitude"),CacheUtils.getString(context,"latitude"),bean.longitude,bean.latitude);
        holder.tv_person_location.setText(bean.city+bean.district+" 相距"+Distance);

        // bean is final, so each listener sends the id of the person bound in this call, even
        // after the holder is reused.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, PersonActivity.class);
                intent.putExtra("personid",bean.id);
                context.startActivity(intent);
            }
        });
        holder.tv_personinfor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, PersonActivity.class);
                intent.putExtra("personid",bean.id);
                context.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        // Size of the list passed to the constructor; the activity builds a new adapter for each
        // new result.
        return PersonBeans.size();
    }



    class MyViewHolder extends RecyclerView.ViewHolder{

        ImageView iv_personfirst;
        ImageView personicon;
        TextView tv_personname;
        TextView tv_personsn;
        TextView tv_personinfor;
        TextView tv_person_location;
        TextView tv_personintroduce;


        public MyViewHolder(View itemView) {
            super(itemView);
            iv_personfirst=itemView.findViewById(R.id.iv_personfirst);
            personicon=itemView.findViewById(R.id.personicon);
            tv_personname=itemView.findViewById(R.id.tv_personname);
            tv_personsn=itemView.findViewById(R.id.tv_personsn);
            tv_personinfor=itemView.findViewById(R.id.tv_personinfor);
            tv_person_location=itemView.findViewById(R.id.tv_person_location);
            tv_personintroduce=itemView.findViewById(R.id.tv_personintroduce);
        }
    }
}
