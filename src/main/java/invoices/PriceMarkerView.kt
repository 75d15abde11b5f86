/*
 * Chart marker that shows the highlighted entry's y value as currency text and sits centred just
 * above the point.
 */
package invoices

import melbelia.R
import android.content.Context
import android.widget.TextView
import app.format.DateFormats
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.utils.MPPointF

class PriceMarkerView(context: Context) :
    MarkerView(context, R.layout.view_price_marker) {
	private var valueView: TextView = findViewById(R.id.marker_value)
	override fun getOffset(): MPPointF {
		// Integer halving: width 101 shifts left by 50, and the negative height puts the marker
		// above the point.
		return MPPointF(
			-(width / 2).toFloat(),
			-height
				.toFloat()
		)
	}

	override fun refreshContent(entry: Entry, highlight: com.github.mikephil.charting.highlight.Highlight?) {
		// Removes non-breaking spaces and ",00", so a whole amount loses its decimals: "12,00"
		// plus a symbol becomes "12" plus that symbol.
		valueView.text =
			DateFormats.currencyFormat.format(entry.y)
				.replace("\u00A0", "")
				.replace(",00", "")

		// The base call measures and lays out the marker, so it must come after the new text is
		// set.
		super.refreshContent(entry, highlight)
	}
}
