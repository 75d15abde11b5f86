/*
 * Bundles three lists, fibers, mobile plans and Netflix plans, in one value.
 */
package melbelia.entity

data class NetflixOfferInfo(
    val fibers: List<Fiber>,
    val mobilePlans: List<MobilePlan>,
    val plans: List<NetflixPlan>
)
