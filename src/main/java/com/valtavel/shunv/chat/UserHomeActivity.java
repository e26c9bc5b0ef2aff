/*
 * Shows another user's profile, fetched from the server by the "userid" intent extra, and lets the
 * viewer replace an avatar with an image picked from the gallery. onCreate binds the views in
 * findView and then calls getData, which posts the token and user id. A reply longer than 20
 * characters goes to processData, which fills the text, loads both avatar views and wires the
 * click handlers that depend on the parsed detail string. A tap on the small avatar opens
 * PictureSelector with ImageCompressEngine, and the chosen image comes back through
 * onActivityResult to analyticalSelectResults, which compresses it if needed, uploads it as
 * multipart and reloads both avatars from the returned file name. The profile request is tagged
 * with the activity and cancelled in onDestroy.
 */
package com.valtavel.shunv.chat;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.agent.AgentHomeActivity;
import com.valtavel.shunv.base.bean.UserBean;
import com.valtavel.shunv.find.UserAdvListActivity;
import com.valtavel.shunv.main.ImagePagerActivity;
import com.valtavel.shunv.main.PersonActivity;
import com.valtavel.shunv.main.pickerpart.GlideEngine;
import com.valtavel.shunv.utils.LogUtil;
import com.valtavel.shunv.utils.PictureUtil;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.utils.DateUtils;
import com.luck.picture.lib.utils.SdkVersionUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

public class UserHomeActivity extends AppCompatActivity {
    
    private Context context;
    private Button btn_gotochat;
    private TextView right_text,center_title;
    private ImageView back,id_his_headimg,id_headimg;
    private UserBean userBean;
    private TextView id_user_head_name,id_his_zone,hisicon,id_his_fabu,id_his_baseinfor;
    /**
     * userid comes from the launching intent and is reused for the profile request, the ad list
     * and the chat screen; headimg holds the file name returned by the last successful avatar
     * upload.
     */
    private String userid,headimg;
    /**
     * The application object supplies the token sent with both the profile request and the avatar
     * upload.
     */
    private MyApp application;
    private RelativeLayout rl_hisfabuadv,rl_hisbaseinfor,rl_hisagent,rl_toushuuser;
    private TextView id_his_agent,tv_nicknameupdate;
    
