/*
 * Renders a list of PersonLogBean posts. Each row shows poster name, avatar, time, text, place
 * with distance from the cached user location, and either a nine-image grid or a video player. The
 * adapter keeps the caller's list by reference. A confirmed delete of the user's own post removes
 * the entry from that list once the server answers "ok". Rows are recycled, so every bind sets the
 * visibility of each optional view in both branches. Tapping the avatar opens UserHomeActivity for
 * the poster.
 */
package com.valtavel.shunv.main.bean;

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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.utils.DensityUtil;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

/**
 *   中介的动态
 *
 */
public class PersonLogAdapter extends RecyclerView.Adapter<PersonLogAdapter.MyViewHolder> {

    /**
     * Play tag given to every video player in these rows, paired with the row index through
     * setPlayPosition.
     */
    public static final String TAG = "ListNormalAdapter22";
    private Context context;
    /**
     * Filled from the context's Activity on the first confirmed delete; the context passed to the
     * constructor must be an Activity, or that cast fails.
     */
    private MyApp application;
    private ArrayList<PersonLogBean> logbeans;

    public PersonLogAdapter(Context context,ArrayList<PersonLogBean> logbeans) {
        this.context = context;
        this.logbeans = logbeans;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, since RecyclerView attaches rows itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.person_log_item, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        // logbeans must be non-null; the adapter never replaces the list, it only removes entries
        // from it.
        return logbeans.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The click handlers below capture this entry, so each one acts on the post bound now
        // rather than on whatever later sits at this position.
        final PersonLogBean logBean = logbeans.get(position);

        holder.tv_username.setText(logBean.wxnickname);
        holder.tv_fabulogtime.setText(Utils.getFormatedDateTime2(logBean.addtime));
        if(TextUtils.isEmpty(logBean.text)){
            holder.tv_advcontent.setVisibility(View.GONE);
        }else{
            holder.tv_advcontent.setVisibility(View.VISIBLE);
            // '+' becomes %20 before decoding so it reads as a space, while an encoded %2B stays a
            // plus: "a+b%2Bc" becomes "a%20b%2Bc", then "a b+c". &#160; entities become plain
            // spaces.
            holder.tv_advcontent.setText(Uri.decode(logBean.text.replace("&#160;"," ").replace("+","%20")));
        }

        // wxheadimg is a server-relative path appended to the fixed base address; corners are
        // rounded by 5 dp, converted to pixels for the device density.
        Glide.with(context).load("https://www.app-host.example/shunv/"+logBean.wxheadimg)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(context,5))))
                .into(holder.userheadimg);

        // Null or empty images hides both media views, leaving a text-only row.
        if(TextUtils.isEmpty(logBean.images)){
            //没有图片也没有视频,九宫格和视频都隐藏
            holder.gridview_log.setVisibility(View.GONE);
            holder.detail_player.setVisibility(View.GONE);
        }else{
            // Any isvideo other than "0", including null, takes the video branch, where images is
            // treated as a single path.
            if("0".equals(logBean.isvideo)){
                //是0的话,说明是九图宫格
                holder.gridview_log.setVisibility(View.VISIBLE);
                holder.detail_player.setVisibility(View.GONE);
                bindImagesIntoGridView(logBean.images,holder.gridview_log);
            }else{
                //不是0的话,说明是视频
                holder.gridview_log.setVisibility(View.GONE);
                holder.detail_player.setVisibility(View.VISIBLE);
                // The same server path is handed to the player both as its cover image and as its
                // play URL.
                holder.detail_player.loadCoverImage("https://www.app-host.example/shunv/"+logBean.images, R.mipmap.ic_launcher);

                holder.detail_player.setUpLazy("https://www.app-host.example/shunv/"+ logBean.images, true, null, null, "");
                //隐藏title
                holder.detail_player.getTitleTextView().setVisibility(View.GONE);
                //隐藏返回键
                holder.detail_player.getBackButton().setVisibility(View.GONE);
                /**
                 * 以下是视频设置
                 */

                //设置全屏按键功能
                holder.detail_player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        holder.detail_player.startWindowFullscreen(context, false, true);
                    }
                });
                holder.detail_player.setPlayTag(TAG);
                //顺序
                holder.detail_player.setPlayPosition(position);
                //自动旋转
                holder.detail_player.setAutoFullWithSize(true);
                //音频焦点冲突时是否释放
                holder.detail_player.setReleaseWhenLossAudio(false);
                //全屏动画
                holder.detail_player.setShowFullAnimation(true);
                //小屏时不触摸滑动
                holder.detail_player.setIsTouchWiget(false);
            }
        }

        // Distance from the cached viewer coordinates to the post's coordinates;
        // Utils.GetJWDistance takes longitude before latitude for both points.
        String distance = Utils.GetJWDistance(CacheUtils.getString(context, "longitude"), CacheUtils.getString(context, "latitude"), logBean.longitude, logBean.latitude);
        holder.msgzone.setText(logBean.city+logBean.district+" 相距"+distance);

        // Requires logBean.userid to be non-null. The delete icon appears only when it equals the
        // cached userid, and the else branch hides it again on recycled rows.
        if(logBean.userid.equals(CacheUtils.getString(context,"userid"))){
            //用户自己发的动态,可以删除
            holder.tiemasterdeleteping.setVisibility(View.VISIBLE);
            holder.tiemasterdeleteping.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder=new AlertDialog.Builder(context);
                    builder.setIcon(R.drawable.indicator_input_error);
                    builder.setTitle("确定删除此记录?");
                    builder.setMessage("点取消,记录不会删除,确定删除此记录后,将不可删除撤回删除取消等操作,确认删除吗?");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            application = (MyApp) ((Activity) context).getApplication();
                            //只有自己的记录才可以删除
                            OkGo.<String>post("https://www.app-host.example/shunv/deletePersonLog.php?action=deletePersonLog")
                                    .params("token",application.getToken())
                                    .params("id",logBean.id)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            String result=response.body();
                                            LogUtil.e(result);
                                            // Only the exact body "ok" counts as success; any
                                            // other reply leaves the list and the screen
                                            // unchanged, with no message.
                                            if ("ok".equals(result)){
                                                Toast.makeText(context,"记录已删除成功",Toast.LENGTH_SHORT).show();
                                                // Removal is by object rather than by position, so
                                                // it still finds the right entry after earlier rows
                                                // have shifted; notifyDataSetChanged then rebinds
                                                // every row.
                                                logbeans.remove(logBean);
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
        }else{
            holder.tiemasterdeleteping.setVisibility(View.GONE);
        }
        holder.userheadimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到用户主页,点击用户头像来的
                Intent intent=new Intent(context, UserHomeActivity.class);
                intent.putExtra("userid",logBean.userid);
                context.startActivity(intent);
            }
        });
    }


    private void bindImagesIntoGridView(String images, NineGridView gridview) {
        // Repeats the emptiness check, although onBindViewHolder only calls this with non-empty
        // images.
        if(images==null || images.length()==0){
            gridview.setVisibility(View.GONE);
        }else{
            gridview.setVisibility(View.VISIBLE);
            // The pipe is escaped because split takes a regex. For example, "a.jpg|b.jpg" yields
            // base+"a.jpg" and base+"b.jpg", and trailing empty pieces are dropped by split.
            String[] split = images.split("\\|");
            ArrayList<String> strings = new ArrayList<String>();
            for (int i = 0; i < split.length; i++) {
                split[i] = "https://www.app-host.example/shunv/" + split[i];
                strings.add(split[i]);
                LogUtil.e(split[i]);
            }
            gridview.setVisibility(View.VISIBLE);

            ArrayList<ImageInfo> imageInfo = new ArrayList<>();
            for (String url : strings) {
                ImageInfo info = new ImageInfo();
                // Thumbnail and full image share one URL, so the preview loads the same file as
                // the grid.
                info.setThumbnailUrl(url);
                info.setBigImageUrl(url);
                imageInfo.add(info);
            }
            // A fresh click adapter on each bind replaces whatever a recycled row's grid showed
            // before.
            gridview.setAdapter(new NineGridViewClickAdapter(context, imageInfo));
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        SampleCoverVideo detail_player;//这就是视频播放器
        NineGridView gridview_log;
        ImageView userheadimg;//用户头像
        ImageView content_video_play_key;//播放按钮
        TextView tv_username;//用户名字
        TextView tv_fabulogtime;//时间几秒钟前
        ImageView tiemasterdeleteping;
        TextView tv_advcontent;//发布的文本内容
        TextView msgzone;

        public MyViewHolder(View itemView) {
            super(itemView);
            userheadimg=(ImageView)itemView.findViewById(R.id.userheadimg);
            content_video_play_key=(ImageView)itemView.findViewById(R.id.content_video_play_key);
            gridview_log=(NineGridView)itemView.findViewById(R.id.gridview_log);
            tv_username=(TextView)itemView.findViewById(R.id.tv_username);
            tiemasterdeleteping=(ImageView)itemView.findViewById(R.id.tiemasterdeleteping);
            tv_fabulogtime=(TextView)itemView.findViewById(R.id.tv_fabulogtime);
            tv_advcontent=(TextView)itemView.findViewById(R.id.tv_advcontent);
            msgzone=(TextView)itemView.findViewById(R.id.msgzone);

            //自定义的导航视频播放器
            detail_player=(SampleCoverVideo)itemView.findViewById(R.id.detail_player);
        }
    }

}
