/*
 * View model tied to the Application that exposes its SimRepository2 as simUseCase; its
 * resetContents override takes no action for any subscription, null included.
 */
package app.esim.duplicate

import android.app.Application
import app.usecase.SimRepository2
import melbelia.entity.Subscription
import melbelia.presentation.base.MelbeliaAppViewModel

class SimServiceViewModel(app: Application, simUseCase: SimRepository2) : MelbeliaAppViewModel(app) {

    val simUseCase = simUseCase


    override fun resetContents(subscription: Subscription?) {

    }

}
