/*
 * Fixes the envelope payload to an object holding a consumptionsByCycle list. Gson fills the list
 * by field name because the field has no SerializedName annotation.
 */
package com.melbelia.data.network.simyoapi.model.response;

import com.melbelia.data.bean.consumption.ConsumptionByCycle;

import java.util.List;

public class ConsumptionByCycleResponse extends BaseResponse<ConsumptionByCycleResponse.ConsumptionByCycleResponeContent> {
    public class ConsumptionByCycleResponeContent{

        private List<ConsumptionByCycle> consumptionsByCycle;

        public List<ConsumptionByCycle> getConsumptionsByCycle() {
            return consumptionsByCycle;
        }
    }
}
