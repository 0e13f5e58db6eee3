/*
 * Wraps one shared Jackson ObjectMapper behind static methods that turn JSON text or streams into
 * objects, typed lists and ordered maps, and turn objects back into JSON text. Every method goes
 * through MAPPER, so its settings hold for all of them. Jackson's IOException reaches the caller
 * unchanged.
 */
package fr.valtavik.casinodrive.presentation.utils.json;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * JSON reading and writing with Jackson, so the entities' Jackson annotations apply. Properties
 * a class does not know are skipped.
 */
public class JsonUtils {

    /**
     * Built and configured once when the class loads, then reused by every call instead of being
     * built for each one.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public static <T> T fromString(String json, Class<T> type) throws IOException {
        return MAPPER.readValue(json, type);
    }

    public static <T> T fromJson(String json, Class<T> type) throws IOException {
        return fromString(json, type);
    }

    public static String toJson(Object value) throws IOException {
        return MAPPER.writeValueAsString(value);
    }

    /**
     * Reads a JSON object, keeping its key order.
     */
    public static <K, V> LinkedHashMap<K, V> parseMap(InputStream stream, Class<K> keyType, Class<V> valueType) throws IOException {
        TypeFactory types = MAPPER.getTypeFactory();
        // constructMapType gives Jackson the runtime key and value classes, which generics erase.
        // For example, {"b":1,"a":2} read with String and Integer comes back with b first, then a.
        return MAPPER.readValue(stream, types.constructMapType(LinkedHashMap.class, keyType, valueType));
    }

    public static <T> List<T> parseList(InputStream stream, Class<T> type) throws IOException {
        TypeFactory types = MAPPER.getTypeFactory();
        return MAPPER.readValue(stream, types.constructCollectionType(List.class, type));
    }
}
