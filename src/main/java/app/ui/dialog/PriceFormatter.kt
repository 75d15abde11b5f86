/*
 * Formats a float with the shared currency format, removing no-break spaces and, on request, a
 * ",00" cents part.
 */
package app.ui.dialog

import app.format.DateFormats

fun formatPrice(
    value: Float,
    removeCentsIfZero: Boolean
): String {
    val formatted = DateFormats.currencyFormat
        .format(value)
        .replace("\u00a0", "")

    return if (removeCentsIfZero) {
        formatted.replace(",00", "")
    } else {
        formatted
    }
}
