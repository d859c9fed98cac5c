/*
 * An AppCompatTextView that adds no behaviour of its own; it keeps both standard constructors so
 * it can be built in code or inflated from XML.
 */
package com.u9.ueslive.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 竞猜列表里的战队名文字
 */
public class MyTextView extends AppCompatTextView {

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
