/*
 * Response whose payload deserializes straight into InitialConfig, with no wrapper object.
 */
package com.melbelia.data.network.simyoapi.model.response;

import com.melbelia.data.bean.config.InitialConfig;

public class InitialConfigResponse extends BaseResponse<InitialConfig> {
}
