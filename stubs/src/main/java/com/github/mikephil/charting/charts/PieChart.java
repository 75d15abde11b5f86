// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack, not by the
// registry): a pie or doughnut chart with text in its centre.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

public class PieChart extends PieRadarChartBase<PieData> {
    private boolean usePercentValues;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private CharSequence centerText = "";
    private boolean drawCenterText = true;
    private final Paint centerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawEntryLabels = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private float maxAngle = 360f;
    private boolean drawSlicesUnderHole;
    private MPPointF centerTextOffset = new MPPointF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    public void setTransparentCircleColor(int color) {
    }

    public void setTransparentCircleAlpha(int alpha) {
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setCenterTextSize(float sizeDp) {
        centerTextPaint.setTextSize(Utils.convertDpToPixel(sizeDp));
    }

    public void setCenterTextColor(int color) {
        centerTextPaint.setColor(color);
    }

    public void setCenterTextTypeface(Typeface t) {
        centerTextPaint.setTypeface(t);
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    public void setEntryLabelTypeface(Typeface tf) {
    }

    public void setCenterTextOffset(float x, float y) {
        centerTextOffset = new MPPointF(Utils.convertDpToPixel(x), Utils.convertDpToPixel(y));
    }

    public void setMaxAngle(float maxangle) {
        maxAngle = Math.max(90f, Math.min(360f, maxangle));
    }

    public void setDrawSlicesUnderHole(boolean enable) {
        drawSlicesUnderHole = enable;
    }

    @Override
    protected void drawData(Canvas canvas, float left, float top, float right, float bottom) {
        float size = Math.min(right - left, bottom - top);
        float cx = (left + right) / 2f, cy = (top + bottom) / 2f;
        RectF box = new RectF(cx - size / 2f, cy - size / 2f, cx + size / 2f, cy + size / 2f);
        IPieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        float angle = getRotationAngle();
        if (set != null && sum > 0f) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                float sweep = set.getEntryForIndex(i).getY() / sum * maxAngle * getPhase();
                mRenderPaint.setColor(set.getColor(i));
                canvas.drawArc(box, angle, sweep, true, mRenderPaint);
                angle += sweep;
            }
        }
        if (drawHole) {
            mRenderPaint.setColor(holeColor);
            canvas.drawCircle(cx, cy, size / 2f * holeRadiusPercent / 100f, mRenderPaint);
        }
        if (drawCenterText && centerText.length() > 0) {
            centerTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(centerText.toString(), cx + centerTextOffset.x, cy + centerTextOffset.y, centerTextPaint);
        }
    }
}
