package com.valtavel.shunv.mine;

import com.valtavel.shunv.mine.bean.RedLineManAdapter;
import com.valtavel.shunv.mine.bean.RedLineManBean;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

/**
 * 红线女: the certified matchmakers; a row opens the matchmaker's user home page. The screen is
 * MyReadedListActivity's, without the userid.
 */
public class RedLineWomenListActivity extends MyReadedListActivity {

    @Override
    protected String url() {
        return "https://app.example/shunv/getRedLineManList.php?action=getRedLineManList";
    }

    @Override
    protected String title() {
        return "红线女";
    }

    @Override
    protected PostRequest<String> params(PostRequest<String> request) {
        return request;
    }

    // A short reply keeps the list.
    @Override
    protected void show(String body) {
        if (body.length() > 20) {
            List<RedLineManBean> beans = RedLineManBean.arrayRedLineManBeanFromData(body);
            show(new RedLineManAdapter(context, beans), beans.size() + "位");
        }
    }
}
