/*
 * Stores the same class-name string as EffortsNameConstantsV, in a static field.
 */
package app.hiring.tv;

public abstract class EffortsNameConstantsW {
    public static String classNameConstant = "melbelia.presentation.features.hiring.simyotv.efforts.b";
}
