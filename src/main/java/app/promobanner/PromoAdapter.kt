/*
 * Shows a fixed list of promos in a RecyclerView using data-bound cards. Each card gets its promo
 * and the selection listener as binding variables. Its image is loaded from imageLinks by Glide
 * with both memory and disk caching turned off.
 */
package app.promobanner

import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardBinding3 as CardBinding
import com.bumptech.glide.Glide

/**
 * Adapter for promo items
 */
class PromoAdapter(private val items: List<Promo>, private val selectionListener: SelectionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoViewHolder {
        // attachToParent is false because RecyclerView attaches the holder's view itself.
        val binding = CardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PromoViewHolder(binding)
    }
    
    fun bind(holder: PromoViewHolder, position: Int) {
        var binding = holder.binding
        binding.item = items[position]
        binding.presenter = selectionListener
        if (items[position].imageLinks != null) {
            Glide.with(binding.imageView.context)
                .asBitmap()
                .load(items[position].imageLinks)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.imageView)
        } else {
            // Clearing cancels any pending load on this recycled view and removes its drawable, so
            // another promo's image cannot show here later.
            Glide.with(binding.imageView.context).clear(binding.imageView)
            binding.imageView.setImageDrawable(null)
        }
    }
    
    override fun getItemCount(): Int {
        return items.size
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates PromoViewHolder.
        bind(holder as PromoViewHolder, position)
    }
    
    /**
     * Holds promo item views
     */
    class PromoViewHolder(val binding: CardBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * Allows to pass an event that occurred on a promo item
     */
    interface SelectionListener {
        fun onPromoSelected(promo: Promo)
    }
}
