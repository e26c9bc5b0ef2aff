/*
 * Binds a list of PersonBean records into RecyclerView rows built from the list_personitem layout,
 * one row per list element. onCreateViewHolder inflates a row and MyViewHolder finds its views
 * once. onBindViewHolder then fills those views from the bean at that position, turns coded string
 * fields into texts and icons, and sets taps that open the user, agent, dialer or person screens.
 * The favourite and like buttons post the bean id with the app token, write the server's reply
 * back into the same bean, and redraw all rows so the new state shows. The constructor keeps the
 * caller's list itself, so later changes to it appear after the next notify.
 */
package com.valtavel.shunv.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.agent.AgentHomeActivity;
import com.valtavel.shunv.base.bean.PersonBean;
import com.valtavel.shunv.chat.UserHomeActivity;
import com.valtavel.shunv.main.PersonActivity;
import com.valtavel.shunv.utils.CacheUtils;
import com.valtavel.shunv.utils.LogUtil;
import com.valtavel.shunv.utils.Utils;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class PersonListAdapter extends RecyclerView.Adapter<PersonListAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<PersonBean> PersonBeans;
    private LayoutInflater layoutInflater;
    private MyApp application;

    /**
     * The context must be an Activity whose application is a MyApp, because the constructor casts
     * both. The same context inflates rows, loads images and starts activities.
     */
    public PersonListAdapter(Context context, ArrayList<PersonBean> PersonBeans) {
        this.context = context;
        this.PersonBeans = PersonBeans;
        layoutInflater = LayoutInflater.from(context);
        application = (MyApp) ((Activity) context).getApplication();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.list_personitem, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The bean is final so every listener below acts on the record bound here, even when the
        // click comes later.
        final PersonBean bean = PersonBeans.get(position);

        // 用户头像
        Glide.with(context).load("https://api.example/shunv/" + bean.wxheadimg).apply(RequestOptions.circleCropTransform()).into(holder.user_avatar);
        // The avatar opens the user's home screen and the agent block opens the agent's home
        // screen, keyed by the bean's userid and agentid.
        holder.user_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UserHomeActivity.class);
                intent.putExtra("userid", bean.userid);
                context.startActivity(intent);
            }
        });
        holder.ll_agent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AgentHomeActivity.class);
                intent.putExtra("agentid", bean.agentid);
                context.startActivity(intent);
            }
        });
        holder.tv_nickname.setText(bean.wxnickname);

        // images holds file names joined by '|', and only the first one is shown: "a.jpg|b.jpg"
        // loads a.jpg. A null or empty value shows the nopicture drawable.
        if (TextUtils.isEmpty(bean.images)) {
            Glide.with(context).load(R.drawable.nopicture).placeholder(R.drawable.nopicture).into(holder.iv_personfirst);
        } else {
            String[] images = bean.images.split("\\|");
            Glide.with(context).load("https://api.example/shunv/" + images[0]).placeholder(R.drawable.nopicture).into(holder.iv_personfirst);
        }

        // Only sex "1" counts as male. Any other value, null included, falls to the female text
        // and icon, because "1".equals never throws on null.
        String sex = "女";
        if ("1".equals(bean.sex)) {
            sex = "男";
        }
        if ("1".equals(bean.sex)) {
            holder.personicon.setImageResource(R.drawable.man1);
        } else {
            holder.personicon.setImageResource(R.drawable.woman1);
        }
        // A name is shortened to its first character plus the matching title: "张三" with sex "1"
        // shows "张先生". The empty check runs first, so substring never sees an empty string.
        if (TextUtils.isEmpty(bean.name)) {
            holder.tv_personname.setText("1".equals(bean.sex) ? "此先生" : "此女士");
        } else {
            holder.tv_personname.setText("1".equals(bean.sex) ? (bean.name.substring(0, 1) + "先生") : (bean.name.substring(0, 1) + "女士"));
        }
        // agentid "0" marks a private user. Both branches set visibility on the agent views
        // because rows are recycled, and a reused row would otherwise keep the previous bean's
        // state.
        if ("0".equals(bean.agentid)) {
            holder.tv_isAgent.setText("个人用户");
            holder.agent_phone.setVisibility(View.GONE);
            holder.tv_agenttitle.setVisibility(View.GONE);
            holder.tv_agentaddress.setVisibility(View.GONE);
        } else {
            holder.tv_isAgent.setText("婚姻中介");
            holder.agent_phone.setVisibility(View.VISIBLE);
            holder.tv_agenttitle.setVisibility(View.VISIBLE);
            holder.tv_agentaddress.setVisibility(View.VISIBLE);
            holder.tv_agenttitle.setText(bean.title);
            holder.tv_agentaddress.setText(bean.acity + bean.adistrict + bean.address);
            holder.agent_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dial intent only pre-fills agentmobile in the dialer. NEW_TASK is set
                    // because it is started through ActivityUtils, not this context.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.agentmobile));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ActivityUtils.startActivity(intent);
                }
            });
        }


        // 是否已经收藏
        if (bean.favorite == null || bean.favorite.equals("0")) {
            // A favorite that is null or "0" means not yet saved. Any other value shows the saved
            // label with grey styling.
            holder.tv_favorite_btn.setText("+收藏");
            holder.tv_favorite_btn.setBackgroundResource(R.drawable.bg_yuanjiao14ed);
            holder.tv_favorite_btn.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.tv_favorite_btn.setText("已收藏");
            holder.tv_favorite_btn.setBackgroundResource(R.drawable.bg_yuanjiao14grey);
            holder.tv_favorite_btn.setTextColor(Color.parseColor("#666666"));
        }
        // love follows the same rule as favorite: null or "0" shows the empty heart.
        if (bean.love == null || bean.love.equals("0")) {
            holder.iv_like.setImageResource(R.drawable.likeno);
        } else {
            holder.iv_like.setImageResource(R.drawable.like);
        }
        holder.tv_favorite_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same request toggles the state, and the server decides whether it adds or
                // removes. No local state changes until the reply arrives.
                OkGo.<String>post("https://api.example/shunv/addCancelFavorite.php?action=addCancelFavorite")
                        .params("token", application.getToken())
                        .params("personid", bean.id)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                LogUtil.e(response.body());
                                // The raw reply becomes the new favorite value, so any body other
                                // than "0" reads as saved at the next bind.
                                bean.favorite = response.body();

                                // notifyDataSetChanged rebinds every row, which re-runs the
                                // favourite branch above for this bean with its new value.
                                PersonListAdapter.this.notifyDataSetChanged();
                                String tip = "已取消收藏";
                                // The toast is chosen by the same rule as the button, so a null or
                                // "0" reply reports removal.
                                if (response.body() != null && !response.body().equals("0")) {
                                    tip = "已收藏";
                                }
                                Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
        holder.iv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OkGo.<String>post("https://api.example/shunv/addCancellove.php?action=addCancellove")
                        .params("token", application.getToken())
                        .params("personid", bean.id)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                LogUtil.e(response.body());
                                // Mirrors the favourite flow: the reply is stored in love, all
                                // rows are redrawn, and the toast follows the null or "0" rule.
                                bean.love = response.body();

                                PersonListAdapter.this.notifyDataSetChanged();
                                String tip = "不喜欢";
                                if (response.body() != null && !response.body().equals("0")) {
                                    tip = "喜欢";
                                }
                                Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });

        // 介绍
        holder.tv_zhongjietuijian.setText("编号:" + bean.sn);
        // Utils.GetAge derives the age shown from birthyear alone.
        String age = Utils.GetAge(bean.birthyear);
        String marry;
        // marrystatus "0" is never married and "1" is divorced, and every other value is widowed.
        // equals is called on the field, so it must not be null here.
        if (bean.marrystatus.equals("0")) {
            marry = "未婚";
        } else if (bean.marrystatus.equals("1")) {
            marry = "离异";
        } else {
            marry = "丧偶";
        }
        // height is in centimetres and must parse as a number: "175" becomes 1.75 after division,
        // is formatted by Utils.format2, and is followed by the metre suffix.
        String shengao = Utils.format2(Double.parseDouble(bean.height) / 100) + "米,";
        String xueli;
        // Education codes "0" to "4" run from compulsory schooling to a master's degree. Any other
        // code falls to doctorate or above, and the field must not be null.
        if (bean.education.equals("0")) {
            xueli = "义务教育";
        } else if (bean.education.equals("1")) {
            xueli = "高中";
        } else if (bean.education.equals("2")) {
            xueli = "大专";
        } else if (bean.education.equals("3")) {
            xueli = "本科";
        } else if (bean.education.equals("4")) {
            xueli = "硕士";
        } else {
            xueli = "博士及以上";
        }
        // salary is followed by "000" in the text, so a stored "8" reads as 8000 yuan a month. The
        // summary ends in an ellipsis and opens the detail screen when tapped.
        holder.tv_personinfor.setText(sex + ",  " + bean.birthyear + "生,   今年" + age + "岁,   属" + bean.shuxiang + ",    " + bean.xingzuo + "座,   \n" + bean.nation + ",  " + marry + ",\n身高:" + shengao + "   体重:" + bean.weight + "公斤,\n学历:" + xueli + ",   月均收入:" + (bean.salary) + "000元,   职业:" + bean.work + ",\n家庭成员:" + bean.family + ",   代步工具:" + bean.car + ",  住房情况:" + bean.house + "...");

        // The viewer's own coordinates come from the CacheUtils store under the keys longitude and
        // latitude. Utils.GetJWDistance compares them with the bean's position to get the distance
        // text.
        String lon = CacheUtils.getString(context, "longitude");
        String lat = CacheUtils.getString(context, "latitude");
        String distance = Utils.GetJWDistance(lon, lat, bean.longitude, bean.latitude);
        holder.tv_person_location.setText(bean.city + bean.district + " 相距" + distance);
        holder.tv_infor_logintime.setText(" 最近登录时间:" + Utils.convertTimeToFormat(bean.lasttime));
        // The whole row and the summary text each get a listener that opens PersonActivity with
        // the bean id, so tapping either leads to the same screen.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonActivity.class);
                intent.putExtra("personid", bean.id);
                context.startActivity(intent);
            }
        });
        holder.tv_personinfor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonActivity.class);
                intent.putExtra("personid", bean.id);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is read from the shared list on each call, so adding to or removing from it
        // only needs a notify to show.
        return PersonBeans.size();
    }

    /**
     * Holds each row's view references, found once per inflated row so binding does not search the
     * view tree again. It is an inner class tied to this adapter instance.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView user_avatar;
        ImageView iv_personfirst;
        TextView tv_nickname, tv_isAgent;
        ImageView agent_phone;
        ImageView personicon;
        TextView tv_personname, tv_personinfor, tv_person_location, tv_infor_logintime;
        TextView tv_zhongjietuijian;
        TextView tv_agenttitle, tv_agentaddress;
        LinearLayout ll_agent;
        TextView tv_favorite_btn;
        ImageView iv_like;

        public MyViewHolder(View itemView) {
            super(itemView);
            user_avatar = itemView.findViewById(R.id.user_avatar);
            iv_personfirst = itemView.findViewById(R.id.iv_personfirst);
            tv_nickname = itemView.findViewById(R.id.tv_nickname);
            tv_isAgent = itemView.findViewById(R.id.tv_isAgent);
            agent_phone = itemView.findViewById(R.id.agent_phone);

            personicon = itemView.findViewById(R.id.personicon);
            tv_personname = itemView.findViewById(R.id.tv_personname);
            tv_personinfor = itemView.findViewById(R.id.tv_personinfor);
            tv_person_location = itemView.findViewById(R.id.tv_person_location);
            tv_infor_logintime = itemView.findViewById(R.id.tv_infor_logintime);
            tv_zhongjietuijian = itemView.findViewById(R.id.tv_zhongjietuijian);

            tv_agenttitle = itemView.findViewById(R.id.tv_agenttitle);
            tv_agentaddress = itemView.findViewById(R.id.tv_agentaddress);
            ll_agent = itemView.findViewById(R.id.ll_agent);

            tv_favorite_btn = itemView.findViewById(R.id.tv_favorite_btn);
            iv_like = itemView.findViewById(R.id.iv_like);
        }
    }
}
