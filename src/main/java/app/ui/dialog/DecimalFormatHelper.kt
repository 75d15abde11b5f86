package app.ui.dialog

object DecimalFormatHelper {

    /**
     * Decimal comma, no trailing zero decimals: 1.0 gives "1", 2.5 gives "2,5".
     */
    fun formatTrimmed(value: Float): String = extensions.formatTrimmed(value)
}
