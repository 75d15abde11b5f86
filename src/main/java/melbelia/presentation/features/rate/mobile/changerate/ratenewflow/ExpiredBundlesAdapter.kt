/*
 * Shows a fixed list of expired bundles as checkbox rows. Each row gets a label, the product text
 * and an optional price. Every row starts ticked, and only unticking a row reaches the listener,
 * which receives the bound bundle and its checkbox. The listener can then tick the box again
 * without causing another callback.
 */
package melbelia.presentation.features.rate.mobile.changerate.ratenewflow

import melbelia.R

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckboxItemBinding
import app.ui.dialog.setEuroAmount
import app.ui.dialog.setFormattedTextArgs
import melbelia.entity.ExpiredBundle

/**
 * Rows are read from items by position. No method here replaces the list, so showing different
 * bundles needs a new adapter instance.
 */
class ExpiredBundlesAdapter(
    private val listener: ExpiredBundleListener,
    private val items: List<ExpiredBundle>
) : RecyclerView.Adapter<ExpiredBundlesAdapter.ExpiredBundleViewHolder>() {

    interface ExpiredBundleListener {
        /**
         * Called only when a row's checkbox goes from ticked to unticked; the checkbox is passed
         * so the receiver can restore the tick.
         */
        fun onBundleSelected(expiredBundle: ExpiredBundle, checkBox: CheckBox)
    }

    class ExpiredBundleViewHolder(val binding: CheckboxItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpiredBundleViewHolder {
        val binding = CheckboxItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ExpiredBundleViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ExpiredBundleViewHolder, position: Int) {
        bindBundle(holder, position)
    }

    private fun bindBundle(holder: ExpiredBundleViewHolder, position: Int) {
        val bundle = items[position]
        val context = holder.binding.root.context
        holder.binding.apply {
            // The same resolved string is used for the visible text and the accessibility
            // description.
            context.getString(R.string.rates_intialtariff_label).also { label ->
                detailText.text = label
                detailText.contentDescription = label
            }

            // Missing productDetail fields are passed as empty strings, so a bundle without detail
            // still binds.
            textviewExpiredBundleText.setFormattedTextArgs(
                null,
                bundle.productDetail?.category ?: "",
                bundle.productDetail?.name ?: "",
                bundle.productDetail?.secondaryName ?: "",
                false,
                false,
                false
            )
            // Joined with one space, so a bundle with no detail is announced as " ".
            textviewExpiredBundleText.contentDescription = (bundle.productDetail?.name ?: "") + " " + (bundle.productDetail?.secondaryName ?: "")

            // Cleared before the optional price so that a recycled row whose new bundle has no
            // price does not keep the previous bundle's amount.
            textviewExpiredBundleCharge.text = ""
            bundle.price?.let {
                val monthlyPrice = it.toFloat()
                textviewExpiredBundleCharge.setEuroAmount(monthlyPrice, trimmed = true)
            }
            // Every row starts ticked, a recycled one too; the previous bundle's listener ignores
            // the tick. The listener is replaced on every bind, so a recycled checkbox reports the
            // bundle currently bound to it.
            checkboxExpiredBundle.isChecked = true
            checkboxExpiredBundle.setOnCheckedChangeListener { button, isChecked ->
                onCheckedChanged(bundle, this, button, isChecked)
            }
        }
    }

    /**
     * Ticks are ignored, including the programmatic tick that the fragment uses to restore a
     * cancelled row, so restoring a row never reopens its dialog.
     */
    private fun onCheckedChanged(expiredBundle: ExpiredBundle, binding: CheckboxItemBinding, button: CompoundButton?, isChecked: Boolean) {
        if (isChecked) return
        listener.onBundleSelected(expiredBundle, binding.checkboxExpiredBundle)
    }
}
