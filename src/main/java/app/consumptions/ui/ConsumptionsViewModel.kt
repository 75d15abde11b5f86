package app.consumptions.ui

import android.app.Application
import melbelia.presentation.base.MelbeliaAppViewModel

/**
 * Adds no members to MelbeliaAppViewModel.
 */
class ConsumptionsViewModel(app: Application) : MelbeliaAppViewModel(app) {

}
