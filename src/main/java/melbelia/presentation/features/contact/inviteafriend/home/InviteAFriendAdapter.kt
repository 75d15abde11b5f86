/*
 * Shows a list of titled amounts, each row's value rendered as a data size or as a euro amount
 * depending on the isGigas flag fixed at construction. RecyclerView inflates one
 * ItemInfoBaseBinding per row, bindItem fills it from the fixed list, and a tap on the row's image
 * goes to the optional listener with that row's item.
 */
package melbelia.presentation.features.contact.inviteafriend.home

import app.ui.binding.ItemInfoBaseBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.format.FileSizeFormatter
import app.ui.dialog.setDataSize
import app.ui.dialog.setEuroAmount

class InviteAFriendAdapter(
    private val items: List<InviteAFriendItem>,
    val listener: ItemClickListener?,
    private val isGigas: Boolean
) : RecyclerView.Adapter<InviteAFriendAdapter.InviteAFriendViewHolder>() {

    data class InviteAFriendItem(
        val title: String,
        val value: String?,
    )

    interface ItemClickListener {
        fun onItemClick(item: InviteAFriendItem)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InviteAFriendViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemInfoBaseBinding.inflate(inflater, parent, false)
        return InviteAFriendViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: InviteAFriendViewHolder, position: Int) {
        bindItem(holder, position)
    }

    private fun bindItem(holder: InviteAFriendViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding

        binding.title.text = item.title

        // The value is taken as megabytes and scaled by 1024 × 1024 to bytes before formatting,
        // e.g. "1.5" becomes 1572864; a null value is shown as zero in the same style.
        item.value?.let { value ->
            if (isGigas) {
                val totalGigasBytes = (value.toFloat() * (1024 * 1024)).toLong()
                val totalAvailableGigas = FileSizeFormatter.formatSize(totalGigasBytes, false)
                binding.textviewValue.setDataSize(totalAvailableGigas, false)
            } else {
                binding.textviewValue.setEuroAmount(value.toFloat(), true)
            }
        } ?: run {
            if (isGigas) {
                val totalGigas = FileSizeFormatter.formatSize(0L, false)
                binding.textviewValue.setDataSize(totalGigas, false)
            } else {
                binding.textviewValue.setEuroAmount(0f, true)
            }
        }

        // The position captured at bind time still points to the same item when tapped, because
        // the list never changes.
        binding.image.setOnClickListener {
            listener?.onItemClick(items[position])
        }
    }

    class InviteAFriendViewHolder(val binding: ItemInfoBaseBinding) : RecyclerView.ViewHolder(binding.root)
}
