/*
 * Pairs a charge with a count for one traffic kind; both are boxed, so either may be null and
 * auto-unboxing it throws NullPointerException.
 */
package com.melbelia.data.bean.consumption;

public class ConsumptionTotal {

    private Float chargeTotal;
    private Long count;

    public Float getChargeTotal() {
        return chargeTotal;
    }

    public void setChargeTotal(Float chargeTotal) {
        this.chargeTotal = chargeTotal;
    }

    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }
}
