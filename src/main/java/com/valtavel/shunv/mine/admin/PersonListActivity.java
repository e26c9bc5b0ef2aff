/*
 * Screen that fetches a list of people for an admin view and shows it. onCreate binds the views
 * and then posts the session token to the list endpoint. In the callback, a short body switches to
 * the no-data text. Otherwise the body is parsed with PersonBean.arrayPersonBeanFromData and shown
 * through AdminAllowAdapterSmall in a single-column grid.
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
import com.valtavel.shunv.base.bean.PersonBean;
import com.valtavel.shunv.mine.AdminAllowAdapterSmall;
import com.valtavel.shunv.utils.LogUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class PersonListActivity extends AppCompatActivity {

    private MyApp application;
    private Context context;
    private TextView right_text;
    private ImageView back;
    private RecyclerView recyclerView;
    private TextView tv_nodata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout provides its own title bar with back and right_text.
        getSupportActionBar().hide();
        setContentView(R.layout.activity_person_list_admin);
        context=this;
        application=(MyApp) getApplication();
        // findView() must run before getData(), since the callback reads recyclerView and
        // tv_nodata.
        findView();
        getData();
    }

    private void getData() {
        PostRequest postRequest = OkGo.<String>post("https://api.app.example/app"+"/adminAllowPersonInforList1.php"+"?action=adminAllowPersonInforList")
                .params("token",application.getToken());
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtil.e(response.body());
                // A body of at most 20 characters means no data.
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
        // A span count of 1 makes the grid behave as a vertical list; the layout manager and a new
        // adapter are set on every successful response.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
        recyclerView.setAdapter(new AdminAllowAdapterSmall(context, PersonBean.arrayPersonBeanFromData(string)));
    }

    private void findView() {
        right_text=findViewById(R.id.right_text);
        // Alpha 0 hides the text visually while keeping its space in the bar.
        right_text.setAlpha(0);
        back=findViewById(R.id.back);
        // Back simply finishes this activity.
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
