/*
 * Shows a bottom sheet whose message and row texts can have chosen words in bold, and whose rows
 * may carry a drawable picked by resource name and tinted eikonPrimary. newInstance forwards its
 * arguments unchanged, while create assembles the message and rows from separate lists and leaves
 * button text, keywords and bottom line empty. As in InfoBottomSheetFragment, onCreateDialog may
 * arrange full expansion on show, onCreateView builds the rows, and onConfirm dismisses before
 * running the listener's action. KeywordHighlighter supplies the bold spans for the message and
 * for each row.
 */
package app.ui.infosheet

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
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import app.di.CollapsedSheetFragment
import app.ui.dialog.dpToPx
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import melbelia.R
import app.ui.binding.ActionBarBinding
import app.format.setClickableTextWithColor

/**
 * Each messages entry is a pair of drawable name (or null) and text; messageKeywords are bolded in
 * the message only, keywords in every row text.
 */
class InfoBottomSheetListIconFragment (
        private val title:String,
        val message:String?,
        private val messageKeywords:List<String>,
        val messages:List<Pair<String?, String>>?,
        private val keywords:List<String>,
        private val buttonText:String,
        private val listener: ListIconListener,
        private val bottomMessage: String?,
        private val bottomMessageSpan: String?,
        private val bottomMessageAction: () -> Unit,
        private val expandOnShow: Boolean
): CollapsedSheetFragment() {

    // The system recreates a shown sheet (rotation, process restore) through this constructor,
    // without its texts and listener, so such a sheet closes itself in onCreate.
    constructor() : this("", null, emptyList(), null, emptyList(), "", object : ListIconListener {}, null, null, { }, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    /**
     * The default action is an empty lambda, so confirming with a listener that overrides nothing
     * only closes the sheet.
     */
    interface ListIconListener {
        fun bottomAction(): () -> Unit = { }
    }

    companion object FACTORY {
        /**
         * Nullable because Class.canonicalName can return null for classes that have no canonical
         * name; for this named class it holds the fully qualified name.
         */
        val TAG: String? = InfoBottomSheetListIconFragment::class.java.canonicalName

        /**
         * All eleven values go straight to the primary constructor; message is non-null here
         * although the constructor accepts null.
         */
        fun newInstance(
                title:String,
                message:String,
                messageKeywords:List<String>,
                messages: List<Pair<String?,String>>?,
                keywords:List<String>,
                buttonText:String,
                infoBottomSheetListenerListIcons: ListIconListener,
                bottomMessage: String? = null,
                bottomMessageSpan: String? = null,
                bottomMessageAction: () -> Unit = { },
                expandOnShow: Boolean = false,
        ):InfoBottomSheetListIconFragment {
            return InfoBottomSheetListIconFragment(title, message, messageKeywords, messages, keywords, buttonText, infoBottomSheetListenerListIcons, bottomMessage, bottomMessageSpan, bottomMessageAction, expandOnShow)
        }

        /**
         * The body is followed by its bullet lines; the simple lines and the optional text follow the icon rows as
         * rows without an icon.
         */
        fun create(
                body: String,
                title: String,
                bulletList: List<String>,
                iconList: List<Pair<String?, String>>,
                simpleList: List<String>,
                optionalText: String?,
                listener: ListIconListener,
                cancelable: Boolean,
        ): InfoBottomSheetListIconFragment {
            // Example: body "Hi" with bullets a and b gives "Hi\n• a\n• b"; with no bullets the
            // message is just the body.
            val message = (listOf(body) + bulletList.map { "\u2022 $it" }).joinToString("\n")
            // Example: iconList [("ic", "x")], simpleList ["y"] and optionalText "z" give rows
            // (ic, x), (null, y), (null, z); a null optionalText adds no row, and null-icon rows
            // are later drawn centred with no image.
            val rows = iconList + (simpleList + listOfNotNull(optionalText)).map { Pair<String?, String>(null, it) }
            // Built with an empty button text, no keywords, no bottom line and no auto-expand;
            // cancelable is applied to the new fragment before it is returned, so it is already
            // set when the sheet is shown.
            return InfoBottomSheetListIconFragment(title, message, emptyList(), rows, emptyList(), "", listener, null, null, { }, false)
                    .also { it.isCancelable = cancelable }
        }

    }

    /**
     * Unlike the other sheet, no tracking happens here: the sheet is dismissed, then the
     * listener's returned action runs.
     */
    fun onConfirm() {
        dismiss()
        listener.bottomAction().invoke()
    }

    /**
     * Without expandOnShow no show listener is set; the cast throws if the superclass dialog is
     * not a BottomSheetDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        if (expandOnShow)
            bottomSheetDialog.setOnShowListener { di: DialogInterface -> expandSheetOnShow(di) }
        return bottomSheetDialog
    }

    /**
     * The safe cast skips expansion when the design_bottom_sheet container is missing or is not a
     * FrameLayout.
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

    /**
     * The title goes to labelThird and, unlike the other sheet, is set even when blank, with no
     * visibility change.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val binding = DataBindingUtil.inflate(inflater, R.layout.fragment_info_bottomsheet_list_icon, group, false) as ActionBarBinding

        binding.setFragment(this)
        binding.labelThird.text = title
        binding.labelThird.contentDescription = title
        // Visibility follows emptiness, but text is assigned for any non-null message, so an empty
        // message is set yet stays hidden.
        binding.textviewDialogMessage.visibility = if(message.isNullOrEmpty()) View.GONE else View.VISIBLE
        message?.let {
            // Keywords get bold spans in the shown text; the content description keeps the plain
            // message.
            binding.textviewDialogMessage.text = KeywordHighlighter.highlightKeywords(message, messageKeywords)
            binding.textviewDialogMessage.contentDescription = message
        }
        binding.saveButton.text = buttonText
        binding.saveButton.contentDescription = buttonText

        messages?.forEach { itemMessage ->
            val iconId = itemMessage.first
            val text = itemMessage.second
            val layout = LinearLayout(inflater.context).apply {
                val layoutParams = LinearLayout.LayoutParams(
                        MATCH_PARENT,
                        WRAP_CONTENT
                )
                // Every row gets a 16dp bottom margin, and its children are centred vertically
                // within it.
                layoutParams.bottomMargin = 16.dpToPx()
                this.layoutParams = layoutParams
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
            }

            // The name is resolved at run time to a drawable id in the app's own package; if
            // getDrawable returns null, the image view is still added but stays empty.
            if(!iconId.isNullOrEmpty()) {
                val imageView = ImageView(inflater.context)
                val drawableId = imageView.resources.getIdentifier(iconId, "drawable", inflater.context.packageName)
                ContextCompat.getDrawable(inflater.context, drawableId)?.let {
                    DrawableCompat.setTint(it, ContextCompat.getColor(inflater.context, R.color.eikonPrimary))
                    imageView.setImageDrawable(it)
                }
                imageView.setPadding(0, 16.dpToPx(), 16.dpToPx(), 0)
                layout.addView(imageView)
            }

            val textView = TextView(inflater.context)
            // Row texts use keywords, not messageKeywords, for their bold parts.
            textView.text = KeywordHighlighter.highlightKeywords(text, keywords)
            textView.contentDescription = text
            textView.setTextColor(ContextCompat.getColor(inflater.context, R.color.eikon))
            textView.setPadding(0,16.dpToPx(),0,0)

            // Rows with an icon use 13sp text; rows without one keep the default size but span the
            // full row width, centred, with 24dp side padding that replaces the padding set above.
            if(!iconId.isNullOrEmpty())
                textView.textSize = 13f

            if(iconId.isNullOrEmpty()) {
                textView.gravity = Gravity.CENTER
                val params = LinearLayout.LayoutParams(
                        MATCH_PARENT,
                        WRAP_CONTENT
                )
                params.gravity = Gravity.CENTER
                textView.setPadding(24.dpToPx(), 16.dpToPx(), 24.dpToPx(), 0)
                textView.layoutParams = params
            }

            layout.addView(textView)
            binding.rightLayout.addView(layout)
        }

        // The bottom line appears only when both the full text and its clickable part are given;
        // tapping the eikonPrimary part runs bottomMessageAction.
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
