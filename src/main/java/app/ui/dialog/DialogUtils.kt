/*
 * Builds and shows the app's custom AlertDialog layouts, and adds small Activity helpers for QR
 * images, loading overlays, snackbars, toasts, the soft keyboard and guarded activity launches.
 * The String-title overloads turn a blank negative title into a null pair and forward to the
 * Pair-based builders. Each builder inflates a view binding, fills the title and the HTML-decoded
 * subtitle and message, tints an optional icon, sets the buttons, then creates and shows the
 * dialog. alertDialog and alertDialogInvertedButtons also pass their binding through a
 * footerTitle-keyed variant step that can rewrite the buttons and the message text. Button
 * listeners are assigned again after create() so that they can dismiss the dialog, and the later
 * assignment is the one that runs.
 */
package app.ui.dialog

import melbelia.R
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.util.Base64
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ButtonLayoutBinding
import app.ui.binding.DialogInvertedButtonsBinding
import app.ui.binding.DialogListBinding
import app.ui.binding.DialogQrBinding
import app.ui.binding.RechargeOptionsBinding
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.snackbar.Snackbar
import app.ui.infosheet.DialogListAdapter
import app.ui.infosheet.ListItemModel
import kotlin.jvm.internal.Ref
import app.model.LoadingType
import app.model.ScreenId
import app.format.navigateTo
import app.recharge.PeriodicalInfoFragment
import melbelia.presentation.base.MelbeliaAppViewModel
import melbelia.presentation.base.BaseActivity
import androidx.fragment.app.FragmentManager
import app.model.getFormattedPspDialogMessage

/**
 * Entry point with defaults for the recharge-options layout. An icon of -1 means no icon, and a
 * null or blank negativeButtonTitle hides the secondary button. footerTitle and session are
 * forwarded to the variant step.
 */
fun Activity.alertDialog(
    title: String? = null,
    subtitle: String? = null,
    message: String,
    icon: Int = -1,
    iconTint: Int = 0,
    cancelable: Boolean = true,
    cancelableAction: () -> Unit = {},
    positiveButtonTitle: String,
    positiveButtonAction: () -> Unit = {},
    negativeButtonTitle: String? = null,
    negativeButtonAction: () -> Unit = {},
    isCentered: Boolean = false,
    footerTitle: String? = null,
    session: FragmentManager? = null,
) {
    // The Pair is built only for a non-blank title. For example, "  " yields null, so the builder
    // sets the secondary button to GONE and ignores negativeButtonAction.
    val negativeButton = if (!negativeButtonTitle.isNullOrBlank()) {
        negativeButtonTitle to negativeButtonAction
    } else {
        null
    }
    alertDialog(
        title, subtitle, message, icon, iconTint, cancelable, cancelableAction,
        positiveButtonTitle to positiveButtonAction, negativeButton,
        isCentered, footerTitle, session
    )
}

/**
 * Does the same title-to-Pair conversion as alertDialog, but targets the confirm layout, which
 * takes no centering flag, footer code or FragmentManager.
 */
fun Activity.alertDialogConfirm(
    title: String?,
    subtitle: String?,
    message: String,
    icon: Int,
    iconTint: Int,
    cancelable: Boolean,
    cancelableAction: () -> Unit,
    positiveButtonTitle: String,
    positiveButtonAction: () -> Unit,
    negativeButtonTitle: String?,
    negativeButtonAction: () -> Unit,
) {
    val negativeButton = if (!negativeButtonTitle.isNullOrBlank()) {
        negativeButtonTitle to negativeButtonAction
    } else {
        null
    }
    alertDialogConfirm(
        title, subtitle, message, icon, iconTint, cancelable, cancelableAction,
        positiveButtonTitle to positiveButtonAction, negativeButton
    )
}

/**
 * Converts the negative button the same way and forwards the list title, items and list message
 * unchanged.
 */
fun Activity.alertDialogList(
    title: String?,
    subtitle: String?,
    message: String,
    icon: Int,
    iconTint: Int,
    cancelable: Boolean,
    cancelableAction: () -> Unit,
    positiveButtonTitle: String,
    positiveButtonAction: () -> Unit,
    negativeButtonTitle: String?,
    negativeButtonAction: () -> Unit,
    isCentered: Boolean,
    footerTitle: String?,
    session: FragmentManager?,
    listTitle: String?,
    list: List<ListItemModel>?,
    listMessage: String?,
) {
    val negativeButton = if (!negativeButtonTitle.isNullOrBlank()) {
        negativeButtonTitle to negativeButtonAction
    } else {
        null
    }
    alertDialogList(
        title, subtitle, message, icon, iconTint, cancelable, cancelableAction,
        positiveButtonTitle to positiveButtonAction, negativeButton,
        isCentered, footerTitle, session, listTitle, list, listMessage
    )
}

/**
 * Fills RechargeOptionsBinding from the arguments. It then lets applyDialogVariant override
 * buttons and message by footerTitle, wires the final listeners on the created dialog, shows it,
 * and caps its height at 80% of the screen after the first layout.
 */
