/*
 * Binds each ReceivedPointsInfo to a summary row. The row has a caption joining the reformatted
 * activation date with the purchase type. A referral line is shown only when both referral and
 * referrer are present, and a euro amount only when points are present. The list is fixed when the
 * adapter is built, and the adapter never changes it.
 */
package app.points

import melbelia.R

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.format.DateFormats
import app.ui.binding.SummaryItemBinding
import app.ui.dialog.setEuroAmount
import melbelia.entity.ReceivedPointsInfo
import java.util.Calendar

class ReceivedPointsAdapter(
    private val items: List<ReceivedPointsInfo>
) :
    RecyclerView.Adapter<ReceivedPointsAdapter.PointsViewHolder>() {

    class PointsViewHolder(val binding: SummaryItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointsViewHolder {
        val binding = SummaryItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PointsViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: PointsViewHolder, position: Int): Unit = with(holder.binding) {
        val item = items[position]

        // Parses the date as an ISO string and formats it again in the full date style; the !!
        // throws if parsing yields null.
        fun format(date: String): String = with(Calendar.getInstance()) {
            time = DateFormats.isoDateFormat.parse(date)!!
            DateFormats.fullDateFormat.format(time)
        }

        val context = root.context
        val dateAndPayment =
            context.getString(R.string.pref_received_points_date_payment, format(item.activeDate.toString()), item.purchaseType)
        captionView.text = dateAndPayment
        captionView.contentDescription = dateAndPayment

        // The referral text is still built and set when the view is hidden, so a row that is
        // reused later never shows stale text.
        textviewInviteAFriendText.isVisible = item.referral != null && item.referrer != null
        val referralAndReferrer =
            context.getString(R.string.pref_received_points_referral_referrer, item.referral, item.referrer)
        textviewInviteAFriendText.text = referralAndReferrer
        textviewInviteAFriendText.contentDescription = referralAndReferrer

        // Visibility and amount both depend on points, so a reused row whose item has null points
        // hides the earlier amount instead of showing it.
        textviewInviteAFriendCharge.isVisible = item.points != null
        item.points?.also { points ->
            textviewInviteAFriendCharge.setEuroAmount(points.toFloat(), true)
        }
    }

}
