// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack, not by the
// registry): a y axis (left or right).
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    private final AxisDependency axisDependency;
    private boolean drawZeroLine;
    private int zeroLineColor = Color.GRAY;
    private float spaceTop = 10f;
    private float spaceBottom = 10f;
    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    private boolean inverted;
    private boolean drawTopYLabelEntry = true;

    public YAxis() {
        this(AxisDependency.LEFT);
    }

    public YAxis(AxisDependency position) {
        axisDependency = position;
    }

    public AxisDependency getAxisDependency() {
        return axisDependency;
    }

    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }

    public void setZeroLineColor(int color) {
        zeroLineColor = color;
    }

    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    public void setSpaceBottom(float percent) {
        spaceBottom = percent;
    }

    public void setPosition(YAxisLabelPosition pos) {
        position = pos;
    }

    public YAxisLabelPosition getLabelPosition() {
        return position;
    }

    public void setInverted(boolean enabled) {
        inverted = enabled;
    }

    public boolean isInverted() {
        return inverted;
    }

    public void setDrawTopYLabelEntry(boolean enabled) {
        drawTopYLabelEntry = enabled;
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        if (!mCustomAxisMin) mAxisMinimum = dataMin - range / 100f * spaceBottom;
        if (!mCustomAxisMax) mAxisMaximum = dataMax + range / 100f * spaceTop;
        if (mAxisMaximum == mAxisMinimum) mAxisMaximum = mAxisMinimum + 1f;
    }
}
