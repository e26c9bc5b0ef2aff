/*
 * Shows a searchable list of persons with a filter popup. Three kinds of server response fill the
 * same result list through processData. They come from the default location-based list (getData),
 * a keyword search (search) that fires as the user types, and a filter query (getfilterDataByKey)
 * built from the buttons chosen in the popup. The popup pairs a left menu of filter groups with a
 * right list of option grids; both index the shared filterBeans list, and scrolling or tapping
 * either side keeps them aligned through currentPositionleft. Selected options are tracked both in
 * each option's btnState and in btnSelects.
 */
package com.valtavel.shunv.search;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtavel.shunv.MyApp;
import com.valtavel.shunv.R;
import com.valtavel.shunv.base.bean.PersonBean;
import com.valtavel.shunv.utils.DensityUtil;
import com.valtavel.shunv.utils.LogUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;

public class SearchPersonsListActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private Context context;
    private SearchAdapterSmall personadapter;
    /**
     * Replaced wholesale by processData on every successful response; nothing appends to it.
     */
    private ArrayList<PersonBean> PersonBeans;
    private GridLayoutManager manager;
    private MyApp application;
    private EditText tv_search;
    private TextView tv_nodata;
    private ImageView back;
    private TextView right_text;
    private TextView tv_sure;
    private TextView tv_reset;
    private LinearLayoutManager managerleft;
    private LinearLayoutManager managerright;
    private LeftTypeAdapter leftadapter;
    private RightAdapter rightadapter;
    private RecyclerView rightList;
    /**
     * Set to true when smoothMoveToPosition has to scroll to an item beyond the last visible one.
     */
    private boolean mShouldScroll;
    private PopupWindow window;
    /**
     * Cached filter groups; once filled, reopening the popup rebinds from this list instead of
     * asking the server, so option states survive closing the popup.
     */
    private ArrayList<FilterBean> filterBeans=new ArrayList<>();
    /**
     * Index of the highlighted group in the left menu, which is also the group index in the right
     * list, since both adapters read filterBeans by position.
     */
    private int currentPositionleft = 0;
    private RecyclerView left_menu;
    private ArrayList<FilterBean.FilterdataBean> btnSelects=new ArrayList<>();//存入所有已经被选中的选项值
    /**
     * Bumped by getData and search before each request; their callbacks ignore a response whose
     * captured number is no longer current, so only the latest of these two requests updates the
     * list.
     */
    private int requestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();//隐藏标题栏
        setContentView(R.layout.activity_search_personlist);
        context = this;
        application = (MyApp) this.getApplication();
        // Views must be bound before getData, whose callback writes to recyclerView and tv_nodata.
        findView();
        getData();
        getfocuskeyboard();
    }
    //获取焦点并开启软键盘
    private void getfocuskeyboard() {
        tv_search.requestFocus();
        InputMethodManager imm = (InputMethodManager)tv_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(tv_search,0);
    }

    private void search() {
        String keyword = tv_search.getText().toString().trim();
        // The keyword is trimmed first, so text of only spaces is rejected here even though the
        // text watcher saw a non-zero length.
        if (TextUtils.isEmpty(keyword) || keyword.length() < 1 || keyword.length() > 15) {
            Toast.makeText(context, "搜索关键词不能太短或太长", Toast.LENGTH_SHORT).show();
            tv_search.setFocusable(true);
            tv_search.requestFocus();
            tv_search.setSelection(keyword.length());
            return;
        }
        // Typing "ab" quickly fires two searches, numbered n and n+1; if the reply for "a" arrives
        // last, its seq n no longer equals requestSeq and it is dropped.
        final int seq = ++requestSeq;
        PostRequest<String> request = OkGo.<String>post("https://www.api.example/shunv/getSearchPersonsListSexKey.php?action=getSearchPersonsListSexKey")
                .params("token", application.getToken())
                .params("keyword", keyword);
        request.execute(new StringCallback(){
            @Override
            public void onSuccess(Response<String> response) {
                LogUtil.e(response.body());
                if (seq != requestSeq) {
                    return;
                }
                // Bodies of at most 20 characters count as "no results".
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


    /**
     * Loads the default list, sending the location held by the application object along with the
     * token.
     */
    private void getData() {
        final int seq = ++requestSeq;
        PostRequest<String> request = OkGo.<String>post("https://www.api.example/shunv/getSearchPersonsListSex.php?action=getSearchPersonsListSex")
                .params("token", application.getToken())
                .params("longitude",application.longitude)
                .params("latitude",application.latitude);
        request.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                if (seq != requestSeq) {
                    return;
                }
                // Same 20-character rule as search, but the no-data text keeps whatever it last
                // showed.
                if (response.body().length() <= 20) {
                    recyclerView.setVisibility(View.GONE);
                    tv_nodata.setVisibility(View.VISIBLE);
                }else if (response.body().length() > 20) {
                    recyclerView.setVisibility(View.VISIBLE);
                    tv_nodata.setVisibility(View.GONE);
                    processData(response.body());
                }
            }
        });
    }

    /**
     * Each call builds a new adapter and a one-column grid manager, so the list always starts from
     * the first item of the new data.
     */
    private void processData(String result) {
        //解析json数据，
        PersonBeans = PersonBean.arrayPersonBeanFromData(result);
        //配置适配器
        personadapter = new SearchAdapterSmall(context, PersonBeans);
        recyclerView.setAdapter(personadapter);
        manager = new GridLayoutManager(context, 1);
        recyclerView.setLayoutManager(manager);

    }

    private void findView() {
        right_text= (TextView) findViewById(R.id.right_text);
        // Tapping this text opens the filter popup below it.
        right_text.setText("筛选");
        right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popwindowfilter();
            }
        });
        tv_search = (EditText) findViewById(R.id.tv_search);
        tv_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the untrimmed length is checked: 1 to 14 characters start a search, an
                // empty field reloads the default list, and 15 or more characters send nothing.
                if (editable.length() > 0 && editable.length() < 15) {
                    search();
                } else if (editable.length() == 0) {
                    getData();
                }
            }
        });
        back= (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recyclerView= (RecyclerView) findViewById(R.id.recyclerView);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
    }
   //去请求服务器获取筛选条件列表
    private void getfilterData() {
        PostRequest<String> request = OkGo.<String>post("https://www.api.example/shunv/getfilterBtnList.php?action=getfilterBtnList")
                .params("token", application.getToken());
        request.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                if (response.body().length() > 20) {
                    // This reuses the result list's no-data text to report that the filter list
                    // could not be loaded.
                    tv_nodata.setVisibility(View.GONE);
                    filterBeans = FilterBean.arrayFilterBeanFromData(response.body());
                    bindDatatoListView();
                }else {
                    tv_nodata.setVisibility(View.VISIBLE);
                    tv_nodata.setText("没有获得到筛选条件列表");
                }
            }
        });
    }
