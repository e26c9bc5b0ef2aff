/*
 * Binds each AdvBean in a list to a row showing the poster's name, avatar, post time, text,
 * distance and either an image grid or a video player. onBindViewHolder fills every view on each
 * bind, and bindImagesIntoGridView turns the "|"-separated image field into grid entries. Rows
 * posted by the user whose id is cached as "userid" get a delete icon. It asks for confirmation,
 * posts the delete request and, on an "ok" reply, removes the item from the shared list and
 * rebinds. Taps on the name, avatar, text or row open the user's screen or the post's screen.
 */
package com.valtavel.shunv.base;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.base.bean.AdvBean;
import com.valtavel.shunv.chat.UserHomeActivity;
import com.valtavel.shunv.find.AdvContentActivity;
import com.valtavel.shunv.utils.CacheUtils;
import com.valtavel.shunv.utils.LogUtil;
import com.valtavel.shunv.utils.Utils;
import com.valtavel.shunv.view.EllipsizingTextView;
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
import java.util.List;

public class AdvListAdapter extends RecyclerView.Adapter<AdvListAdapter.MyViewHolder> {

    /**
     * Besides its use as a name, TAG is set as the play tag of every video player this adapter
     * binds.
     */
    public static final String TAG = "ListNormalAdapter22";
    private Context context;
    /**
     * Set only when a delete is confirmed, from the context cast to Activity, so it is null until
     * then.
     */
    private MyApp application;
    /**
     * The caller's list is stored as given, not copied, so the caller and this adapter see the
     * same items and a delete here removes from it.
     */
    private List<AdvBean> advBeans;
    private LayoutInflater layoutInflater;

