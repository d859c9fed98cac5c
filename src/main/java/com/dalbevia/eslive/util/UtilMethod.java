/*
 * Widens a view's touch target by giving its parent a TouchDelegate.
 */
package com.dalbevia.eslive.util;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public class UtilMethod {
    /**
     * 扩大控件的点击区域，四边各扩大 size 像素
     */
    public static void enlargeClickArea(final View view, final int size) {
        final View parent = (View) view.getParent();
        // Posting waits until after layout, when getHitRect has real bounds; a negative inset
        // grows each side, e.g. size 10 turns 0,0,40,40 into -10,-10,50,50. A parent holds one
        // delegate, so a second call on a sibling replaces the first.
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                view.getHitRect(rect);
                rect.inset(-size, -size);
                parent.setTouchDelegate(new TouchDelegate(rect, view));
            }
        });
    }
}
