/*
 * Carries an invoice id, a file name and a content string; only the id has a setter, so the other
 * two stay null unless filled without the class's methods.
 */
package com.melbelia.data.bean.invoice;

public class InvoiceData {

    private String invoiceId;
    private String filename;
    private String content;

    public InvoiceData() {
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getFilename() {
        return filename;
    }

    public String getContent() {
        return content;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }
}
