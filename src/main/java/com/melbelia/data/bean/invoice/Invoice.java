/*
 * Read-only view of one invoice: ids, a Long start and end date, a charge and a pending charge.
 * With no setters, an instance built through the public no-argument constructor keeps every field
 * null in ordinary Java code.
 */
package com.melbelia.data.bean.invoice;

public class Invoice {

    private String invoiceId;
    private Long startDate;
    private Long endDate;
    private String invoiceNO;
    private Float charge;
    private Float pendingCharge;


    public Invoice() {}

    public String getInvoiceId() {
        return invoiceId;
    }

    public Long getStartDate() {
        return startDate;
    }

    public Long getEndDate() {
        return endDate;
    }

    public String getInvoiceNO() {
        return invoiceNO;
    }

    public Float getCharge() {
        return charge;
    }

    public Float getPendingCharge() {
        return pendingCharge;
    }
}
