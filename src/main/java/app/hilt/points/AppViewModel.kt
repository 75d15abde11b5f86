package app.hilt.points

import android.app.Application
import melbelia.presentation.base.MelbeliaAppViewModel

/**
 * Adds no members; it only gives MelbeliaAppViewModel this class name.
 */
class AppViewModel(app: Application): MelbeliaAppViewModel(app)
