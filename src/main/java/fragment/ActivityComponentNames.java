/*
 * Abstract holder of one public, non-final static string field, holderClassName.
 */
package fragment;

public abstract class ActivityComponentNames {
    public static String holderClassName = "s9.q";
}
