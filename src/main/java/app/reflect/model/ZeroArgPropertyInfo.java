/*
 * A property read with no arguments, usable as a no-argument function, with its delegate.
 */
package app.reflect.model;

import kotlin.jvm.functions.Function0;


public interface ZeroArgPropertyInfo extends PropertyInfo, Function0 {
   Object get();

   Object getDelegate();

   @Override
   Visibility getVisibility();
}
