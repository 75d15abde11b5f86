package com.melbelia.data.bean.datadaily;

/**
 * Data used on one day. Every field is boxed and may be null.
 */
public class DataDailyInfo {

    private Long date;
    private Long duration;
    private Float charge;
    private Integer category;

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public Float getCharge() {
        return charge;
    }

    public void setCharge(Float charge) {
        this.charge = charge;
    }

    public Integer getCategory() {
        return category;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }
}
