package com.melbelia.domain.bean.consumption;

import java.util.List;

/**
 * A pack of bundles bought for the line.
 */
public class ConsumptionProductBo {

    private String productId;
    private String bundleName;
    private Float price;
    private String status;
    private Long expireTime;
    private Boolean invoiced;
    private List<ConsumptionBundleBo> bundles;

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

    public List<ConsumptionBundleBo> getBundles() {
        return bundles;
    }

    public void setBundles(List<ConsumptionBundleBo> bundles) {
        this.bundles = bundles;
    }
}
