// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer: a video view
// over the framework VideoView. Its controls come from the layout getLayoutId() names (looked up by
// the ids surface_container, thumb, start, loading, back, title, fullscreen) or, when that is 0, are
// built in code. start plays / pauses / resumes; only one player plays at a time (GSYVideoManager);
// startWindowFullscreen lays a new player of the same class over the activity and goes on from the
// same position.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.io.File;
import java.util.Map;

import moe.codeest.enviews.ENPlayView;

/**
 * Plays the URL given to setUp in a framework VideoView made afresh on each start; the playback
 * state (normal, preparing, playing, pause, complete or error) decides which controls show and
 * what start does. In the library this class is abstract and plays through its own pluggable
 * player kernels; here it is concrete and can be used without a layout.
 */
public class GSYBaseVideoPlayer extends FrameLayout {
    private static final int CURRENT_STATE_NORMAL = 0;
    private static final int CURRENT_STATE_PREPAREING = 1;
    private static final int CURRENT_STATE_PLAYING = 2;
    private static final int CURRENT_STATE_PAUSE = 5;
    private static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    private static final int CURRENT_STATE_ERROR = 7;
    private static final String FULLSCREEN_TAG = "gsy_fullscreen_player";

    private int mCurrentState = CURRENT_STATE_NORMAL;
    private String mOriginUrl;
    private String mTitle;
    private ViewGroup mTextureViewContainer;
    protected RelativeLayout mThumbImageViewLayout;
    private ENPlayView mStartButton;
    private View mLoadingProgressBar;
    private ImageView mBackButton;
    private TextView mTitleTextView;
    private ImageView mFullscreenButton;
    private boolean mIfCurrentIsFullscreen;
    private String playTag = "";
    private int playPosition = -22;
    private VideoView videoView;
    private int seekOnStart;
    private GSYBaseVideoPlayer smallPlayer;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** The controls' layout; 0 builds the plain controls in code. */
    public int getLayoutId() {
        // Returns 0 here, so init builds the controls in code. In the library getLayoutId is
        // abstract, and each player class supplies its own layout.
        return 0;
    }

