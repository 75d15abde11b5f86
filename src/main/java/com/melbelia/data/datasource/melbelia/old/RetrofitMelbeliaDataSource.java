/*
 * Implements MelbeliaDataStore by calling MelbeliaApi through Retrofit. Every remote method
 * follows one pattern: it builds the Call, runs execute() so the request blocks the calling
 * thread, and reads the body's Header. When the header code equals MelbeliaCode.CODE_OK, the
 * payload goes to the success method; otherwise an APIMelbeliaException carrying the header code
 * and description goes to the error method. Any exception raised along the way, whether I/O from
 * execute or a NullPointerException from a missing body or field, is printed and handed to the
 * error method, so callers learn of failures only through the callback.
 */
package com.melbelia.data.datasource.melbelia.old;

import com.melbelia.constants.EnvironmentConstants;
import com.melbelia.data.bean.config.InitialConfig;
import com.melbelia.data.bean.installment.Installment;
import com.melbelia.data.bean.limits.ConsumptionLimits;
import com.melbelia.data.bean.menu.MenuEntry;
import com.melbelia.data.network.simyoapi.api.MelbeliaApi;
import com.melbelia.data.network.simyoapi.api.enums.MelbeliaCode;
import com.melbelia.data.network.simyoapi.api.exception.APIMelbeliaException;
import com.melbelia.data.network.simyoapi.api.utils.CifradoUtil;
import com.melbelia.data.network.simyoapi.model.response.BaseResponse;
import com.melbelia.data.network.simyoapi.model.response.Header;
import com.melbelia.data.network.simyoapi.model.response.InitialConfigResponse;
import com.melbelia.data.network.simyoapi.model.response.InstallmentsResponse;
import com.melbelia.data.network.simyoapi.model.response.LimitResponse;
import com.melbelia.data.network.simyoapi.model.response.LoginResponse;
import com.melbelia.data.network.simyoapi.model.response.MenuResponse;
import com.melbelia.data.network.simyoapi.model.response.MgmResponse;
import com.melbelia.data.network.simyoapi.model.response.PendingOrdersResponse;
import com.melbelia.data.network.simyoapi.model.response.VoiceMailResponse;
import com.melbelia.data.network.simyoapi.model.response.ZippingCareResponse;
import com.melbelia.domain.callback.RepositoryCallback;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

public class RetrofitMelbeliaDataSource implements MelbeliaDataStore{

    /**
     * Sole dependency, shared by every request; the class keeps no other state, so calls do not
     * depend on each other's order.
     */
    private MelbeliaApi melbeliaApi;

    @Inject
    public RetrofitMelbeliaDataSource(MelbeliaApi melbeliaApi) {
        this.melbeliaApi = melbeliaApi;
    }

    public void login(final String username, final String password, boolean keepLogged, final LoginCallback callback) {

        // The password is not sent as given: it goes through CifradoUtil.encryptToDES with the key
        // constant from EnvironmentConstants, and only the result travels with the username.
        CifradoUtil cifradoUtil = new CifradoUtil();
        String encryptedPass = cifradoUtil.encryptToDES(password, EnvironmentConstants.privateKeyDes);

        Call<LoginResponse> call = melbeliaApi.login(username, encryptedPass);

        try {
            // execute() runs the request synchronously, so the callback below fires on this same
            // thread before login returns.
            Response<LoginResponse> response = call.execute();
            // Retrofit leaves body() null for a non-2xx status, so the next line then throws and
            // the catch reports that NullPointerException instead of an API error.
            LoginResponse loginResponse = response.body();
            Header header = loginResponse.getHeader();

            // getCode() is the receiver of equals, so a null code throws and reaches onError
            // through the catch rather than the else branch.
            if (header.getCode().equals(MelbeliaCode.CODE_OK.value()))
                callback.onSuccess(loginResponse.getResponse());
            else
                callback.onError(new APIMelbeliaException(header.getCode(), header.getDescription()));
        } catch (Exception e) {
            // If the success callback itself throws inside the try, that exception also lands
            // here, and onError then runs after onSuccess.
            e.printStackTrace();
            callback.onError(e);
        }
    }

    public void logout(String sessionId, final RepositoryCallback<Void> callback) {
        Call<BaseResponse> call = melbeliaApi.logout(sessionId);

        try {
            Response<BaseResponse> response = call.execute();
            BaseResponse baseResponse = response.body();
            Header header = baseResponse.getHeader();

            // RepositoryCallback<Void> has no value to deliver, so success passes null.
            if (header.getCode().equals(MelbeliaCode.CODE_OK.value()))
                callback.onSuccess(null);
            else
                callback.onError(new APIMelbeliaException(header.getCode(), header.getDescription()));
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(e);
        }
    }

