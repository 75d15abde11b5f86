/*
 * Holds a mobile plan's id, name and price, with the price as a Float.
 */
package melbelia.entity

data class MobilePlan(val id: String, val name: String, val price: Float)
