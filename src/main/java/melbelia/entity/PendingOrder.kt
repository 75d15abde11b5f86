/*
 * Describes a pending order by title, description, date string and msisdn, plus a mutable
 * isExpended flag starting false.
 */
package melbelia.entity

import melbelia.entity.base.AppEntity

data class PendingOrder(
    val title: String,
    val description: String,
    val date: String,
    val msisdn: String,
    var isExpended: Boolean = false) : AppEntity() {
    companion object {

        /**
         * Holds one fixed sample order whose isExpended keeps its false default.
         */
        val FAKE_PENDING_ORDERS = listOf(
            PendingOrder(
                title = "Migración prepago postpago",
                description = "¡Misión cumplida! Tu cambio a contrato ya esta listo.",
                date = "5/11/23 10:20 AM",
                msisdn = "600000000"
            )
        )
    }
}
