package common

import android.app.Application
import androidx.lifecycle.MutableLiveData
import melbelia.entity.OrderId
import melbelia.presentation.base.MelbeliaAppViewModel

/**
 * SIM duplicate by delivery address: keeps the order created for a physical SIM or an eSIM and
 * the chosen way to pay it (null while none is chosen).
 */
class DuplicateSimViewModel(app: Application) : MelbeliaAppViewModel(app) {

    val orderId = MutableLiveData<OrderId>()
    val esimOrderId = MutableLiveData<OrderId>()

    private val pspPayType = MutableLiveData<String?>()

    fun updatePspPayType(value: String?) {
        pspPayType.value = value
    }
}
