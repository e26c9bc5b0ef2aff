/*
 * Runs a photo step of a sign-up flow: the user picks up to nine images into a grid, writes an
 * introduction and a requirement, and presses a button. The images are then compressed on a worker
 * thread and sent with the text in one multipart POST. Picker and camera results arrive through
 * onActivityResult or the registered launcher, and both hand the list to analyticalSelectResults,
 * which replaces the adapter's data. selectList holds the grid's items and selectedPhotos the file
 * paths to send. compresstime and runnable fill the first 40 percent of the progress dialog, and
 * the upload fills 40 to 100. A positive server reply opens PersonInputphone.
 */
package com.valtavel.shunv.main;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.login.LoginWithToken;
import com.valtavel.shunv.main.pickerpart.FullyGridLayoutManager;
import com.valtavel.shunv.main.pickerpart.GlideEngine;
import com.valtavel.shunv.main.pickerpart.GridImageAdapter;
import com.valtavel.shunv.utils.CacheUtils;
import com.valtavel.shunv.utils.LogUtil;
import com.valtavel.shunv.utils.PictureUtil;
import com.valtavel.shunv.utils.Utils;
import com.blankj.utilcode.util.UriUtils;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.engine.CompressEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnCallbackListener;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.utils.DateUtils;
import com.luck.picture.lib.utils.DensityUtil;
import com.luck.picture.lib.utils.MediaUtils;
import com.luck.picture.lib.utils.SdkVersionUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * Implements the EasyPermissions callbacks so that a permanent denial of the camera request with
 * code 199 can lead to the system settings dialog.
 */
