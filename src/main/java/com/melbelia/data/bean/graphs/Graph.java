package com.melbelia.data.bean.graphs;

import java.util.List;

/**
 * One chart series of a bill cycle: its key and its points.
 */
public class Graph {

    private String key;
    private List<GraphEntry> data;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<GraphEntry> getData() {
        return data;
    }

    public void setData(List<GraphEntry> data) {
        this.data = data;
    }
}
