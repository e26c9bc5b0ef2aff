/*
 * Binds each AdvLogBean to a row that shows the poster's avatar and name, the post time and the
 * text. It also shows the place with its distance from the device's cached location, and either a
 * nine-image grid or a video player. The images field decides the media: empty hides both, isvideo
 * "0" splits it into several image paths, and any other value treats it as one video path. Rows
 * posted by the cached current user get a delete button. That button asks for confirmation, posts
 * the deletion and, on an "ok" reply, drops the item from the shared list and redraws. Tapping an
 * avatar opens UserHomeActivity for that poster.
 */
package com.valtavel.shunv.find.bean;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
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
import com.valtavel.shunv.chat.UserHomeActivity;
import com.valtavel.shunv.utils.CacheUtils;
import com.valtavel.shunv.utils.LogUtil;
import com.valtavel.shunv.utils.Utils;
import com.valtavel.shunv.view.SampleCoverVideo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class AdvLogAdapter extends RecyclerView.Adapter<AdvLogAdapter.MyViewHolder> {
    /**
     * Every video row's player gets this tag, paired with its row position in onBindViewHolder.
     */
    public static final String TAG = "ListNormalAdapter22";
    private MyApp application;

    private Context context;
    /**
     * The adapter keeps the caller's list by reference, not a copy, so a successful delete shrinks
     * the caller's list too.
     */
    private List<AdvLogBean> logbeans;

    public AdvLogAdapter(Context context, List<AdvLogBean> logbeans) {
        this.context = context;
        this.logbeans= logbeans;
        // The context must be an Activity; any other Context fails this cast when the adapter is
        // built.
        application= (MyApp) ((Activity)context).getApplication();
    }

    @Override
    public AdvLogAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 实例化展示的view
        View v = LayoutInflater.from(context).inflate(R.layout.adv_log_item, parent, false);
        // 实例化viewholder
        AdvLogAdapter.MyViewHolder viewHolder = new MyViewHolder(v);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return logbeans.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final AdvLogBean logBean=logbeans.get(position);
        holder.tv_username.setText(logBean.wxnickname);//显示用户名
        holder.tv_fabutime.setText(Utils.getFormatedDateTime2(logBean.addtime));
        //拿到经纬度，去计算与我的距离
        String myjingdu= CacheUtils.getString(context,"longitude");
        String mywedu= CacheUtils.getString(context,"latitude");
        String longitude=logBean.longitude;//信息的经度
        String latitude=logBean.latitude;//信息的纬度
        //计算距离
        String distance=Utils.GetJWDistance(myjingdu,mywedu,longitude,latitude);
        // Visibility is set in both branches because a recycled row keeps whatever state the
        // previous item left on it.
        if(TextUtils.isEmpty(logBean.text)){//无文字
            holder.tv_advcontent.setVisibility(View.GONE);
        }else {//有文字,
            holder.tv_advcontent.setVisibility(View.VISIBLE);
            // Uri.decode leaves '+' as it is, so '+' is first turned into %20 to decode as a
            // space, and the entity &#160; becomes a plain space. For example, "hi+there%21" shows
            // as "hi there!".
            holder.tv_advcontent.setText(Uri.decode(logBean.text.replace("&#160;"," ").replace("+","%20")));
        }
        //加载圆形头像
        Glide.with(context).load("https://www.app-server.example/app/"+logBean.wxheadimg).apply(RequestOptions.circleCropTransform()).into(holder.userheadimg);
        //判断显示grideview还是video
        if(TextUtils.isEmpty(logBean.images)){//无图片或视频时隐藏
            holder.gridview.setVisibility(View.GONE);
            holder.video_player.setVisibility(View.GONE);
        }else {//有显示
            // Only the exact string "0" selects the image grid; null, "1" or any other value falls
            // through to the video branch.
            if("0".equals(logBean.isvideo)){//显示grideview
                holder.gridview.setVisibility(View.VISIBLE);
                holder.video_player.setVisibility(View.GONE);
                //绑定图片到九宫格
                bindImagesIntoGridView(logBean.images, holder.gridview);
            }else {//显示video
                // In video mode, images holds a single path, which is used both for the cover
                // image and for the video source.
                holder.gridview.setVisibility(View.GONE);
                holder.video_player.setVisibility(View.VISIBLE);
                //视频封面
                holder.video_player.loadCoverImage("https://www.app-server.example/app/" + logBean.images, R.mipmap.ic_launcher);
                //视频资源
                holder.video_player.setUpLazy("https://www.app-server.example/app/" + logBean.images, true, null, null, "");
                //隐藏标题
                holder.video_player.getTitleTextView().setVisibility(View.GONE);
                //隐藏返回键
                holder.video_player.getBackButton().setVisibility(View.GONE);
                //增加全屏播放
                holder.video_player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//全屏播放
                        holder.video_player.startWindowFullscreen(context, false, true);
                    }
                });
                //防止错位设置
                holder.video_player.setPlayTag(TAG);
                // The position is stored next to TAG, which ties the player to this row index.
                // Rebinding a recycled row overwrites both values.
                holder.video_player.setPlayPosition(position);
                // 是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏，注意，这时候默认旋转无效
                holder.video_player.setAutoFullWithSize(true);
                // 音频焦点冲突时是否释放
                holder.video_player.setReleaseWhenLossAudio(false);
                // 全屏动画
                holder.video_player.setShowFullAnimation(true);
                // 小屏时不触摸滑动
                holder.video_player.setIsTouchWiget(false);
            }
        }
        // City and district are joined with no separator, followed by " 相距" and the computed
        // distance text.
        holder.tv_advzone.setText(logBean.city +logBean.district+" 相距"+distance);
        //自己发布的记录可以删除
        if(logBean.userid.equals(CacheUtils.getString(context,"userid"))){
            // The delete button is offered only when the poster's userid equals the "userid"
            // cached for the signed-in account.
            holder.iv_delete.setVisibility(View.VISIBLE);
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //提醒对话框
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setIcon(R.drawable.indicator_input_error);
                    builder.setTitle("确定删除此记录?");
                    builder.setMessage("点取消,记录不会删除,确定删除此记录后,将不可删除撤回删除取消等操作,确认删除吗?");
                    builder.setPositiveButton("收账",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The application is looked up again at click time, through the same
                            // Activity cast as in the constructor.
                            application= (MyApp) ((Activity)context).getApplication();
                            //请求服务器删除，成功后移除本地记录
                            OkGo.<String>post("https://www.app-server.example/app/deleteAdvLog.php?action=deleteAdvLog").
                                    params("token", application.getToken()).
                                    params("id",logBean.id).
                                    execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            String json = response.body();
                                            LogUtil.e(json);
                                            // Only an exact "ok" body counts as success. Any other
                                            // reply leaves the list unchanged and shows no
                                            // message.
                                            if("ok".equals(json)){
                                                Toast.makeText(context, "评论已删除成功", Toast.LENGTH_SHORT).show();
                                                //刷新
                                                logbeans.remove(logBean);
                                                notifyDataSetChanged();
                                            }
                                        }
                                    });
                        }
                    });
                    // The cancel button does nothing beyond the dialog closing itself.
                    builder.setNegativeButton("取消",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) { }
                    });
                    builder.show();
                }
            });
        }else {
            // The button is hidden explicitly so that a recycled row from the user's own post does
            // not keep showing it.
            holder.iv_delete.setVisibility(View.GONE);
        }
        //设置点击用户头像跳转到用户主页去
        holder.userheadimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, UserHomeActivity.class);
                intent.putExtra("userid",logBean.userid);
                context.startActivity(intent);
            }
        });

    }

    //自定义的Grid图片绑定函数
    private void bindImagesIntoGridView(String images, NineGridView gridView) {
        // Empty input hides the grid and returns early, so the grid is never given an empty list.
        if (images == null || images.length() == 0) {
            gridView.setVisibility(View.GONE);
            return;
        }
        gridView.setVisibility(View.VISIBLE);

        // The pipe is escaped because split takes a regex. For example, "a.jpg|b.jpg" yields two
        // paths, and a trailing "|" adds no empty entry because split drops trailing empty
        // strings.
        String[] img=images.split("\\|");
        List<String> imglist = new ArrayList<String>();
        for (int i=0;i<img.length;i++){
            // Each relative path gets the server base prefix, and its array slot is overwritten
            // with the full URL.
            img[i]="https://www.app-server.example/app/" +img[i];
            imglist.add(img[i]);
            LogUtil.e(img[i]);
        }

        gridView.setVisibility(View.VISIBLE);
        List<ImageInfo> itemlist=new ArrayList<ImageInfo>();
        for (String value:imglist) {
            ImageInfo item = new ImageInfo();
            // The thumbnail and the full-size preview use the same URL, so opening the preview
            // loads the same file again.
            item.setThumbnailUrl(value);
            item.setBigImageUrl(value);
            itemlist.add(item);
        }
        NineGridViewClickAdapter clickAdapter = new NineGridViewClickAdapter(context, itemlist);

        gridView.setAdapter(clickAdapter);



    }
    /**
     * Looks up each row's views once, when the row is created, so every bind reuses these
     * references instead of searching the layout again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView userheadimg,                  //用户头像
                iv_delete,                    //删除按钮
                content_video_play_key;         //视频播放键
        NineGridView gridview;       //九宫格
        TextView tv_username, tv_fabutime,      //用户名,发布时间
                tv_advcontent, tv_advzone;      //文字内容,地址
        SampleCoverVideo video_player;          //视频播放器


        public MyViewHolder(View itemView) {
            super(itemView);
            userheadimg = (ImageView) itemView.findViewById(R.id.userheadimg);
            content_video_play_key =(ImageView)itemView.findViewById(R.id.content_video_play_key);
            gridview = (NineGridView) itemView.findViewById(R.id.gridview);
            tv_username = (TextView) itemView.findViewById(R.id.tv_username);
            iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
            tv_fabutime = (TextView) itemView.findViewById(R.id.tv_fabutime);
            tv_advcontent = (TextView) itemView.findViewById(R.id.tv_advcontent);
            tv_advzone = (TextView) itemView.findViewById(R.id.tv_advzone);
            video_player = (SampleCoverVideo) itemView.findViewById(R.id.video_player);
        }
    }
}
