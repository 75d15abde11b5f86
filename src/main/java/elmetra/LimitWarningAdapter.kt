/*
 * Fills a RecyclerView with one row per LimitWarningVisualSection, showing its title, content and
 * icon. The last row gets its own background. A tap on the row container or on its first image
 * passes that section's type to the action callback.
 */
package elmetra

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import melbelia.R
import app.model.LimitWarningType
import app.ui.binding.ItemRowBinding3
import melbelia.entity.LimitWarningVisualSection

class LimitWarningAdapter(
    private val sections: List<LimitWarningVisualSection>,
    private val action: (LimitWarningType) -> Unit,
) : RecyclerView.Adapter<LimitWarningAdapter.LimitWarningViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LimitWarningViewHolder {
        val binding = ItemRowBinding3.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LimitWarningViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return sections.size
    }

    override fun onBindViewHolder(holder: LimitWarningViewHolder, position: Int) {
        holder.bindItem(position)
    }

    private fun LimitWarningViewHolder.bindItem(position: Int) {
        with(binding) {
            // itemCount equals sections.size. With three sections only position 2 gets
            // selector_bg_item_last, and with one section position 0 does.
            if (position == itemCount - 1) {
                root.setBackgroundResource(R.drawable.selector_bg_item_last)
            } else {
                root.setBackgroundResource(R.drawable.selector_bg_item)
            }
            // The section title goes into subtitleView and its content into titleView. Each text
            // is also copied into the view's contentDescription.
            subtitleView.text = sections[position].title.also { newTitle ->
                subtitleView.contentDescription = newTitle
            }
            titleView.text = sections[position].content.also { newTitle ->
                titleView.contentDescription = newTitle
            }
            imageTwo.setImageResource(sections[position].iconResId)
            // Both listeners capture the bound position, so tapping the image or the container
            // sends the same type.
            imageOne.setOnClickListener {
                action(sections[position].type)
            }
            container.setOnClickListener {
                action(sections[position].type)
            }
        }
    }

    /**
     * Keeps the row binding so bindItem can reach the row's views.
     */
    class LimitWarningViewHolder(val binding: ItemRowBinding3) :
        RecyclerView.ViewHolder(binding.root)
}
