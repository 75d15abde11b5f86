package app.model

/**
 * Card types of the card form: [label] is what the picker shows, [code] what the secure payment
 * receives. A label that matches none is taken as Visa.
 */
enum class PaymentTypeMapper(val label: String, val code: String) {
    VISA("Visa", "01"),
    MASTERCARD("Mastercard", "02");

    companion object {
        fun parseId(label: String?): PaymentTypeMapper = values().firstOrNull { it.label == label } ?: VISA

        fun parseTypeToCode(type: PaymentTypeMapper): String = type.code
    }
}