    protected void init(Context context) {
        int layout = getLayoutId();
        if (layout != 0) {
            View.inflate(context, layout, this);
            mTextureViewContainer = find("surface_container");
            mThumbImageViewLayout = find("thumb");
            mStartButton = find("start");
            mLoadingProgressBar = find("loading");
            mBackButton = find("back");
            mTitleTextView = find("title");
            mFullscreenButton = find("fullscreen");
        } else {
            buildControls(context);
        }
        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStart();
            }
        });
        mBackButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIfCurrentIsFullscreen) {
                    clearFullscreenLayout();
                } else {
                    activityOf(getContext()).onBackPressed();
                }
            }
        });
        mFullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIfCurrentIsFullscreen) {
                    clearFullscreenLayout();
                } else {
                    startWindowFullscreen(getContext(), false, true);
                }
            }
        });
        updateControls();
    }

    private <T extends View> T find(String idName) {
        return findViewById(getResources().getIdentifier(idName, "id", getContext().getPackageName()));
    }

    private void buildControls(Context context) {
        setBackgroundColor(Color.BLACK);
        int dp = Math.round(context.getResources().getDisplayMetrics().density);
        mTextureViewContainer = new FrameLayout(context);
        addView(mTextureViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mThumbImageViewLayout = new RelativeLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        top.addView(mBackButton, new LinearLayout.LayoutParams(48 * dp, 48 * dp));
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        top.addView(mTitleTextView);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        mStartButton = new ENPlayView(context);
        addView(mStartButton, new LayoutParams(60 * dp, 60 * dp, Gravity.CENTER));
        mLoadingProgressBar = new moe.codeest.enviews.ENDownloadView(context);
        addView(mLoadingProgressBar, new LayoutParams(40 * dp, 40 * dp, Gravity.CENTER));
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        addView(mFullscreenButton, new LayoutParams(48 * dp, 48 * dp, Gravity.BOTTOM | Gravity.END));
    }

    private void updateControls() {
        boolean idle = mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR
                || mCurrentState == CURRENT_STATE_AUTO_COMPLETE;
        mThumbImageViewLayout.setVisibility(idle ? VISIBLE : INVISIBLE);
        mLoadingProgressBar.setVisibility(mCurrentState == CURRENT_STATE_PREPAREING ? VISIBLE : INVISIBLE);
        mStartButton.setVisibility(mCurrentState == CURRENT_STATE_PREPAREING ? INVISIBLE : VISIBLE);
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mStartButton.play();
        } else {
            mStartButton.pause();
        }
    }

    private void setState(int state) {
        mCurrentState = state;
        updateControls();
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mOriginUrl = url;
        mTitle = title;
        mTitleTextView.setText(title);
        return true;
    }

    /** Like setUp: nothing is fetched before play; the cache path and headers are not used. */
    public void setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        setUp(url, cacheWithPlay, title);
    }

    protected void clickStart() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        } else if (mCurrentState != CURRENT_STATE_PREPAREING) {
            startPlayLogic();
        }
    }

    public void startPlayLogic() {
        GSYVideoManager.instance().setCurrentPlayer(this);
        releasePlayback();
        videoView = new VideoView(getContext());
        mTextureViewContainer.addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (seekOnStart > 0) {
                    videoView.seekTo(seekOnStart);
                    seekOnStart = 0;
                }
                setState(CURRENT_STATE_PLAYING);
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setState(CURRENT_STATE_AUTO_COMPLETE);
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                setState(CURRENT_STATE_ERROR);
                return true;
            }
        });
        videoView.setVideoURI(Uri.parse(mOriginUrl));
        videoView.start();
        setState(CURRENT_STATE_PREPAREING);
    }

    public void onVideoPause() {
        if (videoView != null && mCurrentState == CURRENT_STATE_PLAYING) {
            videoView.pause();
            setState(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (videoView != null && mCurrentState == CURRENT_STATE_PAUSE) {
            videoView.start();
            setState(CURRENT_STATE_PLAYING);
        }
    }

    private void releasePlayback() {
        if (videoView != null) {
            videoView.stopPlayback();
            mTextureViewContainer.removeView(videoView);
            videoView = null;
        }
    }

    /** Stops playing and shows the cover again. */
    public void release() {
        releasePlayback();
        setState(CURRENT_STATE_NORMAL);
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    /** Accepted; the full-screen player always fills the activity. */
    public void setAutoFullWithSize(boolean autoFullWithSize) {
    }

    /** Accepted; audio focus is left to the framework VideoView. */
    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
    }

    /** Accepted; the full-screen player appears without animation. */
    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    /** Accepted; there are no swipe gestures (seek, volume, brightness) to switch on or off. */
    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The full-screen player laid over the activity of {@code context}, or null. */
    public static GSYBaseVideoPlayer getFullWindowPlayer(Context context) {
        return activityOf(context).findViewById(android.R.id.content).findViewWithTag(FULLSCREEN_TAG);
    }

    /**
     * Lays a new player of this class (made with its (Context) constructor) over the activity's
     * content, going on from this one's position; the back and full-screen buttons bring it back.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // actionBar and statusBar are ignored here. The library hides the action bar and the
        // status bar when they are true.
        Activity activity = activityOf(context);
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class).newInstance(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        full.setTag(FULLSCREEN_TAG);
        full.setBackgroundColor(Color.BLACK);
        full.mIfCurrentIsFullscreen = true;
        full.smallPlayer = this;
        full.setUp(mOriginUrl, true, mTitle);
        full.setPlayTag(playTag);
        full.setPlayPosition(playPosition);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        boolean playing = mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PREPAREING;
        full.seekOnStart = videoView != null ? videoView.getCurrentPosition() : 0;
        release();
        if (playing) {
            full.startPlayLogic();
        }
        return full;
    }

    /** On the full-screen player: removes it and lets the small player go on from its position. */
    public void clearFullscreenLayout() {
        boolean playing = mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PREPAREING;
        int position = videoView != null ? videoView.getCurrentPosition() : 0;
        release();
        ((ViewGroup) getParent()).removeView(this);
        GSYVideoManager.instance().setCurrentPlayer(smallPlayer);
        if (playing) {
            smallPlayer.seekOnStart = position;
            smallPlayer.startPlayLogic();
        }
    }
}
