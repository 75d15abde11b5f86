/*
 * Event targeting a navigation destination id with an optional bundle, flags, NavOptions and
 * extras; only the extras can be reassigned after construction.
 */
package app.navigation

import androidx.navigation.Navigator
import androidx.navigation.NavOptions
import android.os.Bundle
import androidx.annotation.IdRes
import event.Event
import melbelia.presentation.base.AppNavigator

class NavigationCommand(
	@IdRes val destinationId: Int,
	val bundle: Bundle? = null,
	val navFlags: List<AppNavigator.NavOption>? = null,
	val navOptions: NavOptions? = null,
	var navExtras: Navigator.Extras? = null
	) : Event()
