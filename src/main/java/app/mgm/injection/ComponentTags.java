/*
 * Holds one public, reassignable static string tag with a fixed initial value.
 */
package app.mgm.injection;

public abstract class ComponentTags {
  public static String tag = "r9.b";
}
