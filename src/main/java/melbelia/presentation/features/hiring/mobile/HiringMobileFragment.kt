/*
 * Lets a logged-in user build a mobile line tariff and start buying it: they pick a payment type,
 * then choose data and voice limits on two sliders. onViewCreated hides the rate sections and
 * wires the prepay/postpay selector; a click on either button reveals the sections and passes the
 * rate type to HiringViewModel. The view model's availableBundles feed setupSliders, which gathers
 * the distinct limits into the slider adapters, and selectedMobile fills the summary box and the
 * slider positions. Slider moves go back through onRateLimitSelected, and the buy button sends an
 * add-to-cart event and opens the hiring web view with the product and price as extras.
 */
package melbelia.presentation.features.hiring.mobile

import melbelia.R

import analytics.AnalyticsTracker
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import app.config.AppConfig
import app.di.fragment.RateInfoBottomSheet
import app.error.AppErrorInfo
import app.format.navigateToFragmentWithDefaults
import app.hiring.HiringMobileFragmentBase
import app.hiring.HiringViewModel
import app.model.BillingCycle
import app.model.EnvironmentType
import app.model.LoadingType
import app.model.PaymentConstants
import app.model.ProductType
import app.model.ScreenId
import app.model.WebviewType
import app.slider.DataSliderAdapter
import app.slider.MinutesSliderAdapter
import app.ui.dialog.bindProductTexts
import app.ui.dialog.observeLiveData
import app.ui.dialog.setPriceText
import app.ui.dialog.showLoading
import melbelia.entity.Bond
import melbelia.entity.BondHiringMobile
import melbelia.entity.Subscription
import melbelia.entity.buildTariffItem
import melbelia.entity.common.CurrentUserData
import app.format.setupLoggedFooter

class HiringMobileFragment : HiringMobileFragmentBase<HiringViewModel>(R.layout.fragment_hiring_mobile, HiringViewModel::class.java) {

    /**
     * Set only by updateSubscriptionState from the current subscription, falling back to UNDEFINED
     * when it is null.
     */
    private var productType: ProductType = ProductType.UNDEFINED
    private var billingCycleType: BillingCycle = BillingCycle.ONE
    /**
     * Recomputed by every setupSliders run from the not-selectable flags in the slider lists.
     */
    private var hasSelectableRates = false

    override fun setupUi() {
    }

    /**
     * Called once at the end of onViewCreated, so both observers are attached only after the
     * footer and click listeners exist.
     */
    private fun observeViewModel() {
        observeLiveData(viewModel.availableBundles, this::onBundlesLoaded)
        observeLiveData(viewModel.selectedMobile, this::onMobileLoaded)
    }

    /**
     * The title, subtitle and voice info icon depend on hasAdditional. The sliders are rebuilt
     * from scratch here, which resets their positions. The already selected mobile's limits are
     * then reapplied so a reload keeps the user's choice.
     */
    private fun onBundlesLoaded(bundles: List<BondHiringMobile>) {
        if (viewModel.hasAdditional.value == true) {
            binding.headerHiringMobile.setTitle(resources.getString(R.string.hiring_mobiles_title_additional))
            binding.headerHiringMobile.setSubtitle(resources.getString(R.string.hiring_mobiles_subtitle_additional))
            binding.ivHiringVoiceInfo.visibility = View.GONE
        } else {
            binding.headerHiringMobile.setTitle(resources.getString(R.string.hiring_mobiles_title))
            binding.headerHiringMobile.setSubtitle(resources.getString(R.string.hiring_mobiles_subtitle))
            binding.ivHiringVoiceInfo.visibility = View.VISIBLE
        }
        setupSliders(bundles)
        setupFooter()

        viewModel.selectedMobile.value?.run {
            val minutes = this.getLimit(Bond.RateType.VOICE.jsonCode)
            val data = this.getLimit(Bond.RateType.DATA.jsonCode)

            binding.labeledsliderRateVoiceHiring.selectItem(minutes)
            binding.labeledsliderRateDataHiring.selectItem(data)
        }
    }

