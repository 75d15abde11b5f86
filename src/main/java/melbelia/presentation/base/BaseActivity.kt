package melbelia.presentation.base

import E0.F_2
import E0.m_2
import E0.y_2
import T.d_2
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.lifecycle.B_2
import com.google.firebase.analytics.FirebaseAnalytics
import di.BackPressHandler
import di.CollectionUtils
import di.NavigationHandler
import app.ui.dialog.DialogUtils
import dialog.getFileName
import dialog.getFileSize
import app.format.ImagePickerIntentBuilder
import g0.n_2
import h.c_2
import h.f_2
import app.model.LoadingType
import navigation.OpenFileNavigation
import navigation.PickFileNavigation
import app.navigation.UriNavigation
import melbelia.presentation.base.AppNavigator.NavOption

abstract class BaseActivity(
    private val navGraphId: Int,
    val viewModelClass: Class<*>
) : c_2(), BackPressHandler, AppNavigator, NavigationHandler, CollectionUtils {

    private var toggle: h.b_2? = null
    lateinit var binding: n_2
    lateinit var viewModel: ActivityViewModel
    private var latestPickerIntentBuilder: ImagePickerIntentBuilder? = null
    lateinit var analytics: FirebaseAnalytics
    var dialog: androidx.appcompat.app.a_2? = null

    open fun onCreateActivity(savedInstanceState: Bundle?) {}

    abstract fun setupUi()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        f_2.H(true)
        analytics = FirebaseAnalytics.getInstance(this)
        binding = g0.f_2.g(this, navGraphId)
        // prepareViewModel runs before binding.K, setupUi and the start-destination navigation, so
        // all of them can read the lateinit viewModel; reading it earlier would throw.
        prepareViewModel(savedInstanceState)
        binding.K(this)
        setupUi()
        navigateToStartDestination()
        onCreateActivity(savedInstanceState)
    }

    open fun prepareViewModel(savedInstanceState: Bundle?) {
        viewModel = B_2(this).a(viewModelClass) as ActivityViewModel
        // initViewModel runs only while isInitialized is false, and it sets that flag; any later
        // call with the same view model gets onRestored instead, so intent extras and saved state
        // are applied once.
        if (!viewModel.isInitialized()) {
            viewModel.initViewModel(intent.extras, savedInstanceState)
        } else viewModel.onRestored()
        (viewModel as? m_2.c_2)?.run {
            getNavController().p(viewModel as m_2.c_2)
        }
    }

    /**
     * Navigate to start destination provided in arguments
     */
    fun navigateToStartDestination() {
        with(intent) {
            this?.extras?.let {
                val startDestinationId =
                    it.getInt("change.start.destination.key")
                // getInt returns 0 when the key is absent, so only positive ids navigate; 0 or a
                // negative id keeps the graph's own start destination.
                if (startDestinationId > 0) {
                    navigateToDestination(startDestinationId)
                }
            }
        }
    }

    fun isBackHandler(fragment: Fragment): Boolean {
        return fragment is BackPressHandler && fragment.handleBackPress()
    }

    fun hasBackHandler(fragment: Fragment): Boolean {
        if (isBackHandler(fragment)) {
            return true
        }
        val childFragmentManager = fragment.G()
        val fragments = childFragmentManager.t0()
        var handled = false
        // isBackHandler calls handleBackPress, so every direct child is asked, even after one has
        // handled it; the result is true if any did. Only one level of children is searched.
        for (childFragment in fragments) {
            if (isBackHandler(childFragment)) {
                handled = true
            }
        }
        return handled
    }

    override fun onPostResume() {
        super.onPostResume()
    }

    override fun onBackPressed() {
        // The view model gets the first chance; when it returns true, no fragment and no platform
        // back press runs.
        if (!viewModel.handlesBackPress()) {
            val fragmentManager = l0()
            val mFragments = fragmentManager.t0()
            for (fragment in mFragments) {
                // stop at the first fragment that handles the back press
                if (hasBackHandler(fragment)) {
                    return
                }
            }
            // Reached only when no fragment handled the press.
            handleBackPress()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {

        // A null result intent becomes an empty one so a result without a Uri can still fall back
        // to the Uri held by the builder from the last pickFile.
        val data = resultData ?: Intent()
        if (resultCode == Activity.RESULT_OK) {
            if (data.data == null) {
                data.data = latestPickerIntentBuilder?.getFileUri()
            }
            if (data.data != null) {
                val fileName = data.data!!.getFileName(this)
                val fileSize = data.data!!.getFileSize(this)
                // The view model is told only when both name and size resolve; fragments still
                // receive the result either way.
                if (fileName != null && fileSize != null) {
                    viewModel.onFilePicked(
                        requestCode,
                        data.data!!,
                        fileName,
                        fileSize
                    )
                }
            }
        }
        // Forward to fragments
        for (childFragment in l0().t0()) {
            // Fragments get the possibly replaced intent, forwarded two levels deep only.
            childFragment.onActivityResult(requestCode, resultCode, data)

            // also forward to its child fragments
            val childFragmentManager = childFragment.G()
            for (fragmentChild in childFragmentManager.t0()) {
                fragmentChild.onActivityResult(requestCode, resultCode, data)
            }
        }
        // The superclass receives the original resultData, which may be null.
        super.onActivityResult(requestCode, resultCode, resultData)
    }

    override fun onResume() {
        // The session check runs only when the view model asks for it, and before super.onResume.
        if(viewModel.shouldReloadOnResume) viewModel.checkSession(isLoggedInUseCase = (application as AppApplication).isLoggedInUseCase)
        viewModel.onScreenResumed()
        super.onResume()
    }

    override fun onDestroy() {
        dialog?.dismiss()
        super.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    override fun B0(): Boolean = getNavController().L()

    override fun navigate(
        actionId: Int,
        arguments: Bundle?,
        options: List<NavOption>?,
        userNavOptions: y_2?,
        navOptions: F_2.a_2?
    ) {
        DialogUtils.hideKeyboard(this)
        // The caller's bundle is modified in place, not copied; every destination finds the action
        // id under this key.
        val bundle = withActionId(actionId, arguments)
        // Explicit navOptions take precedence over the options list.
        val navOptionsBuilder = buildNavOptions(navOptions, options)
        getNavController().navigate(
            actionId,
            bundle,
            userNavOptions,
            navOptionsBuilder
        )

        // Finish only after the navigation has been executed
        if (hasFinishFlag(options)) {
            finish()
        }
    }

    fun withActionId(actionId: Int, bundle: Bundle?): Bundle {
        val args = bundle ?: d_2.a()
        args.putInt("bundle.key.action.id", actionId)
        return args
    }

    fun buildNavOptions(navOptions: F_2.a_2?, options: List<NavOption>?): F_2.a_2? {
        fun List<NavOption>?.buildNavOptions(): F_2.a_2? {
            // A null or empty list yields null, so no extras are passed.
            if (this.isNullOrEmpty()) {
                return null
            }
            val extrasBuilder: E0.b_2.c_2.a_2 = E0.b_2.c_2.a_2()
            for (option in this) {
                @Suppress("UNUSED_VARIABLE")
                val exhaustive = when (option) {
                    NavOption.CLEAR_TOP -> extrasBuilder.a(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    NavOption.CLEAR_BACKSTACK -> extrasBuilder.a(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    NavOption.FINISH_THIS -> Unit
                    NavOption.SINGLE_TOP -> extrasBuilder.a(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
            }
            return extrasBuilder.b()
        }

        return navOptions ?: options.buildNavOptions()
    }

    fun hasFinishFlag(options: List<NavOption>?): Boolean {
        if (options.isNullOrEmpty()) {
            return false
        }
        for (option in options) {
            if (option == NavOption.FINISH_THIS) return true
        }
        return false
    }

    fun getNavController(): m_2 = E0.a_2.a(this, R.id.mainNavHost)

    fun navigateToDestination(startDestinationId: Int) {
        getNavController().navigate(
            startDestinationId,
            null,
            y_2.a_2.h(
                y_2.a_2(),
                getNavController().A().A(),
                true,
                false,
                4,
                null
            ).a()
        )
    }

    override fun getNavArguments(): Bundle? {
        return intent?.extras
    }

    /**
     * Always returns false, after the platform back press has run.
     */
    override fun handleBackPress(): Boolean {
        DialogUtils.showLoadingDefaults(this, false, LoadingType.DEFAULT)
        // intentional call to super to avoid recursion!
        super.onBackPressed()
        return false
    }

    open fun logEvent(key: String, data: Bundle) {
        analytics.logEvent(key, data)
    }

    override fun pickFile(pickFileEvent: PickFileNavigation) {
        val intentBuilder = ImagePickerIntentBuilder(
            this,
            pickFileEvent.pickerTitle
        )
        val options = pickFileEvent.options()
        for (option in options) {
            when (option) {
                PickFileNavigation.Option.PICTURE_CAMERA -> intentBuilder.addCameraIntent()
                PickFileNavigation.Option.PICTURE_GALLERY -> intentBuilder.addPickIntent()
                PickFileNavigation.Option.DOCUMENT -> intentBuilder.addGetContentIntent(
                    pickFileEvent.mimeType(),
                    pickFileEvent.extraMimeTypes(),
                )
            }
        }
        // Kept so onActivityResult can read its file Uri; each pickFile replaces the previous
        // builder.
        latestPickerIntentBuilder = intentBuilder
        DialogUtils.openActivityForResult(this, intentBuilder.build(), pickFileEvent.requestCode())
    }

    override fun handleOpenUri(uriEvent: UriNavigation) {
        DialogUtils.openActivity(this, Intent(Intent.ACTION_VIEW, uriEvent.uri))
    }

    override fun openFile(openFileEvent: OpenFileNavigation) {
        Intent().apply {
            action = Intent.ACTION_VIEW
        }
        // Opening files is not supported
        throw NullPointerException()
    }
}
