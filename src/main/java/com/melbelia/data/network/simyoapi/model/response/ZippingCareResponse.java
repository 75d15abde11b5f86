/*
 * Response whose payload deserializes directly into ZippingCarePopup, with no wrapper.
 */
package com.melbelia.data.network.simyoapi.model.response;

import com.melbelia.data.bean.zipping.ZippingCarePopup;

public class ZippingCareResponse extends BaseResponse<ZippingCarePopup>{
}
