package com.u9.ueslive.activity;

/**
 * 回放视频页（extra "url"）
 */
public class YoukuPlayerActivity extends WebActivity {
}
