/*
 * Shows the detail page of one posted item, identified by the advid extra. The page shows the
 * poster's avatar and name, the decoded text, the post time, the place and the distance, then
 * either an image grid or a single video, then a list of log entries. onCreate binds the views and
 * starts two independent POST requests; their callbacks fill the header (processData) and the log
 * list (binddatatolist) whenever each reply arrives. Only the poster gets a delete button. The
 * top-right menu shares a link through the WeChat SDK, and the video player follows the activity
 * lifecycle through GSYVideoManager.
 */
package com.valtavel.shunv.find;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.base.bean.AdvBean;
import com.valtavel.shunv.chat.UserHomeActivity;
import com.valtavel.shunv.find.bean.AdvLogAdapter;
import com.valtavel.shunv.find.bean.AdvLogBean;
import com.valtavel.shunv.main.PersonActivity;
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
import com.lzy.okgo.request.PostRequest;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class AdvContentActivity extends AppCompatActivity{
    private TextView center_title,right_text;
    private ImageView back;
    private Context context;
    private   TextView tv_addlog;
    /**
     * Replaced with a new list on each log load rather than updated in place, as is logadapter.
     */
    private List<AdvLogBean> logbeans;
    private RecyclerView log_recyclerview;
    private AdvLogAdapter logadapter;
    private ImageView userheadimg,iv_delete;
    private String advid;
    /**
     * Stays null until processData parses a reply, so any code that reads it earlier has to check
     * for null first.
     */
    private AdvBean advBean;
    private TextView tv_username,tv_advcontent,tv_fabutime,tv_advzone;
    private   NineGridView gridview;
    private SampleCoverVideo video_player;
    /**
     * Cast from getApplication so every request can read the session token through getToken.
     */
    private MyApp application;
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // This needs a theme that has an action bar, because the result is dereferenced; findView
        // sets up the layout's own title row instead.
        getSupportActionBar().hide();
        setContentView(R.layout.activity_adv_content);
        context=AdvContentActivity.this;
        application =(MyApp)this.getApplication();
        // Sent with both requests and passed on to AddAdvLogActivity. It is null if the starting
        // intent left the extra out.
        advid=getIntent().getStringExtra("advid");
        // findView must run before the requests start, because both callbacks write into the views
        // it assigns.
        findView();
        getData();
        // onResume requests the log list as well, so on the first start it is fetched twice.
        getDataLog();
    }

    private void getDataLog() {
        PostRequest postRequest = OkGo.post("https://www.app-server.example/shunv/getAdvContentLog.php?action=getAdvContentLog");
        postRequest.params("token", application.getToken())
                .params("advid",advid).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data= response.body();

                LogUtil.e(data);
                // Replies of 20 characters or fewer are treated as having no entries, and the list
                // already shown is left as it is.
                if(response.body().length()>20){
                    binddatatolist(data);
                }
            }
        });
    }

    private void binddatatolist(String data) {
        // Each call builds a new adapter and a new layout manager, so the list's earlier scroll
        // position is not kept across reloads.
        logbeans = AdvLogBean.arrayAdvLogBeanFromData(data);
        log_recyclerview.setNestedScrollingEnabled(false);
        logadapter = new AdvLogAdapter(context,logbeans);
        log_recyclerview.setAdapter(logadapter);
        //2、展示布局
        LinearLayoutManager  layoutManager1 = new LinearLayoutManager(context);
        log_recyclerview.setLayoutManager(layoutManager1);

        // The single-listener setter replaces the listener from an earlier load rather than adding
        // a second one.
        log_recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }


            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Acts only while the manager reports a play position of zero or more.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Playback is released only when the playing item has this tag and lies
                    // outside the visible rows. For example, with rows 3 to 7 on screen, a video
                    // at position 1 or 9 is stopped and one at 5 keeps playing. processData gives
                    // the header video the same tag.
                    if (GSYVideoManager.instance().getPlayTag().equals("ListNormalAdapter22") && (position < lm.findFirstVisibleItemPosition() || position > lm.findLastVisibleItemPosition())) {
                        //全屏时不释放
                        if (GSYVideoManager.isFullState(AdvContentActivity.this)) {
                            // A player in full screen is not tied to the list's visible rows, so
                            // it keeps playing.
                            return;
                        }
                        GSYVideoManager.releaseAllVideos();
                        // Rebinds every row after the release, so the rows are drawn again after
                        // playback has stopped.
                        logadapter.notifyDataSetChanged();
                    }
                }
            }
        });

    }

    private void getData() {
        PostRequest postRequest = OkGo.post("https://www.app-server.example/shunv/getAdvContent.php?action=getAdvContent");
        // Tagged with the activity, so the cancelTag call in onDestroy drops this request if the
        // page closes first.
        postRequest.tag(this).params("token", application.getToken())
                .params("advid",advid).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtil.e(response.body());
                // Uses the same 20-character threshold as the log request. A shorter reply leaves
                // the header empty, and advBean stays null.
                if(response.body().length()>20){
                    processData(response.body());
                }
            }
        });
    }

    private void processData(String data) {
        // Fills every header view from the parsed bean. userid must be non-null, because equals is
        // called on it below.
        advBean=AdvBean.objectFromData(data);
        // The avatar path is appended to the server base, and the corners are rounded by 5 dp
        // converted to pixels for this screen; at density 3 that is 15 px.
        Glide.with(context).load("https://www.app-server.example//shunv/"+advBean.wxheadimg)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(context, 5))))
                .into(userheadimg);

        tv_username.setText(advBean.wxnickname);

        // The delete control is shown only when the poster's userid equals the userid cached on
        // this device.
        if(advBean.userid.equals(CacheUtils.getString(context,"userid"))){
            iv_delete.setVisibility(View.VISIBLE);
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(context);
                    alert.setIcon(R.drawable.indicator_input_error);
                    alert.setTitle("确定删除此信息?");
                    alert.setMessage("点取消,信息不会删除,确定删除此信息后,将不可删除撤回删除取消等操作,确认删除吗?");
                    alert.setPositiveButton("删除",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Gets the application again through the context, which here is this
                            // activity.
                            application =(MyApp)((Activity)context).getApplication();
                            PostRequest postRequest = OkGo.post("https://www.app-server.example/shunv/deleteAdv.php?action=deleteAdv");
                            postRequest.params("token", application.getToken())
                                    .params("id", advBean.id).execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                   String data= response.body();
                                   LogUtil.e(data);
                                    // Only a body of exactly ok shows the toast and closes the
                                    // page; any other reply leaves the page open without a
                                    // message.
                                    if("ok".equals(data)){
                                        Toast.makeText(context, "信息已删除成功", Toast.LENGTH_SHORT).show();
                                        finish();
                                    }
                                }
                            });
                        }
                    });
                    alert.setNegativeButton("取消",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {//添加取消
                        }
                    });
                    //显示对话框
                    alert.show();
                }
            });
        }else{
            iv_delete.setVisibility(View.GONE);
        }

        if(TextUtils.isEmpty(advBean.text)){
            tv_advcontent.setVisibility(View.GONE);
        }else{
            tv_advcontent.setVisibility(View.VISIBLE);
            // Uri.decode does not turn '+' into a space, so '+' becomes %20 first. "&#160;"
            // becomes a plain space. Example: "a+b%21&#160;c" shows as "a b! c".
            tv_advcontent.setText(Uri.decode(advBean.text.replace("&#160;"," ").replace("+","%20")));
        }
        // Tapping the avatar opens the poster's profile page, passing their userid.
        userheadimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, UserHomeActivity.class);
                intent.putExtra("userid",advBean.userid);
                startActivity(intent);
            }
        });

        // An empty images field hides both media views. Otherwise isvideo decides: "0" means
        // images is a list of paths for the grid, and any other value means it is one video path.
        if(TextUtils.isEmpty(advBean.images)){
            gridview.setVisibility(View.GONE);
            video_player.setVisibility(View.GONE);
        }else{
            if("0".equals(advBean.isvideo)){
                //这是图片
                gridview.setVisibility(View.VISIBLE);
                video_player.setVisibility(View.GONE);
                bindImagesIntoGridView(advBean.images,gridview);
            }else{
            //这是视频
                gridview.setVisibility(View.GONE);
                video_player.setVisibility(View.VISIBLE);

                video_player.loadCoverImage("https://www.app-server.example/shunv/"+advBean.images, R.mipmap.ic_launcher);
                // The cover and the player use the same full URL. The true argument asks GSY to
                // cache the stream while it plays, and setUpLazy waits to prepare the source until
                // playback starts.
                video_player.setUpLazy("https://www.app-server.example/shunv/"+advBean.images,true, null,null,"");
                //隐藏title
                video_player.getTitleTextView().setVisibility(View.GONE);
                //设置返回键
                video_player.getBackButton().setVisibility(View.GONE);
                //设置全屏按键功能
                video_player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Replaces the default action of the full-screen button with GSY's window
                        // full screen.
                        video_player.startWindowFullscreen(context, false, true);
                    }
                });

                // The scroll listener in binddatatolist compares the manager's play tag with this
                // same string.
                video_player.setPlayTag("ListNormalAdapter22");
                video_player.setAutoFullWithSize(true);
                video_player.setReleaseWhenLossAudio(false);
                video_player.setShowFullAnimation(true);
                //小屏时不触摸滑动
                video_player.setIsTouchWiget(false);
            }
        }

        // Formats the post's addtime as a relative or readable time through Utils.
        tv_fabutime.setText(Utils.convertTimeToFormat(advBean.addtime));
        // The distance runs from the longitude and latitude cached on the device to the post's
        // coordinates, and is shown after the city and district.
        String  dis = Utils.GetJWDistance(CacheUtils.getString(context,"longitude"), CacheUtils.getString(context,"latitude"),advBean.longitude, advBean.latitude);


        tv_advzone.setText(advBean.city+" "+advBean.district+ " 相距"+dis);
    }
    //九宫格
    private void bindImagesIntoGridView(String images, NineGridView gridview) {
        if (images==null||images.length()==0) {
            gridview.setVisibility(View.GONE);
            return;
        }
        gridview.setVisibility(View.VISIBLE);
        // split takes a regular expression, so the bar is escaped; a bare | would match the empty
        // string. For example, a.jpg|b.jpg gives two entries, each prefixed with the server base.
        String[] ss=images.split("\\|");
        List<String> imagelist=new ArrayList<String>();
        for (int i = 0; i < ss.length; i++) {
            ss[i]="https://www.app-server.example/shunv/"+ss[i];
            imagelist.add(ss[i]);
            LogUtil.e(ss[i]);
        }
        gridview.setVisibility(View.VISIBLE);

        // The thumbnail and the large image use the same URL, so the preview shows the same file
        // at full size.
        List<ImageInfo> imageInfo = new ArrayList<>();
        for (String url : imagelist) {
            ImageInfo info = new ImageInfo();
            info.setThumbnailUrl(url);
            info.setBigImageUrl(url);
            imageInfo.add(info);
        }

        gridview.setAdapter(new NineGridViewClickAdapter(context, imageInfo));
    }

    private void findView() {

        // Looks up every view and sets the click handlers that need no server data; processData
        // sets the handlers that depend on advBean later.
        right_text=(TextView) findViewById(R.id.right_text);
        right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupMenu();
            }
        });
        center_title=(TextView) findViewById(R.id.center_title);
        center_title.setText("信息详情页");

        back=(ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_addlog=(TextView)findViewById(R.id.tv_addlog);
        tv_addlog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The log entry screen gets the same advid, and onResume reloads the list when the
                // user comes back.
                android.content.Intent intent = new android.content.Intent(context, AddAdvLogActivity.class);
                intent.putExtra("advid",advid);
                startActivity(intent);
            }
        });
        log_recyclerview=(RecyclerView)findViewById(R.id.log_recyclerview);
        userheadimg=(ImageView)findViewById(R.id.userheadimg);

        tv_username=(TextView)findViewById(R.id.tv_username);
        tv_fabutime=(TextView)findViewById(R.id.tv_fabutime);
        iv_delete=(ImageView)findViewById(R.id.iv_delete);
        tv_advcontent=(TextView)findViewById(R.id.tv_advcontent);

        gridview=(NineGridView)findViewById(R.id.gridview);
        video_player=(SampleCoverVideo)findViewById(R.id.video_player);

        tv_advzone=(TextView)findViewById(R.id.tv_advzone);
    }
    private void showPopupMenu() {
        // Anchored to the top-right text. The ID of the chosen item decides which share scene is
        // used.
        PopupMenu popupMenu = new PopupMenu(context, right_text);
        popupMenu.inflate(R.menu.menu_invite_find);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    // ll_zhuanfa_friends passes false, which shares to the timeline; zhuanfawx
                    // passes true, which shares to a chat session.
                    case R.id.ll_zhuanfa_friends:
                        zhuangfawx(false);
                        return true;
                    case R.id.zhuanfawx:
                        zhuangfawx(true);
                        return true;
                    default:
                        return false;
                }
            }
        });
        popupMenu.show();
    }
    public void zhuangfawx(boolean sharefriend){
        String APP_ID = "YOUR_WECHAT_APP_ID";
        // Creates and registers the API object on each share. The true argument asks the SDK to
        // check the app signature.
        IWXAPI mWXApi = WXAPIFactory.createWXAPI(context,APP_ID,true);
        //将应用的appId注册到微信
        mWXApi.registerApp(APP_ID);

//        SendMessageToWX.Req 分享至 聊天界面 0 好友 1 朋友圈 2 收藏
        WXWebpageObject webpage = new WXWebpageObject();
        // The shared link carries the current user's cached userid, not the post's id.
        webpage.webpageUrl = "https://www.app-server.example/shunv/h5/addp.php?a="+CacheUtils.getString(context,"userid");

        WXMediaMessage msg1 = new WXMediaMessage(webpage);
        // Does nothing until getData has filled advBean. The same decoding as the text view is used.
        if(advBean==null){
            return;
        }
        String shareText = advBean.text==null?"":Uri.decode(advBean.text.replace("&#160;"," ").replace("+","%20"));
        // The title is the decoded text cut to at most 60 characters. A 200-character text keeps
        // its first 60, and an empty text gives an empty title.
        msg1.title=shareText.substring(0,Math.min(60, shareText.length()));
        msg1.description=advBean.wxnickname+"分享给您的信息在窈窕淑女App上,快速找对象同城脱单,海量真实征婚信息等您来挑";

        // The thumbnail comes from a bundled logo scaled to 120 by 120 on the calling thread.
        Bitmap  bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo1);
        final Bitmap[]  thumbBmp = {Bitmap.createScaledBitmap(bmp, 120, 120, true)};
        bmp.recycle();

        // The byte conversion and sendReq run on a background thread. A scaling exception is
        // caught there, and thumbBmp[0] then keeps the copy scaled earlier.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    //缩放图片的时候，遇到异常，统一捕获一下
                    thumbBmp[0] = Bitmap.createScaledBitmap(bmp,120,120, true);
                }catch (Exception ex){
                    ex.printStackTrace();
                }
                msg1.thumbData= PersonActivity.bmpToByteArray(thumbBmp[0], true);//把缩略图转成byte[]

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = Utils.buildTransction("webpage");
                req.message = msg1;
                // true sends to a chat session, and false sends to the timeline.
                if(sharefriend){
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                }else{
                    req.scene=SendMessageToWX.Req.WXSceneTimeline;
                }
                mWXApi.sendReq(req);

            }}).start();
    }
    @Override
    public void onBackPressed() {
        // If a video is showing in window full screen, Back only leaves full screen and the page
        // stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Resumes and pauses the shared video manager together with the page, so playback stops
        // while the page is hidden.
        GSYVideoManager.onResume();
        // Reloads the list so entries added in AddAdvLogActivity appear on return.
        getDataLog();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests tagged with this activity, then releases all players.
        OkGo.getInstance().cancelTag(this);
        GSYVideoManager.releaseAllVideos();
    }
    //返回资源前重置为默认配置
    @Override
    public Resources getResources() {
        // setToDefaults sets values such as a font scale of 1, so this page's text stays the same
        // size whatever font size the user has set on the device. The reset runs on every call.
        Resources res = super.getResources();
        Configuration conf = new Configuration();
        conf.setToDefaults();
        res.updateConfiguration(conf, res.getDisplayMetrics());
        return res;
    }
}
