package personalinfo

import android.app.Application
import melbelia.presentation.base.MelbeliaAppViewModel

/**
 * View model of the personal-area menu; the menu holds no state, so all behaviour comes from
 * MelbeliaAppViewModel.
 */
class PersonalInfoPresenter(app: Application) : MelbeliaAppViewModel(app)