    /**
     * findView must run before getData, because getData sets a listener on id_headimg and
     * processData later writes into the views found there.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_user_home);
        context=this;
        application =(MyApp)getApplication();
        userid=getIntent().getStringExtra("userid");
        findView();
        getData();
        
    }
    /**
     * The request is asynchronous, so the avatar picker listener below is set at once and works
     * even before the profile reply arrives.
     */
    private void getData() {
        OkGo.<String>post("https://www.app-host.example/app/getUserinfor.php?action=getUserinfor")
                .params("token", application.getToken())
                .params("userid", userid)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtil.e(response.body());
                        // A body of 20 characters or fewer is dropped without any message, so the
                        // screen keeps the placeholder title set in findView and the
                        // profile-dependent rows stay without listeners.
                        if(response.body().length()>20){
                            processData(response.body());
                        }
                    }
                });
        // Tapping the small avatar opens a single-image gallery. The result returns through
        // onActivityResult with code CHOOSE_REQUEST.
        id_headimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureSelector.create(context)
                        .openGallery(SelectMimeType.ofImage())
                        .setSelectionMode(SelectModeConfig.SINGLE )
                        .setSelectorUIStyle(new PictureSelectorStyle())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setCompressEngine(new ImageCompressEngine())
                        .isGif(false)
                        .forResult(PictureConfig.CHOOSE_REQUEST);   //结果在onActivityResult中返回
            }
        });
    }
    
    /**
     * Static, so it holds no reference to the activity. It turns each LocalMedia path into a Uri,
     * hands them all to Luban, writes each result back onto the matching LocalMedia and then
     * reports the whole list to the selector.
     */
    private static class ImageCompressEngine implements CompressEngine {   //顾名思义是一个压缩引擎
        
        @Override
        public void onStartCompress(Context context, ArrayList<LocalMedia> list, OnCallbackListener<ArrayList<LocalMedia>> listener) {   //压缩图片
            // Uris are added in the same order as list, so the index Luban passes to its callbacks
            // maps straight back to list.get(index).
            List<Uri> mCompressUris=new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {   //遍历要压缩的图片
                LocalMedia media = list.get(i);
                String availablePath = media.getAvailablePath();
                Uri uri;
                if (PictureMimeType.isContent(availablePath) || PictureMimeType.isHasHttp(availablePath)) {   //content或网络路径直接解析
                    uri= Uri.parse(availablePath);
                } else {
                    //本地文件路径转为Uri
                    File file=new File(availablePath);
                    uri= Uri.fromFile(file);
                }
                mCompressUris.add(uri);
            }
            //压缩
            if(mCompressUris.size()==0){
                listener.onCall(list);
            }else {
                Luban.with(context)
                        .load(mCompressUris) //待压缩图片集合
                        .ignoreBy(100)   //忽略不压缩图片的大小
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {   //判断图片是否是要被压缩
                                // Only local paths that look like images are compressed; network
                                // URLs pass through untouched.
                                return (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path));
                            }
                        })
                        .setRenameListener(new OnRenameListener() {   //重命名
                            @Override
                            public String rename(String filePath) {
                                int indexOf = filePath.lastIndexOf(".");   //读取后缀名
                                // For "/sdcard/DCIM/IMG_1.png" the suffix is ".png", giving "CMP_"
                                // plus a generated time-based name plus ".png"; a path with no dot
                                // gets ".jpg".
                                String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
                                return DateUtils.getCreateFileName("CMP_") + postfix;
                            }
                        }) 
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {   //压缩开始前调用，可以在方法内启动loading UI
                            }
                
                            @Override
                            public void onSuccess(int index, File compressFile) {   //压缩成功后调用，调用质量压缩后的图片
                                LocalMedia media = list.get(index);
                                if (compressFile.exists() && !TextUtils.isEmpty(compressFile.getAbsolutePath())) {
                                    media.setCompressed(true);
                                    media.setCompressPath(compressFile.getAbsolutePath());
                                    // On Android Q and later the compressed file also becomes the
                                    // sandbox path, since scoped storage limits direct paths
                                    // there; on earlier versions the sandbox path is cleared.
                                    media.setSandboxPath(SdkVersionUtils.isQ() ? media.getCompressPath() : null);
                                }
                                // The selector is notified only when the last index reports, which
                                // in single selection mode is index 0.
                                if (index == list.size() - 1) {
                                    listener.onCall(list);
                                }
                            }
                
                            @Override
                            public void onError(int index, Throwable e) {   //压缩失败，调用
                                // When Luban gives index -1 the error is tied to no item, so
                                // nothing is reset and the listener is not called from here.
                                if (index != -1) {
                                    LocalMedia media = list.get(index);
                                    media.setCompressed(false);
                                    media.setCompressPath(null);
                                    media.setSandboxPath(null);
                                    if (index == list.size() - 1) {
                                        listener.onCall(list);
                                    }
                                }
                            }
                        }).launch();
            }
        }
    }
    /**
     * Both request codes below carry a LocalMedia list in data; other codes, and results that are
     * neither OK nor cancelled, are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {   //PictureSelector退出编辑相片回调
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // CHOOSE_REQUEST is the request code passed to forResult in getData. REQUEST_CAMERA
                // is handled the same way.
                case PictureConfig.CHOOSE_REQUEST:
                case PictureConfig.REQUEST_CAMERA:
                    // obtainSelectorList reads back the LocalMedia entries that
                    // ImageCompressEngine has already marked as compressed or not.
                    ArrayList<LocalMedia> selectList=PictureSelector.obtainSelectorList(data);
                    analyticalSelectResults(selectList);
                    break;
            }
        } else if (resultCode == RESULT_CANCELED) {   //取消
            LogUtil.i("onActivityResult PictureSelector Cancel");
        }
    }
    /**
     * Only the first item is read, matching the single selection mode set in getData. An
     * engine-compressed path is used directly; otherwise the original is compressed here on the
     * calling UI thread through compressedImg.
     */
    private void analyticalSelectResults(ArrayList<LocalMedia> result) {   //处理选择结果并上传头像
        String cPath="";
        if(result.get(0).isCompressed()){
            cPath=result.get(0).getCompressPath();
        }else {
            String path = result.get(0).getPath();   //还没有进行压缩
            // PictureUtil works on filesystem paths, so a content URI is first resolved to a File;
            // if that fails, the method returns and nothing is uploaded.
            if(path.startsWith("content://")){
                Uri u = Uri.parse(path);   //将String类型的内容转为Uri类型
                File file = UriUtils.uri2File(u);   //Uri转为文件
                if (file == null) {
                    return;
                }
                String fPath = file.getPath();   //通过文件获取到路径
                cPath=compressedImg(fPath);   //执行压缩并返回压缩后路径
            }else{
                cPath=compressedImg(path);   //执行压缩并返回压缩后路径
            }
        }
        // compressedImg returns null when compression throws, and in that case no upload is
        // attempted.
        if(cPath==null){
            return;
        }
        File file = new File(cPath);   //读取被压缩后的图片文件
        // Multipart mode lets the File parameter travel as a file part next to the token field.
        PostRequest headimg_postRequest = OkGo.<String>post("https://www.app-host.example/app/updateuserheadimg.php?action=updateuserheadimg").isMultipart(true);
        headimg_postRequest.params("token", application.getToken());   //携带token
        headimg_postRequest.params("headimg", file);
        headimg_postRequest.execute(new StringCallback() {   //OKGO上传
            @Override
            public void onSuccess(final Response<String> response) {
                // The upload can finish after the user has left the screen, and Glide refuses to
                // start a load for a destroyed activity.
                if (isDestroyed()) {
                    return;
                }
                final String resp = response.body();
                LogUtil.e(resp);   //接口返回的图片文件名
                // Replies of 10 characters or fewer are not taken as a file name, and both avatars
                // keep their current image.
                if(resp.length()>10){
                    headimg=resp;   //更新变量
                    // Both avatar views get the same new image so the large and small pictures
                    // stay in step, with the logo shown while loading and on error.
                    Glide.with(context)
                            .load("https://www.app-host.example/app/"+resp)
                            .placeholder(R.drawable.logo)
                            .apply(new RequestOptions().centerCrop().error(R.drawable.logo).priority(Priority.HIGH))
                            .into(id_headimg);
                    Glide.with(context)
                            .load("https://www.app-host.example/app/"+resp)
                            .placeholder(R.drawable.logo)
                            .apply(new RequestOptions().centerCrop().error(R.drawable.logo).priority(Priority.HIGH))
                            .into(id_his_headimg);
                }
            }
        });
    }
    
    /**
     * Turns the IOException from PictureUtil.bitmapToPath into a null return, so callers must
     * check for null before building a File.
     */
    private String compressedImg(String path){   //接收原始的文件路径，返回压缩后的路径
        String resP=null;
        try {
            resP= PictureUtil.bitmapToPath(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return resP;
    }
    /**
     * detail is split on "|" and index 2 is read, so it needs at least three fields: a[0] is a
     * person id or "0", a[1] the number of published ads, a[2] an agency id or "0". For "12|3|0"
     * the base-info row opens PersonActivity with personid 12, the count reads "3条", and the
     * agency row shows "无" with no listener.
     */
    private void processData(String s) {
        userBean=UserBean.objectFromData(s);
        // The avatar URL is the fixed server prefix plus wxheadimg, loaded into both the large and
        // the small avatar view.
        Glide.with(context).load("https://www.app-host.example//app/"+ userBean.wxheadimg).into(id_his_headimg);
        Glide.with(context).load("https://www.app-host.example//app/"+ userBean.wxheadimg).into(id_headimg);
        // The viewer gets a one-element list, so imageBrower is opened at position 0.
        final ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add("https://www.app-host.example//app/"+ userBean.wxheadimg);
        id_his_headimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageBrower(0, imageUrls);
            }
        });
        // The nickname replaces the "用户页" placeholder title and also fills the two name labels.
        center_title.setText(userBean.wxnickname);
        tv_nicknameupdate.setText(userBean.wxnickname);
        id_user_head_name.setText(userBean.wxnickname);
        // City and district are joined with no separator.
        id_his_zone.setText(userBean.city+userBean.district);
        final String[] a = userBean.detail.split("\\|");
        if("0".equals(a[0])){
            hisicon.setText(" 个人用户 ");
            id_his_baseinfor.setText("无");
        }else{
            hisicon.setText(" 个人用户 ");
            id_his_baseinfor.setText("有");
            rl_hisbaseinfor.setOnClickListener(new View.OnClickListener() {   //基本资料
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PersonActivity.class);
                    intent.putExtra("personid",a[0]);
                    startActivity(intent);
                }
            });
        }
        // This block runs after the a[0] check, so the a[2] value decides the final label of
        // hisicon.
        if("0".equals(a[2])){
            hisicon.setText(" 个人用户 ");
            id_his_agent.setText("无");
        }else{
            hisicon.setText(" 婚姻中介 ");
            id_his_agent.setText("有");
            rl_hisagent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {   //查看中介店资料
                    Intent intent = new Intent(context, AgentHomeActivity.class);
                    intent.putExtra("agentid",a[2]);
                    startActivity(intent);
                }
            });
        }
        id_his_fabu.setText(a[1]+"条");
        // The chat button is wired only once profile data has arrived, so taps before that do
        // nothing; it passes the same userid the screen was opened with.
        btn_gotochat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ChatActivity.class);
                intent.putExtra("userid",userid);
                context.startActivity(intent);
            }
        });
    }
    @Override
    protected void onDestroy() {
        // Cancels requests tagged with this activity, so a late profile reply does not call
        // processData on a closed screen.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
    /**
     * Passes the URL list and start index to ImagePagerActivity under the "image_urls" and
     * "image_index" keys.
     */
    public void imageBrower(int position, ArrayList<String> urls2) {   //查看大图
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls2);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }
    private void findView() {
        // right_text stays in the layout but is made invisible by setting its alpha to 0.
        right_text=findViewById(R.id.right_text);right_text.setAlpha(0f);
        center_title=findViewById(R.id.center_title);center_title.setText("用户页");
        back=findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        // The view with id my_headimg is the large avatar, which opens the image viewer once data
        // loads; id_headimg is the small one, which starts the picker.
        id_his_headimg=findViewById(R.id.my_headimg);id_headimg=findViewById(R.id.id_headimg);
        id_user_head_name=findViewById(R.id.username);id_his_zone=findViewById(R.id.my_zone);
        hisicon=findViewById(R.id.myicon);
        rl_hisfabuadv=findViewById(R.id.rl_hisfabuadv);
        // Opens the ad list with the intent's userid, so it works before the profile reply
        // arrives.
        rl_hisfabuadv.setOnClickListener(new View.OnClickListener() {
            @Override         //查看发布过的广告
            public void onClick(View v) {
                Intent intent = new Intent(context, UserAdvListActivity.class);
                intent.putExtra("userid",userid);
                startActivity(intent);
            }
        });
        id_his_fabu=findViewById(R.id.id_his_fabu);  rl_hisbaseinfor=findViewById(R.id.rl_hisbaseinfor);
        id_his_baseinfor=findViewById(R.id.id_his_baseinfor);  rl_hisagent=findViewById(R.id.rl_hisagent);
        id_his_agent=findViewById(R.id.id_his_agent);
        tv_nicknameupdate=findViewById(R.id.tv_nicknameupdate);
        rl_toushuuser=findViewById(R.id.rl_toushuuser);  btn_gotochat=findViewById(R.id.btn_gotochat);
        rl_toushuuser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(context,"投诉成功,我们将迅速调查,谢谢.",Toast.LENGTH_SHORT).show();

            }
        });

    }
    
    /**
     * Runs on every resource lookup. It replaces the configuration with defaults, which sets the
     * font scale back to 1 so text sizes ignore the system font setting.
     */
    @Override
    public Resources getResources() {   //字体大小不随系统设置变化
        Resources res = super.getResources();
        Configuration config=new Configuration();
        config.setToDefaults();   //这个方法是用来将config属性初始化成默认值。
        res.updateConfiguration(config,res.getDisplayMetrics());
        return res;
    }
}
