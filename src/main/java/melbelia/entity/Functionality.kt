package melbelia.entity

/**
 * Represents a functionality.
 */
data class Functionality(
  val functionality: String,
)
