package com.valtavel.shunv.agent;

import com.valtavel.shunv.agent.bean.AgentPersonListAdapter;
import com.valtavel.shunv.base.bean.PersonBean;
import com.valtavel.shunv.mine.MyReadedListActivity;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;

/**
 * 经纪人的客户管理: the agent's own clients, on MyReadedListActivity's screen. Rows are edited, put
 * on/offline, deleted and transferred from the adapter, which keeps each row's state (e.g. the
 * transfer's result button), so the list loads when the screen opens and on pull to refresh.
 */
public class AgentPersonsList extends MyReadedListActivity {

    @Override
    protected String url() {
        return "https://www.matchmaker.example/shunv/getAgentPersonsList.php?action=getAgentPersonsList";
    }

    @Override
    protected String title() {
        return "我的客户";
    }

    @Override
    protected PostRequest<String> params(PostRequest<String> request) {
        return request;
    }

    @Override
    protected void relogin() {
        super.relogin();
        finish();
    }

    // A short reply shows an empty list.
    @Override
    protected void show(String body) {
        ArrayList<PersonBean> beans = body.length() > 20 ? PersonBean.arrayPersonBeanFromData(body) : new ArrayList<PersonBean>();
        show(new AgentPersonListAdapter(context, beans), beans.size() + "人");
    }
}
