/*
 * Classifies consumption bundles by substring checks on the product name or product id, for both
 * the domain and data bundle types. Each check catches any exception, including one from a null
 * bundle or null field, prints the trace and returns false, so callers get false rather than a
 * crash.
 */
package com.melbelia.presentation.common.utils;

import com.melbelia.data.bean.consumption.ConsumptionBundle;
import com.melbelia.domain.bean.consumption.ConsumptionBundleBo;

public class BundleUtils {
    /**
     * BUNDLE_TYPE_UNLIMITED
     */
    public static boolean isUnlimitedBundle(ConsumptionBundleBo bundle){
        try {
            return bundle.getProductName().contains("ILIMITADAS");
        } catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * BUNDLE_TYPE_SPECIAL
     */
    public static boolean isSpecialBundle(ConsumptionBundleBo bundle){
        try {
            // True when the product id holds either of the two special extra markers; one match is
            // enough.
            return bundle.getProductId().contains("DATA_EXTRA_SPECIAL") || bundle.getProductId().contains("VOICE_EXTRA_SPECIAL");
        } catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * MGM Bundle Check
     */
    public static boolean isMgmBundle(ConsumptionBundleBo bundle){
        try {
            return bundle.getProductId().contains("DATA_MGM");
        } catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * MGM Bundle Check
     */
    public static boolean isMgmBundle(ConsumptionBundle bundleItem){
        // Same substring rule as the domain overload, applied to the data-layer bundle item.
        try {
            return bundleItem.getProductId().contains("DATA_MGM");
        } catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }
}
