/*
 * A subclass that adds nothing, drawing exactly as RoundCornerImageView with 5dp corners; only the
 * type name differs.
 */
package com.u9.ueslive.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆角图片（同 RoundCornerImageView）
 */
public class RoundCornerImageView2 extends RoundCornerImageView {

    public RoundCornerImageView2(Context context) {
        super(context);
    }

    public RoundCornerImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
