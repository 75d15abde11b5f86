package configuration

import android.app.Application
import melbelia.presentation.base.MelbeliaAppViewModel

/**
 * The information screen lists fixed entries and loads nothing.
 */
class InformationViewModel(app: Application) : MelbeliaAppViewModel(app)