public class PersonInputImages extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    private ImageView back;
    private TextView right_text;
    private TextView center_title;
    private Context context;
    private ActivityResultLauncher<Intent> launcherResult;
    private RecyclerView mRecyclerView;
    private GridImageAdapter mAdapter;
    /**
     * Starts as the adapter's backing list; compressedImages reassigns it to mAdapter.getData()
     * before reading, so the worker thread walks whatever the grid currently shows.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private EditText et_introduce, et_request;
    private Button btn_step_userimg;
    private String introduction, requirement;
    private ProgressDialog upfiledialog;
    /**
     * Rises by one every 2 seconds while runnable is scheduled; with the cap of 40, the bar
     * reaches 40 after about 80 seconds.
     */
    private int compresstime = 0;    //压缩时间为设置进度条时间
    private Runnable runnable;
    /**
     * Created on the main thread during activity construction, so runnable posted through it runs
     * on the main thread, where the dialog may be touched.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            upfiledialog.setProgress(compresstime);
        }
    };
    /**
     * Filled on the worker thread in compressedImages and read by uploadData on the UI thread
     * after runOnUiThread; it is cleared before each run so a retry does not resend old paths.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏标题栏
        getSupportActionBar().hide();
        setContentView(R.layout.activity_person_images);
        //要想在onActivityResult()方法中处理StartActivityForResult()方法的返回结果，
        // 必须在onCreate()方法执行前初始化，不能选择懒加载解决，所以要在oncreate()方法实例化
        launcherResult = createActivityResultLauncher();
        context = this;
        findView();
        pickerImgs();

    }

    @Override
    protected void onDestroy() {
        // Removes the self-reposting progress runnable, which would otherwise keep posting every 2
        // seconds and touching the dialog after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    /**
     * 上传
     */
    private void uploadData() {
        introduction = et_introduce.getText().toString().trim();
        requirement = et_request.getText().toString().trim();
        MyApp myapp = (MyApp) ((Activity) context).getApplication();
        // The upload runs only when the cached longitude is present and at least 10; otherwise the
        // timer stops, the dialog closes, a toast shows, the camera permission is requested, and
        // nothing is sent.
        if (TextUtils.isEmpty(CacheUtils.getString(context, "longitude")) || (Double.parseDouble(CacheUtils.getString(context, "longitude")) < 10)) {
            handler.removeCallbacks(runnable);
            upfiledialog.dismiss();
            Toast.makeText(context, "相册和相机不可用,请在设置中授予窈窕淑女相册和相机权限", Toast.LENGTH_SHORT).show();
            requestCameraPermission();
        }else {
            PostRequest<String> post = OkGo.<String>post("https://api.example/shunv/addPersonImage.php?action=addPersonImage")
                    .tag(this)
                    .isMultipart(true)
                    .params("token", myapp.getToken())
                    .params("introduction", introduction)
                    .params("requirement", requirement);
            //添加文件参数
            for (int i = 0; i < selectedPhotos.size(); i++) {
                // Each path becomes its own multipart part named by index, so three photos give
                // images0, images1 and images2.
                post.params("images" + i, new File(selectedPhotos.get(i)));
            }
            post.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    LogUtil.e(body);
                    handler.removeCallbacks(runnable);
                    upfiledialog.dismiss();
                    // Replies are integers in text: below 0 triggers a token login and closes this
                    // screen, above 0 moves on to PersonInputphone, and exactly "0" shows a
                    // failure toast and closes. Any other body only closes the dialog and leaves
                    // the user here.
                    if (Utils.isString2int(body)&&Integer.parseInt(body)<0) {
                        //进行免密登录
                        new LoginWithToken(context).login();
                        finish();
                    } else if (Utils.isString2int(body)&&Integer.parseInt(body)>0){
                      Intent intent = new Intent(context, PersonInputphone.class);
                      startActivity(intent);
                      finish();
                    }else if ("0".equals(body)) {
                        Toast.makeText(context, "添加图片失败,请稍候再试", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    handler.removeCallbacks(runnable);
                    upfiledialog.dismiss();
                    Toast.makeText(context, "添加图片失败,请稍候再试", Toast.LENGTH_SHORT).show();
                }

                /**
                 * 上传进度
                 */
                @Override
                public void uploadProgress(Progress progress) {
                    // The upload fills the 60 percent above the 40 set aside for compression: a
                    // fraction of 0.5 gives 0.5 × 60 + 40 = 70.
                    upfiledialog.setProgress((int) (progress.fraction * 60 + 40));

                }
            });

        }
    }

    /**
     * 判断数据，合格即上传
     */
    private void compressedImages() {
        // Takes the grid's live list; an empty grid stops here, before any dialog or thread is
        // created.
        selectList = mAdapter.getData();
        if (selectList.isEmpty()) {
            Toast.makeText(context, "没有照片,请上传真实的照片", Toast.LENGTH_SHORT).show();
            return;
        }
        introduction = et_introduce.getText().toString().trim();
        // The trimmed introduction must be 2 to 1024 characters, so "ab" passes; "a" fails, shows
        // a toast and makes the field focusable instead of uploading.
        if (TextUtils.isEmpty(introduction) || introduction.length() < 2 || (introduction.length() > 1024)) {
            Toast.makeText(context, "自我简介不能为空或太短", Toast.LENGTH_SHORT).show();
            et_introduce.setFocusable(true);
            et_introduce.setFocusableInTouchMode(true);
        } else {
            //定时刷新进度条
            runnable = new Runnable() {
                @Override
                public void run() {
                    // Re-posts itself first, so the 2-second cycle continues until
                    // removeCallbacks; the bar moves only while compresstime is at most 40.
                    handler.postDelayed(this, 2000);
                    if (compresstime <= 40) {
                        upfiledialog.setProgress(compresstime);
                    }

                    compresstime++;
                }
            };

            upfiledialog = new ProgressDialog(context);
            upfiledialog.setMessage("压缩&上传中....");
            upfiledialog.setMax(100);
            upfiledialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // The dialog is not cancelable, so the user can't dismiss it; only the upload
            // callbacks or the longitude branch close it.
            upfiledialog.setCancelable(false);
            upfiledialog.show();

            handler.postDelayed(runnable, 2000);//定时器执行
            selectedPhotos.clear();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Runs off the main thread because compressing each image writes files;
                    // uploadData is then posted back to the UI thread because it touches views.
                    for (int i = 0; i < selectList.size(); i++) {
                        //这里选用了路径
                        String path;
                        // Images already compressed by ImageCompressEngine during picking reuse
                        // that file, and the rest are compressed here.
                        if (selectList.get(i).isCompressed()) {
                            path = selectList.get(i).getCompressPath();
                        } else {
                            //判断图片是否有Uri前缀
                            if (selectList.get(i).getPath().startsWith("content://")) {
                                File file = UriUtils.uri2File(Uri.parse(selectList.get(i).getPath()));
                                if (file == null) continue;
                                path = compressedImg(file.getPath());
                            } else {
                                path = compressedImg(selectList.get(i).getPath()); //不是uri

                            }


                        }
                        selectedPhotos.add(path);
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            uploadData();
                        }
                    });
                }
            }).start();
        }

    }

