/*
 * Clips the image to a circle each time it is drawn. The circle's diameter is the shorter side of
 * a rectangle. In ROUND_VIEW mode, or when there is no drawable, that rectangle is the whole view;
 * otherwise it is the area where the image matrix places the drawable.
 */
package com.u9.ueslive.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形图片：ROUND_VIEW按控件裁圆，ROUND_DRAWABLE按图片显示区域裁圆
 */
public class RoundImageView2 extends AppCompatImageView {
    public enum RoundMode {ROUND_VIEW, ROUND_DRAWABLE}

    /**
     * Rounding follows the drawable unless setRoundMode changes it.
     */
    private RoundMode roundMode = RoundMode.ROUND_DRAWABLE;
    private final Path path = new Path();

    public RoundImageView2(Context context) {
        super(context);
    }

    public RoundImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRoundMode(RoundMode mode) {
        roundMode = mode;
        // invalidate triggers a redraw so the new clip takes effect right away.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF r = new RectF(0, 0, getWidth(), getHeight());
        if (roundMode == RoundMode.ROUND_DRAWABLE && getDrawable() != null) {
            // The drawable's bounds are mapped through the image matrix to find where the picture
            // lands. The padding offset then moves that rectangle into view coordinates.
            r.set(getDrawable().getBounds());
            getImageMatrix().mapRect(r);
            r.offset(getPaddingLeft(), getPaddingTop());
        }
        path.reset();
        // For example, a 200×100 view in ROUND_VIEW mode gives a circle of radius 50 centred at
        // (100, 50).
        path.addCircle(r.centerX(), r.centerY(), Math.min(r.width(), r.height()) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        // The image is drawn inside the clip, and restore removes the clip afterwards.
        super.onDraw(canvas);
        canvas.restore();
    }
}
