// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack, not by the
// registry): the charts with x and y axes (bars, lines): axes, grid, zoom and scroll settings.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean drawGridBackground;
    private int gridBackgroundColor;
    private boolean drawBorders;
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom;
    private boolean doubleTapToZoom = true;
    private boolean highlightPerDrag = true;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float visibleXRangeMinimum;
    private int maxVisibleCount = 100;
    private boolean autoScaleMinMax;
    private float minOffset = 15f;
    private boolean keepPositionOnRotation;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundColor = color;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return scaleYEnabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoom;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDrag = enabled;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRangeMaximum = maxXRange;
    }

    public void setVisibleXRangeMinimum(float minXRange) {
        visibleXRangeMinimum = minXRange;
    }

    public void moveViewToX(float xValue) {
        invalidate();
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleCount = count;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        autoScaleMinMax = enabled;
    }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left;
        mExtraTop = top;
        mExtraRight = right;
        mExtraBottom = bottom;
    }

    public void resetViewPortOffsets() {
        mExtraLeft = mExtraTop = mExtraRight = mExtraBottom = 0f;
    }

    public void setMinOffset(float minOffset) {
        this.minOffset = minOffset;
    }

    public void setKeepPositionOnRotation(boolean keep) {
        keepPositionOnRotation = keep;
    }

    public void fitScreen() {
        invalidate();
    }

    public void zoom(float scaleX, float scaleY, float x, float y) {
        invalidate();
    }

    /** The axis ranges of the current data; axes with a range set keep it. */
    protected void calcMinMax() {
        if (mData == null) return;
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(Math.min(0f, mData.getYMin()), mData.getYMax());
        mAxisRight.calculate(Math.min(0f, mData.getYMin()), mData.getYMax());
    }

    @Override
    public void notifyDataSetChanged() {
        calcMinMax();
        super.notifyDataSetChanged();
    }

    protected float xPx(float x, float left, float right) {
        float min = mXAxis.getAxisMinimum() - 0.5f, max = mXAxis.getAxisMaximum() + 0.5f;
        return left + (x - min) / (max - min) * (right - left);
    }

    protected float yPx(float y, float top, float bottom) {
        float min = mAxisLeft.getAxisMinimum(), max = mAxisLeft.getAxisMaximum();
        return bottom - (y - min) / (max - min) * (bottom - top);
    }

    @Override
    protected void drawData(Canvas canvas, float left, float top, float right, float bottom) {
        mRenderPaint.setColor(mAxisLeft.getAxisLineColor());
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) canvas.drawLine(left, bottom, right, bottom, mRenderPaint);
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) canvas.drawLine(left, top, left, bottom, mRenderPaint);
    }
}
