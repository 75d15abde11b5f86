/*
 * RecyclerView adapter that binds a fixed list of title and answer pairs into BarrierItemBinding
 * rows. Each row's icon passes the answer TextView and the row position to the given listener, so
 * what a click does to the answer is left to that listener.
 */
package faq

import android.text.Spanned
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BarrierItemBinding

class FaqAdapter(
    private val items: List<Pair<String?, Spanned?>>,
    private val onItemClickListener: FaqContract.OnItemClickListener
) : RecyclerView.Adapter<FaqAdapter.FaqViewHolder>() {
    class FaqViewHolder(val binding: BarrierItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        return FaqViewHolder(
            BarrierItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    /**
     * A null title or answer shows as empty text and clears the content description; the Spanned
     * answer keeps its spans.
     */
    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        holder.binding.titleText.text = items[position].first
        holder.binding.titleText.contentDescription = items[position].first
        holder.binding.textviewFaqResponse.text = items[position].second
        holder.binding.textviewFaqResponse.contentDescription = items[position].second

        // The listener is replaced on every bind and carries the position captured at that bind.
        holder.binding.iconImage.setOnClickListener {
            onItemClickListener.onClick(
                holder.binding.textviewFaqResponse,
                position
            )
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
