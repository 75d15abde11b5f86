/*
 * Public static field holding a class name that differs from K's.
 */
package app.hiring.tv;

public abstract class EffortsNameConstantsV {
    public static String classNameConstant = "melbelia.presentation.features.hiring.simyotv.efforts.b";
}
