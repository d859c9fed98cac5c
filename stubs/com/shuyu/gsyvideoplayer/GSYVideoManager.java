// Stand-in for com.shuyu.gsyvideoplayer.GSYVideoManager: no video decoding here, so no player to pause or release
package com.shuyu.gsyvideoplayer;

public class GSYVideoManager {
    public static void onPause() {
    }

    public static void onResume() {
    }

    public static void releaseAllVideos() {
    }
}
