/*
 * Play/pause bar for a BDCloudVideoView handed in through setMediaPlayerControl: the button starts
 * or pauses that player, and changeState redraws the icon from isPlaying and sets the seek bar
 * range from getDuration. Neither the click handler nor anything else here calls changeState after
 * playback changes, so the owner must call it, and the buffered amount reaches the bar only
 * through onTotalCacheUpdate.
 */
package com.u9.ueslive.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * 播放控制条：播放/暂停按钮 + 缓冲进度
 */
public class SimpleMediaController extends LinearLayout {
    private final ImageButton playButton;
    private final SeekBar seekBar;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BDCloudVideoView player;

    public SimpleMediaController(Context context) {
        this(context, null);
    }

    public SimpleMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        playButton = new ImageButton(context);
        playButton.setBackground(null);
        playButton.setOnClickListener(v -> {
            // Clicks before a player is set do nothing.
            if (player == null) return;
            if (player.isPlaying()) player.pause();
            else player.start();
        });
        addView(playButton);
        seekBar = new SeekBar(context);
        // Disabled so it cannot be dragged; it shows only the buffered amount.
        seekBar.setEnabled(false);
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        changeState();
    }

    public void setMediaPlayerControl(BDCloudVideoView player) {
        this.player = player;
        changeState();
    }

    /**
     * 按播放器状态刷新按钮
     */
    public void changeState() {
        boolean playing = player != null && player.isPlaying();
        playButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        // The floor of 1 keeps the range nonempty: a duration of 0 or -1 gives max 1.
        if (player != null) seekBar.setMax(Math.max(player.getDuration(), 1));
    }

    public void onTotalCacheUpdate(long cached) {
        seekBar.setSecondaryProgress((int) cached);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public Handler getMainThreadHandler() {
        return mainHandler;
    }
}
