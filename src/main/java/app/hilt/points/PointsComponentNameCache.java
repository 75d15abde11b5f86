/*
 * Keeps a fixed generated class-name string in a public static field.
 */
package app.hilt.points;

public abstract class PointsComponentNameCache {
    public static String generatedClassName = "z8.c";
}
