/*
 * Renders subscription cards in a RecyclerView, capping the row count with an optional limit. Each
 * bind picks a background by row position and colours the arrow, title and decorations by
 * activation status. It then builds the title one of two ways: internet subscriptions use the
 * product and Netflix details plus a muted status suffix, and the rest use the number and product
 * type with spans. Two global values in CurrentUserData, the selected and the favorite
 * subscription, add a highlight and a favorite marker. Selection is not handled here: the listener
 * is handed to the layout binding.
 */
package melbelia.presentation.features.home

import android.content.Context
import app.ui.dialog.setFormattedTextArgs
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.TypefaceSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.SubscriptionCardBinding
import app.model.ActivationStatus

import melbelia.R
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData

import kotlin.math.min
import app.ui.dialog.applyCategorySpans

/**
 * itemLimit of -1 shows every item; any other value caps the count, e.g. a limit of 3 over 5 items
 * gives 3 rows.
 */
class SubscriptionAdapter(
    val items: List<Subscription>,
    val selectionListener: OnSubscriptionSelectedListener,
    val itemLimit: Int = -1
) : RecyclerView.Adapter<SubscriptionAdapter.SubscriptionViewHolder>() {

    class SubscriptionViewHolder(
        val binding: SubscriptionCardBinding
    ) : RecyclerView.ViewHolder(binding.root)

    interface OnSubscriptionSelectedListener {
        fun onItemSelected(subscription: Subscription)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionViewHolder {
        val inflater = android.view.LayoutInflater.from(parent.context)
        val binding = SubscriptionCardBinding.inflate(inflater, parent, false)
        return SubscriptionViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // min keeps the limit from reaching past the list, e.g. a limit of 10 over 4 items yields
        // 4.
        return if (itemLimit == -1) items.size else min(itemLimit, items.size)
    }

    override fun onBindViewHolder(holder: SubscriptionViewHolder, position: Int) {
        bindSubscriptionItem(holder, position)
    }

    fun bindSubscriptionItem(holder: SubscriptionViewHolder, position: Int) {
        val subscription = items[position]
        val binding = holder.binding

        // Compared against itemCount rather than items.size, so under a limit the last shown row
        // gets the rounded bottom.
        if (position == itemCount - 1) {
            binding.root.setBackgroundResource(R.drawable.selector_shape_rounded_bottom)
        } else {
            binding.root.setBackgroundResource(R.drawable.selector_shape_rectangle)
        }

        binding.subscription = subscription
        // The listener goes into the layout variable named homeViewModel; this adapter itself
        // never calls onItemSelected.
        binding.homeViewModel = selectionListener
        val nonSpacedAlias = subscription.shortAlias
        binding.textHomeSubscriptionTitle.text = nonSpacedAlias
        binding.textHomeSubscriptionTitle.visibility = if (nonSpacedAlias.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.textHomeSubscriptionTitle.contentDescription = nonSpacedAlias

        binding.logoImage.contentDescription = nonSpacedAlias

        // Arrow / decorations color styling
        val decoColor =
            if (subscription.activationStatus === ActivationStatus.ACTIVE)
                ContextCompat.getColor(holder.itemView.context, R.color.primary_green_100)
            else
                ContextCompat.getColor(holder.itemView.context, R.color.primary_gray_100)

        // The text colour used for the title text differs from decoColor: active rows get gray_0
        // here but green on the arrow and alias.
        val textColor =
        if (subscription.activationStatus === ActivationStatus.ACTIVE)
            ContextCompat.getColor(holder.itemView.context, R.color.primary_gray_0)
        else
            ContextCompat.getColor(holder.itemView.context, R.color.primary_gray_100)

        val muteColor = ContextCompat.getColor(holder.itemView.context, R.color.secondary_gray_40)

        val arrowResId: Int =
            if (subscription.isInternet)
                R.drawable.ic_tick
            else
                R.drawable.ic_arrow_right

        binding.arrowImage.setImageResource(arrowResId)
        // mutate() gives this row its own drawable state, so the tint does not spread to other
        // views sharing the same resource.
        binding.arrowImage.drawable.mutate().setTint(decoColor)
        binding.textHomeSubscriptionTitle.setTextColor(decoColor)

        // Status suffix for pending / temporarily deactivated subscriptions
        val suffix = when (subscription.activationStatus) {
            // Only these two statuses produce a suffix, e.g. "(" + pending text + ")"; ACTIVE and
            // any other status leave it empty.
            ActivationStatus.ACTIVATION_PENDING -> {
                "(${holder.itemView.context.getString(R.string.pending_status)})"
            }
            ActivationStatus.DEACTIVATED_TEMPORARILY -> {
                "(${holder.itemView.context.getString(R.string.deactivated_temporarily_status)})"
            }
            else -> {
                ""
            }
        }

        val title: CharSequence = when {
            subscription.isInternet -> {
                var formattedTitle: CharSequence = buildSubscriptionTitle(holder.itemView.context, subscription)

                // Append suffix in the muted color
                if (suffix.isNotEmpty()) {
                    formattedTitle = appendColored(formattedTitle, " $suffix", muteColor)
                }

                // Any non-active status shrinks the whole title, suffix included, to 90% of its
                // size.
                if (subscription.activationStatus !== ActivationStatus.ACTIVE) {
                    val s = SpannableStringBuilder(formattedTitle)
                    s.setSpan(RelativeSizeSpan(0.9f), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    formattedTitle = s
                }
                binding.titleText.setTextColor(textColor)

                formattedTitle
            }
            else -> {
                // Linea / others
                val productTypeInfo = "${subscription.msisdn} · ${subscription.productType.name} $suffix"
                // The string is built even when the suffix is empty, so an active row's text ends
                // with one trailing space.
                val spannable = SpannableString(productTypeInfo)

                if (subscription.activationStatus === ActivationStatus.ACTIVE) {
                    binding.titleText.setTextColor(textColor)

                    // Typeface spans are only available from API 28 on
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        val font = ResourcesCompat.getFont(holder.itemView.context, R.font.cera_pro_bold)
                        if (font != null) {
                            // TypefaceSpan(Typeface) needs API 28, so older devices and a missing
                            // font leave the number in the view's default font; the span covers
                            // only the msisdn characters.
                            spannable.setSpan(
                                TypefaceSpan(font),
                                0,
                                subscription.msisdn.length,
                                0
                            )
                        }
                    }
                } else {
                    // Pending / deactivated styling: smaller text, status suffix in the muted color
                    spannable.setSpan(RelativeSizeSpan(0.9f), 0, productTypeInfo.length, 0)

                    binding.titleText.setTextColor(textColor)

                    // If parentheses exist, color the suffix part with mute color
                    val idx = productTypeInfo.indexOf('(',)
                    if (idx >= 0) {
                        spannable.setSpan(ForegroundColorSpan(textColor), 0, idx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        spannable.setSpan(ForegroundColorSpan(muteColor), idx, productTypeInfo.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                spannable
            }
        }

        binding.titleText.text = title
        binding.titleText.contentDescription = title

        // Read from shared state on every bind. A match replaces the background chosen above with
        // the oval shape, greys the arrow and sets the divider's top and bottom margins.
        val selectedSubscription = CurrentUserData.selectedSubscription
        if (selectedSubscription != null && subscription == selectedSubscription) {
            binding.arrowImage.drawable.setTint(ContextCompat.getColor(holder.itemView.context, R.color.secondary_gray_40))
            binding.root.background = ContextCompat.getDrawable(binding.root.context, R.drawable.background_shape_oval)

            // The safe cast skips the margin change when the divider is not inside a
            // ConstraintLayout.
            val layoutParams = binding.divider.layoutParams as? androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
            layoutParams?.apply {
                val margin = binding.root.context.resources.getDimensionPixelSize(R.dimen.space_16)
                topMargin = margin
                bottomMargin = margin
            }
        }

        // Show favorite indicator only when the subscription is the favorite one
        binding.statusImage.visibility = if (subscription == CurrentUserData.favoriteSubscription) View.VISIBLE else View.INVISIBLE
    }

    /**
     * The span starts where base ends, e.g. base "Fibra" plus " (P)" colours 5..9, leaving any
     * spans already in base untouched.
     */
    fun appendColored(base: CharSequence, toAppend: String, @ColorInt color: Int): CharSequence {
        val sb = SpannableStringBuilder().append(base)
        val start = sb.length
        sb.append(toAppend)
        sb.setSpan(ForegroundColorSpan(color), start, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return sb
    }

    /**
     * Builds a formatted subscription title from the product and Netflix details
     */
    fun buildSubscriptionTitle(context: Context, subscription: Subscription): CharSequence {
        // The product detail comes first, then the Netflix detail. " +\n" joins them only when the
        // product part added text, so a Netflix-only title has no leading separator; with neither
        // detail the result is empty.
        val resultBuilder = SpannableStringBuilder()

        subscription.productDetail?.let { product ->
            val dummyTextView = TextView(context)
            dummyTextView.setFormattedTextArgs(
                null,
                category = product.category.orEmpty(),
                name = product.name.orEmpty(),
                secondaryName = product.secondaryName.orEmpty()
            )
            resultBuilder.append(SpannableString(dummyTextView.text))
        }

        subscription.netflixDetail?.let { netflix ->
            if (resultBuilder.isNotEmpty()) {
                resultBuilder.append(" +\n")
            }
            val dummyTextView = TextView(context)
            dummyTextView.applyCategorySpans(
                netflix.category.orEmpty(),
                netflix.name.orEmpty(),
                netflix.secondaryName.orEmpty()
            )
            resultBuilder.append(SpannableString(dummyTextView.text))
        }

        return resultBuilder
    }
}
