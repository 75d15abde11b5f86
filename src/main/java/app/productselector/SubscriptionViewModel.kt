/*
 * Keeps the subscription selector's favorite line and user-set aliases, writing each change to
 * storage and then into the shared CurrentUserData. setFavorite saves the favorite locally, then
 * remotely under a hashed username when stored credentials have one, and only then updates
 * CurrentUserData. saveAlias stores the alias, updates the cached item and then signals
 * aliasSaved. Each sequence runs in order inside one launchSuspend block.
 */
package app.productselector

import android.app.Application
import app.model.ProductType
import app.usecase.CredentialLoader
import app.usecase.DataSubscriptionsApi
import app.usecase.FavoriteSubscriptionApi
import app.usecase.FavoriteSubscriptionStore
import app.usecase.SubscriptionAliasStore
import app.ui.dialog.CryptoHelper
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.base.MelbeliaAppViewModel
import melbelia.presentation.base.launchSuspend
import androidx.lifecycle.MutableLiveData

class SubscriptionViewModel(
    app: Application,
    private val saveFavoriteSubscriptionUseCase: FavoriteSubscriptionStore,
    private val saveSubscriptionAliasUseCase: SubscriptionAliasStore,
    private val loadCredentialsUseCase: CredentialLoader,
    private val getFavoriteSubscriptionUseCase: FavoriteSubscriptionApi,
    getDataSubscriptionsUseCase: DataSubscriptionsApi
) : MelbeliaAppViewModel(
    app,
    null,
    getDataSubscriptionsUseCase
) {

    private suspend fun saveFavoriteWithCredentials(favoriteSubscriptionId: String) {
        // Only the first component of the loaded credentials, the username, is taken.
        val (username) = loadCredentialsUseCase.loadCredentials()
        // A null or empty username skips only the remote save.
        if (!username.isNullOrEmpty()) {
            // The remote store receives the hashed username, never the raw one.
            val hashedUsername = CryptoHelper.hashUserValue(username)
            getFavoriteSubscriptionUseCase.saveFavoriteSubscription(hashedUsername, favoriteSubscriptionId)
        }
    }

    /**
     * Set to true after the alias is stored and cached; nothing here resets it to false.
     */
    val aliasSaved = MutableLiveData<Boolean>()

    /** Fires when another line is chosen in the selector, so the list marks it. */
    val subscriptionSelected = MutableLiveData<Boolean>()

    fun setFavorite(item: Subscription) {
        launchSuspend {
            saveFavoriteSubscriptionUseCase.saveFavoriteSubscriptionId(item)
            saveFavoriteWithCredentials(item.id)
            CurrentUserData.favoriteSubscription = item
        }
    }

    fun saveAlias(item: Subscription, alias: String) {
        launchSuspend {
            saveSubscriptionAliasUseCase.saveAlias(item, alias)
            CurrentUserData.updateItemAlias(item, alias)
            aliasSaved.value = true
        }
    }

    /**
     * Drops every subscription whose paymentType equals the MELBELIA_TV value and keeps the others
     * in order.
     */
    fun filterOutMelbeliaTv(subs: List<Subscription>): List<Subscription> =
        subs.filter { it.paymentType != ProductType.MELBELIA_TV.value() }
}
