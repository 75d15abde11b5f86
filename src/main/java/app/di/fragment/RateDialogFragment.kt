/*
 * Shows a bottom-sheet dialog with a title, an optional message and an optional list of bullet
 * lines, all read from the arguments that newInstance stores. onCreateView binds these into the
 * inflated layout and adds one horizontal row per list entry to the body layout. Any entry that
 * contains the literal "5550" gets that text turned into a tappable span that dismisses the sheet
 * and opens the dialer. The action button only dismisses.
 */
package app.di.fragment

import melbelia.R

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.di.CollapsedSheetFragment
import app.ui.binding.FragmentRateBottomsheetBinding

class RateDialogFragment : CollapsedSheetFragment() {

    companion object {
        private val TAG = RateDialogFragment::class.java.canonicalName
        fun getTag(): String = TAG
        /**
         * The message list is stored only when it is non-null; an omitted list leaves its key
         * absent, and messageList then reads null, so no rows are built.
         */
        fun newInstance(title: String, message: String? = null, messageList: List<String>? = null): RateDialogFragment {
            val fragment = RateDialogFragment()
            val args = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_MESSAGE, message)
                messageList?.let { putStringArrayList(ARG_MESSAGE_LIST, ArrayList(it)) }
            }
            fragment.arguments = args
            return fragment
        }

        private const val ARG_TITLE = "arg_title"
        private const val ARG_MESSAGE = "arg_message"
        private const val ARG_MESSAGE_LIST = "arg_message_list"
    }

    private val title: String
        get() = arguments?.getString(ARG_TITLE) ?: ""

    private val message: String?
        get() = arguments?.getString(ARG_MESSAGE)

    val messageList: List<String>?
        get() = arguments?.getStringArrayList(ARG_MESSAGE_LIST)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View {
        val binding: FragmentRateBottomsheetBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_rate_bottomsheet, container, false)

        // The title is shown even when empty; unlike the message, it is never hidden.
        binding.detailView.text = title
        binding.detailView.contentDescription = title

        // Text is set only for a non-null message; the next step hides the view for both null and
        // empty messages.
        message?.let {
            binding.textviewDialogMessage.text = it
            binding.textviewDialogMessage.contentDescription = it
        }

        binding.textviewDialogMessage.visibility = if (message.isNullOrEmpty()) android.view.View.GONE else android.view.View.VISIBLE
        // The link view in the layout is always hidden here; links exist only inside the message
        // rows.
        binding.textviewDialogLink.visibility = android.view.View.GONE

        messageList?.forEachIndexed { i, msg ->
            context?.let { ctx ->
                val messageContainer = LinearLayout(ctx).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.TOP
                }

                val finalMessage = TextView(ctx).apply {
                    setTextColor(ctx.getColor(R.color.tv_color_black))
                    // Make the phone number inside the message tappable to open the dialer
                    if (msg.contains("5550")) {
                        val spannable = SpannableString(msg)
                        val start = msg.indexOf("5550")
                        val end = start + 4
                        spannable.setSpan(
                            object : ClickableSpan() {
                                override fun onClick(widget: android.view.View) {
                                    dismiss()
                                    startActivity(
                                        Intent(
                                            Intent.ACTION_DIAL,
                                            Uri.parse("tel:5550")
                                        )
                                    )
                                }

                                override fun updateDrawState(ds: TextPaint) {
                                    super.updateDrawState(ds)
                                    ds.isUnderlineText = false
                                    ds.color = ctx.getColor(R.color.tv_main_color)
                                }
                            },
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        text = spannable
                        // Set only for messages that have a clickable span; plain rows need no
                        // movement method.
                        movementMethod = LinkMovementMethod.getInstance()
                        linksClickable = true
                    } else {
                        text = msg
                    }

                    // The description uses the raw message, so screen readers do not depend on the
                    // span.
                    contentDescription = msg
                }

                val checkDrawable = ContextCompat.getDrawable(ctx, R.drawable.ic_bullet_circle)
                val checkImageView = ImageView(ctx).apply {
                    setImageDrawable(checkDrawable)
                    // Rows after the first get extra top padding in raw pixels, 24 on the icon and
                    // 8 on the text, which separates them from the row above; the first row uses
                    // even 16-pixel padding around the icon.
                    if (i > 0) {
                        finalMessage.setPadding(0, 8, 0, 0)
                        setPadding(16, 24, 16, 16)
                    } else setPadding(16, 16, 16, 16)
                }

                messageContainer.addView(checkImageView)
                messageContainer.addView(finalMessage)
                binding.bodyLayout.addView(messageContainer)
            }
        }

        binding.actionButton.setOnClickListener { dismiss() }

        return binding.root
    }
}
