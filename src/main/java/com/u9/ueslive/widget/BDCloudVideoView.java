/*
 * Keeps a video address and a playback state for a player view, moving between PlayerState values
 * by the checks in each method and reporting every change to an optional state listener.
 * setVideoPath runs the error or prepared callbacks synchronously, passing null as the player
 * argument. start, pause and stopPlayback act only from certain states; release returns to idle
 * and clears the path.
 */
package com.u9.ueslive.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baidu.cloud.media.player.IMediaPlayer;

/**
 * 百度云播放器的视图：保存播放地址和播放状态，把状态变化和注册的回调报给使用者（不做解码）
 */
public class BDCloudVideoView extends FrameLayout {
    public enum PlayerState {STATE_ERROR, STATE_IDLE, STATE_PREPARING, STATE_PREPARED, STATE_PLAYING, STATE_PAUSED, STATE_PLAYBACK_COMPLETED}

    public interface OnPlayerStateListener {
        void onPlayerStateChanged(PlayerState state);
    }

    /**
     * Static, so one key is shared by all instances and is set through setAK.
     */
    private static String ak;
    private String videoPath;
    /**
     * Every instance starts idle, before any path is set.
     */
    private PlayerState state = PlayerState.STATE_IDLE;
    private int scalingMode;
    private boolean showCacheInfo, background;
    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IMediaPlayer.OnErrorListener onErrorListener;
    private IMediaPlayer.OnInfoListener onInfoListener;
    private IMediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener;
    private OnPlayerStateListener onPlayerStateListener;

    public BDCloudVideoView(Context context) {
        super(context);
    }

    public BDCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setAK(String accessKey) {
        ak = accessKey;
    }

    public void setVideoScalingMode(int mode) {
        scalingMode = mode;
    }

    public void showCacheInfo(boolean show) {
        showCacheInfo = show;
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        onPreparedListener = l;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        onCompletionListener = l;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        onErrorListener = l;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        onInfoListener = l;
    }

    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener l) {
        onBufferingUpdateListener = l;
    }

    public void setOnPlayerStateListener(OnPlayerStateListener l) {
        onPlayerStateListener = l;
    }

    /**
     * The listener is told on every call, with no check that the state actually changed.
     */
    private void setState(PlayerState s) {
        state = s;
        if (onPlayerStateListener != null) onPlayerStateListener.onPlayerStateChanged(s);
    }

    public PlayerState getCurrentPlayerState() {
        return state;
    }

    /**
     * 设置地址：没有地址时报错误回调，否则进入已准备状态并回调onPrepared
     */
    public void setVideoPath(String path) {
        videoPath = path;
        // Null and empty paths are treated alike: state becomes error and the error listener runs
        // with a null player.
        if (path == null || path.isEmpty()) {
            setState(PlayerState.STATE_ERROR);
            if (onErrorListener != null) onErrorListener.onError(null, -1, 0);
            return;
        }
        // Passes through PREPARING so a state listener sees both steps in order.
        setState(PlayerState.STATE_PREPARING);
        setState(PlayerState.STATE_PREPARED);
        // Runs inside this call, so code after setVideoPath runs after onPrepared.
        if (onPreparedListener != null) onPreparedListener.onPrepared(null);
    }

    public void start() {
        // Allowed only from prepared, paused or completed; from idle or error it does nothing, so
        // after release a new setVideoPath is needed first.
        if (state == PlayerState.STATE_PREPARED || state == PlayerState.STATE_PAUSED || state == PlayerState.STATE_PLAYBACK_COMPLETED)
            setState(PlayerState.STATE_PLAYING);
    }

    public void pause() {
        // Only a playing view can pause; any other state is left as is.
        if (state == PlayerState.STATE_PLAYING) setState(PlayerState.STATE_PAUSED);
    }

    public void stopPlayback() {
        // The guard keeps an already idle view from reporting idle again.
        if (state != PlayerState.STATE_IDLE) setState(PlayerState.STATE_IDLE);
    }

    public void release() {
        stopPlayback();
        videoPath = null;
    }

    public void enterBackground() {
        background = true;
    }

    public void enterForeground() {
        background = false;
    }

    public boolean isPlaying() {
        // True only in STATE_PLAYING, not while preparing or paused.
        return state == PlayerState.STATE_PLAYING;
    }

    public int getDuration() {
        return 0;
    }
}