    public void rememberPassword(String email, String documentNumber, final RememberPasswordCallback callback) {

        // forgotPassword takes documentNumber before email, the reverse of this method's
        // parameters.
        Call<BaseResponse> call = melbeliaApi.forgotPassword(documentNumber, email);

        try {
            Response<BaseResponse> response = call.execute();
            BaseResponse responseBase = response.body();
            Header header = responseBase.getHeader();

            // The header description is the only payload here: it becomes the success message, and
            // on failure it fills the exception.
            if (header.getCode().equals(MelbeliaCode.CODE_OK.value()))
                callback.onRememberPasswordSuccess(header.getDescription());
            else
                callback.onRememberPasswordFailed(new APIMelbeliaException(header.getCode(), header.getDescription()));
        } catch (Exception e) {
            e.printStackTrace();
            callback.onRememberPasswordFailed(e);
        }
    }

    @Override
    public void loadInitialconfig(LoadInitialConfigCallback callback) {
        // Needs no session: the initial configuration is requested without any identifiers.
        Call<InitialConfigResponse> responseCall = melbeliaApi.getInitialConfig();

        try {
            Response<InitialConfigResponse> response = responseCall.execute();
            InitialConfigResponse initialConfigResponse = response.body();
            Header header = initialConfigResponse.getHeader();

            if (header.getCode().equals(MelbeliaCode.CODE_OK.value())) {
                callback.onInitialConfigLoaded(initialConfigResponse.getResponse());

            } else
                callback.onError(new APIMelbeliaException(header.getCode(), header.getDescription()));
        }catch (Exception e){
            e.printStackTrace();
            callback.onError(e);
        }

    }

    @Override
    public void saveInitialConfig(InitialConfig config) {
        // This source only reads; storing configuration always throws with the message "Operation
        // not allowed", and because the thrown type is an Error, a catch of Exception does not
        // intercept it.
        throw new UnsupportedClassVersionError("Operation not allowed");
    }


    @Override
    public void getMenu(String sessionId, String customerId, String mainProductId, String payType, String subState, MenuCallback callback) {
        // customerId precedes sessionId in the API call, swapped from this method's parameters;
        // CloudMenuDataStore makes the same call in the same order.
        Call<MenuResponse> call = melbeliaApi.menu(customerId, sessionId, mainProductId, payType, subState);

        try {
            Response<MenuResponse> response = call.execute();
            MenuResponse menuResponse = response.body();
            Header header = menuResponse.getHeader();

            // The list comes from getResponse().getMenu(); a null payload throws here and the
            // catch routes it to onError.
            if (header.getCode().equals(MelbeliaCode.CODE_OK.value()))
                callback.onMenuLoaded(menuResponse.getResponse().getMenu());
            else
                callback.onError(new APIMelbeliaException(header.getCode(), header.getDescription()));
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(e);
        }
    }

    @Override
    public void saveMenu(List<MenuEntry> menuEntries, String userCode) {
        // As with saveInitialConfig, menus are not stored by this source and the call always
        // throws.
        throw new UnsupportedClassVersionError("Operation not allowed");
    }

    @Override
    public void getVoiceMailStatus(String sessionId, String customerId, String msisdn, VoiceMailCallback callback) {

        Call<VoiceMailResponse> call = melbeliaApi.voiceMail(customerId, sessionId, msisdn);

        try {
            Response<VoiceMailResponse> response = call.execute();
            VoiceMailResponse voiceMailResponse = response.body();
            Header header = voiceMailResponse.getHeader();

            if (header.getCode().equals(MelbeliaCode.CODE_OK.value()))
                callback.onSuccess("ACTIVATED".equals(voiceMailResponse.getResponse().getStatus()));
            else
                callback.onError(new APIMelbeliaException(header.getCode(), header.getDescription()));
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(e);
        }

    }

    @Override
    public void setVoiceMailStatus(String sessionId, String customerId, String msisdn, boolean status, VoiceMailCallback callback) {
        // The requested state becomes an action code: true sends "ADD" and false sends "DEL".
        String action = status ? "ADD" : "DEL";

        Call<BaseResponse> call = melbeliaApi.setVoiceMail(customerId, sessionId, msisdn, action);

        try {
            Response<BaseResponse> response = call.execute();
            BaseResponse baseResponse = response.body();
            Header header = baseResponse.getHeader();

            if (header.getCode().equals(MelbeliaCode.CODE_OK.value()))
                callback.onSuccess(true);
            else
                callback.onError(new APIMelbeliaException(header.getCode(), header.getDescription()));
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(e);
        }
    }

