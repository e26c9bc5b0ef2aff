/*
 * Shows the users that the signed-in user has invited, and lets the user ask for a withdrawal of
 * each invitee's commission. onCreate wires the views and then calls getData. getData posts the
 * session token, then either shows the empty-state text or hands the body to bindDatatoListView,
 * which parses it into inviteBeans and installs a fresh OutsideAdapter that reads that field.
 * Pull-to-refresh runs getData again, which replaces both list and adapter. The header's right
 * text opens a popup menu: the invite QR code, withdrawal history, or sharing an invite web page
 * to a WeChat chat or the timeline through zhuangfawx.
 */
package com.valtavel.shunv.invite;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.chat.UserHomeActivity;
import com.valtavel.shunv.main.PersonPayYearFee;
import com.valtavel.shunv.utils.CacheUtils;
import com.valtavel.shunv.utils.ImageUtils;
import com.valtavel.shunv.utils.LogUtil;
import com.valtavel.shunv.utils.Utils;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

public class MyInvitePersons extends AppCompatActivity {
    private TextView center_title;
    private TextView right_text;
    private ImageView back;
    private TextView nodata;
    private RecyclerView recyclerView;
    private Context context;
    private MyApp application;
    /**
     * Shared with OutsideAdapter, which reads it on every bind and count. It is null until the
     * first successful load and is replaced by each later one, so an adapter is only created after
     * it has been set.
     */
    private ArrayList<InviteBean> inviteBeans;
    private LinearLayoutManager manager;
    private OutsideAdapter outsideAdapter;
    private RefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout supplies its own header row (back icon, centre title, right text), so the
        // platform action bar is hidden.
        getSupportActionBar().hide();
        setContentView(R.layout.activity_my_invite_persons);
        context=this;
        application = (MyApp)getApplication();
        findView();
        // Must run after findView, because the response callback writes to recyclerView, nodata
        // and center_title.
        getData();
    }
    private void findView() {
        right_text=(TextView)findViewById(R.id.right_text);
        // right_text serves as the menu button in this screen's header.
        right_text.setText("菜单");
        right_text.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                showPopupMenu();
            }
        });
        center_title=(TextView)findViewById(R.id.center_title);
        center_title.setText("我邀请的客户");
        back=(ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        nodata=(TextView)findViewById(R.id.nodata);
        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);

        refreshLayout = (RefreshLayout)findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh re-fetches the whole list.
                getData();
                // The spinner is closed after a fixed 1000 ms delay, independent of when the
                // request actually returns.
                refreshlayout.finishRefresh(1000);
            }
        });

    }

    /**
     * Posts the token from MyApp. Only onSuccess is overridden, so a failed request leaves the
     * views showing whatever they had before.
     */
    private void getData() {
        String url = "https://www.app-host.example/shunv/getmyinvitelist.php?action=getmyinvitelist";
        OkGo.<String>post(url)
                .params("token", application.getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtil.e(response.body());
                        // a short body means the server returned no list
                        if(response.body().length()>20){
                            recyclerView.setVisibility(View.VISIBLE);
                            nodata.setVisibility(View.GONE);
                            // The full body goes to the parser only once it has passed the length
                            // check.
                            bindDatatoListView(response.body());
                        }else{
                            recyclerView.setVisibility(View.GONE);
                            nodata.setVisibility(View.VISIBLE);
                            nodata.setText("我还没有邀请到客户");
                        }
                    }
                });
    }
    /**
     * The body is parsed as a JSON array of InviteBean. The title then gets the entry count
     * appended; for example, three entries give the title followed by 3. A new adapter and layout
     * manager are installed on every load rather than the existing adapter being updated.
     */
    private void bindDatatoListView(String  s) {
        inviteBeans = InviteBean.arrayInviteBeanFromData(s);
        center_title.setText("我邀请的客户"+inviteBeans.size());
        outsideAdapter = new OutsideAdapter();
        recyclerView.setAdapter(outsideAdapter);
        manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
    }
    /**
     * Binds one InviteBean per row. Holders are recycled, so each bind must set every view's
     * state, including both branches of the pay button's visibility.
     */
    class OutsideAdapter extends RecyclerView.Adapter<OutsideAdapter.MyViewHolder>{
        @NonNull
        @Override
        public OutsideAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.inviteuser_recycler_item,viewGroup,false);
            return new MyViewHolder(view);
        }
        @Override
        public void onBindViewHolder(@NonNull OutsideAdapter.MyViewHolder myViewHolder, int i) {
            // Reads the activity's current inviteBeans at bind time, so the position always refers
            // to the list from the latest load.
            InviteBean bean = inviteBeans.get(i);
            myViewHolder.user_name.setText(bean.wxnickname);
            Glide.with(context)
                    .load("https://www.app-host.example//shunv/"+bean.wxheadimg)
                    .into(myViewHolder.user_avatar);
            // Four status codes, "0" to "3", each map to a fixed label. Any other code shows an
            // empty label.
            String status = bean.status.equals("0")?"待审核":bean.status.equals("1")?"待登录":bean.status.equals("2")?"已登录":bean.status.equals("3")?"VIP":"";
            myViewHolder.user_status.setText(status);
            // Tapping the row opens UserHomeActivity, passing bean.b under the "userid" extra.
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, UserHomeActivity.class);
                    intent.putExtra("userid", bean.b);
                    context.startActivity(intent);
                }
            });
            // The visibility is set explicitly because a recycled holder may carry an older state.
            // As a worked example, afee "1250" shows as 12.5 and "100" shows as 1.0, because the
            // double is turned into a string.
            myViewHolder.userfanyongmoney.setVisibility(View.VISIBLE);
            // amounts are stored in fen; shown in yuan
            myViewHolder.userfanyongmoney.setText(""+(Double.parseDouble(bean.afee)/100));
            // Tapping the amount opens HeInvitePersons for this invitee, with the same bean.b
            // value as "userid".
            myViewHolder.userfanyongmoney.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, HeInvitePersons.class);
                    intent.putExtra("userid", bean.b);
                    context.startActivity(intent);
                }
            });
            // withdrawal is offered only while earned commission exceeds what was already cashed out
            if(Integer.parseInt(bean.afee)>Integer.parseInt(bean.acash)){
                // With afee "800" and acash "500", the button shows; with "500" and "500", it
                // stays hidden. The two values are compared as integers.
                myViewHolder.paybtn.setVisibility(View.VISIBLE);
                myViewHolder.paybtn.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        // The button is hidden as soon as it is tapped, so the same row cannot
                        // resend while the request is pending. It stays hidden until the row is
                        // bound again, for example after a refresh.
                        myViewHolder.paybtn.setVisibility(View.GONE);
                        String url = "https://www.app-host.example/shunv/tixianmoney1dai.php?action=tixianmoney1dai";
                        // Sends the token together with the record's id; the server decides the
                        // outcome and replies with a plain keyword.
                        OkGo.<String>post(url)
                                .params("token", application.getToken())
                                .params("id",bean.id)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        LogUtil.e(response.body());
                                        String info ="";
                                        // Three keywords get their own message. "qujiaofee" also
                                        // opens the yearly-fee payment screen. Any other body,
                                        // including an empty one, is treated as accepted and shows
                                        // the generic notice. A toast is shown in every case.
                                        if(response.body().equals("qujiaofee")){
                                            info = "交费后,才可提现";
                                            LogUtil.e("没有支付,跳转到支付页面");
                                            Intent intent = new Intent(context, PersonPayYearFee.class);
                                            // This is the activity's own startActivity; it refers
                                            // to the same object as context, since context was set
                                            // to this.
                                            startActivity(intent);
                                        }else if(response.body().equals("noopenid")){
                                            info ="没有openid没有对接微信";
                                        }else if(response.body().equals("payok")){
                                            info = "请查阅微信零钱账单!";
                                        }else{
                                            info = "提现指令已受理,等5分钟后,查阅微信零钱账单.如有问题请致电客服12345678900";
                                        }
                                        Toast.makeText(context,info, Toast.LENGTH_SHORT).show();
                                    }
                                });

                    }
                });
            }else{
                // Needed so that a recycled holder which earlier showed the button does not keep
                // it for a row with nothing to withdraw.
                myViewHolder.paybtn.setVisibility(View.GONE);
            }
        }
        @Override
        public int getItemCount() {
            return inviteBeans.size();
        }
        class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView user_avatar;
            TextView user_name;
            RecyclerView recyclerviewofsonuser;
            TextView user_status;
            TextView userfanyongmoney;
            TextView paybtn;
            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                user_avatar = (ImageView) itemView.findViewById(R.id.user_avatar);
                user_name = (TextView)itemView.findViewById(R.id.user_name);
                recyclerviewofsonuser = (RecyclerView)itemView.findViewById(R.id.recyclerviewofsonuser);
                user_status = (TextView)itemView.findViewById(R.id.user_status);
                userfanyongmoney = (TextView)itemView.findViewById(R.id.userfanyongmoney);
                paybtn = (TextView)itemView.findViewById(R.id.paybtn);
            }

        }
    }
    /**
     * The popup is anchored to right_text and filled from menu_invite. Each of its four known
     * items returns true once handled; any other id returns false and is left to the default
     * handling.
     */
    private void showPopupMenu() {
        PopupMenu popupMenu = new PopupMenu(context,right_text);
        popupMenu.inflate(R.menu.menu_invite);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener(){
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.myqrcode:
                        myinvitecode();
                        return true;
                    case R.id.ll_tianxianjilu:
                        totixianjilu();
                        return true;
                    case R.id.zhuanfawx:
                        // true sends to a single chat, false posts to the timeline; see the scene
                        // choice in zhuangfawx.
                        zhuangfawx(true);
                        return true;
                    case R.id.ll_zhuanfa_friends:
                        zhuangfawx(false);
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });
        popupMenu.show();
    }
    private void myinvitecode(){
        Intent intent = new Intent(context, MyIniviteQrcode.class);
        startActivity(intent);
    }
    private void totixianjilu(){
        Intent intent = new Intent(context, MyTiXianJiLu.class);
        startActivity(intent);
    }
    /**
     * Builds a WeChat webpage message that links to the invite page, carrying the cached userid as
     * parameter "a". The title names application.wxnickname when it is set and falls back to a
     * generic title otherwise. The logo is scaled to a 120x120 thumbnail, and the byte conversion
     * and sending run on a new background thread.
     */
    public void zhuangfawx(boolean sharefriend) {
        final IWXAPI mWXApi = WXAPIFactory.createWXAPI(context,"YOUR_WX_APP_ID",true);
        // Registers the app with the SDK under the same id before any request is sent.
        mWXApi.registerApp("YOUR_WX_APP_ID");
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "https://www.app-host.example/shunv/h5/addp.php?a="+CacheUtils.getString(context,"userid");// URL地址
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.description = "窈窕淑女:专门为您同城脱单的App,高效快速脱单就上窈窕淑女App";//描述
        msg.title = TextUtils.isEmpty(application.wxnickname)?"您的好友分享给您的对象信息在窈窕淑女App上,请您赏阅!":(application.wxnickname+"分享给您的对象信息在窈窕淑女App上,请您赏阅!");//标题
        final Bitmap bitmap= BitmapFactory.decodeResource(context.getResources(), R.drawable.logo1);
        // The scaled copy is held in a one-element array so that the Runnable below can capture
        // it.
        final Bitmap[] thumbBmp = {Bitmap.createScaledBitmap(bitmap, 120, 120, true)};
        // The full-size decoded logo is freed once the scaled copy exists; only the copy is used
        // after this point.
        bitmap.recycle();
        new Thread(new Runnable(){
            @Override
            public void run() {
                // The thumbnail is turned into bytes off the main thread, just before the request
                // is built.
                msg.thumbData = ImageUtils.bmpToByteArray(thumbBmp[0], true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // Each request gets a transaction tag built from "webpage".
                req.transaction = Utils.buildTransction("webpage");
                req.message = msg;
                if(sharefriend){
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                }else{
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                mWXApi.sendReq(req);
            }
        }).start();
    }
}