    /**
     * With a non-null mobile, this shows the summary box with category, name and price. With null,
     * only showLimits runs, which moves both sliders back to the zero item.
     */
    private fun onMobileLoaded(mobile: BondHiringMobile?) {

        mobile?.run {
            // The base-rate bond gets a localized accessibility name instead of its product name.
            val mobileName = if (this == Bond.BASE_RATE) {
                getString(R.string.hiring_base_rate_name)
            } else {
                this.productName
            }

            binding.innerBinding.linearIWantItContainer.visibility = View.VISIBLE
            binding.innerBinding.apply {
                textChangesCancel.visibility = View.GONE
                textWarningCycle.visibility = View.GONE
                val category = this@run.productDetail?.category ?: ""
                val name = this@run.productDetail?.name ?: ""
                val secondaryName = this@run.productDetail?.secondaryName ?: ""
                textFiberNameChossed.bindProductTexts(null, category, name, secondaryName, hasAdditional = viewModel.hasAdditional.value == true, underline = true)
                textFiberNameChossed.contentDescription = mobileName

                // A missing price is shown as 0.
                val mobilePrice = this@run.price?.toFloat() ?: 0.0f
                textFiberPrice.setPriceText(mobilePrice, showCurrency = true)
            }
        }

        showLimits(mobile)
    }

    /**
     * Builds one list of limit/flag pairs per slider, where the flag marks whether the value may
     * be picked. Each list contains 0 plus every distinct limit from the bundles and their
     * elements, with null limits counted as 0.
     */
    private fun setupSliders(bundles: List<BondHiringMobile>) {

        binding.labeledsliderRateVoiceHiring.liftSelectedLabel = true
        binding.labeledsliderRateVoiceHiring.showLeadingFilledSpace = true
        binding.labeledsliderRateDataHiring.liftSelectedLabel = true

        val additional = viewModel.hasAdditional.value == true
        val postPayAvailable = !additional

        // Por defecto siempre hay algo seleccionado
        val voiceLimits = mutableSetOf<Long>(0L)
        val dataLimits = mutableSetOf<Long>(0L)

        // Example: one DATA bundle with limit 5 and a VOICE element of 100 gives data {0, 5} and
        // voice {0, 100}.
        bundles.forEach { b ->

            if (b.type == "DATA") {
                dataLimits.add(b.limit ?: 0)
            } else if (b.type == "VOICE") {
                voiceLimits.add(b.limit ?: 0)
            }

            b.bundleElements.forEach { element ->
                if (element.type == "DATA") {
                    dataLimits.add(element.limit ?: 0)
                } else if (element.type == "VOICE") {
                    voiceLimits.add(element.limit ?: 0)
                }
            }
        }

        // Convertir a listas mutables y ordenadas de menor a mayor
        val voiceList = voiceLimits.sorted().map { it to true }.toMutableList()
        val dataList = dataLimits.sorted().map { it to true }.toMutableList()

        // In additional mode, zero is marked not pickable on both sliders; otherwise only on the
        // data slider. With the example above and no additional rate, data becomes
        // [(0,false),(5,true)] and voice [(0,true),(100,true)].
        if(additional){
            // Descartar cero
            val voiceZeroIndex = voiceList.indexOfFirst { it.first == 0L }
            if (voiceZeroIndex >= 0) voiceList[voiceZeroIndex] = 0L to false
            val dataZeroIndex = dataList.indexOfFirst { it.first == 0L }
            if (dataZeroIndex >= 0) dataList[dataZeroIndex] = 0L to false
        }else {
            // Descartar cero
            val dataZeroIndex = dataList.indexOfFirst { it.first == 0L }
            if (dataZeroIndex >= 0) dataList[dataZeroIndex] = 0L to false
        }

        // Ordenar de menor a mayor
        if(voiceList.size > 1) {
            // Both comparators order by the limit alone and ignore the flag.
            voiceList.sortWith(LimitComparatorA())
        }
        if (dataList.size > 1){
            dataList.sortWith(LimitComparatorB())
        }

        // ¿Hay algún valor marcado como no seleccionable?
        hasSelectableRates = if (viewModel.hasAdditional.value == true) {
            voiceList.any { it.first != 0L && !it.second } ||
                    dataList.any { it.first != 0L && !it.second }
        } else {
            if (CurrentUserData.selectedSubscription?.convergent == true) {
                voiceList.any { !it.second } ||
                        dataList.any { it.first != 0L && !it.second }
            } else {
                voiceList.any { !it.second } ||
                        dataList.any { !it.second }
            }
        }

        // The adapter callbacks cast the item to a limit/flag pair before passing it to the
        // selection handlers.
        binding.labeledsliderRateDataHiring.adapter = DataSliderAdapter(dataList, additional, postPayAvailable) { onDataRateSelected(it as Pair<Long, Boolean>) }
        binding.labeledsliderRateVoiceHiring.adapter = MinutesSliderAdapter(voiceList, additional) { onVoiceRateSelected(it as Pair<Long, Boolean>) }

        val productType = viewModel.selectedRateType.value ?: ""

        // Datos: primer valor mayor que cero; si no existe, la primera posición
        val dataPosition =dataList.indexOfFirst { it.first > 0 }.let {
            if (it >= 0) it
            else  0
        }
        binding.labeledsliderRateDataHiring.selectedPosition = dataPosition

        // Voz: en contrato con tarifa adicional, el primer valor mayor que cero; si no, el valor cero
        val voicePosition = if ((productType==ProductType.CONTRATO) &&  additional) {
            voiceList.indexOfFirst { it.first > 0}
        } else {
            voiceList.indexOfFirst { it.first == 0L }
        }.let { if (it >= 0) it else 0 }
        binding.labeledsliderRateVoiceHiring.selectedPosition = voicePosition

        // Posting runs the relayout on a later message loop pass, after the new adapters and
        // positions are applied.
        binding.labeledsliderRateDataHiring.post { refreshVoiceSlider() }
        binding.labeledsliderRateVoiceHiring.post { refreshDataSlider() }

        binding.imageOne.setOnClickListener { onDataInfoClicked(it) }
        binding.ivHiringVoiceInfo.setOnClickListener { onVoiceInfoClicked(it) }
    }

