/*
 * Holds one fully qualified class name in a mutable static string.
 */
package app.hiring.tv;

public abstract class EffortsNameConstantsK {
    public static String classNameConstant = "melbelia.presentation.features.hiring.simyotv.efforts.a";
}
