/*
 * Describes a callable member's parameters, return type, type parameters, modifiers and
 * visibility, and lets it be invoked positionally or with an argument map.
 */
package app.reflect.model;

import java.util.List;
import java.util.Map;

public interface CallableMember extends Annotated {
   List getParameters();

   TypeInfo getReturnType();

   List getTypeParameters();

   Visibility getVisibility();

   boolean isAbstract();

   boolean isFinal();

   boolean isOpen();

   boolean isSuspend();

   Object call(Object... args);

   Object callBy(Map args);
}
