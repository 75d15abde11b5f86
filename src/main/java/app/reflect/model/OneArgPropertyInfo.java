/*
 * A property read through one receiver argument, usable as a one-argument function, exposing its
 * getter and its delegate for a receiver.
 */
package app.reflect.model;

import app.functions.Function1;

public interface OneArgPropertyInfo extends PropertyInfo, Function1 {
   Object get(Object receiver);

   Object getDelegate(Object receiver);

   OneArgPropertyInfo.OneArgPropertyAccessor getGetter();

   @Override
   Visibility getVisibility();

   public interface OneArgPropertyAccessor extends PropertyInfo.PropertyAccessor, Function1 {
   }
}
