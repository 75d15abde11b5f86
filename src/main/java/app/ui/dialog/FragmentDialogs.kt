/*
 * Fragment extension helpers that show dialogs, toasts, snackbars and loading UI, open other
 * activities, and observe LiveData and StateFlow values. Most helpers forward their arguments to
 * same-named functions on the host activity through activity?.let, so they do nothing and yield
 * null when the fragment is detached. alertDialogConfirmIntoFragment, showTitledDialog and the two
 * app-rating dialogs build their views here instead. Each rating entry point posts to the UI
 * thread, inflates and shows the dialog, and only then wires its buttons; each button cancels the
 * dialog before opening the store or navigating. The observe and collect helpers use
 * viewLifecycleOwner, so they must be called only after the fragment's view exists.
 */
package app.ui.dialog

import analytics.AnalyticsTracker
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.binding.DialogBundleAppRatingBinding
import app.ui.binding.DialogConfirmBinding
import app.ui.infosheet.ListItemModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.model.LoadingType
import app.model.ScreenId
import app.format.navigateTo
import melbelia.R
import melbelia.presentation.features.MainActivity
import androidx.fragment.app.FragmentManager

/**
 * Passes every argument unchanged and in the same order to the activity's alertDialog; the result
 * is that call's return value, or null when the fragment has no activity.
 */
fun Fragment.alertDialog(
    title: String? = null,
    subtitle: String? = null,
    message: String,
    icon: Int = -1,
    iconTint: Int = 0,
    cancelable: Boolean = true,
    cancelableAction: () -> Unit = { },
    positiveButtonTitle: String,
    positiveButtonAction: () -> Unit = { },
    negativeButtonTitle: String? = null,
    negativeButtonAction: () -> Unit = { },
    isNegativeVisible: Boolean = false,
    extra: String? = null,
    session: FragmentManager? = null
) = activity?.let {
    it.alertDialog(
        title,
        subtitle,
        message,
        icon,
        iconTint,
        cancelable,
        cancelableAction,
        positiveButtonTitle,
        positiveButtonAction,
        negativeButtonTitle,
        negativeButtonAction,
        isNegativeVisible,
        extra,
        session
    )
}

/**
 * Same forwarding as alertDialog, but without the session parameter.
 */
fun Fragment.alertDialogButtonInverted(
    title: String? = null,
    subtitle: String? = null,
    message: String,
    icon: Int = -1,
    iconTint: Int = 0,
    cancelable: Boolean = true,
    cancelableAction: () -> Unit = { },
    positiveButtonTitle: String,
    positiveButtonAction: () -> Unit = { },
    negativeButtonTitle: String? = null,
    negativeButtonAction: () -> Unit = { },
    isNegativeVisible: Boolean = false,
    extra: String? = null
) = activity?.let {
    it.alertDialogButtonInverted(
        title,
        subtitle,
        message,
        icon,
        iconTint,
        cancelable,
        cancelableAction,
        positiveButtonTitle,
        positiveButtonAction,
        negativeButtonTitle,
        negativeButtonAction,
        isNegativeVisible,
        extra
    )
}

/**
 * Confirm variant that forwards neither isNegativeVisible, extra nor session.
 */
fun Fragment.alertDialogConfirm(
    title: String? = null,
    subtitle: String? = null,
    message: String,
    icon: Int = -1,
    iconTint: Int = 0,
    cancelable: Boolean = true,
    cancelableAction: () -> Unit = { },
    positiveButtonTitle: String,
    positiveButtonAction: () -> Unit = { },
    negativeButtonTitle: String? = null,
    negativeButtonAction: () -> Unit = { }
) = activity?.let {
    it.alertDialogConfirm(
        title,
        subtitle,
        message,
        icon,
        iconTint,
        cancelable,
        cancelableAction,
        positiveButtonTitle,
        positiveButtonAction,
        negativeButtonTitle,
        negativeButtonAction
    )
}

/**
 * Builds and returns the dialog without showing it, so the caller must call show(). Unlike the
 * forwarding helpers, requireContext() throws when the fragment is detached instead of returning
 * null.
 */
