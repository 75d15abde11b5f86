/*
 * Renders the consumption screen for the selected subscription: a half-donut chart of the billing
 * cycle's spend, the plan's own bundles, extra bundles, out-of-plan and roaming charges, the
 * prepaid balance, and recharge or tariff prompts. setupUi configures the toolbar, chart and
 * labels once, then observes consumptionsLiveData. Each emitted ConsumptionsByCycle first resets
 * the detail rows, then runs the show* methods in a fixed order, each toggling its own views.
 * onResume asks the view model to refresh, which produces new emissions. Product type comes from
 * the shared CurrentUserData.selectedSubscription, and several decisions also read the current
 * value of the view model's expiredBundlesLiveData.
 */
package melbelia.presentation.features.consumption.total

import analytics.AnalyticsTracker

import app.ui.infosheet.InfoBottomSheetFragment

import app.error.AppErrorInfo

import app.ui.dialog.createTypefaceSpan
import app.ui.dialog.formatAlias
import app.ui.dialog.formatSecondsAdditional
import app.ui.dialog.observeLiveData
import app.ui.dialog.setEuroAmount as setPrice

import app.consumption4.ConsumptionAdapter as ConsumptionBundleAdapter
import app.consumption4.SubscriptionUsageViewModel

import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

import com.github.mikephil.charting.formatter.PercentFormatter

import app.indicator.ZippingBottomSheetFragment

import app.format.DateFormats
import app.format.FormatUtils
import app.format.navigateTo

import app.model.MenuOption
import app.model.ScreenId
import app.model.ProductType

import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.FragmentConsumptionBinding

import app.di.BaseAppFragment
import melbelia.R
import melbelia.entity.ConsumptionBundle
import melbelia.entity.ConsumptionsByCycle
import melbelia.entity.Subscription
import melbelia.entity.ZippingData
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.common.views.cards.BillingCycleView
import melbelia.presentation.common.views.cards.PromoActionView

import java.text.NumberFormat
import java.util.Calendar
import java.util.Currency
import java.util.Locale

/**
 * Fragment bound to fragment_consumption through BaseAppFragment, which supplies binding and
 * viewModel. All rendering is driven by view-model LiveData, not by direct calls from outside.
 */
