/*
 * Draws the letters A to Z in one column, splitting the height into 26 equal slots with one
 * horizontally centred letter in each; it only draws and does not handle touches.
 */
package com.u9.ueslive.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 侧边字母索引条（A-Z纵向排列）
 */
public class SideLetterBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideLetterBar(Context context) {
        this(context, null);
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        // scaledDensity makes the 12sp text size follow the user's font scale.
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight() / 26f;
        for (int i = 0; i < 26; i++)
            canvas.drawText(String.valueOf((char) ('A' + i)), getWidth() / 2f, h * i + h / 2 + paint.getTextSize() / 3, paint);
    }
}