    @Override
    public void getMgmHistory(String sessionId, String customerId, MgmHistoryCallback callback) {
        Call<MgmResponse> call = melbeliaApi.mgmHistory(customerId, sessionId);

        try {
            Response<MgmResponse> response = call.execute();
            MgmResponse mgmResponse = response.body();
            Header header = mgmResponse.getHeader();

            // The callback receives getMgmHistoryList() from the payload, which the callback
            // interface types as a single MgmHistory.
            if (header.getCode().equals(MelbeliaCode.CODE_OK.value()))
                callback.onSuccess(mgmResponse.getResponse().getMgmHistoryList());
            else
                callback.onError(new APIMelbeliaException(header.getCode(), header.getDescription()));
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(e);
        }
    }

    @Override
    public void getPendingOrders(String sessionId, String customerId, Long registerDate, PendingOrdersCallback callback) {
        Call<PendingOrdersResponse> call = melbeliaApi.pendingOrders(customerId, sessionId, registerDate);

        try {
            Response<PendingOrdersResponse> response = call.execute();
            PendingOrdersResponse pendingOrdersResponse = response.body();
            Header header = pendingOrdersResponse.getHeader();

            if (header.getCode().equals(MelbeliaCode.CODE_OK.value()))
                callback.onSuccess(pendingOrdersResponse.getResponse().getPendingOrders());
            else
                callback.onError(new APIMelbeliaException(header.getCode(), header.getDescription()));
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(e);
        }
    }

    @Override
    public void getInstallments(String sessionId, String customerId, String msisdn, RepositoryCallback<List<Installment>> callback) {

        Call<InstallmentsResponse> call = melbeliaApi.installments(customerId, sessionId, msisdn);

        try {
            Response<InstallmentsResponse> response = call.execute();
            InstallmentsResponse installmentsResponse = response.body();
            Header header = installmentsResponse.getHeader();

            if (header.getCode().equals(MelbeliaCode.CODE_OK.value()))
                callback.onSuccess(installmentsResponse.getResponse().getInstallments());
            else
                callback.onError(new APIMelbeliaException(header.getCode(), header.getDescription()));
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(e);
        }

    }

    @Override
    public void getConsumptionLimits(String sessionId, String customerId, String msisdn, String payType, RepositoryCallback<ConsumptionLimits> callback) {

        // The whole payload is the ConsumptionLimits object, handed over without the inner getter
        // the other reads use.
        Call<LimitResponse> call = melbeliaApi.getConsumptionLimit(customerId, sessionId, msisdn, payType);

        try {
            Response<LimitResponse> response = call.execute();
            LimitResponse limitsResponse = response.body();
            Header header = limitsResponse.getHeader();

            if (header.getCode().equals(MelbeliaCode.CODE_OK.value()))
                callback.onSuccess(limitsResponse.getResponse());
            else
                callback.onError(new APIMelbeliaException(header.getCode(), header.getDescription()));
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(e);
        }
    }

    @Override
    public void setConsumptionLimits(String sessionId, String customerId, String msisdn,
                                     String payType, String limitName, Integer limitValue,
                                     RepositoryCallback<Boolean> callback) {

        // Writes one limit by name and value; the reply carries only a header, so success is
        // reported as true.
        Call<BaseResponse> call = melbeliaApi.putConsumptionLimit(customerId, sessionId,
                msisdn, payType, limitName, limitValue);

        try {
            Response<BaseResponse> response = call.execute();
            BaseResponse limitsResponse = response.body();
            Header header = limitsResponse.getHeader();

            if (header.getCode().equals(MelbeliaCode.CODE_OK.value()))
                callback.onSuccess(true);
            else
                callback.onError(new APIMelbeliaException(header.getCode(), header.getDescription()));
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(e);
        }

    }

    @Override
    public void getPopups(String customerId, String sessionId, String subscriberId, RepositoryCallback<List<String>> callback) {
        // This method's own parameters already list customerId before sessionId, so they pass
        // through in the same order.
        Call<ZippingCareResponse> call = melbeliaApi.getZippingPopUps(customerId, sessionId,subscriberId);

        try {
            Response<ZippingCareResponse> response = call.execute();
            ZippingCareResponse zippingCareResponse = response.body();
            Header header = zippingCareResponse.getHeader();

            // Success needs both an OK code and a non-null popup list. For example, if the code
            // equals CODE_OK but getPopUps() is null, the else branch still builds an
            // APIMelbeliaException carrying that OK code and its description. A null getResponse()
            // throws instead and reaches the catch.
            if (header.getCode().equals(MelbeliaCode.CODE_OK.value()) && zippingCareResponse.getResponse().getPopUps() != null) {
                callback.onSuccess(zippingCareResponse.getResponse().getPopUps());
            }else{
                callback.onError(new APIMelbeliaException(header.getCode(), header.getDescription()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(e);
        }
    }

}
