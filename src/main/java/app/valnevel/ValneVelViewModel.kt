/*
 * Sends SIM block and unblock requests through the SIM use case and publishes each raw result on
 * its own read-only LiveData, which a screen observes after calling the matching method.
 */
package app.valnevel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.usecase.SimUseCase
import melbelia.data.ws.api.simyoapi.model.BlockUnblockRequest
import melbelia.presentation.base.BaseViewModel2
import melbelia.presentation.base.MelbeliaAppViewModel

class ValneVelViewModel(app: Application,private val simUseCase: SimUseCase):MelbeliaAppViewModel(app) {

    private val blockResultData = MutableLiveData<Any>()
    private val unblockResultData = MutableLiveData<Any>()

    val blockResult: LiveData<Any> get() = blockResultData
    val unblockResult: LiveData<Any> get() = unblockResultData

    fun blockSim(blockUnblockRequest: BlockUnblockRequest){
        callSuspend(BaseViewModel2.CallOptions(true, canDiscard = false)){
            // postValue can be called off the main thread; if two results are posted before the
            // main thread runs, observers receive only the later one.
            blockResultData.postValue(simUseCase.blockSim(blockUnblockRequest))
        }
    }

    fun unblockSim(blockUnblockRequest: BlockUnblockRequest){
        callSuspend(BaseViewModel2.CallOptions(true, canDiscard = false)){
            unblockResultData.postValue(simUseCase.unBlockSim(blockUnblockRequest))
        }
    }

}
