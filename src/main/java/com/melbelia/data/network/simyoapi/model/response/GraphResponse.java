/*
 * Response whose payload object carries a graphs list. When that key is absent from the JSON,
 * getGraphs returns null.
 */
package com.melbelia.data.network.simyoapi.model.response;

import com.melbelia.data.bean.graphs.Graph;

import java.util.List;

public class GraphResponse extends BaseResponse<GraphResponse.GraphResponseResponeContent> {
        public class GraphResponseResponeContent{

            private List<Graph> graphs;

            public List<Graph> getGraphs() {
                return graphs;
            }
        }
    }
