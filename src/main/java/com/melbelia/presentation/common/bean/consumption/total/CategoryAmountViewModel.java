package com.melbelia.presentation.common.bean.consumption.total;

import java.util.List;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

/**
 * A usage category of the totals list, with its priced rows as the children the expandable list shows.
 */
public class CategoryAmountViewModel implements ParentListItem {

    private String name;
    private Float price;
    private List<DetailAmountViewModel> details;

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

    public List<DetailAmountViewModel> getDetails() {
        return details;
    }

    public void setDetails(List<DetailAmountViewModel> details) {
        this.details = details;
    }

    @Override
    public List<?> getChildItemList() {
        return details;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }

}
