/*
 * Tests the admin map screen under Robolectric: before each test the list screen is launched once
 * to seed the database and a GPS fix is set; then the map activity is built and its markers, form
 * fields and saves are checked. The helpers in AdminDBActivityTest read rows back by id or name
 * and answer dialogs. A save that succeeds finishes the activity, so isFinishing tells which
 * branch a save took.
 */
package com.mirerex.inkaguidemuseoslima;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.Menu;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdminMapActivityTest {

    @Before
    public void setUp() {
        // The launcher creates the database before the map can be opened
        AdminDBActivityTest.start();
        // The fix is set on the application's LocationManager, so the map activity built later in
        // each test finds it.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-12.0464);
        here.setLongitude(-77.0428);
        here.setAltitude(150);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(here);
    }

    static GoogleMap map(AdminMapActivity activity) {
        return ((MapFragment) activity.getFragmentManager().findFragmentById(R.id.map)).getMap();
    }

    /**
     * Fails the test with the title as its message when no marker has that title.
     */
    static Marker marker(AdminMapActivity activity, String title) {
        for (Marker marker : map(activity).getMarkers()) {
            if (marker.getTitle().equals(title)) return marker;
        }
        throw new AssertionError(title);
    }

    static String text(AdminMapActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sets the coordinate labels directly, bypassing Get position, so tests can feed numbers or
     * the no-fix messages to the save checks; the looper is idled so a dialog or toast is ready.
     */
    static void save(AdminMapActivity activity, String name, String lat, String lng, String alt) {
        ((EditText) activity.findViewById(R.id.et_placename)).setText(name);
        ((TextView) activity.findViewById(R.id.tv_lat)).setText(lat);
        ((TextView) activity.findViewById(R.id.tv_lng)).setText(lng);
        ((TextView) activity.findViewById(R.id.tv_alt)).setText(alt);
        activity.findViewById(R.id.button_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mapShowsOneMarkerPerPlaceAroundTheUser() {
        AdminMapActivity activity = Robolectric.buildActivity(AdminMapActivity.class).setup().get();
        GoogleMap map = map(activity);
        // One marker per seeded place, and extraMarkerInfo maps each marker id to its place id.
        assertEquals(38, map.getMarkers().size());
        assertEquals(38, activity.extraMarkerInfo.size());
        Marker mali = marker(activity, "MALI - Museo de Arte de Lima");
        // The snippet wraps the type code in asterisks, and the MALI marker maps to place 1.
        assertEquals("*M*", mali.getSnippet());
        assertEquals(-12.061, mali.getPosition().latitude, 1e-4);
        assertEquals(Integer.valueOf(1), activity.extraMarkerInfo.get(mali.getId()));
        // The nearest place comes first
        assertEquals("Museo Nacional de la Cultura Peruana", map.getMarkers().get(0).getTitle());
        // The camera centers on the simulated fix at zoom 14 with the my-location layer on.
        assertEquals(-12.0464, map.getCameraTarget().latitude, 1e-9);
        assertEquals(-77.0428, map.getCameraTarget().longitude, 1e-9);
        assertEquals(14, map.getCameraZoom(), 0);
        assertTrue(map.isMyLocationEnabled());
        // The district spinner lists all 49 districts, and place types come in label order with
        // Iglesia first.
        assertEquals(49, ((Spinner) activity.findViewById(R.id.spinner_DistrictName)).getCount());
        assertEquals("Iglesia", ((Spinner) activity.findViewById(R.id.spinner_PlaceType)).getItemAtPosition(0));
    }

    @Test
    public void noGpsPreferenceKeepsOnlyPlacesWithoutAltitude() {
        AdminDBActivityTest.prefs("0", "0", true);
        AdminMapActivity activity = Robolectric.buildActivity(AdminMapActivity.class).setup().get();
        // With only the no-GPS flag set, no seeded place gets a marker.
        assertEquals(0, map(activity).getMarkers().size());
    }

    @Test
    public void infoWindowOpensThePlaceAndSaveUpdatesIt() {
        AdminMapActivity activity = Robolectric.buildActivity(AdminMapActivity.class).setup().get();
        // Clicking a marker's info window loads that place into the form with the name field
        // disabled, so the place keeps its name.
        map(activity).clickInfoWindow(marker(activity, "Museo de los Descalzos"));
        assertEquals("Museo de los Descalzos", text(activity, R.id.et_placename));
        assertFalse(activity.findViewById(R.id.et_placename).isEnabled());
        assertEquals("-12.034", text(activity, R.id.tv_lat));
        assertEquals("-77.0248", text(activity, R.id.tv_lng));
        assertEquals("1", text(activity, R.id.tv_alt));
        assertEquals("Museo", ((Spinner) activity.findViewById(R.id.spinner_PlaceType)).getSelectedItem());
        assertEquals("Rímac", ((Spinner) activity.findViewById(R.id.spinner_DistrictName)).getSelectedItem());

        ((TextView) activity.findViewById(R.id.tv_alt)).setText("0");
        // No dialog is answered here, yet the activity finishes, row 140 holds altitude 0 and
        // keeps its id.
        activity.findViewById(R.id.button_save).performClick();
        assertTrue(activity.isFinishing());
        assertEquals("0", AdminDBActivityTest.field(140, "placeAlt"));
        assertEquals(140, AdminDBActivityTest.idOf("Museo de los Descalzos"));
    }

    @Test
    public void saveOfANewNameAddsAPlace() {
        AdminMapActivity activity = Robolectric.buildActivity(AdminMapActivity.class).setup().get();
        Spinner district = activity.findViewById(R.id.spinner_DistrictName);
        // Picks Rímac by label; the saved row gets distID 25, not the spinner position.
        district.setSelection(((android.widget.ArrayAdapter<String>) district.getAdapter()).getPosition("Rímac"));
        save(activity, "Casa Aliaga", "-12.0449", "-77.0301", "155");
        assertTrue(activity.isFinishing());
        int id = AdminDBActivityTest.idOf("Casa Aliaga");
        assertEquals("155", AdminDBActivityTest.field(id, "placeAlt"));
        assertEquals("25", AdminDBActivityTest.field(id, "distID"));
    }

    @Test
    public void saveWithoutGpsAsksAndEmptyNameOnlyWarns() {
        AdminMapActivity activity = Robolectric.buildActivity(AdminMapActivity.class).setup().get();
        // An empty name only shows a toast and keeps the screen open.
        save(activity, "", "1", "1", "1");
        assertEquals("Por favor ingresa el nombre del lugar", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // What Get position shows when there is no fix
        save(activity, "Casa Aliaga", "Location not available", "Location not available", "Altitude not available");
        // The no-fix texts are rejected with a toast, and nothing is written.
        assertEquals("Location not available", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AdminDBActivityTest.idOf("Casa Aliaga"));
        assertFalse(activity.isFinishing());

        // Zeros pass the number check but count as missing GPS data, so a dialog asks; No writes
        // nothing and keeps the screen open.
        save(activity, "Casa Aliaga", "0", "0", "0");
        AdminDBActivityTest.answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(0, AdminDBActivityTest.idOf("Casa Aliaga"));
        assertFalse(activity.isFinishing());

        // Save is clicked again with the same form text, and Yes writes the row and closes the
        // screen.
        activity.findViewById(R.id.button_save).performClick();
        AdminDBActivityTest.answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(AdminDBActivityTest.idOf("Casa Aliaga") > 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void getPositionAndMenu() {
        AdminMapActivity activity = Robolectric.buildActivity(AdminMapActivity.class).setup().get();
        activity.findViewById(R.id.button_getposition).performClick();
        // Get position copies the fix into the labels; altitude 150.0 shows as 150.
        assertEquals("-12.0464", text(activity, R.id.tv_lat));
        assertEquals("150", text(activity, R.id.tv_alt));

        Menu menu = shadowOf(activity).getOptionsMenu();
        // Menu.FIRST + 2 is 3, the same preferences item that AdminDBActivityTest selects by id 3.
        activity.onOptionsItemSelected(menu.findItem(Menu.FIRST + 2));
        assertEquals(EditPreferences.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
