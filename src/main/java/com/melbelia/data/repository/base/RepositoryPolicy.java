/*
 * Lets a repository report which data source served its last read.
 */
package com.melbelia.data.repository.base;

import com.melbelia.data.datasource.base.DataSources;

public interface RepositoryPolicy {

    DataSources getLastDataSourceUsed();
}
