/*
 * Duplicates the cache's class-name string in a separate mutable static field.
 */
package app.hilt.points;

public abstract class PointsComponentNameHolder {
    public static String generatedClassName = "z8.c";
}
