package app.navigation

import E0.F_2
import E0.y_2
import android.os.Bundle
import androidx.annotation.IdRes
import event.Event
import melbelia.presentation.base.AppNavigator

/**
 * Event for destinationId; other arguments default to null, and navExtras stays reassignable.
 */
class NavigationCommand(
	@IdRes val destinationId: Int,
	val bundle: Bundle? = null,
	val navFlags: List<AppNavigator.Flag>? = null,
	val navOptions: y_2? = null,
	var navExtras: F_2.a_2? = null
	) : Event()
