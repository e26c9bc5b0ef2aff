/*
 * Runs a posting form that sends text, media and the current location to the server. onCreate
 * builds the views from the layout that setLayout picks. Flipping the switch clears the picked
 * media and sets the grid to one video or nine pictures. Submit turns the picks into files on a
 * worker thread, then on the UI thread builds a multipart request with the token, location, the
 * subclass's fields from addParams and the files. A numeric reply decides whether the screen
 * closes, logs in again or lets the user retry. The static mediaGrid and pickedFiles are public,
 * so any screen with a recycler_view can reuse them.
 */
package com.valtavel.shunv.main;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.login.LoginWithToken;
import com.valtavel.shunv.main.pickerpart.FullyGridLayoutManager;
import com.valtavel.shunv.main.pickerpart.GlideEngine;
import com.valtavel.shunv.main.pickerpart.GridImageAdapter;
import com.valtavel.shunv.utils.LogUtil;
import com.valtavel.shunv.utils.PictureUtil;
import com.valtavel.shunv.utils.Utils;
import com.blankj.utilcode.util.UriUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.DensityUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加跟进日志: posts a log entry (text plus up to nine pictures or one video, with the current
 * location) for the person in the "id" extra, then closes; the person screens reload their log
 * list in onResume. AddAdvActivity and find.AddAdvLogActivity publish posts and post comments
 * with the same form.
 */
