package melbelia.presentation.base

import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

/**
 * Host activity that navigates for its screens.
 */
interface AppNavigator {
    enum class NavOption { CLEAR_TOP, CLEAR_BACKSTACK, FINISH_THIS, SINGLE_TOP }

    /** Arguments the activity was started with, merged into the screens' own. */
    val navArguments: Bundle?

    fun navigate(
        actionId: Int,
        arguments: Bundle?,
        options: List<NavOption>?,
        userNavOptions: NavOptions?,
        navOptions: Navigator.Extras?
    )
}
