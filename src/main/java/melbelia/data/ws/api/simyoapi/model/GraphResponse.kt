/*
 * Maps a graph reply, an optional key and a list of points, into the Graph entity.
 */
package melbelia.data.ws.api.simyoapi.model

import melbelia.data.ws.api.base.model.AppApiResponse
import melbelia.entity.Graph

data class GraphResponse(
        val data: List<DatumResponse>? = null,
        val key: String? = null
): AppApiResponse<Graph>(){
    /**
     * A missing data list stays null.
     */
    override fun map(): Graph = Graph(
            data = data?.map { it.map() },
            key = key
    )

}
