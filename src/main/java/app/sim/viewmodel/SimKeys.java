/*
 * Holds a mutable static key string, equal in value to SimTags.tag.
 */
package app.sim.viewmodel;

public abstract class SimKeys {
    public static String key = "E8.i";
}
