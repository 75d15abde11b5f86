/*
 * Response whose payload object holds the invoices under the invoiceList key. getInvoiceList
 * returns null when that key is missing.
 */
package com.melbelia.data.network.simyoapi.model.response;

import com.melbelia.data.bean.invoice.Invoice;

import java.util.List;

public class InvoiceListResponse extends BaseResponse<InvoiceListResponse.InvoiceListResponseContent> {
    public class InvoiceListResponseContent{

        private List<Invoice> invoiceList;

        public List<Invoice> getInvoiceList() {
            return invoiceList;
        }
    }
}
