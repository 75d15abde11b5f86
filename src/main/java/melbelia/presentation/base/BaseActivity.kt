/*
 * Hosts a data-bound screen that has a navigation host fragment and a view model fetched by class.
 * onCreate wires them in a fixed order: content view, then view model, lifecycle owner, subclass
 * binding setup, and an optional jump to a start destination. A back press goes first to the view
 * model, then to any fragment that handles it, and finally to the default platform action.
 * Navigation requests turn option lists into activity intent flags. A file pick keeps its picker
 * builder, so that builder's file uri can stand in for results that carry no data.
 */
package melbelia.presentation.base

import melbelia.R
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.core.os.bundleOf
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.analytics.FirebaseAnalytics
import app.di.BackPressHandler
import app.ui.dialog.getFileName
import app.ui.dialog.getFileSize
import app.format.ImagePickerIntentBuilder
import androidx.databinding.ViewDataBinding
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import app.model.LoadingType
import app.navigation.OpenFileNavigation
import app.navigation.PickerNavigation
import app.navigation.UriNavigation
import melbelia.presentation.base.AppNavigator.NavOption
import app.ui.dialog.hideKeyboard
import app.ui.dialog.openActivity
import app.ui.dialog.openActivityForResult
import app.ui.dialog.showLoading

/**
 * navGraphId is passed to DataBindingUtil.setContentView as the layout, and viewModelClass is the
 * class requested from ViewModelProvider; subclasses must also supply onCreateBindingSetup.
 */
