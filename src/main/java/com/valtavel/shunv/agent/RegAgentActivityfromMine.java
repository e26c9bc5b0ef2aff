/*
 * Lets a user apply as a marriage-agency agent through a form with business name, address, contact
 * name, mobile, summary and up to 9 photos, posted as one multipart request together with the
 * region and coordinates read from MyApp. On start it asks the server whether the user already
 * applied and, if so, jumps to the waiting screen. Location permission goes through
 * EasyPermissions with request code 199, and once granted a Baidu LocationClient is started.
 * checkData refuses to submit until a cached longitude of at least 10 exists. Photos are picked
 * and previewed with PictureSelector on a GridImageAdapter, then re-encoded on a worker thread
 * before upload.
 */
package com.valtavel.shunv.agent;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.luck.picture.lib.config.SelectModeConfig;
import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.location.MyLocationListener;
import com.valtavel.shunv.login.LoginWithToken;
import com.valtavel.shunv.login.WaitAllowActivityforAgent;
import com.valtavel.shunv.main.pickerpart.FullyGridLayoutManager;
import com.valtavel.shunv.main.pickerpart.GlideEngine;
import com.valtavel.shunv.main.pickerpart.GridImageAdapter;
import com.valtavel.shunv.utils.CacheUtils;
import com.valtavel.shunv.utils.LogUtil;
import com.valtavel.shunv.utils.PictureUtil;
import com.valtavel.shunv.utils.Utils;
import com.blankj.utilcode.util.UriUtils;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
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
 * Also acts as the EasyPermissions callback target, so permission results forwarded in
 * onRequestPermissionsResult come back to onPermissionsGranted and onPermissionsDenied here.
 */
