/*
 * Holds a limit warning's type, icon resource id, title and content; only the type can be
 * reassigned.
 */
package melbelia.entity

import app.model.LimitWarningType

data class LimitWarningVisualSection(
    var type: LimitWarningType,
    val iconResId: Int,
    val title: String,
    val content: String
)
