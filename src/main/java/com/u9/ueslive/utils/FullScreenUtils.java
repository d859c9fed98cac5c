/*
 * Switches immersive full screen on and off for an activity by flipping system UI flags on its
 * decor view.
 */
package com.u9.ueslive.utils;

import android.app.Activity;
import android.view.View;

public class FullScreenUtils {

    /** 切换隐藏/显示状态栏和导航栏（沉浸式全屏） */
    public static void toggleHideyBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // XOR flips each flag, so a second call brings the status and navigation bars back.
        flags ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        flags ^= View.SYSTEM_UI_FLAG_FULLSCREEN;
        flags ^= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decor.setSystemUiVisibility(flags);
    }
}
