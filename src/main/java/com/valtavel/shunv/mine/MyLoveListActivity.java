package com.valtavel.shunv.mine;

import androidx.recyclerview.widget.RecyclerView;

import com.valtavel.shunv.mine.bean.MyFavoriteAdapter;
import com.valtavel.shunv.mine.bean.MyReadedBean;

import java.util.List;

/**
 * 我喜欢的人: the persons the userid in the launching intent likes (PersonActivity's like toggle),
 * listed like the favourites.
 */
public class MyLoveListActivity extends MyReadedListActivity {

    @Override
    protected String url() {
        return "https://app.example/shunv/getMyLoveList.php?action=getMyLoveList";
    }

    @Override
    protected String title() {
        return "我喜欢的人";
    }

    @Override
    protected RecyclerView.Adapter<?> adapter(List<MyReadedBean> beans) {
        return new MyFavoriteAdapter(context, beans);
    }
}
