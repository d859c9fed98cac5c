/*
 * Plays a single video or stream from the "url" extra in a VideoView with the standard on-screen
 * controls. Playback starts as soon as the screen is created.
 */
package com.u9.ueslive.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.dalbevia.eslive.R;

/**
 * 视频播放（type 1 = 直播流）
 */
public class VideoJZActivity extends BaseActivity {

    public static void create(Context context, int type, String url) {
        context.startActivity(new Intent(context, VideoJZActivity.class).putExtra("url", url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_jz);
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        VideoView videoView = findViewById(R.id.video_view);
        // The MediaController shows play, pause and seek controls anchored to the video view.
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        // Calling start before the video is prepared is allowed; VideoView begins playing once
        // preparation finishes.
        videoView.start();
    }

    @Override
    void updateUi(Message msg) {
    }

    @Override
    void rightTextClick() {
    }

    @Override
    void leftTextClick(View v) {
    }

    @Override
    void onClicks(View v) {
    }
}
