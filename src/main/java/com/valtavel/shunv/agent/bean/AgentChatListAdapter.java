/*
 * Shows agents as cards, lets the user select at most one by tapping, and opens an agent's home
 * page on a long press. The selection is the adapter position held in the public field
 * lastPressIndex, where -1 means none. onBindViewHolder compares each row against that field to
 * set the background's selected state. A tap toggles the field and redraws the whole list so the
 * previously selected row is cleared too.
 */
package com.valtavel.shunv.agent.bean;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.utils.DensityUtil;

import java.util.ArrayList;

public class AgentChatListAdapter extends RecyclerView.Adapter<AgentChatListAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<AgentBean> agentBeans;
    private LayoutInflater layoutInflater;
    private MyApp application;
    /**
     * A position into agentBeans, not an agent id; it is public so the chosen row can be read
     * outside the adapter.
     */
    public int lastPressIndex=-1;
    /**
     * The context must be an Activity whose application is MyApp, or the casts throw; the list is
     * kept by reference, so later changes to it need a notify call.
     */
    public AgentChatListAdapter(Context context, ArrayList<AgentBean> agentBeans) {
        this.application = (MyApp) ((Activity) context).getApplication();
        this.context = context;
        this.agentBeans = agentBeans;
        layoutInflater = LayoutInflater.from(context);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.agent_list_select_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final  AgentBean bean = agentBeans.get(position);

        // images holds '|'-separated file names and only the first is shown: "a.jpg|b.jpg" loads
        // a.jpg. A null images throws a NullPointerException here.
        String images[]=bean.images.split("\\|");
        // The 3dp corner radius is converted to pixels for the screen density; the placeholder
        // covers the image while it loads.
        Glide.with(context).load("https://www.matchmaker.example/shunv/"+images[0]).apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(context, 3)))).placeholder(R.drawable.nopicture).into(holder.iv_agentfirst);
        Glide.with(context).load("https://www.matchmaker.example/shunv/"+bean.wxheadimg).apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(context, 3)))).into(holder.personicon);
        holder.tv_agenttitle.setText(bean.title);
        holder.tv_agentname.setText(bean.name);
        holder.tv_agentsummary.setText(bean.summary);

        // Concatenation prints "null" for any missing field, e.g. a null district appears as the
        // text null.
        holder.tv_agentaddress.setText("手机:"+bean.mobile+"\n"+"地址:"+bean.province+bean.city+bean.district);

        // Both branches are needed because holders are recycled; without the else, a reused view
        // would keep the highlight of an earlier row.
        if (position==lastPressIndex) {
            holder.ll_bg.setSelected(true);
        }else {
            holder.ll_bg.setSelected(false);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is the value captured at bind time; tapping the selected row clears the
                // selection, and tapping any other row moves it there.
                if (lastPressIndex==position){
                    lastPressIndex=-1;
                    Toast.makeText(context, "取消选中", Toast.LENGTH_SHORT).show();
                }else {
                    lastPressIndex=position;
                    Toast.makeText(context, "选中Ta了", Toast.LENGTH_SHORT).show();
                }

                // A full refresh rebinds both the old and the new selected rows so only one shows
                // as selected.
                notifyDataSetChanged();

            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Intent intent=new Intent(context, AgentHomeActivity.class);
                intent.putExtra("agentid",bean.id);
                context.startActivity(intent);
                // Returning true consumes the long press, so the click listener does not run
                // when the finger lifts.
                return true;
            }
        });

    }

    @Override
    public int getItemCount() {
        return agentBeans.size();
    }

    /**
     * Looks up each child view once per inflated layout so binding doesn't search the tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_agentfirst,personicon;
        TextView tv_agenttitle,tv_agentname,tv_agentsummary,tv_agentaddress;
        LinearLayout ll_bg;
        public MyViewHolder(View itemView) {
            super(itemView);
            iv_agentfirst=(ImageView) itemView.findViewById(R.id.iv_agentfirst);
            personicon=(ImageView) itemView.findViewById(R.id.personicon);
            tv_agenttitle=(TextView) itemView.findViewById(R.id.tv_agenttitle);
            tv_agentname=(TextView) itemView.findViewById(R.id.tv_agentname);
            tv_agentsummary=(TextView) itemView.findViewById(R.id.tv_agentsummary);
            tv_agentaddress=(TextView) itemView.findViewById(R.id.tv_agentaddress);
            ll_bg=(LinearLayout) itemView.findViewById(R.id.ll_bg);
        }
    }
}
