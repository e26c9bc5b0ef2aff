/*
 * Shows a list of persons fetched from the server and lets the user narrow it by keyword. onCreate
 * binds the views, then getData posts the session token and fills the list. Editing the search
 * field or tapping the right-hand text calls search, which posts the keyword instead. Both
 * requests stamp themselves with requestSeq so only the newest response is applied. A body longer
 * than 20 characters is parsed by processData into a one-column list backed by SearchAdapterSmall;
 * a shorter body hides the list and shows tv_nodata.
 */
package com.valtavel.shunv.search;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.base.bean.PersonBean;
import com.valtavel.shunv.utils.LogUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;

public class AddedPersonsListActivity extends AppCompatActivity {


    private ImageView back;
    private GridLayoutManager manager;

    private Context context;
    private TextView tv_nodata;
    private TextView right_text;
    private EditText tv_search;

    private MyApp application;
    private RecyclerView recyclerView;
    private SearchAdapterSmall personadapter;
    private ArrayList<PersonBean> PersonBeans;
    /**
     * Shared by getData and search; each request increments it and keeps its own copy. For
     * example, typing "ab" then "abc" issues requests 1 and 2, and if response 1 arrives last it
     * is dropped because 1 != 2.
     */
    private int requestSeq;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_search_personlist);
        this.context = this;

        application=(MyApp)getApplication();
        // application must be set and findView run before getData, because the request reads the
        // token and its callback writes to recyclerView and tv_nodata.
        findView();

        getData();
    }

    /**
     * Focuses the search field and asks the input method service to show the soft keyboard for it.
     */
    private void getfocuskeyboard(){
        tv_search.requestFocus();
        ((InputMethodManager)tv_search.getContext().getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(tv_search, 0);   //打开键盘
    }


    private void search(){

        String key=tv_search.getText().toString().trim();
        // The key is trimmed first, so a field holding only spaces becomes "" and is rejected
        // here. Anything over 15 characters after trimming is also rejected, with a toast and
        // focus returned to the field.
        if(TextUtils.isEmpty(key)||key.length()<1||key.length()>15){
            Toast.makeText(context, "搜索关键词不能太短或太长", Toast.LENGTH_SHORT).show();
            tv_search.setFocusable(true);
            tv_search.requestFocus();
            tv_search.setSelection(key.length());
            return;
        }


        // The counter is read after incrementing, so this call owns the newest number until
        // another request starts.
        final int seq=++requestSeq;
        OkGo.<String>post("https://www.matchmaker.example/app/getAddedLogPersonsListforKey.php?action=getAddedLogPersonsListforKey")          // 请求方式和请求url
                .params("token", application.getToken())
                .params("keyword", key)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        LogUtil.e(response.body());
                        // A newer request has started since this one, so its result must not
                        // overwrite the list.
                        if(seq!=requestSeq){
                            return;
                        }
                        // A body of at most 20 characters is treated as no results: the list is
                        // hidden and a message is shown in its place.
                        if(response.body().length()<=20){

                            recyclerView.setVisibility(View.GONE);
                            tv_nodata.setVisibility(View.VISIBLE);
                            tv_nodata.setText("没有搜索到近似的结果");
                        }else if(response.body().length()>20){

                            recyclerView.setVisibility(View.VISIBLE);
                            tv_nodata.setVisibility(View.GONE);
                            processData(response.body());
                        }

                    }

                });
    }


    /**
     * Loads the unfiltered list using only the token. Unlike search, the empty case leaves
     * tv_nodata's existing text as it is.
     */
    private void getData() {

        final int seq=++requestSeq;
        OkGo.<String>post("https://www.matchmaker.example/app/getAddedLogPersonsList.php?action=getAddedLogPersonsList")          // 请求方式和请求url
                .params("token", application.getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        LogUtil.e(response.body());
                        if(seq!=requestSeq){
                            return;
                        }
                        if(response.body().length()<=20){

                            recyclerView.setVisibility(View.GONE);
                            tv_nodata.setVisibility(View.VISIBLE);
                        }else if(response.body().length()>20){

                            recyclerView.setVisibility(View.VISIBLE);
                            tv_nodata.setVisibility(View.GONE);
                            processData(response.body());
                        }

                    }

                });
    }

    /**
     * Each call builds a new adapter and a new single-span GridLayoutManager, so every accepted
     * response replaces the whole list rather than updating the old adapter.
     */
    private void processData(String json) {


        PersonBeans=PersonBean.arrayPersonBeanFromData(json);
        personadapter=new SearchAdapterSmall(context,PersonBeans);
        recyclerView.setAdapter(personadapter);
        manager=new GridLayoutManager(context,1);
        recyclerView.setLayoutManager(manager);

    }

    private void findView() {
        right_text=findViewById(R.id.right_text);
        right_text.setText("搜索");
        right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        tv_search=findViewById(R.id.tv_search);
        tv_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Lengths 1 to 14 search on every keystroke, and clearing the field reloads the
                // full list. At 15 or more characters nothing fires here, but tapping the
                // right-hand text can still search an exactly 15-character key.
                if(s.length()>0&&s.length()<15){
                    search();
                }else if(s.length()==0){
                    getData();
                }

            }
        });
        back=findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView=findViewById(R.id.recyclerView);
        tv_nodata=findViewById(R.id.tv_nodata);

    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config=new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config,res.getDisplayMetrics() );
        return res;
    }
}
