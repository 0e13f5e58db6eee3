/*
 * Jackson deserializer that reads the current JSON value as text and turns it into a
 * java.util.Date through DateTimeHelper.parseDate. The accepted format, and what happens on empty
 * or malformed text, are decided by that helper.
 */
package fr.valtavik.casinodrive.data.common.utils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import fr.valtavik.casinodrive.presentation.utils.calendar.DateTimeHelper;

import java.io.IOException;
import java.util.Date;

public class DateDeserializer extends JsonDeserializer<Date> {

    private static final String LOG_TAG = "DateDeserializer";

    @Override
    public Date deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException, JsonProcessingException {
        String value = jp.getValueAsString();
        return DateTimeHelper.parseDate(value);
    }
}
