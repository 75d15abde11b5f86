/*
 * Reads and changes the voicemail status of the selected subscription. resetContents fetches the
 * current status into voicemailEnabled, and toggleVoicemail sends the opposite of that value to
 * the controller. The new state is published only after the controller reports success.
 * voicemailEnabled starts as false, so the screen shows voicemail as off until the first fetch
 * completes.
 */
package app.voicemail

import android.app.Application
import android.os.Bundle
import app.ui.dialog.SingleEventLiveData
import app.usecase.VoicemailController
import app.usecase.VoicemailStatusRepository
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.base.BaseViewModel2
import melbelia.presentation.base.MelbeliaAppViewModel
import androidx.lifecycle.MutableLiveData

class VoicemailViewModel(
    app: Application,
    private val getVoicemailUseCase: VoicemailStatusRepository,
    private val setVoicemailUseCase: VoicemailController
) : MelbeliaAppViewModel(app) {

    val voicemailDisabled = SingleEventLiveData<Boolean>()
    val voicemailEnabled = MutableLiveData<Boolean>(false)

    val updateSuccess = MutableLiveData<Boolean>(false)

    fun toggleVoicemail() {
        callSuspend(BaseViewModel2.CallOptions(true)) {
            // The value is non-null because the LiveData is created with false; a shown value of
            // true sends false.
            val enabled = !voicemailEnabled.value!!
            // Requires a selected subscription, since the !! throws when none is set. A false
            // result leaves all LiveData unchanged.
            if (setVoicemailUseCase.setVoicemailStatus(
                    CurrentUserData.selectedSubscription!!,
                    enabled
                )
            ) {
                updateSuccess.postValue(true)
                voicemailEnabled.postValue(enabled)
                voicemailDisabled.postValue(enabled)
            }
        }
    }

    override fun init(arguments: Bundle?, savedInstanceState: Bundle?) {
        super.init(arguments, savedInstanceState)
        // With no selected subscription the fetch is skipped and voicemailEnabled keeps its
        // initial false.
        resetContents(CurrentUserData.selectedSubscription)
    }

    override fun resetContents(subscription: Subscription?) {
        subscription?.let { selected ->
            callSuspend(BaseViewModel2.CallOptions(true)) {
                voicemailEnabled.postValue(getVoicemailUseCase.getVoicemailStatus(selected))
            }
        }
    }

}
