/*
 * A GridView that asks for as much height as all its rows need, so inside a scrolling parent it
 * shows every item instead of a clipped scrolling area.
 */
package com.u9.ueslive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 嵌在ScrollView里的GridView：高度展开全部条目
 */
public class MessageGridView extends GridView {

    public MessageGridView(Context context) {
        super(context);
    }

    public MessageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting MAX_VALUE right by 2 keeps the size within the bits a MeasureSpec reserves for
        // size, and AT_MOST lets the grid take its full content height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
