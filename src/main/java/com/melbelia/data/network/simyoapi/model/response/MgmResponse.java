/*
 * Response whose payload object holds a single MgmHistory, not a list, under the mgmHistoryList
 * key.
 */
package com.melbelia.data.network.simyoapi.model.response;

import com.melbelia.data.bean.mgm.MgmHistory;

public class MgmResponse extends BaseResponse<MgmResponse.MgmResponseContent>{

    public class MgmResponseContent{
        private MgmHistory mgmHistoryList;


        public MgmHistory getMgmHistoryList() {
            return mgmHistoryList;
        }
    }
}
