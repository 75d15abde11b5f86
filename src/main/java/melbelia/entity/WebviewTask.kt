package melbelia.entity

import action.ClickAction

import melbelia.entity.base.AppEntity

/**
 * Data-class equals and hashCode rely on ClickAction's own equals and hashCode for action.
 */
data class WebviewTask(
    val name: String,
    val action: ClickAction
) : AppEntity()
