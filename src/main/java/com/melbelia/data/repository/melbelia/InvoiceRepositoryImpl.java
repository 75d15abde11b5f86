/*
 * Fetches a user's invoice list and single invoice documents through the invoice data store, using
 * the session and customer ids of the current user from the preferences source. The list is mapped
 * to InvoiceBo objects, and a single invoice arrives as base64 content that the file data store
 * writes to storage. Both public methods delegate to private download methods, and each path
 * reports a missing user as NotLoginException without sending a request.
 */
package com.melbelia.data.repository.melbelia;

import com.melbelia.data.bean.invoice.Invoice;
import com.melbelia.data.bean.invoice.InvoiceData;
import com.melbelia.data.bean.invoice.mapper.InvoiceMapper;
import com.melbelia.data.bean.user.User;
import com.melbelia.data.datasource.melbelia.old.InvoiceDataStore;
import com.melbelia.data.datasource.melbelia.old.file.FileDataStore;
import com.melbelia.data.datasource.melbelia.old.preferences.PreferencesDataSource;
import com.melbelia.data.network.simyoapi.api.exception.NotLoginException;
import com.melbelia.domain.bean.InvoiceBo;
import com.melbelia.domain.callback.RepositoryCallback;
import com.melbelia.domain.repository.InvoiceRepository;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

public class InvoiceRepositoryImpl implements InvoiceRepository {

    /**
     * Network source for both the list request and the document request.
     */
    private InvoiceDataStore netDataStore;
    private PreferencesDataSource preferencesDataStore;
    /**
     * Writes invoice content received as base64 to storage, and its SD access flag is set before
     * each save.
     */
    private FileDataStore fileDataStore;

    @Inject
    public InvoiceRepositoryImpl(InvoiceDataStore netDataStore, PreferencesDataSource preferencesDataStore, FileDataStore fileDataStore) {
        this.netDataStore = netDataStore;
        this.preferencesDataStore = preferencesDataStore;
        this.fileDataStore = fileDataStore;
    }

    /**
     * Always goes to the network, with nothing cached. Only msisdn, billCycleType and registerDate reach the
     * request.
     */
    @Override
    public void getInvoiceList(String msisdn, Integer billCycleType, Long registerDate, boolean refresh, final RepositoryCallback<List<InvoiceBo>> callback) {
        downloadInvoiceList(msisdn, billCycleType, registerDate, callback);
    }

    /**
     * On success the callback receives the saved file path.
     */
    @Override
    public void getInvoice(String invoiceId, String invoiceNumber, boolean sdAccess, final RepositoryCallback<String> callback) {
        downloadInvoice(invoiceId, invoiceNumber, sdAccess, callback);
    }

    /**********************************
     * Private methods
     **********************************/

    private void downloadInvoiceList(String msisdn, Integer billCycleType, Long registerDate, final RepositoryCallback<List<InvoiceBo>> callback) {
        User user = preferencesDataStore.getCurrentUser();
        if (user != null) {
            netDataStore.getInvoiceList(user.getSessionId(), user.getCustomerId(), msisdn, billCycleType, registerDate,
                    new InvoiceDataStore.GetInvoiceListCallback() {
                        @Override
                        public void onSuccess(List<Invoice> invoices) {
                            // Mapping happens before the callback, so the caller only ever
                            // receives InvoiceBo objects.
                            List<InvoiceBo> invoiceBos = InvoiceMapper.toBo(invoices);
                            callback.onSuccess(invoiceBos);
                        }

                        @Override
                        public void onError(Exception error) {
                            callback.onError(error);
                        }
                    });
        } else {
            callback.onError(new NotLoginException());
        }
    }

    private void downloadInvoice(final String invoiceId, String invoiceNumber, final boolean sdAccess, final RepositoryCallback<String> callback) {

        User user = preferencesDataStore.getCurrentUser();
        if (user != null) {
            // The data store takes invoiceNumber before invoiceId, the reverse of this method's
            // parameters, so keep that order when editing.
            netDataStore.downloadInvoice(user.getSessionId(), user.getCustomerId(), invoiceNumber, invoiceId,
                    new InvoiceDataStore.GetInvoiceCallback() {
                        @Override
                        public void onSuccess(InvoiceData invoiceData) {
                            // The response is tagged with the requested invoiceId before saving.
                            invoiceData.setInvoiceId(invoiceId);
                            String filePath = null;
                            try {
                                // Set right before every save so that this request's sdAccess
                                // applies, rather than a value left by an earlier call on the same
                                // store.
                                fileDataStore.setSdAccess(sdAccess);
                                // Content and filename both come from the response data, so the
                                // saved file's name is taken from it.
                                filePath = fileDataStore.saveBase64Data(invoiceData.getContent(), invoiceData.getFilename());
                                if (filePath != null) {
                                    callback.onSuccess(filePath);
                                } else {
                                    // A null path is reported as an IOException with no message,
                                    // so callers see a failure instead of a null path.
                                    callback.onError(new IOException());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                callback.onError(e);
                            }
                        }

                        @Override
                        public void onError(Exception error) {
                            callback.onError(error);
                        }
                    });
        } else {
            callback.onError(new NotLoginException());
        }
    }
}
