/*
 * Shows an informational bottom sheet with a title, an optional HTML message, optional rows that
 * each pair a checkbox drawable with a text, a confirm button, and an optional bottom line with a
 * clickable part. Callers build it through Factory.newInstance, which only forwards its arguments
 * to the primary constructor. The binding gets this fragment through setFragment, so the layout
 * can reach onConfirm. onCreateDialog runs before onCreateView and, when expandOnShow is set,
 * opens the sheet fully once the dialog is shown. Confirming closes the sheet first, may record a
 * screen view, and then runs the listener's action.
 */
package app.ui.infosheet

import analytics.AnalyticsTracker
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import app.di.CollapsedSheetFragment
import app.ui.dialog.LogLevel
import app.ui.dialog.dpToPx
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import melbelia.R
import app.ui.binding.FragmentInfoBottomsheetBinding
import melbelia.presentation.features.MainActivity
import app.format.setClickableTextWithColor

/**
 * message and messages are independent, so a sheet may show either, both or neither of them;
 * appActivity is used only as an argument to the analytics call and may be null.
 */
class InfoBottomSheetFragment (
        private val title:String,
        val message:String?,
        val messages:List<String>?,
        private val buttonText:String,
        private val listener: InfoBottomSheetListener,
        private val bottomMessage: String?,
        private val bottomMessageSpan: String?,
        private val bottomMessageAction: () -> Unit,
        private val expandOnShow: Boolean,
        private val appActivity: MainActivity?
): CollapsedSheetFragment() {

    // The system recreates a shown sheet (rotation, process restore) through this constructor,
    // without its texts and listener, so such a sheet closes itself in onCreate.
    constructor() : this("", null, null, "", object : InfoBottomSheetListener {}, null, null, { }, false, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    /**
     * bottomAction returns the action instead of running it, and onConfirm invokes the returned
     * lambda; the default is an empty lambda, so a listener that overrides nothing makes
     * confirming only close the sheet.
     */
    interface InfoBottomSheetListener {
        fun bottomAction(): () -> Unit = { }
    }

    companion object Factory {
        /**
         * Nullable because Class.canonicalName can return null for classes that have no canonical
         * name; for this named class it holds the fully qualified name.
         */
        val TAG: String? = InfoBottomSheetFragment::class.java.canonicalName

        /**
         * message is non-null here although the constructor accepts null; the last five parameters
         * default to no bottom line, an empty bottom action, no auto-expand and no activity.
         */
        fun newInstance(
                title:String,
                message:String,
                messages:List<String>?,
                buttonText:String,
                infoBottomSheetListener: InfoBottomSheetListener,
                bottomMessage: String? = null,
                bottomMessageSpan: String? = null,
                bottomMessageAction: () -> Unit = { },
                expandOnShow: Boolean = false,
                appActivity: MainActivity? = null
        ):InfoBottomSheetFragment {
            return InfoBottomSheetFragment(title, message, messages, buttonText, infoBottomSheetListener, bottomMessage, bottomMessageSpan, bottomMessageAction, expandOnShow, appActivity)
        }

    }

    /**
     * dismiss comes first, so tracking and the listener action run while the sheet is already
     * closing.
     */
    fun onConfirm() {
        dismiss()
        try {

            // Tracking happens only when the title equals the view_device_details string; the
            // catch stops an exception from requireContext or the tracker from skipping the
            // listener action below.
            if(title == requireContext().getString(R.string.view_device_details)) {
                AnalyticsTracker.trackScreenName(
                        "/exampletel/privatearea/outstanding-payments/conditions", appActivity)
            }
        }catch (e:Exception){
            // tracking failures are ignored
            LogLevel.VERBOSE
        }

        // Sits outside the try block, so it runs whether or not tracking succeeded.
        listener.bottomAction().invoke()
    }

    /**
     * The dialog from the superclass must be a BottomSheetDialog or the cast throws; without
     * expandOnShow no show listener is set and the sheet opens in the behaviour's default state.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        if (expandOnShow)
            bottomSheetDialog.setOnShowListener { di: DialogInterface -> expandSheetOnShow(di) }
        return bottomSheetDialog
    }

    /**
     * Looks up the Material container with id design_bottom_sheet; the safe cast skips expansion
     * when that view is missing or is not a FrameLayout, and otherwise the behaviour is kept in
     * behavior and set to expanded.
     */
    private fun expandSheetOnShow(di: DialogInterface) {
        val d = di as BottomSheetDialog
        val bottomSheetInternal = d.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
        if (bottomSheetInternal != null) {
            behavior = BottomSheetBehavior.from(bottomSheetInternal)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun invokeBottomMessageAction() {
        bottomMessageAction.invoke()
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val binding = DataBindingUtil.inflate(inflater, R.layout.fragment_info_bottomsheet, group, false) as FragmentInfoBottomsheetBinding

        binding.setFragment(this)

        // A blank title, such as the empty string from the no-argument constructor, hides the
        // title view.
        binding.textviewDialogTitle.visibility = if (title.isNotBlank())  View.VISIBLE else View.GONE
        binding.textviewDialogTitle.text = title
        binding.textviewDialogTitle.contentDescription = title

        if (!message.isNullOrEmpty()) {
            // Legacy-mode HTML parsing turns tags such as <b> into styling, while the content
            // description gets the parsed text without the tags.
            val formattedMessage = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.textviewDialogMessage.visibility = View.VISIBLE
            binding.textviewDialogMessage.text = formattedMessage
            binding.textviewDialogMessage.contentDescription = formattedMessage.toString()
        } else {
            binding.textviewDialogMessage.visibility = View.GONE
        }

        binding.saveButton.text = buttonText
        binding.saveButton.contentDescription = buttonText

        // Each entry becomes one horizontal row, icon left and text right, appended to rightLayout
        // in list order; a null or empty list adds no rows.
        messages?.forEach {
            val layout = LinearLayout(inflater.context).apply {
                layoutParams = LinearLayout.LayoutParams(
                        MATCH_PARENT,
                        WRAP_CONTENT
                )
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.TOP
            }
            val textView = TextView(inflater.context)
            textView.text = it
            textView.contentDescription = it
            textView.setTextColor(ContextCompat.getColor(inflater.context, R.color.eikon))
            val drawable = ContextCompat.getDrawable(inflater.context, R.drawable.list_checkbox)
            val imageView = ImageView(requireContext())
            imageView.setImageDrawable(drawable)
            textView.setPadding(16.dpToPx(), 8.dpToPx(),0,0)
            imageView.setPadding(0, 16.dpToPx(), 0, 0)
            layout.addView(imageView)
            layout.addView(textView)
            binding.rightLayout.addView(layout)
        }

        // The bottom line appears only when both the full text and its clickable part are given;
        // that part is coloured eikonPrimary and tapping it runs bottomMessageAction, otherwise
        // the view keeps the visibility set in the layout.
        if (bottomMessage != null && bottomMessageSpan != null) {
            binding.textviewDialogBottomMessage.visibility = View.VISIBLE
            val eikonPrimary = ContextCompat.getColor(requireContext(), R.color.eikonPrimary)
            binding.textviewDialogBottomMessage.setClickableTextWithColor(bottomMessage, bottomMessageSpan, eikonPrimary) {
                invokeBottomMessageAction()
            }
        }

        return binding.root
    }
}
