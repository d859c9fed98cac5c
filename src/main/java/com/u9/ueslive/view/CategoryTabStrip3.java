/*
 * Same tab strip as CategoryTabStrip with no added behavior; the two constructors only pass
 * through.
 */
package com.u9.ueslive.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 分类标签（同 CategoryTabStrip）
 */
public class CategoryTabStrip3 extends CategoryTabStrip {

    public CategoryTabStrip3(Context context) {
        super(context);
    }

    public CategoryTabStrip3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
