package app.rate

import androidx.databinding.ViewDataBinding
import app.di.BaseAppFragment
import melbelia.presentation.base.BaseViewModel2

/**
 * Base of the tariff screens: each time the screen comes back it marks its menu option and
 * reloads its data.
 */
abstract class BaseRateFragment<B : ViewDataBinding, VM : BaseViewModel2>(
    layoutId: Int,
    viewModelClass: Class<VM>
) : BaseAppFragment<B, VM>(layoutId, viewModelClass) {

    /** Marks the screen's entry of the menu. */
    open fun selectMenuOption() {}

    /** Reloads the screen's data. */
    open fun onResumeRefresh() {}

    override fun onResume() {
        super.onResume()
        selectMenuOption()
        onResumeRefresh()
    }
}
