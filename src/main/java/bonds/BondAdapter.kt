/*
 * Binds a list of Bond entries to RecyclerView rows, one BondViewHolder per row. onBindViewHolder
 * detaches the checkbox listener, lets BondViewHolder.bind fill every view from the Bond, then
 * attaches a fresh BondCheckListener that passes user toggles to the onCheckClicked callback
 * supplied by the owner. The condition link and the bundle-detail link both go through
 * showConditionDialog, which opens an InfoBottomSheetFragment on the given FragmentManager. The
 * string purchaseStatus drives the checkbox and, for bonds of type "datos_extra_especial", the
 * extra status rows.
 */
package bonds

import melbelia.R

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BondItemBinding
import app.ui.dialog.setFormattedTextArgs
import app.ui.dialog.setEuroAmount
import app.ui.infosheet.InfoBottomSheetFragment
import kotlin.math.roundToInt
import melbelia.data.ws.api.simyoapi.model.ProductDetail
import melbelia.entity.Bond
import melbelia.entity.Condition

internal class BondAdapter(
    val items: List<Bond>,
    val fragmentManager: FragmentManager,
    val onCheckClicked: (Bond, Boolean?) -> Unit
) : RecyclerView.Adapter<BondAdapter.BondViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BondViewHolder {
        val binding: BondItemBinding = BondItemBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )
        return BondViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BondViewHolder, position: Int) {
        val context: Context = holder.itemView.context
        val bundle: Bond = items[position]
        // bind sets checkBox.isChecked, so a listener left over from the bond this recycled holder
        // showed before would fire onCheckClicked with that old bond; clearing it first means only
        // real user toggles reach the callback.
        holder.binding.checkBox.setOnCheckedChangeListener(null)
        holder.bind(bundle)
        // The new listener captures this position's Bond, so any later toggle reports the bond now
        // on screen.
        holder.binding.checkBox.setOnCheckedChangeListener(BondCheckListener(bundle))

        // Both links share showConditionDialog; this one passes bundle.condition and the one below
        // passes bundle.bundleDetail.
        holder.binding.conditionLinkText.setOnClickListener {
            showConditionDialog(
                context, fragmentManager,
                bundle.condition
            )
        }

        holder.binding.bundleDetailLinkText.setOnClickListener {
            showConditionDialog(
                context, fragmentManager,
                bundle.bundleDetail
            )
        }
    }

    /**
     * A null condition shows nothing. Otherwise the sheet gets the condition title as its heading,
     * an empty info text, condition.conditions as its content and a confirm label, and it is shown
     * under InfoBottomSheetFragment.TAG.
     */
    fun showConditionDialog(
        context: Context, fragmentManager: FragmentManager,
        condition: Condition?
    ) {
        if (condition != null) {
            InfoBottomSheetFragment.newInstance(
                condition.title.toString(),
                "", condition.conditions, context.getString(R.string.common_confirm),
                EmptyConditionCallback()
            )
                .show(fragmentManager, InfoBottomSheetFragment.TAG)
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Reports every checked change, whether checked or unchecked, with the bond it was built for;
     * the Boolean it passes is never null, even though the callback accepts Boolean?.
     */
    inner class BondCheckListener(val bundle: Bond) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(compoundButton: CompoundButton, checked: Boolean) {
            onCheckClicked(bundle, checked)
        }
    }

    class BondViewHolder(val binding: BondItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(bundle: Bond) {

            val context: Context = itemView.context

            // The box can be toggled only when the status is null or "AVAILABLE", and it is ticked
            // only for "PURCHASED", so a purchased bond shows as ticked but locked.
            binding.checkBox.isEnabled =
                (bundle.purchaseStatus == null) || (bundle.purchaseStatus == "AVAILABLE")
            binding.checkBox.isChecked = (bundle.purchaseStatus == "PURCHASED")

            // Bonds of type "datos_extra_especial" hide the subtitle and the ball image; all other
            // types show both.
            binding.textviewBundleSubtitle.visibility =
                if (bundle.type.equals("datos_extra_especial")) GONE else VISIBLE
            binding.imageviewBall.visibility =
                if (bundle.type.equals("datos_extra_especial")) GONE else VISIBLE

            // The description shows only when informationText has non-whitespace content; the text
            // itself is filled under the same test further down.
            binding.textviewBundleDescription.visibility =
                if ((bundle.informationText != null) && (bundle.informationText.trim().length != 0))
                    VISIBLE else GONE
            binding.textviewBundleDescription.contentDescription = bundle.informationText
            binding.durationText.contentDescription = bundle.productDuration
            binding.durationText.text = bundle.productDuration

            val price = bundle.price
            if (price != null) {
                // roundToInt rounds half up, so a price below 0.5 counts as free: 0.49 rounds to 0
                // and shows the free-product label at 1.5 times size, while 0.5 rounds to 1 and
                // goes to setEuroAmount. When price is null the price view is left untouched.
                val priceFloat = price!!.toFloat()
                if (priceFloat.roundToInt() == 0) {
                    val priceSpannable = SpannableString(context.getString(
                        R.string.store_free_product))
                    priceSpannable.setSpan(RelativeSizeSpan(1.5f), 0, priceSpannable.length, 0)
                    binding.textviewBundlePrice.text = priceSpannable
                    binding.textviewBundlePrice.contentDescription = priceSpannable

                } else {
                    binding.textviewBundlePrice.setEuroAmount(priceFloat, true)
                }
            }

            val productDetail: ProductDetail? = bundle.productDetail
            // A missing productDetail or missing field becomes "", so the title call and the
            // content description below always get non-null strings.
            val productCategory: String = (if (productDetail != null) productDetail!!.category else
                null) ?: ""
            val productName: String = (if (productDetail != null) productDetail!!.name else null)
                ?: ""
            val productSecondaryName: String =
                (if (productDetail != null) productDetail!!.secondaryName else null) ?: ""

            binding.textviewBundleTitle.setFormattedTextArgs(null, productCategory, productName, productSecondaryName,
                false, false, false)
            // The spoken title is name and secondary name joined by one space, e.g. "A" and ""
            // give "A ".
            binding.textviewBundleTitle.contentDescription = "$productName $productSecondaryName"

            binding.textviewBundleSubtitle.text = Bond.formatLimit(bundle)
            binding.textviewBundleSubtitle.contentDescription = Bond.formatLimit(bundle)

            val informationText = bundle.informationText
            if (informationText != null && !informationText.isBlank()) {
                // Every occurrence of the offer marker gets two spaces on each side, but only the
                // first padded occurrence is styled. The spans cover the padding too, so for a
                // marker M the highlighted range is "  M  ", M's length plus 4 characters.
                val offerMarker = context.getString(R.string.bundles_offer_marker)
                val marker = "  $offerMarker  "
                val formattedInformationText =
                    informationText.replace(offerMarker, marker)
                val markerStart = formattedInformationText.indexOf(marker)
                val markerEnd = markerStart + marker.length
                val spannable = SpannableString(formattedInformationText)
                // indexOf returns -1 when the text holds no marker; the text is then shown with no
                // styling.
                if (markerStart >= 0) {
                    spannable.setSpan(
                        ForegroundColorSpan(Color.WHITE),
                        markerStart, markerEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        markerStart, markerEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        BackgroundColorSpan(context.getColor(R.color.orange_base)),
                        markerStart, markerEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                binding.textviewBundleDescription.text = spannable
            }

            // Each link row is shown only when its Condition exists, and its label and spoken text
            // come from that Condition's linkLabel.
            binding.conditionLinkText.visibility =
                if ((bundle.condition != null)) VISIBLE else GONE
            binding.conditionLinkText.text = bundle.condition?.linkLabel
            binding.conditionLinkText.contentDescription = bundle.condition?.linkLabel
            binding.bundleDetailLinkText.visibility =
                if ((bundle.bundleDetail != null)) VISIBLE else GONE
            binding.bundleDetailLinkText.text = bundle.bundleDetail?.linkLabel
            binding.bundleDetailLinkText.contentDescription =
                bundle.bundleDetail?.linkLabel

            // For every other type both status rows are hidden and binding stops here.
            if (bundle.type != "datos_extra_especial") {
                binding.linearlayoutActivateDataRate.visibility = GONE
                binding.textviewBundlePurchasedMessage.visibility = GONE
                return
            }

            // Resets both rows first because holders are reused; a status of "AVAILABLE" or null
            // leaves both hidden.
            binding.linearlayoutActivateDataRate.visibility = GONE
            binding.textviewBundlePurchasedMessage.visibility = GONE


            // "NOT_AVAILABLE" shows the activate row with purchaseMessage, and "PURCHASED" below
            // shows the same message in the purchased row instead.
            if (bundle.purchaseStatus == "NOT_AVAILABLE") {
                binding.linearlayoutActivateDataRate.visibility = VISIBLE
                binding.textviewBundlePurchasedMessage.visibility = GONE
                binding.purchaseActionText.text = bundle.purchaseMessage
                binding.purchaseActionText.contentDescription = bundle.purchaseMessage
            }

            if (bundle.purchaseStatus == "PURCHASED") {
                binding.linearlayoutActivateDataRate.visibility = GONE
                binding.textviewBundlePurchasedMessage.visibility = VISIBLE
                binding.textviewBundlePurchasedMessage.text = bundle.purchaseMessage
                binding.textviewBundlePurchasedMessage.contentDescription = bundle.purchaseMessage
            }
        }
    }
}
