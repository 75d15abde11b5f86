package app.reflect.model;

import app.functions.ClickAction;

/**
 * Property read with no receiver; get takes no arguments at all.
 */
public interface ZeroArgPropertyInfo extends PropertyInfo, ClickAction {
   Object get();

   Object getDelegate();

   @Override
   Visibility getVisibility();
}
