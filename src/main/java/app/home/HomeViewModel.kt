/*
 * Backs the home screen by exposing the cached menu and a loading flag, and by running the logout
 * sequence. Logout runs as one suspend block inside callSuspend. It unregisters push with the
 * stored token, logs out, and clears the cached user data, subscriptions and menus. It then posts
 * loading as false, asks each of three widget providers to refresh, and finally deletes the
 * Firebase messaging token and its saved copy. The three widget refresh methods differ only in the
 * provider class they target.
 */
package app.home

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.ui.dialog.SingleEventLiveData
import app.usecase.DataMenuRepository2
import app.usecase.DataSubscriptionsApi
import app.usecase.LogoutRepository
import app.usecase.PushRegistrationRepository
import app.usecase.SecureTokenRepository
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import melbelia.data.repository.SecureStorageRepository
import melbelia.entity.Menu
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.base.BaseViewModel2
import melbelia.presentation.base.MelbeliaAppViewModel

class HomeViewModel(
    app: Application,
    private val logoutUseCase: LogoutRepository,
    private val loginWebfromAppUseCase: SecureTokenRepository,
    getDataMenuUseCase: DataMenuRepository2,
    private val secureStorage: SecureStorageRepository,
    private val oblatroPushNotificationUseCase: PushRegistrationRepository,
    getDataSubscriptionsUseCase: DataSubscriptionsApi,
) : MelbeliaAppViewModel(app, getDataMenuUseCase, getDataSubscriptionsUseCase) {

    val currentMenuLiveData = MutableLiveData<List<Menu.Item>>()
    /**
     * Starts as true and changes only at logout. postValue lets it be set from inside the suspend
     * block on whatever thread that runs.
     */
    val loadingLiveData = MutableLiveData(true)
    private val singleEventLiveData = SingleEventLiveData<Any?>()


    override fun init(arguments: Bundle?, savedInstanceState: Bundle?) {
        // Copies the menu once. Later changes to CurrentUserData.currentMenu do not reach
        // observers unless init runs again.
        currentMenuLiveData.value = CurrentUserData.currentMenu
    }

    fun logout() {
        // The steps run strictly in order, so an exception from unregister or logOut skips
        // everything after it in this block, including the local clearing and the widget refresh.
        this.callSuspend(BaseViewModel2.CallOptions(true)) {
            val fcmToken = secureStorage.getString("fcm_token")
            // Only unregister from push notifications when a token was stored
            if (!fcmToken.isNullOrEmpty()) {
                oblatroPushNotificationUseCase.unregister(fcmToken)
                // Resets the stored registration flag only when a token was unregistered; with no
                // token the flag is left unchanged.
                secureStorage.setBoolean("registered_token_ok", false)
            }

            logoutUseCase.logOut()

            // withContext suspends until the clear has finished on the main thread, so the
            // deletions below always run after it.
            withContext(Dispatchers.Main) { CurrentUserData.clear() }
            deleteAllSubscriptions()
            deleteAllMenus()

            loadingLiveData.postValue(false)

            // The widget refreshes come after logout and every local deletion.
            updateWidget()
            updateSmallWidget()
            updateMediumWidget()

            // Returns at once: the Firebase deletion completes later, and the saved copy is
            // removed only if that task succeeds. On failure the "firebase_token" entry stays.
            deleteFcmToken()
        }
    }

    // Funci贸n para borrar el FCM token
    fun deleteFcmToken() {
        FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                clearFirebaseToken(getApplication<Application>())
            }
        }
    }

    // Funci贸n para eliminar el token almacenado en SharedPreferences
    fun clearFirebaseToken(context: Context) {
        // Removing a key that is absent does nothing. apply() commits the change in the
        // background, so the method returns before it reaches disk.
        val sharedPreferences = context.getSharedPreferences("firebase_prefs", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.remove("firebase_token")
        editor.apply()
    }


    private fun updateWidget(){
        //Actualizamos el widget
        val appWidgetManager = AppWidgetManager.getInstance(appApplication)
        val myWidget = ComponentName(appApplication, melbelia.widget.ui.Widget::class.java)
        val intent = Intent(appApplication, melbelia.widget.ui.Widget::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        // Only placed instances have ids, so with none no broadcast is sent. One intent is reused
        // and its single-id extra is overwritten each pass. For example, ids [5, 9] send two
        // broadcasts, first carrying 5 and then 9.
        var ids = appWidgetManager.getAppWidgetIds(myWidget)
        if (ids.isNotEmpty()) {
            for (id in ids) {
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
                appApplication.sendBroadcast(intent)
            }
        }
    }

    private fun updateMediumWidget() {
        val appWidgetManager = AppWidgetManager.getInstance(appApplication)
        val myWidget = ComponentName(appApplication, melbelia.widget.ui.MediumWidget::class.java)
        val intent = Intent(appApplication, melbelia.widget.ui.MediumWidget::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        // Same per-id broadcast loop as updateWidget, aimed at MediumWidget instances.
        var ids = appWidgetManager.getAppWidgetIds(myWidget)
        if (ids.isNotEmpty()) {
            for (id in ids) {
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
                appApplication.sendBroadcast(intent)
            }
        }
    }

    private fun updateSmallWidget(){
        //Actualizamos el widget
        val appWidgetManager = AppWidgetManager.getInstance(appApplication)
        val myWidget = ComponentName(appApplication, melbelia.widget.ui.SmallWidget::class.java)
        val intent = Intent(appApplication, melbelia.widget.ui.SmallWidget::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        // Same per-id broadcast loop as updateWidget, aimed at SmallWidget instances.
        var ids = appWidgetManager.getAppWidgetIds(myWidget)
        if (ids.isNotEmpty()) {
            for (id in ids) {
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
                appApplication.sendBroadcast(intent)
            }
        }
    }
}
