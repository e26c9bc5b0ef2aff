/*
 * Runs a one-to-one chat screen. It builds a conversation key from the two user ids, loads that
 * conversation's saved history from a local SQLite table into a ListView adapter, and starts a
 * background loop that polls the server and appends and stores each new message. Outgoing text,
 * voice, images, video and location go to server endpoints. On success each is appended to mDatas,
 * shown, and inserted into the same table under qunid; text is the one type shown before its
 * request. A paid-status check may replace the screen with a payment page, and onDestroy stops the
 * polling loop.
 */
package com.valtavel.shunv.chat;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.base.bean.ReceiveMsgBean;
import com.valtavel.shunv.chat.luyin.AudioRecorderButton;
import com.valtavel.shunv.chat.luyin.MediaManager;
import com.valtavel.shunv.main.ImagePagerActivity;
import com.valtavel.shunv.main.PersonPayYearFee;
import com.valtavel.shunv.main.pickerpart.GlideEngine;
import com.valtavel.shunv.utils.CacheUtils;
import com.valtavel.shunv.utils.LogUtil;
import com.valtavel.shunv.utils.PictureUtil;
import com.valtavel.shunv.utils.Utils;
import com.blankj.utilcode.util.UriUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.vincent.videocompressor.VideoCompress;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as its own EasyPermissions callback target. Every permission request and settings dialog
 * in this class uses request code 199.
 */
