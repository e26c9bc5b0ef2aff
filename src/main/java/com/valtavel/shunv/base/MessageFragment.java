/*
 * Shows the user's conversation list in a ListView, fetched with the session token when initData
 * runs or the list is pulled to refresh. processData rebuilds the list from the response and puts
 * a locally built customer-service entry for user 227 first. It skips that entry when the response
 * already has a conversation with that user or the cached user id is 227. The inner adapter reads
 * the chatListBeans field on every call, so it shows whichever list the field refers to, and each
 * row opens ChatActivity for that row's user id.
 */
package com.valtavel.shunv.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.base.bean.ChatListBean;
import com.valtavel.shunv.chat.ChatActivity;
import com.valtavel.shunv.utils.CacheUtils;
import com.valtavel.shunv.utils.Utils;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Random;

public class MessageFragment extends BaseFragment {
    private MyApp application;
    private ListView listview;
    private RefreshLayout refreshLayout;//刷新加载更多
    private SixinListViewAdapter adapter;
    private ArrayList<ChatListBean> chatListBeans = new ArrayList<>();
    private int p = 0;
    private boolean isLoadmore = false;
    private static final String TAG = "MessageFragment";

    @Override
    public View initView() {
        View view = View.inflate(context, R.layout.messagefragment, null);
        application = (MyApp) ((Activity) context).getApplication();
        listview = view.findViewById(R.id.listviewmessage);

        //刷新加载更多
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The request sends only the token, so each refresh fetches the full list and
                // processData replaces what is shown.
                p = 0;
                getData();
                isLoadmore = false;
                // The header closes after 1000 ms, independent of when the response arrives.
                refreshlayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                p++;
                isLoadmore = true;
                refreshlayout.finishLoadMore(1000);
            }
        });
        return view;
    }

    @Override
    public void initData() {
        // Nothing cached is shown first: no adapter is set and the list stays empty until the
        // response arrives.
        getData();
    }

    private void getData() {
        // The request is tagged with this fragment, so OkGo can find it by that tag, for example
        // to cancel it.
        OkGo.<String>post("https://www.app-server.example/shunv/getMessagesList.php?action=getMessagesList")
                .tag(this)
                .params("token", application.getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        processData(response.body());
                    }
                });


    }

    private void processData(String json) {
        // Emptied first so that repeated loads do not stack rows.
        chatListBeans.clear();

        // 在线客服条目
        ChatListBean listBean = new ChatListBean();
        listBean.id = "robot";
        listBean.userid = "227";
        // The time is now in seconds minus a random 0 to 1199 seconds, so the entry reads as sent
        // within the last 20 minutes; a draw of 300 makes it five minutes old.
        listBean.addtime = System.currentTimeMillis() / 1000 - new Random().nextInt(20 * 60) + "";
        listBean.wxnickname = "窈窕淑女在线客服";
        listBean.content = "恭候您大驾光临,有什么可以帮到您的?";
        // A path relative to the server folder; getView adds the server prefix when loading the
        // image.
        listBean.wxheadimg = "images/logo.png";
        listBean.ctype = "0";

        ArrayList<ChatListBean> chatListBeansAll = ChatListBean.arrayChatListBeanFromData(json);

        // hasSupportRow turns true when the server list already includes a conversation with user 227.
        Boolean hasSupportRow = false;
        for (int i = 0; i < chatListBeansAll.size(); i++) {
            if (chatListBeansAll.get(i).userid.equals("227")) {
                hasSupportRow = true;
            }
        }
        // The support entry goes first only when no server row has user id 227 and the cached user
        // id is not 227; otherwise the parsed list is shown as it is.
        if (hasSupportRow == false && !"227".equals(CacheUtils.getString(context, "userid"))) {
            chatListBeans.add(listBean);
            chatListBeans.addAll(chatListBeansAll);
        } else {
            // The field now refers to the parsed list itself, so the next processData clears and
            // refills that same list.
            chatListBeans = chatListBeansAll;
        }

        // A new adapter is bound on every load. It keeps no copy of the rows and reads
        // chatListBeans at each call.
        adapter = new SixinListViewAdapter();
        listview.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }


    private void showPopWindow(View anchorView, int position) {
        // PopupWindow的布局文件
        View contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_chatlist, null);
        // 设置PopupWindow的宽高
        final PopupWindow mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 参数为PopWindow的布局文件
        mPopWindow.setContentView(contentView);
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int measureWidth = contentView.getMeasuredWidth();
        int measureHeight = contentView.getMeasuredHeight();
        TextView commonTextView = (TextView) contentView.findViewById(R.id.id_map_common);
        mPopWindow.showAsDropDown(anchorView, measureWidth, -(measureHeight + anchorView.getHeight()) / 2);
        commonTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                OkGo.<String>post("https://www.app-server.example/android/delchatlistitembyqunmemberlineid.php?action=delchatlistitembyqunmemberlineid")
                        .params("lid", chatListBeans.get(position).id)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                if ("delok".equals(response.body())) {
                                    Toast.makeText(context, "已删除", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                chatListBeans.remove(position);
                adapter.notifyDataSetChanged();
            }
        });

    }


    class SixinListViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return chatListBeans.size();
        }

        @Override
        public Object getItem(int position) {
            return chatListBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so an id names a slot, not a conversation, and
            // changes when rows are removed or reordered.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            View view;
            // Inflates the layout and looks up child views only for a new row; a recycled row gets
            // its holder back from its tag.
            if (convertView == null) {
                holder = new ViewHolder();
                view = View.inflate(context, R.layout.chat_list_fragment, null);
                holder.headimg = (ImageView) view.findViewById(R.id.qun_chat_headimg);
                holder.reddot = (TextView) view.findViewById(R.id.chat_red_dot);
                holder.qunname = (TextView) view.findViewById(R.id.qun_name);
                holder.chatcontent = (TextView) view.findViewById(R.id.qun_chat_content);
                holder.chattime = (TextView) view.findViewById(R.id.qun_chat_time);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                view = convertView;
            }
            ChatListBean chatListBean = chatListBeans.get(position);

            // A positive unread count shows the red dot with its number. Zero hides it, which
            // matters because a recycled row keeps the previous row's visibility.
            if (Integer.parseInt(chatListBean.many) > 0) {
                holder.reddot.setVisibility(View.VISIBLE);
                holder.reddot.setText(chatListBean.many + "");
            } else {
                holder.reddot.setVisibility(View.GONE);
            }
            Glide.with(context).load("https://www.app-server.example/shunv/" + chatListBean.wxheadimg).into(holder.headimg);
            // An empty nickname shows "佚名"; any other nickname is URL-decoded.
            holder.qunname.setText(TextUtils.isEmpty(chatListBean.wxnickname) ? "佚名" : Uri.decode(chatListBean.wxnickname));
            String baoliu = "";
            // The same count prefixes the preview, so a count of 3 gives "[3条]" before the text;
            // at 0 the prefix is empty.
            if (Integer.parseInt(chatListBean.many) > 0) {
                baoliu = "[" + chatListBean.many + "条]";
            }
            // Type 0 is text and is shown URL-decoded; types 2, 4, 6, 8 and 12 show a bracketed
            // placeholder instead of the content.
            if (chatListBean.ctype.equals("0")) {
                // "&#160;" becomes a plain space before URL-decoding the text.
                holder.chatcontent.setText(baoliu + Uri.decode(chatListBean.content.replace("&#160;"," ")));
            } else if (chatListBean.ctype.equals("2")) {
                holder.chatcontent.setText(baoliu + " [图片]");
            } else if (chatListBean.ctype.equals("4")) {
                holder.chatcontent.setText(baoliu + " [录音]");
            } else if (chatListBean.ctype.equals("6")) {
                holder.chatcontent.setText(baoliu + " [视频]");
            } else if (chatListBean.ctype.equals("8")) {
                holder.chatcontent.setText(baoliu + " [位置]");
            } else if (chatListBean.ctype.equals("12")) {
                holder.chatcontent.setText(baoliu + " [系统信息]");
            }
            // addtime is in seconds. Values up to 31536000, such as "0", leave the time blank;
            // larger ones are formatted by Utils.convertTimeToFormat_x.
            if (Integer.parseInt(chatListBean.addtime) > 31536000) {
                holder.chattime.setText(Utils.convertTimeToFormat_x(Integer.parseInt(chatListBean.addtime)));
            } else {
                holder.chattime.setText("");
            }

            // Set on every bind, so a recycled row opens the conversation for the bean it now
            // shows, not the one it showed before.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ChatActivity.class);
                    intent.putExtra("userid", chatListBean.userid);
                    context.startActivity(intent);
                }
            });
            return view;
        }

    }

    /**
     * Holds the five child views found once per inflated row, kept as that row's tag.
     */
    private class ViewHolder {
        private ImageView headimg;
        private TextView reddot;
        private TextView qunname;
        private TextView chatcontent;
        private TextView chattime;
    }


}
