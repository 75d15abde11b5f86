/*
 * Describes one handset installment plan: the device, line identifiers, fees, start and end dates,
 * and paid and remaining amounts.
 */
package melbelia.entity

import melbelia.entity.base.AppEntity

/**
 * Every field defaults to null, so any of them may be absent; dates are plain Strings, and msisdn
 * is a Long here rather than a String as in InfoBundle.
 */
data class Installment(
    val handsetBrand: String? = null,
    val handsetImageURL: String? = null,
    val handsetModel: String? = null,
    val iccid: String? = null,
    val initialFee: Long? = null,
    val installmentEndDate: String? = null,
    val installmentFee: Double? = null,
    val installmentID: String? = null,
    val installmentPeriod: Long? = null,
    val installmentStartDate: String? = null,
    val managementFee: Long? = null,
    val msisdn: Long? = null,
    val remainingInstallmentFee: Double? = null,
    val remainingPeriod: Long? = null,
    val totalPrice: Double? = null,
    val paidInstallments: Int? = null,
    val amountAlreadyPaint: Double? = null,
) : AppEntity()
