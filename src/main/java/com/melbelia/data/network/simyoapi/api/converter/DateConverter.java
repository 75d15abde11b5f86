/*
 * Gson deserializer that reads a JSON primitive as milliseconds since the epoch and wraps it in a
 * java.util.Date.
 */
package com.melbelia.data.network.simyoapi.api.converter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * Conversor de la fecha en long a Date
 */
public class DateConverter implements JsonDeserializer<Date> {


    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // An object or array element fails here; a value of 1500 gives a Date 1.5 seconds after
        // the epoch.
        long myTimeMillis = json.getAsJsonPrimitive().getAsLong();
        return new Date(myTimeMillis);
    }

}
