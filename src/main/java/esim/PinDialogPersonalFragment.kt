package esim

import android.app.Application
import melbelia.presentation.base.MelbeliaAppViewModel

/**
 * View model of the SIM activation intro screen (ActivationSimFragment), which reads nothing from it.
 */
class PinDialogPersonalFragment(app: Application) : MelbeliaAppViewModel(app)
