package melbelia.presentation.features.hiring.netflix

import analytics.AnalyticsTracker
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import base.BaseFragment
import databinding.FragmentNetflixBinding
import java.math.BigDecimal
import java.math.RoundingMode
import melbelia.R
import melbelia.entity.BundlesNetflixMobile
import melbelia.entity.Subscription
import melbelia.presentation.features.hiring.viewComponents.NetflixFiberSelectorView
import app.injection.fragments.SmsConsentReceiver
import util.applyNetflixSpans
import util.applyProductSpans
import util.observeEvent

class NetflixFragment : BaseFragment<FragmentNetflixBinding, NetflixSubscriptionViewModel>() {

    private var smsReceiver: SmsConsentReceiver? = null

    private var lastFiberFormatted: List<CharSequence>? = null
    private var lastMobileOptions: List<BundlesNetflixMobile>? = null

    @JvmField
    var netflixEnabled: Boolean = false

    private fun onFiberSelected(selectedFiber: Subscription, position: Int) {
        viewModel.selectFiber(selectedFiber, 0)
        binding.fiberSelectorView.visibility = View.GONE
        binding.thirdSliderView.visibility = View.VISIBLE
        AnalyticsTracker.trackScreenName("/mobileco/privatearea/my-tariff/netflix/plan-selection", mainActivity)
        binding.headerView.visibility = View.VISIBLE
        binding.headerView.setSubtitle("En: " + (selectedFiber.address ?: ""))

        val description = SpannableStringBuilder()
        description.append("Tienes: ")
        selectedFiber.productDetail?.let { productDetail ->
            val textView = TextView(requireContext())
            // The spans are applied on a throwaway TextView and only its styled text is kept.
            textView.applyProductSpans(null, productDetail.category ?: "", productDetail.name ?: "", "")
            description.append(SpannableString(textView.text))
        }
        selectedFiber.netflixDetail?.let { netflixDetail ->
            if (description.isNotEmpty()) {
                description.append(" + ")
            }
            val textView = TextView(requireContext())
            // Blank values and the literal "null" become empty so that word never reaches the
            // label; trimming happens before the check.
            val name = netflixDetail.name?.trim()
                ?.takeUnless { it.isBlank() || it.equals("null", ignoreCase = true) } ?: ""
            val secondaryName = netflixDetail.secondaryName?.trim()
                ?.takeUnless { it.isBlank() || it.equals("null", ignoreCase = true) } ?: ""
            textView.applyNetflixSpans(netflixDetail.category ?: "", name, secondaryName)
            description.append(SpannableString(textView.text))
        }
        binding.headerView.setDescription(description)

        // removeObservers drops every observer this view lifecycle has on planLabelsLiveData,
        // including the onPlanListChanged one from onViewCreated. Each fiber selection therefore
        // leaves a single fresh observer instead of stacking them.
        viewModel.planLabelsLiveData.removeObservers(viewLifecycleOwner)
        viewModel.loadPlanOptions()
        observeEntries(viewModel.planLabelsLiveData, viewLifecycleOwner) { onPlanOptionsChanged(it) }
    }

    private fun onPlanEntriesChanged(formatted: List<CharSequence>) {
        if (formatted.isEmpty()) {
            viewModel.loadPlanOptions()
            return
        }

        val view = binding.thirdSliderView
        view.setEntries(formatted)
        val title = getString(2132018340)
        view.configure(visibleCount = 3, title = title, iconRes = 2131231058, subtitle = "", textSize = 16)
        // The early return above guarantees formatted is non-empty, so this range is valid; a
        // stale planIndex clamps to the last entry.
        val idx = viewModel.planIndex.coerceIn(0, formatted.size - 1)
        view.setSliderValue(idx)
        viewModel.selectPlanByIndex(idx, formatted[idx])
        view.setOnValueChanged { pos, label -> onPlanSliderValue(pos, label) }
        view.setOnInfoClick { onPlanHelpClick(it) }

        binding.planBinding.root.visibility = View.GONE
        binding.planBinding.textChangesCancel.visibility = View.VISIBLE

        reloadFiberPriceUI()
        updateButtonVisibility(false)
        updateSliderViews()
    }

