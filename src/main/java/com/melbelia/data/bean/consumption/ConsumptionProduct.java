package com.melbelia.data.bean.consumption;

import java.util.List;

/**
 * A pack of bundles bought for the line, as the API returns it.
 */
public class ConsumptionProduct {

    private String productId;
    private String bundleName;
    private Float price;
    private String status;
    private Long expireTime;
    private Boolean invoiced;
    private List<ConsumptionBundle> bundles;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getBundleName() {
        return bundleName;
    }

    public void setBundleName(String bundleName) {
        this.bundleName = bundleName;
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

    public Long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(Long expireTime) {
        this.expireTime = expireTime;
    }

    public Boolean getInvoiced() {
        return invoiced;
    }

    public void setInvoiced(Boolean invoiced) {
        this.invoiced = invoiced;
    }

    public List<ConsumptionBundle> getBundles() {
        return bundles;
    }

    public void setBundles(List<ConsumptionBundle> bundles) {
        this.bundles = bundles;
    }
}