public class ChatActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    private Context context;
    /**
     * Backing list for the adapter, shared by history loading, polling, the placeholder greeting
     * and all send paths. Each of these appends here and then calls notifyDataSetChanged so the
     * ListView redraws.
     */
    private ArrayList<ChatMessage> mDatas = new ArrayList<>();
    private ListView mListView;
    private ChatMessageAdapter mAdapteroftext;
    private AudioRecorderButton mAudioRecorderButton;
    private ImageView back, iv_luying, iv_jianpan, iv_jiahao, xiangce, paishe;
    private RelativeLayout rl_jianpan_luying;
    /**
     * Set by the plus button, and cleared by the voice toggle and by the keyboard listener
     * whenever the soft keyboard is detected.
     */
    private boolean inputBar = false;//扩展栏是否显示
    /**
     * True while the text field is shown; when false, the voice recorder button is shown in its
     * place.
     */
    private boolean inputing = false;//输入框是否显示
    private Button id_btn_send;
    /**
     * Written in onTextChanged and read in afterTextChanged, where its length picks between
     * showing the send button and the plus button.
     */
    private CharSequence inputing_text;//正在输入的文字
    private EditText edit_sendmessage;
    private LinearLayout ll_extendview;

    private MyApp application;
    /**
     * userid is the other party's id, read from the Intent extra "userid". The current user's id
     * comes from application.userid and from CacheUtils under "userid".
     */
    private String userid, qunid, hisnickname, hisheadimg;// 单聊中对方的信息

    private ReceiveMsgBean receiveMsgBean;
    /**
     * One helper and database opened for the activity's life. Every conversation shares the
     * chatmsg table and is told apart by its qunid column.
     */
    private MySqliteHelper dbHelper;
    private SQLiteDatabase db;
    private static final String DB_NAME = "chatmsg.db";
    private static final int DB_VERSION = 1;
    private ProgressBar progressbar;
    private TextView tv_progressbar, center_title;
    private TextView right_text;
    /**
     * Holds the latest picker or camera result. The image path uploads every entry, while the
     * video path reads only index 0.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private ArrayList<String> tempUpLoadPhotos = new ArrayList<>();
    private ImageView recordvideo, shortvideo, dingwei;//拍摄的视频要压缩下再上传。
    /**
     * Compressed video output, shared in order by compressedVideoData, checkVideoFileOverLimit and
     * uploadVideoData.
     */
    private File mp4File;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar is hidden because the layout supplies its own back button, title and
        // details text.
        getSupportActionBar().hide();
        setContentView(R.layout.activity_chat);
        context = ChatActivity.this;
        application = (MyApp) getApplication();
        userid = getIntent().getStringExtra("userid");
        // Must run before textChat and processData, which both read qunid to select and tag rows.
        qunid = initqunid(application.userid, userid);
        // The order below matters. findView must bind mListView before textChat sets the adapter,
        // dataBase must open db before textChat queries it, and getMsg starts last so polled
        // messages append after the history.
        findView();
        isuserpay();
        getUserName();
        dataBase();
        textChat();
        getMsg();
    }

    /**
     * Checks whether the chat may continue. The first request's numeric reply 3 ends the check.
     * Any other reply, numeric or not, leads to a second request whose "my|his" reply decides
     * whether to open the payment page and close this chat.
     */
    private void isuserpay() {
        // The check is skipped entirely when the other party's id is "227".
        if(userid.equals("227")){//该用户不做支付校验
            return;
        }
        OkGo.<String>post("https://api.chatapp.example/app/isAgent.php?action=isAgent")
                .params("token", application.getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtil.e(response.body());
                        String result = response.body();
                        // A non-numeric reply skips the parse and falls through to the payment
                        // query below.
                        if(Utils.isString2int(result)){
                            int agent = Integer.parseInt(result);
                            if(3 == agent){//3是中介用户,不进行下面的逻辑判断
                                LogUtil.e("是中介,什么都不做,略过了...");
                                return;
                            }
                        }
                        OkGo.<String>post("https://api.chatapp.example/app/ispayvip.php?action=ispay").params("token", application.getToken()).params("uid", userid).execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response2) {
                                LogUtil.e(response2.body());
                                // The body must contain a '|'. The part before it is the current
                                // user's status and the part after it is the other party's.
                                String s1[] = response2.body().split("\\|");
                                String my = s1[0];
                                String his = s1[1];
                                // Worked cases: "1|0" and "0|2" stay in the chat, "0|1" and "0|0"
                                // go to payment. A pair matching neither branch, such as "0|3",
                                // does nothing.
                                if (my.equals("2") || my.equals("1") || his.equals("2")) {
                                    LogUtil.e("此人已支付,对方是svip,略过了...");
                                } else if ((my.equals("0") && his.equals("1")) || (my.equals("0") && his.equals("0"))) {
                                    LogUtil.e("没有支付,关闭此页面,跳转到支付页面");
                                    Intent intent = new Intent(context, PersonPayYearFee.class);
                                    startActivity(intent);
                                    // finish() closes the chat so that going back from the payment
                                    // page does not return here.
                                    finish();
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Builds the same key from either side by putting the numerically smaller id first. For
     * example, ids 15 and 8 give "8|15" whichever one is the caller. Both ids must parse as int,
     * otherwise parseInt throws NumberFormatException.
     */
    private String initqunid(String userid, String otherid) {
        String result;
        if (Integer.parseInt(userid) > Integer.parseInt(otherid)) {
            result = otherid + "|" + userid;
        } else {
            result = userid + "|" + otherid;
        }
        return result;
    }

    /**
     * Rebuilds mDatas from the database. It first trims the whole table if it is large, then loads
     * this conversation's rows in _id order and attaches a fresh adapter.
     */
    private void textChat() {
        mDatas.clear();
        String selectAll = "select * from " + "chatmsg";
        // Counts the rows of every conversation, not only this one, so the trim below can remove
        // other chats' oldest rows.
        Cursor cursor0 = db.query("chatmsg", null, null, null, null, null, null);
        int count = cursor0.getCount();
        cursor0.close();
        // Trim example: with 20,500 rows and min(_id) = 100, del_topcount is 2100, so rows with
        // _id below 2100 are deleted. That is at most 2000 rows, fewer if ids have gaps.
        if (count > 20000) {
            Cursor cursor = db.query("chatmsg", new String[]{"min(_id)"}, null, null, null, null, null);
            cursor.moveToFirst();
            int mincount = cursor.getInt(0);
            cursor.close();
            int del_topcount = mincount + 2000;
            db.delete("chatmsg", "_id<?", new String[]{del_topcount + ""});
        }

        // Ascending _id is insertion order, so messages appear in the order they were stored.
        // qunid is bound as a parameter, not concatenated.
        Cursor cursor = db.rawQuery(selectAll + " where qunid=? order by _id ", new String[]{qunid});
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            String id = cursor.getString(cursor.getColumnIndex("id"));
            String userid = cursor.getString(cursor.getColumnIndex("userid"));
            String name = cursor.getString(cursor.getColumnIndex("name"));
            String headimg = cursor.getString(cursor.getColumnIndex("headimg"));
            String content = cursor.getString(cursor.getColumnIndex("content"));
            String ctype = cursor.getString(cursor.getColumnIndex("ctype"));
            String sendtime = cursor.getString(cursor.getColumnIndex("sendtime"));
            String duration = cursor.getString(cursor.getColumnIndex("duration"));
            String latitude = cursor.getString(cursor.getColumnIndex("latitude"));
            String longitude = cursor.getString(cursor.getColumnIndex("longitude"));
            ChatMessage chatmessage = new ChatMessage();
            chatmessage.setId(id);
            chatmessage.setUserid(userid);
            chatmessage.setName(name);
            chatmessage.setHeadimg(headimg);
            chatmessage.setContent(content);
            chatmessage.setCtype(ctype);
            chatmessage.setSendtime(sendtime);
            chatmessage.setDuration(duration);
            chatmessage.setLatitude(latitude);
            chatmessage.setLongitude(longitude);
            mDatas.add(chatmessage);
        }
        cursor.close();
        // The adapter is created here on every call, so any later notifyDataSetChanged relies on
        // this having run first.
        mAdapteroftext = new ChatMessageAdapter(this, mDatas);
        mListView.setAdapter(mAdapteroftext);
        // Scrolls to the newest message. The same setSelection(size - 1) follows each append
        // elsewhere.
        mListView.setSelection(mDatas.size() - 1);
    }

    private void dataBase() {
        dbHelper = new MySqliteHelper(ChatActivity.this, DB_NAME, null, DB_VERSION);
        db = dbHelper.getWritableDatabase();
    }

    /**
     * Fetches the other party's name and avatar as "nickname|headimg". It sets the title, and on
     * an empty history it adds two on-screen placeholder messages.
     */
    private void getUserName() {
        OkGo.<String>post("https://api.chatapp.example/app/getUserName.php?action=getUserName").params("token", application.getToken()).params("userid", userid).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtil.e(response.body());
                // Bodies of 10 characters or fewer are ignored, so the title keeps its default
                // text.
                if (response.body().length() > 10) {
                    String hisarr[] = response.body().split("\\|");
                    hisnickname = hisarr[0];
                    hisheadimg = hisarr[1];
                    center_title.setText(hisnickname);
                    // The placeholders are added only to mDatas and never inserted into chatmsg. A
                    // conversation with no stored rows therefore shows them again on each visit.
                    if (mDatas.size() < 1) {
                        ChatMessage bean = new ChatMessage();
                        bean.setContent("聊天风险提示:\n①聊天要主动，交往需谨慎;\n②凡涉及到任何钱财相关，都是诈骗;\n③请慎重交换联系方式和个人地址;\n④请不要暴露自己身体的任何部位。");
                        bean.setCtype("12");
                        bean.setSendtime((int) (System.currentTimeMillis() / 1000) + "");
                        mDatas.add(bean);
                        ChatMessage bean2 = new ChatMessage();
                        bean2.setContent("您好,请给我留言,我一上线就回复你");
                        bean2.setCtype("1");
                        bean2.setSendtime((int) (System.currentTimeMillis() / 1000) + "");
                        // The greeting is attributed to the other party's id, name and avatar so
                        // it is displayed as if they had sent it.
                        bean2.setUserid(userid);
                        bean2.setName(hisnickname);
                        bean2.setHeadimg(hisheadimg);
                        mDatas.add(bean2);
                        mAdapteroftext.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private void getMsg() {
        // One polling thread per activity. onDestroy clears getmsg and interrupts it, and holds
        // the only reference used to do so.
        thread_getmsgxunhuan = new Thread() {
            @Override
            public void run() {
                // The first wait after the first request is 3 seconds. After that, sleeptime sets
                // the interval from the count of empty replies.
                pollInterval = 3000;//首次轮询间隔3秒
                getmsg = true;
                while (getmsg) {
                    // Each pass queues one request and then sleeps. The loop never waits for the
                    // reply itself.
                    getData();
                }
            }
        };
        thread_getmsgxunhuan.start();
    }

    /**
     * Queues one asynchronous fetch of a pending message from the other party, then blocks the
     * calling polling thread for pollInterval milliseconds.
     */
    private void getData() {
        OkGo.<String>post("https://api.chatapp.example/app/getchatmsg.php?action=getchatmsg").params("token", application.getToken()).params("userid", userid).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtil.e(response.body());
                String result = response.body();
                // A body longer than 20 characters is treated as a message and resets the empty
                // count. Anything shorter counts as an empty poll.
                if (result.length() > 20) {
                    emptyPollCount = 0;//重置空数据计数
                    processData(result);
                } else {
                    emptyPollCount++;//递增空数据计数
                }
                // Runs after every reply, so the next interval reflects the updated
                // emptyPollCount.
                sleeptime();//根据空数据计数,动态决定下次轮询间隔
            }
        });
        try {
            // The sleep starts right after the request is queued. Each wait therefore uses the
            // interval left by the most recently completed reply, not by the request just sent.
            Thread.sleep(pollInterval);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    /**
     * Turns one JSON message into a ChatMessage, appends and shows it, then stores it under this
     * conversation's qunid.
     */
    private void processData(String result) {
        Gson gson = new Gson();
        receiveMsgBean = gson.fromJson(result, ReceiveMsgBean.class);
        /*这里要换个新的ChatMessage对象 接收receiveMsgBean对象的数值，因为存进数据库时是ChatMessage对象，而不是ReceiveMsgBean对象。*/
        if (receiveMsgBean != null) {
            ChatMessage chatmessagebean = new ChatMessage();

            // System notices (ctype "12") keep only type, time and raw content. No sender fields
            // are set and the content is not percent-decoded.
            if (receiveMsgBean.getCtype().equals("12")) {//系统提示的消息
                chatmessagebean.setCtype("12");
                chatmessagebean.setSendtime(receiveMsgBean.getAddtime());
                chatmessagebean.setContent(receiveMsgBean.getContent());
            } else {
                //文字信息<->1 图片信息<->3 语音信息<->5,需要获取时长
                if (receiveMsgBean.getCtype().equals("0")) {//这个是数据库中存储类型原始数据 聊天类型 "0":原始文字 "2":发照片 "4":发语音 "6":发视频 "8":地图信息
                    //1是文字
                    chatmessagebean.setCtype("1");
                } else if (receiveMsgBean.getCtype().equals("2")) {
                    //发送的图片
                    chatmessagebean.setCtype("3");
                } else if (receiveMsgBean.getCtype().equals("4")) {
                    //5是语音
                    chatmessagebean.setCtype("5");
                    //不要忘记弄语音时长
                    chatmessagebean.setDuration(receiveMsgBean.getRecordinglength());
                } else if (receiveMsgBean.getCtype().equals("6")) {
                    //视频,7
                    chatmessagebean.setCtype("7");
                } else if (receiveMsgBean.getCtype().equals("8")) {
                    chatmessagebean.setCtype("9");
                    chatmessagebean.setLongitude(receiveMsgBean.getLongitude());
                    chatmessagebean.setLatitude(receiveMsgBean.getLatitude());
                }
                //其他,id,昵称,头像,sendtime,ctype,content参数
                chatmessagebean.setId(receiveMsgBean.getId());
                chatmessagebean.setUserid(receiveMsgBean.getSendid());
                chatmessagebean.setSendtime(receiveMsgBean.getAddtime());
                // Content arrives percent-encoded, matching how sendmsg encodes outgoing text, so
                // it is decoded before display and storage.
                chatmessagebean.setContent(Uri.decode(receiveMsgBean.getContent()));
                // Only an empty-string nickname becomes "佚名". A null nickname is passed through
                // unchanged.
                chatmessagebean.setName(("".equals(receiveMsgBean.wxnickname) ? "佚名" : receiveMsgBean.wxnickname));
                chatmessagebean.setHeadimg(receiveMsgBean.wxheadimg);
            }
            mDatas.add(chatmessagebean);
            mAdapteroftext.notifyDataSetChanged();
            mListView.setSelection(mDatas.size() - 1);

            String sql = "insert into chatmsg (qunid,id,userid,name,headimg,content,ctype,sendtime,duration,latitude,longitude) values(?,?,?,?,?,?,?,?,?,?,?)";
            LogUtil.e(sql);
            // Values are bound as parameters, so quotes in message content cannot break the
            // statement.
            db.execSQL(sql, new Object[]{qunid, String.valueOf(chatmessagebean.getId()), String.valueOf(chatmessagebean.getUserid()), String.valueOf(chatmessagebean.getName()), String.valueOf(chatmessagebean.getHeadimg()), String.valueOf(chatmessagebean.getContent()), String.valueOf(chatmessagebean.getCtype()), String.valueOf(chatmessagebean.getSendtime()), String.valueOf(chatmessagebean.getDuration()), String.valueOf(chatmessagebean.getLatitude()), String.valueOf(chatmessagebean.getLongitude())});
        }
    }

    /**
     * Binds every view and installs all click and text listeners. It must run before textChat and
     * any send path, since those use the views it assigns.
     */
    private void findView() {
        right_text = (TextView) findViewById(R.id.right_text);
        right_text.setText("详情");
        right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the other party's profile, passing their id under the same "userid" key
                // this activity reads.
                Intent intent = new Intent(context, UserHomeActivity.class);
                intent.putExtra("userid", userid);
                context.startActivity(intent);
            }
        });

        center_title = (TextView) findViewById(R.id.center_title);
        center_title.setText("聊天页");
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_progressbar = (TextView) findViewById(R.id.tv_progressbar);
        progressbar = (ProgressBar) findViewById(R.id.progressbar);

        mListView = (ListView) findViewById(R.id.chat_listview);
        mAudioRecorderButton = (AudioRecorderButton) findViewById(R.id.btn_recorder);
        //将记录的语音文件及时间返回！
        mAudioRecorderButton.setAudioFinishRecorderListener(new AudioRecorderButton.AudioFinishRecorderListener() {
            @Override
            public void onFinish(float seconds, String filePath) {
                recordingandsend(seconds, filePath);
            }
        });
        xiangce = (ImageView) findViewById(R.id.xiangce);
        xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickerImgsandSend();
            }
        });
        paishe = (ImageView) findViewById(R.id.paishe);
        paishe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paizhaoandSend();
            }
        });

        recordvideo = (ImageView) findViewById(R.id.recordvideo);
        recordvideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paiVideoandSend();
            }
        });
        shortvideo = (ImageView) findViewById(R.id.shortvideo);
        shortvideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pickerVideoandSend();
            }
        });
        dingwei = (ImageView) findViewById(R.id.dingwei);
        dingwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLocationandSend();
            }
        });

        ll_extendview = (LinearLayout) findViewById(R.id.ll_extendview);
        id_btn_send = (Button) findViewById(R.id.id_btn_send);
        // Needs id_btn_send, assigned just above. Its click listener reads edit_sendmessage only
        // when clicked, by which time that field is assigned.
        sendmsg();
        edit_sendmessage = (EditText) findViewById(R.id.edit_sendmessage);
        edit_sendmessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                inputing_text = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty field swaps the plus button for the send button, and clearing the
                // field swaps them back.
                if (inputing_text.length() > 0) {
                    id_btn_send.setVisibility(View.VISIBLE);
                    iv_jiahao.setVisibility(View.GONE);
                } else {
                    id_btn_send.setVisibility(View.GONE);
                    iv_jiahao.setVisibility(View.VISIBLE);
                }
            }
        });
        iv_jiahao = (ImageView) findViewById(R.id.iv_jiahao);
        iv_jiahao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extension bar, which holds album, camera, video and location actions, opens
                // only when both camera and fine location are granted.
                String[] perms = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION};//要申请的权限
                if (EasyPermissions.hasPermissions(context, perms)) {//已经拥有了需要的权限...
                    // The keyboard is hidden first. Otherwise the keyboard listener would see it
                    // still open and collapse the bar again.
                    hideKeyboard(edit_sendmessage);
                    if (inputBar) {
                        inputBar = false;
                        ll_extendview.setVisibility(View.GONE);
                    } else {
                        inputBar = true;
                        ll_extendview.setVisibility(View.VISIBLE);
                    }
                } else {//缺少哪个权限，就申请,指定了permissions之后，只申请这个permissions中缺少的权限...
                    //如果这个权限被永久拒绝了,就提示用户去手动开启;如果这个权限没有被永久拒绝。首次申请。
                    if(EasyPermissions.somePermissionPermanentlyDenied(ChatActivity.this, Arrays.asList(perms))){
                        new AppSettingsDialog.Builder(ChatActivity.this)
                                .setRationale("需要必要的相机与位置权限,请允许")
                                .setTitle("设置相机与位置权限")
                                .setPositiveButton("去开启")
                                .setNegativeButton("取消")
                                .setRequestCode(199)
                                .build()
                                .show();
                    } else {
                        EasyPermissions.requestPermissions(ChatActivity.this, "需要必要的相机与位置权限,请允许", 199, perms);
                    }
                }
            }
        });
        iv_luying = (ImageView) findViewById(R.id.iv_luying);
        iv_jianpan = (ImageView) findViewById(R.id.iv_jianpan);
        rl_jianpan_luying = (RelativeLayout) findViewById(R.id.rl_jianpan_luying);
        rl_jianpan_luying.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching between typing and voice recording needs the record-audio and
                // external-storage permissions.
                String[] perms = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};//要申请的权限
                if (EasyPermissions.hasPermissions(context, perms)) {//已经拥有了需要的权限...
                    // Opening the voice or text toggle always closes the extension bar first.
                    if (inputBar) {//扩展栏显示中
                        inputBar = false;
                        ll_extendview.setVisibility(View.GONE);
                    }
                    // From text mode it switches to the record button and hides the keyboard. From
                    // voice mode it shows the text field again without opening the keyboard.
                    if (inputing) {//如果还在输入状态
                        inputing = false;
                        iv_jianpan.setVisibility(View.VISIBLE);
                        iv_luying.setVisibility(View.GONE);
                        edit_sendmessage.setVisibility(View.GONE);
                        mAudioRecorderButton.setVisibility(View.VISIBLE);
                        hideKeyboard(edit_sendmessage);//隐藏键盘
                    } else {//非输入状态
                        inputing = true;
                        iv_jianpan.setVisibility(View.GONE);
                        iv_luying.setVisibility(View.VISIBLE);
                        edit_sendmessage.setVisibility(View.VISIBLE);
                        mAudioRecorderButton.setVisibility(View.GONE);
                    }
                } else {//缺少哪个权限，就申请  //指定了permissions之后，只申请了这个permissions中缺少的权限。
                    //如果这个权限被永久拒绝了,就提示用户去手动开启;如果这个权限没有被永久拒绝。首次申请。
                    if(EasyPermissions.somePermissionPermanentlyDenied(ChatActivity.this, Arrays.asList(perms))){
                        new AppSettingsDialog.Builder(ChatActivity.this)
                                .setRationale("需要必要的录音及读写存储空间权限,请允许")
                                .setTitle("设置录音及读写存储空间权限")
                                .setPositiveButton("去开启")
                                .setNegativeButton("取消")
                                .setRequestCode(199)
                                .build()
                                .show();
                    } else {
                        EasyPermissions.requestPermissions(ChatActivity.this, "需要必要的录音读及读写存储空间权限,请允许", 199, perms);
                    }
                }
            }
        });
        //监听软键盘弹出,弹出时收起扩展栏
        addKeyBoardShowListener(this);
    }

    /**
     * Opens the location picker with request code 369. The chosen place comes back through
     * onActivityResult.
     */
    private void getLocationandSend() {
        ll_extendview.setVisibility(View.GONE);
        Intent intent = new Intent(this, SubmitLocationActivity.class);
        startActivityForResult(intent, 369);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 234 for request 369 is handled. Any other result, including a cancel,
        // is ignored.
        if (resultCode == 234 && requestCode == 369) {//指定的请求码和结果码,否则,不予处理
            if (data != null) {
                // If the picker leaves out a coordinate extra, these fixed fallback coordinates
                // are sent instead.
                double mLantitude = data.getDoubleExtra("mLantitude", 39.940409);
                double mLongtitude = data.getDoubleExtra("mLongtitude", 116.355257);
                String mAddress = data.getStringExtra("mAddress");
                // Location is sent as ctype 8 with the address as content and the coordinates as
                // separate fields. The request is tagged with this activity.
                OkGo.<String>post("https://api.chatapp.example/app/uploadluying.php?action=uploadluying").tag(this).isMultipart(true).params("token", application.getToken()).params("userid", userid).params("content", mAddress).params("latitude", mLantitude).params("longitude", mLongtitude).params("ctype", 8).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        ChatMessage bean2 = new ChatMessage();
                        bean2.setContent(mAddress);
                        bean2.setLatitude(mLantitude + "");
                        bean2.setLongitude(mLongtitude + "");

                        // Sender details come from CacheUtils because this message is from the
                        // current user, not from the other party.
                        bean2.setUserid(CacheUtils.getString(context, "userid"));
                        bean2.setCtype("8");
                        bean2.setName(TextUtils.isEmpty(CacheUtils.getString(context, "wxnickname")) ? "佚名" : CacheUtils.getString(context, "wxnickname"));
                        // TextUtils.isEmpty treats both null and "" as missing here. The other
                        // send paths test only for "" with "".equals.
                        bean2.setHeadimg(TextUtils.isEmpty(CacheUtils.getString(context, "wxheadimgurl")) ? "img/logo.png" : CacheUtils.getString(context, "wxheadimgurl"));
                        bean2.setSendtime((int) (System.currentTimeMillis() / 1000) + "");
                        mDatas.add(bean2);
                        mAdapteroftext.notifyDataSetChanged();
                        mListView.setSelection(mDatas.size() - 1);
                        String sql = "insert into chatmsg (qunid,id,userid,name,headimg,content,ctype,sendtime,duration,latitude,longitude) values(?,?,?,?,?,?,?,?,?,?,?)";
                        LogUtil.e(sql);
                        // The server's response body becomes the row's id, and duration is stored
                        // as the literal text "null".
                        db.execSQL(sql, new Object[]{qunid, String.valueOf(response.body()), String.valueOf(CacheUtils.getString(context, "userid")), String.valueOf(CacheUtils.getString(context, "wxnickname")), String.valueOf(CacheUtils.getString(context, "wxheadimgurl")), String.valueOf(mAddress), "8", String.valueOf((int) (System.currentTimeMillis() / 1000)), "null", mLantitude, mLongtitude});
                    }
                });
            }
        }
    }

    /**
     * Opens the gallery for videos only. A pick goes through compression, then the size check,
     * then upload. Cancelling does nothing.
     */
    private void pickerVideoandSend() {
        ll_extendview.setVisibility(View.GONE);
        PictureSelector.create(this).openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideEngine.createGlideEngine()).forResult(
                        new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                selectList = result;
                                compressedVideoData();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
    }

    private void paiVideoandSend() {
        ll_extendview.setVisibility(View.GONE);
        // Records a new video capped at 30 seconds, then sends it through the same compression
        // path as a gallery pick.
        PictureSelector.create(this).openCamera(SelectMimeType.ofVideo()).setRecordVideoMaxSecond(30).forResult(
                new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        selectList = result;
                        compressedVideoData();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Compresses the first selected video into a new file in the external cache. On success it
     * hands off to the size check, and on failure it shows a toast.
     */
    private void compressedVideoData() {//压缩视频
        // Only the first selected video is sent, even if more were picked.
        String filedata = selectList.get(0).getPath();
        if (filedata.startsWith("content://")) {
            Uri uri = Uri.parse(filedata);
            File file = UriUtils.uri2File(uri);
            if (file == null) {
                return;
            }
            filedata = file.getPath();
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        File fileDir = this.getApplication().getExternalCacheDir();
        // The name follows the pattern yyyy_MM_dd_HH_mm_ss.mp4, so two sends within the same
        // second would reuse one name.
        mp4File = new File(fileDir, dateFormat.format(new Date()) + ".mp4");

        Log.d("PictureSelector", "[fileDir]" + fileDir);
        try {
            // A failure to pre-create the file is only printed. Compression still starts with the
            // same path.
            if (!mp4File.exists()) {
                mp4File.createNewFile();
                Log.d("PictureSelector", "创建文件");
            }
            Log.d("PictureSelector", "创建文件成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 压缩
        VideoCompress.compressVideoLow(filedata, mp4File.getAbsolutePath(), new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                tv_progressbar.setVisibility(View.VISIBLE);
                progressbar.setVisibility(View.VISIBLE);
                progressbar.setMax(100);
            }

            @Override
            public void onSuccess() {
                tv_progressbar.setVisibility(View.GONE);
                progressbar.setVisibility(View.GONE);
                checkVideoFileOverLimit();//检测文件大小是否超出上传限制
            }

            @Override
            public void onFail() {
                tv_progressbar.setVisibility(View.GONE);
                progressbar.setVisibility(View.GONE);
                Toast.makeText(context, "压缩失败,请稍候再试,", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onProgress(float percent) {
                progressbar.setVisibility(View.VISIBLE);
                // The percentage is truncated for display, so 42.7 shows as "42%".
                progressbar.setProgress((int) percent);
                tv_progressbar.setText((int) percent + "%");
            }
        });
    }

    /**
     * Blocks uploads of compressed videos above 9.5 MiB. A larger file gets an explanatory dialog,
     * and anything at or below the limit goes to uploadVideoData.
     */
    private void checkVideoFileOverLimit() {
        double sizeBt = Utils.getFileSizeBt(mp4File.getAbsolutePath());
        //sizeBt单位为B
        if (sizeBt > 1024 * 1024 * 9.5) {//超出了大小,不能进行文件上传
            LogUtil.e(Utils.getAutoFileOrFilesSize(mp4File.getAbsolutePath()) + ",文件应小于9Mb");
            String sourcefilepath = selectList.get(0).getPath();
            if (sourcefilepath.startsWith("content://")) {
                // The source path is resolved again only so the dialog can report the original
                // file's size next to the compressed one.
                sourcefilepath = UriUtils.uri2File(Uri.parse(sourcefilepath)).getPath();
            }
            //提示用户原始视频文件的大小,与处理过后的大小,服务端的上传大小限制,
            AlertDialog.Builder dialog = new AlertDialog.Builder(ChatActivity.this.context);
            dialog.setIcon(R.mipmap.ic_launcher);
            dialog.setTitle("文件太大了,无法成功上传");
            dialog.setMessage("原始视频文件为" + Utils.getAutoFileOrFilesSize(sourcefilepath) + ",\n压缩处理后为" + Utils.getAutoFileOrFilesSize(mp4File.getAbsolutePath()) + ",\n文件上传最大为10MB,而且非常耗时,也有可能会上传不成功,\n9MB以下还是比较安全的.\n您也可以用第三方的工具将视频剪辑压缩到9MB以内.\n您也可以录10秒以下的小视频."
            );
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Confirming only shows a hint. Nothing is uploaded, so the user has to pick
                    // another video.
                    Toast.makeText(context, "请重新选择9MB以下的视频文件.", Toast.LENGTH_SHORT).show();
                }
            });
            dialog.show();
        } else {//没有超出大小,放心进行上传逻辑
            uploadVideoData();
        }
    }

    /**
     * Uploads mp4File as multipart field "videofile" with ctype 6. On success it shows and stores
     * the video message.
     */
    private void uploadVideoData() {
        OkGo.<String>post("https://api.chatapp.example/app/uploadVideoFile.php?action=uploadVideoFile").tag(this).isMultipart(true).params("token", application.getToken()).params("userid", userid).params("ctype", 6).params("videofile", mp4File).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtil.e(Uri.decode(response.body()) + "                     *************************");
                // The reply is "content|id". resultarr[0] is the stored video reference and
                // resultarr[1] becomes the row's id.
                String resultarr[] = response.body().split("\\|");//上传视频
                LogUtil.e(response.body());
                ChatMessage bean2 = new ChatMessage();
                bean2.setContent(resultarr[0]);
                bean2.setUserid(CacheUtils.getString(context, "userid"));
                bean2.setName("".equals(CacheUtils.getString(context, "wxnickname")) ? "佚名" : CacheUtils.getString(context, "wxnickname"));
                bean2.setHeadimg("".equals(CacheUtils.getString(context, "wxheadimgurl")) ? "img/logo.png" : CacheUtils.getString(context, "wxheadimgurl"));
                bean2.setCtype("6");
                bean2.setSendtime(System.currentTimeMillis() / 1000 + "");
                mDatas.add(bean2);
                mAdapteroftext.notifyDataSetChanged();
                mListView.setSelection(mDatas.size() - 1);

                String sql = "insert into chatmsg (qunid,id,userid,name,headimg,content,ctype,sendtime,duration,latitude,longitude) values(?,?,?,?,?,?,?,?,?,?,?)";
                LogUtil.e(sql);
                // Video rows store duration as the text "null" and leave both coordinates null.
                db.execSQL(sql, new Object[]{qunid, resultarr[1], String.valueOf(CacheUtils.getString(context, "userid")), String.valueOf(CacheUtils.getString(context, "wxnickname")), String.valueOf(CacheUtils.getString(context, "wxheadimgurl")), resultarr[0], "6", String.valueOf((int) (System.currentTimeMillis() / 1000)), "null", null, null});
            }

            @Override
            public void onError(Response<String> response) {
                LogUtil.e(response.getException());
            }
        });
    }

    /**
     * Takes one photo with the camera and passes the result to the same compression and upload
     * path as album picks.
     */
    private void paizhaoandSend() {
        ll_extendview.setVisibility(View.GONE);
        PictureSelector.create(this).openCamera(SelectMimeType.ofImage()).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                selectList = result;
                compressedImageData();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Opens the gallery for images. Every picked image is uploaded on its own, and cancelling does
     * nothing.
     */
    private void pickerImgsandSend() {
        ll_extendview.setVisibility(View.GONE);
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine()).forResult(
                        new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                selectList = result;
                                compressedImageData();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
    }

    /**
     * Uploads each selected image on a background thread. It uses PictureSelector's compressed
     * file when present, and otherwise first runs the file through PictureUtil.bitmapToPath.
     */
    private void compressedImageData() {//压缩图片
        // Takes a local reference to the list, so a later pick that replaces selectList does not
        // change the list this loop walks.
        final List<LocalMedia> picked = selectList;
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int k = 0; k < picked.size(); k++) {
                    if (picked.get(k).isCompressed()) {//通过了PictureSelector的压缩
                        uploadimg(picked.get(k).getCompressPath());
                    } else if (picked.get(k).getPath().startsWith("content://")) {//没有通过第三方压缩,路径是content://这种类型的
                        String filedata;
                        Uri uri = Uri.parse(picked.get(k).getPath());
                        File file = UriUtils.uri2File(uri);
                        if (file == null) {
                            continue;
                        }
                        filedata = file.getPath();
                        // An IOException from bitmapToPath skips that image with only a stack
                        // trace.
                        try {
                            uploadimg(PictureUtil.bitmapToPath(filedata));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {//普通文件路径
                        try {
                            String sdfilepath = picked.get(k).getPath();
                            uploadimg(PictureUtil.bitmapToPath(sdfilepath));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * Uploads one image file as field "imgfile" with ctype 2. Each call adds its own message on
     * success, so several images appear in the order their uploads finish.
     */
    private void uploadimg(String imgfilepatg) {
        OkGo.<String>post("https://api.chatapp.example/app/uploadluying.php?action=uploadluying").params("token", application.getToken()).params("userid", userid).params("ctype", 2).params("imgfile", new File(imgfilepatg)).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                tv_progressbar.setVisibility(View.VISIBLE);
                progressbar.setVisibility(View.VISIBLE);
                progressbar.setMax(100);
            }

            @Override
            public void onSuccess(Response<String> response) {
                tv_progressbar.setVisibility(View.GONE);
                progressbar.setVisibility(View.GONE);
                // The reply is "content|id". The content part is shown and stored, and the id part
                // becomes the row's id.
                String resultarr[] = response.body().split("\\|");//上传图片
                LogUtil.e(response.body());
                ChatMessage bean2 = new ChatMessage();
                bean2.setContent(resultarr[0]);
                bean2.setUserid(CacheUtils.getString(context, "userid"));
                bean2.setCtype("2");
                bean2.setName("".equals(CacheUtils.getString(context, "wxnickname")) ? "佚名" : CacheUtils.getString(context, "wxnickname"));
                bean2.setHeadimg("".equals(CacheUtils.getString(context, "wxheadimgurl")) ? "img/logo.png" : CacheUtils.getString(context, "wxheadimgurl"));
                bean2.setSendtime((int) (System.currentTimeMillis() / 1000) + "");
                mDatas.add(bean2);
                mAdapteroftext.notifyDataSetChanged();
                mListView.setSelection(mDatas.size() - 1);

                String sql = "insert into chatmsg (qunid,id,userid,name,headimg,content,ctype,sendtime,duration,latitude,longitude) values(?,?,?,?,?,?,?,?,?,?,?)";
                LogUtil.e(sql);
                db.execSQL(sql, new Object[]{qunid, resultarr[1], String.valueOf(CacheUtils.getString(context, "userid")), String.valueOf(CacheUtils.getString(context, "wxnickname")), String.valueOf(CacheUtils.getString(context, "wxheadimgurl")), resultarr[0], "2", String.valueOf((int) (System.currentTimeMillis() / 1000)), "null", null, null});
            }

            @Override
            public void uploadProgress(Progress progress) {
                progressbar.setVisibility(View.VISIBLE);
                // The fraction runs from 0 to 1 and is scaled to a percentage. For example, 0.375
                // becomes 37 after truncation.
                progressbar.setProgress((int) (progress.fraction * 100));
                tv_progressbar.setText((int) (progress.fraction * 100) + "%");
            }
        });
    }

    /**
     * Installs the click listener on the send button that sends the typed text.
     */
    private void sendmsg() {
        id_btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获得输入的信息,
                String content = edit_sendmessage.getText().toString().trim();
                // The second argument of Uri.encode lists characters to leave unescaped. Here that
                // is the characters of the text "UTF-8", not a charset name.
                String encodedContent = Uri.encode(content, "UTF-8");
                // Encoding never turns non-empty text into an empty string, so this test is the
                // same as checking the trimmed text for emptiness.
                if (TextUtils.isEmpty(encodedContent)) {
                    Toast.makeText(context, "发送消息不能为空！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // 然后将信息添加到listview中
                ChatMessage bean = new ChatMessage();
                bean.setSendtime((int) (System.currentTimeMillis() / 1000) + "");
                // Decoding the encoded text gives back the trimmed input. The bubble therefore
                // shows exactly what will be stored.
                bean.setContent(Uri.decode(encodedContent));
                bean.setUserid(CacheUtils.getString(context, "userid"));
                bean.setName("".equals(CacheUtils.getString(context, "wxnickname")) ? "佚名" : CacheUtils.getString(context, "wxnickname"));
                bean.setHeadimg("".equals(CacheUtils.getString(context, "wxheadimgurl")) ? "img/logo.png" : CacheUtils.getString(context, "wxheadimgurl"));
                // Locally sent text uses ctype "0". Text received through processData is stored as
                // "1".
                bean.setCtype("0");
                mDatas.add(bean);
                mAdapteroftext.notifyDataSetChanged();
                mListView.setSelection(mDatas.size() - 1);
                // 清空edittext所有内容
                edit_sendmessage.setText("");
                // The server receives the encoded text, which matches the Uri.decode that
                // processData applies on the receiving side.
                OkGo.<String>post("https://api.chatapp.example/app/sendchatmsgtouid.php?action=sendchatmsgtouid").params("token", application.getToken()).params("content", encodedContent).params("ctype", 0).params("userid", userid).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        LogUtil.e(Uri.decode(result));
                        String sql = "insert into chatmsg (qunid,id,userid,name,headimg,content,ctype,sendtime,duration,latitude,longitude) values(?,?,?,?,?,?,?,?,?,?,?)";
                        LogUtil.e(sql);
                        // The row is written only when the request succeeds, and the response body
                        // is used as its id. If the request fails, the bubble stays on screen but
                        // is missing from history on the next visit.
                        db.execSQL(sql, new Object[]{qunid, String.valueOf(result), String.valueOf(CacheUtils.getString(context, "userid")), String.valueOf(CacheUtils.getString(context, "wxnickname")), String.valueOf(CacheUtils.getString(context, "wxheadimgurl")), content, "0", String.valueOf((int) (System.currentTimeMillis() / 1000)), "0", null, null});
                    }

                });
            }
        });

    }

    /**
     * Uploads a recorded voice file as "soundfile" with ctype 4 and its length in seconds. On
     * success it shows and stores the voice message.
     */
    private void recordingandsend(float seconds, String filePath) {
        OkGo.<String>post("https://api.chatapp.example/app/uploadluying.php?action=uploadluying").params("token", application.getToken()).params("userid", userid).params("ctype", 4).params("recordinglength", seconds).params("soundfile", new File(filePath)).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                tv_progressbar.setVisibility(View.VISIBLE);
                progressbar.setVisibility(View.VISIBLE);
                progressbar.setMax(100);
            }

            @Override
            public void onSuccess(Response<String> response) {
                tv_progressbar.setVisibility(View.GONE);
                progressbar.setVisibility(View.GONE);
                LogUtil.e(response.body());
                String resultarr[] = response.body().split("\\|");//上传录音
                ChatMessage bean2 = new ChatMessage();
                bean2.setContent(resultarr[0]);
                // The float length is kept as text, so 3.5 seconds is stored as "3.5".
                bean2.setDuration(seconds + "");
                bean2.setUserid(CacheUtils.getString(context, "userid"));
                bean2.setName("".equals(CacheUtils.getString(context, "wxnickname")) ? "佚名" : CacheUtils.getString(context, "wxnickname"));
                bean2.setHeadimg("".equals(CacheUtils.getString(context, "wxheadimgurl")) ? "img/logo.png" : CacheUtils.getString(context, "wxheadimgurl"));
                bean2.setCtype("4");
                bean2.setSendtime(System.currentTimeMillis() / 1000 + "");
                mDatas.add(bean2);
                mAdapteroftext.notifyDataSetChanged();
                mListView.setSelection(mDatas.size() - 1);
                String sql = "insert into chatmsg (qunid,id,userid,name,headimg,content,ctype,sendtime,duration,latitude,longitude) values(?,?,?,?,?,?,?,?,?,?,?)";
                LogUtil.e(sql);
                // Voice is the only upload path that stores a real duration value. The content
                // part of the reply goes in content and the id part becomes the row's id.
                db.execSQL(sql, new Object[]{qunid, resultarr[1], String.valueOf(CacheUtils.getString(context, "userid")), String.valueOf(CacheUtils.getString(context, "wxnickname")), String.valueOf(CacheUtils.getString(context, "wxheadimgurl")), resultarr[0], "4", String.valueOf((int) (System.currentTimeMillis() / 1000)), String.valueOf(seconds), null, null});
            }

            @Override
            public void uploadProgress(Progress progress) {
                progressbar.setVisibility(View.VISIBLE);
                progressbar.setProgress((int) (progress.fraction * 100));
                tv_progressbar.setText((int) (progress.fraction * 100) + "%");
            }
        });
    }