fun Activity.alertDialog(
    title: String?,
    subtitle: String?,
    message: String,
    icon: Int,
    iconTint: Int,
    cancelable: Boolean,
    cancelableAction: () -> Unit,
    positiveButton: Pair<String, () -> Unit>,
    negativeButton: Pair<String, () -> Unit>?,
    isCentered: Boolean,
    footerTitle: String?,
    session: FragmentManager?,
) {
    val inflater = layoutInflater
    val dialogView = RechargeOptionsBinding.inflate(inflater)

    // The close icon is shown only for cancelable dialogs, matching setCancelable below. When it
    // is hidden, cancelableAction can only run through the cancel listener, and the dialog's
    // setCancelable(false) blocks that path too.
    dialogView.imageDialogClose.visibility = if (cancelable) View.VISIBLE else View.GONE
    dialogView.textviewDialogTitle.text = title ?: ""
    dialogView.textviewDialogTitle.contentDescription = title ?: ""
    dialogView.textviewDialogTitle.visibility = View.VISIBLE

    // The subtitle text is written only when it is non-blank. A null or blank subtitle leaves the
    // layout's own text in place.
    subtitle?.takeIf { !it.isBlank() }?.let { s ->
        val formattedSubtitle = HtmlCompat.fromHtml(s, HtmlCompat.FROM_HTML_MODE_LEGACY)
        dialogView.subtitleText.text = formattedSubtitle
        dialogView.subtitleText.contentDescription = formattedSubtitle
    }

    // -1 is the "no icon" value. Any other value is treated as a drawable resource and tinted with
    // iconTint.
    if (icon != -1) {
        dialogView.imageDialogIcon.setImageResource(icon)
        dialogView.imageDialogIcon.drawable.setTint(iconTint)
    } else {
        dialogView.imageDialogIcon.visibility = View.GONE
    }

    // The subtitle row is hidden only when both parts are missing. A subtitle with icon -1 keeps
    // the row and hides just the icon.
    if (subtitle.isNullOrBlank() && icon == -1) dialogView.linearlayoutDialogSubtitle.visibility = View.GONE

    // The message is always HTML-decoded, so markup such as <b>text</b> renders as bold rather
    // than as literal tags.
    val formattedMessage = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)
    dialogView.textviewDialogMessage.text = formattedMessage
    dialogView.textviewDialogMessage.contentDescription = formattedMessage

    dialogView.buttonDialogMain.text = positiveButton.first
    dialogView.buttonDialogMain.contentDescription = positiveButton.first
    dialogView.buttonDialogMain.setOnClickListener {
        positiveButton.second()
    }

    // With no negative button, the label and description are empty and the button is GONE.
    dialogView.buttonDialogSecondary.text = negativeButton?.first ?: ""
    dialogView.buttonDialogSecondary.contentDescription = negativeButton?.first ?: ""
    dialogView.buttonDialogSecondary.visibility = if (negativeButton != null) View.VISIBLE else View.GONE

    // This alignment is the default. The variant step below may reset it to start alignment for
    // footer codes "7" and "11".
    if (isCentered) {
        dialogView.textviewDialogMessage.textAlignment = View.TEXT_ALIGNMENT_CENTER
        dialogView.linearlayoutDialogSubtitle.gravity = Gravity.CENTER
    } else {
        dialogView.textviewDialogMessage.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        dialogView.linearlayoutDialogSubtitle.gravity = Gravity.START
    }

    // Apply footer-title-specific variants
    applyDialogVariant(dialogView, footerTitle, negativeButton, session)

    // setCancelable decides whether back press and outside taps can close the dialog. The theme
    // resource applies to every dialog in this file.
    val dialog = AlertDialog.Builder(this, R.style.PspAlertDialogTheme)
        .setCancelable(cancelable)
        .setView(dialogView.root)
        .setOnCancelListener {
            // Runs only when the dialog is cancelled (back press or outside touch), not when a
            // button dismisses it. The close icon calls it itself before dismiss().
            cancelableAction()
        }
        .create()

    // This is the handler that runs. The positive action comes first, then dismiss(). dismiss()
    // does not fire the cancel listener, so cancelableAction is not called here.
    dialogView.buttonDialogMain.setOnClickListener {
        positiveButton.second()
        dialog.dismiss()
    }

    // A null negative pair makes this only dismiss, and the button is GONE in that case anyway.
    dialogView.buttonDialogSecondary.setOnClickListener {
        negativeButton?.second?.invoke()
        dialog.dismiss()
    }

    dialogView.imageDialogClose.setOnClickListener {
        cancelableAction()
        dialog.dismiss()
    }

    // show() must come before the height check, because the root has no measured height until the
    // dialog is laid out.
    dialog.show()

    val screenHeight = resources.displayMetrics.heightPixels
    // Example: a 2400 px tall display gives a cap of 1920 px.
    val maxDialogHeight = (screenHeight * 0.8f).toInt()

    // Adjust dialog height after it is measured
    dialogView.root.post {
        // post() runs after the pending layout pass, so height holds the measured value. Roots
        // that are shorter than the cap keep their wrap size.
        if (dialogView.root.height > maxDialogHeight) {
            // Existing FrameLayout params are reused with only the height changed. Any other
            // params type is replaced with MATCH_PARENT width and the capped height.
            val params = (dialogView.root.layoutParams as? FrameLayout.LayoutParams)
                ?.apply { height = maxDialogHeight }
                ?: FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    maxDialogHeight
                )
            dialogView.root.layoutParams = params
            dialogView.root.requestLayout()
        }
    }
}

