/*
 * Provides a base for data-bound screens that wires a view model and a binding through the
 * fragment lifecycle. onCreate runs prepareViewModel, which fetches or reuses the view model and
 * feeds it the merged navigation arguments on first creation, then calls the onCreated hook.
 * onCreateView inflates the binding and calls the setupUi hook, and onResume asks the view model
 * to recheck the session and react to resuming. Back presses, file-pick results and the app-rating
 * prompt are all forwarded to the same view model.
 */
package app.di

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.transition.ChangeBounds
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.ui.dialog.EventBus
import app.ui.dialog.LogLevel
import app.ui.dialog.getFileName
import app.ui.dialog.getFileSize
import app.ui.dialog.showDialogAppRating
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import melbelia.presentation.base.AppApplication
import melbelia.presentation.base.AppNavigator
import melbelia.presentation.base.BaseViewModel2

/**
 * Inflates [B] from layoutRes and takes a [VM] from the fragment's ViewModelProvider.
 */
abstract class BaseFragment<B : ViewDataBinding, VM : BaseViewModel2>(
    private val layoutRes: Int,
    private val viewModelClass: Class<VM>
) : Fragment(), BackPressHandler {

    /**
     * Assigned in prepareViewModel during onCreate, so reading it earlier throws.
     */
    lateinit var viewModel: VM
    /**
     * Assigned in onCreateView, so it is only usable from setupUi onward.
     */
    lateinit var binding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prepareViewModel(savedInstanceState)
        onCreated(savedInstanceState)
    }

    /**
     * Final so that subclasses extend it through setupUi, which runs after the binding exists and
     * has this fragment as its lifecycle owner.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        sharedElementEnterTransition = ChangeBounds()
        sharedElementReturnTransition = ChangeBounds()
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        binding.setLifecycleOwner(this)
        setupUi()
        return binding.root
    }

    override fun onResume() {
        // The session check runs before onScreenResumed, and both run before super.onResume.
        if (viewModel.shouldReloadOnResume) {
            val app = requireActivity().application as AppApplication
            viewModel.checkSession(app.isLoggedInUseCase)
        }
        viewModel.onScreenResumed()
        super.onResume()
    }

    /**
     * Activity arguments are put first and the fragment's own second, so the fragment wins on
     * duplicate keys: activity {a=1, b=2} with fragment {b=3} gives {a=1, b=3}. If the fragment
     * has no bundle, the activity's is assigned even when it is null. Nothing happens unless the
     * activity is an AppNavigator.
     */
    fun mergeNavArguments() {
        if (activity is AppNavigator) {
            val args = (activity as AppNavigator).navArguments
            val bundle = arguments
            if (bundle != null) {
                if (args != null) {
                    val newArgs = Bundle().apply {
                        putAll(args)
                        putAll(bundle)
                    }
                    // Clearing and refilling keeps the same Bundle object rather than replacing
                    // the fragment's arguments.
                    bundle.clear()
                    bundle.putAll(newArgs)
                }
            } else {
                arguments = args
            }
        }
    }

    open fun setupUi() {}

    open fun onCreated(savedInstanceState: Bundle?) {}

    open fun prepareViewModel(savedInstanceState: Bundle?) {
        // A screen without a hand-written Hilt base gets its view model from the activity's Hilt
        // factory (the component's view-model map), kept in the screen's own store.
        val factory = if (this is dagger.hilt.internal.GeneratedComponentManager<*>) defaultViewModelProviderFactory
            else requireActivity().defaultViewModelProviderFactory
        // The provider is scoped to this fragment, so a recreated fragment gets the existing
        // instance, and isInitialized tells first creation apart from reuse.
        viewModel = ViewModelProvider(this, factory).get(viewModelClass)
        if (!viewModel.isInitialized()) {
            // Arguments are merged and handed over only on first initialisation; a reused view
            // model gets onRestored instead.
            mergeNavArguments()
            viewModel.initViewModel(arguments, savedInstanceState)
        } else {
            viewModel.onRestored()
        }
        // A view model that implements the listener receives destination changes from the nav
        // controller that hosts this fragment.
        if (viewModel is NavController.OnDestinationChangedListener) {
            NavHostFragment.findNavController(this).addOnDestinationChangedListener(viewModel as NavController.OnDestinationChangedListener)
        }
    }

    override fun handleBackPress(): Boolean {
        return viewModel.handlesBackPress()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Only RESULT_OK is handled. The uri reaches the view model only when both its file name
        // and size can be read.
        if (resultCode == Activity.RESULT_OK) {
            // where nothing is picked, only the verbose log level is referenced; nothing is logged
            data?.data?.let { uri ->
                val fileName = uri.getFileName(requireActivity())
                val fileSize = uri.getFileSize(requireActivity())
                if (fileName != null && fileSize != null) {
                    viewModel.onFilePicked(requestCode, uri, fileName, fileSize)
                } else {
                    LogLevel.VERBOSE
                }
            } ?: LogLevel.VERBOSE
            // For request code 321 the callback listens for the event and receives a Boolean
            // telling whether to prompt.
            if (requestCode == 321) {
                EventBus.subscribe("mostrarDialogoValoracionMGMCompartirCodigo") { showAppRating ->
                    this.onRatingPrompt(showAppRating)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun onRatingPrompt(show: Boolean) {
        if (show) {
            // Runs on the main dispatcher so the dialog is shown on the UI thread, and only when
            // the elapsed-time check also returns true.
            CoroutineScope(Dispatchers.Main).launch {
                val shouldShow = viewModel.checkLastRatingElapsedTime()
                if (shouldShow) {
                    this@BaseFragment.showDialogAppRating()
                }
            }
        }
    }
}
