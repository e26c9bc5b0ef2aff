/*
 * Shows the admin list of persons, first unfiltered and then filtered by the keyword in the search
 * box, and offers a menu that leads to the person, agent and payment lists. onCreate wires the
 * views in findView and then calls getData. Each text change calls search for 1 to 14 characters,
 * or getData when the box is cleared. Both requests post the session token, and on success pass
 * the body to processData, which parses it and installs a fresh adapter. The shared counter
 * requestSeq lets only the newest request update the screen.
 */
package com.valtavel.shunv.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.base.bean.PersonBean;
import com.valtavel.shunv.mine.admin.AgentsListActivity;
import com.valtavel.shunv.mine.admin.PayListActivity;
import com.valtavel.shunv.mine.admin.PersonListActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class AdminAllowPersonsListActivity extends AppCompatActivity {
    private MyApp application;//应用对象
    private Context context;
    private ArrayList<PersonBean> PersonBeans;
    private RecyclerView recyclerView;
    private GridLayoutManager manager;
    private AdminAllowAdapterSmall personadapter;
    private ImageView back;
    private TextView tv_nodata;
    private TextView right_text;
    private EditText tv_search;
    /**
     * Every getData and search call increments this counter, and each callback keeps its own copy.
     * A callback drops its response if a newer request has started since.
     */
    private int requestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_search_personlist);
        context = this;
        application = (MyApp) ((Activity) context).getApplication();
        // findView must run before getData, because the callbacks use recyclerView and tv_nodata,
        // which are assigned there.
        findView();
        getData();
    }

    private void getfocuskeyboard() {
        //EditText获取焦点
        tv_search.requestFocus();
        //打开软键盘
        InputMethodManager inputManager = (InputMethodManager) tv_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(tv_search, 0);
    }

    private void search() {
        String keyword = tv_search.getText().toString().trim();
        // The keyword is trimmed first, so text made only of spaces, which the text watcher passes
        // on, is rejected here with a toast. The caret is then placed at the trimmed length.
        if (TextUtils.isEmpty(keyword) || keyword.length() < 1 || keyword.length() > 15) {
            Toast.makeText(context, "搜索关键词不能太短或太长", Toast.LENGTH_SHORT).show();
            tv_search.setFocusable(true);
            tv_search.requestFocus();
            tv_search.setSelection(keyword.length());
            return;
        }
        // Taking the sequence number before posting keeps a slow reply to an earlier keyword from
        // overwriting later results. For example, typing "ab" and then "abc" keeps only the "abc"
        // results, even if the "ab" reply arrives last.
        final int seq = ++requestSeq;
        OkGo.<String>post("https://www.matchapp.example/data/adminAllowPersonInforListforKey1.php?action=adminAllowPersonInforListforKey")//
                .params("token", application.getToken())//
                .params("keyword", keyword)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // A body of at most 20 characters counts as "no results".
                        if (response.body().length() <= 20) {
                            recyclerView.setVisibility(View.GONE);
                            tv_nodata.setVisibility(View.VISIBLE);
                            tv_nodata.setText("没有搜索到近似的结果");
                        } else if (response.body().length() > 20) {
                            recyclerView.setVisibility(View.VISIBLE);
                            tv_nodata.setVisibility(View.GONE);
                            processData(response.body());
                        }
                    }
                });
    }

    private void getData() {
        final int seq = ++requestSeq;
        OkGo.<String>post("https://www.matchapp.example/data/adminAllowPersonInforList1.php?action=adminAllowPersonInforList")//
                .params("token", application.getToken())//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The stale-response check matches the one in search, so a pending search
                        // and a full reload cannot overwrite each other's results.
                        if (seq != requestSeq) {
                            return;
                        }
                        if (response.body().length() <= 20) {
                            recyclerView.setVisibility(View.GONE);
                            tv_nodata.setVisibility(View.VISIBLE);
                        } else if (response.body().length() > 20) {
                            recyclerView.setVisibility(View.VISIBLE);
                            tv_nodata.setVisibility(View.GONE);
                            processData(response.body());
                        }
                    }
                });
    }

    private void processData(String string) {
        // Each load replaces the list, the adapter and the layout manager outright instead of
        // updating the existing adapter. A one-column GridLayoutManager lays the cards out as a
        // single vertical list.
        PersonBeans = PersonBean.arrayPersonBeanFromData(string);
        personadapter = new AdminAllowAdapterSmall(context, PersonBeans);
        recyclerView.setAdapter(personadapter);
        manager = new GridLayoutManager(context, 1);
        recyclerView.setLayoutManager(manager);
    }

    /**
     * 显示Popupmenu弹框
     */
    private void showPopupMenu() {
        // The popup is anchored to the "菜单" text in the title bar. Each of its three items starts
        // its list activity and returns true to mark the click handled; any other id returns
        // false.
        PopupMenu popupMenu = new PopupMenu(context, right_text);
        popupMenu.inflate(R.menu.menu_admin_allow_agents);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.personlist:
                        Intent intent1 = new Intent(context, PersonListActivity.class);
                        context.startActivity(intent1);
                        return true;
                    case R.id.agentlist:
                        Intent intent2 = new Intent(context, AgentsListActivity.class);
                        context.startActivity(intent2);
                        return true;
                    case R.id.paylist:
                        Intent intent3 = new Intent(context, PayListActivity.class);
                        context.startActivity(intent3);
                        return true;
                }
                return false;
            }
        });
        popupMenu.show();
    }

    private void findView() {
        right_text = findViewById(R.id.right_text);
        right_text.setText("菜单");
        right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupMenu();
            }
        });
        tv_search = findViewById(R.id.tv_search);
        tv_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The untrimmed length is used here: 1 to 14 characters search, and 0 reloads the
                // full list. At 15 characters or more no request starts, so the screen keeps the
                // last results shown.
                if (s.length() > 0 && s.length() < 15) {
                    search();
                } else if (s.length() == 0) {
                    getData();
                }
            }
        });
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
    }

}
