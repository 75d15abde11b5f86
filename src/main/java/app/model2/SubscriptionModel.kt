/*
 * Holds one subscription's identifiers, pay and bill-cycle types, state and register date, plus
 * optional product and address fields.
 */
package app.model2

data class SubscriptionModel(
    val bill_cycle_type: Int,
    val msisdn: String,
    val pay_type: String,
    val appendant_product_name: String? = "",
    val product_id: String? = "",
    val complete_street: String? = "",
    val register_date: String,
    val sub_states_type_ws: String,
    val subscriber_id: String,
    val additional: Boolean = true,
)
