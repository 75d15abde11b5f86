/*
 * Seven units: four data sizes, SECONDS, and two rates, Mbps and Gbps.
 */
package melbelia.entity

enum class UnitType {
    BYTES,
    KB,
    MB,
    GB,
    SECONDS,
    Mbps,
    Gbps
}
