package melbelia.entity


import melbelia.entity.base.AppEntity

/**
 * Data-class equals and hashCode rely on the action function's own equals and hashCode.
 */
data class WebviewTask(
    val name: String,
    val action: () -> Unit
) : AppEntity()
