package mgmtransfer

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import extensions.getAmountFormatedToFloat

/**
 * Keeps the button enabled exactly while the field holds an amount above zero; each edit also
 * clears the field's error.
 */
fun bindValidation(editText: EditText, inputLayout: TextInputLayout, button: Button) {
    editText.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            inputLayout.error = null
            button.isEnabled = (getAmountFormatedToFloat(editText) ?: 0f) > 0f
        }
    })
}
