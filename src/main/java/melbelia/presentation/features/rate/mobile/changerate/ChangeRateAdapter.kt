/*
 * Shows each Bond as a checkbox row with a title, a price and a conditions link, using a fixed
 * list. Binding fills a recycled holder and attaches a fresh checked-change listener for that
 * row's bond. Unchecking a row calls onBundleUnchecked on the optional listener, and tapping the
 * conditions text calls onConditionsClick. notifyBundleChanged redraws one row.
 */
package melbelia.presentation.features.rate.mobile.changerate

import melbelia.R

import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckboxRowBinding
import app.ui.dialog.setPriceText
import extensions.setTitleText
import util.FloatChecks
import melbelia.entity.Bond

class ChangeRateAdapter(
	private val items: List<Bond>,
	val listener: BundleActionListener?
) : RecyclerView.Adapter<ChangeRateAdapter.BundleViewHolder>() {

	//region Public functions
	override fun getItemCount(): Int {
		return items.size
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BundleViewHolder {
		val binding = CheckboxRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return BundleViewHolder(binding)
	}

	override fun onBindViewHolder(holder: BundleViewHolder, position: Int) {
		bindBundle(holder, position)
	}

	fun notifyBundleChanged(bundle: Bond) {
		// Finds the row with indexOf, which compares by equality, so the first equal bond in the
		// list is the row redrawn.
		notifyItemChanged(items.indexOf(bundle))
	}
	//endregion

	//region Private functions
	private fun bindBundle(holder: BundleViewHolder, position: Int) {
		holder.binding.apply {
			val bundle = items [position]
			textviewBundleTitle.setTitleText(
				root.resources.getString(R.string.rate_melbelia),
				bundle.productDetail?.category ?: "",
				bundle.productDetail?.name ?: "",
				bundle.productDetail?.secondaryName ?: "",
				hasIcon = false,
				filled = true,
				primaryStyle = false
			)
			// Missing name parts become empty strings, so the description can be just spaces.
			textviewBundleTitle.contentDescription = "${bundle.productDetail?.name ?: ""} ${bundle.productDetail?.secondaryName ?: ""}"
			// Holders are reused, so the old price is cleared first; a null price then leaves the
			// field blank.
			textviewBundlePrice.text = null
			textviewBundlePrice.contentDescription = null
			bundle.price?.let { price ->
				val floatValue = price.toFloat()
				// A price that rounds to zero shows a text instead of an amount
				if (FloatChecks.roundToInt(floatValue) == 0) {
					val emptyText = SpannableString(root.resources.getString(R.string.value_zero)).apply {
						// Enlarges the whole zero text to 1.5 times its size.
						setSpan(RelativeSizeSpan(1.5f), 0, this.length, 0)
					}
					textviewBundlePrice.text = emptyText
					textviewBundlePrice.contentDescription = emptyText
				} else {
					textviewBundlePrice.setPriceText(floatValue, true)
				}
			}
			// Every bound row starts checked. This is set while the previous listener is still
			// attached, but a true value never reports anything.
			checkBox.isChecked = true
			checkBox.setOnCheckedChangeListener(BundleCheckedListener(items [position]))
			textviewBundleConditions.visibility = View.VISIBLE
			textviewBundleConditions.setOnClickListener { listener?.onConditionsClick(items [position]) }
		}
	}
	//endregion

	//region View Holder
	class BundleViewHolder(val binding: CheckboxRowBinding) : RecyclerView.ViewHolder(binding.root)
	//endregion

	//region Listeners
	interface BundleActionListener {
		fun onBundleUnchecked(bundle: Bond)
		fun onConditionsClick(bundle: Bond)
	}

	/**
	 * Keeps the bond from bind time; only unchecking is reported, and checking again sends
	 * nothing.
	 */
	inner class BundleCheckedListener(val bundle: Bond) : CompoundButton.OnCheckedChangeListener {
		override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
			if (! isChecked) {
				listener?.onBundleUnchecked(bundle)
			}
		}
	}
	//endregion
}
