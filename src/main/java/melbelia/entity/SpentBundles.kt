package melbelia.entity

/**
 * Spent bundles pojo entity
 */
data class SpentBundles(
    val spentBundles: List<SpentBundle>? = null
)
