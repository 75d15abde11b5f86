package invoices

import android.content.Context
import android.widget.TextView
import app.format.DateFormats
import m2.h_2
import n2.j_2
import v2.c_2

class PriceMarkerView(context: Context) :
    h_2(context, 2131558787) {
	private var valueView: TextView = findViewById(2131363513)
	/**
	 * Centres the marker above the point: a 100×40 view shifts by (-50, -40).
	 */
	override fun getOffset(): c_2 {
		return c_2(
			-(width / 2).toFloat(),
			-height
				.toFloat()
		)
	}

	override fun refreshContent(entry: j_2, highlight: p2.c_2?) {
		// Strips non-breaking spaces and a ",00" cents suffix.
		valueView.text =
			DateFormats.currencyFormat.format(entry.d())
				.replace("\u00A0", "")
				.replace(",00", "")

		super.refreshContent(entry, highlight)
	}
}
