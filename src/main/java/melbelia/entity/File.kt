package melbelia.entity

import melbelia.entity.base.AppEntity

/**
 * Represents a named file with its URL.
 */
data class File(
  val name: String,
  val url: String,
  val documentName: String? = null,
) : AppEntity()
