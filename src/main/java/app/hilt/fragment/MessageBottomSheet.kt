/*
 * Shows a title, a numbered list of messages and an optional trailing message, plus a button that
 * closes the sheet. The secondary constructor writes the inputs into the arguments Bundle, and the
 * getters read them back on every access. Because of this, an instance made through the
 * no-argument constructor still finds them once the arguments are restored.
 */
package app.hilt.fragment

import melbelia.R

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.binding.ButtonsFooterBinding

class MessageBottomSheet() : DialogFragmentBase() {

    // Kept in the arguments, so a sheet the system recreates (rotation, process restore) has them too.
    constructor(title: String, messageList: List<String>, additionalMessage: String) : this() {
        arguments = Bundle().apply {
            putString(ARG_TITLE, title)
            // putStringArrayList takes an ArrayList, so the list is copied into one.
            putStringArrayList(ARG_MESSAGE_LIST, ArrayList(messageList))
            putString(ARG_ADDITIONAL_MESSAGE, additionalMessage)
        }
    }

    private val title: String
        get() = arguments?.getString(ARG_TITLE) ?: ""
    /**
     * Each getter falls back to an empty value when the arguments or the key are missing. A sheet
     * without arguments then shows only its title view and button.
     */
    private val messageList: List<String>
        get() = arguments?.getStringArrayList(ARG_MESSAGE_LIST) ?: emptyList()
    private val additionalMessage: String
        get() = arguments?.getString(ARG_ADDITIONAL_MESSAGE) ?: ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding = DataBindingUtil.inflate<ButtonsFooterBinding>(
            inflater, R.layout.view_button_footer_actionbutton, container, false,
        )
        binding.subtitleText.text = title
        binding.subtitleText.contentDescription = title
        // Create a StringBuilder to append the messages
        val stringBuilder = SpannableStringBuilder()
        // Example: the list ["A", "B"] with the extra message "C" builds "1. A\n2. B\n\nC". The
        // second newline before C leaves a blank line between the list and the extra message.
        messageList.forEachIndexed { index, message ->
            stringBuilder.append("${index + 1}. ")
            stringBuilder.append(message)
            stringBuilder.append("\n") // Separate each bullet with a new line
        }
        if (additionalMessage.isNotEmpty()) {
            stringBuilder.append("\n")
            stringBuilder.append(additionalMessage)
        }
        binding.titleText.text = stringBuilder
        binding.titleText.contentDescription = stringBuilder
        // The body is hidden only when both the list and the extra message are empty. The title
        // view stays visible even when its text is empty.
        binding.titleText.visibility = if (messageList.isNotEmpty()
                || additionalMessage.isNotEmpty()) View.VISIBLE else View.GONE
        binding.primaryButton.setOnClickListener { dismissOnClick() }
        return binding.root
    }

    companion object {
        val TAG: String = MessageBottomSheet::class.java.canonicalName
        private const val ARG_TITLE = "arg_title"
        private const val ARG_MESSAGE_LIST = "arg_message_list"
        private const val ARG_ADDITIONAL_MESSAGE = "arg_additional_message"
    }

}