//根据获取到的服务器数据设置数据到列表上
    private void bindDatatoListView() {
        leftadapter = new LeftTypeAdapter();
        left_menu.setAdapter(leftadapter);
        managerleft = new LinearLayoutManager(context);
        left_menu.setLayoutManager(managerleft);
        rightadapter = new RightAdapter();
        rightList.setAdapter(rightadapter);
        managerright = new LinearLayoutManager(context);
        rightList.setLayoutManager(managerright);

        //右侧列表滚动时同步左侧菜单的选中项
        rightList.clearOnScrollListeners();
        rightList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The first right group that is visible becomes the highlighted left entry; for
                // example, scrolling until group 3 sits at the top makes left entry 3 white.
                currentPositionleft = managerright.findFirstVisibleItemPosition();
                smoothMoveToPosition(left_menu, currentPositionleft);
                leftadapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds a new popup on every tap, 460 dp tall and full width, placed 10 dp below the filter
     * text; left_menu and rightList then point to this popup's views.
     */
    private void popwindowfilter() {
        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popView = mLayoutInflater.inflate(R.layout.popwindowlayoutforfilter, null);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = DensityUtil.dip2px(context, 460);
        window = new PopupWindow(popView, width, height);
        window.setFocusable(true);
        window.showAsDropDown(right_text, 0,DensityUtil.dip2px(context, 10));
        left_menu = (RecyclerView) popView.findViewById(R.id.lv_menu);
        rightList = (RecyclerView) popView.findViewById(R.id.roomList);
        tv_reset = (TextView) popView.findViewById(R.id.tv_reset);
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reloading from the server replaces filterBeans with the server's option states,
                // and the selection list is emptied to match.
                getfilterData();
                btnSelects.clear();
            }
        });
        tv_sure = (TextView) popView.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming only closes the popup; results were already requested on each option
                // tap.
                if (window != null && window.isShowing()) {
                    window.dismiss();
                }
            }
        });
        // The server is asked only the first time; later openings show the cached groups with
        // their current selections.
        if (filterBeans.isEmpty()){
            getfilterData();
        }else {
            bindDatatoListView();
        }
    }
     //将被选择的选项值放到一个列表里传递到后台去获取筛选结果
    private void getfilterDataByKey() {
if (btnSelects.isEmpty()){
    return;
}
        String tempstr="";
        for (int i = 0; i < btnSelects.size(); i++) {
            // Only entries whose btnState is still true are joined; with ids 4 and 7 selected the
            // loop builds "4|7|".
            if (btnSelects.get(i).btnState){
                tempstr += btnSelects.get(i).id + "|";
            }
        }
        // Dropping the last character removes the trailing separator, turning "4|7|" into "4|7".
        String resultstr = tempstr.substring(0, tempstr.length() - 1);
        LogUtil.e(resultstr+"                   &&&&&&&&&&&&&&&");

        PostRequest<String> request = OkGo.<String>post("https://www.api.example/shunv/getfilterDataByKey.php?action=getfilterDataByKey")
                .params("token", application.getToken())
                .params("btnselector", resultstr)
                .params("longitude",application.longitude)
                .params("latitude",application.latitude);
        // This callback takes no sequence number and does not bump requestSeq, so a pending search
        // or default load that finishes later still replaces the filtered results.
        request.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                LogUtil.e(response.body());
                if (response.body().length() <= 20) {
                    recyclerView.setVisibility(View.GONE);
                    tv_nodata.setVisibility(View.VISIBLE);
                }else if (response.body().length() > 20) {
                    recyclerView.setVisibility(View.VISIBLE);
                    tv_nodata.setVisibility(View.GONE);
                    processData(response.body());
                }
            }
        });
    }

    /**
     * 左侧菜单适配器
     */
    class LeftTypeAdapter extends RecyclerView.Adapter<LeftTypeAdapter.MyViewHolder> {

        @Override
        public LeftTypeAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(context).inflate(R.layout.hotelleftmenu_recycler_item, viewGroup, false);
            MyViewHolder myViewHolder = new MyViewHolder(v);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(final LeftTypeAdapter.MyViewHolder myViewHolder, final int i) {

            // Each left entry shows the title of the filter group at the same index as the right
            // list.
            final FilterBean dataBean = filterBeans.get(i);
            myViewHolder.roomtypename.setText(dataBean.title);
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped index becomes the highlight and the right list scrolls to the
                    // group with that index.
                    currentPositionleft = i;
                    smoothMoveToPosition(rightList, currentPositionleft);
                    LeftTypeAdapter.this.notifyDataSetChanged();
                }
            });

            // The selected entry gets a white background and the others a transparent one;
            // notifyDataSetChanged redraws all rows so the old highlight is cleared.
            if (currentPositionleft == i) {
                myViewHolder.rl_leftmenuitem.setBackgroundColor(Color.WHITE);
            } else {
                myViewHolder.rl_leftmenuitem.setBackgroundColor(Color.TRANSPARENT);
            }
        }

        @Override
        public int getItemCount() {
            return filterBeans.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout rl_leftmenuitem;
            TextView roomtypename;

            public MyViewHolder(View itemView) {
                super(itemView);

                roomtypename = itemView.findViewById(R.id.roomtypename);
                rl_leftmenuitem = itemView.findViewById(R.id.rl_leftmenuitem);
            }
        }
    }

    /**
     * 右侧布型适配器
     */
    class RightAdapter extends RecyclerView.Adapter<RightAdapter.MyViewHolder> {
        @Override
        public RightAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(context).inflate(R.layout.hotelrightroom_recycler_item, viewGroup, false);
            MyViewHolder myViewHolder = new MyViewHolder(v);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(RightAdapter.MyViewHolder myViewHolder, int i) {
            FilterBean filterBean = filterBeans.get(i);
            // The header shows the group title followed by its option count, for example a title,
            // then "×", then 5, then the options suffix.
            myViewHolder.rightroomitemtitle.setText(filterBean.title+"×"+filterBean.filterdata.size()+"个选项");
            if (!filterBean.filterdata.isEmpty()&&filterBean.filterdata.size()>0){
                myViewHolder.recyclerviewofroomhao.setVisibility(View.VISIBLE);
                // A new inner adapter is made on each bind and receives the group index i, so a
                // tap can write back into filterBeans at that group.
                BtnItemInsideAdapter btnItemInsideAdapter = new BtnItemInsideAdapter(filterBean.filterdata,i);
                myViewHolder.recyclerviewofroomhao.setAdapter(btnItemInsideAdapter);
                // Options are laid out in three columns: a group with 7 options takes three rows
                // of 3, 3 and 1.
                GridLayoutManager manager = new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
                myViewHolder.recyclerviewofroomhao.setLayoutManager(manager);
            }else {
                myViewHolder.recyclerviewofroomhao.setVisibility(View.GONE);
            }

        }

        @Override
        public int getItemCount() {
            return filterBeans.size();
        }


        class MyViewHolder extends RecyclerView.ViewHolder {
            RecyclerView recyclerviewofroomhao;
            TextView rightroomitemtitle;

            public MyViewHolder(View itemView) {
                super(itemView);
                rightroomitemtitle = itemView.findViewById(R.id.rightroomitemtitle);
                recyclerviewofroomhao = itemView.findViewById(R.id.recyclerviewofroomhao);
            }
        }
    }

    /**
     * Shows one group's option buttons. It uses the view's enabled state to show selection, and it
     * keeps btnState and btnSelects in step on each tap.
     */
    class BtnItemInsideAdapter extends RecyclerView.Adapter<BtnItemInsideAdapter.MyViewHolder>{

        private ArrayList<FilterBean.FilterdataBean> data=new ArrayList<>();
        private int position=0;

        public BtnItemInsideAdapter(ArrayList<FilterBean.FilterdataBean> filterdata, int i) {
            // This is the group's own filterdata list taken from filterBeans, so entries read here
            // are the same objects the click handler changes through filterBeans.
            data=filterdata;
            position=i;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView btn_title;

            public MyViewHolder(View itemView) {
                super(itemView);
                btn_title= (TextView) itemView.findViewById(R.id.btn_title);
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

            View v = LayoutInflater.from(context).inflate(R.layout.filter_btn_item, null, false);
            MyViewHolder myHolder = new MyViewHolder(v);
            return myHolder;
        }

        @Override
        public void onBindViewHolder(final MyViewHolder myViewHolder, final int i) {
            final FilterBean.FilterdataBean filterdataBean = data.get(i);
            // An enabled title means the option is selected and a disabled one means it is not, so
            // a rebound row always reflects the stored btnState.
            if (filterdataBean.btnState){
                myViewHolder.btn_title.setEnabled(true);
            }else {
                myViewHolder.btn_title.setEnabled(false);
            }
            myViewHolder.btn_title.setText(filterdataBean.facevalue);
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A selected option is turned off and removed from btnSelects; an unselected
                    // one is turned on and appended, so btnSelects keeps the order of taps.
                    if (filterdataBean.btnState) {
                        myViewHolder.btn_title.setEnabled(false);
                        filterBeans.get(position).filterdata.get(i).btnState=false;
                        btnSelects.remove(filterdataBean);
                    } else {
                        myViewHolder.btn_title.setEnabled(true);
                        filterBeans.get(position).filterdata.get(i).btnState=true;
                        btnSelects.add(filterdataBean);
                    }
                    LogUtil.e(btnSelects.toString());
                    // Every toggle queries the server at once; once the last selection is removed,
                    // btnSelects is empty and the method returns without a request.
                    getfilterDataByKey();
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    /**
     * 滑动到指定位置
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // Targets above the viewport use the framework's smooth scroll, which stops once the item
        // becomes visible.
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            // Example: with items 3 to 7 visible and target 5, movePosition is 2, and scrolling by
            // the top of the third child brings item 5 to the top edge.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            // Targets below the viewport only scroll until the item comes into view; the highlight
            // index and flag are set to that target.
            currentPositionleft = position;
            mShouldScroll = true;
        }
    }


    /**
     * Each call resets the configuration to defaults before returning resources, so this screen is
     * laid out with a font scale of 1 whatever the system font size is.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

}
