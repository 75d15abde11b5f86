package help

import androidx.databinding.ViewDataBinding
import app.di.BaseAppFragment
import melbelia.presentation.base.BaseViewModel2

/**
 * Base of the tabbed help screen: the view model type comes first, then the binding; everything
 * else is BaseAppFragment's.
 */
abstract class BaseTabbedBindingFragment<VM : BaseViewModel2, B : ViewDataBinding>(
    layoutId: Int,
    viewModelClass: Class<VM>
) : BaseAppFragment<B, VM>(layoutId, viewModelClass)
