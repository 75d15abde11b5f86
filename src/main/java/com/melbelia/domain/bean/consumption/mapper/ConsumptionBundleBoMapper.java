/*
 * Copies a data-layer consumption bundle into a new domain bundle field by field, and turns its
 * string type and unit codes into enum values, falling back to a default for any code it does not
 * recognise.
 */
package com.melbelia.domain.bean.consumption.mapper;

import com.melbelia.data.bean.consumption.ConsumptionBundle;
import com.melbelia.domain.bean.basemapper.BaseMapper;
import com.melbelia.domain.bean.consumption.ConsumptionBundleBo;

import javax.inject.Inject;

public class ConsumptionBundleBoMapper extends BaseMapper<ConsumptionBundleBo, ConsumptionBundle> {

    /**
     * The constructor takes no arguments and is marked for injection, so the container can build
     * the mapper itself; the class has no fields.
     */
    @Inject
    public ConsumptionBundleBoMapper() {
    }

    @Override
    public ConsumptionBundleBo map1(ConsumptionBundle consumptionBundle) {
        // A null source gives null rather than an empty domain object, so callers must check the
        // result.
        if (consumptionBundle == null) {
            return null;
        }

        ConsumptionBundleBo consumptionBundleBo = new ConsumptionBundleBo();

        consumptionBundleBo.setExpireTime(consumptionBundle.getExpireTime());
        consumptionBundleBo.setLimit(consumptionBundle.getLimit());
        consumptionBundleBo.setPrice(consumptionBundle.getPrice());
        consumptionBundleBo.setProductId(consumptionBundle.getProductId());
        consumptionBundleBo.setProductName(consumptionBundle.getProductName());
        consumptionBundleBo.setSpent(consumptionBundle.getSpent());
        consumptionBundleBo.setStatus(consumptionBundle.getStatus());
        consumptionBundleBo.setRolloverList(consumptionBundle.getRolloverList());
        consumptionBundleBo.setColor(consumptionBundle.getColor());
        consumptionBundleBo.setCurrentBalance(consumptionBundle.getCurrentBalance());

        // Starts from VOICE, so any code other than "DATA" or "VOICE", such as "SMS", ends up as
        // VOICE; a null type string makes the String switch throw NullPointerException.
        ConsumptionBundleBo.BundleType type = ConsumptionBundleBo.BundleType.VOICE;
        switch (consumptionBundle.getType()) {
            case "DATA":
                type = ConsumptionBundleBo.BundleType.DATA;
                break;
            case "VOICE":
                type = ConsumptionBundleBo.BundleType.VOICE;
                break;
        }
        consumptionBundleBo.setType(type);

        // The unit follows the same pattern with BYTES as the default, so "MINUTES" maps to BYTES;
        // the match is case-sensitive, so "seconds" also maps to BYTES, and a null code throws.
        ConsumptionBundleBo.UnitType unitType = ConsumptionBundleBo.UnitType.BYTES;
        switch (consumptionBundle.getUnitType()) {
            case "BYTES":
                unitType = ConsumptionBundleBo.UnitType.BYTES;
                break;
            case "SECONDS":
                unitType = ConsumptionBundleBo.UnitType.SECONDS;
                break;
        }
        consumptionBundleBo.setUnitType(unitType);
        consumptionBundleBo.setInvoiced(consumptionBundle.getInvoiced());

        return consumptionBundleBo;
    }

    @Override
    public ConsumptionBundle map2(ConsumptionBundleBo bo) {
        return null;
    }
}
