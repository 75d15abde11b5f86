package app.navigation

import androidx.annotation.StringRes
import event.Event

/**
 * Message to show as a snackbar or a toast: a string resource or a text, marked as an error or
 * as information, with an optional action.
 */
class ErrorMessage(
    @StringRes val msgResId: Int?,
    val msg: String?,
    val type: Type,
    val isError: Boolean,
    val action: (() -> Unit)?
) : Event() {
    enum class Type { SNACKBAR, TOAST }

    constructor(@StringRes msgResId: Int, type: Type, isError: Boolean, action: (() -> Unit)?) :
        this(msgResId, null, type, isError, action)

    constructor(msg: String, type: Type, isError: Boolean, action: (() -> Unit)?) :
        this(null, msg, type, isError, action)
}