//压缩图片

    private String compressedImg(String path) {
        // Falls back to the source path when PictureUtil.bitmapToPath throws IOException, so the
        // upload goes ahead with the uncompressed image instead of dropping it.
        String picturepath;//压缩好的图片路径
        try {

            picturepath = PictureUtil.bitmapToPath(path);
        } catch (IOException e) {
            e.printStackTrace();
            picturepath = path;//压缩错误返回原图路径
        }
        return picturepath;
    }

    private void pickerImgs() {
        // Builds four columns with 8 dp gaps; the adapter shares selectList and accepts at most 9
        // images.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4,
                DensityUtil.dip2px(this, 8F), false));
        mAdapter = new GridImageAdapter(context, selectList);
        mAdapter.setSelectMax(9);//最大张数
        mRecyclerView.setAdapter(mAdapter);
        String[] permissList = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        int requestResult = 1;
        // Asks for camera and storage access as soon as the grid is built, under request code 1,
        // which no method here tests for.
        ActivityCompat.requestPermissions(this, permissList, requestResult);

        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void openPicture() {
                //多选
                PictureSelectionModel selectionModel = PictureSelector.create(context)
                        .openGallery(SelectMimeType.ofImage())
                        .setSelectionMode(SelectModeConfig.MULTIPLE)//多选
                        //自定义全局皮肤
                        .setSelectorUIStyle(new PictureSelectorStyle())
                        //使用Glide加载
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setCompressEngine(new ImageCompressEngine())
                        .isGif(true)   //是gif展示原类型
                        .setSelectedData(mAdapter.getData()); //保存已选资源，再次打开进入预览时，保留状态
                // Passing the current adapter data keeps earlier picks checked; the result arrives
                // in onActivityResult with PictureConfig.CHOOSE_REQUEST.
                selectionModel.forResult(PictureConfig.CHOOSE_REQUEST);
            }

            @Override
            public void onItemClick(View v, int position) {
                //查看图片
                PictureSelector.create(PersonInputImages.this).openPreview()
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setSelectorUIStyle(new PictureSelectorStyle())
                        .isPreviewFullScreenMode(true)
                        .setExternalPreviewEventListener(new MyExternalPreviewEventListener(mAdapter))
                        .startActivityPreview(position, true, mAdapter.getData());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picker and camera results with RESULT_OK both go to analyticalSelectResults; a result
        // code other than OK or CANCELED with request 124 re-runs the camera permission request.
        if (resultCode == RESULT_OK) {
            // 缓存路径结果兼容
            if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) {
                ArrayList<LocalMedia> selectListresult = PictureSelector.obtainSelectorList(data);
                analyticalSelectResults(selectListresult);
            }
        } else if (resultCode == RESULT_CANCELED) {
            Log.i("ExoPlayerLib", "onActivityResult PictureSelector Cancel");
        } else {
            switch (requestCode) {
                case 124: //软权限结果回调
                    requestCameraPermission();

                default:

                    break;
            }
        }
    }

    /**
     * 完成返回处理，系统照相机返回处理，相册返回处理
     */
    private void analyticalSelectResults(ArrayList<LocalMedia> result) {
        // Fills in missing sizes: an image or video reporting a width or height of 0 is measured
        // from its path, so the LocalMedia carries real dimensions.
        for (LocalMedia media : result) {
            if (media.getWidth() == 0 || media.getHeight() == 0) {
                if (PictureMimeType.isHasImage(media.getMimeType())) {
                    MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(context, media.getPath());
                    media.setWidth(imageExtraInfo.getWidth());
                    media.setHeight(imageExtraInfo.getHeight());
                } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(context, media.getPath());
                    media.setWidth(videoExtraInfo.getWidth());
                    media.setHeight(videoExtraInfo.getHeight());
                }
            }
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When the result size equals the adapter maximum, one position more than the
                // current data size is removed; for example, 3 old items and 9 new results remove
                // 4 positions before the 9 are inserted.
                boolean isMaxSize = result.size() == mAdapter.getSelectMax();
                int size = mAdapter.getData().size();
                //删除原有数据
                mAdapter.notifyItemRangeRemoved(0, isMaxSize ? size + 1 : size);

                // Clearing first avoids duplicates, because the picker was opened with the
                // previous selection through setSelectedData.
                mAdapter.getData().clear();
                //添加结果
                mAdapter.getData().addAll(result);
                //刷新添加的结果
                mAdapter.notifyItemRangeInserted(0, result.size());
            }
        });
    }

    private void findView() {
        right_text = findViewById(R.id.right_text);
        // Alpha 0 hides the right-hand label while it keeps its place in the layout.
        right_text.setAlpha(0);
        center_title = findViewById(R.id.center_title);
        center_title.setText("基本信息2");
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRecyclerView = findViewById(R.id.recycler_view);
        et_introduce = findViewById(R.id.et_introduce);
        et_request = findViewById(R.id.et_request);
        btn_step_userimg = findViewById(R.id.btn_step_userimg);
        btn_step_userimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                compressedImages();

            }
        });

    }


    /**
     * Compresses images right after picking with Luban and returns, through call, the same list
     * with the compression fields filled in.
     */
    private static class ImageCompressEngine implements CompressEngine {

        @Override
        public void onStartCompress(Context context, ArrayList<LocalMedia> list, OnCallbackListener<ArrayList<LocalMedia>> call) {
            List<Uri> mCompressUris = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                LocalMedia media = list.get(i);
                String availablePath = media.getAvailablePath();
                // content and http paths are parsed as URIs and plain paths are wrapped as file
                // URIs, so Luban gets one URI per entry and its indexes line up with list.
                Uri uri = PictureMimeType.isContent(availablePath) || PictureMimeType.isHasHttp(availablePath)
                        ? Uri.parse(availablePath) : Uri.fromFile(new File(availablePath));
                mCompressUris.add(uri);
            }
            // An empty list is returned at once, because no Luban callback would arrive to trigger
            // call.
            if (mCompressUris.size() == 0) {
                call.onCall(list);
                return;
            }
            // ignoreBy(100) leaves files under 100 KB uncompressed, and the filter limits
            // compression to image paths that are not http.
            Luban.with(context).load(mCompressUris).ignoreBy(100)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path));
                        }
                    })
                    .setRenameListener(new OnRenameListener() {
                        @Override
                        public String rename(String filePath) {
                            int indexOf = filePath.lastIndexOf(".");
                            // Keeps the original extension and falls back to .jpg: photo.png
                            // becomes a name with the CMP_ prefix ending in .png, and a path
                            // without a dot ends in .jpg.
                            String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
                            return DateUtils.getCreateFileName("CMP_") + postfix;
                        }
                    }).setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        /**
                         * Fired when a compression returns successfully
                         */
                        @Override
                        public void onSuccess(int index, File compressFile) {
                            LocalMedia media = list.get(index);
                            if (compressFile.exists() && !TextUtils.isEmpty(compressFile.getAbsolutePath())) {
                                media.setCompressed(true);
                                media.setCompressPath(compressFile.getAbsolutePath());
                                // The sandbox path points to the compressed file only when
                                // SdkVersionUtils.isQ() is true, and is null otherwise.
                                media.setSandboxPath(SdkVersionUtils.isQ() ? media.getCompressPath() : null);
                            }
                            // call fires only when the callback for the last index arrives, so the
                            // whole list is handed back once.
                            if (index == list.size() - 1) {
                                call.onCall(list);
                            }
                        }

                        /**
                         * Fired when a compression fails to complete
                         */
                        @Override
                        public void onError(int index, Throwable e) {
                            // 有可能压缩失败，直接返回原图
                            if (index != -1) {
                                // A failed image falls back to its original because the
                                // compression fields are cleared; index -1 carries no position and
                                // is ignored.
                                LocalMedia media = list.get(index);
                                media.setCompressed(false);
                                media.setCompressPath(null);
                                media.setSandboxPath(null);
                                if (index == list.size() - 1) {
                                    call.onCall(list);
                                }
                            }
                        }
                    }).launch();
        }

    }

    /**
     * 自定义预览图片事件
     * onPreviewDelete 预览界面删除按钮,需要自己删除Adapter内数据
     * onLongPressDownload 是否自定义预览界面长按保存功能
     */
    private static class MyExternalPreviewEventListener implements OnExternalPreviewEventListener {

        private final GridImageAdapter adapter;

        public MyExternalPreviewEventListener(GridImageAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onPreviewDelete(int position) {
            // The preview only reports the position, so removing the item and notifying the grid
            // both happen here.
            adapter.remove(position);
            adapter.notifyRemoved(position);

        }

        @Override
        public boolean onLongPressDownload(Context context, LocalMedia media) {
            // 返回true，不使用内部的长按保存
            return true;
        }

    }

    /**
     * 使用ActivityResult API处理选择结果
     */

    private ActivityResultLauncher<Intent> createActivityResultLauncher() {
        // Applies the same RESULT_OK handling as onActivityResult to launches made through
        // launcherResult.
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                int resultCode = result.getResultCode();
                if (resultCode == RESULT_OK) {
                    ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(result.getData());
                    analyticalSelectResults(selectList);

                } else if (resultCode == RESULT_CANCELED) {
                    Log.i("ExoPlayerLib", "onActivityResult PictureSelector Cancel");
                }
            }
        });
    }

    /**
     * 2.1、 申请相机权限
     */


    private void requestCameraPermission() {

        /**
         * 权限管理

         */
        String[] permList = {Manifest.permission.CAMERA};
        // 199 is the code that onPermissionsDenied checks before it opens the settings dialog.
        int requestCodeCamera = 199;


        // Does nothing when the camera is already granted; a permanent denial goes to system
        // settings, because a new request would not show a prompt.
        if (!EasyPermissions.hasPermissions(this, permList)) {

            if (EasyPermissions.somePermissionPermanentlyDenied(this, Arrays.asList(permList))) {
                //用户拒绝访问权限
                new AppSettingsDialog.Builder(this)
                        .setRationale("需要必要的相机权限,请允许")
                        .setTitle("设置相机权限")
                        .setPositiveButton("去开启")
                        .setNegativeButton("取肖")
                        .setRequestCode(requestCodeCamera)
                        .build().show();

            } else {
                EasyPermissions.requestPermissions(this, "需要必要的相机权限,请允许", requestCodeCamera, permList);
            }
        }
    }

    /**
     * 2.2、 权限状态返回
     */

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {


    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        // Only code 199 is handled, which matches the request made in requestCameraPermission.
        if (requestCode == 199 && EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * 2.3、 不跟随系统字体大小
     */
    @Override
    public Resources getResources() {

        //使用默认配置，禁止用户修改字体大小
        Resources resources = super.getResources();
        // A fresh default Configuration is applied on every call, so the font scale stays at 1.0
        // whatever the system setting.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

}
