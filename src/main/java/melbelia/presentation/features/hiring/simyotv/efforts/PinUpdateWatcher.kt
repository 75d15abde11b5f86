/*
 * Restyles the PIN boxes after any text change by passing its fixed settings and true to
 * EffortsPinParentalFragment.updateFieldsAppearance. It never reads the edited text, so one such
 * watcher can be attached to every box.
 */
package melbelia.presentation.features.hiring.simyotv.efforts

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

class PinUpdateWatcher(
    val highlightLastDigit: Float,
    val disabledAlpha: Float,
    val dimmedAlpha: Float,
    val textView: TextView,
    val views: List<EditText>
) : TextWatcher {
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable?) {
        EffortsPinParentalFragment.updateFieldsAppearance(
            highlightLastDigit,
            disabledAlpha,
            dimmedAlpha,
            textView,
            views,
            true
        )
    }
}
