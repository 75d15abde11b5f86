/*
 * Describes a type by its arguments, its classifier and whether it is marked nullable.
 */
package app.reflect.model;

import java.util.List;

public interface TypeInfo extends Annotated {
   List getArguments();

   Classifier getClassifier();

   boolean isMarkedNullable();
}
