/*
 * Keeps the injected simUseCase but adds no state or methods beyond MelbeliaAppViewModel.
 */
package sim

import android.app.Application
import app.usecase.SimRepository2
import melbelia.presentation.base.MelbeliaAppViewModel

class SimViewModel constructor(app: Application, val simUseCase: SimRepository2) : MelbeliaAppViewModel(app) {

}