/**
 * Confirm layout: message goes into titleText and subtitle into bodyText. There is no centering,
 * no footer variant and no height cap.
 */
fun Activity.alertDialogConfirm(
    title: String?,
    subtitle: String?,
    message: String,
    icon: Int,
    iconTint: Int,
    cancelable: Boolean,
    cancelableAction: () -> Unit,
    positiveButton: Pair<String, () -> Unit>,
    negativeButton: Pair<String, () -> Unit>?,
) {
    val inflater = layoutInflater
    val binding = ButtonLayoutBinding.inflate(inflater)

    binding.imageDialogClose.visibility = if (cancelable) View.VISIBLE else View.GONE
    binding.textviewDialogTitle.text = title ?: ""
    binding.textviewDialogTitle.contentDescription = title ?: ""
    binding.textviewDialogTitle.visibility = View.VISIBLE

    // The icon's visibility follows the -1 check, and the resource and tint are applied only when
    // an icon is given.
    binding.imageDialogConfirm.visibility = if (icon != -1) View.VISIBLE else View.GONE
    if (icon != -1) {
        binding.imageDialogConfirm.setImageResource(icon)
        binding.imageDialogConfirm.drawable.setTint(iconTint)
    }

    // A null or blank subtitle produces an empty body text instead of leaving the layout text.
    val formattedSubtitle = if (!subtitle.isNullOrBlank()) {
        HtmlCompat.fromHtml(subtitle, HtmlCompat.FROM_HTML_MODE_LEGACY)
    } else {
        ""
    }
    binding.bodyText.text = formattedSubtitle
    binding.bodyText.contentDescription = formattedSubtitle

    val formattedMessage = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)
    binding.titleText.text = formattedMessage
    binding.titleText.contentDescription = formattedMessage

    binding.firstButton.text = positiveButton.first
    binding.firstButton.contentDescription = positiveButton.first
    binding.firstButton.setOnClickListener {
        positiveButton.second()
    }

    binding.buttonDialogSecondary.text = negativeButton?.first ?: ""
    binding.buttonDialogSecondary.contentDescription = negativeButton?.first ?: ""
    binding.buttonDialogSecondary.visibility = if (negativeButton != null) View.VISIBLE else View.GONE

    // This uses a dismiss listener rather than a cancel listener. cancelableAction therefore runs
    // after every close: the back press or outside tap, the close icon, and also after the
    // positive or negative action.
    val dialog = AlertDialog.Builder(this, R.style.PspAlertDialogTheme)
        .setCancelable(cancelable)
        .setView(binding.root)
        .setOnDismissListener {
            cancelableAction()
        }
        .create()

    // Order on tap: the positive action runs, then dismiss() triggers cancelableAction through the
    // dismiss listener.
    binding.firstButton.setOnClickListener {
        positiveButton.second()
        dialog.dismiss()
    }

    binding.buttonDialogSecondary.setOnClickListener {
        negativeButton?.second?.invoke()
        dialog.dismiss()
    }

    // The dismiss listener runs cancelableAction, once.
    binding.imageDialogClose.setOnClickListener {
        dialog.dismiss()
    }

    dialog.show()
}

/**
 * List variant: shows subtitle in priceText, listTitle in subtitleText, the items in a
 * RecyclerView and listMessage in titleText. Buttons and close icon behave as in alertDialog.
 */
