package com.valtavel.shunv.main;

import com.valtavel.shunv.R;
import com.lzy.okgo.request.PostRequest;

/**
 * 发布信息: publishes a post (text plus up to nine pictures or one video, with the current location)
 * to the Find list, with AddPersonLog's form.
 */
public class AddAdvActivity extends AddPersonLog {

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_fabu);
    }

    @Override
    protected String titleText() {
        return "发布信息";
    }

    @Override
    protected String postUrl() {
        return "https://www.app-server.example/api/addAdv.php?action=addAdv";
    }

    @Override
    protected void addParams(PostRequest<String> post) {
    }
}
