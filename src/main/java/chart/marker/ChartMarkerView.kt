/*
 * Fills the popup shown over a highlighted chart entry. It formats the entry's y value by the
 * ConsumptionType stored in the entry's data, and picks a background by the highlighted data set
 * index. The chart calls refreshContent with the entry before drawing the marker and calls
 * getOffset to place it relative to the touched point.
 */
package chart.marker

import melbelia.R

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import app.format.ByteCountFormatter
import app.format.DurationFormatter
import app.format.TextFormatter

import app.model.ConsumptionType

import com.github.mikephil.charting.components.MarkerView

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils

class ChartMarkerView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {
    private val amountText: TextView = findViewById(R.id.amount_text)
    private val contentLayout: LinearLayout = findViewById(R.id.content_layout)

    /**
     * Shifts left by half the width and up by the full height, so the popup sits centred just
     * above the point; a 100x40 view gets offset (-50, -40).
     */
    override fun getOffset(): MPPointF {
        return MPPointF(-(width / 2).toFloat(), -height.toFloat())
    }

    override fun refreshContent(e: Entry, highlight: Highlight?) {
        // A zero value hides the content layout, but the amount text below is still set.
        contentLayout.visibility = if (e.y == 0f) View.GONE else View.VISIBLE
        amountText.text = when (e.data as? ConsumptionType) {
            ConsumptionType.DATA ->
                ByteCountFormatter.formatBytesWithUnit(e.y.toDouble(), false)
            ConsumptionType.MESSAGE ->
                "%s SMS".format(Utils.formatNumber(e.y, 0, true))
            ConsumptionType.VOICE ->
                DurationFormatter.formatHoursMinSec(e.y.toLong())
            // Entries without a consumption type carry a currency amount
            null ->
                "%s%s".format(
                    TextFormatter.currencyFormat(e.y.toDouble()),
                    context.getString(R.string.euro)
                )
            else ->
                ""
        }
        // Only highlight.dataSetIndex == 0 gets marker_background_both. Any other value, or a null
        // highlight, gets the voice-and-data background.
        if (highlight?.dataSetIndex == 0) {
            amountText.background =
                androidx.core.content.res.ResourcesCompat.getDrawable(context.resources, R.drawable.marker_background_both, null)
        } else {
            amountText.background =
                androidx.core.content.res.ResourcesCompat.getDrawable(context.resources, R.drawable.marker_background_voice_and_data, null)
        }
        // Runs after the text and background are set, because the base class measures and lays out
        // the view with its current content.
        super.refreshContent(e, highlight)
    }

}
