/*
 * Shows a card with a bullet list of benefits and lets the user pick a rate through a data slider
 * and a voice slider. setupUi fills the card and subscribes to three view-model streams. The
 * purchasable bundles build both slider scales and preselect their starting limits. The selected
 * bond shows or hides the header offer panel, and the payment code is cached for later use. Slider
 * moves go back to the view model through updateRateLimit, and the panel's action button forwards
 * the chosen bond, the bundle list, the current bond and any cached account id to the rate list
 * destination.
 */
package melbelia.presentation.features.rate.mobile.changeprepaidtopostpaid

import melbelia.R

import analytics.AnalyticsTracker
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.hilt.fragment.RateBottomSheet
import app.ui.binding.CardDetailBinding
import app.di.BaseAppFragment
import bond.rate.BondRateViewModel
import melbelia.entity.Bond
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.common.views.slider.LabeledSliderView
import app.slider.DataSliderAdapter
import app.slider.MinutesSliderAdapter
import app.ui.dialog.LogLevel
import app.ui.dialog.observeLiveData
import app.ui.dialog.setBulletListWithHighlights
import app.ui.dialog.setEuroAmount
import utils.setSubtitleText

class ChangePrepaidToPostpaidFragment : BaseAppFragment<CardDetailBinding, BondRateViewModel>(
    R.layout.card_detail,
    BondRateViewModel::class.java
) {
    /**
     * Written only by the paymentCode observer and read only by openRateSelection, so it stays
     * null until that stream has emitted.
     */
    private var clientAccountId: String? = null

    override fun setupUi() {
        binding.cardContents.getHeader<TextView>(android.R.id.title)?.text = getString(R.string.device_default_managed)
        binding.cardContents.getHeader<ImageView>(R.id.icon_info)?.visibility = View.GONE
        // Each pair joins a benefit heading with its detail lines; the app benefit carries two
        // detail lines and the others one.
        binding.cardContents.getContents<TextView>(android.R.id.text1)?.let { textView ->
            textView.setBulletListWithHighlights(
                24, arrayListOf(
                    Pair(getString(R.string.rate_prepaid_benefit_rate), listOf(getString(R.string.rate_prepaid_benefit_rate_details))),
                    Pair(getString(R.string.rate_prepaid_benefit_app), arrayListOf(getString(R.string.rate_prepaid_benefit_app_details_1), getString(R.string.rate_prepaid_benefit_app_details_2))),
                    Pair(getString(R.string.rate_prepaid_benefit_loyalty), listOf(getString(R.string.rate_prepaid_benefit_loyalty_details))),
                    Pair(getString(R.string.rate_prepaid_benefit_payment), listOf(getString(R.string.rate_prepaid_benefit_payment_details)))
                )
            )
        }

        // onCurrentBondChanged reads availableToBuy.value directly, so until bundles arrive any
        // non-null selected bond counts as not offered and the header panel stays hidden.
        observeLiveData(viewModel.availableToBuy) { bundleList -> onBundlesLoaded(bundleList) }
        observeLiveData(viewModel.selectedBond) { bond -> onCurrentBondChanged(bond) }
        observeLiveData(viewModel.paymentCode) { clientAccountId -> onClientAccountIdChanged(clientAccountId) }
    }

    private fun onClientAccountIdChanged(clientAccountId: String?) {
        this.clientAccountId = clientAccountId
    }

    private fun onCurrentBondChanged(bond: Bond?) {

        // A bond is shown only when it is non-null, is not BASE_RATE and appears in the loaded
        // bundles. For example, an offered bond with another productID is shown, while a null bond
        // passes the exists check but still fails visible.
        val isBaseRate = bond?.productID == Bond.BASE_RATE.productID
        val exists = viewModel.availableToBuy.value?.any { it.productID == bond?.productID } == true || bond == null
        val visible = exists && !isBaseRate && bond != null

        with(binding.headerBinding) {
            linearIWantItContainer.visibility = if (visible) View.VISIBLE else View.GONE

            if (visible && bond != null) {
                val template = resources.getString(R.string.rates_subscribed_to)
                setSubtitleText(
                    textFiberNameChossed,
                    template,
                    bond.productDetail?.category ?: "",
                    bond.productDetail?.name ?: "",
                    bond.productDetail?.secondaryName ?: "",
                    CurrentUserData.selectedSubscription?.additional == true,
                    true
                )
                textFiberNameChossed.contentDescription = bond.productName
                textFiberNameChossed.contentDescription = bond.productDetail?.name ?: ""
                detailView.text = getString(R.string.max_data)
                detailView.contentDescription = detailView.text
                textFiberPrice.setEuroAmount(bond.price?.toFloat() ?: 0f, true)
                // Tapping the title puts both sliders back on the current bond's limits and hides
                // the offer panel, discarding the pending choice visually.
                titleView.setOnClickListener {
                    resetSliders()
                    linearIWantItContainer.visibility = View.GONE
                }
                actionButton.setOnClickListener {
                    openRateSelection(bond)
                }
                // Focus moves to the panel that has just become visible.
                linearIWantItContainer.requestFocus()

                // Slider positions are aligned with the limits of the bond now being offered.
                updateSliders(bond)
            }
        }
    }

    /**
     * Builds both scales from each bundle's own limit plus the limits of its bundleElements,
     * keeping only types "DATA" and "VOICE". The sets drop duplicates, and a null limit counts as
     * 0.
     */
    private fun setupSliders(bundles: List<Bond>) {
        val dataSlider: LabeledSliderView = binding.labeledsliderRateData
        dataSlider.liftSelectedLabel = true
        dataSlider.showLeadingFilledSpace = true
        val voiceSlider: LabeledSliderView = binding.labeledsliderRateVoice
        voiceSlider.liftSelectedLabel = true
        voiceSlider.showLeadingFilledSpace = true

        val deltas = mutableSetOf<Long>()
        val callDeltas = mutableSetOf<Long>()

        // The voice scale always holds 0, so "no voice bundle" stays selectable; the data scale
        // gets 0 only from a null or zero limit.
        callDeltas.add(0L)

        bundles.forEach { bundle ->
            if (bundle.type == "DATA") {
                deltas.add(bundle.limit ?: 0L)
            } else if (bundle.type == "VOICE") {
                callDeltas.add(bundle.limit ?: 0L)
            }

            bundle.bundleElements.forEach { element ->
                if (element.type == "DATA") {
                    deltas.add(element.limit ?: 0L)
                } else if (element.type == "VOICE") {
                    callDeltas.add(element.limit ?: 0L)
                }
            }
        }
        // Every entry carries the flag true. Example: data limits 10, 5 and 10 give [(5, true),
        // (10, true)].
        val scaleDeltas = deltas.sorted().map { value -> value to true }.toMutableList()
        val scaleCallDeltas = callDeltas.sorted().map { value -> value to true }.toMutableList()

        val currentCalls = viewModel.currentBond.getLimit(Bond.RateType.VOICE.jsonCode)
        val currentData = viewModel.currentBond.getLimit(Bond.RateType.DATA.jsonCode)
        val logLevel = LogLevel.VERBOSE

        if (scaleCallDeltas.size > 1) {
            scaleCallDeltas.sortWith(VOICE_BUNDLE_COMPARATOR)
        }

        if (scaleDeltas.size > 1) {
            scaleDeltas.sortWith(DATA_BUNDLE_COMPARATOR)
        }

        val isAdditional = viewModel.currentBond.additional == true
        // The adapter is assigned at once only when the slider is already measured with no layout
        // pending; otherwise assignment waits for the next layout change.
        if (dataSlider.isLaidOut && !dataSlider.isLayoutRequested) {
            binding.labeledsliderRateData.adapter = DataSliderAdapter(
                scaleDeltas, isAdditional, false, DataRateListener(this)
            )
        } else {
            dataSlider.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, so later layout passes do not rebuild the
                    // adapter.
                    v.removeOnLayoutChangeListener(this)

                    binding.labeledsliderRateData.adapter = DataSliderAdapter(
                        scaleDeltas, isAdditional, false, DataRateListener(this@ChangePrepaidToPostpaidFragment)
                    )
                }
            })
        }

        if (voiceSlider.isLaidOut && !voiceSlider.isLayoutRequested) {
            binding.labeledsliderRateVoice.adapter = MinutesSliderAdapter(
                scaleCallDeltas, isAdditional, VoiceRateListener(this)
            )
        } else {
            voiceSlider.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)

                    binding.labeledsliderRateVoice.adapter = MinutesSliderAdapter(
                        scaleCallDeltas, isAdditional, VoiceRateListener(this@ChangePrepaidToPostpaidFragment)
                    )
                }
            })
        }

        with(binding) {
            iconStart.setOnClickListener { onDataInfoClicked(it) }
            iconEnd.setOnClickListener { onCallsInfoClicked(it) }
        }
    }

    /**
     * Forwards a selected data scale entry to the view model; only the Long limit is used and the
     * Boolean flag is ignored.
     */
    inner class DataRateListener(private val fragment: ChangePrepaidToPostpaidFragment) : ((Pair<Long, Boolean>) -> Unit) {
        override fun invoke(p1: Pair<Long, Boolean>) {
            onDataRateSelected(p1)
        }

        private fun onDataRateSelected(it: Pair<Long, Boolean>) {
            fragment.viewModel.updateRateLimit(it.first, Bond.RateType.DATA)
        }
    }

    /**
     * Voice counterpart of DataRateListener; it passes the limit with RateType.VOICE.
     */
    inner class VoiceRateListener(private val fragment: ChangePrepaidToPostpaidFragment) : ((Pair<Long, Boolean>) -> Unit) {
        override fun invoke(p1: Pair<Long, Boolean>) {
            onVoiceRateSelected(p1)
        }

        private fun onVoiceRateSelected(it: Pair<Long, Boolean>) {
            fragment.viewModel.updateRateLimit(it.first, Bond.RateType.VOICE)
        }
    }

    /**
     * The bottom sheet gets no second argument, and choosing its hyperlink opens the URL with an
     * ACTION_VIEW intent.
     */
    private fun showInfoDialog(title: String, messageList: List<String>, hyperlinkUrl: String) {
        val rateSelectSheet = RateBottomSheet(title, null, messageList, hyperlinkUrl, object : RateBottomSheet.RateInfoBottomSheetListener {
            override fun onHyperlinkSelected(url: String) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        })
        rateSelectSheet.show(parentFragmentManager, RateBottomSheet.TAG)
    }

    /**
     * Returns both sliders to the limits of the view model's current bond rather than the selected
     * one.
     */
    fun resetSliders() {
        updateSliders(viewModel.currentBond)
    }

    /**
     * A null bond sets voice to 0 and data to the first adapter entry, or 0 when no adapter or
     * pair is there yet. A bond with a zero data limit is also sent to the first data entry, which
     * is the smallest because the scale is sorted ascending.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateSliders(bundle: Bond?) {

        if (bundle == null) {
            binding.labeledsliderRateVoice.selectItem(0L)
            binding.labeledsliderRateData.selectItem((binding.labeledsliderRateData.adapter?.getItem(0) as? Pair<Long, Boolean>)?.first ?: 0L)
            return
        }
        val currentCalls = bundle.getLimit(Bond.RateType.VOICE.jsonCode)
        val currentData = bundle.getLimit(Bond.RateType.DATA.jsonCode)

        binding.labeledsliderRateVoice.selectItem(currentCalls)
        if (currentData == 0L) {
            binding.labeledsliderRateData.selectItem((binding.labeledsliderRateData.adapter?.getItem(0) as? Pair<Long, Boolean>)?.first ?: 0L)
        } else {
            binding.labeledsliderRateData.selectItem(currentData)
        }
    }

    /**
     * Toolbar setup is skipped entirely when mainActivity is null.
     */
    override fun onStart() {
        super.onStart()

        val activity = mainActivity ?: return
        activity.setToolbarVisible(true)
        activity.setToolbarTitle(activity.getString(R.string.change_product), Gravity.CENTER, true)
        activity.setBackButtonVisible(true)
        activity.setMenuDrawerVisible(false)
        activity.setProductSelectorVisible(false)
    }

    /**
     * Rebuilds the same limit sets as setupSliders to check whether the current bond's limits
     * exist on the new scales before choosing starting positions.
     */
    private fun onBundlesLoaded(bundleList: List<Bond>) {
        setupSliders(bundleList)

        val currentBond = viewModel.currentBond

        var currentData = currentBond.getLimit(Bond.RateType.DATA.jsonCode)
        var currentVoice = currentBond.getLimit(Bond.RateType.VOICE.jsonCode)

        val allData = mutableSetOf<Long>()
        val allVoice = mutableSetOf<Long>()

        allVoice.add(0)

        bundleList.forEach { bond ->
            when (bond.type) {
                "DATA" -> allData.add(bond.limit ?: 0L)
                "VOICE" -> allVoice.add(bond.limit ?: 0L)
            }

            bond.bundleElements.forEach { element ->
                when (element.type) {
                    "DATA" -> allData.add(element.limit ?: 0L)
                    "VOICE" -> allVoice.add(element.limit ?: 0L)
                }
            }
        }

        // Example: offered data {1000, 5000} and voice {0, 100}. Current 3000/100 is not offered,
        // so the result is 1000/0. Current 0/100 becomes 1000/100. With no positive data limit,
        // smallestData is 0.
        val hasSmallestData = currentData == 0L || allData.contains(currentData)
        val hasSmallestVoice = allVoice.contains(currentVoice)
        val smallestData = allData.filter { it > 0 }.minOrNull() ?: 0L

        // Limits that are not offered fall back to the smallest data bundle and no voice bundle
        if (!hasSmallestData || !hasSmallestVoice) {
            currentData = smallestData
            currentVoice = 0L
        } else if (currentData == 0L) {
            currentData = smallestData
        }

        // Posting defers selection until the view's queue runs it, after this method returns; the
        // view model then receives the same limit the slider shows.
        binding.labeledsliderRateData.post {
            binding.labeledsliderRateData.selectItem(currentData)
            viewModel.updateRateLimit(currentData, Bond.RateType.DATA)
        }
        binding.labeledsliderRateVoice.post {
            binding.labeledsliderRateVoice.selectItem(currentVoice)
            viewModel.updateRateLimit(currentVoice, Bond.RateType.VOICE)
        }
    }

    /**
     * The selected bond, the available bundles and the current bond always travel under fixed
     * keys; the available bundles may be null if the stream has not emitted.
     */
    private fun openRateSelection(bond: Bond) {
        val parms = bundleOf(
            "ARGS_NEW_SELECTED_RATE" to bond,
            "ARGS_AVAILABLE_BUNDLES" to viewModel.availableToBuy.value,
            "ARGS_RATE_CURRENT" to viewModel.currentBond,
        )
        // The account id is added only when it is non-blank, so the destination must cope with the
        // key being absent.
        if (clientAccountId != null && !clientAccountId.isNullOrBlank()) {
            parms.putString("ARGS_CLIENT_ACCOUNT_DATA", clientAccountId)
        }
        findNavController().navigate(R.id.changePrepaidRateListFragment, parms)
    }

    /**
     * Orders scale entries by their Long limit ascending, ignoring the Boolean flag.
     */
    class DataBundleComparator : Comparator<Pair<Long, Boolean>> {
        override fun compare(o1: Pair<Long, Boolean>, o2: Pair<Long, Boolean>): Int =
            compareValues(o1.first, o2.first)
    }

    /**
     * Same ordering as DataBundleComparator, applied to the voice scale.
     */
    class VoiceBundleComparator : Comparator<Pair<Long, Boolean>> {
        override fun compare(o1: Pair<Long, Boolean>, o2: Pair<Long, Boolean>): Int =
            compareValues(o1.first, o2.first)
    }

    /**
     * Records the data-info screen with AnalyticsTracker before showing the dialog built from the
     * dialog_bond_data string array.
     */
    private fun onDataInfoClicked(view: View) {
        val activity = mainActivity
        AnalyticsTracker.trackScreenName("/operator/privatearea/my-tariff/information-data", activity)
        showInfoDialog(getString(R.string.my_bond_data), messageList = (resources.getStringArray(R.array.dialog_bond_data).toList()), hyperlinkUrl = "http://www.mobile-operator.example/tarifas.html#bonoDatos")
    }

    /**
     * Calls counterpart of onDataInfoClicked, using dialog_bond_calls and its own tracked screen
     * name.
     */
    private fun onCallsInfoClicked(view: View) {
        val activity = mainActivity
        AnalyticsTracker.trackScreenName("/operator/privatearea/my-tariff/information-calls", activity)
        showInfoDialog(getString(R.string.my_bond_call), messageList = (resources.getStringArray(R.array.dialog_bond_calls).toList()), hyperlinkUrl = "http://www.mobile-operator.example/tarifas.html#bonoMinutos")
    }

    /**
     * Back always goes to the rates destination and returns true to report the press as handled.
     */
    override fun handleBackPress(): Boolean {
        findNavController().navigate(R.id.rates)
        return true
    }

    /**
     * One shared instance of each comparator serves every setupSliders call.
     */
    companion object {

        private val DATA_BUNDLE_COMPARATOR: DataBundleComparator = DataBundleComparator()

        private val VOICE_BUNDLE_COMPARATOR: VoiceBundleComparator = VoiceBundleComparator()
    }
}
