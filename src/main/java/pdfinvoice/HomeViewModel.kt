package pdfinvoice

import android.app.Application
import melbelia.presentation.base.MelbeliaAppViewModel

/**
 * Adds no members; all behaviour comes from MelbeliaAppViewModel.
 */
class HomeViewModel(app: Application) : MelbeliaAppViewModel(app)
