package com.melbelia.data.bean.consumption;

/**
 * What a bundle carries over from the previous cycle.
 */
public class Rollover {

    private Long limit;
    private Long expireTime;

    public Long getLimit() {
        return limit;
    }

    public void setLimit(Long limit) {
        this.limit = limit;
    }

    public Long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(Long expireTime) {
        this.expireTime = expireTime;
    }
}
