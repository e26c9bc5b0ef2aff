/*
 * Runs an agent registration form: on creation it accepts the map and location SDK privacy terms,
 * builds the form and a four-column image grid, starts the location permission flow and asks the
 * server whether this token already has a registration. Tapping submit calls checkData, which
 * validates the cached longitude and the text fields and then hands off to compressImgs.
 * compressImgs compresses the grid's images on a worker thread into selectedPhotos and then calls
 * upload on the main thread. Picker results come back through onActivityResult and replace the
 * adapter's data in place. location() owns mLocationClient, and onDestroy stops it.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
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
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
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
 * Implements EasyPermissions.PermissionCallbacks so that onRequestPermissionsResult can pass
 * results to EasyPermissions, which then calls onPermissionsGranted or onPermissionsDenied below.
 */
public class RegAgentActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    private RecyclerView recycler_view;
    private GridImageAdapter mAdapter;
    private ArrayList<LocalMedia> images = new ArrayList<>();
    /**
     * Passed to the adapter when it is built. compressImgs later points this field at a snapshot
     * of the adapter's data, and its worker thread reads that snapshot.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Paths of the compressed files, filled by the compressImgs worker and read by upload, where
     * index i becomes the multipart part "images"+i.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();

    private ImageView back;
    private TextView center_title,right_text,agentzone;
    private Context context;

    private EditText et_title,et_address,et_name,et_mobile,et_summary;
    private Button btn_submit;

    /**
     * Set by checkData from the trimmed field text and sent by upload. Only a call that passes
     * every check reaches upload, so upload always sees validated values.
     */
    private String title,address,name,mobile,summary;

    //百度的定位
    private MyLocationListener myListener;
    /**
     * Null until location() succeeds. Each location() call replaces it, and onDestroy stops it and
     * sets it back to null.
     */
    public LocationClient mLocationClient = null;

    private MyApp myapp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        // Runs before RequestLocation1, so the SDK privacy agreement and initialization happen
        // before location() creates any LocationClient.
        setAgreeLocation();
        setContentView(R.layout.activity_reg_agent);
        this.context = this;
        // myapp must be set before findView and getData, which read its region fields and token.
        myapp = (MyApp) getApplication();

        // findView must run before pickerImgs, because pickerImgs configures the recycler_view
        // that findView looks up.
        findView();
        pickerImgs();
        RequestLocation1();  //申请定位权限
        getData();
    }

    private void setAgreeLocation() {
        // The privacy agreement is set before initialize. Coordinates are set to BD09LL, Baidu's
        // latitude/longitude system.
        SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
        SDKInitializer.initialize(getApplicationContext());
        LocationClient.setAgreePrivacy(true);
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    private void getData() {
        // Posts only the token. Only onSuccess is handled, so a failed request leaves the user on
        // the form.
        OkGo.<String>post("https://app.example/agent/getMyAgentInfor.php?action=getMyAgentInfor")
                .params("token", myapp.getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtil.e(response.body());
                        // Only the body length decides: more than 20 characters counts as an
                        // existing registration. A 21-character body redirects to the waiting
                        // screen and closes this one, while an empty or short body leaves the form
                        // open.
                        if(response.body().length()>20){
                            Toast.makeText(context,"您已经注册过中介了,请等待人工审核",Toast.LENGTH_SHORT).show();

                            Intent intent = new Intent(context, WaitAllowActivityforAgent.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
    }

    //检测数据格式
    private void checkData() {
        // Submission requires a cached longitude that parses to at least 10. For example, "116.4"
        // passes, while "" or "0" show a toast and restart the permission and location flow
        // instead of submitting.
        if(TextUtils.isEmpty(CacheUtils.getString(context,"longitude")) || Double.parseDouble(CacheUtils.getString(context,"longitude"))<10){
            Toast.makeText(context,"位置服务不可用,请在设置中授予窈窕淑女位置服务及权限",Toast.LENGTH_SHORT).show();
            RequestLocation1();  //申请定位权限
            return;
        }

        title = et_title.getText().toString().trim();
        // Length is checked after trimming and must be 2 to 20 characters inclusive. "A" fails, a
        // 20-character title passes, and a 21-character one fails.
        if(TextUtils.isEmpty(title) || title.length()<2 || title.length()>20){
            Toast.makeText(context,"商业字号不能为空或太短太长",Toast.LENGTH_SHORT).show();
            // Making the field focusable again lets the user edit the rejected field. Each failed
            // check returns, so only the first failing field is reported.
            et_title.setFocusable(true);
            et_title.setFocusableInTouchMode(true);
            return;
        }

        address = et_address.getText().toString().trim();
        if(TextUtils.isEmpty(address) || address.length()<2 || address.length()>20){
            Toast.makeText(context,"地址不能为空或太短太长",Toast.LENGTH_SHORT).show();
            et_address.setFocusable(true);
            et_address.setFocusableInTouchMode(true);
            return;
        }

        name = et_name.getText().toString().trim();
        if(TextUtils.isEmpty(name) || name.length()<2 || name.length()>20){
            Toast.makeText(context,"姓名不能为空或太短太长",Toast.LENGTH_SHORT).show();
            et_name.setFocusable(true);
            et_name.setFocusableInTouchMode(true);
            return;
        }

        mobile = et_mobile.getText().toString().trim();
        // The number must be exactly 11 characters and also pass Utils.isMobile. "1381234567" has
        // 10 digits and fails before isMobile is called.
        if(TextUtils.isEmpty(mobile) || mobile.length()!=11 || !Utils.isMobile(mobile)){
            Toast.makeText(context,"手机号码不正确",Toast.LENGTH_SHORT).show();
            et_mobile.setFocusable(true);
            et_mobile.setFocusableInTouchMode(true);
            return;
        }

        // The summary has no checks and may be empty.
        summary = et_summary.getText().toString().trim();
        //如果验证通过  首先压缩图片
        compressImgs();
    }

    private void upload() {
        // Multipart form tagged with this activity. The region and coordinates come from MyApp's
        // fields, not from the cached longitude that checkData tested.
        PostRequest<String> postRequest = OkGo.<String>post("https://app.example/agent/regAgentAct.php?action=regAgentAct")
                .tag(this)
                .isMultipart(true)
                .params("token",myapp.getToken())
                .params("title", title)
                .params("address", address)
                .params("name", name)
                .params("mobile", mobile)
                .params("summary",summary)
                .params("province",myapp.province)
                .params("city",myapp.city)
                .params("district",myapp.district)
                .params("town",myapp.town)
                .params("longitude",myapp.getLongitude())
                .params("latitude",myapp.getLatitude());
        // Part names follow positions in selectedPhotos, so three compressed photos become
        // images0, images1 and images2 even if an earlier grid entry was skipped.
        for (int i = 0; i < selectedPhotos.size(); i++) {
            postRequest.params("images" + i, new File(selectedPhotos.get(i)));
        }
        postRequest
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String str = response.body();
                        LogUtil.e(str);
                        // A numeric body is read by its sign. "-1" triggers a token re-login and
                        // closes the screen, "15" opens the waiting screen, and "0" shows a
                        // failure toast and closes. A non-numeric body matches no branch and
                        // leaves the form open.
                        if(Utils.isString2int(str) && Integer.parseInt(str)<0){  //token无效有错误，需要重新获取token并登入
                            LoginWithToken loginWithToken = new LoginWithToken(context);
                            loginWithToken.login();
                            Toast.makeText(context,"请重新登入后，再操作",Toast.LENGTH_SHORT).show();
                            finish();
                        }else if (Utils.isString2int(str) && Integer.parseInt(str)>0) {
                            Intent intent = new Intent(context, WaitAllowActivityforAgent.class);
                            startActivity(intent);
                            finish();
                        }else if("0".equals(str)){  //失败
                            Toast.makeText(context,"注册经纪人失败,请稍候再试",Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                });
    }

    private void findView() {
        right_text = (TextView) findViewById(R.id.right_text);
        // Alpha 0 makes the right-hand text invisible while it keeps its place in the layout.
        right_text.setAlpha(0f);

        center_title = (TextView) findViewById(R.id.center_title);
        center_title.setText("注册婚姻中介经纪人");

        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btn_submit = (Button) findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkData();
            }
        });

        et_title = (EditText) findViewById(R.id.et_title);

        agentzone = (TextView) findViewById(R.id.agentzone);
        // Shows province, city and district joined with no separator, read once when findView
        // runs, so later location updates do not refresh it.
        agentzone.setText(myapp.province+myapp.city+myapp.district);

        et_address = (EditText) findViewById(R.id.et_address);
        et_name = (EditText) findViewById(R.id.et_name);
        et_mobile = (EditText) findViewById(R.id.et_mobile);
        et_summary = (EditText) findViewById(R.id.et_summary);

        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
    }

    private void pickerImgs() {
        // Four columns, with 8 dp spacing converted to pixels for the grid decoration.
        RecyclerView.LayoutManager layoutManager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(layoutManager);
        int spacing = DensityUtil.dip2px(this, 8);
        recycler_view.addItemDecoration(new GridSpacingItemDecoration(4, spacing, false));

        // The grid accepts at most 9 images, and analyticalSelectResults compares against this
        // limit.
        mAdapter = new GridImageAdapter(context, selectList);
        mAdapter.setSelectMax(9);
        recycler_view.setAdapter(mAdapter);
        // Uses request code 1. The result passes through onRequestPermissionsResult to
        // EasyPermissions, and onPermissionsGranted ignores the code, so granting these
        // permissions also calls location().
        ActivityCompat.requestPermissions(
                RegAgentActivity.this,
                new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void openPicture() {
                // Opens a multi-select image gallery preloaded with the grid's current items, so
                // the result is the whole new selection. ImageCompressEngine runs on the chosen
                // items, and the list returns through onActivityResult with CHOOSE_REQUEST.
                PictureSelector.create(RegAgentActivity.this.context)
                        .openGallery(SelectMimeType.ofImage())
                        .setSelectionMode(SelectModeConfig.MULTIPLE)
                        .setSelectorUIStyle(new PictureSelectorStyle())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setCompressEngine(new ImageCompressEngine())
                        .isGif(true)
                        .setSelectedData(mAdapter.getData())
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }

            @Override
            public void onItemClick(View v, int position) {
                // Opens a full-screen preview at the tapped position with deletion enabled.
                // Deletions reach the grid through MyExternalPreviewEventListener.
                PictureSelector.create(RegAgentActivity.this)
                        .openPreview()
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setSelectorUIStyle(new PictureSelectorStyle())
                        .isPreviewFullScreenMode(true)
                        .setExternalPreviewEventListener(new MyExternalPreviewEventListener(mAdapter))
                        .startActivityPreview(position, true, mAdapter.getData());
            }
        });
    }

    /**
     * Static, so it holds only the adapter and not the activity.
     */
    private static class MyExternalPreviewEventListener implements OnExternalPreviewEventListener {

        private final GridImageAdapter adapter;

        public MyExternalPreviewEventListener(GridImageAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onPreviewDelete(int position) {
            // Removing the item and then notifying the adapter keeps the grid's rows in step with
            // its data after a delete in the preview.
            adapter.remove(position);
            adapter.notifyRemoved(position);
        }

        @Override
        public boolean onLongPressDownload(Context context, LocalMedia media) {
            // Returns true for every item, which tells the preview that the long press has been
            // handled here.
            return true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates when the screen is destroyed and clears the field, so no client
        // outlives the activity.
        if (mLocationClient != null) {
            mLocationClient.stop();
            mLocationClient = null;
        }
    }

    //回调结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // REQUEST_CAMERA is accepted alongside CHOOSE_REQUEST; both deliver a picker
            // selection.
            if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) {
                // Reads the selected media list that the picker put into the result intent.
                ArrayList<LocalMedia> result = PictureSelector.obtainSelectorList(data);
                analyticalSelectResults(result);
            }
        } else if (resultCode == RESULT_CANCELED) {
            // A cancelled pick only logs, leaving the grid unchanged.
            Log.i("ExoPlayerLib", "onActivityResult PictureSelector Cancel");
        }
        // Back from a settings dialog (199 or the library default), location starts if it is now allowed.
        if ((requestCode == 199 || requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE)
                && EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            location();
        }
    }

    private void analyticalSelectResults(ArrayList<LocalMedia> result) {
        for (LocalMedia media : result) {
            // Fills in missing dimensions by reading the file, choosing the image or video reader
            // from the MIME type. Items that already have width and height are left as they are.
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
        // Adapter updates are posted to the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When the result fills the 9-item limit, one more row than the old data size is
                // reported removed. For example, old 5 and result 9 removes 6 and inserts 9, while
                // old 5 and result 3 removes 5 and inserts 3.
                boolean isMaxSize = result.size() == mAdapter.getSelectMax();
                int oldSize = mAdapter.getData().size();
                mAdapter.notifyItemRangeRemoved(0, isMaxSize ? oldSize + 1 : oldSize);
                // Clears and refills the adapter's own list, so the list object the adapter holds
                // stays the same.
                mAdapter.getData().clear();
                mAdapter.getData().addAll(result);
                mAdapter.notifyItemRangeInserted(0, result.size());
            }
        });
    }

    private static class ImageCompressEngine implements CompressEngine {
        @Override
        public void onStartCompress(Context context, ArrayList<LocalMedia> list,
                                    OnCallbackListener<ArrayList<LocalMedia>> call) {
            // Content and http paths are parsed as Uris as they are, and any other path is wrapped
            // as a file Uri.
            List<Uri> compress = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                String availablePath = list.get(i).getAvailablePath();
                Uri uri = PictureMimeType.isContent(availablePath) || PictureMimeType.isHasHttp(availablePath)
                        ? Uri.parse(availablePath)
                        : Uri.fromFile(new File(availablePath));
                compress.add(uri);
            }
            // An empty list returns to the picker at once, since Luban would report no items and
            // the callback would never fire.
            if (compress.size() == 0) {
                call.onCall(list);
                return;
            }
            // ignoreBy(100) leaves files under 100 KB uncompressed. The filter passes only image
            // paths that are not http.
            Luban.with(context)
                    .load(compress)
                    .ignoreBy(100)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return PictureMimeType.isUrlHasImage(path)
                                    && !PictureMimeType.isHasHttp(path);
                        }
                    })
                    .setRenameListener(new OnRenameListener() {
                        @Override
                        public String rename(String filePath) {
                            // Keeps the extension from the last dot and falls back to ".jpg".
                            // "/x/a.png" becomes a generated CMP_ name ending in ".png".
                            int indexOf = filePath.lastIndexOf(".");
                            String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
                            return DateUtils.getCreateFileName("CMP_") + postfix;
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override public void onStart() {
                        }

                        // A successful file marks the item compressed. The sandbox path is set
                        // only on Android Q and later, and is null before Q.
                        @Override public void onSuccess(int index, File compressFile) {
                            LocalMedia image = list.get(index);
                            if (compressFile.exists() && !TextUtils.isEmpty(compressFile.getAbsolutePath())) {
                                image.setCompressed(true);
                                image.setCompressPath(compressFile.getAbsolutePath());
                                image.setSandboxPath(SdkVersionUtils.isQ() ? image.getCompressPath() : null);
                            }
                            // The picker callback fires when the last index reports, whether
                            // through success or error.
                            if (index == list.size() - 1) {
                                call.onCall(list);
                            }
                        }

                        @Override public void onError(int index, Throwable e) {
                            // An error with index -1 matches no item and does not call back.
                            if (index != -1) {
                                LocalMedia image = list.get(index);
                                image.setCompressed(false);
                                image.setCompressPath(null);
                                image.setSandboxPath(null);

                                if (index == list.size() - 1) {
                                    call.onCall(list);
                                }
                            }
                        }
                    }).launch();
        }
    }

    /**
     * Returns null when PictureUtil throws an IOException, and compressImgs then skips that image.
     */
    private String compressedImg(String imgPath) {
        String outPath=null;
        try {
            outPath = PictureUtil.bitmapToPath(imgPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return outPath;
    }

    private void compressImgs() {
        // selectList is a copy of the adapter's list, so what is uploaded is what the grid shows
        // at the tap. Every entry appends one path to selectedPhotos, except an entry whose
        // compression threw, which is skipped. Compression runs off the main thread; upload() then
        // runs on it.
        selectedPhotos.clear();
        selectList = new ArrayList<>(mAdapter.getData());
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < selectList.size(); i++) {
                    String outPath;
                    if (selectList.get(i).isCompressed()) {
                        outPath = selectList.get(i).getCompressPath();
                    }else{
                        if (selectList.get(i).getPath().startsWith("content://")) {
                            File file = UriUtils.uri2File(Uri.parse(selectList.get(i).getPath()));
                            // When the content Uri cannot be turned into a file, outPath stays
                            // null and the image is not uploaded.
                            outPath = file == null ? null : compressedImg(file.getPath());
                        }else{
                            outPath = compressedImg(selectList.get(i).getPath());
                        }
                    }
                    if (outPath != null) {
                        selectedPhotos.add(outPath);
                    }
                }
                // upload runs after the loop even when no image produced a path, so a registration
                // can be sent with no photos.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        upload();
                    }
                });
            }
        }).start();
    }

    // 申请定位权限
    private void RequestLocation1() {
        // Fine and coarse location are checked together, so both must be granted for location() to
        // run immediately.
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (EasyPermissions.hasPermissions(this, perms)) {
            //已经打开权限
            location();  //设置定位参数
        } else {
            // 没有权限，现在去申请
            /**
             *@param host           Context对象
             *@param rationale      权限弹窗上的提示语。
             *@param requestCode    请求权限的唯一标识码
             *@param perms          一系列权限
             */
            if (EasyPermissions.somePermissionPermanentlyDenied(this, Arrays.asList(perms))) {
                // When a location permission is permanently denied, a settings dialog with code
                // 199 opens. On return, onActivityResult calls location() if both permissions are
                // now granted.
                new AppSettingsDialog.Builder(this)
                        .setTitle("请开启位置服务并允许窈窕淑女位置权限")
                        .setRationale("本应用依据您的位置,检索展示您附近的信息,请一定开启手机位置服务并允许位置权限,否则本应用运行极其不正常;\n\n" +
                                "开启手机位置服务指引:\n设置->搜索:位置->位置信息->开启位置服务;\n\n" +
                                "允许位置权限指引:\n去开启->权限->位置信息->始终允许;")
                        .setPositiveButton("去开启")
                        .setNegativeButton("取消")
                        .setRequestCode(199)
                        .build().show();
            } else {
                // Otherwise the system prompt is shown with a rationale under code 199, and the
                // answer reaches the callbacks below.
                EasyPermissions.requestPermissions(this, "需要必要的位置权限,请允许", 199, perms);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Runs for any granted request code, including code 1 from pickerImgs.
        location();  //设置定位参数
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the location request (199) opens the default settings dialog when a permission is
        // permanently denied. That dialog returns with DEFAULT_SETTINGS_REQ_CODE, which
        // onActivityResult also handles.
        if (requestCode == 199 && EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    private void location() {
        // Every call stops any previous client, then creates and starts a new client and listener.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
            mLocationClient = null;
        }
        // Each call builds a fresh listener, which is registered on the new client below.
        myListener = new MyLocationListener(context);
        try {
            mLocationClient = new LocationClient(getApplicationContext());
            //声明LocationClient类实例并配置定位参数
            LocationClientOption locationOption = new LocationClientOption();
            //注册监听函数
            mLocationClient.registerLocationListener(myListener);
            // Address information is requested, and the scan span of 30,000 ms asks for a
            // repeating fix every 30 seconds rather than a single one.
            locationOption.setIsNeedAddress(true);//设置是否需要地址信息，默认为无地址
            //设置扫描间隔，单位是毫秒
            int span = 30 * 1000;
            locationOption.setScanSpan(span);
            // Asks the SDK for its newer reverse-geocoding results with each fix.
            locationOption.setNeedNewVersionRgc(true);

            //设置locationClientOption
            mLocationClient.setLocOption(locationOption);
            //开启定位
            mLocationClient.start();
        } catch (Exception e) {
            // A failure while creating or starting the client is only printed. mLocationClient may
            // then hold a client that was never started, and onDestroy will still stop it.
            e.printStackTrace();
        }
    }
}
