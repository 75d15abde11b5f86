/*
 * Describes a class by names, visibility and object instance, and tests whether a value is an
 * instance of it.
 */
package app.reflect.model;

public interface ClassInfo extends Named, Annotated, Classifier {
   @Override
   boolean equals(Object other);

   Object getObjectInstance();

   String getQualifiedName();

   String getSimpleName();

   Visibility getVisibility();

   boolean isInstance(Object value);
}