fun Activity.alertDialogList(
    title: String?,
    subtitle: String?,
    message: String,
    icon: Int,
    iconTint: Int,
    cancelable: Boolean,
    cancelableAction: () -> Unit,
    positiveButton: Pair<String, () -> Unit>,
    negativeButton: Pair<String, () -> Unit>?,
    isCentered: Boolean,
    footerTitle: String?,
    session: FragmentManager?,
    listTitle: String?,
    list: List<ListItemModel>?,
    listMessage: String?,
) {
    val inflater = layoutInflater
    val binding = DialogListBinding.inflate(inflater)

    binding.imageDialogClose.visibility = if (cancelable) View.VISIBLE else View.GONE
    binding.textviewDialogTitle.text = title ?: ""
    binding.textviewDialogTitle.contentDescription = title ?: ""
    binding.textviewDialogTitle.visibility = View.VISIBLE

    // In this layout the HTML-decoded subtitle is written to priceText, and only when it is
    // non-blank.
    subtitle?.takeIf { !it.isBlank() }?.let { s ->
        val formattedSubtitle = HtmlCompat.fromHtml(s, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.priceText.text = formattedSubtitle
        binding.priceText.contentDescription = formattedSubtitle
    }

    if (icon != -1) {
        binding.imageDialogIcon.setImageResource(icon)
        binding.imageDialogIcon.drawable.setTint(iconTint)
    } else {
        binding.imageDialogIcon.visibility = View.GONE
    }

    if (subtitle.isNullOrBlank() && icon == -1) binding.linearlayoutDialogSubtitle.visibility = View.GONE

    // listTitle labels the list. A null listTitle gives empty text.
    binding.subtitleText.text = listTitle ?: ""
    binding.subtitleText.contentDescription = listTitle ?: ""

    // The layout manager defaults to vertical. A null list becomes an empty adapter, so no rows
    // are drawn.
    with(binding.itemsList) {
        layoutManager = LinearLayoutManager(context)
        adapter = DialogListAdapter(list ?: emptyList())
    }

    // titleText is filled from listMessage. A null listMessage decodes to empty text.
    val formattedMessage = HtmlCompat.fromHtml(listMessage ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
    val spannable = SpannableStringBuilder(formattedMessage)
    // Only the first euro sign is shrunk, to 80%. Example: "9,99€" has it at index 4, so the span
    // covers 4 to 5.
    val euroIndex = spannable.indexOf("€")
    if (euroIndex != -1) {
        spannable.setSpan(
            RelativeSizeSpan(0.8f),
            euroIndex,
            euroIndex + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    binding.titleText.text = spannable
    // The description uses the plain string, so the size span does not affect what is read aloud.
    binding.titleText.contentDescription = spannable.toString()

    binding.leftButton.text = positiveButton.first
    binding.leftButton.contentDescription = positiveButton.first
    binding.leftButton.setOnClickListener {
        positiveButton.second()
    }

    binding.buttonDialogSecondary.text = negativeButton?.first ?: ""
    binding.buttonDialogSecondary.contentDescription = negativeButton?.first ?: ""
    binding.buttonDialogSecondary.visibility = if (negativeButton != null) View.VISIBLE else View.GONE

    // isCentered sets only the subtitle row's gravity here. The message alignment is left as the
    // layout defines it.
    if (isCentered) {
        binding.linearlayoutDialogSubtitle.gravity = Gravity.CENTER
    } else {
        binding.linearlayoutDialogSubtitle.gravity = Gravity.START
    }

    // Back press and outside taps run cancelableAction through this listener. Button dismissals do
    // not.
    val dialog = AlertDialog.Builder(this, R.style.PspAlertDialogTheme)
        .setCancelable(cancelable)
        .setView(binding.root)
        .setOnCancelListener {
            cancelableAction()
        }
        .create()

    // These replace the earlier listeners so each button also dismisses the dialog after running
    // its action.
    binding.leftButton.setOnClickListener {
        positiveButton.second()
        dialog.dismiss()
    }

    binding.buttonDialogSecondary.setOnClickListener {
        negativeButton?.second?.invoke()
        dialog.dismiss()
    }

    // The close icon calls cancelableAction itself, because dismiss() does not fire the cancel
    // listener.
    binding.imageDialogClose.setOnClickListener {
        cancelableAction()
        dialog.dismiss()
    }

    dialog.show()
}

/**
 * Same flow as the Pair-based alertDialog, but on the inverted-buttons layout. It ends with
 * applyInvertedVariant and has no height cap and no FragmentManager.
 */
fun Activity.alertDialogInvertedButtons(
    title: String?, subtitle: String?, message: String, icon: Int, iconTint: Int,
    cancelable: Boolean, cancelableAction: () -> Unit,
    positiveButton: Pair<String, () -> Unit>, negativeButton: Pair<String, () -> Unit>?, isCentered: Boolean,
    footerTitle: String?,
) {
    val inflater = layoutInflater
    val binding = DialogInvertedButtonsBinding.inflate(inflater)

    // The close icon is shown only for cancelable dialogs.
    binding.imageDialogCloseInverterButton.visibility = if (cancelable) View.VISIBLE else View.GONE

    binding.textviewDialogTitleInverterButton.text = title ?: ""
    binding.textviewDialogTitleInverterButton.contentDescription = title ?: ""
    binding.textviewDialogTitleInverterButton.visibility = View.VISIBLE

    subtitle?.takeIf { !it.isBlank() }?.let { s ->
        val formattedSubtitle = HtmlCompat.fromHtml(s, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.subtitleText.text = formattedSubtitle
        binding.subtitleText.contentDescription = formattedSubtitle
    }

    if (icon != -1) {
        binding.imageDialogIconInverterButton.setImageResource(icon)
        binding.imageDialogIconInverterButton.drawable.setTint(iconTint)
    } else {
        binding.imageDialogIconInverterButton.visibility = View.GONE
    }

    // The subtitle row hides only when there is neither a subtitle nor an icon.
    if (subtitle.isNullOrBlank() && icon == -1) binding.linearlayoutDialogSubtitleInverterButton.visibility = View.GONE

    val formattedMessage = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)
    binding.titleText.text = formattedMessage
    binding.titleText.contentDescription = formattedMessage

    binding.buttonDialogMainInverterButton.text = positiveButton.first
    binding.buttonDialogMainInverterButton.contentDescription = positiveButton.first
    binding.buttonDialogMainInverterButton.setOnClickListener {
        positiveButton.second()
    }

    binding.buttonDialogSecondaryInverterButton.text = negativeButton?.first ?: ""
    binding.buttonDialogSecondaryInverterButton.contentDescription = negativeButton?.first ?: ""
    binding.buttonDialogSecondaryInverterButton.visibility = if (negativeButton != null) View.VISIBLE else View.GONE

    // Alignment is applied to both the message and the subtitle row. Footer code "7" resets both
    // to start alignment afterwards.
    if (isCentered) {
        binding.titleText.textAlignment = View.TEXT_ALIGNMENT_CENTER
        binding.linearlayoutDialogSubtitleInverterButton.gravity = Gravity.CENTER
    } else {
        binding.titleText.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        binding.linearlayoutDialogSubtitleInverterButton.gravity = Gravity.START
    }

    // Apply footer-title-specific variants for inverted buttons
    applyInvertedVariant(binding, footerTitle, negativeButton)

    // cancelableAction is tied to cancellation, meaning back press or an outside tap.
    val dialog = AlertDialog.Builder(this, R.style.PspAlertDialogTheme)
        .setCancelable(cancelable)
        .setView(binding.root)
        .setOnCancelListener {
            cancelableAction()
        }
        .create()

    // These are the final handlers: action first, then dismiss.
    binding.buttonDialogMainInverterButton.setOnClickListener {
        positiveButton.second()
        dialog.dismiss()
    }

    binding.buttonDialogSecondaryInverterButton.setOnClickListener {
        negativeButton?.second?.invoke()
        dialog.dismiss()
    }

    binding.imageDialogCloseInverterButton.setOnClickListener {
        cancelableAction()
        dialog.dismiss()
    }

    dialog.show()
}

/**
 * Forwards to alertDialogInvertedButtons. A null or blank negativeButtonTitle yields a null pair,
 * so the secondary button is hidden.
 */
fun Activity.alertDialogButtonInverted(
    title: String?, subtitle: String?, message: String, icon: Int, iconTint: Int,
    cancelable: Boolean, cancelableAction: () -> Unit,
    positiveButtonTitle: String, positiveButtonAction: () -> Unit, negativeButtonTitle: String?,
    negativeButtonAction: () -> Unit, isCentered: Boolean, footerTitle: String?,
) {
    val positiveButton = positiveButtonTitle to positiveButtonAction
    val negativeButton = if (!negativeButtonTitle.isNullOrBlank()) {
        negativeButtonTitle to negativeButtonAction
    } else {
        null
    }
    alertDialogInvertedButtons(
        title, subtitle, message, icon, iconTint, cancelable, cancelableAction,
        positiveButton, negativeButton, isCentered, footerTitle
    )
}

/**
 * Shows a bitmap in an always-cancelable dialog. The passed context is used only for the Glide
 * request.
 */
fun Activity.alertDialogShowQR(bitmap: Bitmap?, context: Context) {
    val inflater = layoutInflater
    val binding = DialogQrBinding.inflate(inflater)

    // A null bitmap leaves secondImage as the layout defines it, but the dialog still opens.
    if (bitmap != null) {
        Glide.with(context).asBitmap().load(bitmap).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.secondImage)
    }

    // Because navigation sits in the dismiss listener, the screen change happens after the dialog
    // closes, whatever closed it.
    val dialog = AlertDialog.Builder(this, R.style.PspAlertDialogTheme)
        .setCancelable(true)
        .setView(binding.root)
        .setOnDismissListener {
            // Every way of closing leads to the SIM activation screen, once, from here: back,
            // outside tap, or tapping firstImage.
            navigateTo(ScreenId.SIM_ACTIVATION.id)
        }
        .create()

    // Tapping firstImage only dismisses, and the dismiss listener then performs the navigation.
    binding.firstImage.setOnClickListener {
        dialog.dismiss()
    }

    dialog.show()
}

/**
 * Encodes text into a size×size black-and-white QR bitmap, or returns null when ZXing throws
 * WriterException.
 */
fun generateQRCodeBitmap(text: String, size: Int = 512): Bitmap? {
    // A text the encoder can't take gives no bitmap.
    val matrix = try {
        // The BitMatrix is requested at exactly size×size, so its indices line up with the
        // bitmap's pixels below.
        com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, size, size)
    } catch (e: com.google.zxing.WriterException) {
        return null
    }
    // RGB_565 has no alpha channel and uses 2 bytes per pixel, which is enough for a two-colour
    // image.
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565)
    // Every module is copied pixel by pixel. With the default size of 512 that is 262,144 setPixel
    // calls.
    for (x in 0 until size) {
        for (y in 0 until size) {
            bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        }
    }
    return bitmap
}

/**
 * Turns a Base64 string into a Bitmap, or null for empty input.
 */
fun decodeBase64ToBitmap(base64String: String): Bitmap? {
    // Android's Base64.decode throws IllegalArgumentException on malformed input. This function
    // does not catch it.
    val decodedBytes = Base64.decode(base64String, Base64.DEFAULT)
    // An empty string decodes to zero bytes and returns null. Bytes that are not an image make
    // BitmapFactory return null as well.
    return if (decodedBytes.isNotEmpty()) {
        BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
    } else {
        null
    }
}

/**
 * Applies dialog body/button changes based on the footerTitle code.
 *
 * Supported values:
 * - "7": only the main button, with the OK text
 * - "11": formatted PSP message whose link opens the periodical recharge info
 * - "36": bolds key phrases and links the call-us sentence to the dialer
 */
private fun applyDialogVariant(
    binding: RechargeOptionsBinding,
    footerTitle: String?,
    negativeButton: Pair<String, () -> Unit>?,
    session: FragmentManager?,
) {
    // footerTitle is matched as a string. A null or unknown code falls to the default branch.
    when (footerTitle) {
        "7" -> {
            // Only the main button
            binding.buttonDialogMain.visibility = View.VISIBLE
            // Only the label changes. The listener set later in alertDialog still runs
            // positiveButton's action.
            binding.buttonDialogMain.text = binding.root.context.getString(R.string.dialog_buttons_ok)
            // The secondary button is hidden even when a negative button was passed.
            binding.buttonDialogSecondary.visibility = View.GONE
            // start-align the message
            binding.textviewDialogMessage.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            binding.linearlayoutDialogSubtitle.gravity = Gravity.START
        }

        "11" -> {
            // Formatted PSP message
            val rechargePeriodicalInfoFragment = Ref.ObjectRef<PeriodicalInfoFragment>()
            // The ObjectRef is captured by infoAction. Every tap on the link in this dialog shares
            // it, so the fragment is created at most once per dialog.
            val infoMessage = binding.root.context.getString(R.string.condition1)
            val callMessage = binding.root.context.getString(R.string.condition2)
            // This lambda is handed to the message formatter and runs when its link is tapped,
            // using the session passed to alertDialog.
            val infoAction: () -> Unit = { rechargeInfoAction(rechargePeriodicalInfoFragment, session) }
            val infoDescription = binding.root.context.getString(R.string.condition3)
            // The formatted text fully replaces the message that alertDialog had already set.
            val formatted = getFormattedPspDialogMessage(
                binding.root.context,
                infoMessage, callMessage, infoAction, infoDescription
            )
            binding.textviewDialogMessage.text = formatted
            // Populate contentDescription with the same text for accessibility consistency
            binding.textviewDialogMessage.contentDescription = formatted
            // Without LinkMovementMethod the clickable spans inside the text would not react to
            // taps.
            binding.textviewDialogMessage.movementMethod = LinkMovementMethod.getInstance()
            // buttons keep their visibility
            binding.textviewDialogMessage.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            binding.linearlayoutDialogSubtitle.gravity = Gravity.START
        }

        "36" -> {
            // existingText is the HTML-decoded message that alertDialog wrote before calling this
            // function.
            val ctx = binding.root.context
            // Use the current message text, or the string resource (HTML-decoded) when it is blank
            val existingText: CharSequence = binding.textviewDialogMessage.text ?: ""
            // Only a blank message falls back to the success resource. That fallback is decoded
            // and written to the view so that the later steps work on it.
            val rawMessage: CharSequence = if (existingText.isBlank()) {
                val str = ctx.getString(R.string.success)
                HtmlCompat.fromHtml(str, HtmlCompat.FROM_HTML_MODE_LEGACY).also {
                    binding.textviewDialogMessage.text = it
                }
            } else existingText

            // 1) Convert into plain String for matching
            val plain = rawMessage.toString()

            // 2) Build spannable from rawMessage (preserves any formatting already present)
            val spannable = SpannableStringBuilder(rawMessage)

            // 3) Bold the two phrases (case-insensitive)
            highlightText(plain, spannable, "tienes un fijo")
            // Spans are placed using indices found in plain. These match spannable because both
            // hold the same characters at this point.
            highlightText(plain, spannable, "cambia ese número por un móvil")

            // 4) Locate the call-us sentence in the message
            @Suppress("RegExpSimplifiable")
            val callUsRegex = Regex("(?i)ll[aá]manos\\s+al\\s+5550\\s+gratis")
            // The pattern is case-insensitive, accepts "a" or "á" in the first word, and allows
            // one or more whitespace characters between words.
            val match = callUsRegex.find(plain)
            if (match != null) {
                var start = match.range.first
                // Example: a match over indices 10..32 gives start 10 and end 33.
                var end = match.range.last + 1 // exclusive

                // 5) Ensure there's a newline before the sentence if not already present
                // Only add newline if not at start and previous char isn't '\n'
                if (start > 0 && plain.getOrNull(start - 1) != '\n') {
                    // insert newline exactly at start of the match
                    spannable.insert(start, "\n")
                    // after insertion, indices shift by +1; update ranges
                    start += 1
                    // SpannableStringBuilder shifts spans that lie after the insertion point, so
                    // the bold spans stay on their words. Example: start 10 and end 33 become 11
                    // and 34.
                    end += 1
                }

                // 6) Attach URLSpan to the sentence (after any inserted newline)
                // Remove any existing URLSpans overlapping this range to avoid duplicates
                val existing = spannable.getSpans(start, end, URLSpan::class.java)
                // Dropping overlapping URLSpans leaves exactly one link over the sentence.
                existing.forEach { spannable.removeSpan(it) }

                // tel: URI so the link opens the dialer
                val tel = "tel:5550"
                spannable.setSpan(URLSpan(tel), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                // Sentence not found: append it as a link, on a new line when the text has none
                if (spannable.isNotEmpty() && !spannable.contains("\n")) spannable.append("\n")
                // The link starts after any newline appended above. That newline is added only
                // when the text is non-empty and contains no newline at all.
                val startAppend = spannable.length
                // The appended sentence is 24 characters long. startAppend + 23 therefore ends
                // just before the final period.
                spannable.append("Llámanos al 5550 gratis.")
                val fallbackTel = "tel:5550"
                // the link leaves out the final period
                spannable.setSpan(
                    URLSpan(fallbackTel),
                    startAppend,
                    startAppend + 23,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // 7) Apply to the TextView
            binding.textviewDialogMessage.text = spannable
            // mirror into contentDescription for accessibility
            binding.textviewDialogMessage.contentDescription = spannable.toString()
            // The link only responds to taps with this movement method in place.
            binding.textviewDialogMessage.movementMethod = LinkMovementMethod.getInstance()

            // The link colour comes from a resource. stripUnderlines below keeps this colour and
            // removes only the underline.
            binding.textviewDialogMessage.setLinkTextColor(ContextCompat.getColor(ctx, R.color.link_primary))

            // 8) Remove underline from URLSpans (keeps color)
            stripUnderlines(binding.textviewDialogMessage)
        }

        else -> {
            // default: main button visible, secondary only with a negative button
            binding.buttonDialogMain.visibility = View.VISIBLE
            // The default branch keeps the main button and shows the secondary one only when a
            // negative pair exists.
            binding.buttonDialogSecondary.visibility = if (negativeButton != null) View.VISIBLE else View.GONE
        }
    }
}

// Bolds the first case-insensitive match of `sentence` in `plain` inside `spannable`
private fun highlightText(plain: String, spannable: SpannableStringBuilder, sentence: String) {
    // Only the first case-insensitive match is bolded. If the phrase is absent, nothing changes.
    val idx = plain.indexOf(sentence, ignoreCase = true)
    if (idx >= 0) spannable.setSpan(
        StyleSpan(Typeface.BOLD),
        idx,
        idx + sentence.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

/** Show the periodical info fragment when a session is given. */
private fun rechargeInfoAction(
    rechargePeriodicalInfoFragment: Ref.ObjectRef<PeriodicalInfoFragment>,
    session: FragmentManager?,
) {
    // Called from the link's action each time it is tapped.
    showRechargeInfo(rechargePeriodicalInfoFragment, session)
}

private fun showRechargeInfo(
    rechargePeriodicalInfoFragment: Ref.ObjectRef<PeriodicalInfoFragment>,
    session: FragmentManager?,
) {
    // The element is null on the first tap and holds the created fragment on later taps.
    val existingFragment = rechargePeriodicalInfoFragment.element
    if (existingFragment == null) {
        // create the fragment once and keep it in the shared reference
        val created = PeriodicalInfoFragment.newInstance()
        rechargePeriodicalInfoFragment.element = created
        session?.let {
            // With a null session the fragment is still stored but never shown, because the same
            // session is captured for every tap.
            created?.show(it, created?.tag)
        }
    } else {
        session?.let {
            // Later taps show the stored instance again instead of creating a new one.
            existingFragment.show(it, existingFragment.tag)
        }
    }
}

private fun applyInvertedVariant(
    binding: DialogInvertedButtonsBinding,
    footerTitle: String?,
    negativeButton: Pair<String, () -> Unit>?,
) {
    // Only "7" is handled for this layout. Codes "11" and "36" fall to the default branch here.
    when (footerTitle) {
        "7" -> {
            binding.buttonDialogMainInverterButton.visibility = View.VISIBLE
            binding.buttonDialogMainInverterButton.text = binding.root.context.getString(R.string.dialog_buttons_ok)
            binding.buttonDialogSecondaryInverterButton.visibility = View.GONE
            binding.titleText.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            binding.linearlayoutDialogSubtitleInverterButton.gravity = Gravity.START
        }

        else -> {
            binding.buttonDialogMainInverterButton.visibility = View.VISIBLE
            binding.buttonDialogSecondaryInverterButton.visibility =
                if (negativeButton != null) View.VISIBLE else View.GONE
        }
    }
}

/**
 * Hide keyboard for the given activity.
 */
fun Activity.hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val view = findViewById<View>(android.R.id.content)
    // Uses the window token of the activity's content root, with flags 0.
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

private fun stripUnderlines(textView: TextView) {
    val spannable = textView.text
    // Returns without change when the text holds no Spannable, since spans cannot be swapped in
    // plain text.
    if (spannable !is Spannable) return

    // getSpans returns an array, so removing spans inside the loop does not disturb the iteration.
    val urls = spannable.getSpans(0, spannable.length, URLSpan::class.java)
    for (urlSpan in urls) {
        val start = spannable.getSpanStart(urlSpan)
        val end = spannable.getSpanEnd(urlSpan)
        val flags = spannable.getSpanFlags(urlSpan)
        spannable.removeSpan(urlSpan)
        // The subclass keeps the same URL, so URLSpan's click handling still opens it. Only the
        // underline is turned off when the link is drawn.
        val newSpan = object : URLSpan(urlSpan.url) {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        // The new span takes the old span's exact range and flags.
        spannable.setSpan(newSpan, start, end, flags)
    }
}

/**
 * Shows or hides the loading overlay with id itemsView. It picks a Lottie animation and background
 * by type and keeps the view model's refreshing flag in step with the overlay.
 */
@SuppressLint("ResourceType")
internal fun Activity.showLoading(
    show: Boolean,
    type: LoadingType,
    color: Int? = -1,
) {
    // A missing itemsView makes this function do nothing apart from the view model cast.
    val loadingView: View? = findViewById(R.id.itemsView)
    // The cast throws unless this activity is a BaseActivity whose view model is a MelbeliaAppViewModel,
    // even when itemsView is absent.
    val viewModel = (this as BaseActivity<*, *>).viewModel as MelbeliaAppViewModel

    loadingView?.let { view ->
        val animationView: LottieAnimationView = view.findViewById(R.id.amountRefresh)

        // Each named type sets an animation and a background colour. All remaining types use the
        // light animation on loading_bg.
        when (type) {
            LoadingType.MAIN_ORANGE_BG_TRANSPARENT -> {
                animationView.setAnimation(R.raw.loading_dark)
                view.setBackgroundColor(getColor(R.color.bg_transparent))
            }

            LoadingType.MAIN_ORANGE_BG_WHITE -> {
                animationView.setAnimation(R.raw.loading_dark)
                view.setBackgroundColor(getColor(R.color.white))
            }

            LoadingType.MAIN_GRAY_BG_TRANSPARENT -> {
                animationView.setAnimation(R.raw.loading)
                view.setBackgroundColor(getColor(R.color.bg_transparent))
            }

            LoadingType.MAIN_WHITE_BG_GRAY -> {
                animationView.setAnimation(R.raw.loading_light)
                view.setBackgroundColor(getColor(R.color.box_grey))
            }

            LoadingType.MAIN_WHITE_BG_TRANSPARENT -> {
                animationView.setAnimation(R.raw.loading_light)
                view.setBackgroundColor(getColor(R.color.bg_transparent))
            }

            else -> {
                animationView.setAnimation(R.raw.loading_light)
                view.setBackgroundColor(getColor(R.color.loading_bg))
            }
        }

        if (show) {
            view.visibility = View.VISIBLE
            // The refreshing flag turns true as soon as the overlay appears.
            viewModel.setRefreshing(true)

            val fadeIn: Animation = AnimationUtils.loadAnimation(this, R.anim.fadein)
            animationView.playAnimation()
            view.startAnimation(fadeIn)

        } else {
            val fadeOut: Animation = AnimationUtils.loadAnimation(this, R.anim.fadeout)
            view.startAnimation(fadeOut)

            // The overlay is hidden only after the fade-out ends. Until then it stays visible and
            // refreshing stays true.
            fadeOut.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation?) {
                    animationView.pauseAnimation()
                    view.visibility = View.GONE
                    // The refreshing flag is cleared only here, at the end of the fade-out.
                    viewModel.setRefreshing(false)

                }

                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationRepeat(animation: Animation?) {

                }
            })
        }
    }
}

internal fun Activity.showInitAnimation(show: Boolean, listener: (() -> Unit)?) { }

internal fun Activity.snackbar(message: String, isError: Boolean, userTryAgainCallback: (() -> Unit)?) {
    // Falls back to the content root when the layout has no snackbar_background view.
    val contentView = findViewById<View>(R.id.snackbar_background) ?: findViewById<View>(android.R.id.content)
    // With a retry callback the snackbar stays on screen until it is acted on or dismissed.
    // Otherwise it uses the long duration.
    val duration = if (userTryAgainCallback != null) Snackbar.LENGTH_INDEFINITE else Snackbar.LENGTH_LONG
    val snackbar = Snackbar.make(contentView, message, duration)

    val textView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
    textView?.apply {
        setTextColor(Color.WHITE)
        // Raising maxLines to 15 lets long messages show in full instead of being cut off.
        maxLines = 15
    }

    // The retry action is added for errors even without a callback. In that case tapping it only
    // dismisses.
    if (isError || userTryAgainCallback != null) {
        snackbar.view.setBackgroundColor(ContextCompat.getColor(this, R.color.snackbar_error_bg))
        snackbar.setAction(getString(R.string.dialog_buttons_retry)) {
            snackbar.dismiss()
            userTryAgainCallback?.invoke()
        }
        snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.brand_primary))
    }

    // For errors this colour replaces snackbar_error_bg. That colour therefore applies only to
    // non-error messages that have a retry callback.
    if (isError) snackbar.view.setBackgroundColor(ContextCompat.getColor(this, R.color.error))

    snackbar.show()
}

/**
 * A short Toast by default. The duration is passed straight to Toast.makeText.
 */
fun Activity.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) =
    Toast.makeText(this, message, duration).show()

/**
 * Only ActivityNotFoundException is caught, and it is shown as a generic error toast. Any other
 * exception propagates to the caller.
 */
fun Activity.openActivity(intent: Intent?) {
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        val message = getString(R.string.base_runtime_error_try_later)
        showToast(message)
    }
}

/**
 * Same guard as openActivity, but for startActivityForResult with the given request code.
 */
fun Activity.openActivityForResult(intent: Intent?, requestCode: Int) {
    try {
        startActivityForResult(intent, requestCode)
    } catch (e: ActivityNotFoundException) {
        val message = getString(R.string.base_runtime_error_try_later)
        showToast(message)
    }
}
