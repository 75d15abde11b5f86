package app.di

import android.app.Application
import app.device.DeviceId
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.internal.GeneratedComponentManagerHolder
import melbelia.presentation.base.AppApplication

/**
 * The Hilt application base of AppApplication (what Hilt generates as Hilt_AppApplication): it
 * owns the application component ([AppComponent]), which the activities and fragments reach
 * through the Hilt runtime, and fills AppApplication's @Inject fields before its onCreate goes on.
 */
abstract class BaseApplication : Application(), GeneratedComponentManagerHolder {

    private val componentManager = ApplicationComponentManager(ComponentSupplier { AppComponent(this) })

    private var injected = false

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        hiltInternalInject()
        super.onCreate()
    }

    protected fun hiltInternalInject() {
        if (!injected) {
            injected = true
            DeviceId.init(this)
            (generatedComponent() as AppComponent).injectAppApplication(this as AppApplication)
        }
    }
}