    /**
     * The current voice slider item is read and sent along with the data value. The safe cast
     * yields null when there is no adapter or the item is not a pair.
     */
    private fun onDataRateSelected(item: Pair<Long, Boolean>) {

        // Elemento seleccionado actualmente en el slider de voz
        val adapter=binding.labeledsliderRateVoiceHiring.adapter
        val value = adapter?.getItem(binding.labeledsliderRateVoiceHiring.selectedPosition) as? Pair<Long, Boolean>

        viewModel.onRateLimitSelected(value = item.first, type =BondHiringMobile.RateType.DATA, voiceSliderValue = value,)
    }

    /**
     * Only the voice value is sent; the data slider position is not passed.
     */
    private fun onVoiceRateSelected(item: Pair<Long, Boolean>) {

        viewModel.onRateLimitSelected(value = item.first, type = BondHiringMobile.RateType.VOICE)
    }

    /**
     * requestLayout forces a re-measure and invalidate forces a redraw, so the slider shows its
     * new adapter content.
     */
    private fun refreshVoiceSlider() {
        binding.labeledsliderRateDataHiring.apply {
            requestLayout()
            invalidate()
        }
    }

    private fun refreshDataSlider() {
        binding.labeledsliderRateVoiceHiring.apply {
            requestLayout()
            invalidate()
        }
    }

    /**
     * Muestra dialogo información data
     */
    private fun onDataInfoClicked(view: View) {
        // The when has no else branch, so every EnvironmentType needs a branch or the expression
        // will not compile. The environment picks which string array fills the dialog, and
        // hasAdditional chooses between the additional and main data item sets and button texts.
        if(viewModel.hasAdditional.value == true){

            val arrayButton = when (AppConfig.environment) {
                EnvironmentType.PRO ->  R.array.bundle_rate_additional_data_information_items_pro
                EnvironmentType.PRE5 -> R.array.bundle_rate_additional_data_information_items_pre5
                EnvironmentType.PRE3 -> R.array.bundle_rate_additional_data_information_items_pre3
                EnvironmentType.PRE2 -> R.array.bundle_rate_additional_data_information_items_pre2
                EnvironmentType.PRE -> R.array.bundle_rate_additional_data_information_items_pre
                EnvironmentType.LOCAL, EnvironmentType.PRE4, EnvironmentType.QA -> R.array.bundle_rate_additional_data_information_items_dev
            }

            val items = resources.getTextArray(arrayButton)
                .toList()
            val positiveText = getString(R.string.rate_dialog_additional_button)
            showInfoDialog(positiveText, items,
                AppConfig.baseUrl + "tarifas.html#bonoDatos")
        } else {
            val arrayButton = when (AppConfig.environment) {
                EnvironmentType.PRO ->  R.array.bundle_rate_main_data_information_items_pro
                EnvironmentType.PRE5 -> R.array.bundle_rate_main_data_information_items_pre5
                EnvironmentType.PRE3 -> R.array.bundle_rate_main_data_information_items_pre3
                EnvironmentType.PRE2 -> R.array.bundle_rate_main_data_information_items_pre2
                EnvironmentType.PRE -> R.array.bundle_rate_main_data_information_items_pre
                EnvironmentType.LOCAL, EnvironmentType.PRE4, EnvironmentType.QA -> R.array.bundle_rate_main_data_information_items_dev
            }
            val items = resources.getTextArray(arrayButton)
                .toList()
            val positiveText = getString(R.string.rate_dialog_details_button)
            showInfoDialog(positiveText, items,
                AppConfig.baseUrl + "tarifas.html#bonoDatos")
        }
    }

