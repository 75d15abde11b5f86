package melbelia.entity

import q5.c_2

/**
 * Neither string field has a default, so callers must pass both, even as null.
 */
data class DataSubscriptions(
    val id: Long = 0,
    @c_2("jsonSubscriptions")
    val jsonSubscriptions: String?,
    @c_2("selectedSubscriptionId")
    val selectedSubscriptionId: String?
)
