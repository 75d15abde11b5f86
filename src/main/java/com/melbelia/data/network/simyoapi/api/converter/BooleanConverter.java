/*
 * Gson deserializer that reads a JSON number as an int and maps it to a Boolean: 1 becomes true, 0
 * becomes false.
 */
package com.melbelia.data.network.simyoapi.api.converter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class BooleanConverter implements JsonDeserializer<Boolean> {

    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        int code = json.getAsInt();

        Boolean isValid = null;
        // Any other integer, such as 2 or -1, matches no case and leaves the result null.
        switch (code) {
            case 1:
                isValid = true;
                break;
            case 0:
                isValid = false;
                break;
        }

        return isValid;
    }
}
