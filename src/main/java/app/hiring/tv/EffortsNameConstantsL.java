/*
 * Mutable static string with the same class name as EffortsNameConstantsK.
 */
package app.hiring.tv;

public abstract class EffortsNameConstantsL {
    public static String classNameConstant = "melbelia.presentation.features.hiring.simyotv.efforts.a";
}
