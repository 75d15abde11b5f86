package app.ui.infosheet

import androidx.lifecycle.LiveData
import app.model.LoadingType
import melbelia.entity.base.AppEntity

/**
 * A failed call kept to be run again: its options and the one block that made it.
 */
data class RetryCall(
    val canRetry: Boolean,
    val canDiscard: Boolean,
    val handleLoading: Boolean,
    val typeLoading: LoadingType,
    val suspendBlock: (suspend () -> Unit)? = null,
    val block: (() -> Unit)? = null,
    val liveDataFun: (() -> LiveData<*>)? = null,
    val liveBlock: ((AppEntity) -> Unit)? = null,
) {
    /** The error dialog offers to retry the call. */
    fun hasRetry(): Boolean = canRetry

    /** The error dialog also offers to leave the call (cancel). */
    fun hasSecondary(): Boolean = canDiscard
}
