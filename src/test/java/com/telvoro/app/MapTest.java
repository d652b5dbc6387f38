/*
 * Checks three things on the map screens, each after a login: the place chooser, the route
 * screen's address line, and the route screen stopping its location client when destroyed. Screens
 * are built with Robolectric from intents or opened through the route's launcher. The last test
 * reaches the client through reflection and then lets pending work settle before checking it.
 */
package com.telvoro.app;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;
import com.amap.api.location.AMapLocationClient;
import com.telvoro.maplib.ChooseMapActivity;
import com.telvoro.maplib.RouteActivity;
import com.telvoro.maplib.SearchAddressActivity;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The map screens on the map SDK: choosing a place leads to the address search; the route shows its address. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {

    /**
     * Created in each test. stopServer shuts its server down.
     */
    private LoggedIn app;

    @After
    public void stopServer() throws Exception {
        app.server.shutdown();
    }

    @Test
    public void theChooserStaysWithoutAPlaceAndItsSearchOpensTheAddressSearch() throws Exception {
        app = new LoggedIn();
        ChooseMapActivity chooser = Robolectric.buildActivity(ChooseMapActivity.class,
                new Intent(app.home, ChooseMapActivity.class)).setup().get();
        // No place has been chosen, so confirming leaves the chooser open.
        chooser.findViewById(R.id.tvConfirm).performClick();
        assertEquals(false, chooser.isFinishing());
        chooser.findViewById(R.id.tvSearch).performClick();
        AppHarness.open(chooser, SearchAddressActivity.class);
    }

    @Test
    public void theRouteScreenShowsTheAddressItIsGiven() throws Exception {
        app = new LoggedIn();
        // Passes latitude, longitude and the address text. Only the address is checked, in the
        // first line.
        RouteActivity.Launcher.start(app.home, 30.25, 120.16, "1 Lake Road");
        RouteActivity route = AppHarness.open(app.home, RouteActivity.class);
        assertEquals("1 Lake Road", ((TextView) route.findViewById(R.id.firstline)).getText().toString());
    }

    @Test
    public void theRouteScreenStopsAskingForTheLocationWhenItCloses() throws Exception {
        app = new LoggedIn();
        ActivityController<RouteActivity> route = Robolectric.buildActivity(RouteActivity.class,
                new Intent(app.home, RouteActivity.class)).setup();
        // Reads the private field "locationClient" by reflection, so renaming that field breaks
        // this test.
        Field field = RouteActivity.class.getDeclaredField("locationClient");
        field.setAccessible(true);
        AMapLocationClient client = (AMapLocationClient) field.get(route.get());
        assertEquals(true, client.isStarted());
        // Runs the lifecycle through to destroy. settle then gives about a second for the client
        // to stop.
        route.pause().stop().destroy();
        MessageScreensTest.settle();
        assertEquals(false, client.isStarted());
    }
}
