package melbelia.entity

import melbelia.entity.base.AppEntity

/**
 * Information about a change of rate.
 */
data class NewRateChange(
    val changeTitle: String?,
    val changeMessage: String?,
    val changeAllowed: Boolean?,
) : AppEntity() {

    // True when both a title and a message are present.
    val isChangedRate: Boolean
        get() = changeTitle.isNullOrEmpty().not() && changeMessage.isNullOrEmpty().not()
}
