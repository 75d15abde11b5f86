package app.ui.dialog

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Euro amount fields: a comma or a dot as the decimal mark, at most two decimals.
 */
object EuroInputUtils {

    fun addEuroFormatter(editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                if (s == null) return
                val mark = s.indexOfFirst { it == ',' || it == '.' }
                if (mark >= 0 && s.length - mark - 1 > 2) {
                    s.delete(mark + 3, s.length)
                }
            }
        })
    }

    /**
     * Null when the field is empty or holds no number.
     */
    fun getAmountFormatedToFloat(editText: EditText): Float? = extensions.getAmountFormatedToFloat(editText)
}
