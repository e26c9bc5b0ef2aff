// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYVideoManager: knows the one player that
// plays (starting another releases it), its list tag and position, and pauses, resumes or releases
// it; also finds and closes a full-screen player.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private GSYBaseVideoPlayer player;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** Makes {@code player} the one that plays, releasing the one before. */
    public void setCurrentPlayer(GSYBaseVideoPlayer player) {
        if (this.player != null && this.player != player) {
            this.player.release();
        }
        this.player = player;
    }

    /** The list position of the playing player, negative when none plays. */
    public int getPlayPosition() {
        return player != null ? player.getPlayPosition() : -22;
    }

    public String getPlayTag() {
        return player != null ? player.getPlayTag() : "";
    }

    public static void releaseAllVideos() {
        if (INSTANCE.player != null) {
            INSTANCE.player.release();
            INSTANCE.player = null;
        }
    }

    public static void onPause() {
        if (INSTANCE.player != null) {
            INSTANCE.player.onVideoPause();
        }
    }

    public static void onResume() {
        if (INSTANCE.player != null) {
            INSTANCE.player.onVideoResume();
        }
    }

    /** Closes the full-screen player of {@code context}'s activity; false when there is none. */
    public static boolean backFromWindowFull(Context context) {
        GSYBaseVideoPlayer full = GSYBaseVideoPlayer.getFullWindowPlayer(context);
        if (full == null) {
            return false;
        }
        full.clearFullscreenLayout();
        return true;
    }

    public static boolean isFullState(Activity activity) {
        return GSYBaseVideoPlayer.getFullWindowPlayer(activity) != null;
    }
}
