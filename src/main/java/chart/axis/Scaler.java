package chart.axis;

import com.github.mikephil.charting.components.YAxis;

public interface Scaler {
    /**
     * Sets the axis range, label count, colour and formatter for values up to max; callers use the
     * returned axis.
     */
    YAxis scale(YAxis currentAxis, double max);
}
