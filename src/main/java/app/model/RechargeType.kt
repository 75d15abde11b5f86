package app.model

/**
 * Automatic recharge modes; [id] is the API's recharge_type code (a number, as AutomaticRechargeResponse reads it;
 * 0 when the line has no automatic recharge).
 */
enum class RechargeType(val id: String) {
    BY_DATE("1"),
    BY_THRESHOLD("2"),
    DISABLED("0")
}
