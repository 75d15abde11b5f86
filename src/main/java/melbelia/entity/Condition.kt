/*
 * Holds a title, a link label and a list of condition strings, all nullable and defaulting to
 * null.
 */
package melbelia.entity

import melbelia.entity.base.AppEntity

data class Condition(
    val title: String? = null,
    val linkLabel: String? = null,
    val conditions: List<String>? = null,
) : AppEntity()
