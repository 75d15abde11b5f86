/*
 * One plotted point with an optional label, numeric value and date.
 */
package melbelia.entity.graphs

import java.util.Date
import melbelia.entity.base.AppEntity

data class GraphEntry(
    var label: String? = null,
    var value: Double? = null,
    var date: Date? = null
) : AppEntity()
