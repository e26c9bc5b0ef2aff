/*
 * Binds a list of PersonBean records to compact cards for an admin review list. Each card shows a
 * first photo, a gender icon, a shortened name, a serial number, the introduction, a long profile
 * line and the distance from the device. Coded fields such as sex, marital status and education
 * are turned into Chinese labels at bind time, and the profile line is built by concatenation.
 * Tapping a card opens AdminAllowPersonActivity with the person's id under the "personid" extra.
 */
package com.valtavel.shunv.mine;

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
import com.valtavel.shunv.utils.CacheUtils;
import com.valtavel.shunv.utils.Utils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AdminAllowAdapterSmall extends RecyclerView.Adapter<AdminAllowAdapterSmall.MyViewHolder> {
    private Context context;
    private ArrayList<PersonBean> PersonBeans;
    private LayoutInflater layoutInflater;
    private MyApp application;

    /**
     * The context must be an Activity, because it is cast to one to reach the application object;
     * any other Context type throws ClassCastException here. The inflater is created once and
     * reused for every row.
     */
    public AdminAllowAdapterSmall(final Context context, final ArrayList<PersonBean> PersonBeans) {
        application = (MyApp) ((Activity) context).getApplication();
        this.context = context;
        this.PersonBeans = PersonBeans;
        layoutInflater = LayoutInflater.from(context);

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.search_list_personitem_small, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final PersonBean bean = PersonBeans.get(position);
        // images holds several file names joined by "|", and only the first is loaded, with the
        // nopicture drawable shown meanwhile; for example, "a.jpg|b.jpg" loads a.jpg.
        String[] picurls = bean.images.split("\\|");
        Glide.with(context).load("https://www.matchapp.example/data/" + picurls[0]).placeholder(R.drawable.nopicture).into(holder.iv_personfirst);
        // Sex "1" means male; any other value falls to the female label and icon.
        String sex = "1".equals(bean.sex) ? "男" : "女";
        if ("1".equals(bean.sex)) {
            holder.personicon.setImageResource(R.drawable.man);
        } else {
            holder.personicon.setImageResource(R.drawable.women);
        }
        String name = "";
        // A non-empty name shows only its first character plus a title chosen by sex, so a male
        // name starting with 王 shows as 王先生. An empty name shows 佚名, and a null name throws.
        if (bean.name.isEmpty()) {
            name = "佚名";
            holder.tv_personname.setText(name);
        } else {
            if ("1".equals(bean.sex)) {
                name = bean.name.substring(0, 1) + "先生";
            } else {
                name = bean.name.substring(0, 1) + "女士";
            }
            holder.tv_personname.setText(name);
        }
        holder.tv_personintroduce.setText("客户简介及征友要求:" + bean.introduction);
        holder.tv_personsn.setText("编号:"+bean.sn);

        String age = Utils.GetAge(bean.birthyear);
        // Marital code "0" is unmarried, "1" is divorced, and any other value is widowed.
        String marrystatus = bean.marrystatus.equals("0") ? "未婚" : bean.marrystatus.equals("1") ? "离异" : "丧偶";
        // Height is stored in centimetres and shown in metres, so "175" becomes 1.75 before
        // formatting; a non-numeric value throws NumberFormatException.
        String height = Utils.format2(Double.parseDouble(bean.height) / 100) + "米,";
        // Education codes 0 to 4 run from compulsory school to master's; any other value gets the
        // doctorate-or-above label.
        String education = bean.education.equals("0") ? "义务教育" : bean.education.equals("1") ? "高中" :
                bean.education.equals("2") ? "大专" : bean.education.equals("3") ? "本科" :
                        bean.education.equals("4") ? "硕士" : "博士及以上";
        // Salary is stored in thousands: three zeros are appended as text, so "8" displays as
        // 8000元.
        holder.tv_personinfor.setText(sex + "," + bean.birthyear + "生,今年" + age + "岁,属" + bean.shuxiang + "," + bean.xingzuo + "座," + bean.nation + "," + marrystatus + ",身高:" + height + "体重:" + bean.weight + "公斤,学历:" + education + ",月均收入:" + bean.salary + "000元,职业:" +bean.work  +",家庭成员:"+ bean.family + ",代步工具:"+ bean.car + ",住房情况:"+ bean.house  + "...");
        // The distance compares the device position cached under "longitude" and "latitude" with
        // the person's stored coordinates.
        String distance = Utils.GetJWDistance(CacheUtils.getString(context,"longitude"),CacheUtils.getString(context,"latitude"),bean.longitude,bean.latitude);
        holder.tv_person_location.setText(bean.city + bean.district + " 相距" + distance);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AdminAllowPersonActivity.class);
                intent.putExtra("personid", bean.id);
                context.startActivity(intent);
            }
        });
        // The profile text gets the same handler as the whole card, so a tap on it also opens this
        // person's record.
        holder.tv_personinfor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AdminAllowPersonActivity.class);
                intent.putExtra("personid", bean.id);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return PersonBeans.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_personfirst, personicon;
        TextView tv_personname,tv_personsn, tv_personintroduce,tv_personinfor, tv_person_location;


        public MyViewHolder(View itemView) {
            super(itemView);
            iv_personfirst = itemView.findViewById(R.id.iv_personfirst);
            personicon = itemView.findViewById(R.id.personicon);
            tv_personname = itemView.findViewById(R.id.tv_personname);
            tv_personsn = itemView.findViewById(R.id.tv_personsn);
            tv_personinfor = itemView.findViewById(R.id.tv_personinfor);
            tv_person_location = itemView.findViewById(R.id.tv_person_location);
            tv_personintroduce = itemView.findViewById(R.id.tv_personintroduce);
        }
    }

}
