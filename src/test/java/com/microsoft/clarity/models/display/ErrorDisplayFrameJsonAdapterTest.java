/*
 * Checks Moshi's generated adapter for ErrorDisplayFrame, both in writing a frame and reading it
 * back equal, and in how reading treats absent, unknown and null keys.
 */
package com.microsoft.clarity.models.display;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

/** The Clarity adapter writes and reads an ErrorDisplayFrame. */
@RunWith(RobolectricTestRunner.class)
public class ErrorDisplayFrameJsonAdapterTest {

    private final JsonAdapter<ErrorDisplayFrame> adapter = new Moshi.Builder().build().adapter(ErrorDisplayFrame.class);

    @Test
    public void roundTrips() throws Exception {
        ErrorDisplayFrame frame = new ErrorDisplayFrame(1700000000000L, "HomeActivity", 7);
        String json = adapter.toJson(frame);
        // Keys are written in the order timestamp, activityName, activityId, and the long is
        // written in full with no quotes.
        assertEquals("{\"timestamp\":1700000000000,\"activityName\":\"HomeActivity\",\"activityId\":7}", json);
        assertEquals(frame, adapter.fromJson(json));
    }

    @Test
    public void missingKeysTakeDefaultsUnknownKeysSkippedNullRefused() throws Exception {
        // The timestamp and activityId keys are absent, and the unknown "extra" key, an array, is
        // skipped without error.
        ErrorDisplayFrame frame = adapter.fromJson("{\"activityName\":\"Splash\",\"extra\":[1,2]}");
        assertEquals("Splash", frame.getActivityName());
        // An absent activityId reads as 0.
        assertEquals(0, frame.getActivityId());
        // An explicit null for activityName is refused with JsonDataException rather than stored.
        assertThrows(JsonDataException.class, () -> adapter.fromJson("{\"activityName\":null}"));
    }
}
