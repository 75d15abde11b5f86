package com.melbelia.data.datasource.base;

import java.util.Date;

/**
 * Base class of the beans the data sources keep in their caches: when the data was fetched.
 */
public class CacheEntity {

    private Date creationDate = new Date();

    public Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }
}
