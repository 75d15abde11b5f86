/*
 * Maps a deserialized list of graph entries to the domain Graphs entity.
 */
package melbelia.data.ws.api.simyoapi.model

import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.Graphs

data class GraphsResponse(val graphs: List<GraphResponse>? = null) : AppApiResponse<Graphs>() {

    override fun map(): Graphs {
        // A null graphs list stays null rather than becoming empty, so Graphs receives null.
        val newGraphs = graphs?.map { it.map() }
        return Graphs(graphs = newGraphs)
    }
}
