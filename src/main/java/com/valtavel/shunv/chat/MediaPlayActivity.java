/*
 * Video page. onCreate gives the player the URL and starts playback; the lifecycle callbacks pause
 * and resume it and finally release it.
 */
package com.valtavel.shunv.chat;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.valtavel.shunv.R;

/**
 * Plays a chat video. The URL comes in the extra "resource"; playing starts at once, the back
 * button closes the page.
 */
public class MediaPlayActivity extends AppCompatActivity {

    private StandardGSYVideoPlayer videoPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_media_play);
        String url = getIntent().getStringExtra("resource");
        videoPlayer = (StandardGSYVideoPlayer) findViewById(R.id.videoPlayer);
        // The empty string is the title shown over the video.
        videoPlayer.setUp(url, true, "");
        videoPlayer.startPlayLogic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    public void onBackPressed() {
        // In full screen, back only leaves full screen; a second back then closes the page.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases this player and then any other GSY players, so no playback continues after the
        // page closes.
        videoPlayer.release();
        GSYVideoManager.releaseAllVideos();
    }
}
