/*
 * Small view animations: a horizontal shake for bad input, and a left-anchored horizontal scale to
 * show progress.
 */
package com.u9.ueslive.utils;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

public class AnimatorUtils {

    /** 左右抖动，提示输入有误 */
    public static void shakeAnimation(View view) {
        // Moves from 0 to 10 px to the right with no vertical movement.
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        // The cycle interpolator swings the move back and forth five times over the 500 ms, about
        // 100 ms per swing.
        shake.setInterpolator(new CycleInterpolator(5));
        shake.setDuration(500);
        view.startAnimation(shake);
    }

    /** 从左向右把view从from%展开到to% */
    public static void showProgress(View view, int from, int to, int duration) {
        // Pivot at the left edge, so the view grows rightward.
        view.setPivotX(0);
        // Percentages become scale fractions; for example 30 to 80 animates scaleX from 0.3 to
        // 0.8.
        ObjectAnimator.ofFloat(view, "scaleX", from / 100f, to / 100f).setDuration(duration).start();
    }
}
