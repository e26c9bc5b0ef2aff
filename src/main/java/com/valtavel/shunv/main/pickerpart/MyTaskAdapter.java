/*
 * Binds a list of MyReadedBean records into list_favoriteperson_item rows. Each row shows a masked
 * name, a summary of sex, birth year, age, zodiac animal and marital status, the serial number, a
 * rounded first photo and the time the task was added. Tapping a row opens PersonActivity for that
 * record's personid.
 */
package com.valtavel.shunv.main.pickerpart;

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

public class MyTaskAdapter extends RecyclerView.Adapter<MyTaskAdapter.MyViewHolder> {
    private LayoutInflater layoutInflater;
    private Context context;
    private MyApp application;
    public static final String TAG = "ListNormalAdapter23";
    private List<MyReadedBean> myReadedBeans;

    public MyTaskAdapter(Context context, List<MyReadedBean> myReadedBeans) {
        this.context = context;
        this.myReadedBeans = myReadedBeans;
        // The inflater is created once here and reused for every row in onCreateViewHolder.
        layoutInflater = LayoutInflater.from(context);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_headimg;
        TextView tv_username;
        TextView tv_content;
        TextView tv_addtime;
        TextView tv_personsn;
        TextView tv_mangci;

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

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.list_favoriteperson_item, parent, false);
        MyTaskAdapter.MyViewHolder myViewHolder = new MyTaskAdapter.MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Declared final so the click listener below can capture it and open the person bound now.
        final MyReadedBean logBean = myReadedBeans.get(position);
        String stringname;
        // Null and empty names both fall back to the generic honorific; otherwise only the first
        // character of the name is kept before the male or female suffix.
        if (logBean.name != null) {
            if (!logBean.name.isEmpty()) {
                stringname = "1".equals(logBean.sex) ? logBean.name.substring(0, 1) + "先生" : logBean.name.substring(0, 1) + "女士";
            } else {
                stringname = "1".equals(logBean.sex) ? "此先生" : "此女士";
            }
        } else {
            stringname = "1".equals(logBean.sex) ? "此先生" : "此女士";
        }
        holder.tv_username.setText(stringname);
        //性别
        String stringsex = "1".equals(logBean.sex) ? "男" : "女";
        //计算年龄
        String strage = Utils.GetAge(logBean.birthyear);
        //婚姻状况
        String strmarry = logBean.marrystatus.equals("0") ? "未婚" : "1".equals(logBean.marrystatus) ? "离异" : "丧偶";
        // For a man born in 1990 with marrystatus "1", this gives 男, 1990生, 今年<age>岁, then
        // 属<animal>, 离异 on the next line. The age comes from Utils.GetAge, and marrystatus maps
        // "0" to unmarried, "1" to divorced and any other value to widowed.
        holder.tv_content.setText(stringsex + ",  " + logBean.birthyear + "生, 今年" + strage + "岁,\n" + "属" + logBean.shuxiang + ", " + strmarry);

        holder.tv_personsn.setText("编号:" + logBean.sn);

        //生成圆角头像
        String[] imgs = logBean.images.split("\\|");
        // Only the first '|'-separated image name is loaded. RoundedCorners expects pixels, so
        // DensityUtil first converts the 15dp radius for the screen density.
        Glide.with(context).load("https://www.matchmaker.example/shunv/" + imgs[0]).placeholder(R.drawable.nopicture).apply(RequestOptions.bitmapTransform(
                new RoundedCorners(DensityUtil.dip2px(context, 15)))).into(holder.iv_headimg);

        //添加任务时间
        holder.tv_addtime.setText("添加任务时间:" + Utils.convertTimeToFormat(logBean.addtime));

        //点击事件,跳转到个人详情
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonActivity.class);
                // The detail screen is keyed by this bean's personid, under the same extra name
                // that PersonAdapterFilter fills with its bean's id.
                intent.putExtra("personid", logBean.personid);
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed in, which is held by reference, so changes its
        // owner makes show only after a notify call.
        return myReadedBeans.size();
    }
}
