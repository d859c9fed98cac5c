/*
 * Plays the video player in a RecyclerView list whose vertical center falls inside a band of the
 * screen, and stops playback once the playing item scrolls out of view. The host must pass on both
 * scroll state changes and visible ranges. onScrollStateChanged starts a player only when
 * scrolling goes idle. onScroll releases all videos when playPosition leaves the visible range.
 * The fields playing and playPosition carry the current item between these two calls.
 */
package com.u9.ueslive.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 视频列表滑动停止时，自动播放中心落在[rangeTop, rangeBottom]内的那个播放器；正在播放的滑出屏幕则停止。
 */
public class ScrollCalculatorHelper {
    private final int playId;
    /**
     * rangeTop and rangeBottom are screen Y coordinates, both inclusive, compared against the
     * player's center from getLocationOnScreen.
     */
    private final int rangeTop;
    private final int rangeBottom;
    private View playing;
    /**
     * Adapter position of the playing item; NO_POSITION when nothing is playing.
     */
    private int playPosition = RecyclerView.NO_POSITION;

    public ScrollCalculatorHelper(int playId, int rangeTop, int rangeBottom) {
        this.playId = playId;
        this.rangeTop = rangeTop;
        this.rangeBottom = rangeBottom;
    }

    public void onScrollStateChanged(RecyclerView view, int scrollState) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            playVideo(view);
        }
    }

    public void onScroll(RecyclerView view, int firstVisibleItem, int lastVisibleItem, int visibleItemCount) {
        if (playPosition != RecyclerView.NO_POSITION
                && (playPosition < firstVisibleItem || playPosition > lastVisibleItem)) {
            // releaseAllVideos stops every player managed by GSYVideoManager, not only this one.
            GSYVideoManager.releaseAllVideos();
            playing = null;
            playPosition = RecyclerView.NO_POSITION;
        }
    }

    private void playVideo(RecyclerView view) {
        int[] location = new int[2];
        for (int i = 0; i < view.getChildCount(); i++) {
            View item = view.getChildAt(i);
            View player = item.findViewById(playId);
            // Rows with no player of this type under playId are skipped.
            if (!(player instanceof StandardGSYVideoPlayer)) continue;
            player.getLocationOnScreen(location);
            // location[1] is the player's top edge on screen. A 400px player at y=600 has its
            // center at 800, so it plays when 800 lies in the band.
            int center = location[1] + player.getHeight() / 2;
            if (center >= rangeTop && center <= rangeBottom) {
                // A player already playing in the band is not restarted. The loop returns at the
                // first match either way, so later players in the band are ignored.
                if (player != playing) {
                    playing = player;
                    playPosition = view.getChildAdapterPosition(item);
                    ((StandardGSYVideoPlayer) player).startPlayLogic();
                }
                return;
            }
        }
    }
}