fun Fragment.alertDialogConfirmIntoFragment(
    title: String? = null,
    subtitle: String? = null,
    message: String,
    icon: Int = -1,
    iconTint: Int = 0,
    cancelable: Boolean = true,
    cancelableAction: () -> Unit = { },
    positiveButton: Pair<String, () -> Unit>,
    secondaryButton: Pair<String, () -> Unit>? = null
): AlertDialog {
    val dialogBinding = DialogConfirmBinding.inflate(layoutInflater)
    // A non-cancelable dialog has no close icon, so its buttons are the only way to leave it.
    dialogBinding.imageDialogClose.visibility = if (cancelable) View.VISIBLE else View.GONE

    // The title view is always visible and shows an empty string when the title is null.
    dialogBinding.textviewDialogTitle.text = title ?: ""
    dialogBinding.textviewDialogTitle.contentDescription = title ?: ""
    dialogBinding.textviewDialogTitle.visibility = View.VISIBLE

    // -1 is the "no icon" value; any other id is loaded and its drawable tinted with iconTint.
    dialogBinding.imageDialogConfirm.visibility = if (icon != -1) View.VISIBLE else View.GONE
    if (icon != -1) {
        dialogBinding.imageDialogConfirm.setImageResource(icon)
        dialogBinding.imageDialogConfirm.drawable.setTint(iconTint)
    }

    // subtitle is parsed as legacy-mode HTML into bodyText; a null or blank subtitle gives empty
    // text.
    val bodyText = if (subtitle.isNullOrBlank()) "" else HtmlCompat.fromHtml(subtitle, HtmlCompat.FROM_HTML_MODE_LEGACY)
    dialogBinding.bodyText.text = bodyText
    dialogBinding.bodyText.contentDescription = bodyText

    // message, not title, fills the titleText view and is parsed as HTML as well.
    val titleText = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)
    dialogBinding.titleText.text = titleText
    dialogBinding.titleText.contentDescription = titleText

    // This listener is replaced below once the dialog exists, so only the label set here lasts.
    dialogBinding.firstButton.text = positiveButton.first
    dialogBinding.firstButton.contentDescription = positiveButton.first
    dialogBinding.firstButton.setOnClickListener {
        positiveButton.second()
    }

    // With no secondary pair the button is hidden and labelled with an empty string.
    dialogBinding.buttonDialogSecondary.text = secondaryButton?.first ?: ""
    dialogBinding.buttonDialogSecondary.contentDescription = secondaryButton?.first ?: ""
    dialogBinding.buttonDialogSecondary.visibility = if (secondaryButton == null) View.GONE else View.VISIBLE

    // The cancel listener runs cancelableAction on back press or an outside touch when cancelable.
    // dismiss() from the buttons does not fire it, so cancelableAction never runs twice for one
    // close.
    val dialog =
        AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme).setCancelable(cancelable)
            .setView(dialogBinding.root).setOnCancelListener {
                cancelableAction()
            }.create()

    // Replaces the earlier listener so the button also closes the dialog; the action runs before
    // dismiss.
    dialogBinding.firstButton.setOnClickListener {
        positiveButton.second()
        dialog.dismiss()
    }

    dialogBinding.buttonDialogSecondary.setOnClickListener {
        // For a null secondaryButton only dismiss runs, though the button is hidden in that case.
        secondaryButton?.second?.let { it1 -> it1() }
        dialog.dismiss()
    }

    // The close icon runs cancelableAction itself because dismiss() skips the cancel listener.
    dialogBinding.imageDialogClose.setOnClickListener {
        cancelableAction()
        dialog.dismiss()
    }
    return dialog
}

/**
 * List variant that also forwards listTitle, list and listExtra after the common arguments.
 */
fun Fragment.alertDialogList(
    title: String? = null,
    subtitle: String? = null,
    message: String,
    icon: Int = -1,
    iconTint: Int = 0,
    cancelable: Boolean = true,
    cancelableAction: () -> Unit = { },
    positiveButtonTitle: String,
    positiveButtonAction: () -> Unit = { },
    negativeButtonTitle: String? = null,
    negativeButtonAction: () -> Unit = { },
    isNegativeVisible: Boolean = false,
    extra: String? = null,
    session: FragmentManager? = null,
    listTitle: String? = null,
    list: List<ListItemModel> = emptyList(),
    listExtra: String? = null
) = activity?.let {
    it.alertDialogList(
        title,
        subtitle,
        message,
        icon,
        iconTint,
        cancelable,
        cancelableAction,
        positiveButtonTitle,
        positiveButtonAction,
        negativeButtonTitle,
        negativeButtonAction,
        isNegativeVisible,
        extra,
        session,
        listTitle,
        list,
        listExtra
    )
}

