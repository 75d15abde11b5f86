/*
 * Ways a repository may choose between cached data and the network.
 */
package com.melbelia.data.repository.base;

public enum RepositoryPolices {
    DATABASE_FIRST, DATABASE_ONLY, NETWORK_ONLY, NETWORK_ONLY_WITH_UPDATE, NETWORK_FIRST
}
