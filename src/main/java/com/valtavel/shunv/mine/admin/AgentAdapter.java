/*
 * Shows each agent record as a card in a RecyclerView and lets an admin change its review status.
 * onBindViewHolder fills a cached MyViewHolder from an AgentBean, loads the first listed image and
 * the avatar through Glide, and sets up two clicks. A tap on the card opens AgentHomeActivity for
 * that agent. A tap on the status label posts the agent id and app token, and a non-negative
 * numeric reply is written back into the shared bean and restyles the label if the holder still
 * shows that bean. A reject code also opens inputDenyreason, which sends a reason in a second
 * request.
 */
package com.valtavel.shunv.mine.admin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.agent.AgentHomeActivity;
import com.valtavel.shunv.utils.CacheUtils;
import com.valtavel.shunv.utils.LogUtil;
import com.valtavel.shunv.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.utils.DensityUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class AgentAdapter extends RecyclerView.Adapter<AgentAdapter.MyViewHolder> {
    /**
     * Supplies the token sent with both server requests.
     */
    private MyApp application;
    private LayoutInflater layoutInflater;
    /**
     * The caller's own list, kept by reference; binding and getItemCount read it directly, and
     * status replies write into its beans.
     */
    private ArrayList<AgentBean> agentBeans;
    private Context context;

    public AgentAdapter(Context context, ArrayList<AgentBean> agentBeans) {
        // The context must be an Activity, since any other Context fails this cast with
        // ClassCastException; the same context later loads images, starts activities, shows toasts
        // and builds the dialog.
        application = (MyApp) (((Activity) context).getApplication());
        this.context = context;
        this.agentBeans = agentBeans;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // so the row's layout params resolve against it.
        View view = layoutInflater.inflate(R.layout.agent_list_item, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        final AgentBean bean = agentBeans.get(position);

        //处理一下图片
        String[] ss = bean.images.split("\\|");
        // images holds file names joined by "|" and only the first is shown: for "a.jpg|b.jpg"
        // ss[0] is "a.jpg", and a value without "|" is used whole. The pipe is escaped because
        // split takes a regex, and corners are rounded by 3 dp converted to pixels for this
        // screen; only this image has a placeholder.
        Glide.with(context)
                .load("https://www.server.example/app/" + ss[0])
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(context, 3))))
                .placeholder(R.drawable.nopicture)
                .into(holder.iv_agentfirst);

        //处理头像
        Glide.with(context)
                .load("https://www.server.example/app/" + bean.wxheadimg)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(context, 3))))
                .into(holder.personicon);
        holder.tv_agenttitle.setText(bean.title);
        holder.tv_agentname.setText(bean.name);
        holder.tv_agentsummary.setText(bean.summary);
        // Province, city and district are joined with no separator on the second line, and the
        // address field is not shown.
        holder.tv_agentaddress.setText("手机:" + bean.mobile + "\n地址:" + bean.province + bean.city + bean.district);

        //处理距离和时间
        String s = Utils.GetJWDistance(CacheUtils.getString(context, "longitude"), CacheUtils.getString(context, "latitude"), bean.longitude, bean.latitude);
        // The distance text comes from Utils.GetJWDistance, given the cached device longitude and
        // latitude first and the agent's coordinates second, followed by addtime formatted through
        // Utils.getFormatedDateTime2.
        holder.tv_agent_location.setText("相距" + s + " " + Utils.getFormatedDateTime2(bean.addtime));


        // bean is captured anew on every bind, so a recycled holder's listener always targets the
        // row it now shows; the next screen reads the id from the "agentid" extra.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AgentHomeActivity.class);
                intent.putExtra("agentid", bean.id);
                context.startActivity(intent);
            }
        });

        //根据审核状态显示
        if (bean.allow.equals("0")) { //待审
            // allow uses 0 pending, 1 rejected, 2 approved; any value other than "0" and "2" gets
            // the reject style. Each branch sets text, background and color, so a recycled holder
            // never keeps a previous row's look.
            holder.tv_agentstatusallow.setText("状态:待审");
            holder.tv_agentstatusallow.setBackgroundResource(R.drawable.bg_yuanjiao8ed);
            holder.tv_agentstatusallow.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (bean.allow.equals("2")) { //同意
            holder.tv_agentstatusallow.setText("状态:同意");
            holder.tv_agentstatusallow.setBackgroundResource(R.drawable.bg_yuanjiao8edgreen);
            holder.tv_agentstatusallow.setTextColor(Color.parseColor("#FFFFFF"));
        } else { //拒绝
            holder.tv_agentstatusallow.setText("状态:拒绝");
            holder.tv_agentstatusallow.setBackgroundResource(R.drawable.bg_yuanjiao8edgray);
            // Rejected rows use black text on the gray background, the others white text.
            holder.tv_agentstatusallow.setTextColor(Color.parseColor("#000000"));
        }

        // Lets a late reply tell whether this holder still shows this row's bean.
        holder.tv_agentstatusallow.setTag(bean);
        //点待审 拒绝 通过按钮切换状态
        holder.tv_agentstatusallow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the token and agent id are sent; the server picks the new status and
                // replies with its code, so the client never names a target state.
                OkGo.<String>post("https://www.server.example/app/adminAllowAgentAct.php?action=adminAllowAgentAct")
                        .params("token", application.getToken())
                        .params("agentid", bean.id)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                LogUtil.e(response.body());

                                String s = response.body();
                                // A reply that Utils.isString2int does not accept, or a negative
                                // number, leaves bean and label as they were and shows no message;
                                // "2" passes, "-1" is ignored.
                                if (Utils.isString2int(s)) {
                                    if (Integer.parseInt(s) >= 0) {
                                        // The bean is updated even when the holder has moved on,
                                        // so the next bind of this row draws the new status
                                        // through the branches above.
                                        bean.allow = response.body();
                                        // The holder may have been rebound to another row meanwhile.
                                        final boolean bound = holder.tv_agentstatusallow.getTag() == bean;
                                        //根据返回的代码切换 0待审,1拒绝,2同意
                                        if (bound) {
                                            holder.tv_agentstatusallow.setText(bean.allow.equals("0") ? "待审" : (bean.allow.equals("1") ? "拒绝" : "同意"));
                                        }
                                        //拒绝则输入理由
                                        if (bean.allow.equals("1")) {
                                            //输入拒绝理由
                                            inputDenyreason(bean.id);
                                        }
                                        // s and bean.allow hold the same text here, so a "1" reply
                                        // has already opened the reason dialog above whether or
                                        // not the row is still visible. The toast always shows,
                                        // while the label changes only when bound.
                                        if (s.equals("0")) {
                                            Toast.makeText(context, "待审此婚介", Toast.LENGTH_SHORT).show();
                                            if (bound) {
                                                holder.tv_agentstatusallow.setText("状态:待审");
                                                holder.tv_agentstatusallow.setBackgroundResource(R.drawable.bg_yuanjiao8ed);
                                                holder.tv_agentstatusallow.setTextColor(Color.parseColor("#FFFFFF"));
                                            }
                                        } else if (s.equals("2")) {
                                            Toast.makeText(context, "已同意此婚介", Toast.LENGTH_SHORT).show();
                                            if (bound) {
                                                holder.tv_agentstatusallow.setText("状态:同意");
                                                holder.tv_agentstatusallow.setBackgroundResource(R.drawable.bg_yuanjiao8edgreen);
                                                holder.tv_agentstatusallow.setTextColor(Color.parseColor("#FFFFFF"));
                                            }
                                        } else {
                                            // Every non-negative code other than 0 and 2, such as
                                            // 1, lands here.
                                            Toast.makeText(context, "已拒绝此婚介", Toast.LENGTH_SHORT).show();
                                            if (bound) {
                                                holder.tv_agentstatusallow.setText("状态:拒绝");
                                                holder.tv_agentstatusallow.setBackgroundResource(R.drawable.bg_yuanjiao8edgray);
                                                holder.tv_agentstatusallow.setTextColor(Color.parseColor("#000000"));
                                            }
                                        }
                                    }
                                }
                            }
                        });

            }
        });

    }

    /**
     * Asks for a rejection reason for the given agent id and, on confirm, posts it with the token.
     * Closing through cancel, back or a touch outside sends nothing, which leaves the rejection
     * without a reason.
     */
    private void inputDenyreason(final String id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialog);
        builder.setTitle("请输入拒绝理由");
        builder.setIcon(android.R.drawable.btn_star);

        //填写拒绝理由
        //显示"理由:"的文字
        TextView tv = new TextView(context);
        tv.setText("理由:");
        tv.setTextColor(Color.parseColor("#383838"));
        tv.setTextSize(14);
        //输入拒绝理由的编辑框
        final EditText edit = new EditText(context);
        edit.setHint("请输入拒绝理由");
        edit.setInputType(InputType.TYPE_CLASS_TEXT);
        // This width and the padding below are raw pixels, not dp.
        edit.setWidth(550);
        edit.setTextColor(Color.parseColor("#383838"));
        edit.setTextSize(14);
        //向AlertDialog中添加LinearLayout布局
        LinearLayout ll = new LinearLayout(context);
        // A new LinearLayout is horizontal by default, so the label sits left of the edit field.
        ll.setHorizontalGravity(Gravity.NO_GRAVITY);
        ll.addView(tv);       //将编辑框放到 线性布局中
        ll.addView(edit);
        ll.setPadding(100, 0, 100, 20);
        builder.setView(ll);    //向AlertDialog中添加线性以及线性布局中的数据信息
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The trimmed reason may be empty and is sent as it is.
                String reason = edit.getText().toString().trim();
                OkGo.<String>post("https://www.server.example/app/inputdenyreasonforagent.php?action=inputdenyreasonforagent")
                        .params("token", application.getToken())
                        .params("id", id)
                        .params("denyreason", reason)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // Only the exact body "ok" gives feedback; any other reply is
                                // silent.
                                if (response.body().equals("ok")) {
                                    Toast.makeText(context, "拒绝理由填写成功", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(true);

        final AlertDialog dialog = builder.create();
        // 点击对话框以外的区域是否让对话框消失
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // getButton returns null until the dialog has been shown, so the button colors can only be
        // set after show().
        final Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);//确认
        final Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);//取消
        positiveButton.setTextColor(Color.BLACK);
        negativeButton.setTextColor(Color.GRAY);
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list on every call, so the count follows that list's current size.
        return agentBeans.size();
    }

    /**
     * Looks up each row's views once at inflation so that binding reuses them; the ids come from
     * agent_list_item.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_agentfirst;
        ImageView personicon;
        TextView tv_agenttitle;
        TextView tv_agentname;
        TextView tv_agentsummary;
        TextView tv_agentaddress;
        TextView tv_agentstatusallow;
        TextView tv_agent_location;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_agentfirst = itemView.findViewById(R.id.iv_agentfirst);
            personicon = itemView.findViewById(R.id.personicon);
            tv_agenttitle = itemView.findViewById(R.id.tv_agenttitle);
            tv_agentname = itemView.findViewById(R.id.tv_agentname);
            tv_agentsummary = itemView.findViewById(R.id.tv_agentsummary);
            tv_agentaddress = itemView.findViewById(R.id.tv_agentaddress);
            tv_agentstatusallow = itemView.findViewById(R.id.tv_agentstatusallow);
            tv_agent_location = itemView.findViewById(R.id.tv_agent_location);
        }
    }
}
