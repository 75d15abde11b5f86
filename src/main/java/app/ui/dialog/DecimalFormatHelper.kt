package app.ui.dialog

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object DecimalFormatHelper {

    /**
     * Decimal comma, no trailing zero decimals: 1.0 gives "1", 2.5 gives "2,5".
     */
    fun formatTrimmed(value: Float): String =
        DecimalFormat("0.##", DecimalFormatSymbols(Locale("es", "ES"))).format(value)
}
