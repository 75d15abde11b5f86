/*
 * RecyclerView adapter showing a fixed list of spent bundles. Each row inflates a two-text layout
 * once in onCreateViewHolder. onBindViewHolder passes the holder and position to bindItem, which
 * fills in the name and charge. The list is never changed by the adapter, so getItemCount stays
 * equal to its size.
 */
package spending

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TwoTextBinding
import melbelia.entity.SpentBundle
import app.ui.dialog.setEuroAmount

class SpentBundleAdapter(
    private val items: List<SpentBundle>,
) : RecyclerView.Adapter<SpentBundleAdapter.ViewHolder>() {

    /**
     * Holds the binding so bindItem can reach the row's views without findViewById.
     */
    class ViewHolder(
        public val binding: TwoTextBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    fun bindItem(
        viewHolder: ViewHolder,
        position: Int,
    ) {
        /**
         * The position comes from the RecyclerView and must be below items.size.
         */
        val item = items[position]
        val binding = viewHolder.binding

        binding.secondText.text = item.name
        /**
         * The name also becomes the accessibility label, so screen readers read the same text.
         */
        binding.secondText.contentDescription = item.name
        /**
         * The price is converted to Float for setEuroAmount and shown with the euro
         * symbol.
         */
        binding.textviewSpentBundleCharge.text = ""
        /**
         * Since the charge was cleared first, a null price leaves it blank rather than showing the
         * previous row's amount in a reused holder. Converting to Float can lose precision on
         * large values.
         */
        item.price?.let { price ->
            binding.textviewSpentBundleCharge.setEuroAmount(
                importe = price.toFloat(),
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = TwoTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        viewHolder: ViewHolder,
        position: Int,
    ) {
        // All binding work is delegated so the same logic can be called outside the adapter
        // callback.
        bindItem(viewHolder, position)
    }
}
