/*
 * Keeps the subscription list in a CacheManager under one fixed key, reads it back as an ArrayList
 * of SubscriptionBo, and skips writes that would not change it.
 */
package com.melbelia.data.datasource.melbelia.subscription.cache;

import com.google.gson.reflect.TypeToken;
import com.melbelia.data.datasource.melbelia.CacheManager;
import com.melbelia.domain.bean.subscription.SubscriptionBo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CacheSubscriptionDataSource {

    private static final String KEY_SUSCRIPTIONS = "key_suscriptions";

    private CacheManager<List<SubscriptionBo>> suscriptionCache;

    @Inject
    public CacheSubscriptionDataSource(CacheManager suscriptionCache) {
        this.suscriptionCache = suscriptionCache;
    }

    public List<SubscriptionBo> getSuscriptions() {
        // The anonymous TypeToken subclass keeps the generic element type past erasure, so the
        // cache can rebuild SubscriptionBo items.
        Type collectionType = new TypeToken<ArrayList<SubscriptionBo>>(){}.getType();

        return suscriptionCache.get(KEY_SUSCRIPTIONS, collectionType);
    }

    public boolean saveSuscriptions(List<SubscriptionBo> subscriptions) {

        // Compares element by element through List.equals; returns true when the data is unchanged
        // and false after a write.
        if (subscriptions.equals(getSuscriptions())) {
            return true;
        }

        suscriptionCache.save(subscriptions, KEY_SUSCRIPTIONS);

        return false;
    }
}
