/*
 * Builds a bottom-sheet dialog whose whole content (title, optional rich intro, bullet rows or
 * titled condition sections, and a footer with store badges and more bullets) comes from the
 * argument bundle written by newInstance. Each property getter reads that bundle again on every
 * access, so the content survives fragment recreation without extra saved state. onCreateView
 * binds the inflated layout, then fills one vertical container in a fixed order: condition
 * sections or plain bullets, then the footer. Link spans in the intro and in bullet text are
 * swapped for an accent-colored, non-underlined span by linkifyUrls. Tapping a badge or the main
 * button dismisses the sheet; a badge tap also opens the badge URL.
 */
package app.di.fragment

import melbelia.R

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import app.badges.StoreBadge
import app.badges.TvConditionSection
import app.di.CollapsedSheetFragment
import app.ui.binding.PanelBinding
import androidx.core.text.util.LinkifyCompat

class HiringDialogFragment : CollapsedSheetFragment() {

    companion object {
        private val TAG = HiringDialogFragment::class.java.canonicalName

        fun getTag(): String {
            return TAG
        }

        /**
         * Packs every parameter into the fragment arguments; the property getters read the same
         * keys back. Condition sections are stored as a list of nested Bundles, each holding a
         * title and its bullet list, and conditionSections rebuilds TvConditionSection objects
         * from them. StoreBadge must be Parcelable because it goes into a parcelable list as is.
         * Null intro, footer title or button text are stored as null and come back as null.
         */
        fun newInstance(
            title: String,
            htmlIntro: CharSequence? = null,
            bullets: List<CharSequence> = emptyList(),
            conditionSections: List<TvConditionSection> = emptyList(),
            footerTitle: CharSequence? = null,
            storeBadges: List<StoreBadge> = emptyList(),
            footerBullets: List<CharSequence> = emptyList(),
            mainButtonText: String? = null,
        ): HiringDialogFragment {
            val fragment = HiringDialogFragment()
            val args = Bundle()
            args.putString(ARG_TITLE, title)
            args.putCharSequence(ARG_HTML_INTRO, htmlIntro)
            args.putCharSequenceArrayList(ARG_BULLETS, ArrayList(bullets))
            args.putParcelableArrayList(
                ARG_CONDITION_SECTIONS,
                ArrayList(
                    conditionSections.map { section ->
                        Bundle().apply {
                            putCharSequence(ARG_SECTION_TITLE, section.title)
                            putCharSequenceArrayList(ARG_SECTION_BULLETS, ArrayList(section.bullets))
                        }
                    },
                ),
            )
            args.putCharSequence(ARG_FOOTER_TITLE, footerTitle)
            args.putParcelableArrayList(ARG_STORE_BADGES, ArrayList(storeBadges))
            args.putCharSequenceArrayList(ARG_FOOTER_BULLETS, ArrayList(footerBullets))
            args.putString(ARG_MAIN_BUTTON_TEXT, mainButtonText)
            fragment.arguments = args
            return fragment
        }

        private const val ARG_TITLE = "arg_title"
        private const val ARG_HTML_INTRO = "arg_html_intro"
        private const val ARG_BULLETS = "arg_bullets"
        private const val ARG_CONDITION_SECTIONS = "arg_condition_sections"
        private const val ARG_SECTION_TITLE = "arg_section_title"
        private const val ARG_SECTION_BULLETS = "arg_section_bullets"
        private const val ARG_FOOTER_TITLE = "arg_footer_title"
        private const val ARG_STORE_BADGES = "arg_store_badges"
        private const val ARG_FOOTER_BULLETS = "arg_footer_bullets"
        private const val ARG_MAIN_BUTTON_TEXT = "arg_main_button_text"
    }

    /**
     * A missing title reads as an empty string, which onCreateView treats as blank and hides.
     */
    private val title: String
        get() = arguments?.getString(ARG_TITLE) ?: ""

    val htmlIntro: CharSequence?
        get() = arguments?.getCharSequence(ARG_HTML_INTRO)

    val bullets: List<CharSequence>
        get() = arguments?.getCharSequenceArrayList(ARG_BULLETS) ?: emptyList()

    /**
     * Builds new TvConditionSection objects from the nested Bundles on every read. A missing
     * section title becomes an empty string and missing bullets an empty list, so callers never
     * see null here.
     */
    val conditionSections: List<TvConditionSection>
        get() =
            arguments?.getParcelableArrayList<Bundle>(ARG_CONDITION_SECTIONS)
                ?.map { bundle ->
                    TvConditionSection(
                        title = bundle.getCharSequence(ARG_SECTION_TITLE) ?: "",
                        bullets =
                            bundle.getCharSequenceArrayList(ARG_SECTION_BULLETS)
                                ?: emptyList(),
                    )
                } ?: emptyList()

