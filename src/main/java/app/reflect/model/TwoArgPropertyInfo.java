/*
 * A property taking two arguments, usable as a two-argument function, exposing a getter, a
 * delegate lookup for two arguments and a set operation.
 */
package app.reflect.model;

import app.functions.Function2;

public interface TwoArgPropertyInfo extends PropertyInfo, Function2 {
   Object getDelegate(Object first, Object second);

   TwoArgPropertyInfo.TwoArgPropertyAccessor getGetter();

   @Override
   Visibility getVisibility();

   Object set(Object first, Object second);

   public interface TwoArgPropertyAccessor extends PropertyInfo.PropertyAccessor, Function2 {
   }
}
