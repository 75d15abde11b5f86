/*
 * Renders each Installment as one RecyclerView row of handset, phone-number, amount, period and
 * date fields. onCreateViewHolder inflates a ListItemBinding4 row, and onBindViewHolder resets
 * each text and amount view before filling it, so a recycled row does not keep the previous
 * installment's values. Text fields are blanked and amount fields set INVISIBLE, which keeps their
 * space in the layout whether or not a value is present.
 */
package app.installments

import melbelia.R

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import app.format.DateFormats
import app.ui.binding.ListItemBinding4
import app.ui.dialog.setEuroAmount
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import melbelia.entity.Installment
import java.util.Calendar
import java.util.Date

class InstallmentAdapter(private val installments: List<Installment>) :
    RecyclerView.Adapter<InstallmentAdapter.InstallmentViewHolder>() {

    class InstallmentViewHolder(val binding: ListItemBinding4) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstallmentViewHolder {
        val binding = ListItemBinding4.inflate(LayoutInflater.from(parent.context), parent, false)
        return InstallmentViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return installments.size
    }

    /**
     * Text and amount fields are cleared or hidden when null; the image is written only when
     * non-null, so a null image leaves whatever a recycled row last showed.
     */
    override fun onBindViewHolder(holder: InstallmentViewHolder, position: Int) {
        val installment = installments[position]
        // The row's own context is used both for string resources and as the scope Glide loads the
        // image in.
        val context = holder.binding.root.context
        with(holder.binding) {
            detailText1.text = ""
            // The handset line shows only when brand and model are both non-null; with a brand but
            // a null model the text stays empty.
            installment.handsetModel?.let { modelName ->
                installment.handsetBrand?.let { brandName ->
                    detailText1.text = context.getString(R.string.handset_model, brandName, modelName)
                }
            }
            // The image path is appended to the configured base URL, and memory and disk caching
            // are both turned off, so every bind fetches the image again.
            installment.handsetImageURL?.let { image ->
                val fullImageUrl = AppConfig.baseUrl() + image
                Glide.with(context)
                    .load(fullImageUrl)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(iconImage)
            }
            detailText7.text = ""
            detailText7.contentDescription = null
            // The number is printed through toLong(), so it appears as a whole number, and that
            // same text is reused as the content description for accessibility.
            installment.msisdn?.let {
                detailText7.text = "${it.toLong()}"
                detailText7.contentDescription = detailText7.text
            }
            // Each amount view follows the same pattern: hidden first, then formatted as euros and
            // made visible only when its value is non-null.
            tvAmountValue.visibility = View.INVISIBLE
            installment.totalPrice?.let {
                tvAmountValue.setEuroAmount(it.toFloat(), true, false)
                tvAmountValue.visibility = View.VISIBLE
            }
            initialPaymentValue.visibility = View.INVISIBLE
            installment.initialFee?.let {
                initialPaymentValue.setEuroAmount(it.toFloat(), true, false)
                initialPaymentValue.visibility = View.VISIBLE
            }
            tvMensualCuoteValue.visibility = View.INVISIBLE
            installment.installmentFee?.let {
                tvMensualCuoteValue.setEuroAmount(it.toFloat(), true, false)
                tvMensualCuoteValue.visibility = View.VISIBLE
            }
            detailText13.text = ""
            detailText13.contentDescription = null
            // The period is printed through toLong(), like the phone number, so a value of 24
            // shows as 24.
            installment.installmentPeriod?.let {
                detailText13.text = "${it.toLong()}"
                detailText13.contentDescription = detailText13.text
            }
            detailText19.text = ""
            detailText19.contentDescription = null
            // The start date is parsed with the ISO format and shown with the full format; the
            // Calendar is set and read back unchanged, so the displayed date is the parsed Date
            // itself.
            installment.installmentStartDate?.let {
                val calendar: Calendar = Calendar.getInstance()
                val d = DateFormats.isoDateFormat.parse(it) as Date
                calendar.time = d
                detailText19.text = DateFormats.fullDateFormat.format(calendar.time)
                detailText19.contentDescription = detailText19.text
            }
            // Unlike the other fields, paid installments always shows a number: a null count is
            // printed as 0.
            detailText9.text = "${installment.paidInstallments ?: 0}"
            detailText9.contentDescription = detailText9.text
            tvAmountPayValue.visibility = View.INVISIBLE
            installment.amountAlreadyPaint?.let {
                tvAmountPayValue.setEuroAmount(it.toFloat(), true, false)
                tvAmountPayValue.visibility = View.VISIBLE
            }
            detailText17.text = ""
            detailText17.contentDescription = null
            installment.remainingPeriod?.let {
                detailText17.text = "${it.toLong()}"
                detailText17.contentDescription = detailText17.text
            }
            tvPendingAmountToPayValue.visibility = View.INVISIBLE
            installment.remainingInstallmentFee?.let {
                tvPendingAmountToPayValue.setEuroAmount(it.toFloat(), true, false)
                tvPendingAmountToPayValue.visibility = View.VISIBLE
            }
        }
    }
}
