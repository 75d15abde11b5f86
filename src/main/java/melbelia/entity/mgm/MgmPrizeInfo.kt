/*
 * Holds nullable euro prize amounts and an integer count, each null unless set.
 */
package melbelia.entity.mgm

data class MgmPrizeInfo (
        val nextReceivedEuros: Float? = null,
        val bagEuros: Float? = null,
        val piggybankEuros: Float? = null,
        val unmonetizedPiggybankEuros: Float? = null,
        val legacyMegas: Int? = null
)
