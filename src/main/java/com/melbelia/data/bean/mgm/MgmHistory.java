/*
 * Read-only summary of points and Mb activity: received, used and available totals, counts of
 * recommendations this month and year, and four lists of per-event details. With only getters and
 * a no-argument constructor, every field stays null in ordinary Java code.
 */
package com.melbelia.data.bean.mgm;

import java.util.List;

public class MgmHistory {

    /**
     * Totals are Strings, so any arithmetic needs parsing by the caller, and nothing here checks
     * that the available total equals received minus used.
     */
    private String receivedPoints;
    private String usedPoints;
    private String totalAvailablePoints;
    private String receivedMb;
    private String usedMb;
    private String totalAvailableMb;
    private Integer recommendedThisMonth;
    private Integer recommendedThisYear;
    private List<MgmReceivedPointsInfo> listReceivedPointsInfo;
    private List<MgmUsedPointsInfo> listUsedPointsInfo;
    /**
     * The Mb lists reuse the point-info element types, so one element class serves both points and
     * Mb.
     */
    private List<MgmReceivedPointsInfo> listReceivedMbInfo;
    private List<MgmUsedPointsInfo> listUsedMbInfo;

    public MgmHistory() {
    }

    public String getReceivedPoints() {
        return receivedPoints;
    }

    public String getUsedPoints() {
        return usedPoints;
    }

    public String getTotalAvailablePoints() {
        return totalAvailablePoints;
    }

    public String getReceivedMb() {
        return receivedMb;
    }

    public String getUsedMb() {
        return usedMb;
    }

    public String getTotalAvailableMb() {
        return totalAvailableMb;
    }

    public Integer getRecommendedThisMonth() {
        return recommendedThisMonth;
    }

    public Integer getRecommendedThisYear() {
        return recommendedThisYear;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes are visible through
     * this object.
     */
    public List<MgmReceivedPointsInfo> getListReceivedPointsInfo() {
        return listReceivedPointsInfo;
    }

    public List<MgmUsedPointsInfo> getListUsedPointsInfo() {
        return listUsedPointsInfo;
    }

    public List<MgmReceivedPointsInfo> getListReceivedMbInfo() {
        return listReceivedMbInfo;
    }

    public List<MgmUsedPointsInfo> getListUsedMbInfo() {
        return listUsedMbInfo;
    }
}
