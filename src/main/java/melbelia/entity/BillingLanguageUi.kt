/*
 * Pairs a code with its display label; both must be given and neither may be null.
 */
package melbelia.entity

data class BillingLanguageUi(val code: String, val label: String)
