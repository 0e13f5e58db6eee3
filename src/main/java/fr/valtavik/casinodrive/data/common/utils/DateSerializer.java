/*
 * Jackson serializer that writes a java.util.Date as the text produced by
 * DateTimeHelper.formatTime, so the JSON format matches whatever that helper emits.
 */
package fr.valtavik.casinodrive.data.common.utils;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import fr.valtavik.casinodrive.presentation.utils.calendar.DateTimeHelper;

import java.io.IOException;
import java.util.Date;

public class DateSerializer extends JsonSerializer<Date> {
    private static final String LOG_TAG = "DateSerializer";

    @Override
    public void serialize(Date value, JsonGenerator gen, SerializerProvider serializers) throws IOException, JsonProcessingException {
        String formattedDate = DateTimeHelper.formatTime(value);
        // The result is always written as a JSON string token, never as a numeric timestamp.
        gen.writeString(formattedDate);
    }
}
