/*
 * Holds a mutable static tag string, equal in value to SimKeys.key.
 */
package app.sim.viewmodel;

public abstract class SimTags {
    public static String tag = "E8.i";
}
