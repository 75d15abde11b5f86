/*
 * Holds a single public, non-final static string field with a preset value.
 */
package app.bundles.ui;

public abstract class HostClassNames {
  public static String className = "f8.p";
}
