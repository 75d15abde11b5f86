package app.usecase;

import java.util.List;

import melbelia.entity.DeliveryAddressData;
import melbelia.entity.DownloadedInvoice;
import melbelia.entity.DownloadedInvoiceNew;
import melbelia.entity.PersonalDataFullData;
import melbelia.entity.PrivacyAndCommunicationsInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface PersonalDataApi {
    Object getPersonalDataFull(Continuation<? super PersonalDataFullData> continuation);

    /**
     * Takes several product ids plus a contract type and yields one DownloadedInvoiceNew.
     */
    Object getContract(List<String> productIds, String contractType, Continuation<? super DownloadedInvoiceNew> continuation);

    Object getDeliveryData(Continuation<? super DeliveryAddressData> continuation);

    /**
     * paperInvoice and notify are separate flags and can be set independently.
     */
    Object updateInvoicePaper(String subscriptionId, boolean paperInvoice, boolean notify, Continuation<? super Unit> continuation);

    Object updateWrittenLanguage(String language, Continuation<? super Unit> continuation);

    Object updateCommercialCommunications(boolean accepted, Continuation<? super Unit> continuation);

    Object updatePrivacyAndCommunications(PrivacyAndCommunicationsInfo info, Continuation<? super Unit> continuation);

    Object getWithdrawalContract(Continuation<? super DownloadedInvoiceNew> continuation);

    /**
     * Returns the older DownloadedInvoice type, while the contract downloads use
     * DownloadedInvoiceNew.
     */
    Object downloadPrivacyAgreement(Continuation<? super DownloadedInvoice> continuation);
}
