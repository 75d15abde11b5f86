/*
 * Handles edits in one box of a multi-box PIN entry and keeps a shared char array in step with the
 * boxes. Each watcher owns one index. On a change it writes or clears that slot, then asks
 * EffortsPinParentalFragment to refresh the boxes and the indicator, reports the joined PIN, and
 * moves focus. The updating flag is shared so that text set by this code is not handled as user
 * input.
 */
package melbelia.presentation.features.hiring.simyotv.efforts

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import kotlin.jvm.internal.Ref

class PinDigitWatcher(
    val updating: Ref.BooleanRef,
    val pin: CharArray,
    val index: Int,
    val onPinChanged: (String) -> Unit,
    val pinFields: List<EditText>,
    val currentField: EditText,
    val refreshing: Ref.BooleanRef,
    val fragment: EffortsPinParentalFragment,
    val indicator: ImageView
) : TextWatcher {

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable?) {
        // This flag is set while this code edits a box itself; without it the clear below would
        // re-enter this method.
        if (updating.element) {
            return
        }

        val text = editable?.toString().orEmpty()
        if (text.isEmpty()) {
            // Char.MIN_VALUE marks an empty slot; focus then moves back one box, except from the
            // first box.
            pin[index] = Char.MIN_VALUE
            EffortsPinParentalFragment.refreshPinFields(
                pin,
                refreshing,
                updating,
                pinFields,
                index
            )
            EffortsPinParentalFragment.updatePinIndicator(
                pin,
                fragment,
                indicator,
                pinFields
            )
            onPinChanged(EffortsPinParentalFragment.pinToString(pin))
            val previousIndex = index - 1
            if (previousIndex >= 0) {
                pinFields[previousIndex].requestFocus()
            }
            return
        }

        // Takes the first digit anywhere in the text, so an entry of "a7" stores '7'.
        val digit = text.firstOrNull { it.isDigit() }
        if (digit != null) {
            pin[index] = digit
            EffortsPinParentalFragment.refreshPinFields(
                pin,
                refreshing,
                updating,
                pinFields,
                index
            )
            EffortsPinParentalFragment.updatePinIndicator(
                pin,
                fragment,
                indicator,
                pinFields
            )
            onPinChanged(EffortsPinParentalFragment.pinToString(pin))
            val nextIndex = index + 1
            if (nextIndex < pinFields.size) {
                pinFields[nextIndex].requestFocus()
            } else {
                // After the last box, focus is dropped instead of moved on.
                currentField.clearFocus()
            }
            return
        }

        // No digit was typed: clear the field without reacting to our own change
        updating.element = true
        currentField.text?.clear()
        updating.element = false
    }
}
