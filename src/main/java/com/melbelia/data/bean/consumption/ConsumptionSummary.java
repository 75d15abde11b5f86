/*
 * Holds eighteen spent amounts for a billing period, crossing three traffic kinds (data, voice,
 * messages) with six splits: roaming, national, in bundles, not included in bundles, roaming in
 * bundles and roaming not included in bundles. All are primitive longs, so an unset value reads as
 * zero and a missing figure can't be told apart from a real zero. Each getter and setter pair just
 * stores and returns its field, and nothing keeps the splits consistent with each other.
 */
package com.melbelia.data.bean.consumption;

public class ConsumptionSummary {

    /**
     * No check ties a roaming total to its in-bundle and not-included parts; for example
     * spentDataRoaming 500 with parts 200 and 100 is kept as 500, 200 and 100.
     */
    private long spentDataRoaming;
    private long spentVoiceRoaming;
    private long spentMessagesRoaming;
    /**
     * National totals per traffic kind, again independent of the other fields.
     */
    private long spentDataNational;
    private long spentVoiceNational;
    private long spentMessagesNational;
    /**
     * In-bundle and not-included splits without a roaming qualifier; nothing here relates their
     * sum to the national or roaming totals.
     */
    private long spentDataInBundles;
    private long spentVoiceInBundles;
    private long spentMessagesInBundles;
    private long spentDataNotIncludedInBundles;
    private long spentVoiceNotIncludedInBundles;
    private long spentMessagesNotIncludedInBundles;
    /**
     * Roaming splits, the roaming counterparts of the two groups above.
     */
    private long spentDataRoamingInBundles;
    private long spentVoiceRoamingInBundles;
    private long spentMessagesRoamingInBundles;
    private long spentDataRoamingNotIncludedInBundles;
    private long spentVoiceRoamingNotIncludedInBundles;
    private long spentMessagesRoamingNotIncludedInBundles;

    /**
     * Returns 0 when the value was never set, so a zero here may mean either no spending or no
     * data.
     */
    public long getSpentDataRoaming() {
        return spentDataRoaming;
    }

    /**
     * Setters take a primitive long, so passing a null Long auto-unboxes and throws
     * NullPointerException before the field changes.
     */
    public void setSpentDataRoaming(long spentDataRoaming) {
        this.spentDataRoaming = spentDataRoaming;
    }

    public long getSpentVoiceRoaming() {
        return spentVoiceRoaming;
    }

    public void setSpentVoiceRoaming(long spentVoiceRoaming) {
        this.spentVoiceRoaming = spentVoiceRoaming;
    }

    public long getSpentMessagesRoaming() {
        return spentMessagesRoaming;
    }

    public void setSpentMessagesRoaming(long spentMessagesRoaming) {
        this.spentMessagesRoaming = spentMessagesRoaming;
    }

    public long getSpentDataNational() {
        return spentDataNational;
    }

    public void setSpentDataNational(long spentDataNational) {
        this.spentDataNational = spentDataNational;
    }

    public long getSpentVoiceNational() {
        return spentVoiceNational;
    }

    public void setSpentVoiceNational(long spentVoiceNational) {
        this.spentVoiceNational = spentVoiceNational;
    }

    public long getSpentMessagesNational() {
        return spentMessagesNational;
    }

    public void setSpentMessagesNational(long spentMessagesNational) {
        this.spentMessagesNational = spentMessagesNational;
    }

    /**
     * In-bundle and not-included values are read separately; this class offers no summed getter.
     */
    public long getSpentDataInBundles() {
        return spentDataInBundles;
    }

    public void setSpentDataInBundles(long spentDataInBundles) {
        this.spentDataInBundles = spentDataInBundles;
    }

    public long getSpentVoiceInBundles() {
        return spentVoiceInBundles;
    }

    public void setSpentVoiceInBundles(long spentVoiceInBundles) {
        this.spentVoiceInBundles = spentVoiceInBundles;
    }

    public long getSpentMessagesInBundles() {
        return spentMessagesInBundles;
    }

    public void setSpentMessagesInBundles(long spentMessagesInBundles) {
        this.spentMessagesInBundles = spentMessagesInBundles;
    }

    public long getSpentDataNotIncludedInBundles() {
        return spentDataNotIncludedInBundles;
    }

    public void setSpentDataNotIncludedInBundles(long spentDataNotIncludedInBundles) {
        this.spentDataNotIncludedInBundles = spentDataNotIncludedInBundles;
    }

    public long getSpentVoiceNotIncludedInBundles() {
        return spentVoiceNotIncludedInBundles;
    }

    public void setSpentVoiceNotIncludedInBundles(long spentVoiceNotIncludedInBundles) {
        this.spentVoiceNotIncludedInBundles = spentVoiceNotIncludedInBundles;
    }

    public long getSpentMessagesNotIncludedInBundles() {
        return spentMessagesNotIncludedInBundles;
    }

    public void setSpentMessagesNotIncludedInBundles(long spentMessagesNotIncludedInBundles) {
        this.spentMessagesNotIncludedInBundles = spentMessagesNotIncludedInBundles;
    }

    public long getSpentDataRoamingInBundles() {
        return spentDataRoamingInBundles;
    }

    public void setSpentDataRoamingInBundles(long spentDataRoamingInBundles) {
        this.spentDataRoamingInBundles = spentDataRoamingInBundles;
    }

    public long getSpentVoiceRoamingInBundles() {
        return spentVoiceRoamingInBundles;
    }

    public void setSpentVoiceRoamingInBundles(long spentVoiceRoamingInBundles) {
        this.spentVoiceRoamingInBundles = spentVoiceRoamingInBundles;
    }

    public long getSpentMessagesRoamingInBundles() {
        return spentMessagesRoamingInBundles;
    }

    public void setSpentMessagesRoamingInBundles(long spentMessagesRoamingInBundles) {
        this.spentMessagesRoamingInBundles = spentMessagesRoamingInBundles;
    }

    /**
     * Overflow isn't guarded: if callers add these figures, sums beyond Long.MAX_VALUE wrap to
     * negative.
     */
    public long getSpentDataRoamingNotIncludedInBundles() {
        return spentDataRoamingNotIncludedInBundles;
    }

    public void setSpentDataRoamingNotIncludedInBundles(long spentDataRoamingNotIncludedInBundles) {
        this.spentDataRoamingNotIncludedInBundles = spentDataRoamingNotIncludedInBundles;
    }

    public long getSpentVoiceRoamingNotIncludedInBundles() {
        return spentVoiceRoamingNotIncludedInBundles;
    }

    public void setSpentVoiceRoamingNotIncludedInBundles(long spentVoiceRoamingNotIncludedInBundles) {
        this.spentVoiceRoamingNotIncludedInBundles = spentVoiceRoamingNotIncludedInBundles;
    }

    public long getSpentMessagesRoamingNotIncludedInBundles() {
        return spentMessagesRoamingNotIncludedInBundles;
    }

    /**
     * As with every setter here, negative values are accepted unchanged.
     */
    public void setSpentMessagesRoamingNotIncludedInBundles(long spentMessagesRoamingNotIncludedInBundles) {
        this.spentMessagesRoamingNotIncludedInBundles = spentMessagesRoamingNotIncludedInBundles;
    }
}
