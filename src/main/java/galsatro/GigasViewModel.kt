package galsatro

import android.app.Application
import melbelia.presentation.base.MelbeliaAppViewModel

/**
 * Adds nothing; uses the MelbeliaAppViewModel constructor that takes only the application.
 */
class GigasViewModel(app: Application) : MelbeliaAppViewModel(app)
