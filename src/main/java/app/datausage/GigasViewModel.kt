package app.datausage

import android.app.Application
import melbelia.presentation.base.MelbeliaAppViewModel

/**
 * This adds nothing to MelbeliaAppViewModel. It is the class GigasFragment passes to its base.
 */
class GigasViewModel(app: Application): MelbeliaAppViewModel(app)
