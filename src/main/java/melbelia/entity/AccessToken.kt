/*
 * Domain entity wrapping a single access token string.
 */
package melbelia.entity

import melbelia.entity.base.AppEntity

data class AccessToken(
    val token: String
) : AppEntity()
