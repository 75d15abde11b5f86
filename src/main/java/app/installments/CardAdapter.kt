/*
 * Shows a fixed list of CardItem entries in a RecyclerView, one row per item. onCreateViewHolder
 * inflates an image-and-text row, and onBindViewHolder copies the item's title, text and drawable
 * into it. Every field is overwritten on each bind, so recycled rows keep no earlier content.
 */
package app.installments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AbstractImageTextBinding

class CardAdapter(private val items: List<CardItem>) :
    RecyclerView.Adapter<CardAdapter.CardViewHolder>() {

    class CardViewHolder(val binding: AbstractImageTextBinding) :
            RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        /**
         * attachToRoot is false because RecyclerView adds the row to the parent itself.
         */
        val binding = AbstractImageTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val binding = holder.binding
        val currentItem = items[position]

        binding.titleText.text = currentItem.title
        binding.subtitleText.text = currentItem.text
        binding.imageView.setImageDrawable(currentItem.image)
    }

    override fun getItemCount() = items.size
}
