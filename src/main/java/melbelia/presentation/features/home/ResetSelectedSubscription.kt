/*
 * Resets home contents for the line CurrentUserData currently holds as selected.
 */
package melbelia.presentation.features.home

import melbelia.entity.common.CurrentUserData

fun HomeViewModel.resetSelectedSubscription() {
    resetContents(CurrentUserData.selectedSubscription)
}
