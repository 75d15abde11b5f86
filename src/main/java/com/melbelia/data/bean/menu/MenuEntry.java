package com.melbelia.data.bean.menu;

/**
 * One entry of the side menu the API sends: the screen id it opens, its label and, for web sections, the url.
 */
public class MenuEntry {

    private String id;
    private String label;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
