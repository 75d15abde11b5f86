/*
 * Holds a per-instance read policy that subclasses consult, defaulting to
 * NETWORK_ONLY_WITH_UPDATE.
 */
package com.melbelia.data.repository.base;

public abstract class PolicyRepository {

    protected RepositoryPolices policy = RepositoryPolices.NETWORK_ONLY_WITH_UPDATE;


    /**
     * Returns this so the policy can be set inline just before a call.
     */
    public PolicyRepository withPolicy(RepositoryPolices policy) {
        this.policy = policy;
        return this;
    }

    public void setPolicy(RepositoryPolices policy) {
        this.policy = policy;
    }
}
