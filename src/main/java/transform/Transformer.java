/*
 * Declares one transform method that takes raw data and a PropertyInfo and returns an Object.
 */
package transform;

import app.reflect.model.PropertyInfo;

public interface Transformer {
    Object transform(Object rawData, PropertyInfo propertyInfo);
}
