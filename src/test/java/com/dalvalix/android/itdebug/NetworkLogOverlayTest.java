/*
 * Exercises the network logger's overlay under Robolectric, with each test starting after the
 * @Before that registers an accelerometer and enables NetworkLogger with an app name, an id, a
 * version and a build number. Entries made through record go into NetworkLogger's lists, which
 * RequestLogsActivity shows as rows and then as details. The shake test feeds ButtonMovingView's
 * sensor callback and touch handling directly rather than through the system. The last test checks
 * how entries are split into requests and images and copied through a Parcel. The tests read only
 * the newest row or list element, so they do not depend on how many entries were recorded before.
 */
package com.dalvalix.android.itdebug;

import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvalix.android.itdebug.network.logger.NetworkLogEntry;
import com.dalvalix.android.itdebug.network.logger.NetworkLogger;
import com.dalvalix.android.itdebug.views.ButtonMovingView;
import com.dalvalix.android.itdebug.views.RequestLogsActivity;
import com.dalvalix.android.itdebug.views.base.BaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The network-log overlay, as a library user enables it, records and opens it. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLogOverlayTest {

    /**
     * The application Robolectric sets up for the test, used both for the sensor service and for
     * enabling the logger.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void enableOnAPhoneWithAnAccelerometer() {
        // Adds an accelerometer to Robolectric's shadow SensorManager, so code that asks the phone
        // for one finds it, as the shake test needs.
        shadowOf((SensorManager) app.getSystemService(Application.SENSOR_SERVICE))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // These four values come back in the overlay's header, which the first test expects to
        // contain "Drive - 42 - Version : 2.39.0 (970)".
        NetworkLogger.enable(app, "Drive", "42", "2.39.0", 970);
    }

    /**
     * Records a GET with a JSON Accept header, no request body, status "200", the body {"ok":true}
     * and a duration of 12, and returns the entry; image chooses which of the logger's two lists
     * gets it.
     */
    private static NetworkLogEntry record(String url, boolean image) {
        return NetworkLogger.record("GET", url, "Accept: application/json", null, "200",
                "{\"ok\":true}".getBytes(StandardCharsets.UTF_8), 12, image);
    }

    @Test
    public void overlayListsRecordedRequestAndShowsItsDetails() {
        record("http://127.0.0.1/ws-eco/v1/stores/drive", false);
        RequestLogsActivity activity = Robolectric.buildActivity(RequestLogsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.fragment_request_logs_rv);
        // Takes the last laid-out row, which is where the test expects the request it just
        // recorded.
        View row = list.getChildAt(list.getChildCount() - 1);
        // The title is the method, a space and the URL's path; the scheme and host are dropped.
        assertEquals("GET /ws-eco/v1/stores/drive", ((TextView) row.findViewById(R.id.item_request_data_title)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.fragment_request_logs_application_infos_tv)).getText().toString()
                .contains("Drive - 42 - Version : 2.39.0 (970)"));

        row.performClick();
        // Runs the main looper's posted work, so the details are on screen before their views are
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("200", ((TextView) activity.findViewById(R.id.fragment_request_details_response_status_tv)).getText().toString());
        // The body is shown pretty-printed with a two-space indent, so the compact {"ok":true}
        // becomes three lines.
        assertEquals("{\n  \"ok\": true\n}", ((TextView) activity.findViewById(R.id.fragment_request_details_response_body_tv)).getText().toString());
        activity.onBackPressed();                            // back goes from the details to the list
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The activity must still be running after back, and the list must be present again.
        assertFalse(activity.isFinishing());
        assertNotNull(activity.findViewById(R.id.fragment_request_logs_rv));
    }

    @Test
    public void shakeRevealsLogButtonTapOpensLogsDropOnDeleteHides() throws Exception {
        Field enabled = NetworkLogger.class.getDeclaredField("enabled");   // a build that never enables the logger
        enabled.setAccessible(true);
        // The field is static, so set takes null for the instance; it is turned back on before the
        // second activity is built, so the rest of the test sees the logger enabled.
        enabled.set(null, false);
        BaseActivity off = Robolectric.buildActivity(BaseActivity.class).setup().get();
        shake(off.findViewById(R.id.activity_button_moving_view));
        assertFalse(off.findViewById(R.id.view_button_moving_btn).isShown());
        enabled.set(null, true);

        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        View button = activity.findViewById(R.id.view_button_moving_btn);
        // The button starts hidden and only the shake below reveals it.
        assertEquals(View.GONE, button.getVisibility());
        shake(activity.findViewById(R.id.activity_button_moving_view));
        assertTrue(button.isShown());

        touch(button, MotionEvent.ACTION_DOWN, 1, 1);
        // A press and release at the same point (1, 1) in the button's own coordinates counts as a
        // tap; Robolectric only records the started activity, which the next line reads.
        touch(button, MotionEvent.ACTION_UP, 1, 1);
        assertEquals(RequestLogsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        View delete = activity.findViewById(R.id.view_button_moving_delete_view);
        touch(button, MotionEvent.ACTION_DOWN, 1, 1);
        Thread.sleep(300);
        // The press is held for 300 ms before it is released. The release point is the centre of
        // the delete view turned into the button's coordinates by subtracting the button's left
        // and top; for example, delete left 100, width 40 and button left 30 give x = 100 + 20 −
        // 30 = 90.
        touch(button, MotionEvent.ACTION_UP, delete.getLeft() + delete.getWidth() / 2f - button.getLeft(),
                delete.getTop() + delete.getHeight() / 2f - button.getTop());
        assertEquals(View.GONE, button.getVisibility());
    }

    private static void shake(ButtonMovingView overlay) throws InterruptedException {
        // Ten readings alternate the x value between 0 and 10, giving 0, 10, 0, 10 and so on, and
        // the 110 ms sleeps spread them over about 1.1 s of real time.
        for (int i = 0; i < 10; i++) {
            overlay.onSensorChanged(SensorManager.SENSOR_ACCELEROMETER, new float[]{i % 2 * 10f, 0f, 0f});
            Thread.sleep(110);
        }
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The down time and event time are both now, the coordinates are in the view's own space
        // and the meta state is 0; the event goes straight to the view and skips its parents.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void recordFilesRequestsAndImagesApartAndEntrySurvivesParcel() {
        NetworkLogEntry entry = record("http://127.0.0.1/ws-eco/v1/users/login?x=1", false);
        NetworkLogEntry image = record("http://127.0.0.1/img/p.png", true);
        assertSame(entry, NetworkLogger.getRequests().get(NetworkLogger.getRequests().size() - 1));
        // The image flag decides the list: false puts the entry into getRequests and true puts it
        // into getImages.
        assertSame(image, NetworkLogger.getImages().get(NetworkLogger.getImages().size() - 1));
        // The title keeps only the path, so both the host and the query "?x=1" are dropped.
        assertEquals("/ws-eco/v1/users/login", entry.getTitle());

        Parcel parcel = Parcel.obtain();
        entry.writeToParcel(parcel, 0);
        // Rewinds the parcel after writing; without this, reading would start at the end of the
        // data.
        parcel.setDataPosition(0);
        NetworkLogEntry copy = NetworkLogEntry.CREATOR.createFromParcel(parcel);
        assertEquals(entry.getResponseBodyText(), copy.getResponseBodyText());
        // The duration 12 passed to record reads back from the copy as the text "12".
        assertEquals("12", copy.getDurationText());
        // The null request body given to record stays null after the round trip.
        assertNull(copy.getRequestBody());
    }
}
