/*
 * Builds a closable bottom sheet from caller texts and reports user actions back through three
 * callbacks. A button click runs bottomMessageAction, then the listener's action, then dismisses;
 * closing by a touch outside also ends in onDismiss and runs onDismissAction. onCreateDialog keeps
 * the dialog in the inherited bottomSheetDialog field. When expandOnShow is set, it also stores
 * the behavior and expands the sheet once shown. onCreateView fills the layout from the stored
 * texts.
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
import app.ui.binding.FragmentInfoBottomsheetImageviewBinding

/**
 * Bottom sheet with a title, up to two optional messages and one action button. onDismissAction
 * runs once from the dismiss path, which cancelling also goes through.
 */
class InfoBottomSheetImageFragment : CollapsedSheetFragment {
    val message: String?
    val expandOnShow: Boolean
    private val buttonText: String
    /**
     * action() is fetched anew and run on each button click, before dismiss(); the interface
     * default returns an empty lambda.
     */
    val infoBottomSheetListener: InfoBottomSheetListener
    val message2: String?
    private val bottomMessage: String?
    private val bottomMessageSpan: String?
    private val bottomMessageAction: () -> Unit
    val messages: List<String>?
    private val title: String
    val onDismissAction: () -> Unit

    constructor(
        title: String,
        message: String?,
        message2: String?,
        messages: List<String>?,
        buttonText: String,
        infoBottomSheetListener: InfoBottomSheetListener,
        bottomMessage: String?,
        bottomMessageSpan: String?,
        bottomMessageAction: () -> Unit,
        expandOnShow: Boolean,
        onDismissAction: () -> Unit
    ) : super() {
        this.title = title
        this.message = message
        this.message2 = message2
        this.messages = messages
        this.buttonText = buttonText
        this.infoBottomSheetListener = infoBottomSheetListener
        this.bottomMessage = bottomMessage
        this.bottomMessageSpan = bottomMessageSpan
        this.bottomMessageAction = bottomMessageAction
        this.expandOnShow = expandOnShow
        this.onDismissAction = onDismissAction
    }

    // The system recreates a shown sheet (rotation, process restore) through this constructor,
    // without its texts and listener, so such a sheet closes itself in onCreate.
    constructor() : this("", null, null, null, "", object : InfoBottomSheetListener {}, null, null, { }, false, { })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a recreated sheet has a non-null bundle; its onDismissAction is the no-arg
        // constructor's empty lambda, so closing it runs no caller code.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * One click can run three callbacks in this order: bottomMessageAction, the listener's action,
     * then onDismissAction through dismiss(). With newInstance defaults, the listener's action is
     * the only one that does anything.
     */
    fun onButtonClicked() {
        bottomMessageAction.invoke()
        infoBottomSheetListener.action().invoke()
        // Dismissal comes last, so both actions run while the sheet is still showing.
        dismiss()
    }

    override fun onCancel(dialogInterface: DialogInterface) {
        // Adds nothing to the base; there is no cancel-only callback, so callers react to a cancel
        // through onDismissAction.
        super.onCancel(dialogInterface)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A dialog of another type from the base class would make this cast throw
        // ClassCastException.
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.setCanceledOnTouchOutside(true)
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
        val binding = DataBindingUtil.inflate<FragmentInfoBottomsheetImageviewBinding>(
            inflater,
            R.layout.fragment_info_bottomsheet_imageview,
            viewGroup,
            false
        )
        binding.fragment = this
        binding.detailView.text = title
        binding.detailView.setContentDescription(title)
        // A null or empty message hides the view so it takes no space.
        binding.textviewDialogMessage1.setVisibility(if ((message == null || message!!.length == 0)) View.GONE else View.VISIBLE)
        binding.textviewDialogMessage1.text = message
        binding.textviewDialogMessage1.setContentDescription(message)
        // message2 follows the same rule on its own, so either text can show alone: message ""
        // with message2 "Hi" leaves only the second view visible.
        binding.textviewDialogMessage2.setVisibility(
            if ((message2 == null || message2!!.length == 0)) View.GONE else View.VISIBLE
        )
        binding.textviewDialogMessage2.text = message2
        binding.textviewDialogMessage2.setContentDescription(message2)
        binding.actionButton.text = buttonText
        binding.actionButton.setContentDescription(buttonText)
        return binding.getRoot()
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        onDismissAction.invoke()
    }

    /**
     * An object with no overrides gives the empty action.
     */
    interface InfoBottomSheetListener {
        fun action(): () -> Unit {
            return {}
        }
    }

    companion object {
        val TAG = InfoBottomSheetImageFragment::class.java.canonicalName
        /**
         * Both message and message2 must be non-null here, though the constructor accepts null;
         * pass "" to hide either. The onDismiss argument becomes onDismissAction, and the other
         * optional arguments default to null, empty actions and false.
         */
        fun newInstance(
            title: String,
            message: String,
            message2: String,
            messages: List<String>?,
            buttonText: String,
            infoBottomSheetListener: InfoBottomSheetListener,
            bottomMessage: String? = null,
            bottomMessageSpan: String? = null,
            bottomMessageAction: () -> Unit = {},
            expandOnShow: Boolean = false,
            onDismiss: () -> Unit = {}
        ): InfoBottomSheetImageFragment {
            return InfoBottomSheetImageFragment(
                title,
                message,
                message2,
                messages,
                buttonText,
                infoBottomSheetListener,
                bottomMessage,
                bottomMessageSpan,
                bottomMessageAction,
                expandOnShow,
                onDismiss
            )
        }
    }
}
