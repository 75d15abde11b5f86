/*
 * Lists question/answer pairs, with the question in titleText and the answer in bodyText. It holds
 * no expand state of its own. A tap on the icon goes to the listener with the body view and the
 * position, and the listener (see ConditionsCategoryAdapter) sets the body's visibility and the
 * icon's rotation.
 */
package app.hilt.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BarrierItemBinding

class FaqAdapter(
    private val items: List<Pair<String, String>>,
    private val onItemClickListener: ConditionsCategoryAdapter.OnItemClickListener
) : RecyclerView.Adapter<FaqAdapter.FaqViewHolder>() {

    class FaqViewHolder(val binding: BarrierItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        val binding = BarrierItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FaqViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        val binding = holder.binding
        binding.titleText.text = items[position].first
        binding.titleText.contentDescription = items[position].first
        binding.bodyText.text = items[position].second
        binding.bodyText.contentDescription = items[position].second
        // Only the icon, not the whole row, reacts to taps. The position passed on is the one
        // given to this bind.
        binding.iconImage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onItemClickListener.onItemClick(binding.bodyText, position)
            }
        })
    }
}
