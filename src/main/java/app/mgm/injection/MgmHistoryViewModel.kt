/*
 * Exposes the history page address, built by appending "mgm-history" to the configured base URL.
 */
package app.mgm.injection

import android.app.Application
import melbelia.presentation.base.MelbeliaAppViewModel
import app.config.AppConfig

class MgmHistoryViewModel(app: Application) : MelbeliaAppViewModel(app) {

    val url: String get() = AppConfig.baseUrl + "mgm-history"
}