    /**
     * Muestra dialogo información voz
     */
    private fun onVoiceInfoClicked(view: View) {

        // Unlike the data dialog, this one always uses the additional voice arrays, whatever
        // hasAdditional is.
        val arrayButton = when (AppConfig.environment) {
            EnvironmentType.PRO ->  R.array.bundle_rate_additional_voice_information_items_pro
            EnvironmentType.PRE5 -> R.array.bundle_rate_additional_voice_information_items_pre5
            EnvironmentType.PRE3 -> R.array.bundle_rate_additional_voice_information_items_pre3
            EnvironmentType.PRE2 -> R.array.bundle_rate_additional_voice_information_items_pre2
            EnvironmentType.PRE -> R.array.bundle_rate_additional_voice_information_items_pre
            EnvironmentType.LOCAL, EnvironmentType.PRE4, EnvironmentType.QA -> R.array.bundle_rate_additional_voice_information_items_dev
        }

        val items = resources.getTextArray(arrayButton).toList()
        val positiveText = getString(R.string.rate_dialog_minutes)
        showInfoDialog(
            positiveText, items,
            AppConfig.baseUrl + "tarifas.html#bonoDatos"
        )
    }

    /**
     * The main button callback is empty. Tapping the hyperlink opens the URL in an external viewer
     * through ACTION_VIEW, and the sheet is shown on the parent fragment manager.
     */
    private fun showInfoDialog(
        positiveText: String,
        items: List<CharSequence>,
        urlHyperlink: String
    ) {
        RateInfoBottomSheet(
            positiveText,
            null,
            items,
            urlHyperlink,
            object : RateInfoBottomSheet.RateInfoListener {
                override fun onMainButtonClick() {}
                override fun onHyperlinkClick(urlHyperlink: String) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlHyperlink)))
                }
            }).show(parentFragmentManager, RateInfoBottomSheet.CLASS_NAME)
    }

    /**
     * Orders pairs by limit ascending. Pairs with equal limits compare as 0 whatever their flag.
     */
    class LimitComparatorA : Comparator<Pair<Long, Boolean>> {
        override fun compare(a: Pair<Long, Boolean>, b: Pair<Long, Boolean>): Int {
            return compareValues(a.first, b.first)
        }

    }

    class LimitComparatorB : Comparator<Pair<Long, Boolean>> {
        override fun compare(a: Pair<Long, Boolean>, b: Pair<Long, Boolean>): Int {
            return compareValues(a.first, b.first)
        }

    }

    /**
     * Reveals the rate sections hidden in onViewCreated, except the buy container, which stays
     * hidden until a mobile is loaded. The clicked button is marked selected and the opposite one
     * deselected; for CONTRATO, the opposite is button_prepay.
     */
    private fun showRateSection(type: ProductType, clickedButton: View) {

        binding.apply {
            linearRateData.visibility = View.VISIBLE
            linearRateDataTitle.visibility = View.VISIBLE
            labeledsliderRateDataHiring.visibility = View.VISIBLE
            linearRateVoice.visibility = View.VISIBLE
            labeledsliderRateVoiceHiring.visibility = View.VISIBLE
            hiringInfoFooter.visibility = View.VISIBLE
            headerHiringMobile.visibility = View.VISIBLE
        }

        clickedButton.isSelected = true
        val otherButtonId = if (type == ProductType.CONTRATO) R.id.button_prepay else R.id.button_postpay
        binding.selectType.findViewById<Button>(otherButtonId).isSelected = false

        viewModel.selectRateType(type)

        binding.innerBinding.linearIWantItContainer.visibility = View.GONE
    }

    private fun onPostpayClicked(view: View) {
        showRateSection(ProductType.CONTRATO, view)
    }

    private fun onPrepayClicked(view: View) {
        showRateSection(ProductType.PREPAGO, view)
    }

    /**
     * Does nothing when no mobile is selected. Limits that getLimit fails to read are left at 0,
     * so the event and navigation still happen.
     */
    private fun onIWantItClicked(view: View) {
        val mobile = viewModel.selectedMobile.value ?: return
        val url = AppConfig.hiringBaseUrl + "hiring"
        val rateType = viewModel.selectedRateType.value?.type ?: ""
        val price = mobile.price
        val linePriceShort = price?.toFloat() ?: 0.0f
        val screenId = ScreenId.MÓVIL.id
        var dataLimit = 0L
        try {
            dataLimit = mobile.getLimit(Bond.RateType.DATA.jsonCode)
        } catch (t:Throwable){

        }

        // Bytes a MB
        val dataLimitMB= (dataLimit / 1048576L)

        var voiceLimit = 0L
        try{
            voiceLimit = mobile.getLimit(Bond.RateType.VOICE.jsonCode)
        } catch (t:Throwable){

        }

        // Segundos a minutos
        val voiceLimitMin = (voiceLimit / 60L)

        // Additional mode wins. Otherwise a type of PACK, compared case-insensitively, is
        // combined, and any other or null type is custom.
        val tariffType = if(viewModel.hasAdditional.value == true) {
            "additional-tariff"
        }else{
            if((mobile.type ?: "").equals("PACK", true)) {
                "combined-tariff"
            } else {
                "custom-tariff"
            }
        }


        val totalMinutes = dataLimitMB + voiceLimitMin

        val data = buildTariffItem(
            totalMinutes.toString(), "custom-tariff" , linePriceShort, tariffType, dataLimitMB.toString(), voiceLimitMin.toString()
        )


        AnalyticsTracker.sendAddToCartEvent(mainActivity, price?.toFloat() ?: 0.0f, items = listOf(data))

        // Construir los extras como Bundle
        val extras = bundleOf(
            PaymentConstants.argUrlWebview to url,
            PaymentConstants.webviewType to WebviewType.WITH_MENU_AND_TITLE.id,
            PaymentConstants.webviewTitle to getString(R.string.webview_title_buy_line),
            "selectedProductIds" to arrayOf(mobile.productID ?: ""),
            "hiring_screen_id" to screenId,
            "totalPrice" to (price?.toFloat() ?: 0f),
            "pay_type" to rateType,
            "linePrice" to linePriceShort
        )

        navigateToFragmentWithDefaults(
            ScreenId.CONTRATAR_LINEAS_O_FIBRA.id,
            extras
        )
    }

    /**
     * Hides the buy container and lets the view model rebuild its contents from the current
     * subscription.
     */
    private fun onCancelRateClicked(view: View) {
        binding.innerBinding.linearIWantItContainer.visibility = View.GONE
        viewModel.resetContents(CurrentUserData.selectedSubscription)
    }

    /**
     * Runs from onViewCreated and again on each bundle load. The footer link points to the loading
     * page section for additional rates or for mobile rates.
     */
    private fun setupFooter() {
        val category = if (viewModel.hasAdditional.value == true) {
            "/loading.html?section=ADDITIONAL&"
        } else {
            "/loading.html?section=MOBILE_RATES&"
        }

        // Observers this fragment has on secureToken are cleared before the footer is bound to it
        // again on each call.
        viewModel.secureToken.removeObservers(viewLifecycleOwner)
        setupLoggedFooter(
            binding.hiringInfoFooter,
            HtmlCompat.fromHtml(
                getString(R.string.carrier_tariffs_footer, AppConfig.baseUrl + category),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            ),
            viewLifecycleOwner,
            AppConfig.baseUrl,
            category,
            { reloadContents() },
            viewModel.secureToken,
            { setLoading(it) },
            { doNothing() },
            allowFallback = true
        )
    }

    /**
     * Used as the footer's reload callback; it asks the view model for a new secure token.
     */
    private fun reloadContents() {
        viewModel.loadSecureToken()
    }

    /**
     * Tracks the screen name and sets the toolbar, drawer, bottom navigation and back button on
     * each resume.
     */
    override fun onResume() {
        super.onResume()
        val mainActivity= mainActivity
        AnalyticsTracker.trackScreenName("/carrier/privatearea/customer/newline/mobile", mainActivity)
        mainActivity.apply {
            showLogoToolbar()
            setProductSelectorVisible(false)
            setMenuDrawerVisible(true)
            setBottomNavigationVisible(true)
            setBackButtonVisible(false)
        }
    }

    /**
     * Stores the subscription's product type and billing cycle, defaulting to UNDEFINED and ONE
     * when it is null, and hides the buy container.
     */
    fun updateSubscriptionState(sub: Subscription?) {
        productType=sub?.productType ?: ProductType.UNDEFINED
        billingCycleType =sub?.billingCycleType ?: BillingCycle.ONE
        binding.innerBinding.linearIWantItContainer.visibility = View.GONE
    }

    /**
     * The sliders are moved by limit value through selectItem, not by position. A null bundle
     * selects the zero item on both sliders.
     */
    private fun showLimits(bundle: BondHiringMobile?) {
        if (bundle == null){
            binding.labeledsliderRateVoiceHiring.selectItem(0)
            binding.labeledsliderRateDataHiring.selectItem(0)
            return
        }
        val minutes = bundle.getLimit(Bond.RateType.VOICE.jsonCode)
        val data = bundle.getLimit(Bond.RateType.DATA.jsonCode)

        binding.labeledsliderRateVoiceHiring.selectItem(minutes)
        binding.labeledsliderRateDataHiring.selectItem(data)
    }

    /**
     * An inactive subscription goes to PENDIENTE. An active internet one goes to TARIFA. Any other
     * active one stays here, with the view model and local state reset.
     */
    override fun resetSubscription(newSubscription:Subscription) {
        when {
            newSubscription.isActive-> {
                if(newSubscription.isInternet){
                    navigateToFragmentWithDefaults(
                        ScreenId.TARIFA.id)
                } else {
                    viewModel.resetContents(newSubscription)
                    updateSubscriptionState(newSubscription)
                }
            }
            else-> {
                navigateToFragmentWithDefaults(
                    ScreenId.PENDIENTE.id)
            }
        }
    }

    // Nunca cierra la actividad al mostrar el error
    override fun showError(error: AppErrorInfo, finishActivity: Boolean) {
        // Whatever the caller asks, finishActivity is always passed as false.
        super.showError(error, false)
    }

    private fun setLoading(isLoading: Boolean) {
        showLoading(isLoading, LoadingType.DEFAULT, -1)
    }

    private fun doNothing() {
    }

    /**
     * All rate sections start hidden, so nothing is selectable until a payment type is clicked.
     * The footer is set up before the observers are attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Ocultar hasta que se elija el tipo de pago
        binding.apply {
            linearRateData.visibility = View.GONE
            linearRateDataTitle.visibility = View.GONE
            labeledsliderRateDataHiring.visibility = View.GONE
            linearRateVoice.visibility = View.GONE
            labeledsliderRateVoiceHiring.visibility = View.GONE
            innerBinding.linearIWantItContainer.visibility = View.GONE
            hiringInfoFooter.visibility = View.GONE
            headerHiringMobile.visibility = View.GONE
        }

        binding.selectType.setPostpay { onPostpayClicked(it) }
        binding.selectType.setPrepay { onPrepayClicked(it) }
        binding.selectType.findViewById<Button>(R.id.button_postpay).isSelected = true
        binding.selectType.findViewById<Button>(R.id.button_prepay).isSelected = true

        setupFooter()
        binding.innerBinding.actionButton.setOnClickListener(this::onIWantItClicked)
        binding.innerBinding.textChangesCancel.setOnClickListener(this::onCancelRateClicked)

        observeViewModel()
    }

}
