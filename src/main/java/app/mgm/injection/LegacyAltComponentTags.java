/*
 * Holds one public static string tag; it is not final, so callers can change it.
 */
package app.mgm.injection;

public abstract class LegacyAltComponentTags {
  public static String tag = "r9.s";
}
