/*
 * Binds a list of person records into person_item rows of a RecyclerView. Each row shows the first
 * photo, a masked name, a long profile text, the distance from the user's cached location and the
 * last login time. Tapping the row or its profile text opens PersonActivity for that person. The
 * filter button posts a cancellation that pairs the current user's id with the row's person id,
 * and only a reply of "0" removes the record from the list before every row is redrawn. The list
 * passed in is held by reference, so removals here also change the caller's list.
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

public class PersonAdapterFilter extends RecyclerView.Adapter<PersonAdapterFilter.MyViewHolder> {
    private Context context;
    /**
     * Backing list for the rows; a record is removed from it by object once the server confirms
     * its cancellation.
     */
    private ArrayList<PersonBean> personbeans;
    private MyApp application;
    /**
     * Id of the current user, sent as personidleft with every cancellation request.
     */
    private String personidleft;

    public PersonAdapterFilter(Context context, ArrayList<PersonBean> personbeans, String personidleft) {
        this.context = context;
        // The context must be an Activity, because it is cast to reach the application object that
        // supplies the request token; any other Context throws ClassCastException here.
        application = (MyApp) ((Activity)context).getApplication();
        this.personbeans = personbeans;
        this.personidleft = personidleft;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_personfirst;
        TextView tv_personsn;
        ImageView personicon;
        TextView tv_personname;
        TextView tv_personinfor;
        TextView tv_person_location;
        TextView tv_logintime;
        RecyclerView rightitemlog_recyclerview;
        TextView filterperson;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_personfirst = itemView.findViewById(R.id.iv_personfirst);
            tv_personsn = itemView.findViewById(R.id.tv_personsn);
            personicon = itemView.findViewById(R.id.personicon);
            tv_personname = itemView.findViewById(R.id.tv_personname);
            tv_personinfor = itemView.findViewById(R.id.tv_personinfor);
            tv_person_location = itemView.findViewById(R.id.tv_person_location);
            tv_logintime = itemView.findViewById(R.id.tv_logintime);
            rightitemlog_recyclerview = itemView.findViewById(R.id.rightitemlog_recyclerview);
            filterperson = itemView.findViewById(R.id.filterperson);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.person_item, parent, false);
        PersonAdapterFilter.MyViewHolder myViewHolder = new PersonAdapterFilter.MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public int getItemCount() {
        return personbeans.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The click listeners below capture this bean, so each listener acts on the record bound
        // now rather than on a position that may shift after removals.
        PersonBean personBean = personbeans.get(position);
        // TextUtils.isEmpty treats null and "" alike, so either one shows the nopicture drawable.
        if (TextUtils.isEmpty(personBean.images)) {
            Glide.with(context).load(R.drawable.nopicture).placeholder(R.drawable.nopicture).into(holder.iv_personfirst);
        } else {
            // images holds file names separated by '|', escaped because split takes a regex; only
            // the first is loaded, so "a.jpg|b.jpg" loads a.jpg from the server's image path.
            String[] imgs = personBean.images.split("\\|");
            Glide.with(context).load("https://www.matchmaker.example/shunv/" + imgs[0]).placeholder(R.drawable.nopicture).into(holder.iv_personfirst);
        }

        // A sex of "1" means male; any other value, null included, is shown as female, and the
        // same test picks the icon and the name suffix.
        String strsex = "1".equals(personBean.sex) ? "男" : "女";
        if ("1".equals(personBean.sex)) {
            holder.personicon.setImageResource(R.drawable.man1);
        } else {
            holder.personicon.setImageResource(R.drawable.woman1);
        }
        if (TextUtils.isEmpty(personBean.name)) {
            holder.tv_personname.setText("1".equals(personBean.sex) ? "此先生" : "此女士");
        } else {
            // Only the first character of the name is kept, followed by the male or female
            // honorific.
            holder.tv_personname.setText("1".equals(personBean.sex) ? personBean.name.substring(0, 1) + "先生" : personBean.name.substring(0, 1) + "女士");
        }
        holder.tv_personsn.setText("编号:" + personBean.sn);

        //计算年龄
        String strage = Utils.GetAge(personBean.birthyear);
        //婚姻状况
        String strmarry = personBean.marrystatus.equals("0") ? "未婚" : "1".equals(personBean.marrystatus) ? "离异" : "丧偶";
        //身高
        String strheight = Utils.format2(Double.parseDouble(personBean.height) / 100d) + "米";
        //学历
        String stredu = personBean.education.equals("0") ?
                "义务教育" : personBean.education.equals("1") ?
                "高中" : personBean.education.equals("2") ?
                "大专" : personBean.education.equals("3") ?
                "本科" : personBean.education.equals("4") ?
                "硕士" : "博士及以上";
        // marrystatus "0" is unmarried, "1" divorced and any other value widowed. Education codes
        // "0" to "4" run from compulsory schooling to master's, and any other code means doctorate
        // or above. Height is in centimetres, so "170" becomes 1.7 before Utils.format2 and the
        // metre suffix. Salary is in thousands, so "8" prints as 8000 yuan.
        holder.tv_personinfor.setText(
                "性别：" + strsex + ",\n" +
                        "出生年份：" + personBean.birthyear + ",\n" +
                        "今年：" + strage + "岁,\n" +
                        "属相：" + personBean.shuxiang + ",\n" +
                        "星座：" + personBean.xingzuo + "座,\n" +
                        "民族：" + personBean.nation + ",\n" +
                        "婚姻状况：" + strmarry + ",\n" +
                        "身高：" + strheight + ",\n" +
                        "体重：" + personBean.weight + "公斤,\n" +
                        "学历：" + stredu + ",\n" +
                        "月均收入：" + (Integer.parseInt(personBean.salary) * 1000) + "元,\n" +
                        "职业：" + personBean.work + ",\n" +
                        "家庭成员：" + personBean.family + ",\n" +
                        "代步工具：" + personBean.car + ",\n" +
                        "住房情况：" + personBean.house + ",\n\n" +
                        "自我介绍：" + personBean.introduction + "\n\n" +
                        "征友要求：" + personBean.requirement + "\n\n" +
                        "推荐理由：" + personBean.recommend + "\n");
        //计算距离
        String distance = Utils.GetJWDistance(
                CacheUtils.getString(context, "longitude"),
                CacheUtils.getString(context, "latitude"),
                personBean.longitude,
                personBean.latitude
        );
        // The distance compares the longitude and latitude cached for the current user with the
        // person's own coordinates, and it follows the city and district.
        holder.tv_person_location.setText(personBean.city + personBean.district + " 相距" + distance);

        holder.tv_logintime.setText(" 最近登录时间:" + Utils.convertTimeToFormat(personBean.lasttime));

        // Label, background and white text are set on every bind, so a recycled row always shows
        // the removal button in the same style.
        holder.filterperson.setText("删除\n筛选");
        holder.filterperson.setBackgroundResource(R.drawable.bg_yuanjiaoshapebolder);
        holder.filterperson.setTextColor(Color.parseColor("#FFFFFF"));

        //点击事件,跳转到个人详情
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonActivity.class);
                // PersonActivity reads which person to show from the "personid" extra, here the
                // bean's id.
                intent.putExtra("personid", personBean.id);
                context.startActivity(intent);
            }
        });
        //点击详情
        holder.tv_personinfor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the same screen as a row tap; the profile text needs its own listener
                // because a clickable TextView takes the tap itself.
                Intent intent = new Intent(context, PersonActivity.class);
                intent.putExtra("personid", personBean.id);
                context.startActivity(intent);
            }
        });
        //删除筛选
        holder.filterperson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //先在服务器删除,成功后本地移除并刷新列表
                OkGo.<String>post("https://www.matchmaker.example/shunv/addCancelmatchCancel.php?action=addCancelmatchCancel")
                        .params("token", application.getToken())
                        .params("personidleft", personidleft)//我的
                        .params("personidright", personBean.id)//被取消的
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                LogUtil.e(response.body());
                                // A body of exactly "0" means the server accepted the
                                // cancellation; any other body is shown to the user as the
                                // message.
                                if (response.body().equals("0")) {
                                    // remove(Object) matches the captured bean rather than an
                                    // index, so it finds the right record even after earlier
                                    // deletions have shifted positions.
                                    personbeans.remove(personBean);
                                    Toast.makeText(context, "已删除", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(context, response.body(), Toast.LENGTH_SHORT).show();
                                }
                                // Runs for both outcomes and redraws every row; after a removal
                                // the later rows move up one position.
                                notifyDataSetChanged();
                            }
                        });

            }
        });
    }
}
