package com.melbelia.presentation.common.bean.consumption.count;

/**
 * One row of a usage card: its label (a string resource) and the amount (bytes, seconds or messages).
 */
public class DetailCountViewModel {

    private int name;
    private Long count;

    public int getName() {
        return name;
    }

    public void setName(int name) {
        this.name = name;
    }

    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }
}
