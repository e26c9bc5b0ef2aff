/*
 * Plays one audio file at a time through a single static MediaPlayer that is kept between calls.
 * playSound builds the player on first use, or resets it otherwise, then loads the path
 * synchronously and starts playback. pause and resume share the isPause flag, so resume restarts
 * only playback that pause stopped. release frees the player and clears the reference, so the next
 * playSound builds a new one.
 */
package com.valtavel.shunv.chat.luyin;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.valtavel.shunv.utils.LogUtil;

import java.io.IOException;

public class MediaManager {
    private static MediaPlayer mediaPlayer;

    /**
     * Set only by pause and cleared only by resume; resume checks it so that it never starts a
     * player that was not paused here.
     */
    private static  boolean isPause;

    public static void playSound(String filePath, MediaPlayer.OnCompletionListener onCompletionListener){
        if(mediaPlayer ==null){
            //默认情况下，创建MediaPlayer对象后，就处于Idle状态。
            mediaPlayer = new MediaPlayer();
            // The error listener is attached once, when the player is created, and stays on the
            // reused instance. Returning false from it lets MediaPlayer go on to call the
            // completion listener.
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    //调用reset()方法重置MediaPlayer对象，重置会使MediaPlayer对象转到Idle状态。
                    mediaPlayer.reset();
                    return false;
                }
            });
        }else {
            // A player that already played is not in the Idle state, so it must be reset before
            // setDataSource will accept a new path.
            mediaPlayer.reset();
        }
        try {
            LogUtil.e(filePath +"     MediaManager播放音频的地址");
            //设置音频数据的类型
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(onCompletionListener);
            //设置一个recode录音的路径从而获得音频，初始化数据源
            mediaPlayer.setDataSource(filePath);
            //准备播放，同步装载媒体资源
            mediaPlayer.prepare();
            //开始播放
            mediaPlayer.start();
        }catch (IOException e){
            e.printStackTrace();
            // On a load failure the caller's completion listener still runs, so the caller sees
            // this as playback that ended at once.
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(mediaPlayer);
            }
        }
    }

    public static void pause(){
        if(mediaPlayer !=null&& mediaPlayer.isPlaying()){
            mediaPlayer.pause();
            isPause = true;
        }
    }

    public static  void resume(){
        if(mediaPlayer!=null&&isPause){
            mediaPlayer.start();
            isPause = false;
        }
    }

    public static void release(){
        if(mediaPlayer!=null){
            // The reference is cleared so that a later playSound makes a new player and does not
            // touch the released one.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

}
