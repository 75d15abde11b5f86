/*
 * Reads and writes each subscriber's consumption-by-cycle list in the JSON cache. The key is the
 * prefix plus the subscriber id, so each subscriber gets its own entry.
 */
package com.melbelia.data.datasource.melbelia.consumption.cache;

import com.google.gson.reflect.TypeToken;
import com.melbelia.data.bean.consumption.ConsumptionByCycle;
import com.melbelia.data.datasource.melbelia.CacheManager;
import com.melbelia.domain.bean.subscription.SubscriptionBo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CacheConsumptionDataSource {

    private CacheManager<List<ConsumptionByCycle>> bundlesCache;
    private static final String KEY_CONSUMPTION_BUNDLES = "KeyConsumptionBundles_";

    @Inject
    public CacheConsumptionDataSource(CacheManager bundlesCache){
        this.bundlesCache = bundlesCache;
    }

    public List<ConsumptionByCycle> getConsumptionByCycle(SubscriptionBo subscription){
        // The TypeToken keeps the ArrayList element type for Gson; the method returns null when
        // nothing is cached or parsing fails.
        Type bundleListTypeToken = new TypeToken<ArrayList<ConsumptionByCycle>>() {
        }.getType();;
        return bundlesCache.get(KEY_CONSUMPTION_BUNDLES + subscription.getSubscriberId(), bundleListTypeToken);
    }

    public void saveConsumptionEntries(SubscriptionBo subscription, List<ConsumptionByCycle> bundles) {
        bundlesCache.save(bundles, KEY_CONSUMPTION_BUNDLES + subscription.getSubscriberId());
    }
}
