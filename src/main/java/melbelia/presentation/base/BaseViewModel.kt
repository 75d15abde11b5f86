/*
 * Gives each view model its own lifecycle so it can act as a LifecycleOwner: the lifecycle becomes
 * RESUMED when initViewModel runs and DESTROYED when the model is cleared. The initialized flag
 * lets a host call initViewModel once and use onRestored afterwards, and the open hooks are empty
 * defaults.
 */
package melbelia.presentation.base

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import android.app.Application
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner

abstract class BaseViewModel(app: Application) :
    AndroidViewModel(app), LifecycleOwner {
    private var initialized = false
    var arguments: Bundle? = null
    private val lifecycleRegistry: LifecycleRegistry by lazy { LifecycleRegistry(this) }

    companion object {
        /**
         * It is shared by all instances and mutable, so replacing it affects every view model that
         * reads it.
         */
        var dispatcher: CoroutineDispatcher = Dispatchers.Main
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    fun isInitialized(): Boolean {
        return initialized
    }

    fun initViewModel(arguments: Bundle?, savedState: Bundle?) {
        this.arguments = arguments
        // The arguments, flag and lifecycle state are set before init, so subclass init can
        // already rely on them.
        initialized = true
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        init(arguments, savedState)
    }

    override fun onCleared() {
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        super.onCleared()
    }

    open fun handlesBackPress() = false

    open fun init(arguments: Bundle?, savedState: Bundle?) {}

    open fun onRestored() {}

    open fun onScreenResumed() {}

    open fun onFilePicked(
        requestCode: Int,
        fileUri: Uri,
        fileName: String,
        fileSize: String
    ) {
    }

}
