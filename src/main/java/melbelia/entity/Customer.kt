/*
 * Wraps a customer identifier, which may be null.
 */
package melbelia.entity

data class Customer(
    val id: String?
)