class ConsumptionFragment : BaseAppFragment<FragmentConsumptionBinding, SubscriptionUsageViewModel>(
  R.layout.fragment_consumption,
  SubscriptionUsageViewModel::class.java
) {

  /**
   * One bottom sheet instance is kept for the fragment's lifetime. showPopUps reuses it, so its
   * isAdded flag is what stops the same sheet being shown twice.
   */
  private val popUpManager = ZippingBottomSheetFragment()

  override fun setupUi() {
    mainActivity?.apply {
      setToolbarVisible(true)
      showLogoToolbar()
      setBottomNavigationVisible(true)
      setBackButtonVisible(false)
      setMenuDrawerVisible(true)
      setSelectedMenuOption(MenuOption.CONSUMO)
    }
    binding.buttonShowDetails.setOnClickListener {
      navigateTo(ScreenId.DATOS.id)
    }
    binding.billingCycleView.setViewType(BillingCycleView.ViewType.CONSUMPTIONS)
    // The billing cycle card is bound only when a subscription is selected; with none it keeps
    // whatever state the layout gives it.
    CurrentUserData.selectedSubscription?.let {
      binding.billingCycleView.bind(
        this,
        it
      )
    }
    showSubscriptionLabel()
    setupChart()

    // Null emissions are ignored, so the screen keeps its last rendering.
    // setDetailsVisibility(true) runs first as a reset; the show* calls after it then hide what
    // the data lacks. showMyRate must run after setDetailsVisibility, because its fixed-bundle
    // step overrides the voice and data rows.
    observeLiveData(viewModel.consumptionsLiveData) {
      it?.let {
        setDetailsVisibility(true)
        // When additional is true, a title string goes on its own line above the product
        // description, e.g. "<title>\n<description>". The same text is reused as the accessibility
        // description.
        if (it.additional == true) {
          val description = getString(R.string.title_addictional_extra_tariff) + "\n" + it.productDescription
          binding.textviewProductDescription.text = description
          binding.textviewProductDescription.contentDescription = description
        } else {
          binding.textviewProductDescription.text = it.productDescription
          binding.textviewProductDescription.contentDescription = it.productDescription
        }
        showBalance(it)
        showMyRate(it)
        showExtraBundles(it)
        showAdditionalConsumption(it)
        showAdditionalRoamingConsumption(it)
        showTariffButton(it)
        showRechargeButton(it)
      }
    }
    // After popups are shown, the LiveData is set to an empty list. A later re-observation (for
    // example a recreated view) then fails the isNullOrEmpty check instead of showing the same
    // popups again.
    observeLiveData(viewModel.zippingPopupsLiveData) {
      if (!it.isNullOrEmpty()) {
        showPopUps(it)
        viewModel.zippingPopupsLiveData.value = ArrayList()
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // Refresh runs on every resume. Results arrive through the observers registered in setupUi,
    // not from this call.
    viewModel.refreshSubscriptionData()
    AnalyticsTracker.trackScreenName("/mobileapp/privatearea/customer/consumption-detail", mainActivity)
  }

  /**
   * The tariff promo card is shown only for FIBRA subscriptions that have at least one fixed rate
   * bundle with improvable == true. Any other product type, a missing fixed list, or an empty one
   * hides the card.
   */
  private fun showTariffButton(consumption: ConsumptionsByCycle) {
    val showTariffButton = if (CurrentUserData.selectedSubscription!!.productType == ProductType.FIBRA) {
      val fixedBundles = consumption.rateBundles?.fixed
      (fixedBundles?.any { it.improvable == true } == true)
    } else {
      false
    }
    if (showTariffButton) {
      binding.promoActionTariff.visibility = View.VISIBLE
      binding.promoActionTariff.setBackground(R.drawable.card_promo_yellow)
      val onTariffClick: (PromoActionView) -> Unit = {
        navigateTo(ScreenId.TARIFA.id)
      }
      binding.promoActionTariff.setButton(
        context?.getString(R.string.ver_tarifa),
        onTariffClick
      )
    } else {
      binding.promoActionTariff.visibility = View.GONE
    }
  }

  private fun showRechargeButton(consumption: ConsumptionsByCycle) {
    if (shouldShowRecharge(consumption)) {
      binding.linearlayoutSecondaryRecharge.visibility = View.VISIBLE
      binding.buttonSecondaryRecharge.setOnClickListener {
        navigateTo(ScreenId.RECARGAS.id)
      }
    } else {
      binding.linearlayoutSecondaryRecharge.visibility = View.GONE
    }
  }

  /**
   * Decides the secondary recharge row. Example: a prepaid line with balance 0.0 and rate total
   * 5.0 gives cannotProlongate = true, so the row shows whatever the expired list holds. A
   * non-prepaid line shows it only when the expired list has a value, is non-empty and the balance
   * is exactly 0.0. With no expired-list value the result falls back to cannotProlongate alone.
   */
  private fun shouldShowRecharge(consumption: ConsumptionsByCycle): Boolean {
    val isPrepaid = CurrentUserData.selectedSubscription?.productType == ProductType.PREPAGO
    val hasConsumption = consumption.rateBundles?.total?.let { it > 0.0 } ?: false
    // The exact == 0.0 comparison means any tiny positive balance counts as not empty.
    val isEmptyBalance = consumption.balance == 0.0
    val cannotProlongate = isPrepaid && isEmptyBalance && hasConsumption
    return viewModel.expiredBundlesLiveData.value?.let {
      (it.isNotEmpty() && isEmptyBalance) || cannotProlongate
    } ?: cannotProlongate
  }

  private fun showPrepaidRechargeButton(consumption: ConsumptionsByCycle) {
    if (shouldShowPrepaidRecharge(consumption)) {
      binding.linearlayoutRecharge.visibility = View.VISIBLE
      binding.buttonRecharge.setOnClickListener {
        navigateTo(ScreenId.RECARGAS.id)
      }
    } else {
      binding.linearlayoutRecharge.visibility = View.GONE
    }
  }

  /**
   * Only prepaid lines qualify. When renewalPrice is present, the button shows if the balance is
   * below it (balance 3.0, renewal 5 → shown). Without a renewal price it falls back to whether
   * the expired list is non-empty, and to false when that list has no value.
   */
  private fun shouldShowPrepaidRecharge(consumption: ConsumptionsByCycle): Boolean {
    val isPrepaid = CurrentUserData.selectedSubscription?.productType == ProductType.PREPAGO
    val hasBalance = consumption.balance
    val renewalPrice = consumption.renewalPrice
    val showPrepaid = renewalPrice?.let {
      consumption.balance < it.toDouble()
    } ?: viewModel.expiredBundlesLiveData.value?.isNotEmpty() ?: false
    return isPrepaid && showPrepaid
  }

  /**
   * Balance block is shown only for PREPAGO. Every call ends by choosing the chart, whatever the
   * product type.
   */
  private fun showBalance(it: ConsumptionsByCycle) {
    if (CurrentUserData.selectedSubscription?.productType != ProductType.PREPAGO) {
      binding.constraintAvailableBalance.visibility = View.GONE
    } else {
      binding.constraintAvailableBalance.visibility = View.VISIBLE
      binding.textviewAvailableBalanceValue.setPrice(
        it.balance.toFloat(),
        !FormatUtils.hasDecimals(it.balance)
      )

      // Each optional credit row is shown only when its amount is positive. When completeBalance
      // is null the row is hidden and 0F stands in for the amount, so the recharge test below
      // still works.
      val mgm = it.completeBalance?.let {
        binding.linearMemberGetMember.visibility =
          if (it.mgm > 0F) View.VISIBLE else View.GONE
        binding.textviewMgmAmount.setPrice(
          it.mgm,
          true,
          false
        )
        it.mgm
      } ?: run {
        binding.linearMemberGetMember.visibility = View.GONE
        0F
      }

      val unmonetizedMgm = it.completeBalance?.let {
        binding.linearUnmonetizedMgm.visibility =
          if (it.unmonetizedMgm > 0F) View.VISIBLE else View.GONE
        binding.textviewUnmonetizedMgm.setPrice(
          it.unmonetizedMgm,
          true,
          false
        )
        it.unmonetizedMgm
      } ?: run {
        binding.linearUnmonetizedMgm.visibility = View.GONE
        0F
      }
      // The recharge amount row appears only when there is some mgm or unmonetized credit to set
      // it against, and its own amount is also positive.
      if ((mgm > 0F) || (unmonetizedMgm > 0F)) {
        it.completeBalance?.let {
          binding.linearRecharge.visibility =
            if (it.recharge > 0F) View.VISIBLE else View.GONE
          binding.textviewRechargeAmount.setPrice(
            it.recharge,
            true,
            false
          )
        } ?: run { binding.linearRecharge.visibility = View.GONE }
      } else {
        binding.linearRecharge.visibility = View.GONE
      }
    }

    // Without rate bundles and without additional consumption there is nothing to split, so a
    // single full grey arc is drawn instead of the four-part chart.
    if (it.rateBundles == null && it.additionalConsumption == null) {
      showDefaultChart(it)
    } else {
      showRateChart(it)
    }
  }

  /**
   * The whole group is made visible first. It is hidden again only through the elvis on the
   * messages block: a lambda ending in an assignment yields Unit, so the elvis fires only when
   * messages (or additionalConsumption itself) is null. In that case data and voice rows are
   * hidden even if they were filled.
   */
  private fun showAdditionalConsumption(consumption: ConsumptionsByCycle) {
    val additionalConsumption = consumption.additionalConsumption
    setAdditionalConsumptionVisibility(View.VISIBLE)
    additionalConsumption?.let {
      binding.textviewAditionalConsumptionPrice.setPrice(
        it.totalAmount.toFloat(),
        !FormatUtils.hasDecimals(it.totalAmount)
      )
    }
    additionalConsumption?.data?.let {
      binding.textviewAditionalConsumptionDataPrice.setPrice(
        it.totalAmount.toFloat(),
        !FormatUtils.hasDecimals(it.totalAmount)
      )
      binding.textviewAditionalConsumptionDataCount.text =
        FormatUtils.formatData(it.totalCount, false)
    }
    additionalConsumption?.voice?.let {
      binding.textviewAditionalConsumptionVoicePrice.setPrice(
        it.totalAmount.toFloat(),
        !FormatUtils.hasDecimals(it.totalAmount)
      )
      binding.textviewAditionalConsumptionVoiceCount.formatSecondsAdditional(it.totalCount)
    }
    additionalConsumption?.messages?.let {
      binding.textviewAditionalConsumptionMessagesPrice.setPrice(
        it.totalAmount.toFloat(),
        !FormatUtils.hasDecimals(it.totalAmount)
      )
      binding.textviewAditionalConsumptionMessagesCount.text = "${it.totalCount} SMS"
    } ?: setAdditionalConsumptionVisibility(View.GONE)
  }

  /**
   * Same scheme as showAdditionalConsumption. The roaming group is hidden only when the messages
   * part, or the whole roaming object, is null.
   */
  private fun showAdditionalRoamingConsumption(consumption: ConsumptionsByCycle) {
    val additionalRoamingConsumption = consumption.additionalRoamingConsumption
    setAdditionalRoamingVisibility(View.VISIBLE)
    additionalRoamingConsumption?.let {
      binding.textviewAditionalRoamingConsumptionPrice.setPrice(
        it.totalAmount.toFloat(),
        !FormatUtils.hasDecimals(it.totalAmount)
      )
    }
    additionalRoamingConsumption?.data?.let {
      binding.textviewAditionalRoamingConsumptionDataPrice.setPrice(
        it.totalAmount.toFloat(),
        !FormatUtils.hasDecimals(it.totalAmount)
      )
      binding.textviewAditionalRoamingConsumptionDataCount.text =
        FormatUtils.formatData(it.totalCount, false)
    }
    additionalRoamingConsumption?.voice?.let {
      binding.textviewAditionalRoamingConsumptionVoicePrice.setPrice(
        it.totalAmount.toFloat(),
        !FormatUtils.hasDecimals(it.totalAmount)
      )
      binding.textviewAditionalRoamingConsumptionVoiceCount.formatSecondsAdditional(it.totalCount)
    }
    additionalRoamingConsumption?.messages?.let {
      binding.textviewAditionalRoamingConsumptionMessagesPrice.setPrice(
        it.totalAmount.toFloat(),
        !FormatUtils.hasDecimals(it.totalAmount)
      )
      binding.textviewAditionalRoamingConsumptionMessagesCount.text = "${it.totalCount} SMS"
    } ?: setAdditionalRoamingVisibility(View.GONE)
  }

  /**
   * With extraBundles present, data and voice sections are shown or hidden separately. The divider
   * between them appears only when both lists are non-null. With extraBundles null, every
   * extra-bundle view is hidden, including the outer container that only showDataBundles controls.
   */
  private fun showExtraBundles(consumption: ConsumptionsByCycle) {
    consumption.extraBundles?.apply {
      setExtraBundlesVisibility(View.VISIBLE)
      consumption.extraBundles.total?.let {
        val totalValue = it.toDouble()
        binding.textviewExtraBundlesPrice.setPrice(
          totalValue.toFloat(),
          !FormatUtils.hasDecimals(totalValue)
        )
      }
      // These flags record presence (non-null), not non-emptiness. An empty list still sets the
      // flag, although showDataBundles then hides its rows.
      var hasDataBundles = false
      consumption.extraBundles.data?.let {
        hasDataBundles = true
        showDataBundles(it)
      } ?: run {
        binding.linearlayoutExtraBundlesData.visibility = View.GONE
      }
      var hasVoiceBundles = false
      consumption.extraBundles.voice?.let {
        hasVoiceBundles = true
        showVoiceBundles(it)
      } ?: run {
        binding.linearlayoutExtraBundlesVoice.visibility = View.GONE
      }

      binding.viewExtraSeparateDataVoice.visibility =
        if (hasDataBundles && hasVoiceBundles) View.VISIBLE else View.GONE
    } ?: run {
      setExtraBundlesVisibility(View.GONE)
      showDataBundles(emptyList())
      showVoiceBundles(emptyList())
      binding.viewExtraSeparateDataVoice.visibility = View.GONE
    }
  }

  /**
   * The outer linearlayoutExtraBundles container follows the data list only, so a voice-only extra
   * bundle set leaves it as it was.
   */
  private fun showDataBundles(dataBundles: List<ConsumptionBundle>) {
    if (dataBundles.isNotEmpty()) {
      binding.linearlayoutExtraBundles.visibility = View.VISIBLE
      binding.recyclerExtraBundlesData.visibility = View.VISIBLE
      binding.linearlayoutExtraBundlesData.visibility = View.VISIBLE
      binding.recyclerExtraBundlesData.layoutManager =
        LinearLayoutManager(context, RecyclerView.VERTICAL, false)
      // A fresh adapter and layout manager are attached on every emission. The boolean false and
      // the accent color differ from the rate-bundle lists, which use another color resource.
      binding.recyclerExtraBundlesData.adapter =
        ConsumptionBundleAdapter(dataBundles, false, androidx.core.content.ContextCompat.getColor(requireActivity(), R.color.color_ff0000))
    } else {
      binding.linearlayoutExtraBundles.visibility = View.GONE
      binding.recyclerExtraBundlesData.visibility = View.GONE
      binding.linearlayoutExtraBundlesData.visibility = View.GONE
    }
  }

  private fun showVoiceBundles(voiceBundles: List<ConsumptionBundle>) {
    if (voiceBundles.isNotEmpty()) {
      binding.recyclerExtraBundlesVoice.visibility = View.VISIBLE
      binding.linearlayoutExtraBundlesVoice.visibility = View.VISIBLE
      binding.recyclerExtraBundlesVoice.layoutManager =
        LinearLayoutManager(context, RecyclerView.VERTICAL, false)
      binding.recyclerExtraBundlesVoice.adapter =
        ConsumptionBundleAdapter(
          voiceBundles,
          false,
          androidx.core.content.ContextCompat.getColor(requireActivity(), R.color.color_ff0000)
        )
    } else {
      binding.recyclerExtraBundlesVoice.visibility = View.GONE
      binding.linearlayoutExtraBundlesVoice.visibility = View.GONE
    }
  }

  /**
   * Draws a single 100-value entry so the half-donut shows as one full arc. The center price is
   * always 0.0, and a null rateChanged is treated as false.
   */
  private fun showDefaultChart(consumption: ConsumptionsByCycle) {
    val entries: ArrayList<PieEntry> = ArrayList<PieEntry>().apply {
      add(PieEntry(100f))
    }

    val startDate = Calendar.getInstance()
    // startDate and endDate go through toString() and the ISO formatter, then are re-rendered in
    // the short format for the center caption.
    startDate.time = DateFormats.isoDateFormat.parse(consumption.startDate.toString())

    val endDate = Calendar.getInstance()
    endDate.time = DateFormats.isoDateFormat.parse(consumption.endDate.toString())

    val total = 0.0
    val startString = DateFormats.shortDateFormat.format(startDate.time)
    val endString = DateFormats.shortDateFormat.format(endDate.time)
    consumption.rateChanged?.let {
      renderChart(
        entries,
        total,
        startString,
        endString,
        true,
        it
      )
    } ?: renderChart(
      entries,
      total,
      startString,
      endString,
      true,
      false
    )
  }

  private fun showRateChart(consumption: ConsumptionsByCycle) {
    // The entry order fixes the color order in renderChart: rate total, extra bundles, additional
    // consumption, roaming. Each missing part becomes a 0F slice, which takes no arc.
    val mPieEntries: ArrayList<PieEntry> = ArrayList()
    mPieEntries.add(
      PieEntry(
        consumption.rateBundles?.total?.toFloat()
          ?: 0F
      )
    )
    mPieEntries.add(
      PieEntry(
        consumption.extraBundles?.total?.toFloat()
          ?: 0F
      )
    )
    mPieEntries.add(
      PieEntry((consumption.additionalConsumption?.totalAmount?.toFloat() ?: 0F))
    )
    mPieEntries.add(
      PieEntry((consumption.additionalRoamingConsumption?.totalAmount?.toFloat() ?: 0F))
    )
    val startDate = Calendar.getInstance()
    startDate.time = DateFormats.isoDateFormat.parse(consumption.startDate.toString())

    val endDate = Calendar.getInstance()
    endDate.time = DateFormats.isoDateFormat.parse(consumption.endDate.toString())

    // chargeTotalBundles may be null; renderChart then sets no center text.
    val total = consumption.chargeTotalBundles
    val startString = DateFormats.shortDateFormat.format(startDate.time)
    val endString = DateFormats.shortDateFormat.format(endDate.time)
    consumption.rateChanged?.let { renderChart(mPieEntries, total, startString, endString, false, it) }
      ?: renderChart(
        mPieEntries,
        total,
        startString,
        endString,
        false,
        false
      )
  }

  /**
   * The steps run in this order on purpose. showRateFixedBundles comes after the voice step, so a
   * non-empty fixed list replaces the voice adapter on recyclerMyRateVoice and hides the voice
   * header and data rows.
   */
  private fun showMyRate(consumption: ConsumptionsByCycle) {
    consumption.rateBundles?.total?.let {
      val totalValue = it.toDouble()
      binding.textviewMyRatePrice.setPrice(
        totalValue.toFloat(),
        !FormatUtils.hasDecimals(totalValue)
      )
    }
    showRateDataBundles(consumption)
    showRateVoiceBundles(consumption)
    updateRateSeparator(consumption)
    showRateFixedBundles(consumption)
    // Product types other than PREPAGO and CONTRATO leave linearlayoutMyRate as the layout or an
    // earlier emission left it.
    when (CurrentUserData.selectedSubscription!!.productType) {
      ProductType.PREPAGO -> {
        // Runs only when the expired list has a value. In that case the prepaid recharge button is
        // also refreshed; otherwise that button keeps its previous state.
        viewModel.expiredBundlesLiveData.value?.let { promoBundles ->
          showPrepaidRechargeButton(consumption)
          // The "expired bundles" notice is shown only when there are no rate bundles but the
          // expired list is non-empty. That same case keeps the My Rate block visible so the
          // notice has a container.
          val expiredBundles = consumption.rateBundles == null && promoBundles.isNotEmpty()
          binding.linearlayoutMyRate.visibility =
            if (consumption.rateBundles == null && !expiredBundles) View.GONE else View.VISIBLE
          binding.textviewExpiredBundles.visibility =
            if (expiredBundles) View.VISIBLE else View.GONE
        }
      }

      ProductType.CONTRATO -> {
        binding.linearlayoutMyRate.visibility = if (consumption.rateBundles == null) View.GONE else View.VISIBLE
      }

      else -> {}
    }
  }

  /**
   * Internet subscriptions show their formatted alias; others show the msisdn. The content
   * description copies the text for accessibility.
   */
  private fun showSubscriptionLabel() {
    CurrentUserData.selectedSubscription?.let { subcription ->
      binding.textviewSubscriptionLabel.text = if (subcription.isInternet) {
        formatAlias(subcription.alias)
      } else {
        subcription.msisdn
      }
      binding.textviewSubscriptionLabel.contentDescription = binding.textviewSubscriptionLabel.text
    }
  }

  /**
   * A null or empty data list hides both the header and the list. A non-empty one gets a new
   * vertical adapter each time.
   */
  private fun showRateDataBundles(consumption: ConsumptionsByCycle) {
    consumption.rateBundles?.data?.let {
      if (it.isEmpty()) {
        setRateDataVisibility(false)
      } else {
        setRateDataVisibility(true)
        binding.recyclerMyRateData.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerMyRateData.adapter =
          ConsumptionBundleAdapter(it, false, androidx.core.content.ContextCompat.getColor(requireActivity(), R.color.color_ffcc00))
      }
    } ?: setRateDataVisibility(false)
  }

  private fun setRateDataVisibility(isVisible: Boolean) {
    binding.linearlayoutMyRateData.visibility = if (isVisible) View.VISIBLE else View.GONE
    binding.recyclerMyRateData.visibility = if (isVisible) View.VISIBLE else View.GONE
  }

  /**
   * Only a non-empty fixed list acts. The fixed bundles reuse recyclerMyRateVoice with the adapter
   * flag set to true, and nothing else is changed when the list is null or empty.
   */
  private fun showRateFixedBundles(consumption: ConsumptionsByCycle) {
    consumption.rateBundles?.fixed?.let {
      if (it.isNotEmpty()) {
        setRateDetailsVisibility(true)
        binding.recyclerMyRateVoice.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerMyRateVoice.adapter =
          ConsumptionBundleAdapter(it, true, androidx.core.content.ContextCompat.getColor(requireActivity(), R.color.color_ffcc00))
      }
    }
  }

  /**
   * Called only with true. It hides the details button and the voice header, shows the shared
   * voice recycler and hides the data rows, giving the fixed-bundle layout.
   */
  private fun setRateDetailsVisibility(isVisible: Boolean) {
    binding.buttonShowDetails.visibility = if (isVisible) View.GONE else View.VISIBLE
    binding.linearlayoutMyRateVoice.visibility = View.GONE
    binding.recyclerMyRateVoice.visibility = if (isVisible) View.VISIBLE else View.GONE
    setRateDataVisibility(false)
  }

  /**
   * Used as the per-emission reset: button, data rows and voice rows all follow one flag before
   * the specific show* methods narrow them.
   */
  private fun setDetailsVisibility(isVisible: Boolean) {
    binding.buttonShowDetails.visibility = if (isVisible) View.VISIBLE else View.GONE
    setRateDataVisibility(isVisible)
    setRateVoiceVisibility(isVisible)
  }

  /**
   * Mirrors showRateDataBundles for voice. Its adapter can later be replaced by
   * showRateFixedBundles on the same recycler.
   */
  private fun showRateVoiceBundles(consumption: ConsumptionsByCycle) {
    consumption.rateBundles?.voice?.let {
      if (it.isEmpty()) {
        setRateVoiceVisibility(false)
      } else {
        setRateVoiceVisibility(true)
        binding.recyclerMyRateVoice.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerMyRateVoice.adapter =
          ConsumptionBundleAdapter(it, false, androidx.core.content.ContextCompat.getColor(requireActivity(), R.color.color_ffcc00))
      }
    } ?: setRateVoiceVisibility(false)
  }

  private fun setRateVoiceVisibility(isVisible: Boolean) {
    binding.linearlayoutMyRateVoice.visibility = if (isVisible) View.VISIBLE else View.GONE
    binding.recyclerMyRateVoice.visibility = if (isVisible) View.VISIBLE else View.GONE
  }

  /**
   * Checks only that both lists are non-null. An empty data or voice list still shows the divider
   * even when the rows themselves are hidden.
   */
  private fun updateRateSeparator(consumption: ConsumptionsByCycle) {
    val hasDataBundles = consumption.rateBundles?.let {
      it.data != null
    } ?: false
    val hasVoiceBundles = consumption.rateBundles?.let {
      it.voice != null
    } ?: false
    binding.viewRateSeparateDataVoice.visibility =
      if (hasDataBundles && hasVoiceBundles) View.VISIBLE else View.GONE
  }

  /**
   * If the sheet is already on screen the new list is dropped, not queued. setupUi still clears
   * the LiveData afterwards.
   */
  private fun showPopUps(popUps: List<ZippingData>) {
    if (!popUpManager.isAdded) {
      popUpManager.zippingDataList = popUps
      popUpManager.show(parentFragmentManager, popUpManager.tag)
    }
  }

  /**
   * A 180° max angle with a 180° rotation draws the pie as a half ring. Touch, legend and
   * description are off, and the center text is shifted up 30 so it sits inside the arc. The empty
   * no-data text keeps the chart blank before the first emission.
   */
  private fun setupChart() {
    binding.chart.description.setEnabled(false)
    binding.chart.setMaxAngle(180f)
    binding.chart.setRotationAngle(180f)
    binding.chart.legend.setEnabled(false)
    binding.chart.setTouchEnabled(false)
    binding.chart.setTransparentCircleAlpha(255)
    binding.chart.setCenterTextSize(24f)
    binding.chart.setHoleRadius(70f)
    binding.chart.setCenterTextOffset(0f, -30f)
    binding.chart.setNoDataText("")
  }

  private fun setAdditionalConsumptionVisibility(visibility: Int) {
    binding.layoutAdditionalConsumption.visibility = visibility
    binding.layoutAdditionalConsumptionData.visibility = visibility
    binding.layoutAdditionalConsumptionVoice.visibility = visibility
    binding.layoutAdditionalConsumptionMessages.visibility = visibility
    binding.layoutAdditionalConsumptionSeparator.visibility = visibility
  }

  private fun setAdditionalRoamingVisibility(visibility: Int) {
    binding.layoutAdditionalRoaming.visibility = visibility
    binding.layoutAdditionalRoamingData.visibility = visibility
    binding.layoutAdditionalRoamingVoice.visibility = visibility
    binding.layoutAdditionalRoamingMessages.visibility = visibility
  }

  private fun setExtraBundlesVisibility(visibility: Int) {
    binding.linearlayoutExtraBundlesTitle.visibility = visibility
    binding.recyclerExtraBundlesData.visibility = visibility
    binding.linearlayoutExtraBundlesData.visibility = visibility
    binding.recyclerExtraBundlesVoice.visibility = visibility
    binding.linearlayoutExtraBundlesVoice.visibility = visibility
  }

  /**
   * Builds and animates the chart for one emission. The hasUnlimited flag picks a single empty
   * color; otherwise four color resources are applied in entry order. hasRateChanged chooses the
   * arrowed caption and makes the chart open an info sheet on click.
   */
  private fun renderChart(
    entries: ArrayList<PieEntry>,
    total: Double?,
    startDate: String,
    endDate: String,
    hasUnlimited: Boolean,
    hasRateChanged: Boolean
  ) {
    val dataSet = PieDataSet(entries, "")
    dataSet.setDrawValues(false)
    if (hasUnlimited) {
      // setColors with a Context treats the ints as color resource ids and resolves them.
      dataSet.setColors(intArrayOf(R.color.chart_empty), context)
    } else {
      dataSet.setColors(
        intArrayOf(
          R.color.color_ffcc00,
          R.color.color_ff0000,
          R.color.color_e50000,
          R.color.color_ff3535
        ),
        context
      )
    }
    val data = PieData(dataSet)
    data.setValueFormatter(PercentFormatter())
    val typeface = resources.getFont(R.font.font_boton)
    binding.chart.setCenterTextTypeface(typeface)
    // With a changed rate the caption carries the arrow icon and a click listener opens the
    // explanation sheet. The else branch clears clickability, but the earlier listener object is
    // left set.
    if (hasRateChanged) {
      binding.chart.setCenterText(total?.let { buildPriceTextWithIcon(it, startDate, endDate) })
      binding.chart.isClickable = true
      binding.chart.setOnClickListener {
        onChartClick(it)
      }
    } else {
      binding.chart.isClickable = false
      binding.chart.setCenterText(total?.let { buildPriceText(it, startDate, endDate) })
    }
    binding.chart.setData(data)
    binding.chart.invalidate()
    binding.chart.animateY(1000, com.github.mikephil.charting.animation.Easing.EaseInOutQuad)
  }

  /**
   * Opens an informational bottom sheet with an accept button and a listener that overrides
   * nothing, so dismissing it has no further effect here.
   */
  private fun onChartClick(view: View?) {
    val title = getString(R.string.pop_up_consumption_tariff_modify_title)
    val body = getString(R.string.pop_up_consumption_tariff_modify_body)
    InfoBottomSheetFragment.newInstance(title, body, null, getString(R.string.accept), object : InfoBottomSheetFragment.InfoBottomSheetListener {})
      .show(parentFragmentManager, InfoBottomSheetFragment.TAG)
  }

  /**
   * Formats total as a euro amount for the es_ES locale, then removes the non-breaking space. When
   * FormatUtils.hasDecimals reports none it also drops ",00". Example: 12.5 → "12,50 €" →
   * "12,50€"; 12.0 → "12€".
   */
  private fun buildPriceText(
    total: Double,
    startDate: String,
    endDate: String
  ): SpannableString {
    val priceFormat = NumberFormat.getCurrencyInstance(Locale("es", "ES"))
    priceFormat.currency = Currency.getInstance("EUR")
    val totalPrice = priceFormat.format(total)
    val totalPriceFormatted = totalPrice.replace("\u00A0", "").run {
      if (FormatUtils.hasDecimals(total)) this else replace(",00", "")
    }
    // size marks the end of the price, so the "\n" and period text begin at this index.
    val size = totalPriceFormatted.length

    val text = "$totalPriceFormatted\n${getString(R.string.cycle_period, startDate, endDate)}"

    return SpannableString(text).apply {
      // The enlarged span covers the integer digits up to the comma: for "12,50€" that is 0..2.
      // Without a comma, as in "12€", it covers the whole string including the symbol.
      val startIntegers =
        if (totalPriceFormatted.contains(',')) {
          totalPriceFormatted.indexOf(',')
        } else {
          totalPriceFormatted.length
        }
      // A euro amount contains no '$', so this start is 0 in practice.
      val startIntegerPartPosition =
        if (totalPriceFormatted.contains('$')) {
          totalPriceFormatted.indexOf('$').plus(1)
        } else {
          0 // Currency symbol not found, starting at 0
        }
      val scale = RelativeSizeSpan(1.75F)
      // Flag 0 means no explicit inclusive/exclusive behaviour is set. The string is never edited
      // after this, so span growth does not matter.
      setSpan(scale, startIntegerPartPosition, startIntegers, 0)
      setSpan(ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(requireActivity(), R.color.color_333333)), 0, size, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
      val typeface = resources.getFont(R.font.font_bold)
      // The period caption, from the newline to the end, is drawn at half size in the bold font
      // and a lighter color.
      setSpan(RelativeSizeSpan(.5f), size, length, 0)
      setSpan(createTypefaceSpan(typeface), size, length, 0)

      setSpan(
        ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(requireActivity(), R.color.color_676767)),
        size, length,
        Spannable.SPAN_INCLUSIVE_INCLUSIVE
      )
    }
  }

  /**
   * Same caption as buildPriceText but with an arrow drawable placed after the price. Three spaces
   * are reserved for the icon and the date styling starts after them.
   */
  private fun buildPriceTextWithIcon(
    total: Double,
    startDate: String,
    endDate: String
  ): SpannableString {
    val priceFormat = NumberFormat.getCurrencyInstance(Locale("es", "ES"))
    priceFormat.currency = Currency.getInstance("EUR")
    val totalPrice = priceFormat.format(total)
    val totalPriceFormatted = totalPrice.replace("\u00A0", "").run {
      if (FormatUtils.hasDecimals(total)) this else replace(",00", "")
    }
    // Example: "12€" gives size 3, spaces at 3–5, newline at 6, and the period text from 7.
    val size = totalPriceFormatted.length

    val arrowEmpty = "   "
    val rule = "\n"

    val text = totalPriceFormatted + arrowEmpty + rule + getString(R.string.cycle_period, startDate, endDate)

    val spannableString = SpannableString(text)

    // Scale the arrow icon and tint it
    androidx.core.content.ContextCompat.getDrawable(requireActivity(), R.drawable.chart_arrow)?.let { resource ->
      val factor = 0.7
      // The drawable is scaled to 70% of its intrinsic size and tinted. ImageSpan needs explicit
      // bounds to draw at all.
      resource.setBounds(0, 0, (resource.intrinsicWidth * factor).toInt(), (resource.intrinsicHeight * factor).toInt())
      val arrowColor = androidx.core.content.ContextCompat.getColor(requireActivity(), R.color.color_ffcc00)
      val filterColor = androidx.core.graphics.drawable.DrawableCompat.wrap(resource)
      androidx.core.graphics.drawable.DrawableCompat.setTint(filterColor, arrowColor)

      // Place the arrow in the blank space after the price
      val span = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // ImageSpan.ALIGN_CENTER exists only from API 29 (Q); older versions fall back to baseline
        // alignment.
        ImageSpan(
          resource,
          ImageSpan.ALIGN_CENTER
        )
      } else {
        ImageSpan(
          resource,
          ImageSpan.ALIGN_BASELINE
        )
      }
      // The image replaces characters size+1 to size+3 (end exclusive), keeping the first space as
      // a gap after the price. With size 3 that is indices 4..7.
      spannableString.setSpan(span, size + 1, size + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    return spannableString.apply {
      val startIntegers =
        if (totalPriceFormatted.contains(',')) {
          totalPriceFormatted.indexOf(',')
        } else {
          totalPriceFormatted.length
        }
      val startIntegerPartPosition =
        if (totalPriceFormatted.contains('$')) {
          totalPriceFormatted.indexOf('$').plus(1)
        } else {
          0 // Currency symbol not found, starting at 0
        }
      val scale = RelativeSizeSpan(1.75F)
      setSpan(scale, startIntegerPartPosition, startIntegers, 0)
      setSpan(
        ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(requireActivity(), R.color.color_333333)),
        0,
        totalPriceFormatted.length,
        Spannable.SPAN_INCLUSIVE_INCLUSIVE
      )

      // Apply the styles of the date
      val startDateIndex = size + arrowEmpty.length
      // startDateIndex is size + 3. With size 3 that is index 6, so the smaller bold grey styling
      // covers the line break and the period text.
      val typeface = resources.getFont(R.font.font_bold)
      setSpan(RelativeSizeSpan(.5f), startDateIndex, length, 0)
      setSpan(createTypefaceSpan(typeface), startDateIndex, length, 0)

      setSpan(
        ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(requireActivity(), R.color.color_676767)),
        startDateIndex,
        length,
        Spannable.SPAN_INCLUSIVE_INCLUSIVE
      )
    }
  }

  override fun showError(appErrorInfo: AppErrorInfo, shouldClose: Boolean) {
    // Errors with code "ZIPPING" are swallowed here. Every other error is passed on with
    // shouldClose forced to false, so this screen never closes the activity on error.
    if ("ZIPPING" != appErrorInfo.type) {
      super.showError(appErrorInfo, false)
    }
  }

  /**
   * After the base class switches subscription, the label is refreshed and the user is sent to
   * TOTAL for an active subscription or to PENDIENTE otherwise. A null selection counts as not
   * active.
   */
  override fun resetSubscription(newSubscription: Subscription) {
    super.resetSubscription(newSubscription)
    showSubscriptionLabel()
    if (CurrentUserData.selectedSubscription?.isActive == true) {
      navigateTo(ScreenId.TOTAL.id)
    } else {
      navigateTo(ScreenId.PENDIENTE.id)
    }
  }
}
