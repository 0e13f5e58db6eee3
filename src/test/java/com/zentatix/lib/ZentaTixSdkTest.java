/*
 * Drives the tag SDK from outside. A server from StandIn.start(), started once for the class,
 * records the tag hits it receives. Before each test, a ZentaTixInitializer is built on the app
 * and a single receiver is registered for five local "TCNotification: " broadcasts, adding the
 * text after that prefix to notes. Tests then call tags, receivers, the lifecycle tracker, the
 * location provider and the query-string helpers. They check either SdkCore's shared parameter
 * map, where keys are wrapped in '#', or the hits the server saw, which awaitHit polls for.
 */
package com.zentatix.lib;

import android.Manifest;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zentatix.lib.core.ParameterMap;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import fr.valtavik.casinodrive.StandIn;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tag SDK through its public API, as the app and the platform call it. */
@RunWith(RobolectricTestRunner.class)
public class ZentaTixSdkTest {

    private static StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The map of SdkCore's singleton; tests read its entries under keys such as "#TC_APP_ID#".
     */
    private final ParameterMap sdkParams = SdkCore.getInstance().sdkParams;
    private final List<String> notes = new ArrayList<>();
    private final BroadcastReceiver listener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Strips the prefix, so an action "TCNotification: Low Battery" adds "Low Battery".
            notes.add(intent.getAction().substring("TCNotification: ".length()));
        }
    };

    @BeforeClass
    public static void server() throws Exception {
        server = StandIn.start();
    }

    @Before
    public void listen() {
        // Built only for its effect on the SDK; the instance itself is not kept.
        new ZentaTixInitializer(app);
        for (String note : new String[]{"Low Battery", "Battery Available", "LocationAvailable", "On Foreground", "On Background"}) {
            // One receiver object serves all five filters, so the single unregister after the test
            // removes every registration.
            LocalBroadcastManager.getInstance(app).registerReceiver(listener, new IntentFilter("TCNotification: " + note));
        }
    }

    @After
    public void unlisten() {
        LocalBroadcastManager.getInstance(app).unregisterReceiver(listener);
    }

    /**
     * Polls the server's hits through StandIn.await until one has siteId and containerId that,
     * joined by "/", equal container, and whose params map key to value. The one-element array
     * lets the lambda hand the match out, and the last matching hit in the list wins. If the wait
     * gives false, the assertion fails with a message naming what was awaited, such as "12/34
     * EVENT=basket & more".
     */
    private Map<String, String> awaitHit(String container, String key, String value) throws InterruptedException {
        Map<String, String>[] found = new Map[1];
        assertTrue(container + " " + key + "=" + value, StandIn.await(() -> {
            for (StandInServer.TagHit hit : server.tagHits()) {
                if ((hit.siteId + "/" + hit.containerId).equals(container) && value.equals(hit.params.get(key))) {
                    found[0] = hit.params;
                }
            }
            return found[0] != null;
        }));
        return found[0];
    }

    @Test
    public void initialiseSetsAppParametersAndStartsSender() {
        // Initialising has put the package name into the shared map as the app id.
        assertEquals(app.getPackageName(), sdkParams.get("#TC_APP_ID#"));
        // The sender thread is already running after initialisation.
        assertTrue(HttpRequestReceiver.getInstance().getSender().isAlive());
    }

    @Test
    public void tagHitReachesCollectorWithItsParametersThenPageParametersReset() throws Exception {
        // Site 12 and container 34, which awaitHit looks for as "12/34".
        TagExecutor tag = new TagExecutor(12, 34, app);
        // The key is given with '#' around it but reaches the hit as "EVENT", and the space and
        // ampersand in the value arrive intact.
        tag.addParameter("#EVENT#", "basket & more");
        VariableMap pasta = new VariableMap();
        pasta.id = "P1";
        pasta.name = "Pasta";
        VariableMap rice = new VariableMap();
        rice.price = "1.5";
        tag.addVariables("list_products", pasta);
        // Two variable maps under one name become indexed entries, with pasta at index 0 and rice
        // at index 1; this is why the hit has list_products[name][0]=Pasta and
        // list_products[price][1]=1.5.
        tag.addVariables("list_products", rice);
        tag.executeDefault();
        Map<String, String> hit = awaitHit("12/34", "EVENT", "basket & more");
        assertEquals("Pasta", hit.get("list_products[name][0]"));
        assertEquals("1.5", hit.get("list_products[price][1]"));
        // The app-wide parameters, such as TC_APP_ID, are sent along with the tag's own.
        assertEquals(app.getPackageName(), hit.get("TC_APP_ID"));

        tag.addParameter("EVENT", "second");
        tag.executeDefault();
        // The second hit must not carry the first hit's product list, so the tag's page parameters
        // are reset after each execution; the key given here without '#' reaches the hit as
        // "EVENT" too.
        assertFalse(awaitHit("12/34", "EVENT", "second").containsKey("list_products[name][0]"));
    }

    @Test
    public void requestBroadcastIsSentAndInvalidUrlDroppedWithoutStallingQueue() throws Exception {
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(app);
        // The malformed URL goes first. If it stalled the request queue, the valid request after
        // it would never reach the server, and awaitHit would fail.
        broadcasts.sendBroadcast(new Intent("TCNotification: HTTP Request").putExtra("url", "not a url").putExtra("POSTData", "n=0"));
        broadcasts.sendBroadcast(new Intent("TCNotification: HTTP Request")
                .putExtra("url", System.getProperty("zentatix.collector") + "/5/6/").putExtra("POSTData", "n=1"));
        awaitHit("5/6", "n", "1");
    }

    @Test
    public void batteryBroadcastsSetLevelAndSwitchLowBatteryWithAGap() {
        battery(50);
        // Clears the notes from the 50% reading, so only the changes that follow are counted.
        notes.clear();
        battery(10);
        assertEquals("10", sdkParams.get("#TC_BATTERY_LEVEL#"));
        battery(20);
        battery(30);
        // Exactly one switch in each direction: 10% announces low battery, 20% announces nothing,
        // and only 30% announces that battery is available again.
        assertEquals(Arrays.asList("Low Battery", "Battery Available"), notes);
    }

    private void battery(int level) {
        // The level is read as level over scale, so 10 of 100 is stored as "10"; the main looper
        // is idled so the posted notifications are delivered before the test asserts.
        SdkReceiver.getInstance().onReceive(app, new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level).putExtra("scale", 100));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void lifecycleBurstsTellBackgroundAndForegroundButNotNavigation() {
        ActivityLifecycleTracker tracker = new ActivityLifecycleTracker(app);
        // The tracker is given null activities throughout, so these calls depend only on their
        // order.
        tracker.onActivityPaused(null);
        tracker.onActivitySaveInstanceState(null, null);
        tracker.onActivityStopped(null);
        tracker.onActivityPaused(null);
        tracker.onActivityCreated(null, null);
        tracker.onActivityStarted(null);
        tracker.onActivityResumed(null);
        shadowOf(Looper.getMainLooper()).idle();
        // After the first seven calls, only "On Background" has been announced; the create, start
        // and resume that follow the stop do not announce foreground here, but the start and
        // resume after them do.
        assertEquals(Arrays.asList("On Background"), notes);
        tracker.onActivityStarted(null);
        tracker.onActivityResumed(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("On Background", "On Foreground"), notes);
        tracker.onActivityPaused(null);                     // from Android 9 the state is saved after the stop
        tracker.onActivityStopped(null);
        tracker.onActivitySaveInstanceState(null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("On Background", "On Foreground", "On Background"), notes);
    }

    @Test
    public void deviceLocationNeedsPermissionAndReachesHitsAsLatitudeLongitude() {
        // Without the location permission, getInstance gives no provider.
        assertNull(LocationProvider.getInstance(app));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location("fused");
        fix.setLatitude(48.85);
        fix.setLongitude(2.35);
        LocationProvider.getInstance(app).onLocationChanged(fix);
        shadowOf(Looper.getMainLooper()).idle();
        // The fix's latitude and longitude are stored as decimal strings, and "LocationAvailable"
        // is announced.
        assertEquals("48.85", sdkParams.get("#TC_LATITUDE#"));
        assertEquals("2.35", sdkParams.get("#TC_LONGITUDE#"));
        assertEquals(Arrays.asList("LocationAvailable"), notes);
    }

    @Test
    public void queryStringParsedIntoVariablesAndParametersEncoded() {
        // Each pair is decoded after it is split on '&' and '=', so "a%26b%3Dc" becomes "a&b=c"
        // rather than breaking the pair; "%20" becomes a space.
        QueryStringParser.parseQuery("utm_source=news%20letter&utm_medium=&utm_campaign&utm_term=a%26b%3Dc");
        assertEquals("news letter", sdkParams.get("#utm_source#"));
        assertEquals("a&b=c", sdkParams.get("#utm_term#"));
        // An empty value, as in "utm_medium=", leaves no entry at all.
        assertNull(sdkParams.get("#utm_medium#"));
        ParameterMap page = new ParameterMap();
        page.put("#page#", "a b&c");
        page.put("list[id][0]", "P1");
        QueryStringBuilder builder = new QueryStringBuilder();
        builder.addParams(page);
        // The '#' around "#page#" is dropped, a space becomes '+', '&' becomes %26, and the
        // brackets become %5B and %5D; the pairs appear in the order they were put in.
        assertEquals("page=a+b%26c&list%5Bid%5D%5B0%5D=P1", builder.encode());
    }
}
