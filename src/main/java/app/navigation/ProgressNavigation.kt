/*
 * Event for a progress display: animation flag, loading type and optional partial value.
 */
package app.navigation

import app.model.LoadingType
import event.Event

class ProgressNavigation(
	val animated: Boolean,
	val type: LoadingType,
	val partialProgress: Int?
) : Event()
