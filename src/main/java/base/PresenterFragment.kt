package base

import androidx.databinding.ViewDataBinding
import app.di.BaseAppFragment
import melbelia.presentation.base.BaseViewModel2

/**
 * A screen whose view model acts as its presenter.
 */
abstract class PresenterFragment<B : ViewDataBinding, VM : BaseViewModel2>(
    layoutId: Int,
    viewModelClass: Class<VM>
) : BaseAppFragment<B, VM>(layoutId, viewModelClass) {

    fun getPresenter(): VM = viewModel
}
