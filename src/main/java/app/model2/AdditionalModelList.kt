/*
 * Immutable holder for a nullable title, a nullable Double amount and a nullable Long acount.
 */
package app.model2

data class AdditionalModelList(
    val title: String?,
    val amount: Double?,
    val acount: Long?
)
