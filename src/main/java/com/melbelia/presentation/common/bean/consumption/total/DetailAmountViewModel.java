package com.melbelia.presentation.common.bean.consumption.total;

/**
 * One priced row of a usage category.
 */
public class DetailAmountViewModel {

    private String name;
    private Float price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Float getPrice() {
        return price;
    }

    public void setPrice(Float price) {
        this.price = price;
    }
}
