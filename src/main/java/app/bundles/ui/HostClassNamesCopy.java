/*
 * Declares the same public, non-final static string field and value as HostClassNames.
 */
package app.bundles.ui;

public abstract class HostClassNamesCopy {
  public static String className = "f8.p";
}
