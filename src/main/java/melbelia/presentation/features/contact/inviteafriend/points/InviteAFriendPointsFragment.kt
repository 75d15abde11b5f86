/*
 * Shows a two-tab screen of received and used points, with both lists and totals read from the
 * fragment arguments. setupUi hands those values to two child fragments created once with this
 * screen, then a tab listener swaps the matching child into the tab container. The starting tab
 * comes from ARGS_POSITION_POINTS: 0 shows received points directly, and anything else selects the
 * second tab and lets the listener choose. Back always goes to the FUNCIONAMIENTO_Y_SALDO screen.
 */
package melbelia.presentation.features.contact.inviteafriend.points

import android.view.Gravity
import app.hilt.points.AppViewModel
import app.hilt.points.InviteAFriendPointsFragmentBase
import com.google.android.material.tabs.TabLayout
import app.model.PointsType
import app.model.ScreenId
import app.format.navigateToFragmentWithDefaults
import app.points.ReceivedPointsFragment
import melbelia.R
import app.ui.binding.FragmentInviteAFriendPointsBinding
import melbelia.entity.ReceivedPointsInfo
import melbelia.entity.UsedPointsInfo
import app.usedpoints.UsedPointsFragment

class InviteAFriendPointsFragment : InviteAFriendPointsFragmentBase<FragmentInviteAFriendPointsBinding>(
    R.layout.fragment_invite_a_friend_points,
    AppViewModel::class.java,
) {

    /**
     * Ciclo de vida de la Actividad/Fragment: el Host es el MainActivity
     * AL CREARSE
     * 1- Opciones Drawer: ocultar el Drawer
     * 2- Home Header: mostrar el Toolbar con título centrado y con botón "atrás"
     * 3- Home Product Selector: ocultar el Product Selector
     */
    override fun onResume() {
        super.onResume()
        // mainActivity may be null, in which case the toolbar, drawer and product selector are
        // left as they are.
        mainActivity?.apply {
            // Toolbar
            setToolbarVisible(true)
            val title = getString(R.string.button_euros)
            setToolbarTitle(title, Gravity.CENTER, true)
            setBackButtonVisible(true)
            // Menú Drawer
            setMenuDrawerVisible(false)
            // onProductSelectorVisibleChanged
            setProductSelectorVisible(false)
        }
    }

    /**
     * Ciclo de vida del Fragment: El Fragment se ha creado y es el momento de settear valores a la UI
     */
    override fun setupUi() {
        // A missing key or a value of another type yields an empty list rather than a crash; the
        // element types are not checked.
        @Suppress("UNCHECKED_CAST")
        val receivedPointsList =
            arguments?.getSerializable(ARGS_RECEIVED_POINTS_LIST) as? List<ReceivedPointsInfo>
            ?: emptyList()
        @Suppress("UNCHECKED_CAST")
        val usedPointsList =
            arguments?.getSerializable(ARGS_USED_POINTS_LIST) as? List<UsedPointsInfo>
            ?: emptyList()
        val receivedPointsNumber =
            arguments?.getString(ARGS_RECEIVED_POINTS)
        val usedPointsNumber =
            arguments?.getString(ARGS_USED_POINTS)
        // Defaults to false when there are no arguments; getBoolean itself also returns false for
        // a missing key.
        val enableAddPointsButton =
            arguments?.getBoolean(ARGS_ENABLE_POINTS_BUTTON) ?: false

        // The children get their data before either is attached below, so they already hold it
        // when shown.
        receivedPointsFragment.pointsItems = receivedPointsList
        receivedPointsFragment.receivedPoints = receivedPointsNumber
        receivedPointsFragment.saveEnabled = enableAddPointsButton

        usedPointsFragment.details = usedPointsList
        usedPointsFragment.usedPoints = usedPointsNumber

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                this@InviteAFriendPointsFragment.onTabSelected(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        val tabCopyPosition = arguments?.getInt(ARGS_POSITION_POINTS)

        // With arguments present but no position key, getInt gives 0 and the received tab shows;
        // with no arguments the value is null and the second tab is selected, which reaches
        // onTabSelected(1) through the listener above if that tab was not already selected.
        if (tabCopyPosition != null && tabCopyPosition == 0) {
            showReceivedPointsTab()
        } else {
            // Seleccionar la segunda tab
            binding.tabLayout.getTabAt(1)?.select()
        }
    }

    override fun handleBackPress(): Boolean {
        navigateToFragmentWithDefaults(ScreenId.FUNCIONAMIENTO_Y_SALDO.id)
        return true
    }

    fun showUsedPointsTab() {
        // Replace, not add, keeps a single child in the container; the same instance is reused on
        // every switch.
        childFragmentManager.beginTransaction().replace(R.id.fragmentContainerTabs, usedPointsFragment).commit()
    }

    fun showReceivedPointsTab() {
        childFragmentManager.beginTransaction().replace(R.id.fragmentContainerTabs, receivedPointsFragment).commit()
    }

    companion object {
        // consts
        const val ARGS_RECEIVED_POINTS_LIST = "ARGS_RECEIVED_POINTS_LIST"
        const val ARGS_USED_POINTS_LIST = "ARGS_USED_POINTS_LIST"
        const val ARGS_RECEIVED_POINTS = "ARGS_RECEIVED_POINTS"
        const val ARGS_USED_POINTS = "ARGS_USED_POINTS"
        const val ARGS_ENABLE_POINTS_BUTTON = "ARGS_ENABLE_POINTS_BUTTON"
        const val ARGS_POSITION_POINTS = "ARGS_POSITION_POINTS"
    }

    // vars
    private val usedPointsFragment: UsedPointsFragment = UsedPointsFragment()
    private val receivedPointsFragment: ReceivedPointsFragment = ReceivedPointsFragment()

    fun onTabSelected(tabPosition: Int) {
        // A position equal to the POINTS_SPENT code shows the used list; every other position
        // shows the received list.
        when (tabPosition) {
            PointsType.POINTS_SPENT.code -> showUsedPointsTab()
            else -> showReceivedPointsTab()
        }
    }
}
