/*
 * User profile. id is declared outside the constructor, so equals, hashCode, copy and toString
 * ignore it.
 */
package melbelia.entity

import java.io.Serializable

import melbelia.entity.base.AppEntity

data class User(
    val userName: String,
    val firstName: String,
    val lastName: String?,
    val email: String?,
    var pictureUrl: String? = null,
    var position: String? = null
) : AppEntity(false), Serializable {
    var id = 0
}
