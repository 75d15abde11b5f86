/*
 * Holds the list of installment entries returned in one response.
 */
package melbelia.data.ws.api.simyoapi.model

data class InstallmentsResponse(
    val installments: List<InstallmentResponse>
)
