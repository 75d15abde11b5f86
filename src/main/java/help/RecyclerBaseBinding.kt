package help

import android.app.Application
import app.config.AppConfig
import melbelia.presentation.base.MelbeliaAppViewModel

/**
 * View model of the help tabs: the addresses of the FAQ and contact web pages, read from the
 * current AppConfig on every access.
 */
class RecyclerBaseBinding(app: Application) : MelbeliaAppViewModel(app) {
    val faqUrl: String get() = AppConfig.baseUrl + "faq"
    val contactUrl: String get() = AppConfig.baseUrl + "contact"
}
