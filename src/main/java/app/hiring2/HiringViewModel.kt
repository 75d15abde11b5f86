/*
 * Holds the state of a hiring screen. loadHiringData fetches a combo of fibers and mobile bundles,
 * builds formatted fiber labels, picks the default fiber and bundle, and publishes them through
 * LiveData. Slider moves then call onRateLimitSelected, which uses limitsByRateType (seeded from
 * the initial bundle) to pick a bundle matching the new DATA or VOICE limit while staying near the
 * other one. loadHiringData must run first, because onRateLimitSelected filters
 * availableBundles.value and does nothing while it is null.
 */
package app.hiring2

import android.app.Application
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.ProductType
import app.ui.dialog.SingleEventLiveData
import app.ui.dialog.setFormattedTextArgs
import app.usecase.AvailableOffersRepository
import melbelia.data.ws.api.simyoapi.model.AvailableFiberRSRDTO
import melbelia.entity.BondHiringMobile
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.base.BaseViewModel2
import melbelia.presentation.base.MelbeliaAppViewModel

class HiringViewModel(
  app: Application,
  private val hiringUseCase: AvailableOffersRepository
) : MelbeliaAppViewModel(app) {

  val secureToken = SingleEventLiveData<Any?>()

  val cheapFiberSelected = MutableLiveData(true)
  val additionalAvailable = MutableLiveData<Boolean>(false)
  val selectedContractType = MutableLiveData<ProductType>(ProductType.CONTRATO)

  val availableBundles = MutableLiveData<List<BondHiringMobile>>()
  val selectedBundle = MutableLiveData<BondHiringMobile?>()
  /**
   * Last chosen limit for each rate type, starting at 0 for every RateType entry;
   * onRateLimitSelected reads the opposite type's entry as the target to stay close to.
   */
  private val limitsByRateType = BondHiringMobile.RateType.entries.associateWithTo(mutableMapOf()) { 0L }

  private val fiberChoices = MutableLiveData<List<CharSequence>?>()
  val fiberChoicesLive: LiveData<List<CharSequence>?> = fiberChoices

  private val _fiberLabels = MutableLiveData<List<CharSequence>?>()
  val fiberLabels: LiveData<List<CharSequence>?> = _fiberLabels

  private val _fiberLabel = MutableLiveData<String?>()
  val fiberLabel: LiveData<String?> = _fiberLabel

  private val _fiberPrice = MutableLiveData<Float>()
  val fiberPrice: LiveData<Float> = _fiberPrice

  /**
   * Index of the fiber last passed to selectFiber; -1 until the first call.
   */
  var selectedFiberIndex: Int = -1
    private set

  val bundleIndex = MutableLiveData<Int>()
  val bundleIndexLive: LiveData<Int> = bundleIndex

  private val _selectedFiberIndex = MutableLiveData<Int?>()
  val selectedFiberIndexLive: LiveData<Int?> = _selectedFiberIndex

  var availableFibers: List<AvailableFiberRSRDTO> = emptyList()

  override fun resetContents(newState: Subscription?) {
  }

  fun loadHiringData() {
    callSuspend(BaseViewModel2.CallOptions(handleLoading = true)) {

      val combo = hiringUseCase.getAvailableCombo()

      availableFibers = combo.availableFibers ?: emptyList()

      val fiberLabels: MutableList<CharSequence> = mutableListOf()

      for (fiber in availableFibers) {

        // The TextView is built only to run setFormattedTextArgs, and its resulting text becomes
        // the label.
        val tv = TextView(getApplication<Application>().applicationContext)
        tv.setFormattedTextArgs(null, fiber.productDetail?.category ?: "",
          fiber.productDetail?.name ?: "", "")

        fiberLabels.add(tv.text)
      }

      // An empty fiber list gives false, because the null-safe chain compares null with true.
      cheapFiberSelected.postValue(availableFibers.firstOrNull()?.productId?.contains("_CHEAP") == true)

      _fiberLabels.postValue(fiberLabels)

      // A null fiberDefaultId gives 0, and an id not found gives -1 from indexOfFirst, which
      // coerceAtLeast lifts to 0; e.g. ids [A, B] with default B give 1, and default Z gives 0.
      val defaultFiberIdIndex = combo.fiberDefaultId?.let { fiberDefault ->
        availableFibers.indexOfFirst { it.productId == fiberDefault }
      }?.coerceAtLeast(0) ?: 0

      selectFiber(defaultFiberIdIndex, fiberLabels.getOrNull(defaultFiberIdIndex) ?: "")
      _selectedFiberIndex.postValue(defaultFiberIdIndex)

      additionalAvailable.postValue(combo.availableToBuy.firstOrNull()?.additional == true)

      // Sorted by DATA limit, with VOICE limit breaking ties, so (DATA, VOICE) limits (5, 50), (1,
      // 200), (1, 100) become (1, 100), (1, 200), (5, 50).
      val availableBundles = (combo.availableToBuy ?: emptyList()).sortedWith(compareBy(
        { it.getLimit(BondHiringMobile.RateType.DATA.jsonCode) },
        { it.getLimit(BondHiringMobile.RateType.VOICE.jsonCode) }
      ))

      this@HiringViewModel.availableBundles.postValue(availableBundles)

      val selectedSubscription = CurrentUserData.selectedSubscription

      val defaultBundle = combo.bundleDefaultId?.let { bundleDefaultId ->
        availableBundles.firstOrNull { it.productID == bundleDefaultId }
      }

      val isAdditional = selectedSubscription?.additional == true

      // Falls back to the first sorted bundle when bundleDefaultId is null or matches nothing; it
      // is null only when the list is empty.
      val initialBundle = defaultBundle ?: availableBundles.firstOrNull()

      selectedBundle.postValue(initialBundle)

      // Seeding both limits lets the first slider move keep the other dimension near the initial
      // bundle.
      initialBundle?.let { baseBundle ->

        limitsByRateType[BondHiringMobile.RateType.DATA] = baseBundle.getLimit(BondHiringMobile.RateType.DATA.jsonCode)
        limitsByRateType[BondHiringMobile.RateType.VOICE] = baseBundle.getLimit(BondHiringMobile.RateType.VOICE.jsonCode)
      }
    }
  }

  fun loadSecureToken() {
    callSuspend(BaseViewModel2.CallOptions(handleLoading = true)) {
      secureToken.postValue(hiringUseCase.getSecureToken())
    }
  }

  /**
   * Indexes outside availableFibers post a price of 0 instead of failing; the label is posted as a
   * plain String.
   */
  fun selectFiber(index: Int, labelFormatted: CharSequence) {
    selectedFiberIndex = index
    _fiberLabel.postValue(labelFormatted.toString())
    _fiberPrice.postValue(availableFibers.getOrNull(index)?.price?.toFloat() ?: 0.0F)
  }

  /**
   * Keeps bundles whose limit for type equals value, ordered by the other type's limit, and picks
   * one of them. When none match and DATA is 0, both limits reset and BASE_RATE is posted; in
   * every other case nothing changes.
   */
  fun onRateLimitSelected(value: Long, type: BondHiringMobile.RateType, voiceSliderValue: Pair<Long,Long>? = null) {

    val otherType = if (type == BondHiringMobile.RateType.DATA) BondHiringMobile.RateType.VOICE else BondHiringMobile.RateType.DATA

    // The !! cannot fail, because limitsByRateType has a key for every RateType.
    val otherTypeLimit = limitsByRateType[otherType]!!

    val availableBundlesWithTypeUsageLimit = availableBundles.value?.filter {
      it.getLimit(type.jsonCode) == value
    }?.sortedWith(compareBy<BondHiringMobile> { it.getLimit(otherType.jsonCode) }) ?: emptyList()

    var bundleSelected: BondHiringMobile?

    if(availableBundlesWithTypeUsageLimit.isNotEmpty()) {

      bundleSelected = when(type) {
        // A voiceSliderValue whose first element is 0 makes a DATA move prefer
        // selectBestPackBundle; otherwise the choice is matched against the remembered VOICE
        // limit.
        BondHiringMobile.RateType.DATA -> if (voiceSliderValue?.first == 0L) selectBestPackBundle(availableBundlesWithTypeUsageLimit)
        else findBundleClosestToLimit(availableBundlesWithTypeUsageLimit, otherType, otherTypeLimit)
        BondHiringMobile.RateType.VOICE -> findBundleClosestToLimit(availableBundlesWithTypeUsageLimit, otherType, otherTypeLimit)
      }

      // Both limits are taken from the chosen bundle, so the next move on either slider targets
      // what is now shown.
      limitsByRateType[type] = value
      limitsByRateType[otherType] = bundleSelected.getLimit(otherType.jsonCode)

      selectedBundle.postValue(bundleSelected)
    } else if (value == 0L && type == BondHiringMobile.RateType.DATA) {

      limitsByRateType[BondHiringMobile.RateType.DATA] = 0
      limitsByRateType[BondHiringMobile.RateType.VOICE] = 0
      selectedBundle.postValue(BondHiringMobile.BASE_RATE)
    }
  }

  private fun selectBestPackBundle(currentLimitAvailableBundles: List<BondHiringMobile>): BondHiringMobile {
    /**
     * Prefers the first DATA bundle; otherwise picks the PACK bundle
     * with the lowest VOICE limit (a missing VOICE limit counts as unlimited).
     */

    val dataBundle = currentLimitAvailableBundles.firstOrNull { it.type == "DATA" }
    val packs = currentLimitAvailableBundles.filter { it.type == "PACK" }
    var bestPackTarget = packs.firstOrNull()

    if (packs.size > 1) {
      // Each later pack with a strictly smaller VOICE limit replaces the current one, so ties keep
      // the earlier pack; e.g. VOICE limits [300, missing, 100, 100] select the third pack.
      var currentVoiceLimit = bestPackTarget!!.bundleElements.firstOrNull { it.type == "VOICE" }?.limit ?: Long.MAX_VALUE
      packs.drop(1).forEach {
        val vl = it.bundleElements.firstOrNull { it.type == "VOICE" }?.limit ?: Long.MAX_VALUE
        if (currentVoiceLimit > vl) {
          currentVoiceLimit = vl
          bestPackTarget = it
        }
      }
    }
    // A DATA bundle wins even when packs exist; if neither kind is present, the !! throws.
    return dataBundle ?: bestPackTarget !!
  }


  private fun findBundleClosestToLimit(
    currentLimitAvailableBundles: List<BondHiringMobile>,
    otherType: BondHiringMobile.RateType,
    otherTypeLimit: Long): BondHiringMobile {
    /**
     * Selects the bundle whose limit for [otherType] matches [otherTypeLimit],
     * else the first one above it, else the last one below it.
     */

    //First find exact limit to target value
    var bundleSelected: BondHiringMobile? = currentLimitAvailableBundles.firstOrNull { it.getLimit(otherType.jsonCode) == otherTypeLimit }

    if (bundleSelected != null) {
      return bundleSelected
    }

    //Second, we find the first item whose limit is over target
    bundleSelected = currentLimitAvailableBundles.firstOrNull { it.getLimit(otherType.jsonCode) > otherTypeLimit }

    if (bundleSelected != null) {
      return bundleSelected
    }

    //Then the last item whose limit is beneath target
    bundleSelected = currentLimitAvailableBundles.lastOrNull { it.getLimit(otherType.jsonCode) < otherTypeLimit }

    // BASE_RATE is reached only for an empty list, since every limit is equal to, above or below
    // the target.
    if (bundleSelected != null) {
      return bundleSelected
    }

    //Default to base rate
    return BondHiringMobile.BASE_RATE
  }
}
