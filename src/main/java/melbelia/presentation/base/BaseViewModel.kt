package melbelia.presentation.base

import A6.I_2
import A6.a0_2
import android.app.Application
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.g_2
import androidx.lifecycle.l_2
import z0.a_2
import z0.h_2

abstract class BaseViewModel(app: Application) :
    a_2(app), h_2 {
    private var initialized = false
    var arguments: Bundle? = null
    private val lifecycleRegistry: l_2 by lazy { l_2(this) }

    companion object {
        /**
         * One mutable dispatcher shared by every view model; reassigning it affects all
         * subclasses.
         */
        var dispatcher: I_2 = a0_2.c()
    }

    override fun E(): g_2 {
        return lifecycleRegistry
    }

    fun isInitialized(): Boolean {
        return initialized
    }

    fun initViewModel(arguments: Bundle?, savedState: Bundle?) {
        this.arguments = arguments
        // Set before init runs; BaseActivity reads it to choose between initViewModel and
        // onRestored.
        initialized = true
        lifecycleRegistry.n(g_2.b_2.RESUMED)
        init(arguments, savedState)
    }

    override fun l() {
        // Counterpart of the RESUMED state set in initViewModel.
        lifecycleRegistry.n(g_2.b_2.DESTROYED)
        super.l()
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
