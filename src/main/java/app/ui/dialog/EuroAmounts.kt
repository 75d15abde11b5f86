package app.ui.dialog

import android.widget.TextView

/**
 * Shows the amount with the euro symbol; a disabled amount is drawn in the disabled text state.
 */
fun TextView.setAmount(amount: Float, showEuroSymbolOnly: Boolean, isEnabled: Boolean) {
    setEuroAmount(amount, trimmed = showEuroSymbolOnly)
    this.isEnabled = isEnabled
}