abstract class BaseActivity<B : ViewDataBinding, VM : BaseViewModel2>(
    private val navGraphId: Int,
    val viewModelClass: Class<VM>
) : AppCompatActivity(), BackPressHandler, AppNavigator, AppMainView {

    private var toggle: androidx.appcompat.app.ActionBarDrawerToggle? = null
    lateinit var binding: B
    lateinit var viewModel: VM
    /**
     * Holds the builder from the most recent pickFile call, so onActivityResult can fall back to
     * its fileUri; each pick replaces it, and nothing here clears it.
     */
    private var latestPickerIntentBuilder: ImagePickerIntentBuilder? = null
    lateinit var analytics: FirebaseAnalytics
    /**
     * A dialog stored here is dismissed in onDestroy.
     */
    var dialog: androidx.appcompat.app.AlertDialog? = null

    open fun onCreateActivity(savedInstanceState: Bundle?) {}

    abstract fun onCreateBindingSetup()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        analytics = FirebaseAnalytics.getInstance(this)
        // navController is looked up in the inflated view hierarchy, so the content view must be
        // set before prepareViewModel registers its destination listener.
        binding = androidx.databinding.DataBindingUtil.setContentView(this, navGraphId)
        // prepareViewModel runs before binding.setLifecycleOwner, onCreateBindingSetup and the start-destination navigation, so
        // all of them can read the lateinit viewModel; reading it earlier would throw.
        prepareViewModel(savedInstanceState)
        binding.setLifecycleOwner(this)
        onCreateBindingSetup()
        // The first navigation runs after onCreateBindingSetup so bindings already exist, and
        // onCreateActivity comes last so subclasses see a fully wired activity.
        navigateToStartDestination()
        onCreateActivity(savedInstanceState)
    }

    open fun prepareViewModel(savedInstanceState: Bundle?) {
        // ViewModelProvider returns the same instance across configuration changes, so the
        // initialized check separates first creation, which gets the intent extras and saved
        // state, from a restore, which only gets onRestored.
        viewModel = ViewModelProvider(this).get(viewModelClass)
        if (!viewModel.isInitialized()) {
            viewModel.initViewModel(intent.extras, savedInstanceState)
        } else viewModel.onRestored()
        (viewModel as? NavController.OnDestinationChangedListener)?.run {
            navController.addOnDestinationChangedListener(viewModel as NavController.OnDestinationChangedListener)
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
                // Bundle.getInt yields 0 for a missing key, so only a positive id triggers
                // navigation; extras without the key leave the graph's own start destination in
                // place.
                if (startDestinationId > 0) {
                    navigateToDestination(startDestinationId)
                }
            }
        }
    }

    /**
     * The && short-circuits, so handleBackPress is called only on fragments that are
     * BackPressHandlers.
     */
    fun isBackHandler(fragment: Fragment): Boolean {
        return fragment is BackPressHandler && fragment.handleBackPress()
    }

    fun hasBackHandler(fragment: Fragment): Boolean {
        if (isBackHandler(fragment)) {
            return true
        }
        val childFragmentManager = fragment.childFragmentManager
        val fragments = childFragmentManager.fragments
        var handled = false
        // Only one level of children is checked, and the loop does not stop at the first handler:
        // every child that is a BackPressHandler is asked, and the result is true if any of them
        // returned true.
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
        // If the view model returns true, neither the fragments nor the platform are consulted.
        if (!viewModel.handlesBackPress()) {
            val fragmentManager = supportFragmentManager
            val mFragments = fragmentManager.fragments
            for (fragment in mFragments) {
                // stop at the first fragment that handles the back press
                if (hasBackHandler(fragment)) {
                    return
                }
            }
            // No fragment claimed the press, so it falls through to this activity's own
            // handleBackPress, which performs the default back action.
            handleBackPress()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {

        // A null result intent is replaced by an empty one so the uri fallback and fragment
        // forwarding work on a non-null value, while super still receives the original resultData.
        val data = resultData ?: Intent()
        if (resultCode == Activity.RESULT_OK) {
            if (data.data == null) {
                // A result that carries no data uri falls back to the fileUri of the last picker
                // builder, if there is one.
                data.data = latestPickerIntentBuilder?.fileUri
            }
            if (data.data != null) {
                val fileName = data.data!!.getFileName(this)
                val fileSize = data.data!!.getFileSize(this)
                // The view model is notified only when both name and size can be resolved from the
                // uri; otherwise it is not told, though fragments still receive the result below.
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
        for (childFragment in supportFragmentManager.fragments) {
            // Fragments receive the possibly augmented intent, two levels deep: top-level
            // fragments and their direct children.
            childFragment.onActivityResult(requestCode, resultCode, data)

            // also forward to its child fragments
            val childFragmentManager = childFragment.childFragmentManager
            for (fragmentChild in childFragmentManager.fragments) {
                fragmentChild.onActivityResult(requestCode, resultCode, data)
            }
        }
        super.onActivityResult(requestCode, resultCode, resultData)
    }

    override fun onResume() {
        // The session check runs only when the view model asks for it, using the use case held by
        // AppApplication, and it comes before onScreenResumed and super.onResume.
        if(viewModel.shouldReloadOnResume) viewModel.checkSession(isLoggedInUseCase = (application as AppApplication).isLoggedInUseCase)
        viewModel.onScreenResumed()
        super.onResume()
    }

    override fun onDestroy() {
        // Dismissing here keeps a shown dialog from outliving the activity window.
        dialog?.dismiss()
        super.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean = navController.navigateUp()

    override fun navigate(
        actionId: Int,
        arguments: Bundle?,
        options: List<NavOption>?,
        userNavOptions: NavOptions?,
        navOptions: Navigator.Extras?
    ) {
        // The keyboard is hidden before the transition, and the action id is stored in the
        // arguments under bundle.key.action.id so the destination receives it.
        hideKeyboard()
        val bundle = withActionId(actionId, arguments)
        val navOptionsBuilder = buildNavOptions(navOptions, options)
        navController.navigate(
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

    /**
     * A given bundle is modified in place and returned, so the caller's bundle also gains the
     * action id; a null bundle becomes a new empty one.
     */
    fun withActionId(actionId: Int, bundle: Bundle?): Bundle {
        val args = bundle ?: bundleOf()
        args.putInt("bundle.key.action.id", actionId)
        return args
    }

    /**
     * Caller-supplied extras win outright, and only when they are null is the option list turned
     * into ActivityNavigator extras. For example, [CLEAR_TOP, SINGLE_TOP] yields
     * FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_SINGLE_TOP; [FINISH_THIS] alone yields extras with
     * no flags; a null or empty list yields null.
     */
    fun buildNavOptions(navOptions: Navigator.Extras?, options: List<NavOption>?): Navigator.Extras? {
        fun List<NavOption>?.buildNavOptions(): Navigator.Extras? {
            if (this.isNullOrEmpty()) {
                return null
            }
            val extrasBuilder: ActivityNavigator.Extras.Builder = ActivityNavigator.Extras.Builder()
            for (option in this) {
                @Suppress("UNUSED_VARIABLE")
                val exhaustive = when (option) {
                    NavOption.CLEAR_TOP -> extrasBuilder.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    NavOption.CLEAR_BACKSTACK -> extrasBuilder.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    // FINISH_THIS adds no flag; navigate acts on it through hasFinishFlag after
                    // navigating.
                    NavOption.FINISH_THIS -> Unit
                    NavOption.SINGLE_TOP -> extrasBuilder.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
            }
            return extrasBuilder.build()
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

    /**
     * It is resolved afresh on every access from the host fragment id, so it only works after the
     * content view containing that host has been set.
     */
    val navController: NavController
        get() = Navigation.findNavController(this, R.id.nav_menu_host_fragment)

    fun navigateToDestination(startDestinationId: Int) {
        navController.navigate(
            startDestinationId,
            null,
            NavOptions.Builder().setPopUpTo(
                navController.graph.id,
                true
            ).build()
        )
    }

    override val navArguments: Bundle?
        get() = intent?.extras

    /**
     * The loading indicator is hidden before the default back action, and the return value is
     * always false.
     */
    override fun handleBackPress(): Boolean {
        showLoading(false, LoadingType.DEFAULT)
        // intentional call to super to avoid recursion!
        super.onBackPressed()
        return false
    }

    open fun logEvent(key: String, data: Bundle) {
        analytics.logEvent(key, data)
    }

    override fun pickFile(pickFileEvent: PickerNavigation) {
        val intentBuilder = ImagePickerIntentBuilder(
            this,
            pickFileEvent.pickerTitle
        )
        // Each requested type adds its own intent to the builder, in the order of the options
        // list.
        val options = pickFileEvent.options()
        for (option in options) {
            when (option) {
                PickerNavigation.PickerType.PICTURE_CAMERA -> intentBuilder.addCameraIntent()
                PickerNavigation.PickerType.PICTURE_GALLERY -> intentBuilder.addPickIntent()
                PickerNavigation.PickerType.DOCUMENT -> intentBuilder.addGetContentIntent(
                    pickFileEvent.mimeType(),
                    pickFileEvent.extraMimeTypes(),
                )
            }
        }
        // It is stored before launching so the result handler can reach the builder's fileUri.
        latestPickerIntentBuilder = intentBuilder
        openActivityForResult(intentBuilder.build(), pickFileEvent.requestCode())
    }

    override fun handleOpenUri(uriEvent: UriNavigation) {
        // The uri is opened with a generic ACTION_VIEW intent, so the system picks the app that
        // handles it.
        openActivity(Intent(Intent.ACTION_VIEW, uriEvent.uri))
    }

    override fun openFile(openFileEvent: OpenFileNavigation) {
        Intent().apply {
            action = Intent.ACTION_VIEW
        }
        // Opening files is not supported
        throw NullPointerException()
    }
}