public class RegAgentActivityfromMine extends AppCompatActivity implements EasyPermissions.PermissionCallbacks{
    private TextView agentzone;
    private TextView center_title;
    private Button btn_submit;
    private ImageView back;
    private TextView right_text;
    private EditText et_title;
    private EditText et_address;
    private EditText et_name;
    private EditText et_mobile;
    private EditText et_summary;
    private RecyclerView recycler_view;
    private ArrayList<LocalMedia> images = new ArrayList<>();
    private Context context;
    private GridImageAdapter mAdapter;
    /**
     * Starts as the list handed to the adapter in pickerImgs; compressImgs later replaces the
     * field with a snapshot copy, and from then on the adapter keeps the original list.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Local file paths to upload, refilled by compressImgs on its worker thread and read by upload
     * as images0, images1 and so on.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    private MyApp application;
    /**
     * Replaced on every call to location() and stopped in onDestroy, so at most one client owned
     * by this field is running.
     */
    public LocationClient mLocationClient = null;
    private MyLocationListener myListener ;
    /**
     * Set as a side effect of the validation conditions in checkData and only read later by
     * upload, so upload must not run before checkData has passed.
     */
    private String title,address,name,mobile,summary;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the theme provides an action bar; getSupportActionBar() would return null
        // otherwise and this line would throw.
        getSupportActionBar().hide();
        // Runs before anything can create a LocationClient, so that the privacy agreement and SDK
        // initialization come first.
        setAgreeLocation();
        setContentView(R.layout.activity_reg_agent);
        context = this;
        // Must be set before findView, which reads application.province, city and district for the
        // zone label.
        application = (MyApp)getApplication();
        // findView has to come before pickerImgs, which configures recycler_view.
        findView();
        pickerImgs();
        RequestLocation1();
        // The check runs asynchronously; the form stays usable until its response arrives.
        getData();

    }

    private void setAgreeLocation() {
        // 同意百度地图及定位 SDK 的隐私政策并初始化 SDK
        SDKInitializer.setAgreePrivacy(getApplicationContext(),true);
        SDKInitializer.initialize(getApplicationContext());
        LocationClient.setAgreePrivacy(true);
        // Coordinates reported through the map SDK are in the BD09LL system.
        SDKInitializer.setCoordType(CoordType.BD09LL);

    }

    /**
     * Sends only the token. Any response body longer than 20 characters counts as an existing
     * application; shorter bodies, and failed requests, leave the form open.
     */
    private void getData() {
        PostRequest request = OkGo.post("https://api.example/shunv/getMyAgentInfor.php?action=getMyAgentInfor");
        request.params("token",application.getToken());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtil.e(response.body());
                if (response.body().length() > 20){
                    Toast.makeText(context,"您已经注册过中介了,请等待人工审核",Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(context, WaitAllowActivityforAgent.class);
                    startActivity(intent);
                    finish();
                }
            }
        });

    }

    private void checkData() {
        // The longitude is read from the CacheUtils store, not from MyApp. An empty value or one
        // below 10 (for example "0.0") blocks submission and restarts the location request.
        if (TextUtils.isEmpty(CacheUtils.getString(context,"longitude")) || Double.parseDouble(CacheUtils.getString(context,"longitude")) < 10){
            Toast.makeText(context,"位置服务不可用,请在设置中授予窈窕淑女位置服务及权限",Toast.LENGTH_SHORT).show();
            RequestLocation1();
            return;
        }

        // Each field is trimmed and then stored in its member field inside the condition. A length
        // outside 2 to 20 after trimming, such as "  a " trimmed to "a", shows a toast and stops
        // at the first failing field.
        if (TextUtils.isEmpty(title = et_title.getText().toString().trim())
                || title.length() < 2 || title.length() > 20 ){
            Toast.makeText(context,"商业字号不能为空或太短太长",Toast.LENGTH_SHORT).show();
            // Makes the field focusable again but does not request focus or show the keyboard.
            et_title.setFocusable(true);
            et_title.setFocusableInTouchMode(true);
            return;
        }

        if (TextUtils.isEmpty(address = et_address.getText().toString().trim())
                || address.length() < 2 || address.length() > 20 ){
            Toast.makeText(context,"地址不能为空或太短太长",Toast.LENGTH_SHORT).show();
            et_address.setFocusable(true);
            et_address.setFocusableInTouchMode(true);
            return;
        }

        if (TextUtils.isEmpty(name = et_name.getText().toString().trim())
                || name.length() < 2 || name.length() > 20 ){
            Toast.makeText(context,"姓名不能为空或太短太长",Toast.LENGTH_SHORT).show();
            et_name.setFocusable(true);
            et_name.setFocusableInTouchMode(true);
            return;
        }

        // The number must be exactly 11 characters and also pass Utils.isMobile; both checks apply
        // to the trimmed text.
        if (TextUtils.isEmpty(mobile = et_mobile.getText().toString().trim())
                || mobile.length() != 11 || !Utils.isMobile(mobile)){
            Toast.makeText(context,"手机号码不正确",Toast.LENGTH_SHORT).show();
            et_mobile.setFocusable(true);
            et_mobile.setFocusableInTouchMode(true);
            return;
        }

        // The summary is optional and may be an empty string.
        summary = et_summary.getText().toString().trim();

        // Validation ends here. compressImgs continues on a worker thread and calls upload when it
        // is done.
        compressImgs();

    }

    private void upload() {
        // Tagged with this activity so OkGo can find the request by tag. Region and coordinates
        // come from MyApp fields and getters, not from the cached values checked in checkData.
        PostRequest request = OkGo.post("https://api.example/shunv/regAgentAct.php?action=regAgentAct")
                .tag(this)
                .isMultipart(true)
                .params("token",application.getToken())
                .params("title",title)
                .params("address",address)
                .params("name",name)
                .params("mobile",mobile)
                .params("summary",summary)
                .params("province",application.province)
                .params("city",application.city)
                .params("district",application.district)
                .params("town",application.town)
                .params("longitude",application.getLongitude())
                .params("latitude",application.getLatitude())
                ;
        // One multipart file per prepared path, named by position: three photos become images0,
        // images1 and images2. Paths dropped during preparation leave no gap in the numbering.
        for (int i = 0;i < selectedPhotos.size();i++){
            request.params("images"+i,new File(selectedPhotos.get(i)));
        }
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String res = response.body();
                LogUtil.e(res);
                // A negative integer means the token was rejected, so a token login is started and
                // this screen closes. A positive integer means success and opens the waiting
                // screen. "0" is a failure. Any other body, including non-numeric text, does
                // nothing and leaves the form open.
                if (Utils.isString2int(res) && Integer.parseInt(res)<0){
                    new LoginWithToken(context).login();
                    Toast.makeText(context,"请重新登入后，再操作",Toast.LENGTH_SHORT).show();
                    finish();
                }else if (Utils.isString2int(res) && Integer.parseInt(res) >0){
                    Intent intent = new Intent(context, WaitAllowActivityforAgent.class);
                    startActivity(intent);
                    finish();
                }else if ("0".equals(res)){
                    Toast.makeText(context,"注册经纪人失败,请稍候再试",Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
    }

    private void findView() {
        right_text = (TextView)findViewById(R.id.right_text);
        // The right-hand header text stays in the layout but is invisible at alpha 0.
        right_text.setAlpha(0);
        center_title = (TextView)findViewById(R.id.center_title);
        center_title.setText("注册婚姻中介经纪人");
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btn_submit = findViewById(R.id.btn_submit);
        // Every tap runs the full validation. A passing tap starts another worker thread and
        // another upload.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkData();

            }
        });

        et_title = (EditText)findViewById(R.id.et_title);  //商业字号


        agentzone= (TextView)findViewById(R.id.agentzone);
        agentzone.setText(application.province + application.city + application.district);
        et_address= (EditText)findViewById(R.id.et_address); //详细地址

        et_name = (EditText)findViewById(R.id.et_name);//姓名
        et_mobile = (EditText)findViewById(R.id.et_mobile);//手机号
        et_summary = (EditText)findViewById(R.id.et_summary);//特点

        recycler_view = findViewById(R.id.recycler_view);
    }

    private void pickerImgs() {
        // The grid is 4 columns with 8 dp spacing; setSelectMax(9) caps how many photos the
        // adapter accepts.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(manager);
        recycler_view.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dip2px(this, 8), false));
        mAdapter = new GridImageAdapter(context, selectList);
        mAdapter.setSelectMax(9);
        recycler_view.setAdapter(mAdapter);
        // Asks for camera and storage with request code 1 directly through ActivityCompat. The
        // result still reaches EasyPermissions via onRequestPermissionsResult, so a grant here
        // also triggers onPermissionsGranted.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Previews the adapter's current data starting at the tapped position. Deletions
                // made in the preview are applied back to the adapter by
                // MyExternalPreviewEventListener.
                PictureSelector.create(RegAgentActivityfromMine.this)
                        .openPreview()
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setSelectorUIStyle(new PictureSelectorStyle())
                        .isPreviewFullScreenMode(true)
                        .setExternalPreviewEventListener(new MyExternalPreviewEventListener(mAdapter))
                        .startActivityPreview(position, true, mAdapter.getData());
            }

            @Override
            public void openPicture() {
                // Opens the multi-select image gallery pre-filled with the current selection, so
                // the returned list replaces the whole selection rather than adding to it. Results
                // arrive in onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(context)
                        .openGallery(SelectMimeType.ofImage())
                        .setSelectionMode(SelectModeConfig.MULTIPLE)
                        .setSelectorUIStyle(new PictureSelectorStyle())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setCompressEngine(new ImageCompressEngine())
                        .isGif(true)
                        .setSelectedData(mAdapter.getData())
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Stops location updates so the client does not keep delivering to a finished activity.
        if (mLocationClient != null){
            mLocationClient.stop();
            mLocationClient = null;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Results with request code CHOOSE_REQUEST or REQUEST_CAMERA are read as picker selections.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA){
                ArrayList<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                analyticalSelectResults(result);
            }

        } else if (resultCode == RESULT_CANCELED) {
            Log.i("ExoPlayerLib", "onActivityResult PictureSelector Cancel");
        }
        // Back from a settings dialog (199 or the library default), location starts if it is now allowed.
        if ((requestCode == 199 || requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE)
                && EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)){
            location();
        }
    }

    private void analyticalSelectResults(ArrayList<LocalMedia> result) {
        for (LocalMedia media : result) {
            // Only items whose size is still unknown (width or height 0) are measured, from the
            // image or video file at their path.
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
        // Posted to the UI thread because adapter notifications must happen there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When the new selection reaches the maximum of 9, one more position than the old
                // item count is announced as removed. For example, 3 old items and 9 new ones give
                // 4 removed and then 9 inserted.
                boolean isMaxSize = result.size() == mAdapter.getSelectMax();
                int oldSize = mAdapter.getData().size();
                mAdapter.notifyItemRangeRemoved(0, isMaxSize ? oldSize + 1 : oldSize);
                // The adapter's list is cleared and refilled in place, so the adapter keeps the
                // same list object.
                mAdapter.getData().clear();
                mAdapter.getData().addAll(result);
                mAdapter.notifyItemRangeInserted(0, result.size());
            }
        });
    }

    private static class MyExternalPreviewEventListener implements OnExternalPreviewEventListener {
        private final GridImageAdapter adapter;

        public MyExternalPreviewEventListener(GridImageAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onPreviewDelete(int position) {
            adapter.remove(position);
            adapter.notifyRemoved(position);
        }

        @Override
        public boolean onLongPressDownload(Context context, LocalMedia media) {

            // Returning true reports the long-press as handled, and no download is started here.
            return true;
        }
    }

    private static class ImageCompressEngine implements CompressEngine {

        @Override
        public void onStartCompress(Context context, final ArrayList<LocalMedia> list, final OnCallbackListener<ArrayList<LocalMedia>> call) {
            // Content and http paths are parsed as URIs as they are; any other path is treated as
            // a local file and turned into a file URI.
            List<Uri> compress = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                String availablePath = list.get(i).getAvailablePath();
                Uri uri = PictureMimeType.isContent(availablePath)
                        || PictureMimeType.isHasHttp(availablePath)
                        ? Uri.parse(availablePath) : Uri.fromFile(new File(availablePath));
                compress.add(uri);
            }
            // An empty selection skips compression and hands the unchanged list straight back.
            if (compress.size() == 0) {
                call.onCall(list);
                return;
            }
            // Luban skips files under 100 KB. The filter below only compresses local image paths;
            // http ones are excluded.
            Luban.with(context)
                    .load(compress)
                    .ignoreBy(100)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path));
                        }
                    })
                    .setRenameListener(new OnRenameListener() {
                        @Override
                        public String rename(String filePath) {
                            // Keeps the source extension, such as ".png", or falls back to ".jpg"
                            // when the path has no dot. The name gets a "CMP_" timestamp prefix
                            // from DateUtils.
                            int indexOf = filePath.lastIndexOf(".");
                            String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
                            return DateUtils.getCreateFileName("CMP_") + postfix;
                        }
                    }).setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(int index, File compressFile) {
                            LocalMedia imageMedia = list.get(index);
                            if (compressFile.exists() && !TextUtils.isEmpty(compressFile.getAbsolutePath())) {
                                imageMedia.setCompressed(true);
                                imageMedia.setCompressPath(compressFile.getAbsolutePath());
                                // A sandbox path is recorded only on Android Q and later; on older
                                // versions it is cleared to null.
                                imageMedia.setSandboxPath(SdkVersionUtils.isQ() ? imageMedia.getCompressPath() : null);
                            }
                            // The finished list is handed back only when the last index reports,
                            // on success here or on error below.
                            if (index == list.size() - 1) {
                                call.onCall(list);
                            }
                        }

                        @Override
                        public void onError(int index, Throwable e) {
                            // An error with index -1 is not tied to one item, so nothing is reset
                            // and the list is not handed back from this branch.
                            if (index != -1) {
                                LocalMedia imageMedia = list.get(index);
                                imageMedia.setCompressed(false);
                                imageMedia.setCompressPath(null);
                                imageMedia.setSandboxPath(null);

                                if (index == list.size() - 1) {
                                    call.onCall(list);
                                }
                            }

                        }
                    }).launch();

        }
    }

    /**
     * Builds one upload path per grid item that yields a file, in grid order. It uses the picker's compressed file
     * when there is one, and otherwise re-encodes the file on a worker thread; upload() then runs on the main thread.
     */
    private void compressImgs() {
        // Snapshots the adapter data, so changes in the grid while the thread runs do not change
        // what gets uploaded.
        selectList = new ArrayList<>(mAdapter.getData());
        selectedPhotos.clear();
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < selectList.size(); i++) {
                    String compressPath = "";
                    // Prefers the file already compressed by ImageCompressEngine during picking
                    // and re-encodes only items without one.
                    if (selectList.get(i).isCompressed()) {
                        compressPath = selectList.get(i).getCompressPath();
                    } else {
                        // Content URIs are resolved to a file first. If no file can be obtained,
                        // the path stays null and the photo is skipped.
                        if (selectList.get(i).getPath().startsWith("content://")) {
                            File file = UriUtils.uri2File(Uri.parse(selectList.get(i).getPath()));
                            compressPath = file != null ? compressedImg(file.getPath()) : null;
                        } else
                            compressPath = compressedImg(selectList.get(i).getPath());
                    }
                    // Items that yield null are dropped, so selectedPhotos can be shorter than the
                    // selection.
                    if (compressPath != null) {
                        selectedPhotos.add(compressPath);
                    }
                }
                // upload is started on the UI thread only after every item has been processed.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        upload();
                    }
                });
            }
        }).start();
    }

    /**
     * Returns the path produced by PictureUtil.bitmapToPath, or null when it throws IOException,
     * which makes compressImgs skip that photo.
     */
    private String compressedImg(String path1) {
        String path = null;
        try {
            path = PictureUtil.bitmapToPath(path1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return path;
    }

    private void RequestLocation1() {
        // Both fine and coarse location must be held for location() to start directly.
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

        if (EasyPermissions.hasPermissions(this, perms)) {
            location();
        } else {
            // A permanent denial can only be reversed in system settings, so the settings dialog
            // is shown with request code 199. Returning from it is handled in onActivityResult.
            if (EasyPermissions.somePermissionPermanentlyDenied(this, Arrays.asList(perms))) {
                new AppSettingsDialog.Builder(this)
                        .setTitle("请开启位置服务并允许窈窕淑女位置权限")
                        .setRationale("本应用依据您的位置,检索展示您附近的信息,请一定开启手机位置服务并允许位置权限,否则本应用运行极其不正常;\n\n" +
                                "开启手机位置服务指引:\n设置->搜索:位置->位置信息->开启位置服务;\n\n" +
                                "允许位置权限指引:\n去开启->权限->位置信息->始终允许;")
                        .setPositiveButton("去开启")
                        .setNegativeButton("取消")
                        .setRequestCode(199)
                        .build()
                        .show();
            } else {
                // 再次申请位置权限
                EasyPermissions.requestPermissions(this, "需要必要的位置权限,请允许", 199, perms);
            }
        }
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Runs for any request code, including 1 from pickerImgs, so granting camera or storage
        // also starts location.
        location();
    }

    /**
     * 拒绝
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial of the location request (199) opens the default settings dialog;
        // other denials are ignored.
        if (requestCode == 199 && EasyPermissions.somePermissionPermanentlyDenied(this, perms)){
            new AppSettingsDialog.Builder(this)
                    .build()
                    .show();
        }
    }

    private void location(){
        // Stops a running client before it is replaced, so repeated calls from checkData or the
        // permission callbacks do not leave two clients running.
        if (mLocationClient != null){
            mLocationClient.stop();
        }
        // A new listener is created on each call. Storing the position is left to
        // MyLocationListener; this method only starts the client.
        myListener = new MyLocationListener(context);
        try {
            mLocationClient = new LocationClient(getApplicationContext());
            mLocationClient.registerLocationListener(myListener);
            LocationClientOption option = new LocationClientOption();
            option.setIsNeedAddress(true);
            // Asks for address details, with a location request repeated every 30000 ms, that is
            // every 30 seconds.
            option.setScanSpan(30000);
            option.setNeedNewVersionRgc(true);
            mLocationClient.setLocOption(option);
            mLocationClient.start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
