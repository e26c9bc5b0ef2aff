/*
 * Screen that lists the current user's payments. onCreate binds the views and then posts the
 * session token to the payment list endpoint. A long enough response body is parsed into PayBean
 * objects and given to a new PayAdapter, and the title shows the count. A short body shows the
 * no-data text instead.
 */
package com.valtavel.shunv.mine.admin;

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
import com.valtavel.shunv.utils.LogUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;

public class PayListActivity extends AppCompatActivity {

    private MyApp application;
    /**
     * Replaced by each parsed response; the adapter receives this same list.
     */
    private ArrayList<PayBean> payBeans;
    private Context context;
    private TextView right_text;
    private TextView center_title;
    private ImageView back;
    private PayAdapter payadapter;
    private RecyclerView recyclerView;
    private GridLayoutManager manager;
    private TextView tv_nodata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout supplies its own title bar, with back, center_title and right_text, in place
        // of the action bar.
        getSupportActionBar().hide();
        setContentView(R.layout.activity_pay_list);
        context=this;
        application=(MyApp) getApplication();
        // findView() must come first, because the request callback uses recyclerView and
        // tv_nodata.
        findView();
        getData();
    }

    private void getData() {
        PostRequest postRequest = OkGo.<String>post("https://api.app.example/app"+"/getUserPayList.php"+"?action=getUserPayList")
                .params("token",application.getToken());
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtil.e(response.body());
                    // A body of at most 20 characters counts as no data.
                    if (response.body().length()<=20) {
                        recyclerView.setVisibility(View.GONE);
                        tv_nodata.setVisibility(View.VISIBLE);
                    }else if (response.body().length()>20){
                        recyclerView.setVisibility(View.VISIBLE);
                        tv_nodata.setVisibility(View.GONE);
                        processData(response.body());
                }
            }
        });
    }

    private void processData(String string) {
        payBeans= PayBean.arrayPayBeanFromData(string);
        // PayAdapter computes every total in its constructor, so fresh data needs a new adapter,
        // not a change to payBeans.
        payadapter=new PayAdapter(context, payBeans);
        recyclerView.setAdapter(payadapter);
        // A grid with one span lays rows out as a plain vertical list.
        manager = new GridLayoutManager(context, 1);
        recyclerView.setLayoutManager(manager);
        center_title.setText("账单列表:"+payBeans.size()+"条");
    }

    private void findView() {
        right_text=findViewById(R.id.right_text);
        // Alpha 0 makes the right-hand text invisible while it still takes up its place in the
        // title bar.
        right_text.setAlpha(0);
        center_title=findViewById(R.id.center_title);
        center_title.setText("账单列表");
        back=findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recyclerView=findViewById(R.id.recyclerView);
        tv_nodata=findViewById(R.id.tv_nodata);
    }
}
