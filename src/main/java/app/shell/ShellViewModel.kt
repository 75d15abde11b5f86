package app.shell

import android.app.Application
import melbelia.presentation.base.MelbeliaAppViewModel

/**
 * It has no members of its own; all behaviour comes from MelbeliaAppViewModel.
 */
class ShellViewModel(app: Application) : MelbeliaAppViewModel(app) {
}
