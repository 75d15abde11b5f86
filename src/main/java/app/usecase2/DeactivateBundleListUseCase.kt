/*
 * Deactivates a list of bonds for a subscription by passing both to the products repository's
 * deactivateBundleList inside the inherited bg call.
 */
package app.usecase2

import app.usecase.BundleDeactivationRepository
import melbelia.data.repository.ProductsRepository
import melbelia.entity.Bond
import melbelia.entity.Subscription
import melbelia.entity.base.AppUseCase

class DeactivateBundleListUseCase(private val repository: ProductsRepository) : AppUseCase(), BundleDeactivationRepository {

    /**
     * The return type is inferred, so it always matches what the repository method returns.
     */
    override suspend fun deactivateBundleList(subscription: Subscription, bundle: List<Bond>) =
        bg { repository.deactivateBundleList(subscription, bundle) }
}