    fun refreshSliders() {
        // This local shadows the property, so labels switch format only when both the flag and
        // isFeatureEnabled() are true.
        val netflixEnabled = (netflixEnabled && isFeatureEnabled())

        lastFiberFormatted?.let { formatted ->
            val entries = if (netflixEnabled) {
                val subs = viewModel.fiberAvailableList
                subs.map { sub ->
                    formatCategoryText(
                        category = sub.productDetail?.category,
                        name = sub.productDetail?.name
                    )
                }
            } else formatted

            binding.firstSliderView.apply {
                setEntries(entries)
                setOnValueChanged { pos, label -> onFiberSliderValue(pos, label) }

                if (entries.isNotEmpty()) {
                    // coerceIn throws on the empty range 0..-1, hence the isNotEmpty guard. A
                    // stored index past a shorter list clamps to the last entry, e.g. 5 with 3
                    // entries gives 2.
                    val idx = viewModel.fiberIndex.coerceIn(0, entries.size - 1)
                    setSliderValue(idx)
                    viewModel.selectFiberByIndex(idx, entries[idx])
                }
                setOnInfoClick { onEnvironmentHelpClick(it) }
            }
        }

        lastMobileOptions?.let { mobiles ->
            val entries = if (netflixEnabled) {
                mobiles.map { plan ->
                    formatCategoryText(
                        category = plan.productDetail.category,
                        name = plan.productDetail.name
                    )
                }
            } else {
                mobiles.map { plan ->
                    formatProductText(
                        category = plan.productDetail.category,
                        name = plan.productDetail.name,
                        secondaryName = ""
                    )
                }
            }

            binding.secondSliderView.apply {
                setEntries(entries)
                setOnValueChanged { pos, label -> onMobileSliderValue(pos, label) }

                if (entries.isNotEmpty()) {
                    // Same clamp and empty guard as the fiber slider; the ViewModel receives the
                    // selected label as a plain String.
                    val idx = viewModel.mobileIndex.coerceIn(0, entries.size - 1)
                    setSliderValue(idx)
                    viewModel.selectMobileByIndex(idx, entries[idx].toString())
                }
                setOnInfoClick { onDataHelpClick(it) }
            }
        }

        updateSliderViews()
    }

    fun parseDataAmount(name: String?): String? {
        if (name.isNullOrBlank()) return null
        // The unit is optional, so the first 2–4 digit run matches even without one. Only the
        // digits are returned: "Fibra 300Mb" gives "300", while a single digit such as "1 GB"
        // gives null.
        return Regex("(\\d{2,4})\\s*(?:m|mb|meg|mega|gb)?", RegexOption.IGNORE_CASE)
            .find(name)?.groupValues?.getOrNull(1)
    }

    fun parseMinutes(name: String?): Int {
        if (name.isNullOrBlank()) return 0
        val d = name.lowercase()
        // Unlimited plans count as 43 200 minutes
        if (d.contains("ilimitad")) return 43_200
        // Digits must be followed by "min", which "minutos" also starts with. "200 min" gives 200;
        // no match, or more than five digits, gives 0.
        val m = Regex("(\\d{1,5})\\s*(?:min|minutos)", RegexOption.IGNORE_CASE).find(d)
        return m?.groupValues?.getOrNull(1)?.toIntOrNull() ?: 0
    }

    fun fiberNameFor(sub: Subscription?): String {
        if (sub == null) return "unknown-fiber"

        val raw = sub.productDetail?.name?.trim().orEmpty()
        if (raw.isNotEmpty()) {
            val n = raw.lowercase()
                .replace("\\s+".toRegex(), "")
                .replace("mb", "mb")
                .replace("gb", "gb")

            // Any name containing "gb" maps to "1gb" whatever its digits. Otherwise the first 2–4
            // digit run is used, or the whole normalized name when there is none. "Fibra 600 Mb"
            // gives "fibra600", "Fibra 1 Gb" gives "fibra1gb".
            val dataId = when {
                n.contains("gb") -> "1gb"
                else -> Regex("\\d{2,4}").find(n)?.value
            }

            return "fibra${dataId ?: n}"
        }

        // Used only when the product detail has no usable name; falls back to the digits in
        // productName.
        parseDataAmount(sub.productName)?.takeUnless { it.isBlank() }?.let { return "fibra$it" }
        return "unknown-fiber"
    }

    fun roundToCents(value: Float?): Double =
        BigDecimal(value?.toString() ?: "0").setScale(2, RoundingMode.HALF_UP).toDouble()

    override fun onResume() {
        super.onResume()

        AnalyticsTracker.trackScreenName("/mobileco/privatearea/my-tariff/netflix", mainActivity)

        val mainActivity = mainActivity

        mainActivity.showLogoToolbar()
        mainActivity.setProductSelectorVisible(false)
        mainActivity.setMenuDrawerVisible(true)
        mainActivity.setBottomNavigationVisible(true)
        mainActivity.setBackButtonVisible(false)

        // Subscriptions and personal data are not reloaded while the verification dialog is open.
        if (!isVerificationDialogShowing()) {
            viewModel.loadSubscriptions()
            viewModel.loadPersonalData()

            binding.recoverCredentialsView?.visibility = View.GONE
        }
    }

