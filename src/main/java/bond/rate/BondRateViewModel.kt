package bond.rate

import android.app.Application
import android.os.Bundle
import app.usecase.PaymentInfoRepository2
import app.usecase.RateBundleRepository
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import melbelia.entity.Bond
import melbelia.entity.Bond.RateType
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.base.BaseViewModel2
import melbelia.presentation.base.MelbeliaAppViewModel

class BondRateViewModel(
  app: Application,
  private val getRateBundleListUseCase: RateBundleRepository,
  private val getPaymentInfoUseCase: PaymentInfoRepository2,
) : MelbeliaAppViewModel(app) {
  /**
   * Every RateType gets an entry here, so the non-null lookup in updateRateLimit cannot fail.
   */
  private val rateLimits: MutableMap<RateType, Long> =
    RateType.values().associateWith { 0L }.toMutableMap()
  val selectedBond = MutableLiveData<Bond?>()
  val availableToBuy = MutableLiveData<List<Bond>>()
  val paymentCode = MutableLiveData<String>()

  var currentBond: Bond = Bond()
    private set

  /**
   * Orders bonds by their limit for [rateType].
   */
  private class BondLimitComparator(
    private val rateType: RateType,
  ) : Comparator<Bond> {
    override fun compare(lhs: Bond, rhs: Bond): Int {
      return compareValues(lhs.getLimit(rateType.jsonCode), rhs.getLimit(rateType.jsonCode))
    }
  }

  fun updateRateLimit(value: Long, type: RateType) {
    // The rate type whose limit follows the changed one.
    val otherType = if (type == RateType.DATA) RateType.VOICE else RateType.DATA

    // Current limit of the other rate type
    val otherRateLimit = rateLimits[otherType]!!

    val bondsWithSameRateLimit = availableToBuy.value.orEmpty()
      .filter { it.getLimit(type.jsonCode) == value }
      .sortedWith(BondLimitComparator(otherType))
    // An unmatched value keeps the previous selection, except for a zero data limit.
    if (bondsWithSameRateLimit.isEmpty()) {
      // A zero data limit without matching bonds clears the voice limit and the selection.
      if (value == 0L && type == RateType.DATA) {
        rateLimits[RateType.VOICE] = 0L
        selectedBond.value = null
      }
      return
    }
    // For a non-empty list one of these three always matches, since every limit is equal to, above
    // or below otherRateLimit. With the list sorted ascending, other limit 500 and candidates 100,
    // 300, 1000, the result is 1000; with only 100 and 300 it is 300.
    val sameBond: Bond? =
      // Exact match for the other rate limit
      bondsWithSameRateLimit.firstOrNull { it.getLimit(otherType.jsonCode) == otherRateLimit } ?:
      // Otherwise the closest larger one
      bondsWithSameRateLimit.firstOrNull { it.getLimit(otherType.jsonCode) > otherRateLimit } ?:
      // Otherwise the closest smaller one
      bondsWithSameRateLimit.reversed().firstOrNull { it.getLimit(otherType.jsonCode) < otherRateLimit }

    // Reached only when some bond has this limit; otherwise the stored limits stay unchanged.
    rateLimits[type] = value

    // The other limit follows the matched bond, if any.
    sameBond?.let {
      rateLimits[otherType] = it.getLimit(otherType.jsonCode)
    }
    selectedBond.value = sameBond
  }

  override fun init(arguments: Bundle?, savedInstanceState: Bundle?) {
    arguments?.let {
      currentBond = when (val curr = it.getSerializable("ARGS_RATE_CURRENT")) {
        is Bond -> curr
        // A list may be passed as well; its first bond is used.
        is ArrayList<*> -> curr.filterIsInstance<Bond>().firstOrNull() ?: Bond()
        else -> Bond()
      }

      // Start from the limits of the current bond.
      RateType.values().forEach { rateType ->
        rateLimits[rateType] = currentBond.getLimit(rateType.jsonCode)
      }
    }
    callSuspend(BaseViewModel2.CallOptions(true)) {
      CurrentUserData.selectedSubscription?.let { subscription ->
        getRateBundleListUseCase.getRateBundleListPostpaid(subscription).let { bundles ->
          // The offer is set and searched on the main thread.
          withContext(Dispatchers.Main) {
          val bondsToBuy = bundles.availableToBuy ?: emptyList()
          // This must be set before updateRateLimit runs, because that method searches
          // availableToBuy.
          availableToBuy.value = bondsToBuy

          val dataRateType = RateType.DATA
          var dataLimit = rateLimits[dataRateType] ?: 0L
          if (bondsToBuy.isNotEmpty()) {
            // Covers a current bond without a data limit, and the case with no arguments at all.
            if (dataLimit <= 0) {
              // Without a data limit, start from the smallest non-zero one available.
              val smallestDataLimit =
                bondsToBuy.map { it.getLimit(dataRateType.jsonCode) }.filter { it > 0L }.minOrNull()
              dataLimit = smallestDataLimit ?: 0L
            }
            if (dataLimit > 0) {
              // Only update if > 0.  No sense updating to zero.
              updateRateLimit(dataLimit, dataRateType)
            }
          }

          }
          getPaymentInfoUseCase.getPaymentInfo(subscription).let {
            // A blank code leaves any earlier payment code in place.
            if (it.code.isNotBlank()) {
              paymentCode.postValue(it.code)
            }
          }
        }
      }
    }
  }
}
