/*
 * Declares one public static string tag that is not final, so any code may reassign it.
 */
package app.mgm.injection;

public abstract class AltComponentTags {
  public static String tag = "r9.s";
}
