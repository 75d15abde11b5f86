/*
 * Pairs a list of msisdns with optionData, which maps Float keys to strings.
 */
package melbelia.entity.mgm

data class MgmDataInfo(
    val msisdns: List<String>? = null,
    val optionData: Map<Float, String>? = null
)
