/*
 * Converts ErrorDisplayFrame objects to and from JSON objects with the keys timestamp,
 * activityName and activityId, passing each value to a Moshi adapter for Long, String or Int that
 * is obtained once at construction. Reading records in a bit mask which keys appeared. When all
 * three appear, the primary constructor is called directly; otherwise a constructor found by
 * reflection and cached receives the mask so that missing properties take their defaults. Writing
 * emits all three keys in a fixed order.
 */
package com.microsoft.clarity.models.display

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for the [ErrorDisplayFrame] class.
 *
 * This Moshi adapter handles the serialization and deserialization of [ErrorDisplayFrame] objects
 * to and from JSON format.
 */
internal class ErrorDisplayFrameJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ErrorDisplayFrame>() {
    /**
     * selectName returns the key's position in this list (0 timestamp, 1 activityName, 2
     * activityId), or -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "timestamp", "activityName", "activityId"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "timestamp"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "activityName"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "activityId"
    )

    /**
     * Filled on the first read that lacks a key and reused afterwards; a race between threads only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ErrorDisplayFrame>? = null

    override fun fromJson(reader: JsonReader): ErrorDisplayFrame {
        var timestamp: Long = 0
        var activityName: String? = null
        var activityId: Int = 0
        reader.beginObject()
        // All bits start set, and each key read clears its own bit (bit 0 timestamp, bit 1
        // activityName, bit 2 activityId), so a set bit marks a key that never appeared; an
        // explicit JSON null throws JsonDataException instead.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    timestamp = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    mask = mask and -2
                }

                1 -> {
                    activityName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("activityName", "activityName", reader)
                    mask = mask and -3
                }

                2 -> {
                    activityId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("activityId", "activityId", reader)
                    mask = mask and -5
                }

                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -8 means the three low bits are all cleared. With only timestamp and activityId present,
        // mask is -1 and -2 and -5 = -6, bit 1 stays set, and the reflective branch runs.
        if (mask == -8) {
            return ErrorDisplayFrame(
                timestamp = timestamp,
                activityName = activityName as String,
                activityId = activityId
            )
        } else {
            // Set bits in the mask tell this constructor to use the parameter's default instead of
            // the passed value, which is why a null activityName is acceptable here.
            val constructor = constructorRef ?: ErrorDisplayFrame::class.java
                .getDeclaredConstructor(
                    Long::class.javaPrimitiveType, // timestamp
                    String::class.java,            // activityName
                    Int::class.javaPrimitiveType,  // activityId
                    Int::class.javaPrimitiveType,  // default-argument mask
                    Util.DEFAULT_CONSTRUCTOR_MARKER // the default constructors marker - used by Kotlin
                )
                .also { constructorRef = it }

            return constructor.newInstance(
                timestamp,
                activityName,
                activityId,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ErrorDisplayFrame?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)

        writer.name("activityName")
        stringAdapter.toJson(writer, value.activityName)

        writer.name("activityId")
        intAdapter.toJson(writer, value.activityId)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ErrorDisplayFrame)"
}
