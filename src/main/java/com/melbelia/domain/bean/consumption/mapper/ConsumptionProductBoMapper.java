/*
 * Converts a data-layer bundle pack into its domain form: it copies the pack's scalar fields and
 * hands the nested bundle list to the injected bundle mapper, so each pack carries bundles with
 * enum type and unit values.
 */
package com.melbelia.domain.bean.consumption.mapper;

import com.melbelia.data.bean.consumption.ConsumptionProduct;
import com.melbelia.domain.bean.basemapper.BaseMapper;
import com.melbelia.domain.bean.consumption.ConsumptionProductBo;

import javax.inject.Inject;

public class ConsumptionProductBoMapper extends BaseMapper<ConsumptionProductBo, ConsumptionProduct> {

    /**
     * Used only for the nested bundle list of each pack.
     */
    private final ConsumptionBundleBoMapper consumptionBundleBoMapper;

    @Inject
    public ConsumptionProductBoMapper(ConsumptionBundleBoMapper consumptionBundleBoMapper) {
        this.consumptionBundleBoMapper = consumptionBundleBoMapper;
    }

    @Override
    public ConsumptionProductBo map1(ConsumptionProduct bundleProduct) {
        // A null pack gives null, and the bundle mapper is not called.
        if (bundleProduct == null) {
            return null;
        }

        ConsumptionProductBo consumptionProductBo = new ConsumptionProductBo();
        consumptionProductBo.setProductId(bundleProduct.getProductId());
        // This is the price the cycle mapper later adds to the cycle's consumption amount for each
        // pack.
        consumptionProductBo.setPrice(bundleProduct.getPrice());
        consumptionProductBo.setStatus(bundleProduct.getStatus());
        consumptionProductBo.setBundleName(bundleProduct.getBundleName());
        consumptionProductBo.setExpireTime(bundleProduct.getExpireTime());
        consumptionProductBo.setInvoiced(bundleProduct.getInvoiced());
        // Nested bundles are converted by the bundle mapper's list overload, the same call the
        // cycle mapper uses for its merged lists.
        consumptionProductBo.setBundles(consumptionBundleBoMapper.map1(bundleProduct.getBundles()));

        return consumptionProductBo;
    }

    @Override
    public ConsumptionProduct map2(ConsumptionProductBo bo) {
        return null;
    }
}
