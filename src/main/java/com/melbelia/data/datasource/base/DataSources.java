/*
 * Names the two data origins: cloud and local database.
 */
package com.melbelia.data.datasource.base;

public enum  DataSources {
    CLOUD,
    DATABASE
}
