/*
 * Shows expired bundles in a RecyclerView, one checkbox row per bundle, and tells an
 * ExpiredBundleListener when the user unticks a row. onCreateViewHolder inflates a
 * CheckboxItemBinding. onBindViewHolder hands each position to bindBundle, which fills the texts
 * from the bundle at that index and sets the checkbox listener again. The adapter only reads the
 * list by index and size, so showing a different list needs a new adapter.
 */
package melbelia.presentation.features.recharge.expiredbundles

import android.view.LayoutInflater
import app.ui.dialog.setFormattedTextArgs
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckboxItemBinding
import melbelia.R
import melbelia.entity.ExpiredBundle
import app.ui.dialog.setEuroAmount

class ExpiredBundlesAdapter(
    private val listener: ExpiredBundleListener,
    private val items: List<ExpiredBundle>,
) : RecyclerView.Adapter<ExpiredBundlesAdapter.ExpiredBundleViewHolder>() {
    class ExpiredBundleViewHolder(
        val binding: CheckboxItemBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Only a change to unchecked reaches the listener. Re-ticking a row is ignored, whether the
     * user does it or code such as the fragment's dismissAndCheck does. So a host that backs out
     * of the action must tick the box itself to restore the row.
     */
    private fun onBundleCheckedChanged(
        expiredBundle: ExpiredBundle,
        binding: CheckboxItemBinding,
        buttonView: CompoundButton?,
        isChecked: Boolean,
    ) {
        if (isChecked.not()) {
            listener.onBundleClick(expiredBundle, binding.checkboxExpiredBundle)
        }
    }

    fun bindBundle(holder: ExpiredBundleViewHolder, position: Int) {
        val bundle = items[position]
        val context = holder.binding.root.context
        with(holder.binding) {
            val detail = context.getString(R.string.bundle_detail)
            detailText.text = detail
            detailText.contentDescription = detail
            // A null productDetail or a null field becomes an empty string, so a bundle without
            // details still binds, with blank parts.
            val category = bundle.productDetail?.category ?: ""
            val name = bundle.productDetail?.name ?: ""
            val secondary = bundle.productDetail?.secondaryName ?: ""
            textviewExpiredBundleText.setFormattedTextArgs(
                null,
                category,
                name,
                secondary,
                false,
                false,
                false,
            )
            // The spoken text leaves out the category; when name and secondary name are both
            // empty, it is a single space.
            textviewExpiredBundleText.contentDescription = "$name $secondary"
            // Without a price, the charge view is cleared.
            textviewExpiredBundleCharge.text = ""
            bundle.price?.let { price ->
                textviewExpiredBundleCharge.setEuroAmount(price, true)
            }
            // Every row starts ticked, a recycled one too; the previous bundle's listener ignores
            // the tick. The listener is set again on every bind so it captures the bundle now at
            // this position.
            checkboxExpiredBundle.isChecked = true
            checkboxExpiredBundle.setOnCheckedChangeListener { buttonView, isChecked ->
                onBundleCheckedChanged(bundle, this, buttonView, isChecked)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpiredBundleViewHolder {
        return ExpiredBundleViewHolder(
            CheckboxItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ExpiredBundleViewHolder, position: Int) {
        bindBundle(holder, position)
    }

    /**
     * The checkbox is passed along with the bundle so the host can tick it again when the user
     * dismisses its dialog.
     */
    interface ExpiredBundleListener {
        fun onBundleClick(expiredBundle: ExpiredBundle, checkBox: CheckBox)
    }
}
