/*
 * Holds one mutable static string tag, set when the class initializes.
 */
package app.mgm.injection;

public abstract class LegacyComponentTags {
  public static String tag = "r9.b";
}
