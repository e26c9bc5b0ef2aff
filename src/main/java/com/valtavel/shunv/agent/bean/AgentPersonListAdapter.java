/*
 * Lists an agent's clients as detailed cards with per-row actions: open the profile, edit, add a
 * log entry, change online state, delete, and transfer to another agent. Binding turns coded
 * fields into display text: sex, marital status, education, height in metres, and distance from a
 * location cached on the device. The online, delete and transfer-result actions post the MyApp
 * token and the client id with OkGo, then change the bean or the shared PersonBeans list and
 * redraw every row. Transfer takes two steps. Confirming opens the agent picker and records the id
 * in transferIds, which turns that row's button into a result check; an "ok" reply removes the
 * client, and any other reply drops the id so the transfer button returns.
 */
package com.valtavel.shunv.agent.bean;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.agent.AgentUpdatePerson;
import com.valtavel.shunv.agent.SelectAgentListforTranActivity;
import com.valtavel.shunv.base.bean.PersonBean;
import com.valtavel.shunv.main.AddPersonLog;
import com.valtavel.shunv.main.PersonActivity;
import com.valtavel.shunv.utils.CacheUtils;
import com.valtavel.shunv.utils.LogUtil;
import com.valtavel.shunv.utils.Utils;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashSet;

public class AgentPersonListAdapter extends RecyclerView.Adapter<AgentPersonListAdapter.MyViewHolder> {
    private Context context;
    /**
     * The caller's list, held by reference; delete and transfer remove entries from it directly,
     * so the caller sees the same removals.
     */
    private ArrayList<PersonBean> PersonBeans;
    private LayoutInflater layoutInflater;
    private MyApp application;
    // Ids of clients whose transfer was started here; their rows show the result button.
    private HashSet<String> transferIds=new HashSet<>();
    /**
     * The context must be an Activity whose application is MyApp, otherwise the casts throw.
     */
    public AgentPersonListAdapter(Context context, ArrayList<PersonBean> PersonBeans) {
        this.application = (MyApp) ((Activity) context).getApplication();
        this.context = context;
        this.PersonBeans = PersonBeans;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.list_personitem_agent, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final   PersonBean bean = PersonBeans.get(position);
        // Only the first '|'-separated file name is shown; a null images field throws a
        // NullPointerException.
        String images[]=bean.images.split("\\|");
        Glide.with(context).load("https://www.matchmaker.example/shunv/"+images[0]).into(holder.iv_personfirst);

        // Sex "1" shows as male with the man icon; any other value, including null, shows female
        // text and icon.
        String sex="女";
        if ("1".equals(bean.sex)){
            sex="男";
            holder.personicon.setImageResource(R.drawable.man);
        }else {
            holder.personicon.setImageResource(R.drawable.women);
        }
        holder.tv_personname.setText(bean.name);
        holder.tv_personphone.setText(bean.mobile);
        holder.tv_personintroduce.setText("客户简介及征友要求:"+bean.introduction);
        holder.tv_personsn.setText("编号:"+bean.sn);
        String age= Utils.GetAge(bean.birthyear);
        String marry="未婚";
        // The default above is always overwritten: "0" is unmarried, "1" divorced, and any other
        // code widowed. equals is called on the field, so a null marrystatus throws.
        if (bean.marrystatus.equals("0")){
            marry="未婚";
        }else if (bean.marrystatus.equals("1")){
            marry="离异";
        }else {
            marry="丧偶";
        }
        // Height is stored in centimetres: "172" becomes 1.72 before formatting, then "米," is
        // appended. A height that is not numeric throws NumberFormatException.
        String height=Utils.format2(Double.parseDouble(bean.height)/100)+"米,";
        String education="义务教育";
        // Codes 0 to 4 map to named levels; any other code, including an unknown one, shows as
        // doctorate and above.
        if (bean.education.equals("0")){
            education="义务教育";
        }else if (bean.education.equals("1")){
            education="高中";
        }else if (bean.education.equals("2")){
            education="大专";
        }else if (bean.education.equals("3")){
            education="本科";
        }else if (bean.education.equals("4")){
            education="硕士";
        }else {
            education="博士及以上";
        }
        // Salary is shown with "000" appended, so a stored 5 displays as 5000元.
        holder.tv_personinfor.setText(sex+",  "+bean.birthyear+"生,   今年"+age+"岁,   属"+bean.shuxiang+",    "+bean.xingzuo+"座,   \n"+bean.nation+",  "+marry+","+"\n"+"身高:"+height+"   体重:"+bean.weight+"公斤,"+"\n"+"学历:"+education+",   月均收入:"+bean.salary+"000元,   职业:"+bean.work+",\n"+"家庭成员:"+bean.family+",   代步工具:"+bean.car+",  住房情况:"+bean.house+"...");
        // Distance runs from the device location saved under the "longitude" and "latitude" cache
        // keys to the client's coordinates, each point passed as longitude then latitude.
        String juli=Utils.GetJWDistance(CacheUtils.getString(context, "longitude"),CacheUtils.getString(context, "latitude"),bean.longitude,bean.latitude);
        holder.tv_person_location.setText(bean.city+bean.district+" 相距"+juli);
        holder.tv_infor_logintime.setText(" 最近登录时间:"+Utils.convertTimeToFormat(bean.lasttime));
        // Only "1" counts as online, shown with white text; every other value, including a reply
        // stored by the toggle, shows as offline.
        if (bean.isonline.equals("1")){
            holder.isonline.setText("当前资料在线");
            holder.isonline.setTextColor(Color.WHITE);
            holder.isonline.setBackgroundResource(R.drawable.tv_search_bg_shap_normal);
        }else{
            holder.isonline.setText("当前资料下线");
            holder.isonline.setTextColor(Color.BLACK);
            holder.isonline.setBackgroundResource(R.drawable.tv_search_bg_shap_spesceal);
        }
        // Both the whole card and the info text open the same profile screen for this client.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,PersonActivity.class);
                intent.putExtra("personid",bean.id);
                context.startActivity(intent);
            }
        });
        holder.tv_personinfor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,PersonActivity.class);
                intent.putExtra("personid",bean.id);
                context.startActivity(intent);
            }
        });
        holder.updateperson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,AgentUpdatePerson.class);
                intent.putExtra("personid",bean.id);
                context.startActivity(intent);
                notifyDataSetChanged();
            }
        });
        holder.addpersonlog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,AddPersonLog.class);
                intent.putExtra("id",bean.id);
                context.startActivity(intent);
            }
        });
        // The server's reply is taken as the new state: "1" reads as online and anything else as
        // offline, whatever the dialog title says.
        holder.onoffline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder=new AlertDialog.Builder(context);
                builder.setIcon(R.drawable.indicator_input_error);
                builder.setTitle("确定下线此客户?");
                builder.setMessage("下线客户不会被推荐到主页列表中,可以上线恢复!");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The request carries the session token from MyApp and the client id; only
                        // onSuccess is handled, so a failed request changes nothing on screen.
                        OkGo.<String>post("https://www.matchmaker.example/shunv/onofflinepersonAct.php?action=onofflinepersonAct")
                                .params("token",application.getToken())
                                .params("personid",bean.id)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        String result=response.body();
                                        LogUtil.e(result);
                                        String info="";
                                        if (result.equals("1")){
                                            info="此客户已上线";
                                        }else{
                                            info="此客户已下线";
                                        }
                                        Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
                                        // Storing the raw reply lets the next bind redraw the
                                        // badge from it, through the isonline check above.
                                        bean.isonline=result;
                                        notifyDataSetChanged();
                                    }
                                });
                    }
                });
                // The cancel button has no action; it only closes the dialog.
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.show();

            }
        });
        holder.deleteperson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder=new AlertDialog.Builder(context);
                builder.setIcon(R.drawable.indicator_input_error);
                builder.setTitle("确定删除此客户?");
                builder.setMessage("删除客户操作,将客户清除,客户数据将不可恢复!");
                builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletion uses the same token and client id; only a reply of exactly "1"
                        // counts as success.
                        OkGo.<String>post("https://www.matchmaker.example/shunv/deletepersonAct.php?action=deletepersonAct")
                                .params("token",application.getToken())
                                .params("personid",bean.id)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        String result=response.body();
                                        LogUtil.e(result);
                                        String info="";
                                        // A failed delete only shows the toast, and the row stays
                                        // in the list.
                                        if (result.equals("1")){
                                            info="此客户已删除";
                                        }else{
                                            info="此客户没有删除成功";
                                        }
                                        Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
                                        if (result.equals("1")){
                                            // Removes this row's client, then redraws everything
                                            // so later rows rebind and their listeners capture
                                            // shifted positions.
                                            PersonBeans.remove(bean);
                                            notifyDataSetChanged();
                                        }
                                    }
                                });
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.show();
            }
        });
        holder.transferenceperson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder=new AlertDialog.Builder(context);
                builder.setIcon(R.drawable.indicator_input_error);
                builder.setTitle("确定转让此客户?");
                builder.setMessage("转让客户操作,将客户转让给与你有聊天记录的其他婚姻介绍人,连同客户日志数据也将一并转让!");
                // The positive button starts the transfer; the outcome is checked later through
                // the result button.
                builder.setPositiveButton("选择转让给谁", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Intent intent=new Intent(context, SelectAgentListforTranActivity.class);
                        intent.putExtra("personid",bean.id);
                        context.startActivity(intent);
                        // Recording the id makes every later bind of this client show the result
                        // button, while the two visibility calls update the visible row at once
                        // without waiting for a rebind.
                        transferIds.add(bean.id);
                        holder.transferenceperson.setVisibility(View.GONE);
                        holder.transferencepersonresult.setVisibility(View.VISIBLE);



                    }
                });
                builder.setNegativeButton("取消转让", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.show();
            }
        });
        // Visibility is set on every bind because holders are recycled; without it a reused holder
        // would show another client's transfer state.
        boolean inTransfer=transferIds.contains(bean.id);
        holder.transferenceperson.setVisibility(inTransfer?View.GONE:View.VISIBLE);
        holder.transferencepersonresult.setVisibility(inTransfer?View.VISIBLE:View.GONE);
        // The result callback uses this copy of the id taken at bind time, both in the request and
        // when the id is dropped from transferIds.
        final String pid= bean.id;
        holder.transferencepersonresult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OkGo.<String>post("https://www.matchmaker.example/shunv/transferencepersonResult.php?action=transferencepersonResult")
                        .params("token",application.getToken())
                        .params("personid",pid)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String result=response.body();
                                LogUtil.e(result);
                                String info="";
                                // Only a reply of exactly "ok" means the transfer went through.
                                if (result.equals("ok")){
                                    info="此客户已转让成功";
                                }else{
                                    info="此客户没有转让";
                                }
                                Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
                                if (result.equals("ok")){
                                    // Removes this row's client and refreshes the whole list,
                                    // for the same reason as after a delete.
                                    PersonBeans.remove(bean);
                                    notifyDataSetChanged();
                                }else {
                                    // Dropping the id makes the redraw show the transfer button
                                    // again, so the agent can retry.
                                    transferIds.remove(pid);
                                    notifyDataSetChanged();
                                }
                            }
                        });
            }
        });

    }

    /**
     * The count follows the shared list, so the removals above shrink the list once the adapter is
     * notified.
     */
    @Override
    public int getItemCount() {
        return PersonBeans.size();
    }

    /**
     * Looks up each child view once per inflated layout so binding doesn't search the tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_personfirst,personicon;
        TextView tv_personname,tv_personsn,tv_personinfor,tv_person_location,tv_infor_logintime,updateperson,onoffline,addpersonlog,deleteperson,tv_personphone,tv_personintroduce,isonline,transferenceperson,transferencepersonresult;
        public MyViewHolder(View itemView) {
            super(itemView);
            iv_personfirst=(ImageView) itemView.findViewById(R.id.iv_personfirst);
            personicon=(ImageView) itemView.findViewById(R.id.personicon);
            tv_personname=(TextView) itemView.findViewById(R.id.tv_personname);
            tv_personsn=(TextView) itemView.findViewById(R.id.tv_personsn);
            tv_personinfor=(TextView) itemView.findViewById(R.id.tv_personinfor);
            tv_person_location=(TextView) itemView.findViewById(R.id.tv_person_location);
            tv_infor_logintime=(TextView) itemView.findViewById(R.id.tv_infor_logintime);
            updateperson=(TextView) itemView.findViewById(R.id.updateperson);
            onoffline=(TextView) itemView.findViewById(R.id.onoffline);
            addpersonlog=(TextView) itemView.findViewById(R.id.addpersonlog);
            deleteperson=(TextView) itemView.findViewById(R.id.deleteperson);
            tv_personphone=(TextView) itemView.findViewById(R.id.tv_personphone);
            tv_personintroduce=(TextView) itemView.findViewById(R.id.tv_personintroduce);
            isonline=(TextView) itemView.findViewById(R.id.isonline);
            transferenceperson=(TextView) itemView.findViewById(R.id.transferenceperson);
            transferencepersonresult=(TextView) itemView.findViewById(R.id.transferencepersonresult);

        }
    }
}
