/*
 * Binds a list of MyReadedBean records into rows of list_favoriteperson_item for a RecyclerView.
 * Each row shows a masked name, a summary of sex, birth year, age, zodiac field and marital
 * status, a serial number, the first image and the time the record was added. onCreateViewHolder
 * inflates a row and MyViewHolder caches its views once. onBindViewHolder fills those views for
 * one position and sets a click listener that opens PersonActivity with that record's personid.
 * The list is kept by reference and read on every bind and size query.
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
import com.valtavel.shunv.main.PersonActivity;
import com.valtavel.shunv.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.utils.DensityUtil;

import java.util.List;

public class MyFavoriteAdapter extends RecyclerView.Adapter<MyFavoriteAdapter.MyViewHolder>{

    private LayoutInflater layoutInflater;
    private Context context;
    private MyApp application;
    public static final String TAG = "ListNormalAdapter22";
    private List<MyReadedBean> myReadedBeans ;

    /**
     * The inflater is taken from the given context once. The same context is later used for Glide
     * and for starting PersonActivity.
     */
    public MyFavoriteAdapter(Context context, List<MyReadedBean> myReadedBeans) {
        this.context = context;
        this.myReadedBeans = myReadedBeans;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is still passed so the row gets its layout params from it.
        View view =  layoutInflater.inflate(R.layout.list_favoriteperson_item, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Declared final so the click listener created below can capture it.
        final MyReadedBean logBean = myReadedBeans.get(position);
        String name;

        // Only the first character of the name is shown, followed by a title
        if (logBean.name == null || logBean.name.isEmpty()){
            name = "1".equals((logBean.sex)) ? "此先生" : "此女士";
        } else {
            // A name "ab" with sex "1" gives "a" followed by the 先生 title. Any sex value other
            // than "1", including null, takes the other title.
            name = "1".equals((logBean.sex)) ? logBean.name.substring(0,1) + "先生" : logBean.name.substring(0,1) + "女士";
        }

        holder.tv_username.setText(name);
        String sex =  "1".equals((logBean.sex)) ? "男" : "女";
        String age = Utils.GetAge(logBean.birthyear);
        // "0" and "1" select the first two labels, and every other value falls through to the
        // third.
        String singleStatus = logBean.marrystatus.equals("0") ? "未婚" : logBean.marrystatus.equals("1") ? "离异" : "丧偶";
        // With sex "1", birthyear "1990" and marrystatus "0", the text reads "男,  1990生, 今年" plus
        // the age and "岁,". A line break follows, then 属 with the zodiac field, then "未婚".
        holder.tv_content.setText(sex +",  "+ logBean.birthyear + "生, 今年"+ age + "岁," + "\n属"+logBean.shuxiang + ", " + singleStatus);
        holder.tv_personsn.setText("编号:" + logBean.sn);
        // The first of the "|"-separated images is used as the head image
        String images =logBean.images;
        String[] imgs;
        // split takes a regex, so the pipe must be escaped. A value without a pipe yields a
        // one-element array, so both "a.jpg|b.jpg" and "a.jpg" load "a.jpg".
        imgs = images.split("\\|");
        // The image path is appended to a fixed base URL. The placeholder shows while the image
        // loads. The 15dp corner radius is converted to pixels for the current screen density.
        Glide.with(context)
                .load("https://media.example/app/"+imgs[0])
                .placeholder(R.drawable.nopicture)
                .apply(new RequestOptions().bitmapTransform(new RoundedCorners(DensityUtil.dip2px(context, 15))))
                .into(holder.iv_headimg);
        holder.tv_addtime.setText("收藏时间:" + Utils.convertTimeToFormat(logBean.addtime));

        // A new listener is set on every bind, so a recycled row opens the person it currently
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

    /**
     * The view lookups run once per inflated row, so binding only has to set values.
     */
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