    public AdvListAdapter(Context context, List<AdvBean> advBeans) {
        this.context = context;
        this.advBeans = advBeans;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public AdvListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the layout's parameters apply, while
        // RecyclerView adds the view itself.
        View view = layoutInflater.inflate(R.layout.list_advitem, parent, false);
        return new AdvListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdvListAdapter.MyViewHolder holder, final int position) {

        // Final so that every listener created below captures this row's item rather than a
        // position that may change later.
        final AdvBean logBean = advBeans.get(position);

        holder.tv_username.setText(logBean.wxnickname);
        holder.tv_username.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                touserHomeActivity(logBean.userid);

            }
        });

        // A view keeps one click listener, so the listener set further down on the avatar replaces
        // this one; both open UserHomeActivity with the same userid.
        holder.userheadimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                touserHomeActivity(logBean.userid);
            }
        });

        holder.tv_fabulogtime.setText(Utils.getFormatedDateTime2(logBean.addtime));

        // Visibility is set in both branches because rows are reused, so a recycled row must not
        // keep the visibility left by its previous item.
        if (TextUtils.isEmpty(logBean.text)) {
            holder.tv_advcontent.setVisibility(View.GONE);
        } else {
            holder.tv_advcontent.setVisibility(View.VISIBLE);
            // Uri.decode only turns %XX escapes into characters and leaves '+' as it is, so '+'
            // becomes %20 first to decode as a space. "&#160;" is also turned into a plain space,
            // e.g. "hi+there&#160;%21" -> "hi%20there %21" -> "hi there !".
            holder.tv_advcontent.setText(  Uri.decode(logBean.text.replace("&#160;", " ").replace("+", "%20")));
        }

        // The avatar path is appended to the server base URL and drawn with corners rounded by 5
        // dp, converted to pixels for this screen.
        Glide.with(context).load("https://www.app-server.example/api/" + logBean.wxheadimg)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(context, 5))))
                .into(holder.userheadimg);

        // Null or empty images hides both media views. Otherwise isvideo "0" shows the grid, and
        // any other value, null included, shows the player.
        if (TextUtils.isEmpty(logBean.images)) {

            holder.gridview_log.setVisibility(View.GONE);
            holder.detail_player.setVisibility(View.GONE);

        } else {

            if ("0".equals(logBean.isvideo)) {

                 holder.gridview_log.setVisibility(View.VISIBLE);
                holder.detail_player.setVisibility(View.GONE);
                bindImagesIntoGridView(logBean.images, holder.gridview_log);

            } else {

                holder.gridview_log.setVisibility(View.GONE);
                holder.detail_player.setVisibility(View.VISIBLE);

                // For a video, the same images path is used both as the cover image source and as
                // the video URL, with the launcher icon as the cover placeholder.
                holder.detail_player.loadCoverImage("https://www.app-server.example/api/" + logBean.images, R.mipmap.ic_launcher);
                holder.detail_player.setUpLazy("https://www.app-server.example/api/" + logBean.images, true, null, null, "");
                holder.detail_player.getTitleTextView().setVisibility(View.GONE);
                holder.detail_player.getBackButton().setVisibility(View.GONE);

                //增加全屏播放
                holder.detail_player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.detail_player.startWindowFullscreen(context, false, true);
                    }
                });

                // The play tag and this row's position are written to the player on every bind, so
                // they follow whichever item the reused row now shows.
                holder.detail_player.setPlayTag(TAG);
                holder.detail_player.setPlayPosition(position);
                holder.detail_player.setAutoFullWithSize(true);
                holder.detail_player.setReleaseWhenLossAudio(false);
                holder.detail_player.setShowFullAnimation(true);
                holder.detail_player.setIsTouchWiget(false);

            }
        }

        // The distance runs from the cached longitude and latitude strings to the post's
        // coordinates, as text from Utils.GetJWDistance. The label is city, then district with no
        // separator, then " 相距" and that text.
        final String s1 = CacheUtils.getString(context, "longitude");
        final String s2 = CacheUtils.getString(context, "latitude");

        String juli = Utils.GetJWDistance(s1, s2, logBean.longitude, logBean.latitude);
        holder.msgzone.setText(logBean.city + logBean.district + " 相距" + juli);

        //显示删除按钮
        if (logBean.userid.equals(CacheUtils.getString(context, "userid"))) {

            // The delete icon shows only when the post's userid equals the cached "userid"; the
            // else branch hides it again for reused rows.
            holder.tiemasterdeleteping.setVisibility(View.VISIBLE);

            holder.tiemasterdeleteping.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setIcon(R.drawable.indicator_input_error);
                    builder.setTitle("确定删除此信息?");
                    builder.setMessage("点取消,信息不会删除,确定删除此信息后,将不可删除撤回删除取消等操作,确认删除吗?");
                    builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // This cast needs the adapter to have been built with an Activity
                            // context; the Application is read here to get the session token.
                            application = (MyApp) ((Activity) context).getApplication();
                            // Only the session token and the post id are posted; the request runs
                            // asynchronously and the callback handles only a successful response.
                            OkGo.<String>post("https://www.app-server.example/api/deleteAdv.php?action=deleteAdv")//
                                    .params("token", application.getToken())
                                    .params("id", logBean.id)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {

                                            String s = response.body();
                                            LogUtil.e(s);
                                            // Only a body exactly equal to "ok" removes the item.
                                            // Any other body leaves the list as it is, and the
                                            // body is logged either way.
                                            if ("ok".equals(s)) {
                                                Toast.makeText(context, "信息已删除成功", Toast.LENGTH_SHORT).show();
                                                // Removes the item this row was bound to, wherever
                                                // it now is. notifyDataSetChanged then rebinds every
                                                // row, so each listener gets the position it now
                                                // has.
                                                advBeans.remove(logBean);
                                                notifyDataSetChanged();
                                            }
                                        }
                                    });
                        }
                    });

                    // The negative button has an empty handler, so cancelling only closes the
                    // dialog.
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.show();
                }
            });
        } else {
            holder.tiemasterdeleteping.setVisibility(View.GONE);
        }

        // Tapping the row or its text opens AdvContentActivity with the post id under "advid".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AdvContentActivity.class);
                intent.putExtra("advid", logBean.id);
                context.startActivity(intent);

            }
        });

        holder.tv_advcontent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, AdvContentActivity.class);
                intent.putExtra("advid", logBean.id);
                context.startActivity(intent);

            }
        });

        // This avatar listener replaces the one set earlier in this method; it starts
        // UserHomeActivity directly instead of through touserHomeActivity.
        holder.userheadimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, UserHomeActivity.class);
                intent.putExtra("userid", logBean.userid);
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the shared list, so items removed by a delete or appended by the caller are
        // reflected after the next notify.
        return advBeans.size();
    }

    /**
     * Starts UserHomeActivity from the adapter's context with the given id under "userid"; the
     * username click uses it.
     */
    private void touserHomeActivity(String userid) {
        Intent intent = new Intent(context, UserHomeActivity.class);
        intent.putExtra("userid", userid);
        context.startActivity(intent);
    }

    /**
     * Gives the grid one ImageInfo per "|"-separated path. Each path gets the server base URL as a
     * prefix and serves as both thumbnail and large image; e.g. "a.jpg|b.jpg" gives two entries,
     * ".../api/a.jpg" and ".../api/b.jpg".
     */
    private void bindImagesIntoGridView(String images, NineGridView gridview) {

        // When called from onBindViewHolder, images was already checked as non-empty there, so
        // this branch only hides the grid for other callers.
        if (images == null || images.length() == 0) {
            gridview.setVisibility(View.GONE);
            return;
        }

        gridview.setVisibility(View.VISIBLE);
        ArrayList<String> arrayList = null;

        // String.split takes a regular expression, so the bar is escaped, and trailing empty parts
        // are dropped, e.g. "a.jpg|" gives a single entry.
        String[] imgs = images.split("\\|");
        arrayList = new ArrayList<>();

        for (int i = 0; i < imgs.length; i++) {

            imgs[i] = "https://www.app-server.example/api/" + imgs[i];
            arrayList.add(imgs[i]);
            LogUtil.e(imgs[i]);

        }

        gridview.setVisibility(View.VISIBLE);


        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        for (String url : arrayList) {
            ImageInfo info = new ImageInfo();
            info.setThumbnailUrl(url);
            info.setBigImageUrl(url);
            imageInfo.add(info);
        }

        // A new click adapter is built on each bind, so the grid shows only this row's images and
        // none left from a previous item.
        NineGridViewClickAdapter adapter = new NineGridViewClickAdapter(context, imageInfo);
        gridview.setAdapter(adapter);
    }

    /**
     * Looks up every child view once, when the row is inflated, so each later bind reuses these
     * references.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView userheadimg, content_video_play_key, tiemasterdeleteping;
        NineGridView gridview_log;
        TextView tv_username, tv_fabulogtime, msgzone;
        EllipsizingTextView tv_advcontent;
        SampleCoverVideo detail_player;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            userheadimg = itemView.findViewById(R.id.userheadimg);
            content_video_play_key = itemView.findViewById(R.id.content_video_play_key);
            gridview_log = itemView.findViewById(R.id.gridview_log);
            tv_username = itemView.findViewById(R.id.tv_username);
            tiemasterdeleteping = itemView.findViewById(R.id.tiemasterdeleteping);
            tv_fabulogtime = itemView.findViewById(R.id.tv_fabulogtime);
            tv_advcontent = itemView.findViewById(R.id.tv_advcontent);
            msgzone = itemView.findViewById(R.id.msgzone);
            detail_player = itemView.findViewById(R.id.detail_player);

        }
    }
}
