package elmetra

import android.app.Application
import melbelia.presentation.base.MelbeliaAppViewModel

/**
 * Adds no members; all behaviour comes from MelbeliaAppViewModel.
 */
class LimitWarningViewModel(app: Application) : MelbeliaAppViewModel(app)
