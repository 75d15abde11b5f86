/*
 * Pairs a name with a url; as a data class it compares by both values.
 */
package melbelia.repair

data class RepairContact(val name: String, val url: String)
