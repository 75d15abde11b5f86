/*
 * Row model for an expandable list. Each header has a name, a numeric price and a detail type, and
 * its children are either detail rows or nested headers. The adapter gets the details when there
 * are any and gets the sub-headers otherwise, so one class serves both as a parent of headers and
 * as a group of details. Expansion starts collapsed and is tracked only in this object.
 */
package com.melbelia.presentation.common.bean.mgm;

import com.zaihuishou.expandablerecycleradapter.model.ExpandableListItem;

import java.util.List;

public class MgmHeaderViewModel implements ExpandableListItem {

    private String name;
    private Double price;
    private List<GalsaTroViewModel> details;
    private List<MgmHeaderViewModel> subLists;
    private boolean mExpand = false;
    private GalsaTroType detailType;

    @Override
    public List<?> getChildItemList() {
        // Non-empty details take priority. With no details and no sub-lists set, this returns
        // null.
        if (details != null && !details.isEmpty()) {
            return details;
        } else {
            return subLists;
        }
    }

    @Override
    public boolean isExpanded() {
        return mExpand;
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpand = expanded;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public List<GalsaTroViewModel> getDetails() {
        return details;
    }

    public void setDetails(List<GalsaTroViewModel> details) {
        this.details = details;
    }

    public List<MgmHeaderViewModel> getSubLists() {
        return subLists;
    }

    public void setSubLists(List<MgmHeaderViewModel> subLists) {
        this.subLists = subLists;
    }

    public GalsaTroType getDetailType() {
        return detailType;
    }

    public void setDetailType(GalsaTroType detailType) {
        this.detailType = detailType;
    }
}