    fun updateRecoverCredentials(fiberMsisdn: String?, haveNetflixActive: Boolean) {
        // The recover view shows only with a non-blank MSISDN and Netflix active; otherwise it is
        // hidden.
        if (fiberMsisdn.isNullOrBlank() || !haveNetflixActive) {
            binding.recoverCredentialsView?.visibility = View.GONE
            return
        }

        binding.recoverCredentialsView?.apply {
            visibility = View.VISIBLE
            setOnRecoverClick {
                onRecoverCredentialsClick(fiberMsisdn, this)
            }
        }

        // Re-registering after removeObservers keeps exactly one fiberEvent observer however often
        // this is called.
        viewModel.fiberEvent.removeObservers(viewLifecycleOwner)
        viewModel.fiberEvent.observe(viewLifecycleOwner) { onDataAliasChanged(it) }
    }

    override fun onViewCreated() {
        binding.apply {
            thirdSliderView.setShowLeadingFilledSpace(true)
            firstSliderView.setShowLeadingFilledSpace(true)
            secondSliderView.setShowLeadingFilledSpace(true)
            thirdSliderView.setLiftSelectedLabel(true)
            firstSliderView.setLiftSelectedLabel(true)
            secondSliderView.setLiftSelectedLabel(true)

            planBinding.apply {
                textChangesCancel.setOnClickListener { onReloadClick(it) }
                actionButton.setOnClickListener {
                    onContinueClick(this, it)
                }
                this.root.visibility = View.GONE
            }

            viewModel.fiberLabelsLiveData.observe(viewLifecycleOwner) { onFiberListChanged(it) }
            viewModel.mobileBundleLabelsLiveData.observe(viewLifecycleOwner) { onMobileBundlesChanged(it) }
            viewModel.planLabelsLiveData.observe(viewLifecycleOwner) { onPlanListChanged(it) }
            viewModel.fiberChanged.observe(viewLifecycleOwner) { onFiberChanged(it) }
            viewModel.tariffChangeResultLiveData.observe(viewLifecycleOwner) { onTariffChangeResult(it) }
            viewModel.fiberAliasLiveData.observe(viewLifecycleOwner) { onFiberAliasChanged(it) }
            viewModel.fiberPriceLiveData.observe(viewLifecycleOwner) { onFiberPriceChanged(it) }
            viewModel.mobileLabelLiveData.observe(viewLifecycleOwner) { onMobileLabelChanged(it) }
            viewModel.planPriceLiveData.observe(viewLifecycleOwner) { onPlanPriceChanged(it) }
            viewModel.planLabelLiveData.observe(viewLifecycleOwner) { onPlanLabelChanged(it) }
            viewModel.mobilePriceLiveData.observe(viewLifecycleOwner) { onPriceUpdated(it) }

            observeEvent(viewModel.emailAddressLiveData) { onEmailChanged(it) }
            observeEvent(viewModel.phoneStateLiveData) { onPhoneStateChanged(it) }

            offerView.apply {
                setOnChangeClick { onOfferChangeClick(this, it) }
                setOnBuyClick { onOfferBuyClick(this, it) }
                setOnInfoClickListener { onOfferInfoClick(this, it) }
            }

            mobileOfferView.apply {
                setOnChangeClick { onMobileOfferChangeClick(this, it) }
                setOnBuyClick { onMobileOfferBuyClick(this, it) }
                setOnInfoClickListener { onMobileOfferInfoClick(this, it) }
            }

            fiberOfferView.apply {
                setOnChangeClick { onFiberOfferChangeClick(this, it) }
                setOnBuyClick { onFiberOfferBuyClick(this, it) }
                setOnInfoClickListener { onFiberOfferInfoClick(this, it) }
            }

            headerView.setOnInfoClickListener { onHeaderInfoClick(headerView, it) }
        }
    }

    override fun onDestroyView() {
        // Copying to a local allows the smart cast of the mutable property.
        val smsReceiver = this.smsReceiver
        if (smsReceiver != null) {
            try {
                requireContext().unregisterReceiver(smsReceiver)
            } catch (e: IllegalArgumentException) {
                // The receiver was not registered
            }
        }
        // Cleared before super so a later view never unregisters the same receiver again.
        this.smsReceiver = null
        super.onDestroyView()
    }

    companion object {
        private fun showFiberInfoDialog(
            view: NetflixFiberSelectorView,
            fragment: NetflixFragment
        ) {
            val textArray = view.resources.getTextArray(R.array.esim_instructions_list)

            fragment.showMessageDialog(
                fragment.getString(R.string.netflix_benefits),
                textArray.toList(),
                ""
            )
        }

        // Trimmed value, or an empty string for null or the literal "null"
        private fun cleanValue(s: String?): String =
            s?.takeUnless { it.equals("null", ignoreCase = true) }?.trim() ?: ""

        // Trimmed label, or an empty string for null or the literal "null"
        private fun cleanLabel(s: String?): String =
            s?.takeUnless { it.equals("null", ignoreCase = true) }?.trim() ?: ""
    }

}
