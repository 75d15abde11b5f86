/*
 * Shows one card per home entertainment item in a RecyclerView and, when a type appears more than
 * once, keeps only that type's first row visible. Per-type counts and first positions are computed
 * once at construction, and onBindViewHolder uses them to collapse repeated rows to zero size and
 * to choose between a full label and a category-only label. Each label is built by styling a
 * throwaway TextView with a binding helper and copying its text out as a SpannableString. The
 * selection listener is handed to every bound card through its binding.
 */
package home.entertainment

import melbelia.R

import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemCardBinding
import app.ui.dialog.setFormattedTextArgs
import androidx.core.content.ContextCompat
import melbelia.entity.Subscription
import app.ui.dialog.applyCategorySpans

class HomeEntertainmentAdapter(
    private val items: List<HomeEntertainmentItem>,
    private val selectionListener: SelectionListener
) : RecyclerView.Adapter<HomeEntertainmentAdapter.ViewHolder>() {
    /**
     * Both lookup maps are built once from items and never refreshed, so onBindViewHolder depends
     * on the list keeping the contents it had when the adapter was created.
     */
    private val countsByType = items.groupingBy { it.type }.eachCount()
    /**
     * Every enum value gets an entry, and a type with no items maps to -1. For example, [NETFLIX,
     * MELBELIA_TV, NETFLIX] maps NETFLIX to 0 and MELBELIA_TV to 1, with a NETFLIX count of 2.
     */
    private val firstIndexByType = HomeEntertainmentType.values().associateWith { type ->
        items.indexOfFirst { it.type == type }
    }

    /**
     * A fun interface, so callers can pass a lambda; it is stored on each card's binding at bind
     * time.
     */
    fun interface SelectionListener {
        fun onItemSelected(item: HomeEntertainmentItem)
    }

    class ViewHolder(
        val binding: ItemCardBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Returns an empty label when the subscription or its netflixDetail is null; otherwise null
     * category, name and secondaryName become empty strings. The helper applies its spans to a
     * temporary TextView, and SpannableString copies that text together with its spans.
     */
    private fun buildNetflixLabel(context: Context, subscription: Subscription?): CharSequence {
        val netflix = subscription?.netflixDetail ?: return ""
        val temp = TextView(context)
        temp.applyCategorySpans(
            category = netflix.category ?: "",
            name = netflix.name ?: "",
            secondaryName = netflix.secondaryName ?: ""
        )
        return SpannableString(temp.text)
    }

    /**
     * Product counterpart of buildNetflixLabel: it reads productDetail and formats through
     * setFormattedTextArgs with a null type.
     */
    private fun buildProductLabel(context: Context, subscription: Subscription?): CharSequence {
        val product = subscription?.productDetail ?: return ""
        val temp = TextView(context)
        temp.setFormattedTextArgs(
            type = null,
            category = product.category ?: "",
            name = product.name ?: "",
            secondaryName = product.secondaryName ?: ""
        )
        return SpannableString(temp.text)
    }

    /**
     * Unlike buildNetflixLabel, there is no early return: a missing subscription or detail still
     * runs the helper with an empty category.
     */
    private fun buildNetflixCategoryLabel(context: Context, subscription: Subscription?): CharSequence {
        val netflix = subscription?.netflixDetail
        val temp = TextView(context)
        temp.applyCategorySpans(
            category = netflix?.category ?: "",
            name = "",
            secondaryName = ""
        )
        return SpannableString(temp.text)
    }

    private fun buildProductCategoryLabel(context: Context, subscription: Subscription?): CharSequence {
        val product = subscription?.productDetail
        val temp = TextView(context)
        temp.setFormattedTextArgs(
            type = null,
            category = product?.category ?: "",
            name = "",
            secondaryName = ""
        )
        return SpannableString(temp.text)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemCardBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        val context = holder.itemView.context
        // Every type present in items has a count of at least 1, so the fallback of 1 is only used
        // for a type the map lacks.
        val count = countsByType[item.type] ?: 1
        val firstIndex = firstIndexByType[item.type] ?: -1
        // Only the first item of a repeated type is shown
        if (count > 1 && position != firstIndex) {
            // The row stays in the adapter but gets 0x0 params. For [NETFLIX, MELBELIA_TV,
            // NETFLIX], position 2 has count 2 and firstIndex 0, so it collapses.
            binding.root.visibility = View.GONE
            binding.root.layoutParams = RecyclerView.LayoutParams(0, 0)
            return
        } else {
            // Holders are recycled, so a view collapsed for a duplicate must get its visibility
            // and size restored here.
            binding.root.visibility = View.VISIBLE
            binding.root.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        binding.item = item
        binding.listener = selectionListener
        // itemCount includes collapsed duplicate rows, so the rounded-bottom background goes to
        // the last position even when that row is hidden.
        val isLastItem = position == itemCount - 1
        binding.root.setBackgroundResource(
            if (isLastItem) R.drawable.bg_card_rounded_bottom else R.drawable.bg_card_rounded_all
        )

        when (item.type) {
            HomeEntertainmentType.MELBELIA_TV -> {
                binding.rightIcon.setImageResource(R.drawable.ic_chevron_right)
                // A count above 1 gives the single visible row only the category of its own
                // subscription. Otherwise it gets category, name and secondary name.
                val labelTitle = if (count > 1) {
                    buildProductCategoryLabel(context, item.ownerSubscription)
                } else {
                    buildProductLabel(context, item.ownerSubscription)
                }
                binding.titleText.text = labelTitle
                // The content description is set to the same spanned text as the title.
                binding.titleText.contentDescription = labelTitle
            }
            HomeEntertainmentType.NETFLIX -> {
                binding.rightIcon.setImageResource(R.drawable.ic_chevron_right)
                val labelTitle = if (count > 1) {
                    // NETFLIX rows read ownerFiberSubscription, while MELBELIA_TV rows read
                    // ownerSubscription.
                    buildNetflixCategoryLabel(context, item.ownerFiberSubscription)
                } else {
                    buildNetflixLabel(context, item.ownerFiberSubscription)
                }
                binding.titleText.text = labelTitle
                binding.titleText.contentDescription = labelTitle
            }
        }

        // Runs after setImageResource so the chevron set above is the drawable that gets tinted;
        // the safe call skips tinting when there is no drawable.
        binding.rightIcon.drawable?.setTint(
            ContextCompat.getColor(context, R.color.red)
        )
    }

    /**
     * Counts collapsed duplicate rows too, because they stay in the adapter as zero-size views.
     */
    override fun getItemCount(): Int = items.size
}
