/*
 * A callable member with const and lateinit flags and a nested accessor type.
 */
package app.reflect.model;

public interface PropertyInfo extends CallableMember {
   @Override
   Visibility getVisibility();

   boolean isConst();

   boolean isLateinit();

   public interface PropertyAccessor extends FunctionInfo {
   }
}
