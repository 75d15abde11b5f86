/*
 * Shows a bottom sheet with a title, an optional message and one action button, built by
 * newInstance from caller texts and a listener. onCreateDialog keeps the dialog in the inherited
 * bottomSheetDialog field. When expandOnShow is set, it also stores the behavior and expands the
 * sheet once shown. onCreateView fills the layout from the stored fields. A click through
 * onButtonClicked dismisses the sheet and then runs the listener's action.
 */
package app.ui.infosheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.di.CollapsedSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import melbelia.R
import app.ui.binding.ProductRowBinding
import app.ui.dialog.highlightWords

class InfoBottomSheetIccidFragment : CollapsedSheetFragment {
    /**
     * When false, no show listener is set and the sheet opens in whatever state the base dialog
     * uses.
     */
    val expandOnShow: Boolean
    val message: String?
    private val buttonText: String
    /**
     * Its action() is fetched anew and invoked on every button click; the interface default
     * returns an empty lambda.
     */
    val infoBottomSheetListener: InfoBottomSheetListener
    private val bottomMessage: String?
    private val bottomMessageSpan: String?
    private val bottomMessageAction: () -> Unit
    val messages: List<String>?
    private val title: String

    constructor(
        title: String,
        message: String?,
        messages: List<String>?,
        buttonText: String,
        infoBottomSheetListener: InfoBottomSheetListener,
        bottomMessage: String?,
        bottomMessageSpan: String?,
        bottomMessageAction: () -> Unit,
        expandOnShow: Boolean
    ) : super() {
        this.title = title
        this.message = message
        this.messages = messages
        this.buttonText = buttonText
        this.infoBottomSheetListener = infoBottomSheetListener
        this.bottomMessage = bottomMessage
        this.bottomMessageSpan = bottomMessageSpan
        this.bottomMessageAction = bottomMessageAction
        this.expandOnShow = expandOnShow
    }

    // The system recreates a shown sheet (rotation, process restore) through this constructor,
    // without its texts and listener, so such a sheet closes itself in onCreate.
    constructor() : this("", null, null, "", object : InfoBottomSheetListener {}, null, null, { }, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle appears only when the system recreates the fragment, which tells a
        // restored blank sheet from a fresh one.
        if (savedInstanceState != null) dismiss()
    }

    fun onButtonClicked() {
        dismiss()
        // dismiss() is requested first, so the action runs while the sheet is already closing.
        infoBottomSheetListener.action().invoke()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A dialog of another type from the base class would make this cast throw
        // ClassCastException.
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        if (expandOnShow) {
            // Open the sheet fully expanded once it is shown
            bottomSheetDialog.setOnShowListener { dialogInterface: DialogInterface ->
                val frameLayout = (dialogInterface as BottomSheetDialog).findViewById<View?>(
                    com.google.android.material.R.id.design_bottom_sheet
                )
                // findViewById gives null when the Material sheet container is absent; the
                // is-check then skips expanding, as it does for any non-FrameLayout view.
                if (frameLayout is FrameLayout) {
                    behavior = BottomSheetBehavior.from(frameLayout)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog adds the returned root view itself.
        val binding = DataBindingUtil.inflate<ProductRowBinding>(
            inflater,
            R.layout.fragment_info_bottomsheet_iccid,
            viewGroup,
            false
        )
        binding.fragment = this
        binding.priceText.text = title
        binding.priceText.setContentDescription(title)
        // A null or empty message hides the view.
        binding.textviewDialogMessageIccid.setVisibility(
            if ((message == null || message!!.length == 0)) View.GONE else View.VISIBLE
        )
        binding.textviewDialogMessageIccid.text = message
        // Applied after the text is set, with R.string.in_the_shop paired with true and
        // R.color.blue.
        binding.textviewDialogMessageIccid.highlightWords(
            Pair(
                getString(R.string.in_the_shop),
                Pair(true, R.color.blue)
            )
        )
        binding.textviewDialogMessageIccid.setContentDescription(message)
        binding.actionButton.text = buttonText
        binding.actionButton.setContentDescription(buttonText)
        return binding.getRoot()
    }

    /**
     * An object with no overrides, like the one in the no-arg constructor, gives the empty default
     * action.
     */
    interface InfoBottomSheetListener {
        fun action(): () -> Unit {
            return {}
        }
    }

    companion object {
        val TAG = InfoBottomSheetIccidFragment::class.java.canonicalName
        /**
         * Unlike the constructor, message must be non-null here; pass "" to hide it. The
         * bottom-message arguments default to null and an empty action, and expandOnShow defaults
         * to false.
         */
        fun newInstance(
            title: String,
            message: String,
            messages: List<String>?,
            buttonText: String,
            infoBottomSheetListener: InfoBottomSheetListener,
            bottomMessage: String? = null,
            bottomMessageSpan: String? = null,
            bottomMessageAction: () -> Unit = {},
            expandOnShow: Boolean = false
        ): InfoBottomSheetIccidFragment {
            return InfoBottomSheetIccidFragment(
                title,
                message,
                messages,
                buttonText,
                infoBottomSheetListener,
                bottomMessage,
                bottomMessageSpan,
                bottomMessageAction,
                expandOnShow
            )
        }
    }
}
