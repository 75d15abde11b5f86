/*
 * Builds the domain view of one billing cycle. It merges the cycle's several data bundle lists
 * into one list and its voice bundle lists into another, skipping any that are null, then maps
 * them and the bundle packs through the two injected mappers. It also computes a total consumption
 * amount from bundle prices, per-service charge totals and pack prices. Finally it parses the two
 * charge totals that arrive as strings. All of this runs in one try block, so a failure at any
 * step is printed and the object comes back holding only the fields set before that step.
 */
package com.melbelia.domain.bean.consumption.mapper;

import com.melbelia.data.bean.consumption.ConsumptionBundle;
import com.melbelia.data.bean.consumption.ConsumptionByCycle;
import com.melbelia.domain.bean.basemapper.BaseMapper;
import com.melbelia.domain.bean.consumption.ConsumptionByCycleBo;
import com.melbelia.domain.bean.consumption.ConsumptionProductBo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ConsumptionByCycleBoMapper extends BaseMapper<ConsumptionByCycleBo, ConsumptionByCycle> {

    /**
     * Maps the bundle pack list; each pack also maps its own nested bundles.
     */
    private final ConsumptionProductBoMapper consumptionProductBoMapper;
    /**
     * Maps the merged data and voice lists.
     */
    private final ConsumptionBundleBoMapper consumptionBundleBoMapper;

    @Inject
    public ConsumptionByCycleBoMapper(ConsumptionProductBoMapper productBoMapper,
            ConsumptionBundleBoMapper bundleBoMapper) {
        this.consumptionProductBoMapper = productBoMapper;
        this.consumptionBundleBoMapper = bundleBoMapper;
    }

    @Override
    public ConsumptionByCycleBo map1(ConsumptionByCycle consumptionByCycle) {
        if (consumptionByCycle == null) {
            return null;
        }

        // Created before the try so that a partly filled object can still be returned when a later
        // step throws.
        ConsumptionByCycleBo consumptionByCycleBo = new ConsumptionByCycleBo();
        try {
            // Data lists are appended in a fixed order: base, extra, roaming extra, night,
            // weekend. A null list is skipped, so a cycle with no data lists yields an empty list
            // rather than null.
            List<ConsumptionBundle> dataList = new ArrayList<>();
            if (consumptionByCycle.getDataBundles() != null) {
                dataList.addAll(consumptionByCycle.getDataBundles());
            }
            if (consumptionByCycle.getDataBundlesExtra() != null) {
                dataList.addAll(consumptionByCycle.getDataBundlesExtra());
            }
            if (consumptionByCycle.getDataBundlesExtraRoaming() != null) {
                dataList.addAll(consumptionByCycle.getDataBundlesExtraRoaming());
            }
            if (consumptionByCycle.getDataBundlesNight() != null) {
                dataList.addAll(consumptionByCycle.getDataBundlesNight());
            }
            if (consumptionByCycle.getDataBundlesWeekend() != null) {
                dataList.addAll(consumptionByCycle.getDataBundlesWeekend());
            }

            // Voice order is base, extra, roaming extra, night, Melbelia, Melbelia extra, weekend.
            List<ConsumptionBundle> voiceList = new ArrayList<>();
            if (consumptionByCycle.getVoiceBundles() != null) {
                voiceList.addAll(consumptionByCycle.getVoiceBundles());
            }
            if (consumptionByCycle.getVoiceBundlesExtra() != null) {
                voiceList.addAll(consumptionByCycle.getVoiceBundlesExtra());
            }
            if (consumptionByCycle.getVoiceBundlesExtraRoaming() != null) {
                voiceList.addAll(consumptionByCycle.getVoiceBundlesExtraRoaming());
            }
            if (consumptionByCycle.getVoiceBundlesNight() != null) {
                voiceList.addAll(consumptionByCycle.getVoiceBundlesNight());
            }
            if (consumptionByCycle.getVoiceBundlesMelbelia() != null) {
                voiceList.addAll(consumptionByCycle.getVoiceBundlesMelbelia());
            }
            if (consumptionByCycle.getVoiceBundlesMelbeliaExtra() != null) {
                voiceList.addAll(consumptionByCycle.getVoiceBundlesMelbeliaExtra());
            }
            if (consumptionByCycle.getVoiceBundlesWeekend() != null) {
                voiceList.addAll(consumptionByCycle.getVoiceBundlesWeekend());
            }

            // Uses the list overload of map1 from the base mapper; the mapped bundles come out in
            // the merge order above.
            consumptionByCycleBo.setDataBundles(consumptionBundleBoMapper.map1(dataList));
            consumptionByCycleBo.setVoiceBundles(consumptionBundleBoMapper.map1(voiceList));
            consumptionByCycleBo.setBundlePacks(consumptionProductBoMapper.map1(consumptionByCycle.getBundlePacks()));
            // The cycle's creation date is used as the domain update date.
            consumptionByCycleBo.setUpdateDate(consumptionByCycle.getCreationDate());
            consumptionByCycleBo.setBalance(consumptionByCycle.getBalance());

            // Adds the price of every merged voice and data bundle, using the raw source lists;
            // for example, voice prices 5 and 3 plus a data price of 10 give bundlesPrice 18.
            float bundlesPrice = 0f;
            for (ConsumptionBundle consumptionBundle : voiceList) {
                bundlesPrice += consumptionBundle.getPrice();
            }

            for (ConsumptionBundle consumptionBundle : dataList) {
                bundlesPrice += consumptionBundle.getPrice();
            }

            // Adds the charge total of each of the eleven per-service usage blocks; if any block
            // is null, the NullPointerException goes to the catch below, and this call never sets
            // the consumption amount or the parsed totals.
            float consumption = bundlesPrice
                    + consumptionByCycle.getSms().getChargeTotal()
                    + consumptionByCycle.getSmsPremium().getChargeTotal()
                    + consumptionByCycle.getSmsRoaming().getChargeTotal()
                    + consumptionByCycle.getMms().getChargeTotal()
                    + consumptionByCycle.getMmsRoaming().getChargeTotal()
                    + consumptionByCycle.getVoice().getChargeTotal()
                    + consumptionByCycle.getVoiceIngoingRoaming().getChargeTotal()
                    + consumptionByCycle.getVoiceOutgoingRoaming().getChargeTotal()
                    + consumptionByCycle.getVoicePremium().getChargeTotal()
                    + consumptionByCycle.getData().getChargeTotal()
                    + consumptionByCycle.getDataRoaming().getChargeTotal();

            // Pack prices are read from the mapped domain packs, which hold the price copied from
            // each source pack; a null pack list adds nothing. Example: 18 from bundles, 2.5 from
            // charges and one pack at 4 give 24.5.
            if (consumptionByCycleBo.getBundlePacks() != null) {
                for (ConsumptionProductBo consumptionProductBo : consumptionByCycleBo.getBundlePacks()) {
                    consumption += consumptionProductBo.getPrice();
                }
            }
            consumptionByCycleBo.setConsumptionAmount(consumption);


            // Both totals arrive as strings. Float.parseFloat throws NumberFormatException on text
            // such as "n/a" and NullPointerException on null, and a failure on the first line
            // means the second is never reached.
            consumptionByCycleBo.setChargeTotalBundles(Float.parseFloat(consumptionByCycle.getChargeTotalBundles()));
            consumptionByCycleBo.setChargeTotalOutOfBundles(Float.parseFloat(consumptionByCycle.getChargeTotal()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return consumptionByCycleBo;
    }

    @Override
    public ConsumptionByCycle map2(ConsumptionByCycleBo bo) {
        return null;
    }
}
