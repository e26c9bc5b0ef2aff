/*
 * A button that records voice while it is held. onTouchEvent drives three states: a press starts
 * the recorder and enters RECORDING. Moves switch between RECORDING and WANT_TO_CANCEL, depending
 * on where the finger is. Release finishes or cancels the take and returns to NORMAL. changeState
 * keeps the button text and the single dialog in step with the state, and levelTask polls the
 * amplitude every 100 ms to fill the level meter. recorder, filePath and startTime are set by
 * startRecording and are valid only while the state is not NORMAL.
 */
package com.valtavel.shunv.chat.luyin;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valtavel.shunv.R;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

/**
 * Press-and-hold voice button of the chat page. Pressing starts a MediaRecorder into a new file
 * and shows the dialog_recorder dialog with a level meter; sliding up out of the button marks the
 * take for cancelling; releasing hands the length in seconds and the file to
 * AudioFinishRecorderListener.onFinish. Takes under 0.6 s are dropped.
 */
public class AudioRecorderButton extends Button {

    /**
     * Receives finished takes only; cancelled and too-short takes are deleted without a call. It
     * must be set before the first take, because finishRecording calls it directly.
     */
    public interface AudioFinishRecorderListener {
        void onFinish(float seconds, String filePath);
    }

    private static final int STATE_NORMAL = 1;
    private static final int STATE_RECORDING = 2;
    private static final int STATE_WANT_TO_CANCEL = 3;
    private static final float MIN_SECONDS = 0.6f;

    /**
     * Starts as NORMAL; only changeState changes it.
     */
    private int state = STATE_NORMAL;
    private AudioFinishRecorderListener listener;
    private MediaRecorder recorder;
    private String filePath;
    private long startTime;
    private Dialog dialog;
    private ImageView levelView;
    private TextView labelView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Maps the peak amplitude (0 to 32767) to a ClipDrawable level (0 to 10000): 16384 gives
     * 16384*10000/32768 = 5000, so half the bar shows. The task posts itself again every 100 ms
     * until stopRecorder removes it.
     */
    private final Runnable levelTask = new Runnable() {
        @Override
        public void run() {
            levelView.setImageLevel(Math.min(10000, recorder.getMaxAmplitude() * 10000 / 32768));
            handler.postDelayed(this, 100);
        }
    };

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住 说话");
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // If starting fails, the state stays NORMAL, so the moves and release that follow
                // in this gesture do nothing.
                if (startRecording()) {
                    changeState(STATE_RECORDING);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (state != STATE_NORMAL) {
                    // Checked on every move, so sliding back into the button returns to plain
                    // recording; changeState ignores repeats of the current state.
                    changeState(wantToCancel(event.getX(), event.getY()) ? STATE_WANT_TO_CANCEL : STATE_RECORDING);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (state == STATE_RECORDING) {
                    finishRecording();
                } else if (state == STATE_WANT_TO_CANCEL) {
                    cancelRecording();
                }
                // Runs after the take is finished or cancelled, so the dialog closes with the
                // recorder already released.
                changeState(STATE_NORMAL);
                break;
            // The gesture was taken away from this view, so the take is thrown away instead of
            // sent.
            case MotionEvent.ACTION_CANCEL:
                if (state != STATE_NORMAL) {
                    cancelRecording();
                }
                changeState(STATE_NORMAL);
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    private boolean wantToCancel(float x, float y) {
        // Leaving sideways cancels at once; above and below there is a 50 dp margin. At density
        // 2.0 the slop is 100 px, so y = -120 asks to cancel and y = -80 does not.
        int slop = (int) (50 * getResources().getDisplayMetrics().density);
        return x < 0 || x > getWidth() || y < -slop || y > getHeight() + slop;
    }

    private void changeState(int newState) {
        // Skipping same-state calls avoids showing the dialog again on every move. It also means
        // NORMAL to NORMAL never touches the dialog, which is only created on entering a recording
        // state.
        if (state == newState) {
            return;
        }
        state = newState;
        switch (newState) {
            case STATE_RECORDING:
                setText("松开 结束");
                showDialog("手指上滑，取消发送");
                break;
            case STATE_WANT_TO_CANCEL:
                setText("松开手指，取消发送");
                showDialog("松开手指，取消发送");
                break;
            default:
                setText("按住 说话");
                // dialog is non-null here, because leaving NORMAL always goes through one of the
                // two cases above, and both call showDialog first.
                dialog.dismiss();
                break;
        }
    }

    private boolean startRecording() {
        // Each take gets a random name in the app's external files directory under luyin, so takes
        // never overwrite each other.
        File file = new File(getContext().getExternalFilesDir("luyin"), UUID.randomUUID().toString() + ".m4a");
        MediaRecorder r = new MediaRecorder();
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC);
            r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            r.setOutputFile(file.getAbsolutePath());
            r.prepare();
            r.start();
        } catch (IOException | RuntimeException e) {
            r.release();
            Toast.makeText(getContext(), "录音失败,请检查录音权限", Toast.LENGTH_SHORT).show();
            return false;
        }
        recorder = r;
        filePath = file.getAbsolutePath();
        startTime = SystemClock.elapsedRealtime();
        handler.post(levelTask);
        return true;
    }

    /** Stops the recorder; returns false if the take is unusable. */
    private boolean stopRecorder() {
        // The level task is removed before release, so it never reads a released or null recorder.
        handler.removeCallbacks(levelTask);
        boolean ok = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            //松开太快, 还没录到数据时 stop() 会抛出
            ok = false;
        }
        recorder.release();
        recorder = null;
        return ok;
    }

    private void finishRecording() {
        // The length is measured up to this call, before stopping. A hold of 450 ms gives 0.45 s,
        // below MIN_SECONDS, so the file is deleted and nothing is sent.
        float seconds = (SystemClock.elapsedRealtime() - startTime) / 1000f;
        boolean ok = stopRecorder();
        if (!ok || seconds < MIN_SECONDS) {
            new File(filePath).delete();
            Toast.makeText(getContext(), "录音时间过短", Toast.LENGTH_SHORT).show();
            return;
        }
        listener.onFinish(seconds, filePath);
    }

    private void cancelRecording() {
        stopRecorder();
        new File(filePath).delete();
    }

    private void showDialog(String label) {
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_recorder);
            dialog.setCancelable(false);
            ImageView icon = dialog.findViewById(R.id.recorder_dialog_icon);
            icon.setImageResource(android.R.drawable.ic_btn_speak_now);
            levelView = dialog.findViewById(R.id.recorder_dialog_level);
            // A green colour clipped from the bottom: level 0 shows nothing and level 10000 fills
            // the whole view.
            levelView.setImageDrawable(new ClipDrawable(new ColorDrawable(Color.GREEN), Gravity.BOTTOM, ClipDrawable.VERTICAL));
            labelView = dialog.findViewById(R.id.recorder_dialog_label);
        }
        labelView.setText(label);
        // changeState sets state before calling here, so the cancel prompt is shown in red.
        labelView.setTextColor(state == STATE_WANT_TO_CANCEL ? Color.RED : Color.BLACK);
        dialog.show();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window in the middle of a take throws the take away and closes the dialog,
        // so neither the recorder nor the file is left behind.
        if (state != STATE_NORMAL) {
            cancelRecording();
            changeState(STATE_NORMAL);
        }
    }
}
