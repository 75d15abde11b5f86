package injection

import android.app.Application
import melbelia.presentation.base.MelbeliaAppViewModel
import app.config.AppConfig

/**
 * Detail of the invite-a-friend movements, shown as a web page.
 */
class DetailMovementsFragmentViewModel(app: Application) : MelbeliaAppViewModel(app) {

    /**
     * Computed on every read, so it follows the current AppConfig.baseUrl.
     */
    val url: String get() = AppConfig.baseUrl + "mgm-detail-movements"
}
