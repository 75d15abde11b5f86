/*
 * Pairs an order_id string with its amount held as a Double.
 */
package melbelia.entity

data class OrderId(val order_id : String, val amount : Double)
