/*
 * Adds no state or behaviour of its own to MelbeliaAppViewModel.
 */
package app.points

import android.app.Application
import melbelia.presentation.base.MelbeliaAppViewModel

class ReceivedPointsViewModel(app: Application) : MelbeliaAppViewModel(app)
