package com.melbelia.presentation.common.bean.limit;

import java.util.ArrayList;
import java.util.List;

/**
 * A consumption limit or alert as the limits screen shows it. Two view models are the same limit
 * when they have the same name (the API's name of the limit).
 */
public class LimitViewModel implements Cloneable {

    private String name;
    private String title;
    private String subtitle;
    private String description;
    private boolean state;
    private Integer value;
    private List<Integer> comboList;
    private boolean modified;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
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

    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    @Override
    public LimitViewModel clone() {
        try {
            LimitViewModel copy = (LimitViewModel) super.clone();
            copy.comboList = comboList != null ? new ArrayList<>(comboList) : null;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LimitViewModel)) return false;
        LimitViewModel other = (LimitViewModel) o;
        return name != null ? name.equals(other.name) : other.name == null;
    }

    @Override
    public int hashCode() {
        return name != null ? name.hashCode() : 0;
    }
}
