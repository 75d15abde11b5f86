/*
 * Carries one customer's personal details as a plain data holder with generated equality and copy.
 */
package melbelia.entity

/**
 * Every property is nullable and defaults to null, so any subset of fields can be supplied.
 */
data class PersonalDataResponseItem(
    val name:String? = null,
    val first_surname:String? = null,
    val second_surname:String? = null,
    val email:String? = null,
    val document_type:String?  = null,
    val document_number:String? = null,
    val phone_number:String?= null,
    val nationality:String? = null,
    val birth_date:Long? = null,
    val customer_type:String?  = null,
    val written_language:String?  = null,
    val invoice_paper:Boolean?  = null
)
