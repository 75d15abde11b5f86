package app.model

/**
 * Automatic recharge modes; [id] is the type the API takes.
 */
enum class RechargeType(val id: String) {
    BY_DATE("BY_DATE"),
    BY_THRESHOLD("BY_THRESHOLD"),
    DISABLED("DISABLED")
}
