package app.consumption3

import androidx.databinding.ViewDataBinding
import app.di.BaseAppFragment
import melbelia.presentation.base.BaseViewModel2

/**
 * Base of the consumption-detail data and message tabs: a [BaseAppFragment] whose screen sets up
 * its views in [setupViews].
 */
abstract class MgmUiState<B : ViewDataBinding, VM : BaseViewModel2>(layoutId: Int, viewModelClass: Class<VM>) :
    BaseAppFragment<B, VM>(layoutId, viewModelClass) {

    abstract fun setupViews()

    override fun setupUi() = setupViews()
}
