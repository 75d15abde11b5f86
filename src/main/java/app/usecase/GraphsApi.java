package app.usecase;

import melbelia.data.ws.api.simyoapi.model.GraphsRequest;
import melbelia.entity.Graphs;

import kotlin.coroutines.Continuation;

public interface GraphsApi {
    /**
     * The request type comes from the API model package, not from the entity package.
     */
    Object getGraphs(GraphsRequest request, Continuation<? super Graphs> continuation);
}
