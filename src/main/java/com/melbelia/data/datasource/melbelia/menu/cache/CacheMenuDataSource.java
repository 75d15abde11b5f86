/*
 * Caches each subscriber's menu entry list as JSON, under a key built from a prefix and the
 * subscriber id. Before saving, it compares the new list with the stored one so an unchanged menu
 * is not written again.
 */
package com.melbelia.data.datasource.melbelia.menu.cache;

import com.google.gson.reflect.TypeToken;
import com.melbelia.data.bean.menu.MenuEntry;
import com.melbelia.data.datasource.melbelia.CacheManager;
import com.melbelia.domain.bean.subscription.SubscriptionBo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CacheMenuDataSource {

    private CacheManager<List<MenuEntry>> menuCache;
    private static final String KEY_MENU = "KeyMenu_";

    @Inject
    public CacheMenuDataSource(CacheManager menuCache) {
        this.menuCache = menuCache;
    }

    public List<MenuEntry> getMenuEntries(SubscriptionBo subscription) {
        Type menuListTypeToken = new TypeToken<ArrayList<MenuEntry>>() {
        }.getType();

        return menuCache.get(KEY_MENU + subscription.getSubscriberId(), menuListTypeToken);
    }

    /**
     * Returns true when the list equals the cached one and writes nothing; returns false after
     * storing a changed or first-time list. List.equals compares elements pairwise, and a null
     * menuEntries throws.
     */
    public boolean saveMenuEntries(SubscriptionBo subscription, List<MenuEntry> menuEntries) {
        if (menuEntries.equals(getMenuEntries(subscription))) {
            return true;
        } else {
            menuCache.save(menuEntries, KEY_MENU + subscription.getSubscriberId());
            return false;
        }
    }


}
