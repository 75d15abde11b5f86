package com.melbelia.domain.bean.consumption;

import java.util.List;
import com.melbelia.data.bean.consumption.Rollover;

/**
 * A bundle of a bill cycle: its allowance, what is spent and left, in bytes or seconds.
 */
public class ConsumptionBundleBo {

    private Long limit;
    private Long spent;
    private Long currentBalance;
    private Float price;
    private Long expireTime;
    private String status;
    private String productId;
    private String productName;
    private BundleType type;
    private UnitType unitType;
    private String color;
    private Boolean invoiced;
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

    public void setSpent(Long spent) {
        this.spent = spent;
    }

    public Long getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(Long currentBalance) {
        this.currentBalance = currentBalance;
    }

    public Float getPrice() {
        return price;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public Long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(Long expireTime) {
        this.expireTime = expireTime;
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

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public BundleType getType() {
        return type;
    }

    public void setType(BundleType type) {
        this.type = type;
    }

    public UnitType getUnitType() {
        return unitType;
    }

    public void setUnitType(UnitType unitType) {
        this.unitType = unitType;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Boolean getInvoiced() {
        return invoiced;
    }

    public void setInvoiced(Boolean invoiced) {
        this.invoiced = invoiced;
    }

    public List<Rollover> getRolloverList() {
        return rolloverList;
    }

    public void setRolloverList(List<Rollover> rolloverList) {
        this.rolloverList = rolloverList;
    }

    public enum BundleType {
        DATA, VOICE
    }

    public enum UnitType {
        BYTES, SECONDS
    }

}
