package com.melbelia.data.bean.limits;

import java.util.List;

/**
 * One consumption limit or alarm: its name, whether it is on, the amount chosen and the amounts offered.
 */
public class ConsumptionLimit {

    private String name;
    private boolean active;
    private Integer value;
    private List<Integer> comboList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    public List<Integer> getComboList() {
        return comboList;
    }

    public void setComboList(List<Integer> comboList) {
        this.comboList = comboList;
    }
}