//*****************************************************以下是功能函数或辅助函数*******************************************************

    /**
     * 图片和视频的 查看大图
     */
    public void imageBrower(int position, ArrayList<String> urls2) {
        // The pager receives the full URL list plus the index to open first.
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls2);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }

    // 监听软键盘弹出,弹出时收起扩展栏
    public void addKeyBoardShowListener(Activity activity) {
        // A single listener on the decor view reacts to every layout pass of the window.
        View rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                // Compares the root view's height with the bottom of the visible frame. For
                // example, a root of 2000 px with a visible bottom at 1200 px gives 800.
                int heightDiff = rootView.getRootView().getHeight() - r.bottom;
                // 如果高度差超过了一定像素值，我们认为键盘弹出了
                if (heightDiff >= 200) {
                    inputing = true;// 输入框是激活状态
                    inputBar = false;
                    ll_extendview.setVisibility(View.GONE);
                }
            }
        });
    }

    public void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The view takes focus first, because the input method shows the keyboard for the
            // focused view.
            view.requestFocus();
            imm.showSoftInput(view, 0);
        }
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The window token identifies which window's keyboard to close, so the passed view
            // must be attached.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is paused while the screen is not in the foreground and resumed in onResume.
        MediaManager.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MediaManager.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases audio playback resources, then stops polling.
        MediaManager.release();
        // Clearing the flag ends the while loop after the current pass.
        getmsg = false;// 结束轮询循环
        if (thread_getmsgxunhuan != null) {// 中断线程
            // Interrupting wakes the thread from Thread.sleep. The InterruptedException is caught
            // in getData, and the loop then sees getmsg false and exits.
            thread_getmsgxunhuan.interrupt();
            thread_getmsgxunhuan = null;
        }
    }

    private Thread thread_getmsgxunhuan;
    /**
     * volatile because the main thread writes these flags and the polling thread reads them.
     */
    private volatile boolean getmsg = false;
    /**
     * The starting value is replaced with 3000 in getMsg before the first sleep.
     */
    private volatile int pollInterval = 1;//轮询间隔(毫秒)
    /**
     * The first reply sets it to 0 or to 2, so the starting value of 1 only matters before that
     * reply.
     */
    private int emptyPollCount = 1;//连续未取到新消息的次数

    // 根据连续空数据次数动态调整轮询间隔,最大60秒
    private void sleeptime() {
        switch (emptyPollCount) {
            case 0:
                pollInterval = 1000 / 2;
                break;
            case 1:
            case 2:
            case 3:
                pollInterval = 1000 * 4;
                break;
            case 4:
                pollInterval = 1000 / 2;
                break;
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                pollInterval = 1000 * 8;
                break;
            case 10:
                pollInterval = 1000 / 2;
                break;
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
                pollInterval = 1000 * 16;
                break;
            case 20:
                pollInterval = 1000 / 2;
                break;
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
                pollInterval = 1000 * 32;
                break;
            case 40:
                pollInterval = 1000 / 2;
                break;
            default:
                pollInterval = 1000 * 60;
                break;
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    // 处理用户勾选不再提示后拒绝权限的情况
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only request code 199 is handled. If any of the denied permissions is permanently
        // denied, the default settings dialog is shown.
        if (requestCode == 199 && EasyPermissions.somePermissionPermanentlyDenied(ChatActivity.this, perms)){
            new AppSettingsDialog.Builder(ChatActivity.this).build().show();
        }
    }

    /**
     * 使用默认配置,使字体大小不随系统设置变化
     */
    @Override
    public Resources getResources() {
        // This runs on every resource lookup and applies a fresh default Configuration each time.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        // setToDefaults sets fontScale back to 1, which is how the system font-size setting is
        // ignored.
        config.setToDefaults();
        res.updateConfiguration(config,res.getDisplayMetrics() );
        return res;
    }
}