    val footerTitle: CharSequence?
        get() = arguments?.getCharSequence(ARG_FOOTER_TITLE)

    val storeBadges: List<StoreBadge>
        get() = arguments?.getParcelableArrayList(ARG_STORE_BADGES) ?: emptyList()

    val footerBullets: List<CharSequence>
        get() = arguments?.getCharSequenceArrayList(ARG_FOOTER_BULLETS) ?: emptyList()

    val mainButtonText: String?
        get() = arguments?.getString(ARG_MAIN_BUTTON_TEXT)

    private fun linkifyUrls(textView: TextView) {
        // A plain CharSequence has no spans to edit, so it is wrapped in a SpannableString, which
        // is written back to the view before spans are swapped.
        val text = textView.text as? Spannable ?: SpannableString.valueOf(textView.text).also { textView.text = it }
        // Replace each URL span with one drawn without underline in the accent color
        for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            val flags = text.getSpanFlags(span)
            text.removeSpan(span)
            // Keeps the original start, end and flags, so the clickable range and the URL opened
            // on tap stay the same; only the drawing changes.
            text.setSpan(NoUnderlineUrlSpan(textView, span.url), start, end, flags)
        }
    }

    /**
     * Inherits URLSpan click handling. The TextView is held only to resolve the accent color from
     * its context each time the span is drawn.
     */
    private class NoUnderlineUrlSpan(
        private val textView: TextView,
        url: String,
    ) : URLSpan(url) {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = textView.context.getColor(R.color.tv_main_color)
        }
    }

    /**
     * Appends one horizontal row per item, holding a bullet icon and a text view, straight into
     * the container; an empty list adds nothing. Every row except the last gets a space_13 bottom
     * margin, so with three items rows 0 and 1 get the margin and row 2 ends flush. Text is parsed
     * as HTML only when the item is a plain String that contains '<'. For example "Apply <a
     * href=...>here</a>" becomes styled text with its own link span, while a Spanned item is used
     * as given.
     */
    fun addBulletRows(container: LinearLayout, items: List<CharSequence>) {
        if (items.isEmpty()) return

        val itemSpacing = resources.getDimensionPixelSize(R.dimen.space_13)
        items.forEachIndexed { index, item ->
            val row =
                LinearLayout(requireContext()).apply {
                    layoutParams =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                        ).apply {
                            if (index != items.size - 1) {
                                bottomMargin = itemSpacing
                            }
                        }
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.TOP
                }

            val iconView =
                ImageView(requireContext()).apply {
                    setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_bullet_circle))
                    val iconPadding = resources.getDimensionPixelSize(R.dimen.space_1)
                    setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
                    layoutParams =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                        ).apply {
                            gravity = Gravity.TOP
                            marginEnd = resources.getDimensionPixelSize(R.dimen.space_1)
                        }
                }

            val textView =
                TextView(requireContext()).apply {
                    text =
                        if (item is String && ("<" in item)) {
                            HtmlCompat.fromHtml(item, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        } else {
                            item
                        }
                    // Reads the converted text, so screen readers hear the plain text without the
                    // HTML tags.
                    contentDescription = text.toString()
                    setTextColor(requireContext().getColor(R.color.tv_color_black))
                    // Linkify removes the URL spans the text already holds, so text that brings its
                    // own links (an HTML anchor) keeps them and is not linkified.
                    if ((text as? Spanned)?.getSpans(0, text.length, URLSpan::class.java).isNullOrEmpty()) LinkifyCompat.addLinks(this, 1)
                    // A movement method is needed for taps on link spans to reach their click
                    // handlers.
                    movementMethod = LinkMovementMethod.getInstance()
                    linksClickable = true
                    // Runs after linkification, so both links that came with the text and links
                    // found by LinkifyCompat are restyled.
                    linkifyUrls(this)
                    layoutParams =
                        LinearLayout.LayoutParams(
                            0,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            1f,
                        )
                }

            row.addView(iconView)
            row.addView(textView)
            container.addView(row)
        }
    }

    /**
     * Puts a space_4 spacer between sections but not before the first, so three sections give two
     * spacers. Each section is a bold header followed by its bullet rows from addBulletRows; a
     * section with no bullets shows only its header.
     */
    fun addConditionSections(container: LinearLayout, sections: List<TvConditionSection>) {
        sections.forEachIndexed { index, section ->
            if (index > 0) {
                container.addView(
                    Space(requireContext()).apply {
                        layoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                resources.getDimensionPixelSize(R.dimen.space_4),
                            )
                    },
                )
            }
            val headerView =
                TextView(requireContext()).apply {
                    text = section.title
                    contentDescription = section.title.toString()
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.tv_color_black))
                    setTypeface(typeface, Typeface.BOLD)
                    layoutParams =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                        ).apply {
                            bottomMargin = resources.getDimensionPixelSize(R.dimen.space_1)
                        }
                }
            container.addView(headerView)
            addBulletRows(container, section.bullets)
        }
    }

    /**
     * Always starts with a space_4 spacer, even when the title, badges and bullets are all empty.
     * The title and the badge row are each added only when present, and footer bullets go last
     * through addBulletRows. Each badge passes its own URL to onBadgeClick, which decides what a
     * tap does.
     */
    fun addFooter(
        parent: LinearLayout,
        footerTitle: CharSequence?,
        storeBadges: List<StoreBadge>,
        footerBullets: List<CharSequence>,
        onBadgeClick: (String) -> Unit,
    ) {
        parent.addView(
            Space(requireContext()).apply {
                layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        resources.getDimensionPixelSize(R.dimen.space_4),
                    )
            },
        )

        if (!footerTitle.isNullOrEmpty()) {
            parent.addView(
                TextView(requireContext()).apply {
                    text = footerTitle
                    setTextColor(requireContext().getColor(R.color.tv_color_black))
                    setTypeface(typeface, Typeface.BOLD)
                    layoutParams =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                        )
                },
            )
        }

        if (storeBadges.isNotEmpty()) {
            parent.addView(
                LinearLayout(requireContext()).apply {
                    layoutParams =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                        ).apply {
                            topMargin = resources.getDimensionPixelSize(R.dimen.space_3)
                            bottomMargin = resources.getDimensionPixelSize(R.dimen.space_3)
                            marginStart = resources.getDimensionPixelSize(R.dimen.space_4)
                            marginEnd = resources.getDimensionPixelSize(R.dimen.space_4)
                        }
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.CENTER_HORIZONTAL
                    storeBadges.forEachIndexed { index, badge ->
                        addView(
                            ImageView(requireContext()).apply {
                                setImageResource(badge.drawableRes)
                                contentDescription = badge.contentDescription
                                isClickable = true
                                isFocusable = true
                                // The height is fixed at space_12; adjustViewBounds lets the width
                                // follow the image's aspect ratio, so badges of different shapes
                                // share one height.
                                adjustViewBounds = true
                                setOnClickListener { onBadgeClick(badge.url) }
                                layoutParams =
                                    LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        resources.getDimensionPixelSize(R.dimen.space_12),
                                    ).apply {
                                        // Only badges after the first get a start margin, so the
                                        // centered row has gaps between badges but none at its
                                        // ends.
                                        if (index > 0) {
                                            marginStart = resources.getDimensionPixelSize(R.dimen.space_3)
                                        }
                                    }
                            },
                        )
                    }
                },
            )
        }

        addBulletRows(parent, footerBullets)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding: PanelBinding =
            DataBindingUtil.inflate(inflater, R.layout.panel, container, false)

        // isBlank also hides a title made only of whitespace, not just an empty one.
        binding.textviewDialogTitleHiring.visibility = if (!title.isBlank()) View.VISIBLE else View.GONE
        if (!title.isBlank()) {
            binding.textviewDialogTitleHiring.text = title
            binding.textviewDialogTitleHiring.contentDescription = title
        }

        // Copied to a local so the smart cast after the null check holds, since the getter could
        // return a different value on each read.
        val htmlContent = htmlIntro
        if (htmlContent.isNullOrEmpty()) {
            binding.textviewDialogMessageHiring.visibility = View.GONE
        } else {
            binding.textviewDialogMessageHiring.visibility = View.VISIBLE
            binding.textviewDialogMessageHiring.text = htmlContent
            binding.textviewDialogMessageHiring.movementMethod = LinkMovementMethod.getInstance()
            binding.textviewDialogMessageHiring.linksClickable = true
            linkifyUrls(binding.textviewDialogMessageHiring)
        }

        // Starts the container empty whatever the layout declares, so it ends up holding only the
        // rows built below, in order.
        binding.linearlayoutDialogConditionsHiring.removeAllViews()
        val content = binding.linearlayoutDialogConditionsHiring
        // Sections win over plain bullets: when any section exists, the bullets argument is
        // ignored entirely.
        val currentConditionSections = conditionSections
        if (currentConditionSections.isNotEmpty()) {
            addConditionSections(content, currentConditionSections)
        } else {
            addBulletRows(content, bullets)
        }

        // Dismisses first, then opens the badge URL with a view intent.
        addFooter(content, footerTitle, storeBadges, footerBullets) { url ->
            dismiss()
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }

        // Falls back to the default button string when no text was passed.
        binding.actionButton.text = mainButtonText ?: getString(R.string.main_action_button)
        binding.actionButton.setOnClickListener { dismiss() }

        return binding.root
    }
}
