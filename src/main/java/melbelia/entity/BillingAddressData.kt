/*
 * Wraps an optional billing address, which is null when no argument is given.
 */
package melbelia.entity

data class BillingAddressData(
    val billing_address: BillingData? = null
)
