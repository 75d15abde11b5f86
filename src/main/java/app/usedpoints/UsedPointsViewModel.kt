/*
 * Supplies the used-points screen's view model type and adds no behavior.
 */
package app.usedpoints

import android.app.Application
import melbelia.presentation.base.MelbeliaAppViewModel

class UsedPointsViewModel (app: Application) : MelbeliaAppViewModel(app)
