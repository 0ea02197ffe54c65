/*
 * Drives the admin list-and-form screen under Robolectric against the seeded place database: tests
 * start the activity, tap list rows and buttons, answer confirmation dialogs, then read rows back
 * through DbaseAdapter. The static helpers are also called from the map and preference tests, so
 * changing them changes those tests too. Clicks and dialog answers idle the main looper so posted
 * work finishes before asserting. Database and preference state last for the whole test across
 * start() calls, which the tests use to check that writes survive a fresh activity.
 */
package com.mirerex.inkaguidemuseoslima;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdminDBActivityTest {

    /**
     * Runs create, start and resume, so the list and filter labels are filled on return; this
     * launch also seeds the database, which AdminMapActivityTest relies on.
     */
    static AdminDBActivity start() {
        return Robolectric.buildActivity(AdminDBActivity.class).setup().get();
    }

    /**
     * Reads names from the adapter rather than the visible rows, so items scrolled off screen
     * count too; the cast assumes the adapter holds Strings.
     */
    static List<String> listed(AdminDBActivity activity) {
        ListView list = activity.findViewById(R.id.listview);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add((String) list.getAdapter().getItem(i));
        }
        return names;
    }

    static String text(AdminDBActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicks by position in the current list; indexOf gives -1 for a name that is not listed, so
     * callers must pass a name that is shown.
     */
    static void open(AdminDBActivity activity, String name) {
        ListView list = activity.findViewById(R.id.listview);
        int position = listed(activity).indexOf(name);
        list.performItemClick(null, position, position);
    }

    /**
     * Idles the main looper after the click so dialogs, toasts and posted updates are in place
     * before the next assertion.
     */
    static void click(AdminDBActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Presses a button on the newest dialog; call it only right after a click that showed one, or
     * it acts on no dialog or on an older one.
     */
    static void answer(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes raw text into the form, so tests can put empty or non-numeric values through the save
     * checks.
     */
    static void fill(AdminDBActivity activity, String name, String lat, String lng, String alt) {
        ((EditText) activity.findViewById(R.id.et_placename)).setText(name);
        ((EditText) activity.findViewById(R.id.et_placelat)).setText(lat);
        ((EditText) activity.findViewById(R.id.et_placelng)).setText(lng);
        ((EditText) activity.findViewById(R.id.et_placealt)).setText(alt);
    }

    /**
     * Opens and closes its own adapter for each call and reads the column as text, so numbers come
     * back as strings such as "0" or "-12.5".
     */
    static String field(int placeId, String column) {
        DbaseAdapter db = new DbaseAdapter(RuntimeEnvironment.getApplication()).open();
        String value = db.getDbData_PlaceData(placeId, column);
        db.close();
        return value;
    }

    /**
     * Returns 0 when no row has the name, which the delete and map tests use to mean the place is
     * gone.
     */
    static int idOf(String name) {
        DbaseAdapter db = new DbaseAdapter(RuntimeEnvironment.getApplication()).open();
        int id = db.getDbData_PlaceId(name);
        db.close();
        return id;
    }

    /**
     * commit() writes at once, so the next start() sees the values; district and type are stored
     * as strings, with "0" meaning all.
     */
    static void prefs(String district, String type, boolean noGps) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("db_filter_district", district).putString("db_filter_type", type)
                .putBoolean("db_filter_nogps", noGps).commit();
    }

    @Test
    public void launchSeedsTheDatabaseAndListsEveryPlaceByName() {
        AdminDBActivity activity = start();
        List<String> names = listed(activity);
        // All 38 seeded places are listed, and already in name order.
        assertEquals(38, names.size());
        List<String> sorted = new ArrayList<>(names);
        java.util.Collections.sort(sorted);
        assertEquals(sorted, names);
        assertEquals("Todo", text(activity, R.id.filter_district));
        assertEquals("Todo", text(activity, R.id.filter_type));
        assertEquals(View.GONE, activity.findViewById(R.id.linearlayout_form).getVisibility());

        // A second start keeps the rows that the first one had
        open(activity, "Museo Gráfico El Peruano");
        click(activity, R.id.button_delete);
        answer(AlertDialog.BUTTON_POSITIVE);
        // The delete is confirmed first, so the second activity reads 37 rows from the same
        // database.
        assertEquals(37, listed(start()).size());
    }

    @Test
    public void filtersNarrowTheListAndNameThemselves() {
        // District "25" is Rímac (see DbaseAdapterTest) and type "0" keeps every type; names come
        // in code-unit order, so "Museo Taurino" precedes "Museo de Sitio" because uppercase T
        // sorts before lowercase d.
        prefs("25", "0", false);
        AdminDBActivity activity = start();
        assertEquals(List.of("Museo Taurino Plaza de Toros Acho", "Museo de Sitio del Cerro San Cristóbal",
                "Museo de los Descalzos"), listed(activity));
        assertEquals("Rímac", text(activity, R.id.filter_district));

        prefs("0", "I", false);
        activity = start();
        // No seeded place has type "I", so the list is empty while the label still names the
        // chosen type.
        assertEquals(0, listed(activity).size());
        assertEquals("Iglesia", text(activity, R.id.filter_type));

        prefs("1", "M", false);
        // District "1" with type M keeps 35 of the 38 places.
        assertEquals(35, listed(start()).size());
        prefs("25", "M", true);
        // None of the three Rímac museums passes the no-GPS filter.
        assertEquals(0, listed(start()).size());
    }

    @Test
    public void tappingANameOpensItsForm() {
        AdminDBActivity activity = start();
        // Save is disabled until a place is opened.
        assertFalse(activity.findViewById(R.id.button_save).isEnabled());
        open(activity, "MALI - Museo de Arte de Lima");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearlayout_form).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.linearlayout_list).getVisibility());
        assertEquals("MALI - Museo de Arte de Lima", text(activity, R.id.et_placename));
        assertEquals("-12.061", text(activity, R.id.et_placelat));
        assertEquals("-77.0369", text(activity, R.id.et_placelng));
        assertEquals("153", text(activity, R.id.et_placealt));
        assertEquals("Museo", ((Spinner) activity.findViewById(R.id.spinner_PlaceType)).getSelectedItem());
        assertEquals("Cercado de Lima", ((Spinner) activity.findViewById(R.id.spinner_DistrictName)).getSelectedItem());
        assertTrue(activity.findViewById(R.id.button_save).isEnabled());

        // Return swaps the form back for the list.
        click(activity, R.id.button_return);
        assertEquals(View.GONE, activity.findViewById(R.id.linearlayout_form).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearlayout_list).getVisibility());
    }

    @Test
    public void saveUpdatesTheOpenedPlace() {
        AdminDBActivity activity = start();
        open(activity, "MALI - Museo de Arte de Lima");
        fill(activity, "MALI", "-12.5", "-77.5", "160");
        click(activity, R.id.button_save);
        assertEquals("Place saved", ShadowToast.getTextOfLatestToast());
        // Row 1 is the place the form was showing, and the new texts are stored as typed.
        assertEquals("MALI", field(1, "placeName"));
        assertEquals("-12.5", field(1, "placeLat"));
        assertEquals("160", field(1, "placeAlt"));
        // Renaming does not add a row: the count stays 38.
        assertEquals(38, listed(start()).size());
    }

    @Test
    public void saveWithoutGpsAsksFirstAndEmptyNameOnlyWarns() {
        AdminDBActivity activity = start();
        open(activity, "Museo Naval (Sede Lima, Casa Grau)");
        fill(activity, "Museo Naval", "-12.047578", "-77.033377", "0");
        // Altitude "0" counts as missing GPS data, so Save asks first; answering No leaves row 136
        // unchanged.
        click(activity, R.id.button_save);
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Museo Naval (Sede Lima, Casa Grau)", field(136, "placeName"));

        open(activity, "Museo Naval (Sede Lima, Casa Grau)");
        fill(activity, "Museo Naval", "-12.047578", "-77.033377", "0");
        click(activity, R.id.button_save);
        // Yes stores the edit, zero altitude included.
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Museo Naval", field(136, "placeName"));
        assertEquals("0", field(136, "placeAlt"));

        open(activity, "Museo de la Policia");
        fill(activity, "", "1", "1", "1");
        // An empty name only shows a toast: the form stays open and row 137 keeps its name.
        click(activity, R.id.button_save);
        assertEquals("Por favor ingresa el nombre del lugar", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearlayout_form).getVisibility());
        assertEquals("Museo de la Policia", field(137, "placeName"));
    }

    @Test
    public void newThenSaveAddsAPlace() {
        AdminDBActivity activity = start();
        open(activity, "Museo de la Policia");
        // New clears the form to an empty name and zero coordinates even though a place was open.
        click(activity, R.id.button_new);
        assertEquals("", text(activity, R.id.et_placename));
        assertEquals("0", text(activity, R.id.et_placelat));
        assertEquals("0", text(activity, R.id.et_placealt));
        fill(activity, "Casa de Osambela", "-12.0455", "-77.0312", "150");
        click(activity, R.id.button_save);

        assertTrue(listed(activity).contains("Casa de Osambela"));
        assertTrue(listed(start()).contains("Casa de Osambela"));
        // A new place saved with the spinners left as they were gets district 1 and type M.
        assertEquals("1", field(idOf("Casa de Osambela"), "distID"));
        assertEquals("M", field(idOf("Casa de Osambela"), "placeTypeID"));
        // The place that the form showed before New is left as it was
        assertEquals("Museo de la Policia", field(137, "placeName"));

        // A second place of the same name opens the first one
        int first = idOf("Casa de Osambela");
        click(activity, R.id.button_new);
        fill(activity, "Casa de Osambela", "-12.0456", "-77.0313", "151");
        click(activity, R.id.button_save);
        open(activity, "Casa de Osambela");
        // Opening the name shows altitude 150 from the first save, and idOf still returns the
        // first id.
        assertEquals("150", text(activity, R.id.et_placealt));
        assertEquals(first, idOf("Casa de Osambela"));
    }

    @Test
    public void deleteRemovesOnlyAfterSi() {
        AdminDBActivity activity = start();
        open(activity, "Museo de la Policia");
        click(activity, R.id.button_delete);
        answer(AlertDialog.BUTTON_NEGATIVE);
        // No keeps the row, so id 137 is still found by name.
        assertEquals(137, idOf("Museo de la Policia"));

        open(activity, "Museo de la Policia");
        click(activity, R.id.button_delete);
        answer(AlertDialog.BUTTON_POSITIVE);
        // After Yes the lookup gives 0, and neither the open list nor a fresh start shows the
        // name.
        assertEquals(0, idOf("Museo de la Policia"));
        assertFalse(listed(activity).contains("Museo de la Policia"));
        assertFalse(listed(start()).contains("Museo de la Policia"));
    }

    @Test
    public void getPositionFillsTheCoordinatesOrSaysNotAvailable() {
        AdminDBActivity activity = start();
        open(activity, "Museo de la Policia");
        click(activity, R.id.button_getposition);
        // Without a fix the coordinate fields get message texts instead of numbers.
        assertEquals("Location not available", text(activity, R.id.et_placelat));
        assertEquals("Altitude not available", text(activity, R.id.et_placealt));
        // Save takes those texts for no GPS data and asks first
        click(activity, R.id.button_save);
        answer(AlertDialog.BUTTON_POSITIVE);
        // Save treats those texts as missing GPS data and, after Yes, stores 0 for latitude and
        // altitude.
        assertEquals("0", field(137, "placeLat"));
        assertEquals("0", field(137, "placeAlt"));
        open(activity, "Museo de la Policia");

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-12.05);
        here.setLongitude(-77.04);
        here.setAltitude(154.8);
        // Gives the shadow LocationManager a GPS fix for Get position to read.
        shadowOf(activity.getSystemService(LocationManager.class)).simulateLocation(here);
        click(activity, R.id.button_getposition);
        assertEquals("-12.05", text(activity, R.id.et_placelat));
        assertEquals("-77.04", text(activity, R.id.et_placelng));
        // Altitude 154.8 shows as 154: the fraction is dropped, not rounded.
        assertEquals("154", text(activity, R.id.et_placealt));
    }

    @Test
    public void menuOpensPreferencesAndMap() {
        AdminDBActivity activity = start();
        Menu menu = shadowOf(activity).getOptionsMenu();
        // Item id 3 is the preferences entry; the map test reaches the same entry as Menu.FIRST +
        // 2, which is 3 because Menu.FIRST is 1.
        activity.onOptionsItemSelected(menu.findItem(3));
        assertEquals(EditPreferences.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.onOptionsItemSelected(menu.findItem(R.id.action_map));
        Intent map = shadowOf(activity).getNextStartedActivity();
        // The map is started through an implicit action, so the test checks that the manifest
        // resolves it to AdminMapActivity.
        assertEquals("com.mirerex.inkaguide.ADMINMAPACTIVITY", map.getAction());
        assertEquals(AdminMapActivity.class.getName(),
                activity.getPackageManager().resolveActivity(map, 0).activityInfo.name);
        // Each selection starts exactly one activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
