/*
 * Minimal AppEntity that pairs an optional id with a required name.
 */
package melbelia.entity

import melbelia.entity.base.AppEntity

data class ExampleInfo (
    val id: String?,
    val name:String
) : AppEntity()
