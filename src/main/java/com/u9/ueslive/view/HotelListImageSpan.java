/*
 * Draws its drawable centred on the middle of the text instead of sitting on the baseline.
 */
package com.u9.ueslive.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 与文字垂直居中的图片占位
 */
public class HotelListImageSpan extends ImageSpan {

    public HotelListImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // (descent + ascent) / 2 is the text's middle measured from the baseline y. With ascent
        // -30 and descent 8 that gives y - 11, and a drawable 20 pixels tall then starts at y -
        // 21.
        int transY = y + (fm.descent + fm.ascent) / 2 - d.getBounds().height() / 2;
        canvas.save();
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
