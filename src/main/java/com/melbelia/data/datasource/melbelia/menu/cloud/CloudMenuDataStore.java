/*
 * Fetches the menu entries for one customer line from the remote API and reports them through a
 * MelbeliaDataStore.MenuCallback. getMenu builds the Retrofit call and runs it synchronously on
 * the caller's thread, then checks the response header code. CODE_OK passes the menu list to
 * onMenuLoaded; any other code, or any thrown exception, goes to onError.
 */
package com.melbelia.data.datasource.melbelia.menu.cloud;

import com.melbelia.data.datasource.melbelia.old.MelbeliaDataStore;
import com.melbelia.data.network.simyoapi.api.MelbeliaApi;
import com.melbelia.data.network.simyoapi.api.enums.MelbeliaCode;
import com.melbelia.data.network.simyoapi.api.exception.APIMelbeliaException;
import com.melbelia.data.network.simyoapi.model.response.Header;
import com.melbelia.data.network.simyoapi.model.response.MenuResponse;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

public class CloudMenuDataStore {

    private MelbeliaApi melbeliaApi;

    @Inject
    public CloudMenuDataStore(MelbeliaApi melbeliaApi) {
        this.melbeliaApi = melbeliaApi;
    }

    public void getMenu(String sessionId, String customerId, String mainProductId, String payType, String subState,
                              MelbeliaDataStore.MenuCallback callback) {

        // The API takes customerId before sessionId, the reverse of this method's own parameters,
        // so keep that order when editing.
        Call<MenuResponse> call = melbeliaApi.menu(customerId, sessionId, mainProductId, payType, subState);

        try {
            Response<MenuResponse> response = call.execute();
            MenuResponse menuResponse = response.body();
            Header header = menuResponse.getHeader();

            if (header.getCode().equals(MelbeliaCode.CODE_OK.value()))
                callback.onMenuLoaded(menuResponse.getResponse().getMenu());
            else
                callback.onError(new APIMelbeliaException(header.getCode(), header.getDescription()));
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(e);
        }
    }
}
