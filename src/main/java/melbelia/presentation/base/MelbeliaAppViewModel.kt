/*
 * Stores menus and subscriptions as Gson JSON, encrypted with CryptoHelper, in one record with id
 * 0, and loads them back into CurrentUserData's observable values. The save, delete and plain
 * retrieve methods run their repository calls through the overridden callSuspend, which checks
 * connectivity with isNetworkAvailable first. The two cache readers are suspend functions that
 * callers invoke directly. Both repositories are optional: with one missing, the matching deletes
 * and saves do nothing, and the plain retrieve methods fall into their catch.
 */
package melbelia.presentation.base

import android.app.Application
import melbelia.R
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.firstOrNull
import com.google.gson.Gson
import melbelia.data.exception.ConnectionException
import melbelia.entity.DataMenu
import melbelia.entity.DataSubscriptions
import melbelia.entity.Menu
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData
import app.usecase.DataMenuRepository2
import app.usecase.DataSubscriptionsApi
import app.ui.dialog.CryptoHelper
import app.ui.dialog.LogLevel

open class MelbeliaAppViewModel(
    @JvmField var app: Application,
    var getDataMenuUseCase: DataMenuRepository2? = null,
    var getDataSubscriptionsUseCase: DataSubscriptionsApi? = null
) : BaseViewModel2(app) {

    /**
     * Empty by default; a subclass overrides it to react to a chosen subscription.
     */
    open fun resetContents(selectedSubscription: Subscription?) {}

    fun deleteAllMenus() {
        callSuspend {
            getDataMenuUseCase?.deleteAllDataMenu()
        }
    }

    fun deleteAllSubscriptions() {
        callSuspend {
            getDataSubscriptionsUseCase?.deleteAllDataSubscriptions()
        }
    }

    fun retrieveMenuData() {
        callSuspend {
            try {
                val gson = Gson()
                // Only the first emission of record 0 is read. A missing repository, record or
                // JSON throws, and so does a decrypt or parse failure, so CurrentUserData.menus
                // keeps its earlier value.
                val menus = getDataMenuUseCase?.getDataMenuById(0)?.firstOrNull()?.jsonMenus
                CurrentUserData.menus.value = menus?.let { gson.fromJson<List<Menu>>( CryptoHelper.decrypt(it), object : TypeToken<List<Menu>>() {}.type ) } ?: throw Exception()
                LogLevel.VERBOSE
            } catch (ex: Exception) {
                LogLevel.VERBOSE
            }
        }
    }

    fun retrieveSubscriptionsData() {
        callSuspend {
            try {
                val gson = Gson()
                // Only the first emitted row is read, so later changes to the stored subscriptions
                // do not reach CurrentUserData through this method.
                val subscriptionsTable = getDataSubscriptionsUseCase?.getDataSubscriptions(0)?.firstOrNull()
                val subscriptions = subscriptionsTable?.jsonSubscriptions
                val selectedSubscriptionId = subscriptionsTable?.selectedSubscriptionId
                CurrentUserData.subscriptions.value = subscriptions?.let { gson.fromJson<List<Subscription>>( CryptoHelper.decrypt(it), object : TypeToken<List<Subscription>>() {}.type ) } ?: throw Exception()
                // This runs only after the subscriptions parse, so a failure leaves both the list
                // and the selected id unchanged.
                CurrentUserData.selectedSubscriptionId.value = selectedSubscriptionId
                LogLevel.VERBOSE
            } catch (ex: Exception) {
                LogLevel.VERBOSE
            }
        }
    }

    fun saveMenus(menus: List<Menu>) {
        val gson = Gson()

        // Serializing and encrypting happen inside the block, so they are skipped along with the
        // write when callSuspend throws before running it.
        callSuspend {
            getDataMenuUseCase?.saveDataMenu(
                DataMenu(
                    0,
                    jsonMenus = CryptoHelper.encrypt(gson.toJson(menus))
                )
            )
        }
    }

    /**
     * The returned Job lets a caller wait until the row is written and the selected id is posted.
     */
    fun saveSubscriptions(subscriptions: List<Subscription>, selectedSubscriptionId: String): Job {
        val gson = Gson()

        return callSuspend {
            getDataSubscriptionsUseCase?.saveDataSubscriptions(
                DataSubscriptions(
                    0,
                    jsonSubscriptions = CryptoHelper.encrypt(gson.toJson(subscriptions)),
                    selectedSubscriptionId = selectedSubscriptionId
                )
            )
            // postValue may be called from any thread, unlike the value setter used in the
            // retrieve methods, and it delivers the new id asynchronously.
            CurrentUserData.selectedSubscriptionId.postValue(selectedSubscriptionId)
        }
    }

    override fun callSuspend(
        callOptions: BaseViewModel2.CallOptions,
        suspendBlock: suspend () -> Unit,
    ) = super.callSuspend(callOptions) {
        // Every block run through callSuspend, including local database reads, writes and deletes,
        // fails with ConnectionException while offline, before the block starts.
        if (!isNetworkAvailable()) throw ConnectionException(
            title = appApplication.getString(R.string.operation_error),
            subtitle = appApplication.getString(R.string.operation_in_local_mode_error),
            message = appApplication.getString(R.string.continuar)
        )
        suspendBlock()
    }

    /**
     * Runs directly rather than through callSuspend, so the cached menus can still be loaded without a
     * network.
     */
    suspend fun retrieveMenuDataFromCache(): Boolean = try {
        val gson = Gson()
        // Each missing step returns false instead of throwing, while decrypt or parse errors reach
        // the catch and also give false.
        val menus = getDataMenuUseCase?.getDataMenuById(0)?.firstOrNull()?.jsonMenus ?: return false
        val menuList = gson.fromJson<List<Menu>>( CryptoHelper.decrypt(menus), object : TypeToken<List<Menu>>() {}.type ) ?: return false
        CurrentUserData.menus.value = menuList
        true
    } catch (ex: Exception) {
        LogLevel.VERBOSE
        false
    }

    suspend fun retrieveSelectedSubscriptionIdFromCache(): String? = try {
        // A null id or one of length zero becomes null. For example, a stored id of length 3 is
        // returned as is, and one of length 0 returns null.
        getDataSubscriptionsUseCase?.getDataSubscriptions(0)?.firstOrNull()?.selectedSubscriptionId.takeIf { ( it?.length ?: 0) > 0 }
    } catch (ex: Exception) {
        LogLevel.VERBOSE
        null
    }

    fun isNetworkAvailable(): Boolean {
        val manager = appApplication.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetwork?.let { network ->
            manager.getNetworkCapabilities(network)?.let {
                // Only Wi-Fi, cellular or VPN transports count. An active network with none of
                // these, or no active network at all, yields false.
                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || it.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
            } ?: false
        } ?: false
    }

    /**
     * Casts the application to AppApplication, which supplies the string resources and the
     * connectivity service used above.
     */
    val appApplication get() = getApplication<AppApplication>()

}
