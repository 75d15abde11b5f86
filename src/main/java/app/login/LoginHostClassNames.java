/*
 * Holds a single public, non-final static string field with a preset value.
 */
package app.login;

public abstract class LoginHostClassNames {
  public static String className = "f9.t";
}
