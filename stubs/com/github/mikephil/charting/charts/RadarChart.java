// Stand-in for com.github.mikephil.charting.charts.RadarChart: draws the web, the spokes with their labels
// and each data set as a polygon
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;

public class RadarChart extends View {
    /**
     * The description and legend are kept but never drawn in this stub, whereas the library draws
     * both unless they are disabled.
     */
    private final ComponentBase description = new ComponentBase(), legend = new ComponentBase();
    private final XAxis xAxis = new XAxis();
    private final YAxis yAxis = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int webColor = 0xFF7A7A7A, webColorInner = 0xFF7A7A7A;
    private RadarData data;

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ComponentBase getDescription() {
        return description;
    }

    public ComponentBase getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    public void setWebColor(int color) {
        webColor = color;
    }

    public void setWebColorInner(int color) {
        webColorInner = color;
    }

    public void setData(RadarData data) {
        this.data = data;
    }

    private float[] point(int i, int n, float r) {
        double a = Math.toRadians(-90 + 360.0 * i / n);
        return new float[]{getWidth() / 2f + (float) (r * Math.cos(a)), getHeight() / 2f + (float) (r * Math.sin(a))};
    }

    private Path polygon(int n, float[] radius) {
        Path p = new Path();
        for (int i = 0; i < n; i++) {
            float[] pt = point(i, n, radius[i]);
            if (i == 0) p.moveTo(pt[0], pt[1]);
            else p.lineTo(pt[0], pt[1]);
        }
        p.close();
        return p;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getDataSets().isEmpty()) return;
        int n = data.getDataSets().get(0).getEntries().size();
        if (n < 3) return;
        float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(xAxis.getTextSize() * density);
        float maxR = Math.min(getWidth(), getHeight()) / 2f - paint.getTextSize() * 2;
        float min = Float.isNaN(yAxis.getAxisMinimum()) ? 0 : yAxis.getAxisMinimum();
        float max = Float.isNaN(yAxis.getAxisMaximum()) ? 100 : yAxis.getAxisMaximum();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(webColorInner);
        float[] r = new float[n];
        for (int level = 1; level <= yAxis.getLabelCount(); level++) {
            java.util.Arrays.fill(r, maxR * level / yAxis.getLabelCount());
            canvas.drawPath(polygon(n, r), paint);
        }
        paint.setColor(webColor);
        for (int i = 0; i < n; i++) {
            float[] pt = point(i, n, maxR);
            canvas.drawLine(getWidth() / 2f, getHeight() / 2f, pt[0], pt[1], paint);
        }
        for (RadarDataSet set : data.getDataSets()) {
            for (int i = 0; i < n; i++) r[i] = maxR * (set.getEntries().get(i).getValue() - min) / (max - min);
            Path p = polygon(n, r);
            if (set.isDrawFilledEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(85);
                canvas.drawPath(p, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            canvas.drawPath(p, paint);
            if (set.isDrawValuesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setTextAlign(Paint.Align.CENTER);
                for (int i = 0; i < n; i++) {
                    float[] pt = point(i, n, r[i]);
                    // Values are printed with String.valueOf here, while the library formats them
                    // with the data set's value formatter.
                    canvas.drawText(String.valueOf(set.getEntries().get(i).getValue()), pt[0], pt[1] - density * 4, paint);
                }
            }
        }
        if (!xAxis.isEnabled() || !xAxis.isDrawLabelsEnabled()) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF000000);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < n; i++) {
            float[] pt = point(i, n, maxR + paint.getTextSize());
            canvas.drawText(xAxis.getFormattedLabel(i), pt[0], pt[1] + paint.getTextSize() / 3, paint);
        }
    }
}
