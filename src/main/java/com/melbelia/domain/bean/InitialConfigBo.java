package com.melbelia.domain.bean;

/**
 * Holds three version values as plain strings. Nothing here parses or compares them, and each
 * stays null until its setter runs.
 */
public class InitialConfigBo {

    private String minSOVersion;

    private String forcedVersion;

    private String warningVersion;

    /**
     * @return The minSOVersion
     */
    public String getMinSOVersion() {
        return minSOVersion;
    }

    /**
     * @param minSOVersion The minSOVersion
     */
    public void setMinSOVersion(String minSOVersion) {
        this.minSOVersion = minSOVersion;
    }

    /**
     * @return The forcedVersion
     */
    public String getForcedVersion() {
        return forcedVersion;
    }

    /**
     * @param forcedVersion The forcedVersion
     */
    public void setForcedVersion(String forcedVersion) {
        this.forcedVersion = forcedVersion;
    }

    /**
     * @return The warningVersion
     */
    public String getWarningVersion() {
        return warningVersion;
    }

    /**
     * @param warningVersion The warningVersion
     */
    public void setWarningVersion(String warningVersion) {
        this.warningVersion = warningVersion;
    }

}
