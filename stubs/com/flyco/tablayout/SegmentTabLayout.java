// Stand-in for com.flyco.tablayout.SegmentTabLayout: a row of equal tabs, the current one filled
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SegmentTabLayout extends LinearLayout {
    /**
     * Colours are fixed in this stub, whereas the library reads the indicator and text colours
     * from its tl_ XML attributes.
     */
    private static final int DARK = Color.parseColor("#222831");
    private OnTabSelectListener listener;
    private int current;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(String[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tv = new TextView(getContext());
            tv.setText(titles[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setOnClickListener(v -> {
                if (position != current) {
                    setCurrentTab(position);
                    if (listener != null) listener.onTabSelect(position);
                } else if (listener != null) listener.onTabReselect(position);
            });
            addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setCurrentTab(Math.min(current, titles.length - 1));
    }

    public void setCurrentTab(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            tv.setSelected(i == position);
            tv.setTextColor(i == position ? Color.WHITE : DARK);
            tv.setBackgroundColor(i == position ? DARK : Color.TRANSPARENT);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
}
