/*
 * Lists used-points entries in a RecyclerView. Each row gets a caption built from the entry's date
 * and operation type, and shows the points value only when it is present. The list given at
 * construction is read as it is, with no way to replace it.
 */
package app.usedpoints

import melbelia.R

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.format.DateFormats
import app.ui.binding.SummaryItemBinding
import melbelia.entity.UsedPointsInfo
import java.util.Calendar
import app.ui.dialog.setDataSize

class UsedPointsAdapter(val items: List<UsedPointsInfo>) :
    RecyclerView.Adapter<UsedPointsAdapter.UsedPointsViewHolder>() {

    class UsedPointsViewHolder(val binding: SummaryItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UsedPointsViewHolder {
        val binding = SummaryItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return UsedPointsViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: UsedPointsViewHolder, position: Int) {

        with(holder.binding) {
            with(items[position]) {
                val context = holder.binding.root.context
                // activeDate is parsed with the ISO format and formatted again with the full date
                // format for the caption. A date that does not parse throws while the row is
                // bound, with no fallback text.
                val caption = Calendar.getInstance().apply {
                    time = DateFormats.isoDateFormat.parse(activeDate.toString())!!
                }.let {
                    context.getString(
                        R.string.used_points_caption,
                        DateFormats.fullDateFormat.format(it.time),
                        operationType,
                    )
                }
                captionView.apply {
                    text = caption
                    contentDescription = caption
                }
                // Rows from this adapter never show the invite text view; only the caption and the
                // charge view carry data.
                textviewInviteAFriendText.visibility = View.GONE
                // The charge view is shown and set only when points is non-null.
                textviewInviteAFriendCharge.visibility = if (points != null) View.VISIBLE else View.GONE
                points?.let {
                    // Points are converted to Float and shown in the small-important style by
                    // setDataSize.
                    textviewInviteAFriendCharge.setDataSize(it.toFloat(), smallImportant = true)
                }
            }
        }
    }
}
