/*
 * A RecyclerView adapter that renders each PersonBean as a profile card and lets the user add or
 * remove that person from the filter of the person given by personidleft. onBindViewHolder builds
 * the card text from the bean's coded fields and sets the filter button from matchp. It also wires
 * the clicks: the row or its info text opens PersonActivity with the person's id. The button posts
 * a toggle request, and the response body becomes the bean's new matchp before the whole list is
 * rebound. The adapter keeps the caller's list and writes matchp into its beans.
 */
package com.valtavel.shunv.main.match;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.base.bean.PersonBean;
import com.valtavel.shunv.main.PersonActivity;
import com.valtavel.shunv.utils.CacheUtils;
import com.valtavel.shunv.utils.LogUtil;
import com.valtavel.shunv.utils.Utils;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class PersonAdapter extends RecyclerView.Adapter<PersonAdapter.MyViewHolder> {
    private Context context;
    private  MyApp application;
    private ArrayList<PersonBean> personbeans;
    /**
     * Id of the person being filtered for; it is sent as "personidleft" with each toggle request.
     */
    private String personidleft;

    public PersonAdapter(Context context, ArrayList<PersonBean> personbeans,String personidleft) {
        this.context = context;
        // The context must be an Activity, otherwise this cast throws ClassCastException.
        application=(MyApp)((Activity)context).getApplication();
        this.personbeans = personbeans;
        this.personidleft = personidleft;
    }

    @Override
    public PersonAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.person_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // personbeans must not be null; an empty list shows no rows.
        return personbeans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PersonAdapter.MyViewHolder holder, int position) {
        // personBean is captured by the listeners below, so later clicks act on this bean even
        // after the holder is recycled.
        PersonBean personBean = personbeans.get(position);
        if (TextUtils.isEmpty(personBean.images)) {
            Glide.with(context).load(R.drawable.nopicture).placeholder(R.drawable.nopicture).into(holder.iv_personfirst);
        } else {
            // Only the first "|"-separated image path is shown, joined to the server base path.
            String[] fisrts = personBean.images.split("\\|");
            Glide.with(context).load("https://www.shunv-app.example/shunv/" + fisrts[0]).placeholder(R.drawable.nopicture).into(holder.iv_personfirst);
        }
        //性别
        String sexway = "1".equals(personBean.sex) ? "男" : "女";
        if ("1".equals(personBean.sex)) {
            holder.personicon.setImageResource(R.drawable.man1);
        } else {
            holder.personicon.setImageResource(R.drawable.woman1);
        }
        //昵称
        if (TextUtils.isEmpty(personBean.name)) {
            holder.tv_personname.setText("1".equals(personBean.sex) ? "此先生" : "此女士");
        } else {
            // Only called for a non-empty name, so substring(0, 1) always has a character to take.
            holder.tv_personname.setText(("1".equals(personBean.sex)) ? personBean.name.substring(0, 1) + "先生" : personBean.name.substring(0, 1) + "女士");
        }
        holder.tv_personsn.setText("编号:" + personBean.sn);
        //年龄
        String years = Utils.GetAge(personBean.birthyear);
        //婚姻
        String marry_status = personBean.marrystatus.equals("0") ? "未婚" : personBean.marrystatus.equals("1") ? "离异" : "丧偶";
        //身高
        double db = 0;
        // Height is in centimetres, for example "160" becomes 1.6 before formatting.
        db = 1.0 * Double.parseDouble(personBean.height) / 100;
        String height = Utils.format2(db) + "米";
        //学历
        String education = personBean.education.equals("0") ? "义务教育" : personBean.education.equals("1") ? "高中" : personBean.education.equals("2") ? "大专" :
                personBean.education.equals("3") ? "本科" : personBean.education.equals("4") ? "硕士" : "博士及以上";

        // Unlisted marital and education codes fall through to the last label; salary is in
        // thousands, so "8" shows as 8000元.
        holder.tv_personinfor.setText("性别：" + sexway + ",\n出生年份：" + personBean.birthyear + ",\n今年：" + years + "岁,\n属相：" + personBean.shuxiang + ",\n星座：" +
                personBean.xingzuo + "座,\n民族：" + personBean.nation + ",\n婚姻状况：" + marry_status + ",\n身高：" + height + ",\n体重：" + personBean.weight + "公斤,\n学历：" +
                education + ",\n月均收入：" + Integer.parseInt(personBean.salary) * 1000 + "元,\n职业：" + personBean.work + ",\n家庭成员：" + personBean.family + ",\n代步工具：" +
                personBean.car + ",\n住房情况：" + personBean.house + ",\n\n自我介绍：" + personBean.introduction + "\n\n征友要求：" + personBean.requirement + "\n\n推荐理由：" + personBean.recommend + "\n");
        // Distance from the device's cached coordinates to this person's coordinates.
        String distence = Utils.GetJWDistance(CacheUtils.getString(context, "longitude"), CacheUtils.getString(context, "latitude"), personBean.longitude, personBean.latitude);
        holder.tv_person_location.setText(personBean.city + personBean.district + " 相距" + distence);
        holder.tv_logintime.setText(" 最近登录时间:" + Utils.convertTimeToFormat(personBean.lasttime));
     //选中的筛选颜色背景更改
        if(personBean.matchp==null||personBean.matchp.equals("0")){
            holder.filterperson.setText("加入\n筛选");
            holder.filterperson.setBackgroundResource(R.drawable.bg_yuanjiaoshapebolder);
            holder.filterperson.setTextColor(Color.parseColor("#FFFFFF"));
        }else{
            holder.filterperson.setText("取消\n筛选");
            holder.filterperson.setBackgroundResource(R.drawable.bg_yuanjiaoshapeboldergray);
            holder.filterperson.setTextColor(Color.parseColor("#666666"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PersonActivity.class);
                intent.putExtra("personid", personBean.id);////把此人的id带过去
                context.startActivity(intent);
            }
        });
        // Gives the info text the same action as a click on the row.
        holder.tv_personinfor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PersonActivity.class);
                intent.putExtra("personid", personBean.id);////把此人的id带过去
                context.startActivity(intent);
            }
        });
        //点击添加筛选
        holder.filterperson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same request both adds and removes; the server decides which, and its reply
                // reports the new state.
                OkGo.<String>post("https://www.shunv-app.example/shunv/addCancelmatch.php?action=addCancelmatch").params("token",application.getToken()).params("personidleft",personidleft).params("personidright",personBean.id).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtil.e(response.body());
                        // The raw reply becomes the new state: "0" means not in the filter, and
                        // any other non-null value means added.
                        personBean.matchp=response.body();
                        // Rebinds so whichever holder now shows this person picks up matchp.
                        notifyDataSetChanged();
                        // Uses the same rule as the button state, so the toast agrees with the
                        // label after the rebind.
                        String string=(response.body()!=null&&!response.body().equals("0"))?"已加入筛选":"已取消加入筛选";
                        Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_personfirst, personicon;
        TextView tv_personsn, tv_personname, tv_personinfor, tv_person_location, tv_logintime;
        RecyclerView rightitemlog_recyclerview;
        TextView filterperson;

        /**
         * Looks up every child view once per holder, so binding does not repeat the findViewById
         * calls.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            //头像
            iv_personfirst = itemView.findViewById(R.id.iv_personfirst);
            //编号
            tv_personsn = itemView.findViewById(R.id.tv_personsn);

            personicon = itemView.findViewById(R.id.personicon);
            //名字或者nickname*
            tv_personname = itemView.findViewById(R.id.tv_personname);
            //详细信息
            tv_personinfor = itemView.findViewById(R.id.tv_personinfor);
            //城市区县
            tv_person_location = itemView.findViewById(R.id.tv_person_location);
            //最近登录时间
            tv_logintime = itemView.findViewById(R.id.tv_logintime);
            //日志recyclerview
            rightitemlog_recyclerview = itemView.findViewById(R.id.rightitemlog_recyclerview);
            //加入筛选
            filterperson = itemView.findViewById(R.id.filterperson);
        }
    }
}
