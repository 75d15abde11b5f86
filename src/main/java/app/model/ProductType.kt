package app.model

/**
 * Line types; [value] is the pay type code the API sends in pay_type.
 */
enum class ProductType(val value: String) {
    CONTRATO("01"),
    PREPAGO("02"),
    FIBRA("03"),
    MELBELIA_TV("04"),
    UNDEFINED("");

    val code: String get() = value
    val type: String get() = value

    fun value(): String = value
    fun asString(): String = value

    companion object {
        /** UNDEFINED for a null or unknown pay type. */
        fun from(payType: String?): ProductType = values().firstOrNull { it.value == payType } ?: UNDEFINED
        fun fromString(payType: String?): ProductType = from(payType)
        fun fromPaymentType(payType: String?): ProductType = from(payType)
        fun of(payType: String?): ProductType = from(payType)
    }
}
