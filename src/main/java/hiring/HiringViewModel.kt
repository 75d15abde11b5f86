/*
 * Loads a secure token and the available fiber offers through the use case and exposes the results
 * as LiveData for a hiring screen. loadFibers stores the raw offers, builds labels and the cheap
 * flag, and picks the initial offer through selectFiber. Later choices call selectFiber with an
 * index into that same list. LiveData updates use postValue, so the suspend blocks may run off the
 * main thread.
 */
package hiring

import android.app.Application
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.dialog.SingleEventLiveData
import app.ui.dialog.setFormattedTextArgs
import app.usecase.AvailableOffersRepository
import melbelia.data.ws.api.simyoapi.model.AvailableFiberRSRDTO
import melbelia.entity.Subscription
import melbelia.presentation.base.BaseViewModel2
import melbelia.presentation.base.MelbeliaAppViewModel

class HiringViewModel(
    app: Application,
    private val hiringUseCase: AvailableOffersRepository
) : MelbeliaAppViewModel(app) {

    /**
     * Receives whatever getSecureToken returns, posted as a single event.
     */
    val secureTokenHolder: SingleEventLiveData<Any?> = SingleEventLiveData()

    private val loadingData = MutableLiveData<Boolean>()
    val loadingLive: LiveData<Boolean> = loadingData

    private val labelsData = MutableLiveData<List<CharSequence>>()
    val labels: LiveData<List<CharSequence>> = labelsData

    private val selectedLabelData = MutableLiveData<String>()
    val selectedLabelLive: LiveData<String> = selectedLabelData

    private val priceData = MutableLiveData<Float>()
    val priceLive: LiveData<Float> = priceData

    /**
     * Public and mutable. It starts true and stays so until loadFibers posts a value.
     */
    val cheapEnabledData = MutableLiveData(true)

    /**
     * Stays -1 until selectFiber runs, including after a load that returns no items.
     */
    var selectedIndex: Int = -1
        private set

    private val fiberLabelsData = MutableLiveData<List<CharSequence>>()
    val fiberLabels: LiveData<List<CharSequence>> = fiberLabelsData


    private val selectedIndexData = MutableLiveData<Int>()
    val selectedIndexLive: LiveData<Int> = selectedIndexData


    /**
     * Replaced in loadFibers before the labels are built. Label i and availableFibers[i] describe
     * the same offer, which is what lets selectFiber look up the price by index.
     */
    var availableFibers: List<AvailableFiberRSRDTO> = emptyList()
    fun loadSecureToken() {

        callSuspend(
            callOptions = BaseViewModel2.CallOptions(handleLoading = true),
            suspendBlock = { secureTokenHolder.postValue(hiringUseCase.getSecureToken()) }
        )
    }

    /**
     * Labels are styled through a throwaway TextView so setSpanSafely can build the spans; only
     * its text is kept. The cheap flag is false for an empty list and true only when the first
     * productId contains "_CHEAP". The initial index falls back to 0 when defaultProductId is null
     * or not found; with no items nothing is selected.
     */
    fun loadFibers() {

        callSuspend(
            callOptions = BaseViewModel2.CallOptions(handleLoading = true),
            suspendBlock = {

                val hiringList = hiringUseCase.getAvailableFibers()
                availableFibers = hiringList.items

                val fiberLabelList = hiringList.items.map { fiber  ->

                    TextView(getApplication<Application>().applicationContext).apply {
                        // A missing productDetail, category or name becomes an empty string. Every
                        // item still yields a label, which keeps the labels aligned with
                        // availableFibers.
                        setFormattedTextArgs(
                            null,
                            fiber.productDetail?.category.orEmpty(),
                            fiber.productDetail?.name.orEmpty(),
                            ""
                        )
                    }.text

                }
                labelsData.postValue(fiberLabelList)

                cheapEnabledData.postValue(
                    hiringList.items.firstOrNull() != null &&
                            hiringList.items.firstOrNull()?.productId?.contains("_CHEAP") == true)

                val initialIndex = hiringList.defaultProductId?.let { defaultId ->
                    hiringList.items.indexOfFirst { it.productId == defaultId }
                        .takeIf { it >= 0 }
                } ?: 0

                if (fiberLabelList.isNotEmpty()) {
                    // initialIndex is always in range here. For items A, B, C with default B,
                    // indexOfFirst gives 1. With default Z it gives -1, takeIf turns that into
                    // null, and 0 is used. Since the list is non-empty, index 0 exists.
                    selectFiber(initialIndex, fiberLabelList[initialIndex])

                    // selectFiber does not post the index, so selectedIndexLive changes only here,
                    // after a load, and not when the UI calls selectFiber.
                    selectedIndexData.postValue(initialIndex)
                }
            }
        )
    }

    /**
     * Uses postValue, so it may be called from any thread. An index with no offer, such as 5 of 3
     * items, or a null price gives 0f.
     */
    fun selectFiber(index: Int, labelFormatted: CharSequence) {
        selectedIndex = index
        selectedLabelData.postValue(labelFormatted.toString())
        priceData.postValue(availableFibers.getOrNull(index)?.price?.toFloat() ?: 0f)
    }

    override fun resetContents(subscription: Subscription?) {
        // Nothing to reset here.
    }

}
