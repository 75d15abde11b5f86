/*
 * Derives bundle-screen values from the shared CurrentUserData state: which promo URL to load,
 * which bundle type id to use, whether a promo is shown, and the InfoBundle credentials. Each
 * getter reads CurrentUserData again on every access, so results follow its latest values.
 */
package melbelia.presentation.bundles

import android.app.Application
import app.config.AppConfig
import app.model.BundlePromoType
import app.model.BundleType
import app.model.MenuOption
import app.model.PaymentConstants
import melbelia.entity.InfoBundle
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.base.MelbeliaAppViewModel

class BundlesViewModel(app: Application) : MelbeliaAppViewModel(app) {

  val promoUrl: String get() {
    val promoUrl = PaymentConstants.nativeBundlesUrl()
    val bundlePromoUrl = CurrentUserData.bundlePromoUrl
    // Any value other than the NATIVE id is appended to AppConfig.baseUrl() as a path, and that
    // includes the UNAVAILABLE id.
    return if (bundlePromoUrl != BundlePromoType.NATIVE.id) {
      AppConfig.baseUrl() + bundlePromoUrl
    } else { promoUrl }
  }

  val bundleOptionId: Int get() {
    return if (CurrentUserData.subMenuOptionId == MenuOption.BONOS_REGALO) {
      BundleType.BUNDLES_GIFT.id
    } else {
      BundleType.BUNDLES_EXTRA.id
    }
  }

  fun hasGiftBonusMenuItem() =
    CurrentUserData.currentMenu.any {
      // A menu item whose submenu list is null counts as having no match.
      it.submenuItems?.any { subMenu -> subMenu.id == "BONOS_REGALO" } ?: false
    }

  fun isPromoAvailable() =
    CurrentUserData.bundlePromoUrl != BundlePromoType.UNAVAILABLE.id

  val isExternalPromoAvailable get() =
    isPromoAvailable() && CurrentUserData.bundlePromoUrl != BundlePromoType.NATIVE.id

  fun getInfoBundle(): InfoBundle? {
    // This returns null when no subscription is selected, or when the access token is null or
    // empty.
    val selectedSubscription = CurrentUserData.selectedSubscription ?: return null
    val accessToken = CurrentUserData.apiAccessToken.value
    return if (!accessToken.isNullOrEmpty()) {
      InfoBundle(
        accessToken,
        selectedSubscription.msisdn
      )
    } else {
      null
    }
  }
}