/**
 * Forwards both the bitmap and the passed context to the activity's alertDialogShowQR.
 */
fun Fragment.alertDialogShowQR(
    bitmap: Bitmap,
    context: Context
) = activity?.let { it.alertDialogShowQR(bitmap, context) }

/**
 * Title, subtitle and message are set as plain text, not HTML, and this dialog uses the default
 * theme rather than R.style.AlertDialogTheme.
 */
fun Fragment.showTitledDialog(
    title: String,
    subtitle: String,
    message: String,
    cancelable: Boolean,
    dialogReference: (Dialog) -> Unit
) {
    val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_custom_recharge_new_flow, null)
    val titleTextView = dialogView.findViewById<TextView>(R.id.titleTextView)
    val subtitleTextView = dialogView.findViewById<TextView>(R.id.subtitleTextView)
    val messageTextView = dialogView.findViewById<TextView>(R.id.messageTextView)

    titleTextView.text = title
    subtitleTextView.text = subtitle
    messageTextView.text = message

    val dialog = AlertDialog.Builder(requireContext())
        .setView(dialogView)
        .setCancelable(cancelable)
        .create()

    // The caller receives the dialog before it is shown, for example to keep a reference for
    // dismissing it later.
    dialogReference(dialog)

    // Importante: mostrar primero, luego acciones dependientes
    dialog.show()

    // Establecer fondo transparente *después de show()*
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
}

fun Fragment.showDialogAppRating() {
    try {
        // The cast throws when the host is not MainActivity; the catch below covers that as well
        // as tracking errors.
        val controller = requireActivity() as MainActivity
        AnalyticsTracker.trackScreenName("/sampleco/privatearea/app-rating", controller)
    } catch (e: Exception) {
        // Un fallo del seguimiento no impide mostrar el diálogo
    }
    // runOnUiThread runs the block at once when already on the main thread and posts it otherwise.
    requireActivity().runOnUiThread {
        showAppRatingDialog()
    }
}

/**
 * Listeners are attached after show(); this works because the binding's views already exist once
 * inflated.
 */
private fun Fragment.showAppRatingDialog() {
    val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
    val dialogBinding = DataBindingUtil.inflate<DialogBundleAppRatingBinding>(layoutInflater, R.layout.dialog_bundle_app_rating, null, false)
    builder.setView(dialogBinding.root)
    val dialog = builder.create()
    // A transparent window background keeps the default dialog frame from drawing behind the
    // layout.
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.show()
    setRateNowDialogOnClickListener(dialogBinding, dialog, this)
    setRateNowDialogLaterOnClickListener(dialogBinding, dialog)
}

private fun setRateNowDialogOnClickListener(
    dialogBinding: DialogBundleAppRatingBinding,
    alertDialog: AlertDialog,
    fragment: Fragment
) {
    // The dialog is cancelled before the store opens.
    dialogBinding.firstButton.setOnClickListener {
        alertDialog.cancel()
        fragment.openPlayStore()
    }
}

private fun setRateNowDialogLaterOnClickListener(dialogBinding: DialogBundleAppRatingBinding, alertDialog: AlertDialog) {
    // "Later" only closes the dialog, with no navigation, unlike the after-purchase variant.
    dialogBinding.secondButton.setOnClickListener { alertDialog.cancel() }
}

/**
 * Differs from showDialogAppRating in sending no tracking event and in navigating after either
 * button.
 */
fun Fragment.showAppRatingAfterBuy() {
    requireActivity().runOnUiThread {
        showAppRatingAfterBuyDialog()
    }
}

/**
 * Uses the same layout and build steps as showAppRatingDialog; only the button handlers differ.
 */
private fun Fragment.showAppRatingAfterBuyDialog() {
    val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
    val dialogBinding = DataBindingUtil.inflate<DialogBundleAppRatingBinding>(layoutInflater, R.layout.dialog_bundle_app_rating, null, false)
    builder.setView(dialogBinding.root)
    val dialog = builder.create()
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.show()
    setRateNowAppRatingAfterBuyDialogOnClickListener(dialogBinding, dialog, this)
    setLaterAppRatingAfterBuyDialogOnClickListener(dialogBinding, dialog, this)
}

