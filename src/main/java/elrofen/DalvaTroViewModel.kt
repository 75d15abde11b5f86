/*
 * Adds nothing to MelbeliaAppViewModel; DalvaTroFragment reads its data from its parent's view
 * model.
 */
package elrofen

import android.app.Application
import melbelia.presentation.base.MelbeliaAppViewModel

class DalvaTroViewModel(app: Application) : MelbeliaAppViewModel(app)
