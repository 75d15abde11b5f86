/*
 * Carries transfer state: availability and progress flags, start and end dates, a limit kept as
 * text, and two nullable piggy bank amounts.
 */
package melbelia.entity.mgm

import java.util.Date

data class MgmTransferInfo(
        val transferAvailable: Boolean? = null,
        val transferEndDate: Date? = null,
        val transferInitDate: Date? = null,
        val transferLimit: String? = null,
        val unmonetizedPpiggyBank: Float? = null,
        val mgmPiggyAdvice: Boolean? = null,
        val isTransferInProgress: Boolean? = null,
        val monetizedPpiggyBank: Float? = null
)
