/*
 * Carries the message text returned for a password reset.
 */
package melbelia.entity

import melbelia.entity.base.AppEntity

data class ResetPass(val message: String): AppEntity()
