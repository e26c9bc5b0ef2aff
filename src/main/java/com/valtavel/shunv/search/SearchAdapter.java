/*
 * Binds a list of PersonBean to rows of search_list_personitem. Each row shows the first listed
 * photo, a sex icon, a shortened name with a title, a serial number and a multi-line summary. The
 * summary turns marriage and education codes into labels. A location line shows the distance from
 * the device coordinates stored in CacheUtils. Tapping the row or its info text opens
 * PersonActivity for that person.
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

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.MyViewHolder> {




    private Context context;
    private LayoutInflater layoutInflater;
    private ArrayList<PersonBean> PersonBeans;

    private MyApp application;


    /**
     * The context is cast to Activity, so passing any other Context throws ClassCastException.
     */
    public SearchAdapter(Context context, ArrayList<PersonBean> PersonBeans) {
        application=(MyApp)((Activity)context).getApplication();
        this.context = context;
        this.PersonBeans = PersonBeans;
        layoutInflater = LayoutInflater.from(context);

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.search_list_personitem, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        final PersonBean bean = PersonBeans.get(position);
        String images= bean.images;
        // images is a pipe-separated list, and only the first entry is loaded, appended to the
        // base path. The pipe is escaped because split takes a regex. For example, "a.jpg|b.jpg"
        // loads a.jpg.
        String[] urlArr = images.split("\\|");
        Glide.with(context)
                .load("https://www.matchmaker.example/app/"+urlArr[0])
                .into(holder.iv_personfirst);

        // The label starts as female, and only the exact string "1" switches it and the icon to
        // male. Any other value, including null, gets the women icon.
        String sex="女";
        if("1".equals(bean.sex)){
            sex="男";
            holder.personicon.setImageResource(R.drawable.man);
        }else{
            holder.personicon.setImageResource(R.drawable.women);
        }
        if(bean.name.isEmpty()){

            holder.tv_personname.setText("佚名");
        }else {
            // Shows just the first character of the name plus a title picked by the same sex test.
            // For example, "王小明" with sex "1" becomes "王先生".
            holder.tv_personname.setText((!"1".equals(bean.sex)?bean.name.substring(0,1)+"女士":bean.name.substring(0,1)+"先生"));
        }
        holder.tv_personintroduce.setText("客户简介及征友要求:"+bean.introduction);
        holder.tv_personsn.setText("编号:"+bean.sn);

        String age=Utils.GetAge(bean.birthyear);
        String marryStatus="未婚";
        // Only "0" and "1" have their own labels; every other value falls through to the third
        // label.
        if(bean.marrystatus.equals("0")){
            marryStatus="未婚";
        }else if(bean.marrystatus.equals("1")){
            marryStatus="离异";
        }else{
            marryStatus="丧偶";
        }
        // Height is stored in centimetres as text. For example, "172" becomes 1.72 before
        // Utils.format2 formats it and the metre unit is appended.
        String height=Utils.format2(Double.parseDouble(bean.height)/100)+"米,";
        String education="义务教育";

        // Codes "0" to "4" select successive labels, and any other value gets the highest one.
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
        // The salary is shown with "000" appended, so a stored "8" displays as 8000.
        holder.tv_personinfor.setText(sex+",  "+bean.birthyear+"生,   今年"+age+"岁,   属"+bean.shuxiang+",    "+bean.xingzuo+"座,   \n"
            +bean.nation+",  "+marryStatus+",\n身高:"+height+"   体重:"+bean.weight+"公斤,\n学历:"+education+",   月均收入:"+bean.salary+"000元,   职业:"+bean.work+",\n家庭成员:"+bean.family+",   代步工具:"+bean.car+",  住房情况:"+bean.house+"...");
        // Distance is computed by Utils.GetJWDistance between the device coordinates cached under
        // "longitude" and "latitude" and the person's own coordinates.
        String Distance = Utils.GetJWDistance(CacheUtils.getString(context,"longitude"),CacheUtils.getString(context,"latitude"),bean.longitude,bean.latitude);
        holder.tv_person_location.setText(bean.city+bean.district+" 相距"+Distance);

        // The row and the info text each get a listener that sends the bound person's id under
        // "personid".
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
        // Counts the same list object the constructor received.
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
