/*
 * Two fixed billing cycles, on day 1 or day 20.
 */
package app.model

sealed class BillingCycle(
    val cycleDay: Int
) {
    data object ONE : BillingCycle(1)

    data object TWENTY : BillingCycle(20)
}
