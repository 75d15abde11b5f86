package app.ui.dialog

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * alertDialog with every argument optional: no icon, cancelable, the platform "OK" label on the
 * positive button and no secondary button unless given.
 */
fun Activity.alertDialogDefaults(
    title: String? = null,
    subtitle: String? = null,
    message: String? = null,
    icon: Int = -1,
    iconTint: Int = 0,
    cancelable: Boolean = true,
    cancelableAction: (() -> Unit)? = null,
    positiveButtonTitle: String? = null,
    positiveButtonAction: (() -> Unit)? = null,
    negativeButtonTitle: String? = null,
    negativeButtonAction: (() -> Unit)? = null,
    isCentered: Boolean = false,
    footerTitle: String? = null,
    session: FragmentManager? = null,
) = alertDialog(
    title, subtitle, message ?: "", icon, iconTint, cancelable, cancelableAction ?: {},
    positiveButtonTitle ?: getString(android.R.string.ok), positiveButtonAction ?: {},
    negativeButtonTitle, negativeButtonAction ?: {}, isCentered, footerTitle, session
)

/** Does nothing when the fragment is not attached. */
fun Fragment.alertDialogDefaults(
    title: String? = null,
    subtitle: String? = null,
    message: String? = null,
    icon: Int = -1,
    iconTint: Int = 0,
    cancelable: Boolean = true,
    cancelableAction: (() -> Unit)? = null,
    positiveButtonTitle: String? = null,
    positiveButtonAction: (() -> Unit)? = null,
    negativeButtonTitle: String? = null,
    negativeButtonAction: (() -> Unit)? = null,
    isCentered: Boolean = false,
    footerTitle: String? = null,
    session: FragmentManager? = null,
) = activity?.alertDialogDefaults(
    title, subtitle, message, icon, iconTint, cancelable, cancelableAction,
    positiveButtonTitle, positiveButtonAction, negativeButtonTitle, negativeButtonAction,
    isCentered, footerTitle, session
)

@JvmName("alertDialogDefaultsFor")
fun alertDialogDefaults(
    fragment: Fragment,
    title: String? = null,
    subtitle: String? = null,
    message: String? = null,
    icon: Int = -1,
    iconTint: Int = 0,
    cancelable: Boolean = true,
    cancelableAction: (() -> Unit)? = null,
    positiveButtonTitle: String? = null,
    positiveButtonAction: (() -> Unit)? = null,
    negativeButtonTitle: String? = null,
    negativeButtonAction: (() -> Unit)? = null,
    isCentered: Boolean = false,
    footerTitle: String? = null,
    session: FragmentManager? = null,
) = fragment.alertDialogDefaults(
    title, subtitle, message, icon, iconTint, cancelable, cancelableAction,
    positiveButtonTitle, positiveButtonAction, negativeButtonTitle, negativeButtonAction,
    isCentered, footerTitle, session
)

/**
 * alertDialogConfirm with every argument optional, with the same defaults as alertDialogDefaults.
 */
fun Activity.alertDialogConfirmDefaults(
    title: String? = null,
    subtitle: String? = null,
    message: String? = null,
    icon: Int = -1,
    iconTint: Int = 0,
    cancelable: Boolean = true,
    cancelableAction: (() -> Unit)? = null,
    positiveButtonTitle: String? = null,
    positiveButtonAction: (() -> Unit)? = null,
    negativeButtonTitle: String? = null,
    negativeButtonAction: (() -> Unit)? = null,
) = alertDialogConfirm(
    title, subtitle, message ?: "", icon, iconTint, cancelable, cancelableAction ?: {},
    positiveButtonTitle ?: getString(android.R.string.ok), positiveButtonAction ?: {},
    negativeButtonTitle, negativeButtonAction ?: {}
)

/** Does nothing when the fragment is not attached. */
fun Fragment.alertDialogConfirmDefaults(
    title: String? = null,
    subtitle: String? = null,
    message: String? = null,
    icon: Int = -1,
    iconTint: Int = 0,
    cancelable: Boolean = true,
    cancelableAction: (() -> Unit)? = null,
    positiveButtonTitle: String? = null,
    positiveButtonAction: (() -> Unit)? = null,
    negativeButtonTitle: String? = null,
    negativeButtonAction: (() -> Unit)? = null,
) = activity?.alertDialogConfirmDefaults(
    title, subtitle, message, icon, iconTint, cancelable, cancelableAction,
    positiveButtonTitle, positiveButtonAction, negativeButtonTitle, negativeButtonAction
)

@JvmName("alertDialogConfirmDefaultsFor")
fun alertDialogConfirmDefaults(
    fragment: Fragment,
    title: String? = null,
    subtitle: String? = null,
    message: String? = null,
    icon: Int = -1,
    iconTint: Int = 0,
    cancelable: Boolean = true,
    cancelableAction: (() -> Unit)? = null,
    positiveButtonTitle: String? = null,
    positiveButtonAction: (() -> Unit)? = null,
    negativeButtonTitle: String? = null,
    negativeButtonAction: (() -> Unit)? = null,
) = fragment.alertDialogConfirmDefaults(
    title, subtitle, message, icon, iconTint, cancelable, cancelableAction,
    positiveButtonTitle, positiveButtonAction, negativeButtonTitle, negativeButtonAction
)

/**
 * alertDialogButtonInverted with every argument optional, with the same defaults as
 * alertDialogDefaults.
 */
fun alertDialogButtonInvertedDefaults(
    fragment: Fragment,
    title: String? = null,
    subtitle: String? = null,
    message: String? = null,
    icon: Int = -1,
    iconTint: Int = 0,
    cancelable: Boolean = true,
    cancelableAction: (() -> Unit)? = null,
    positiveButtonTitle: String? = null,
    positiveButtonAction: (() -> Unit)? = null,
    negativeButtonTitle: String? = null,
    negativeButtonAction: (() -> Unit)? = null,
) = fragment.alertDialogButtonInverted(
    title, subtitle, message ?: "", icon, iconTint, cancelable, cancelableAction ?: {},
    positiveButtonTitle ?: fragment.getString(android.R.string.ok), positiveButtonAction ?: {},
    negativeButtonTitle, negativeButtonAction ?: {}
)

/**
 * Single-button alertDialog: the button shows buttonText and runs action.
 */
fun Activity.showAlertDialog(
    title: String? = null,
    subtitle: String? = null,
    text: String,
    icon: Int = -1,
    buttonColor: Int = 0,
    cancelable: Boolean = true,
    buttonText: String,
    action: () -> Unit = {},
) = alertDialog(
    title, subtitle, text, icon, buttonColor, cancelable, {},
    buttonText, action, null, {}, false, null, null
)
