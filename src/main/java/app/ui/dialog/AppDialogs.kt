package app.ui.dialog

import androidx.fragment.app.Fragment

/**
 * alertDialogDefaults with the streaming-plan screen's argument names: one confirm button and an
 * optional second one.
 */
fun Fragment.showAlertDialog(
    title: String?,
    subtitle: String?,
    message: String?,
    icon: Int,
    iconTint: Int,
    cancelable: Boolean,
    positiveText: String,
    onPositiveClick: () -> Unit,
    negativeText: String? = null,
    onNegativeClick: () -> Unit = {},
) = alertDialogDefaults(
    title, subtitle, message, icon, iconTint, cancelable,
    positiveButtonTitle = positiveText, positiveButtonAction = onPositiveClick,
    negativeButtonTitle = negativeText, negativeButtonAction = onNegativeClick
)

/**
 * alertDialogDefaults for fragment; buttonText is shown as the dialog's footer.
 */
fun showMelbeliaDialog(
    fragment: Fragment,
    title: String?,
    message: String?,
    buttonText: String?,
    icon: Int,
    iconTint: Int,
    subtitle: String? = null,
    positiveButtonText: String,
    onPositiveClick: () -> Unit,
    negativeButtonText: String? = null,
    onNegativeClick: () -> Unit = {},
) = alertDialogDefaults(
    fragment, title, subtitle, message, icon, iconTint, false,
    positiveButtonTitle = positiveButtonText, positiveButtonAction = onPositiveClick,
    negativeButtonTitle = negativeButtonText, negativeButtonAction = onNegativeClick,
    footerTitle = buttonText
)

/**
 * alertDialogDefaults with a subtitle line (negativeBtnText), a confirm button (positiveBtnText)
 * and a second button (confirmButtonText).
 */
fun Fragment.showAppDialog(
    dialogTitle: String?,
    negativeBtnText: String?,
    dialogMessage: String?,
    dialogImageRes: Int,
    confirmButtonColor: Int,
    isCancelable: Boolean,
    positiveBtnText: String,
    positiveAction: () -> Unit,
    confirmButtonText: String?,
    action: () -> Unit,
) = alertDialogDefaults(
    dialogTitle, negativeBtnText, dialogMessage, dialogImageRes, confirmButtonColor, isCancelable,
    positiveButtonTitle = positiveBtnText, positiveButtonAction = positiveAction,
    negativeButtonTitle = confirmButtonText, negativeButtonAction = action
)
