/*
 * Pairs a graph key with its list of entries. Both are nullable until set.
 */
package melbelia.entity.graphs

import app.model.GraphKey
import melbelia.entity.base.AppEntity

data class GraphEntity(
    var key: GraphKey? = null,
    var graphValues: List<GraphEntry>? = null
) : AppEntity()
