/*
 * Response whose payload object holds one DataDaily under the dataDaily key, matched by field
 * name.
 */
package com.melbelia.data.network.simyoapi.model.response;

import com.melbelia.data.bean.datadaily.DataDaily;

public class DataDailyResponse extends BaseResponse<DataDailyResponse.DataResponseContent>{

    public class DataResponseContent{

        private DataDaily dataDaily;

        public DataDaily getDataDaily() {
            return dataDaily;
        }
    }
}
