package app.model

/**
 * Argument keys of the payment screen that follows a native order (the duplicate SIM PSP screen
 * reads the order data and the payment step under PaymentConstants' keys).
 */
object PspConstants {
    const val KEY_ORIGIN: String = "ORIGIN"
    const val ORIGIN_NATIVE: String = "NATIVE"
    val KEY_PSP_DATA: String = PaymentConstants.argTitlePsp
    val KEY_PSP_STEP: String = PaymentConstants.argUrlWebview
}
