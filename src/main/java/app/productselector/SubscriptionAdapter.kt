/*
 * Binds each Subscription in a fixed list to one BaseHeaderBinding row of a RecyclerView, and the
 * item count always equals the size of that list. onCreateViewHolder inflates a row, and
 * onBindViewHolder fills it in. To do so it reads the subscription's alias, activation status,
 * internet flag and product data, plus the favorite and selected subscriptions held in
 * CurrentUserData. buildTitle and appendSuffix build the spanned detail text for internet
 * subscriptions. Row clicks go through small private helpers to the SelectionListener, and the
 * edit helper also stores the clicked position in CurrentUserData.itemPositionToUpdate.
 */
package app.productselector

import melbelia.R

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.model.ActivationStatus
import app.ui.binding.BaseHeaderBinding
import app.ui.dialog.applyCategorySpans
import app.ui.dialog.setFormattedTextArgs
import java.util.Locale
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData

class SubscriptionAdapter(
    private val subscriptions: List<Subscription>,
    private val listener: SelectionListener,
) : RecyclerView.Adapter<SubscriptionAdapter.SubscriptionViewHolder>() {

    /**
     * Every callback receives the Subscription object itself; the adapter turns positions into
     * subscriptions before calling.
     */
    interface SelectionListener {
        fun onFavoriteClick(subscription: Subscription)
        fun onEditClick(subscription: Subscription)
        fun onInfoClick(subscription: Subscription)
        fun onAddAliasClick(subscription: Subscription)
    }

    class SubscriptionViewHolder(val binding: BaseHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Copies spanable into a new builder, which keeps any spans it already has, then styles only
     * the appended range. For example, with a 5-character input the suffix runs from index 5 to
     * the end and gets both a foreground colour and 90% text size.
     */
    private fun appendSuffix(spanable: CharSequence, suffix: String, color: Int): CharSequence {
        return SpannableStringBuilder().apply {
            append(spanable)
            val start = length
            append(suffix)
            setSpan(ForegroundColorSpan(color), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(RelativeSizeSpan(0.9f), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Returns the product name, the netflix name, both joined by " + ", or an empty builder when
     * neither detail is present. A short-lived TextView is created only so the shared formatting
     * extensions can build styled text, which is then read back from it. Null category or name
     * fields become empty strings.
     */
    private fun buildTitle(holder: SubscriptionViewHolder, subscription: Subscription): CharSequence {
        val sb = SpannableStringBuilder()

        // product
        subscription.productDetail?.let {
            val msisdnName = TextView(holder.itemView.context)
            msisdnName.setFormattedTextArgs(null, it.category ?: "", it.name ?: "", it.secondaryName ?: "")
            sb.append(msisdnName.text)
        }

        // netflix

        subscription.netflixDetail?.let {
            // The separator is added only when product text was already appended, so a
            // netflix-only subscription shows no leading " + ".
            if (sb.isNotEmpty()) {
                sb.append(" + ")
            }
            val netflixName = TextView(holder.itemView.context)
            netflixName.applyCategorySpans(it.category ?: "", it.name ?: "", it.secondaryName ?: "")
            sb.append(netflixName.text)
        }

        return sb
    }

    override fun getItemCount(): Int = subscriptions.size

    override fun onBindViewHolder(holder: SubscriptionViewHolder, position: Int) {
        val subscription = subscriptions[position]
        val binding = holder.binding

        // Alias

        val advancedSubscriptionAlias = subscription.shortAlias

        // The alias view is hidden when the alias is empty or whitespace only; its text and
        // description are still set either way.
        with(binding) {
            textProductSelectionTitle.visibility =
                if (advancedSubscriptionAlias.isBlank()) View.GONE else View.VISIBLE
            textProductSelectionTitle.text = advancedSubscriptionAlias
            textProductSelectionTitle.contentDescription = advancedSubscriptionAlias
        }

        // Colors

        val textColor = ContextCompat.getColor(
            holder.itemView.context,
            if (subscription.activationStatus == ActivationStatus.ACTIVE)
                R.color.text_highlight
            else
                R.color.text_disabled
        )
        // An ACTIVE subscription gets the highlight and card-number colours. Every other status,
        // including pending and temporarily deactivated, uses the disabled colour for both.
        val cardNumberTextColor = ContextCompat.getColor(
            holder.itemView.context,
            if (subscription.activationStatus == ActivationStatus.ACTIVE)
                R.color.card_number_text_color
            else
                R.color.text_disabled
        )
        val statusColor = ContextCompat.getColor(holder.itemView.context, R.color.orange)

        // Only these two statuses produce a suffix, written as a middle dot followed by the
        // localized label in brackets. An empty string turns off the suffix styling in both
        // branches below.
        val statusText = when (subscription.activationStatus) {
            ActivationStatus.ACTIVATION_PENDING -> "\u00b7 (${holder.itemView.context.getString(R.string.activation_pending)})"
            ActivationStatus.DEACTIVATED_TEMPORARILY -> "\u00b7 (${holder.itemView.context.getString(R.string.temporarily_deactivated)})"
            else -> ""
        }

        if (subscription.isInternet) {
            binding.secondImage.setImageResource(R.drawable.ic_wifi_24dp)
        } else {
            binding.secondImage.setImageResource(R.drawable.ic_sim_24dp)
        }

        // mutate() gives this row's icon its own drawable state, so tinting it does not change
        // other drawables loaded from the same resource.
        binding.secondImage.drawable.mutate().setTint(textColor)

        binding.textProductSelectionTitle.setTextColor(textColor)
        binding.detailText.setTextColor(cardNumberTextColor)

        // Detail

        // If we have a sub internet
        if (subscription.isInternet) {
            // Put the product details inside the detail text
            val sb = buildTitle(holder, subscription)
            // Status of sub
            val statusSpannable = if (statusText.isNotEmpty()) appendSuffix(sb, " $statusText", statusColor) else sb
            // The detail text is the product title, with " " plus the status appended in orange at
            // 90% size only when a status exists.
            binding.detailText.text = statusSpannable
            binding.detailText.contentDescription = statusSpannable
            // Show the home network action instead of the title
            val statusSubtitle = binding.root.context.getString(R.string.add_home_network)
            binding.subtitleText.text = statusSubtitle
            binding.subtitleText.contentDescription = statusSubtitle
            binding.subtitleText.visibility = View.VISIBLE
            binding.titleText.visibility = View.GONE
            // The position captured at bind time is passed so onEditClick can record which row
            // should be refreshed.
            binding.subtitleText.setOnClickListener { onEditClick(subscription, position) }
        } else {
            // Otherwise there is a sub mobile
            // Put the msisdn and product type inside the detail text
            val detailSpannable = SpannableString(buildString {
                // Produces "<msisdn> · <PRODUCT_TYPE_NAME>", followed by a space and the status
                // suffix when there is one.
                append("${subscription.msisdn} \u00b7 ${subscription.productType.name}")
                if (statusText.isNotEmpty()) {
                    append(" $statusText")
                }
            })

            if (statusText.isNotEmpty())
            {
                // The span covers the last statusText.length characters, which is the status
                // without its joining space. For example, a 20-character string with an
                // 8-character status is styled from index 12 to 20.
                detailSpannable.setSpan(
                    ForegroundColorSpan(statusColor),
                    detailSpannable.length - statusText.length,
                    detailSpannable.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                detailSpannable.setSpan(
                    RelativeSizeSpan(0.9f),
                    detailSpannable.length - statusText.length,
                    detailSpannable.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            binding.detailText.text = detailSpannable
            binding.detailText.contentDescription = detailSpannable

            // Show the title instead (sim / data)
            val title = binding.root.context.getString(
                R.string.sub_header_subtitle,
                subscription.productType.name.lowercase(Locale.ROOT)
            )
            binding.titleText.text = title
            binding.titleText.contentDescription = title
            binding.titleText.visibility = View.VISIBLE

            // The add-alias action is offered only for mobile subscriptions without an alias;
            // otherwise the subtitle is hidden.
            if (advancedSubscriptionAlias.isBlank()) {
                // When sub has no alias we give the possibility to add alias
                val aliasAction = binding.root.context.getString(R.string.add_alias)
                binding.subtitleText.text = aliasAction
                binding.subtitleText.contentDescription = aliasAction
                binding.subtitleText.visibility = View.VISIBLE
                binding.subtitleText.setOnClickListener { onAddAliasClick(subscription) }
            } else {
                binding.subtitleText.visibility = View.GONE
            }
        }

        // Selection

        val currentFavoriteSubscription = CurrentUserData.favoriteSubscription == subscription
        // Both checks rely on Subscription equality against the values currently held in
        // CurrentUserData.
        val currentSelectedSubscription = CurrentUserData.selectedSubscription == subscription

        // Update selected subscription

        if (currentSelectedSubscription) {
            // Replaces the status colour tint on the already mutated icon, so the selected row's
            // icon is always orange.
            binding.secondImage.drawable.setTint(ContextCompat.getColor(binding.root.context, R.color.orange))
        }

        // The background is set on every bind because recycled holders may still show another
        // row's selected state.
        binding.root.setBackgroundResource(if (currentSelectedSubscription) R.drawable.bg_sub_header_selected else R.drawable.selectable_background)

        // Update favorite subscription

        binding.firstImage.setImageResource(if (currentFavoriteSubscription) R.drawable.ic_star_filled_24dp else R.drawable.ic_star_empty_24dp)

        // Only the filled star of the favorite row is tinted orange.
        if (currentFavoriteSubscription) {
            binding.firstImage.drawable.setTint(ContextCompat.getColor(binding.root.context, R.color.orange))
        }
        // Listeners

        binding.rootLayout.setOnClickListener { onInfoClick(position) }
        // The click listeners are replaced on every bind and capture this bind's position, which
        // the helpers use to look up the subscription.
        binding.firstImage.setOnClickListener { onFavoriteClick(position) }

    }

    private fun onAddAliasClick(subscription: Subscription) {
        listener.onAddAliasClick(subscription)
    }

    /**
     * The listener is notified first, and then the row position is stored for a later targeted
     * update.
     */
    private fun onEditClick(subscription: Subscription, position: Int) {
        listener.onEditClick(subscription)
        CurrentUserData.itemPositionToUpdate = position
    }

    /**
     * Looks up the subscription by the position captured at bind time.
     */
    private fun onInfoClick(position: Int) {
        listener.onInfoClick(subscriptions[position])
    }

    private fun onFavoriteClick(position: Int) {
        listener.onFavoriteClick(subscriptions[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SubscriptionAdapter.SubscriptionViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        val binding = BaseHeaderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SubscriptionViewHolder(binding)
    }
}