public class AddPersonLog extends AppCompatActivity {
    private Context context;
    private MyApp application;
    private EditText qun_comment;
    private ImageView submit_right;
    private TextView tv_tips_nineimgs;
    private Switch switch_selectimgorvideo;
    /**
     * Owns the list of picked media. submit reads it, and setVideo empties it whenever the mode
     * changes.
     */
    private GridImageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout supplies its own title bar: back_left, title and submit_right are looked up
        // in findView.
        getSupportActionBar().hide();
        // Must come before findView, which looks up views in this content view. A subclass layout
        // must keep the same ids.
        setLayout();
        context = this;
        // Token and location are read from this object when the form is submitted, not when the
        // screen opens.
        application = (MyApp) getApplication();
        findView();
    }

    protected void setLayout() {
        setContentView(R.layout.activity_add_person_log);
    }

    protected String titleText() {
        return "添加跟进日志";
    }

    /**
     * Subclasses point the same form at another endpoint by overriding this together with
     * titleText and addParams.
     */
    protected String postUrl() {
        return "https://www.app-host.example/shunv/addPersonLog.php?action=addPersonLog";
    }

    /** The request fields that name what the entry belongs to. */
    protected void addParams(PostRequest<String> post) {
        // The extra is read when the request is built, not in onCreate.
        post.params("personid", getIntent().getStringExtra("id"));
    }

    private void findView() {
        TextView title = findViewById(R.id.title);
        title.setText(titleText());
        findViewById(R.id.back_left).setOnClickListener(v -> finish());
        submit_right = findViewById(R.id.submit_right);
        submit_right.setImageResource(android.R.drawable.ic_menu_send);
        submit_right.setOnClickListener(v -> submit());
        qun_comment = findViewById(R.id.qun_comment);
        qun_comment.setHint("这一刻的想法...");
        tv_tips_nineimgs = findViewById(R.id.tv_tips_nineimgs);

        switch_selectimgorvideo = findViewById(R.id.switch_selectimgorvideo);
        // Has to run before setVideo, which uses mAdapter. The switch is passed so that the add
        // cell opens the gallery in video mode while it is checked.
        mAdapter = mediaGrid(this, switch_selectimgorvideo);
        // Checked: one video; unchecked: up to nine pictures. Switching drops what was picked.
        switch_selectimgorvideo.setText("发布视频");
        // Only later changes reach this listener, hence the explicit call below for the starting
        // state.
        switch_selectimgorvideo.setOnCheckedChangeListener((button, checked) -> setVideo(checked));
        // With the switch unchecked this sets the limit to 9 and shows the nine-picture tip.
        setVideo(switch_selectimgorvideo.isChecked());
    }

    private void setVideo(boolean video) {
        // Clearing the adapter's own list keeps the two modes from mixing. Example: with 3
        // pictures picked, switching on gives an empty list, a limit of 1 and a grid of just the
        // add cell.
        mAdapter.getData().clear();
        mAdapter.setSelectMax(video ? 1 : 9);
        // A full refresh is used because the cell count changes, including whether the add cell
        // appears.
        mAdapter.notifyDataSetChanged();
        tv_tips_nineimgs.setText(video ? "可以选择1个视频(9MB以内)" : "最多可以选择9张图片");
    }

    private void submit() {
        String text = qun_comment.getText().toString().trim();
        // The text is trimmed first, so whitespace alone counts as empty. A post needs either text
        // or at least one picked item.
        if (TextUtils.isEmpty(text) && mAdapter.getData().isEmpty()) {
            Toast.makeText(context, "请输入内容或选择图片/视频", Toast.LENGTH_SHORT).show();
            return;
        }
        // Read on the UI thread before the worker starts, so the mode at the time of the tap
        // decides the request.
        boolean isVideo = switch_selectimgorvideo.isChecked();
        new Thread(() -> {
            // The list is copied so the worker does not iterate the adapter's list while the UI
            // can still change it. Compressing pictures is file work, hence the separate thread.
            List<File> files = pickedFiles(new ArrayList<>(mAdapter.getData()));
            runOnUiThread(() -> {
                // Only the first file is checked, and only in video mode. The limit is
                // 1024*1024*9.5 = 9,961,472 bytes, a little above the 9MB named in the tip.
                if (isVideo && !files.isEmpty() && files.get(0).length() > 1024 * 1024 * 9.5) {
                    Toast.makeText(context, "请重新选择9MB以下的视频文件.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The text goes percent-encoded, as the lists Uri.decode it.
                PostRequest<String> post = OkGo.<String>post(postUrl())
                        .tag(this)
                        .isMultipart(true)
                        .params("token", application.getToken())
                        .params("text", Uri.encode(text))
                        .params("isvideo", isVideo && !files.isEmpty() ? "1" : "0")
                        .params("province", application.province)
                        .params("city", application.city)
                        .params("district", application.district)
                        .params("town", application.town)
                        .params("longitude", application.getLongitude())
                        .params("latitude", application.getLatitude());
                // Runs after the shared fields are set, so a subclass adds its own fields to the
                // same request before it is sent.
                addParams(post);
                // Files go out as images0, images1 and so on, in picking order. Items that
                // pickedFiles skipped leave no gap in the numbering.
                for (int i = 0; i < files.size(); i++) {
                    post.params("images" + i, files.get(i));
                }
                // Stays disabled while the request is in flight. Only the failure paths enable it
                // again, because both success paths close the screen.
                submit_right.setEnabled(false);
                post.execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        LogUtil.e(body);
                        // The reply is a bare integer. "-1" means the token has expired: log in
                        // again and close. "5", or any positive number, means the post succeeded.
                        // "0" or any non-numeric body is a failure the user can retry.
                        if (Utils.isString2int(body) && Integer.parseInt(body) < 0) {
                            new LoginWithToken(context).login();
                            finish();
                        } else if (Utils.isString2int(body) && Integer.parseInt(body) > 0) {
                            Toast.makeText(context, "发布成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(context, "发布失败,请稍候再试", Toast.LENGTH_SHORT).show();
                            submit_right.setEnabled(true);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Toast.makeText(context, "提交网络错误,请稍后重试.", Toast.LENGTH_SHORT).show();
                        submit_right.setEnabled(true);
                    }
                });
            });
        }).start();
    }

    /**
     * Sets up recycler_view as the grid of picked media (up to the grid's maximum, 9 unless set):
     * a tap on a cell previews it, the add cell opens the gallery for pictures, or for one video
     * while video is checked (null: pictures only).
     */
    public static GridImageAdapter mediaGrid(final Activity activity, final CompoundButton video) {
        // The activity's content view must contain recycler_view. The grid has four columns with
        // 8dp spacing, and the outer view scrolls it.
        RecyclerView recycler_view = activity.findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new FullyGridLayoutManager(activity, 4, RecyclerView.VERTICAL, false));
        recycler_view.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dip2px(activity, 8), false));
        // Starts empty. Callers read and clear the picks through adapter.getData().
        final GridImageAdapter adapter = new GridImageAdapter(activity, new ArrayList<LocalMedia>());
        recycler_view.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Previews the whole picked list, starting at the tapped cell.
                PictureSelector.create(activity).openPreview()
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .startActivityPreview(position, false, adapter.getData());
            }

            @Override
            public void openPicture() {
                // Mode is read when the add cell is tapped. A null switch always means pictures.
                boolean isVideo = video != null && video.isChecked();
                PictureSelector.create(activity)
                        .openGallery(isVideo ? SelectMimeType.ofVideo() : SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setSelectionMode(adapter.getSelectMax() > 1 ? SelectModeConfig.MULTIPLE : SelectModeConfig.SINGLE)
                        .setMaxSelectNum(adapter.getSelectMax())
                        .setSelectedData(adapter.getData())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                // Replaced in place, because callers hold this same list through
                                // getData.
                                adapter.getData().clear();
                                adapter.getData().addAll(result);
                                adapter.notifyDataSetChanged();
                            }

                            // Cancelling leaves the picks as they were.
                            @Override
                            public void onCancel() {
                            }
                        });
            }
        });
        return adapter;
    }

    /** The local files to upload: pictures compressed by PictureUtil, videos as they are. The callers run it off the main thread. */
    public static List<File> pickedFiles(List<LocalMedia> media) {
        // May return fewer files than media: an item whose content URI cannot be turned into a
        // file is left out.
        List<File> files = new ArrayList<>();
        for (LocalMedia m : media) {
            // A path the picker has already compressed is used as it is and skips the compression
            // below.
            String path = m.isCompressed() ? m.getCompressPath() : m.getPath();
            // Content URIs are resolved to a real file through UriUtils, so the upload gets a File
            // it can read.
            if (path.startsWith("content://")) {
                File file = UriUtils.uri2File(Uri.parse(path));
                if (file == null) {
                    continue;
                }
                path = file.getPath();
            }
            // Only pictures that are not already compressed are recompressed. Videos are never
            // touched.
            if (!m.isCompressed() && !PictureMimeType.isHasVideo(m.getMimeType())) {
                try {
                    path = PictureUtil.bitmapToPath(path);
                } catch (IOException e) {
                    // the original picture is sent when it can't be compressed
                    LogUtil.e(e.getMessage());
                }
            }
            files.add(new File(path));
        }
        return files;
    }
}
