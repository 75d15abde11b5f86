package cardform

import android.text.Editable
import android.text.TextWatcher

/**
 * Keeps a card number typed as digits in groups of four separated by spaces.
 */
class CardNumberFormatter : TextWatcher {
    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (formatting || s == null) return
        val formatted = s.filter { it.isDigit() }.chunked(4).joinToString(" ")
        if (formatted != s.toString()) {
            formatting = true
            s.replace(0, s.length, formatted)
            formatting = false
        }
    }
}
