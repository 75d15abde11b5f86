package app.mgm.operations

import melbelia.R

import app.di.BaseAppFragment
import app.ui.binding.FragmentMgmOperationsBinding

/**
 * The "operations and balance" tab of the MGM container: points received and used.
 */
class MgmOperationsFragment : BaseAppFragment<FragmentMgmOperationsBinding, MgmPointsViewModel>(
    R.layout.fragment_mgm_operations,
    MgmPointsViewModel::class.java
)
