/*
 * Renders a RecyclerView list of PersonBean records, one row per entry. onCreateViewHolder
 * inflates the row layout and MyViewHolder caches its child views. onBindViewHolder turns the
 * bean's coded string fields into display text, loads the first photo with Glide, measures
 * distance from the cached device location, and wires taps to open PersonActivity or AddPersonLog.
 * The caller's list is kept by reference and never copied, so the count and rows follow whatever
 * that list holds.
 */
package com.valtavel.shunv.agent.bean;

import android.app.Activity;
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
import com.valtavel.shunv.base.bean.PersonBean;
import com.valtavel.shunv.main.AddPersonLog;
import com.valtavel.shunv.main.PersonActivity;
import com.valtavel.shunv.utils.CacheUtils;
import com.valtavel.shunv.utils.Utils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AgentPersonListAdapterForUser extends  RecyclerView.Adapter<AgentPersonListAdapterForUser.MyViewHolder> {
    private ArrayList<PersonBean> PersonBeans;

    private android.content.Context context;
    private MyApp application;
    private LayoutInflater layoutInflater;
    /**
     * The context must be an Activity, because it is cast to one to reach the application object.
     * The same context later starts the detail screens and is passed to Glide and CacheUtils.
     */
    public AgentPersonListAdapterForUser(Context context, ArrayList<PersonBean> list) {
        application=(MyApp)((Activity)context).getApplication();
        this.context=context;
        this.PersonBeans=list;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.list_personitem_agentforuser, parent, false);
        AgentPersonListAdapterForUser.MyViewHolder viewHolder = new AgentPersonListAdapterForUser.MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Holders are recycled, so every view and listener below is reset from this bean on each
        // bind. The bean is final so that the click listeners can capture it.
        final PersonBean personBean= PersonBeans.get(position);

        String images= personBean.images;
        // images is a pipe-separated list of file names. The pipe is escaped because split takes a
        // regex, where a bare | means alternation. For "a.jpg|b.jpg" this yields ["a.jpg",
        // "b.jpg"], and only the first name is appended to the fixed URL prefix.
        String[]allimages=images.split("\\|");
        String imagepath;

        imagepath="https://www.photos.example/shunv/"+allimages[0];

        Glide.with(context)
                .load(imagepath)
                .into(holder.iv_personfirst);

        // Sex code "1" selects the male label and icon. Any other value, including null, falls
        // through to the female ones.
        String sex="男";
        if("1".equals(personBean.sex)){
            sex="男";
            holder.personicon.setImageResource(R.drawable.man);

        }else {
            sex="女";
            holder.personicon.setImageResource(R.drawable.women);
        }

        // Only the first character of the name is shown, followed by 先生 or 女士 according to the
        // same sex test.
        holder.tv_personname.setText("1".equals(personBean.sex)? personBean.name.substring(0,1)+"先生":personBean.name.substring(0,1)+"女士");

        holder.tv_personintroduce.setText("客户简介及征友要求:"+ personBean.introduction);
        holder.tv_personsn.setText("编号:"+ personBean.sn);
        String age=Utils.GetAge( personBean.birthyear);
        String marrystatus="";
        // Marital code "0" maps to unmarried and "1" to divorced. Every other code is shown as
        // widowed.
        if( personBean.marrystatus.equals("0")){
            marrystatus="未婚";
        }else if( personBean.marrystatus.equals("1")){
            marrystatus="离异";
        }else {
            marrystatus="丧偶";
        }

        // The height string is divided by 100 for the metre suffix, so "172" becomes 1.72 before
        // Utils.format2 formats it.
        String height=Utils.format2(Double.parseDouble( personBean.height)/100)+"米,";
        String weight= personBean.weight+"公斤";

        String educationname="";
        // Education codes "0" to "4" each map to a fixed level. Any other code is labelled as
        // doctorate or above.
        if( personBean.education.equals("0")){
            educationname="义务教育";
        }else if( personBean.education.equals("1")){
            educationname="高中";
        }else if( personBean.education.equals("2")){
            educationname="大专";
        }else if( personBean.education.equals("3")){
            educationname="本科";
        }else if( personBean.education.equals("4")){
            educationname="硕士";
        }else {
            educationname="博士及以上";
        }
        // Salary gets "000" appended, so a stored "8" reads as 8000 per month.
        holder.tv_personinfor.setText(sex+",  "+
                personBean.birthyear+"生,  "+
                " 今年"+age+"岁,  "+
                " 属"+ personBean.shuxiang+",    "+
                personBean.xingzuo+"座,   \n"+
                personBean.nation+",  "+
                marrystatus+","+"\n身高:"+height+"   体重:"+weight+",\n"+
                "学历:"+educationname+",   月均收入:"+ personBean.salary+"000元,"+"   职业:"+ personBean.work+",\n"+
                "家庭成员:"+ personBean.family+",  "+" 代步工具:"+ personBean.car+",  住房情况:"+ personBean.house+"...");

        // Distance runs from the device position cached under "longitude" and "latitude" to the
        // person's coordinates. The resulting string is appended after the city and district.
        String juli= Utils.GetJWDistance(CacheUtils.getString(context,"longitude"),
                CacheUtils.getString(context,"latitude"),
                personBean.longitude,
                personBean.latitude);

        holder.tv_person_location.setText(personBean.city+personBean.district+" 相距"+juli);

        holder.tv_infor_logintime.setText(" 最近登录时间:"+Utils.convertTimeToFormat( personBean.lasttime));

        // Taps on the info text open the same PersonActivity as taps on the row, passing the bean
        // id under the "personid" extra.
        holder.tv_personinfor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonActivity.class);
                intent.putExtra("personid", personBean.id);
                context.startActivity(intent);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonActivity.class);
                intent.putExtra("personid", personBean.id);
                context.startActivity(intent);
            }
        });

        // AddPersonLog receives the same id under the extra key "id" instead of "personid".
        holder.addpersonlog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddPersonLog.class);
                intent.putExtra("id", personBean.id);
                context.startActivity(intent);
            }
        });

    }


    @Override
    public int getItemCount() {
        return PersonBeans.size();
    }

    /**
     * Looks up each row child once, when the row is inflated, so binding does not repeat
     * findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_personfirst;
        ImageView personicon;
        TextView tv_personname;
        TextView tv_personsn;
        TextView tv_personinfor;
        TextView tv_person_location;
        TextView tv_infor_logintime;
        TextView tv_personphone;
        TextView addpersonlog;
        TextView tv_personintroduce;

        public MyViewHolder(View itemView) {
            super(itemView);

            iv_personfirst=(ImageView) itemView.findViewById(R.id.iv_personfirst);
            personicon=(ImageView) itemView.findViewById(R.id.personicon);

            tv_personname=(TextView) itemView.findViewById(R.id.tv_personname);
            tv_personsn=(TextView) itemView.findViewById(R.id.tv_personsn);
            tv_personinfor=(TextView) itemView.findViewById(R.id.tv_personinfor);
            tv_person_location=(TextView) itemView.findViewById(R.id.tv_person_location);
            tv_infor_logintime=(TextView) itemView.findViewById(R.id.tv_infor_logintime);

            addpersonlog=(TextView) itemView.findViewById(R.id.addpersonlog);
            tv_personintroduce=(TextView) itemView.findViewById(R.id.tv_personintroduce);

        }
    }

}
