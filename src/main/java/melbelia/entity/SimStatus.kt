package melbelia.entity

/**
 * SimStatus pojo class.
 */
class SimStatus(
    val activeSimButton: Boolean? = null,
    val activeESimButton: Boolean? = null,
    val mandatoryPaymenteSim: Boolean? = null
)
