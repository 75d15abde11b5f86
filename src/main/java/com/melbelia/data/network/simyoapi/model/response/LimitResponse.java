/*
 * Response whose payload deserializes directly into ConsumptionLimits, with no wrapper.
 */
package com.melbelia.data.network.simyoapi.model.response;

import com.melbelia.data.bean.limits.ConsumptionLimits;

public class LimitResponse extends BaseResponse<ConsumptionLimits> {


}
