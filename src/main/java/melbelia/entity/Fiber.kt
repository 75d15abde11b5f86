/*
 * Fiber entry with an id, a name and a Float price, all of them required.
 */
package melbelia.entity

data class Fiber(
    val id: String,
    val name: String,
    val price: Float
)
