/*
 * Shows a title, an optional message, an optional dotted list and a link row. Tapping the link row
 * calls dismissOnClick and then passes hyperlinkURL to the listener, while the action button only
 * calls dismissOnClick. All inputs are constructor fields rather than arguments, so they exist
 * only in the instance that newInstance creates. The no-argument constructor and the check in
 * onCreate cover the system recreating the sheet.
 */
package app.hilt.fragment

import melbelia.R

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.ui.binding.ExpandableCardBinding

class RateBottomSheet(
    private val title: String,
    private val message: String?,
    private val messageList: List<String>?,
    private val hyperlinkURL: String,
    private val rateInfoBottomSheetListener: RateInfoBottomSheetListener,
) : SettingsFragmentBase() {

    // The system recreates a shown sheet (rotation, process restore) through this constructor,
    // without its texts and listener, so such a sheet closes itself in onCreate.
    constructor() : this("", null, null, "", object : RateInfoBottomSheetListener {
        // A no-op listener keeps the field non-null on an instance made without inputs.
        override fun onHyperlinkSelected(url: String) {}
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A first show gets a null state, so only a recreated sheet takes this branch.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding = DataBindingUtil.inflate<ExpandableCardBinding>(
            inflater, R.layout.view_card, container, false,
        )
        binding.detailView.text = title
        binding.detailView.contentDescription = title
        // A null message leaves the text unset, and the next step hides the view in that case.
        message?.let {
            binding.subtitleView.text = it
            binding.subtitleView.contentDescription = it
        }
        // An empty message is hidden too. A message made only of whitespace still shows, because
        // this tests isNotEmpty, not isBlank.
        binding.subtitleView.visibility = if (message != null && message.isNotEmpty()) {
            View.VISIBLE
        } else
            View.GONE
        var index = 0
        // A null list and an empty list both add no rows.
        if (messageList != null) {
            messageList.forEach {
                // Without a context the item adds no row, but index still advances below.
                context?.let { context ->
                    val titleAlphaLayout = LinearLayout(context)
                    titleAlphaLayout.layoutParams =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    titleAlphaLayout.orientation = LinearLayout.HORIZONTAL
                    titleAlphaLayout.gravity = Gravity.TOP
                    val secondaryTextView = TextView(context)
                    secondaryTextView.text = it
                    secondaryTextView.contentDescription = it
                    secondaryTextView.setTextColor(context.getColor(R.color.black))
                    val dotDrawable =
                        ContextCompat.getDrawable(context, R.drawable.ic_primary_dot)
                    val dotImageView = ImageView(context)
                    dotImageView.setImageDrawable(dotDrawable)
                    // Later rows move their text down by 8 raw pixels, and the dot's top padding
                    // of 24 keeps it level with the text. Only the first row uses 16 all round.
                    if (index > 0) {
                        secondaryTextView.setPadding(0, 8, 0, 0)
                        dotImageView.setPadding(16, 24, 16, 16)
                    } else {
                        dotImageView.setPadding(16, 16, 16, 16)
                    }
                    titleAlphaLayout.addView(dotImageView)
                    titleAlphaLayout.addView(secondaryTextView)

                    // Rows are added to bodyLayout in list order.
                    binding.bodyLayout.addView(titleAlphaLayout)
                }
                index++
            }
        }
        binding.titleView.setOnClickListener {
            // dismissOnClick is called before the listener receives the URL.
            dismissOnClick()
            rateInfoBottomSheetListener.onHyperlinkSelected(hyperlinkURL)
        }
        binding.actionButton.setOnClickListener { dismissOnClick() }
        return binding.root
    }

    companion object {
        val TAG: String = RateBottomSheet::class.java.canonicalName

        fun newInstance(
            title: String,
            message: String?,
            messageList: List<String>?,
            hyperlinkURL: String,
            rateInfoBottomSheetListener: RateInfoBottomSheetListener,
        ): RateBottomSheet {
            return RateBottomSheet(title, message, messageList, hyperlinkURL, rateInfoBottomSheetListener)
        }
    }

    /**
     * The caller supplies this to receive the URL when the link row is tapped.
     */
    interface RateInfoBottomSheetListener {
        fun onHyperlinkSelected(url: String)
    }
}
