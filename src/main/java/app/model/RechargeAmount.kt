package app.model

/**
 * Recharge amounts offered, in euros.
 */
enum class RechargeAmount(val value: String) {
    ZERO("0"),
    FIVE("5"),
    TEN("10"),
    FIFTEEN("15"),
    TWENTY("20")
}
