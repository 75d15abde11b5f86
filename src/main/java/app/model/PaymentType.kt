package app.model

/**
 * How a SIM duplicate or change is paid in the secure payment page; [id] is the value it receives.
 */
enum class PaymentType(val id: String) {
    CREDIT_CARD("CREDIT_CARD"),
    INVOICE("INVOICE")
}
