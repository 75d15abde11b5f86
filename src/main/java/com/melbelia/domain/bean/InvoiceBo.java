package com.melbelia.domain.bean;

/**
 * All fields are boxed, so null means not supplied. Unboxing a getter result into a primitive
 * throws on null.
 */
public class InvoiceBo {

    private String invoiceId;

    /**
     * No unit or time zone is fixed here. Readers must agree with whoever fills startDate and
     * endDate.
     */
    private Long startDate;

    private Long endDate;

    private String invoiceNO;

    /**
     * charge and pedingCharge are separate values. Neither is derived from the other in this
     * class.
     */
    private Float charge;

    private Float pedingCharge;

    /**
     * @return The invoiceId
     */
    public String getInvoiceId() {
        return invoiceId;
    }

    /**
     * @param invoiceId The invoiceId
     */
    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    /**
     * @return The startDate
     */
    public Long getStartDate() {
        return startDate;
    }

    /**
     * @param startDate The startDate
     */
    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    /**
     * @return The endDate
     */
    public Long getEndDate() {
        return endDate;
    }

    /**
     * @param endDate The endDate
     */
    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    /**
     * @return The invoiceNO
     */
    public String getInvoiceNO() {
        return invoiceNO;
    }

    /**
     * @param invoiceNO The invoiceNO
     */
    public void setInvoiceNO(String invoiceNO) {
        this.invoiceNO = invoiceNO;
    }

    /**
     * @return The charge
     */
    public Float getCharge() {
        return charge;
    }

    /**
     * @param charge The charge
     */
    public void setCharge(Float charge) {
        this.charge = charge;
    }

    /**
     * @return The pedingCharge
     */
    public Float getPedingCharge() {
        return pedingCharge;
    }

    /**
     * @param pedingCharge The pedingCharge
     */
    public void setPedingCharge(Float pedingCharge) {
        this.pedingCharge = pedingCharge;
    }

}
