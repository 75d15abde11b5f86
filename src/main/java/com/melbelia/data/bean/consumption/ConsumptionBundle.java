/*
 * Describes one bundle's usage and pricing as boxed fields, so any value absent from its source
 * stays null instead of zero or false. Only limit, price, status and color have setters; the
 * others have getters only.
 */
package com.melbelia.data.bean.consumption;

import java.util.List;

public class ConsumptionBundle {

    private Long limit;
    private Long spent;
    private Long currentBalance;
    private Float price;
    private Long expireTime;
    private String status;
    private String productId;
    private String productName;
    private String type;
    private String unitType;
    private String color;
    private Boolean invoiced;
    /**
     * May be null; callers must check it before iterating.
     */
    private List<Rollover> rolloverList;

    public Long getLimit() {
        return limit;
    }

    public void setLimit(Long limit) {
        this.limit = limit;
    }

    public Long getSpent() {
        return spent;
    }

    public Long getExpireTime() {
        return expireTime;
    }

    public Float getPrice() {
        return price;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getType() {
        return type;
    }

    public String getUnitType() {
        return unitType;
    }

    /**
     * Returns a Boolean that may be null, so using it directly in an if condition throws
     * NullPointerException when it is unset.
     */
    public Boolean getInvoiced() {
        return invoiced;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it alter this bundle.
     */
    public List<Rollover> getRolloverList() {
        return rolloverList;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Long getCurrentBalance() {
        return currentBalance;
    }
}
