/*
 * Binds one row per category: a title, then a nested vertical list whose FaqAdapter gets that
 * category's questions zipped with its responses. The listener handed to each FaqAdapter acts as
 * an accordion. When an entry's icon is tapped, it walks the inner list's attached holders and
 * leaves at most one body visible, flipping the icon to match. OnItemClickListener is declared
 * here and called from FaqAdapter, which only reports taps and never changes visibility itself.
 */
package app.hilt.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.hilt.fragment.ConditionsBottomSheet.ConditionsCategory
import app.ui.binding.ListItemBinding5

class ConditionsCategoryAdapter(private val items: List<ConditionsCategory>) :
    RecyclerView.Adapter<ConditionsCategoryAdapter.CategoryViewHolder>() {
    class CategoryViewHolder(val binding: ListItemBinding5) : RecyclerView.ViewHolder(binding.root)

    /**
     * FaqAdapter calls this with the tapped entry's body view and its index in the inner list.
     */
    fun interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = ListItemBinding5.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val binding = holder.binding
        binding.emptyText.text = items[position].title
        binding.emptyText.contentDescription = items[position].title
        // An empty title hides the header, so a category can show just its entries.
        binding.emptyText.visibility =
            if (items[position].title.isNotEmpty()) View.VISIBLE else View.GONE
        // A new layout manager and a new inner adapter are set on every bind, so a recycled row
        // drops its previous inner list.
        binding.recyclerView.layoutManager = LinearLayoutManager(
            binding.root.context, RecyclerView.VERTICAL, false
        )
        binding.recyclerView.adapter =
            FaqAdapter(
                items[position].questions.zip(items[position].responses),
                onItemClickListener = object : OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        // Reads the adapter set by this same assignment when the click happens.
                        // This position parameter shadows the outer bind position and is the
                        // tapped entry's index within the inner list.
                        val itemCount = binding.recyclerView.adapter!!.itemCount
                        for (indexUpdate in 0..<itemCount) {
                            // findViewHolderForAdapterPosition returns null for positions with no
                            // attached holder, and those are skipped and left as they are.
                            val recyclerViewHolder =
                                binding.recyclerView.findViewHolderForAdapterPosition(indexUpdate) as? FaqAdapter.FaqViewHolder
                                    ?: continue
                            // Expand only the tapped, currently collapsed entry; collapse all others
                            if (indexUpdate == position &&
                                recyclerViewHolder.binding.bodyText.visibility != View.VISIBLE
                            ) {
                                // Example: entries 0, 1 and 2, with 1 collapsed and 1 tapped.
                                // Entry 1 expands here, and 0 and 2 take the else branch and
                                // collapse. Tapping 1 again sends it to the else branch too, so a
                                // second tap closes it.
                                recyclerViewHolder.binding.bodyText.visibility = View.VISIBLE
                                // Rotation is derived from the visibility just set, so 180 marks
                                // an open entry and 0 a closed one.
                                recyclerViewHolder.binding.iconImage.rotation =
                                    if (recyclerViewHolder.binding.bodyText.visibility == View.VISIBLE) 180f else 0f
                            } else {
                                recyclerViewHolder.binding.bodyText.visibility = View.GONE
                                recyclerViewHolder.binding.iconImage.rotation =
                                    if (recyclerViewHolder.binding.bodyText.visibility == View.VISIBLE) 180f else 0f
                            }
                        }
                    }
                }
            )
    }
}
