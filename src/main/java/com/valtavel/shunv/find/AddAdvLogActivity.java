package com.valtavel.shunv.find;

import com.valtavel.shunv.R;
import com.valtavel.shunv.main.AddPersonLog;
import com.lzy.okgo.request.PostRequest;

/**
 * 发表评论: adds a comment (text plus pictures or a video) to the post in the "advid" extra, with
 * AddPersonLog's form; AdvContentActivity reloads its comments in onResume.
 */
public class AddAdvLogActivity extends AddPersonLog {

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_fabu);
    }

    @Override
    protected String titleText() {
        return "发表评论";
    }

    @Override
    protected String postUrl() {
        return "https://www.app-server.example/app/addAdvLog.php?action=addAdvLog";
    }

    @Override
    protected void addParams(PostRequest<String> post) {
        post.params("advid", getIntent().getStringExtra("advid"));
    }
}
