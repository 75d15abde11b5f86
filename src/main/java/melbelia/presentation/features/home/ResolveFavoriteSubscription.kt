package melbelia.presentation.features.home

import kotlin.jvm.internal.Ref

// Replaces the referenced id with the favourite subscription resolved for the current user
suspend fun resolveFavoriteSubscription(
    vm: HomeViewModel,
    ref: Ref.ObjectRef<String?>
) {
    // The same ref is read and overwritten; a null id may become the stored favourite.
    ref.element = vm.getFavoriteSubscriptionForUser(ref.element)
}
