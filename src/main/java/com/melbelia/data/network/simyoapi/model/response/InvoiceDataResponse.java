/*
 * Response whose payload object wraps a single InvoiceData under the invoice key, matched by field
 * name.
 */
package com.melbelia.data.network.simyoapi.model.response;

import com.melbelia.data.bean.invoice.InvoiceData;

public class InvoiceDataResponse extends BaseResponse<InvoiceDataResponse.InvoiceDataResponseContent> {
    public class InvoiceDataResponseContent{

        private InvoiceData invoice;

        public InvoiceData getInvoice() {
            return invoice;
        }
    }
}
