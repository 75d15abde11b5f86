// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack, not by the
// registry): the zoom limits of a chart's content area.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
    private float maxScaleX = Float.MAX_VALUE;
    private float maxScaleY = Float.MAX_VALUE;
    private float minScaleX = 1f;
    private float minScaleY = 1f;

    public void setMaximumScaleX(float xScale) {
        maxScaleX = xScale == 0f ? Float.MAX_VALUE : xScale;
    }

    public void setMaximumScaleY(float yScale) {
        maxScaleY = yScale == 0f ? Float.MAX_VALUE : yScale;
    }

    public void setMinimumScaleX(float xScale) {
        minScaleX = Math.max(1f, xScale);
    }

    public void setMinimumScaleY(float yScale) {
        minScaleY = Math.max(1f, yScale);
    }

    public float getMaxScaleX() {
        return maxScaleX;
    }

    public float getMaxScaleY() {
        return maxScaleY;
    }
}
