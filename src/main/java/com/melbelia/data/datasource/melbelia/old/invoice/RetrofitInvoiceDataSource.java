/*
 * Retrieves a customer's invoice list and a single invoice's contents from MelbeliaApi. Both fetch
 * methods have one shape: build the Call, execute it, report a null body as a NullPointerException
 * through onError, then accept only a header code equal to CODE_OK before unwrapping the nested
 * response. The injected api is the only state.
 */
package com.melbelia.data.datasource.melbelia.old.invoice;

import com.melbelia.data.bean.invoice.Invoice;
import com.melbelia.data.bean.invoice.InvoiceData;
import com.melbelia.data.datasource.melbelia.old.InvoiceDataStore;
import com.melbelia.data.network.simyoapi.api.MelbeliaApi;
import com.melbelia.data.network.simyoapi.api.enums.MelbeliaCode;
import com.melbelia.data.network.simyoapi.api.exception.APIMelbeliaException;
import com.melbelia.data.network.simyoapi.model.response.Header;
import com.melbelia.data.network.simyoapi.model.response.InvoiceDataResponse;
import com.melbelia.data.network.simyoapi.model.response.InvoiceListResponse;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;

/**
 * Runs invoice requests against MelbeliaApi synchronously. Results come back only through the
 * callbacks, and the save methods are not supported by this source.
 */
public class RetrofitInvoiceDataSource implements InvoiceDataStore {

    private MelbeliaApi melbeliaApi;

    @Inject
    public RetrofitInvoiceDataSource(MelbeliaApi melbeliaApi) {
        this.melbeliaApi = melbeliaApi;
    }

    @Override
    public void getInvoiceList(String sessionId, String customerId, String msisdn, Integer billCycleType, Long registerDate,
            GetInvoiceListCallback callback) {

        // customerId comes before sessionId in the API call.
        Call<InvoiceListResponse> invoiceResponseCall = melbeliaApi.invoiceList(customerId, sessionId,
                msisdn, billCycleType, registerDate);

        try {
            // The Call is built before the try, so a failure while building it reaches the caller;
            // failures from execute() onward reach onError.
            InvoiceListResponse invoiceListResponse = invoiceResponseCall.execute().body();

            // Retrofit gives a null body for a non-2xx reply, and this branch reports that as a
            // bare NullPointerException with no message.
            if (invoiceListResponse != null) {
                Header header = invoiceListResponse.getHeader();

                // Only CODE_OK counts as success. Other codes become an APIMelbeliaException with the
                // server's code and description. A null header still throws and ends in the catch
                // below.
                if (header.getCode().equals(MelbeliaCode.CODE_OK.value())) {
                    List<Invoice> invoiceList =
                            invoiceListResponse.getResponse().getInvoiceList();
                    // If onSuccess throws, the catch below also calls onError for the same
                    // request.
                    callback.onSuccess(invoiceList);
                } else {
                    callback.onError(new APIMelbeliaException(header.getCode(),
                            header.getDescription()));
                }

            } else {
                callback.onError(new NullPointerException());
            }

        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(e);
        }
    }

    @Override
    public void saveInvoiceList(List<Invoice> invoiceList, String iccid, String date) {
        // Every call throws; because UnsupportedClassVersionError is an Error, not an Exception,
        // catch (Exception) blocks like those in this class do not intercept it.
        throw new UnsupportedClassVersionError("Operation not allowed");
    }

    @Override
    public void downloadInvoice(String sessionId, String customerId, String invoiceNumber, String invoiceId,
            GetInvoiceCallback callback) {

        // The invoice identifier follows invoiceNumber, and customerId comes before sessionId, as in the other
        // requests.
        Call<InvoiceDataResponse> downloadInvoiceCall = melbeliaApi.downloadInvoice(customerId, sessionId,
                invoiceNumber, invoiceId);

        try {
            // Blocks the calling thread until the reply arrives.
            InvoiceDataResponse invoiceDataResponse = downloadInvoiceCall.execute().body();

            if (invoiceDataResponse != null) {
                Header header = invoiceDataResponse.getHeader();

                if (header.getCode().equals(MelbeliaCode.CODE_OK.value())) {
                    // getInvoice() on the inner response yields the InvoiceData that is delivered;
                    // a null inner response throws and is reported through onError.
                    InvoiceData invoiceData = invoiceDataResponse.getResponse().getInvoice();
                    callback.onSuccess(invoiceData);
                } else {
                    callback.onError(new APIMelbeliaException(header.getCode(),
                            header.getDescription()));
                }

            } else {
                callback.onError(new NullPointerException());
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(e);
        }
    }

    @Override
    public void saveInvoice(InvoiceData invoice) {
        // Always throws, in the same way as saveInvoiceList.
        throw new UnsupportedClassVersionError("Operation not allowed");
    }
}
