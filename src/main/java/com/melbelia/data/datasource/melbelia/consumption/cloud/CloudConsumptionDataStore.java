/*
 * Fetches consumption by billing cycle from the remote API and reports the outcome through a
 * callback, not a return value. Retrofit's execute() runs synchronously on the calling thread, so
 * this must not be called from Android's main thread.
 */
package com.melbelia.data.datasource.melbelia.consumption.cloud;

import com.melbelia.data.datasource.melbelia.old.ConsumptionDataStore;
import com.melbelia.data.network.simyoapi.api.MelbeliaApi;
import com.melbelia.data.network.simyoapi.api.enums.MelbeliaCode;
import com.melbelia.data.network.simyoapi.api.exception.APIMelbeliaException;
import com.melbelia.data.network.simyoapi.model.response.ConsumptionByCycleResponse;
import com.melbelia.data.network.simyoapi.model.response.Header;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

public class CloudConsumptionDataStore {

    private MelbeliaApi melbeliaApi;

    @Inject
    public CloudConsumptionDataStore(MelbeliaApi melbeliaApi) {
        this.melbeliaApi = melbeliaApi;
    }

    public void getConsumptionByCycle(String sessionId, String customerId, String msisdn, Integer billCycleType, Long registerDate, Integer billCycle, Integer billCycleCount, String payType, ConsumptionDataStore.GetComsumptionsByCycleCallback callback){
        // The API takes customerId before sessionId, the reverse of this method's parameter order.
        Call<ConsumptionByCycleResponse> call = melbeliaApi.consumptionByCycle(customerId, sessionId, msisdn, billCycleType, registerDate, billCycle, billCycleCount, payType);
        try{
            Response<ConsumptionByCycleResponse> res = call.execute();
            // A null body or header throws NullPointerException, which the catch block passes to
            // onError.
            ConsumptionByCycleResponse response = res.body();
            Header header = response.getHeader();
            // Only the OK code counts as success; any other code becomes an APIMelbeliaException
            // carrying the header's code and description.
            if(header.getCode().equals(MelbeliaCode.CODE_OK.value())){
                callback.onSuccess(response.getResponse().getConsumptionsByCycle());
            }
            else{
                callback.onError(new APIMelbeliaException(header.getCode(), header.getDescription()));
            }

        }catch (Exception ex){
            ex.printStackTrace();
            callback.onError(ex);
        }
    }

}
