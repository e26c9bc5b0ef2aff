/*
 * Admin screen that loads the agent list from the server and shows it through AgentAdapter.
 * onCreate binds the views and then calls getData, which posts the app token. A short reply swaps
 * in the empty-state text, and a longer one goes to processData, which parses it, attaches a new
 * adapter in one column and puts the count in the title.
 */
package com.valtavel.shunv.mine.admin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class AgentsListActivity extends AppCompatActivity {

    private ImageView back;
    private RecyclerView recyclerView;
    private TextView tv_nodata;
    private GridLayoutManager manager;
    private AgentAdapter agentadapter;
    private ArrayList<AgentBean> agentBeans;
    private MyApp application;
    private Context context;
    private TextView center_title;
    private TextView right_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the theme supplies an action bar; the layout carries its own back arrow and
        // title instead.
        getSupportActionBar().hide();
        setContentView(R.layout.activity_agents_list);
        context = this;
        application = (MyApp) (((Activity) context).getApplication());

        // findView has to run before getData so that the reply callback finds the views it
        // toggles.
        findView();
        getData();
    }

    private void getData() {
        OkGo.<String>post("https://www.server.example/app/getAgentList.php?action=getAgentList")
                .params("token", application.getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A reply of at most 20 characters is treated as having no agents and
                        // shows the empty-state text. Only longer replies are parsed as a list.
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

    private void processData(String respone) {
        // Each load builds a new adapter around the freshly parsed list, and a single-span
        // GridLayoutManager lays the cards out as one column; with three agents the title reads
        // 婚介列表:3家.
        agentBeans = AgentBean.arrayAgentBeanFromData(respone);
        agentadapter = new AgentAdapter(context, agentBeans);
        recyclerView.setAdapter(agentadapter);
        manager = new GridLayoutManager(context, 1);
        recyclerView.setLayoutManager(manager);
        center_title.setText("婚介列表:" + agentBeans.size() + "家");
    }

    private void findView() {
        right_text = findViewById(R.id.right_text);
        // Alpha 0 hides the text but keeps its space in the title bar.
        right_text.setAlpha(0.0f);  //隐藏字体
        center_title = findViewById(R.id.center_title);
        // Placeholder title, replaced with the count once the list loads.
        center_title.setText("婚介列表");
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView = findViewById(R.id.recyclerView);
        tv_nodata = findViewById(R.id.tv_nodata);
    }


}
