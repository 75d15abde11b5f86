/*
 * Runs a six-page onboarding pager whose next button moves forward and relabels itself. The last
 * page, the skip title and the hide-forever dialog all end in navigateAfterOnboarding, which opens
 * the welcome or home screen depending on an argument. When opened from startup, leaving
 * decrements the view model's onboarding show count on an IO coroutine, and hide-forever sets that
 * count to zero. The companion's illustrations list is filled in setupUi and read by lastPageIndex
 * in the page callback.
 */
package melbelia.presentation.features.onboarding

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.FragmentNewOnboardingBinding
import app.ui.dialog.alertDialogDefaults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.ScreenId
import app.onboarding.OnboardingAdapter
import app.di.BaseAppFragment
import app.onboarding.OnboardingViewModel
import melbelia.R
import app.format.navigateToFragmentWithDefaults

class OnboardingFragment : BaseAppFragment<FragmentNewOnboardingBinding, OnboardingViewModel>(
    layoutId = R.layout.fragment_new_onboarding,
    viewModelClass = OnboardingViewModel::class.java
) {
    /**
     * This flag decides whether the hide-forever button is shown and whether leaving decrements
     * the show count.
     */
    private var fromStartup: Boolean = false

    override fun setupUi() {
        illustrations = listOf(
            R.drawable.ic_onboarding_1,
            R.drawable.ic_onboarding_2,
            R.drawable.ic_onboarding_3,
            R.drawable.ic_onboarding_4,
            R.drawable.ic_onboarding_5,
            R.drawable.ic_onboarding_6
        )

        fromStartup = arguments?.getBoolean(fromStartupKey) ?: false

        val headers = resources.getStringArray(R.array.onboarding_headers).toList()
        val adapter = OnboardingAdapter(illustrations, headers)

        // This local is captured by the page callback below and never becomes true again once it
        // is false.
        var allowed = true
        binding.pager.adapter = adapter
        binding.pageIndicator.setViewPager(binding.pager)
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // With six pages, lastPageIndex is 5. Scrolls at positions 0 to 4 change nothing
                // until the first scroll event at position 5 sets allowed to false. From then on
                // every scroll event relabels the button, so swiping back to page 4 sets it to
                // next again.
                allowed = allowed && position != lastPageIndex
                if (!allowed) updatePageButton(position)
            }
        })

        binding.nextButton.setOnClickListener(::onNextClick)
        // The button is hidden unless the screen was opened from startup.
        binding.buttonHideForever.visibility = if (!fromStartup) View.GONE else View.VISIBLE
        binding.buttonHideForever.setOnClickListener(::onHideForeverClick)
        // Tapping the title text acts as skip.
        binding.titleText.setOnClickListener(::onSkipClick)
    }

    private fun onNextClick(view: View) {
        val currentPage = binding.pager.currentItem
        // index of the sixth and last page
        val isLastPage = currentPage == 5

        if (isLastPage) {
            // This is a new scope on the IO dispatcher, and navigation below runs immediately
            // without waiting for the count update.
            CoroutineScope(Dispatchers.IO).launch {
                if (fromStartup) {
                    viewModel.subtractOnboardingShowCount()
                }
            }

            navigateAfterOnboarding()
            return
        }

        // The label is computed for the current page before moving. Going from page 4 to 5 sets
        // "next", and the scroll callback later switches it to lets_go.
        updatePageButton(currentPage)
        binding.pager.currentItem = currentPage + 1
    }

    private fun onHideForeverClick(view: View) {
        // The negative title is null and the dialog cannot be cancelled, so confirming is the only
        // way forward.
        alertDialogDefaults(
            this,
            title = getString(R.string.onboarding_dialog_title),
            message = getString(R.string.onboarding_dialog_content),
            cancelable = false,
            positiveButtonTitle = getString(R.string.lets_go),
            positiveButtonAction = { onConfirmHideForever() },
            negativeButtonTitle = null)
    }

    private fun onConfirmHideForever() {
        CoroutineScope(Dispatchers.IO).launch {
            // This sets the count to zero without checking fromStartup, but the button that leads
            // here is visible only when fromStartup is set.
            viewModel.setCeroOnboardingShowCount()
        }

        navigateAfterOnboarding()
    }

    private fun onSkipClick(view: View) {
        CoroutineScope(Dispatchers.IO).launch {
            if (fromStartup) {
                viewModel.subtractOnboardingShowCount()
            }
        }

        navigateAfterOnboarding()
    }

    private fun updatePageButton(position: Int) {
        // index of the sixth and last page
        val lastPage = position == 5
        val buttonText = getString(
            if (lastPage) {
                R.string.lets_go
            } else {
                R.string.next_button
            }
        )

        binding.nextButton.text = buttonText
        binding.nextButton.contentDescription = buttonText
    }

    private fun navigateAfterOnboarding() {
        // The comparison with true treats missing arguments or a missing key as false, which leads
        // to INICIO.
        val showWelcome = arguments?.getBoolean(showWelcomeScreenKey) == true

        if (showWelcome) {
            navigateToFragmentWithDefaults(ScreenId.BIENVENIDA.id)
        } else {
            navigateToFragmentWithDefaults(ScreenId.INICIO.id)
        }
    }

    override fun onDestroy() {
        // Any exception while detaching the adapter is ignored, and finally still runs super.onDestroy().
        try {
            binding.pager.adapter = null
        } catch (e: Exception) {
        } finally {
            super.onDestroy()
        }
    }

    override fun onResume() {
        super.onResume()
        mainActivity?.let {
            it.setToolbarVisible(false)
            it.setBottomNavigationVisible(false)
            // The dark theme set here is reverted in onStop.
            it.applyThemeColors(activated = true)
        }
    }

    override fun onStop() {
        super.onStop()
        // This reverts the dark theme applied in onResume.
        mainActivity?.applyThemeColors(activated = false)
    }

    companion object {

        /**
         * These are the argument keys read in navigateAfterOnboarding and setupUi.
         */
        private val showWelcomeScreenKey = "SHOW_WELCOME_SCREEN"
        val fromStartupKey = "FROM_STARTUP"

        /**
         * The list is shared by every instance and is empty until setupUi runs, so lastPageIndex
         * is -1 before then.
         */
        var illustrations: List<Int> = emptyList()

        val lastPageIndex: Int
            get() = illustrations.size - 1

    }
}
