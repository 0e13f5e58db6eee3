/*
 * Jackson deserializer that reads a JSON value as text and maps it to a Boolean that is true only
 * when the text is "true", in any letter case.
 */
package fr.valtavik.casinodrive.data.common.utils;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

public class StringBooleanDeserializer extends JsonDeserializer<Boolean> {

    private static final String LOG_TAG = "StringBooleanDeserializer";

    @Override
    public Boolean deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException, JsonProcessingException {
        // Starts at false, so null, empty, or any other text such as "yes" or "1" yields false,
        // and the result is never null.
        Boolean returnedValue = false;
        String value = jp.getValueAsString();
        if (TextUtils.isEmpty(value)) return returnedValue;
        if (value.equalsIgnoreCase("true")) returnedValue = true;
        return returnedValue;
    }
}
