/*
 * A view model that only keeps a SimRepository2; it overrides resetContents without calling the
 * base, so subscription resets leave it untouched.
 */
package app.esim.duplicate

import android.app.Application
import app.usecase.SimRepository2
import melbelia.entity.Subscription
import melbelia.presentation.base.MelbeliaAppViewModel

class SimStatusViewModel(
    app: Application,
    val simUseCase: SimRepository2
) : MelbeliaAppViewModel(app) {
    override fun resetContents(sub: Subscription?) {
        // do nothing
    }
}