private fun setRateNowAppRatingAfterBuyDialogOnClickListener(
    dialogBinding: DialogBundleAppRatingBinding,
    alertDialog: AlertDialog,
    fragment: Fragment
) {
    dialogBinding.firstButton.setOnClickListener {
        alertDialog.cancel()
        fragment.openPlayStore()
        // Navigation to ScreenId.TIENDA runs after the store intent has been started.
        fragment.navigateTo(ScreenId.TIENDA.id)
    }
}

private fun setLaterAppRatingAfterBuyDialogOnClickListener(
    dialogBinding: DialogBundleAppRatingBinding,
    alertDialog: AlertDialog,
    fragment: Fragment
) {
    dialogBinding.secondButton.setOnClickListener {
        alertDialog.cancel()
        // "Later" skips the store and goes straight to ScreenId.TIENDA.
        fragment.navigateTo(ScreenId.TIENDA.id)
    }
}

/**
 * The string is read before the UI-thread block, and the safe cast gives null rather than throwing
 * for another host activity.
 */
fun Fragment.showSureToast() {
    val controller = requireActivity() as? MainActivity
    val bodyText = resources.getString(R.string.app_rating_body)
    requireActivity().runOnUiThread {
        showToastOnUiThread(controller, bodyText)
    }
}

/**
 * A MainActivity host shows the top toast; any other host falls back to the activity's showToast.
 */
private fun Fragment.showToastOnUiThread(controller: MainActivity?, textToShow: String) {
    if (controller != null) {
        controller.showTopToast(textToShow)
    } else {
        showToast(textToShow)
    }
}

fun Fragment.showToast(message: String) {
    // requireActivity() throws when the fragment is detached.
    requireActivity().showToast(message)
}

/**
 * Writing false right after the action makes the trigger one-shot. The observer sees the reset
 * value, and any later redelivery such as a recreated view, and ignores it.
 */
fun Fragment.observeTrigger(trigger: MutableLiveData<Boolean>, action: () -> Unit) {
    trigger.observe(
        viewLifecycleOwner
    ) { show: Boolean ->
        if (show) {
            action()
            trigger.setValue(false)
        }
    }
}

/**
 * The action runs for each change and for the current value whenever the view owner becomes
 * active.
 */
fun <T> Fragment.observeLiveData(vmData: LiveData<T>, action: (T) -> Unit) {
    vmData.observe(
        viewLifecycleOwner
    ) { action(it) }
}

/**
 * The coroutine ends when the view is destroyed. repeatOnLifecycle follows the fragment's own
 * lifecycle, cancelling collection below STARTED and restarting it. Each restart delivers the
 * StateFlow's current value again.
 */
fun <T> Fragment.collectFlowWhenStarted(stateFlow: StateFlow<T>, action: (T) -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            stateFlow.collect {
                action(it)
            }
        }
    }
}

fun Fragment.openPlayStore() {
    val appPackageName = "com.sampleco"
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
    } catch (e: ActivityNotFoundException) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
            )
        )
    }
}

/**
 * A null intent is ignored; when no app can handle it, an error toast appears instead of a crash.
 */
fun Fragment.openActivity(intent: Intent?) {
    if (intent != null) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showToast(getString(R.string.error_no_app_to_open))
        }
    }
}

fun Fragment.openActivityForResult(intent: Intent?, requestCode: Int) {
    if (intent != null) {
        try {
            // The result comes back to this fragment's onActivityResult with requestCode.
            startActivityForResult(intent, requestCode)
        } catch (e: ActivityNotFoundException) {
            showToast(getString(R.string.error_no_app_to_open))
        }
    }
}

/**
 * Like the helpers below, this forwards to the activity and gives null when detached.
 */
fun Fragment.showInitAnimation(cancelable: Boolean, action: (() -> Unit)?) =
    activity?.let { it.showInitAnimation(cancelable, action) }

fun Fragment.showLoading(cancelable: Boolean, type: LoadingType, anim: Int?) =
    activity?.let { it.showLoading(cancelable, type, anim) }

fun Fragment.snackbar(
    message: String,
    isSticky: Boolean,
    action: (() -> Unit)?
) = activity?.let { it.snackbar(message, isSticky, action) }

fun Fragment.hideKeyboard() = activity?.let { it.hideKeyboard() }
