/*
 * Lets the user view and edit the three environment URLs held by EnvironmentViewModel. URLs
 * observed from the view model fill inputOne, inputThree and inputTwo, and each field is editable
 * only when the LOCAL environment is selected. Save copies the fields back to the view model and
 * calls saveSettings, and a later true value on saving moves to the login screen.
 */
package melbelia.presentation.features.init.configenvironment

import melbelia.R

import app.config.ConfigEnvironmentBaseFragment
import app.config.EnvironmentViewModel
import app.format.navigateToFragmentWithDefaults
import app.model.EnvironmentType
import app.model.ScreenId
import app.ui.binding.ConfigEnvironmentBinding
import app.ui.dialog.observeLiveData
import android.view.View

class ConfigEnvironmentFragment :
    ConfigEnvironmentBaseFragment<ConfigEnvironmentBinding, EnvironmentViewModel>(
        R.layout.fragment_config_environment,
        EnvironmentViewModel::class.java
    ) {

    override fun setupUi() {
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // Null values are ignored by the bind handlers, so a field keeps its current text until a
        // non-null URL arrives.
        observeLiveData(viewModel.environmentApiUrl, ::bindServerUrl)
        observeLiveData(viewModel.environmentWebviewUrl, ::bindPortalUrl)
        observeLiveData(viewModel.environmentWebUrl, ::bindSocketUrl)
        binding.buttonOne.setOnClickListener { onLoginButtonClick(it) }
        binding.buttonTwo.setOnClickListener { onSaveClick(it) }
        // Only a true value navigates, so false values leave the user on this screen.
        observeLiveData(viewModel.saving, ::onLoginRequested)
        binding.textTwo.text = resources.getString(R.string.version, "pro")
    }

    private fun bindServerUrl(data: String?) {
        data?.let {
            binding.inputOne.setText(it)
            // Editing is allowed only when environmentSelect is LOCAL at the moment this URL
            // arrives.
            binding.inputOne.isEnabled = viewModel.environmentSelect == EnvironmentType.LOCAL
        }
    }

    private fun bindPortalUrl(data: String?) {
        data?.let {
            binding.inputThree.setText(it)
            binding.inputThree.isEnabled = viewModel.environmentSelect == EnvironmentType.LOCAL
        }
    }

    private fun bindSocketUrl(data: String?) {
        data?.let {
            binding.inputTwo.setText(it)
            binding.inputTwo.isEnabled = viewModel.environmentSelect == EnvironmentType.LOCAL
        }
    }

    private fun onLoginButtonClick(view: View) {
        // Goes to login without saving, so edits in the inputs are not copied to the view model.
        navigateToFragmentWithDefaults(ScreenId.LOGIN.id)
    }

    private fun onLoginRequested(data: Boolean) {
        if (data) {
            navigateToFragmentWithDefaults(ScreenId.LOGIN.id)
        }
    }

    private fun onSaveClick(view: View) {
        // The field order mirrors the bind handlers above. The raw text is copied untrimmed, and
        // navigation is left to the saving observer.
        viewModel.apiUrl = binding.inputOne.text.toString()
        viewModel.webviewUrl = binding.inputThree.text.toString()
        viewModel.webUrl = binding.inputTwo.text.toString()
        viewModel.saveSettings()
    }
}
