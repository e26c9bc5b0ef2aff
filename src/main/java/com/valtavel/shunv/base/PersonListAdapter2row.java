/*
 * Binds a list of person records to two-row cards in a RecyclerView. Each card gets its avatar and
 * first photo through Glide, its text fields from the bean, and click handlers that open the user,
 * agent or person screens or dial the agent. Favorite and like taps post to the server through
 * OkGo with the app token. The reply body is written back into the same bean and the whole list is
 * redrawn, so the next bind shows the new state. The adapter keeps the list reference it was
 * given, so changes the caller makes appear after a notify call.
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

public class PersonListAdapter2row extends RecyclerView.Adapter<PersonListAdapter2row.MyViewHolder>{

    /**
     * Must be an Activity, since the constructor casts it. It is used for Glide, for starting
     * screens and for reading the cached location.
     */
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Held by reference, not copied; both binding and getItemCount read it directly.
     */
    private ArrayList<PersonBean> PersonBeans;
    /**
     * Supplies the login token sent with the favorite and like requests.
     */
    private MyApp application;

    public PersonListAdapter2row(Context context, ArrayList<PersonBean> PersonBeans) {
        this.context = context;
        this.PersonBeans = PersonBeans;
        layoutInflater = LayoutInflater.from(context);
        // Throws ClassCastException unless the context is an Activity whose Application is MyApp.
        application = (MyApp) ((Activity) context).getApplication();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = layoutInflater.inflate(R.layout.list_personitem,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Every listener set below captures this bean. Each bind replaces the holder's listeners,
        // so a recycled row acts on the record it currently shows.
        final PersonBean bean = PersonBeans.get(position);
        // wxheadimg is a relative path appended to the server base, and the image is cropped to a
        // circle.
        Glide.with(context).load("https://www.matchmaker.example/shunv/"+bean.wxheadimg).apply(RequestOptions.circleCropTransform()).into(holder.user_avatar);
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
                intent.putExtra("agentid",bean.agentid);
                context.startActivity(intent);
            }
        });
        holder.tv_nickname.setText(bean.wxnickname);
        if(TextUtils.isEmpty(bean.images)){
            Glide.with(context).load(R.drawable.nopicture).placeholder(R.drawable.nopicture).into(holder.iv_personfirst);
        }else{
            // images holds pipe-separated paths, and only the first is shown. split takes a regex,
            // so the pipe is escaped. For "a.jpg|b.jpg" the card loads a.jpg.
            String[] images = bean.images.split("\\|");
            Glide.with(context).load("https://www.matchmaker.example/shunv/"+images[0]).placeholder(R.drawable.nopicture).into(holder.iv_personfirst);
        }

        String sexstr;
        // Sex "1" gives the male label; any other value, null included, gives the female one.
        sexstr = ("1".equals(bean.sex))?"男":"女";
        //根据性别确定图标
        if("1".equals(bean.sex)){
            holder.personicon.setImageResource(R.drawable.man1);
        }else{
            holder.personicon.setImageResource(R.drawable.woman1);
        }
        if(TextUtils.isEmpty(bean.name)){
            holder.tv_personname.setText(("1".equals(bean.sex))?"此先生":"此女士");
        }else{
            // Only the first character of the name is kept, followed by a title. For name "张三"
            // with sex "1", the text is "张先生".
            holder.tv_personname.setText(("1".equals(bean.sex))?bean.name.substring(0,1)+"先生":bean.name.substring(0,1)+"女士");
        }

        // agentid "0" marks a personal user, and the agent views are hidden with GONE. Both
        // branches set visibility explicitly because holders are recycled between agent and
        // non-agent rows.
        if("0".equals(bean.agentid)){
            holder.tv_isAgent.setText("个人用户");
            //隐藏图标
            holder.agent_phone.setVisibility(View.GONE);
            holder.tv_agenttitle.setVisibility(View.GONE);
            holder.tv_agentaddress.setVisibility(View.GONE);
        }else{
            holder.tv_isAgent.setText("婚姻中介");
            //显示图标
            holder.agent_phone.setVisibility(View.VISIBLE);
            holder.tv_agenttitle.setVisibility(View.VISIBLE);
            holder.tv_agentaddress.setVisibility(View.VISIBLE);
            holder.tv_agenttitle.setText(bean.title);
            // City, district and address are joined with no separator.
            holder.tv_agentaddress.setText(bean.acity+bean.adistrict+bean.address);

            //打电话
            holder.agent_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL opens the dialer with the agent's number filled in; it does not
                    // place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+bean.agentmobile));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ActivityUtils.startActivity(intent);
                }
            });
        }
        //显示收藏数据
        if(bean.favorite!=null&&!bean.favorite.equals("0")){
            holder.tv_favorite_btn.setText("已收藏");
            holder.tv_favorite_btn.setBackgroundResource(R.drawable.bg_yuanjiao14grey);
            holder.tv_favorite_btn.setTextColor(Color.parseColor("#666666"));
        }else{
            holder.tv_favorite_btn.setText("+收藏");
            holder.tv_favorite_btn.setBackgroundResource(R.drawable.bg_yuanjiao14ed);
            holder.tv_favorite_btn.setTextColor(Color.parseColor("#FFFFFF"));
        }
        //显示like数据
        if(bean.love!=null&&!bean.love.equals("0")){
            holder.iv_like.setImageResource(R.drawable.like);
        }else{
            holder.iv_like.setImageResource(R.drawable.likeno);
        }

        holder.tv_favorite_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The server toggles the favorite for this person under the token's user. The
                // reply body becomes the new favorite value.
                OkGo.<String>post("https://www.matchmaker.example/shunv/addCancelFavorite.php?action=addCancelFavorite")
                        .params("token", application.getToken())
                        .params("personid", bean.id)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                LogUtil.e(response.body());
                                //刷新此条
                                bean.favorite = response.body();
                                PersonListAdapter2row.this.notifyDataSetChanged();
                                // The toast text uses the same null-or-"0" test as the button, so
                                // both stay consistent.
                                String results = (response.body() == null || response.body().equals("0")) ? "已取消收藏" : "已收藏";
                                Toast.makeText(context, results, Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
        holder.iv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works like the favorite request, but toggles the like and stores the reply in
                // bean.love.
                OkGo.<String>post("https://www.matchmaker.example/shunv/addCancellove.php?action=addCancellove")
                        .params("token", application.getToken())
                        .params("personid", bean.id)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                LogUtil.e(response.body());
                                //刷新此条
                                bean.love = response.body();
                                PersonListAdapter2row.this.notifyDataSetChanged();
                                String results = (response.body() == null || response.body().equals("0")) ? "不喜欢" : "喜欢";
                                Toast.makeText(context, results, Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });

        holder.tv_zhongjietuijian.setText("编号:"+bean.sn);
        String agestr = Utils.GetAge(bean.birthyear);
        // marrystatus "0" is unmarried, "1" is divorced, and any other value is widowed.
        String marrystatus = (bean.marrystatus.equals("0"))?"未婚":((bean.marrystatus.equals("1")?"离异":"丧偶"));
        // Height is stored in centimetres as a string. For "175" the code passes 1.75 to
        // Utils.format2 and then appends the metre unit. A value that is not numeric makes
        // parseDouble throw NumberFormatException.
        String heightstr =  Utils.format2((Double.parseDouble(bean.height)/100))+"米";
        if(bean.education.equals("0")){
        }else if(bean.education.equals("1")){
        }else if(bean.education.equals("2")){
        }else if(bean.education.equals("3")){
        }else if(bean.education.equals("4")){
        }
        // Builds one summary line from sex, marital status, birth year, age, zodiac animal, height
        // and work, joined with full-width commas.
        holder.tv_personinfor.setText(sexstr+"，"+marrystatus+"，"+bean.birthyear+"年生"+"，"+agestr+"岁"+"，属"+bean.shuxiang+"，"+heightstr+"，工作："+bean.work);

        // The viewer's own coordinates are read as strings from CacheUtils under these keys.
        // Utils.GetJWDistance turns them and the person's coordinates into the distance text.
        String longitudeme = CacheUtils.getString(context,"longitude");
        String latitudeme = CacheUtils.getString(context,"latitude");
        holder.tv_person_location.setText(bean.city+bean.district+" 相距"+Utils.GetJWDistance(longitudeme,latitudeme,bean.longitude,bean.latitude));

        // The raw lasttime value is turned into display text by Utils.convertTimeToFormat.
        holder.tv_infor_logintime.setText(" 最近登录时间:"+(Utils.convertTimeToFormat(bean.lasttime)));

        // Tapping anywhere on the row opens the person detail screen with this record's id.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonActivity.class);
                intent.putExtra("personid", bean.id);
                context.startActivity(intent);
            }
        });
        // The summary text gets the same handler as the row, so a tap on it also opens the detail
        // screen.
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
        // The count always follows the current size of the shared list.
        return PersonBeans.size();
    }

    //创建一个ViewHolder:
    class MyViewHolder extends RecyclerView.ViewHolder{
        /**
         * Holds the views of one row so each bind can reach them without searching the layout
         * again.
         */
        ImageView user_avatar;
        ImageView iv_personfirst;
        TextView tv_nickname;
        TextView tv_isAgent;
        ImageView agent_phone;
        ImageView personicon;
        TextView tv_personname;
        TextView tv_personinfor;
        TextView tv_person_location;
        TextView tv_infor_logintime;
        TextView tv_zhongjietuijian;
        TextView tv_agenttitle;
        TextView tv_agentaddress;
        LinearLayout ll_agent;
        TextView tv_favorite_btn;
        ImageView iv_like;

        /**
         * Every view is looked up once when the holder is created; later binds reuse these
         * references.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            user_avatar = (ImageView) itemView.findViewById(R.id.user_avatar);
            iv_personfirst = (ImageView) itemView.findViewById(R.id.iv_personfirst);
            tv_nickname = (TextView) itemView.findViewById(R.id.tv_nickname);
            tv_isAgent = (TextView) itemView.findViewById(R.id.tv_isAgent);
            agent_phone = (ImageView) itemView.findViewById(R.id.agent_phone);
            personicon = (ImageView) itemView.findViewById(R.id.personicon);
            tv_personname = (TextView) itemView.findViewById(R.id.tv_personname);
            tv_personinfor = (TextView) itemView.findViewById(R.id.tv_personinfor);
            tv_person_location = (TextView) itemView.findViewById(R.id.tv_person_location);
            tv_infor_logintime = (TextView) itemView.findViewById(R.id.tv_infor_logintime);
            tv_zhongjietuijian = (TextView) itemView.findViewById(R.id.tv_zhongjietuijian);
            tv_agenttitle = (TextView) itemView.findViewById(R.id.tv_agenttitle);
            tv_agentaddress = (TextView) itemView.findViewById(R.id.tv_agentaddress);
            ll_agent = (LinearLayout) itemView.findViewById(R.id.ll_agent);
            tv_favorite_btn = (TextView) itemView.findViewById(R.id.tv_favorite_btn);
            iv_like = (ImageView) itemView.findViewById(R.id.iv_like);
        }
    }
}
