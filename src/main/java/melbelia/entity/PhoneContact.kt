/*
 * Keeps one phone contact string as shared, mutable, process-wide state that stays null until
 * assigned.
 */
package melbelia.entity

object PhoneContact {
    var phoneContact: String? = null
}
