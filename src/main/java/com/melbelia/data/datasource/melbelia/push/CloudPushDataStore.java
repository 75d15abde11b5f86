/*
 * Registers a device for push notifications with one blocking pushRegister call on the calling
 * thread and reports the outcome through a RepositoryCallback. A header code equal to the OK code
 * gives onSuccess(null). Any other code becomes an APIMelbeliaException with the header's code and
 * description. Any exception on the way is printed and sent to onError, including the one raised
 * when Retrofit returns a null body for a non-2xx response.
 */
package com.melbelia.data.datasource.melbelia.push;

import com.melbelia.data.network.simyoapi.api.MelbeliaApi;
import com.melbelia.data.network.simyoapi.api.enums.MelbeliaCode;
import com.melbelia.data.network.simyoapi.api.exception.APIMelbeliaException;
import com.melbelia.data.network.simyoapi.model.response.BaseResponse;
import com.melbelia.data.network.simyoapi.model.response.Header;
import com.melbelia.domain.callback.RepositoryCallback;

import javax.inject.Inject;

import retrofit2.Call;

public class CloudPushDataStore {

    private MelbeliaApi melbeliaApi;

    @Inject
    public CloudPushDataStore(MelbeliaApi melbeliaApi) {
        this.melbeliaApi = melbeliaApi;
    }

    public void registerPush(String customerId, String sessionId, String token, String deviceId, String device, RepositoryCallback<Void> callback) {

        Call<BaseResponse> pushRegisterCall = melbeliaApi.pushRegister(customerId, sessionId, token, deviceId, device);

        try {
            BaseResponse registerResponse = pushRegisterCall.execute().body();

            Header header = registerResponse.getHeader();

            if (header.getCode().equals(MelbeliaCode.CODE_OK.value())) {
                callback.onSuccess(null);
            } else {
                callback.onError(new APIMelbeliaException(header.getCode(), header.getDescription()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(e);
        }


    }
}
