package chart.marker

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import app.format.ByteCountFormatter
import app.format.DurationFormatter
import app.format.TextFormatter

import app.model.ConsumptionType

import m2.h_2

import n2.j_2

import v2.c_2
import v2.f_2

class ChartMarkerView(context: Context, layoutResource: Int) : h_2(context, layoutResource) {
    private val amountText: TextView = findViewById(R.id.amount_text)
    private val contentLayout: LinearLayout = findViewById(R.id.content_layout)

    override fun getOffset(): c_2 {
        // Shifts left by half the width and up by the full height, so the marker sits centred
        // above the point.
        return c_2(-(width / 2).toFloat(), -height.toFloat())
    }

    override fun refreshContent(e: j_2, highlight: p2.c_2?) {
        // A zero value hides the content layout.
        contentLayout.visibility = if (e.d() == 0f) View.GONE else View.VISIBLE
        amountText.text = when (e.b() as? ConsumptionType) {
            ConsumptionType.DATA ->
                ByteCountFormatter.formatBytesWithUnit(e.d().toDouble(), false)
            ConsumptionType.MESSAGE ->
                "%s SMS".format(f_2.h(e.d(), 0, true))
            ConsumptionType.VOICE ->
                DurationFormatter.formatHoursMinSec(e.d().toLong())
            // Entries without a consumption type carry a currency amount
            null ->
                "%s%s".format(
                    TextFormatter.currencyFormat(e.d()),
                    context.getString(R.string.euro)
                )
            else ->
                ""
        }
        // Only highlight.c() == 0 gets marker_background_both. Any other value, or a null
        // highlight, gets the voice-and-data background.
        if (highlight?.c() == 0) {
            amountText.background =
                M.h_2.e(context.resources, R.drawable.marker_background_both, null)
        } else {
            amountText.background =
                M.h_2.e(context.resources, R.drawable.marker_background_voice_and_data, null)
        }
        super.refreshContent(e, highlight)
    }

}
