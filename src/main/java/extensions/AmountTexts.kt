package extensions

import android.widget.EditText
import java.util.Locale

/**
 * An amount with a decimal comma and no trailing zero decimals: 12.5 gives "12,5", 20.0 gives
 * "20" and 3.25 gives "3,25".
 */
fun formatTrimmed(amount: Float): String =
    String.format(Locale("es", "ES"), "%.2f", amount).trimEnd('0').trimEnd(',')

/**
 * The amount typed in the field, with a comma or a point as decimal separator; null when the text
 * is no number.
 */
fun getAmountFormatedToFloat(editText: EditText): Float? =
    editText.text?.toString()?.trim()?.replace(',', '.')?.toFloatOrNull()
