/*
 * Adds function modifiers such as external, infix, inline and operator to a callable member's
 * description.
 */
package app.reflect.model;

import app.unsigned.Documented;

public interface FunctionInfo extends CallableMember, Documented {
   @Override
   Visibility getVisibility();

   boolean isExternal();

   boolean isInfix();

   boolean isInline();

   boolean isOperator();

   @Override
   boolean isSuspend();
}
