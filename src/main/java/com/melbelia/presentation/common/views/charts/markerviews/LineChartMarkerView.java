/*
 * Draws the bubble over a highlighted line-chart point: refreshContent hides the bubble for a zero
 * value, picks the value text by the ConsumptionType stored as the entry's data or falls back to a
 * currency amount, then lets the base MarkerView lay out; getOffset anchors the bubble above the
 * point.
 */
package com.melbelia.presentation.common.views.charts.markerviews;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.melbelia.R;
import com.melbelia.presentation.common.enums.ConsumptionType;
import com.melbelia.presentation.common.utils.SizeUtils;
import com.melbelia.presentation.common.utils.StringUtils;
import com.melbelia.presentation.common.utils.TimeUtils;

public class LineChartMarkerView  extends MarkerView {

    private LinearLayout bubbleView;
    private TextView valueView;
    private TextView dateView;

    public LineChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        bubbleView = findViewById(R.id.bubble);
        valueView = findViewById(R.id.value_text);
        dateView = findViewById(R.id.date_text);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Only the bubble layout is hidden; the value text below is still set.
        if (e.getY() == 0) {
            bubbleView.setVisibility(GONE);
        } else {
            bubbleView.setVisibility(VISIBLE);
        }

        Object data = e.getData();
        if (data != null && data instanceof ConsumptionType) {
            ConsumptionType type = (ConsumptionType) data;
            switch (type) {
                case DATA:
                    valueView.setText(SizeUtils.humanReadableByteCount(e.getY(), false));
                    break;
                case VOICE:

                    TimeUtils timeUtils = new TimeUtils(getContext());
                    // Casting to long drops any fraction of the y value before formatting.
                    valueView.setText(timeUtils.stringOfDurationWithoutZeros((long)e.getY()));
                    break;
                case MESSAGES:
                    // Zero decimal places with thousands separators.
                    valueView.setText(String.format("%s", Utils.formatNumber(e.getY(), 0, true)));
                    break;
            }
        } else {
            // Entries without a ConsumptionType are shown as money, with amount and currency
            // joined without a space.
            valueView.setText(String.format(
                    "%s%s",
                    StringUtils.currencyFormat(e.getY()),
                    getContext().getString(R.string.currency)
            ));
        }


        // Called last because the base class measures and lays out the view, which has to follow
        // the text changes.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifting by half the width and the full height centers the bubble horizontally with its
        // bottom edge on the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
