package app.ui.dialog

import androidx.fragment.app.Fragment

/**
 * Information dialog with one button: the message under the title, textInfo as its body and the
 * error code in the footer. The alert dialog carries no brand logo, so displayLogo changes nothing.
 * Nothing shows when the fragment is not attached.
 */
fun Fragment.showInfoDialog(
    title: String? = null,
    message: String? = null,
    textInfo: String? = null,
    icon: Int = -1,
    iconTint: Int = 0,
    displayLogo: Boolean = true,
    negativeButtonLabel: String? = null,
    negativeButtonAction: (() -> Unit)? = null,
    errorCode: String? = null,
) = alertDialogDefaults(
    title = title,
    subtitle = message,
    message = textInfo,
    icon = icon,
    iconTint = iconTint,
    positiveButtonTitle = negativeButtonLabel,
    positiveButtonAction = negativeButtonAction,
    footerTitle = errorCode,
)
