/*
 * Declares the same public, non-final static string field and value as LoginHostClassNames.
 */
package app.login;

public abstract class LoginHostClassNamesCopy {
  public static String className = "f9.t";
}
