/*
 * Plain settings record; unlike its neighbours it extends no AppEntity base.
 */
package melbelia.entity

data class UsersSettings(
    val storedUser: String,
    val onboardingViewer: Int,
    val favoriteSubscriptionID: String?
)
