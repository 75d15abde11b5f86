/*
 * Drives the side menu screen. It fills a header from CurrentUserData.selectedSubscription, then
 * observes HomeViewModel's menu and loading LiveData to build the option list and to leave for
 * login. Menu item taps go through MenuItemListener, which toggles the drawer icon and navigates
 * by item id. showLogoutDialog opens a LogoutDialogFragment whose confirm step hides bottom
 * navigation and calls viewModel.logout. When loadingLiveData then turns false, the user is sent
 * to the LOGIN screen.
 */
package melbelia.presentation.features.menu

import analytics.AnalyticsTracker
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MainMenuBaseBinding
import app.error.AppErrorInfo
import app.di.BaseAppFragment
import app.home.HomeViewModel
import app.model.ActivationStatus
import app.model.ScreenId
import app.format.navigateToFragmentWithDefaults
import melbelia.R
import melbelia.entity.Menu
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.features.onboarding.OnboardingFragment
import app.ui.dialog.RecyclerDividers
import app.ui.dialog.TextCaseUtils
import app.ui.dialog.alertDialogDefaults
import app.ui.dialog.observeLiveData

class MainMenuFragment : BaseAppFragment<MainMenuBaseBinding, HomeViewModel>(
    R.layout.fragment_main_menu, HomeViewModel::class.java
) {

    /**
     * Each menu emission replaces the whole adapter, marking CurrentUserData.menuOptionId as the
     * selected option.
     */
    private fun onMenuLoaded(menu: List<Menu.Item>) {
        binding.recyclerView.run {
            adapter = MenuOptionAdapter(menu, CurrentUserData.menuOptionId,
                MenuItemListener(this@MainMenuFragment))
        }
    }

    /**
     * Runs for every loadingLiveData value, not only after logout. Any false value toggles the
     * drawer icon and navigates to LOGIN, and true values do nothing.
     */
    private fun onLoginStateChanged(isLoading: Boolean) {
        if (!isLoading) {
            mainActivity?.toggleDrawerIcon()
            navigateToFragmentWithDefaults(ScreenId.LOGIN.id)
        }
    }

    private fun onLogoutConfirmed() {
        viewModel.retryLastCall()
    }

    override fun onResume() {
        super.onResume()
        mainActivity?.setProductSelectorVisible(false)
        mainActivity?.setBottomNavigationVisible(false)
    }

    override fun setupUi() {
        binding.setViewModel(viewModel)
        binding.setFragment(this)

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        app.ui.dialog.RecyclerDividers(
            binding.root.context.getColor(R.color.brand_grey),
            orientationValue = RecyclerView.VERTICAL
        )

        try {
            requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
            binding.textView4.text = "v3.46.0 (218)"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // The header is filled only when a subscription is selected; when it is null, textView2
        // and textView3 keep their layout values.
        val subscription = CurrentUserData.selectedSubscription

        if (subscription != null) {
            binding.textView3.isVisible = subscription.hasAlias
            binding.textView3.text = subscription.alias
            binding.textView3.contentDescription = subscription.alias

            // For internet subscriptions, shortAlias replaces alias. textView2 is built from
            // productName and, when netflixDetail is present, has its category, name and
            // secondaryName appended. contentDescription stays productName alone.
            if (subscription.isInternet) {
                binding.textView3.text = subscription.shortAlias
                binding.textView3.contentDescription = subscription.shortAlias

                val netflix = subscription.netflixDetail
                binding.textView2.text = if (netflix == null) {
                    subscription.productName
                } else {
                    subscription.productName + " + " + TextCaseUtils.toSentenceCase(netflix.category) + " " +
                        TextCaseUtils.toSentenceCase(netflix.name) + " " +
                        (netflix.secondaryName ?: "".lowercase())
                }
                binding.textView2.contentDescription = subscription.productName
            } else {
                // Other lines show msisdn, product type name and a status suffix. For example, a
                // temporarily deactivated line reads msisdn, separator, type name, separator,
                // suspended label. Statuses other than the two listed add nothing.
                val activationStatus = when (subscription.activationStatus) {
                    ActivationStatus.DEACTIVATED_TEMPORARILY -> " \u00b7 " + getString(R.string.AREA_CLIENTE_GUARDADO_LINEA_SUSPENDIDA_Label)
                    ActivationStatus.ACTIVATION_PENDING -> " \u00b7 " + getString(R.string.AREA_CLIENTE_PENDIENTE_DE_ACTIVAR_Label)
                    else -> ""
                }
                binding.textView2.text = subscription.msisdn + " \u00b7 " +
                    subscription.productType.name + activationStatus
            }
        }

        observeLiveData(viewModel.currentMenuLiveData) {
            onMenuLoaded(it)
        }

        observeLiveData(viewModel.loadingLiveData) {
            onLoginStateChanged(it)
        }
        AnalyticsTracker.trackScreenName(
            "/acmemobile/privatearea/menu",
            mainActivity
        )
    }

    /**
     * Every error reported to this fragment, whatever appErrorInfo and closeActivity hold, is
     * shown as the same yes/no dialog with the logout icon. Its primary button calls
     * onLogoutConfirmed, which repeats the view model's last call.
     */
    override fun showError(appErrorInfo: AppErrorInfo, closeActivity: Boolean) {
        val dialogTitle = getString(R.string.AREA_CLIENTE_Label)
        val dialogDesc = getString(R.string.AREA_CLIENTE_CONFIRMAR_CERRAR_SESION_Label)
        val secondaryBtn = getString(R.string.GENERAL_NO_Button)
        val titleColor = ContextCompat.getColor(binding.root.context, R.color.dialog_title)
        val primaryBtn = getString(R.string.GENERAL_SI_Button)

        alertDialogDefaults(dialogTitle, dialogDesc, null,
            R.drawable.ic_logout, titleColor, true,
            null, primaryBtn, { onLogoutConfirmed() },
            secondaryBtn, null, true)
    }

    /**
     * The listener is an anonymous object that captures this fragment. The dialog is shown on
     * parentFragmentManager under LogoutDialogFragment.tag.
     */
    fun showLogoutDialog() {
        LogoutDialogFragment.newInstance(object : LogoutDialogFragment.LogoutListener {
            override fun onLogout() {
                mainActivity?.setBottomNavigationVisible(false)
                viewModel.logout()
            }
        }).show(parentFragmentManager, LogoutDialogFragment.tag)
    }

    /**
     * Holds the fragment so adapter callbacks can reach its activity and navigation. It is passed
     * to MenuOptionAdapter, which hands the same listener on to each submenu adapter.
     */
    private class MenuItemListener(private val fragment: MainMenuFragment) :
        MenuAdapter.ItemSelectionListener {

        override fun onItemSelected(item: Menu.Item) {
            fragment.mainActivity?.toggleDrawerIcon()
            // Only this screen receives arguments: OnboardingFragment.fromStartupKey set to false.
            // Every other item navigates with defaults.
            if (item.id == ScreenId.CONOCE_LA_APP.id) {
                val bundle = bundleOf(OnboardingFragment.fromStartupKey to false)
                fragment.navigateToFragmentWithDefaults(
                    item.id,
                    bundle
                )
            } else {
                fragment.navigateToFragmentWithDefaults(
                    item.id
                )
            }
        }
    }
}
