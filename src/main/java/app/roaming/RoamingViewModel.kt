/*
 * Holds the roaming screen's voice and data switch states and sends changes to a controller. On
 * init or a subscription change it hides both notices and loads that subscription's status inside
 * callSuspend with loading handling. updateRoaming reads the current states from roamingRates and
 * applies the rule that data roaming needs voice roaming. It then sends both flags, and only when
 * the controller returns true does it publish the new map, show the notice for each type it
 * touched and emit a one-shot event.
 */
package app.roaming

import android.app.Application
import android.os.Bundle
import app.ui.dialog.SingleEventLiveData
import androidx.lifecycle.MutableLiveData
import app.usecase.RoamingController
import app.usecase.RoamingStatusRepository
import melbelia.entity.Bond.RateType
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.base.BaseViewModel2.CallOptions
import melbelia.presentation.base.MelbeliaAppViewModel

class RoamingViewModel(app: Application, private val getRoamingStatusUseCase: RoamingStatusRepository, private val setRoamingStatusUseCase: RoamingController) : MelbeliaAppViewModel(app) {

    val roamingChangeEvent = SingleEventLiveData<Pair<Boolean, RateType>>()

    /**
     * Starts with both types off, so isRoamingEnabled finds both keys before the first load
     * finishes.
     */
    val roamingRates = MutableLiveData<Map<RateType, Boolean>>(mapOf(RateType.VOICE to false, RateType.DATA to false))

    val voiceNoticeVisible = MutableLiveData(false)
    val dataNoticeVisible = MutableLiveData(false)

    /**
     * Throws if the map lacks rateType; the default map and the map posted in updateRoaming both
     * hold both keys.
     */
    fun isRoamingEnabled(rateType: RateType): Boolean = roamingRates.value!![rateType]!!

    override fun init(arguments: Bundle?, savedInstanceState: Bundle?) {
        super.init(arguments, savedInstanceState)
        resetContents(CurrentUserData.selectedSubscription)
    }

    override fun resetContents(subscription: Subscription?) {
        // Hides the notices at once so a previous subscription's notices do not stay while the new
        // status loads.
        voiceNoticeVisible.value = false
        dataNoticeVisible.value = false

        // With a null subscription nothing loads and roamingRates keeps its previous values.
        subscription?.let {
            callSuspend(CallOptions(handleLoading = true)) {
                roamingRates.postValue(getRoamingStatusUseCase.getRoamingStatus(it))
            }
        }
    }

    fun updateRoaming(rateType: RateType, isEnabled: Boolean) {
        callSuspend(CallOptions(handleLoading = true)) {
            var dataEnabled: Boolean = isRoamingEnabled(RateType.DATA)
            var voiceEnabled: Boolean = isRoamingEnabled(RateType.VOICE)
            var dataOtpSent = false
            var voiceOtpSent = false

            when (rateType) {
                RateType.DATA -> {
                    dataEnabled = isEnabled
                    dataOtpSent = true
                    // With voice off and data off, enabling data ends with both on and both
                    // notices flagged.
                    if (dataEnabled && !voiceEnabled) {
                        // if data roaming has been enabled, also enable voice roaming
                        voiceEnabled = true
                        voiceOtpSent = true
                    }
                }
                RateType.VOICE -> {
                    voiceEnabled = isEnabled
                    voiceOtpSent = true
                    // With both on, turning voice off ends with both off and both notices flagged.
                    if (!voiceEnabled && dataEnabled) {
                        // data roaming cannot stay on without voice roaming
                        dataEnabled = false
                        dataOtpSent = true
                    }
                }
            }
            val validDataRequired = setRoamingStatusUseCase.setRoamingStatus(CurrentUserData.selectedSubscription!!, voiceEnabled, dataEnabled)
            // When false, nothing is posted, so the switches and notices keep their earlier state.
            if (validDataRequired) {
                roamingRates.postValue(mapOf(RateType.VOICE to voiceEnabled, RateType.DATA to dataEnabled))
                if (voiceOtpSent) {
                    voiceNoticeVisible.postValue(true)
                }
                if (dataOtpSent) {
                    dataNoticeVisible.postValue(true)
                }

                // The event carries the requested value and type, not the coupled change to the
                // other type.
                roamingChangeEvent.postValue(Pair(isEnabled, rateType))
            }
        }
    }
}
