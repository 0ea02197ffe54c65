/*
 * Checks DatabaseHandler's queries and writes against the seeded database, which setUp recreates
 * through DbaseAdapter before each test so every test starts from the same 38 places. getAllPlaces
 * takes a raw WHERE fragment plus an optional reference location and returns places nearest first
 * with their details; the name, count, lookup and update calls are checked against known seeded
 * ids.
 */
package com.mirerex.inkaguidemuseoslima;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {

    DatabaseHandler db;

    @Before
    public void setUp() {
        // Seeding comes before the handler is built, so the handler works on the seeded tables.
        new DbaseAdapter(RuntimeEnvironment.getApplication()).createDatabase();
        db = new DatabaseHandler(RuntimeEnvironment.getApplication());
    }

    @Test
    public void allPlacesComeNearestFirstWithTheirInfo() {
        Location acho = new Location("gps");
        acho.setLatitude(-12.041535);
        acho.setLongitude(-77.023854);
        // The WHERE fragment, spaces included, is joined into the query; measuring from the
        // coordinates of the bullring museum puts that museum first.
        List<Place> places = db.getAllPlaces(" WHERE placeLat<>0 AND placeLng<>0 ", acho);
        assertEquals(38, places.size());
        assertEquals("Museo Taurino Plaza de Toros Acho", places.get(0).getName());
        for (int i = 1; i < places.size(); i++) {
            assertTrue(places.get(i - 1).distance <= places.get(i).distance);
        }
        Place mali = places.stream().filter(p -> p.getID() == 1).findFirst().get();
        assertEquals(153, mali.getAlt());
        assertTrue(mali.info.startsWith("El Museo de Arte de Lima alberga"));
        // Distance is in meters: place 1 lies between 2 and 3 km from the reference point.
        assertTrue(mali.distance > 2000 && mali.distance < 3000);

        // A null location is accepted when only filtering.
        assertEquals(3, db.getAllPlaces(" WHERE distID=25", null).size());
    }

    @Test
    public void onePlaceComesWithItsDetails() {
        Place mali = db.getPlaceData(1);
        assertEquals("MALI - Museo de Arte de Lima", mali.getName());
        assertEquals("T", mali.getCat());
        assertEquals("(511) 20-40000", mali.phone);
        assertEquals("informes@mali.pe", mali.mail);
        assertTrue(mali.address.startsWith("Paseo Colón 125"));
        assertTrue(mali.hours.startsWith("Martes a domingo"));

        Place same = db.getPlace(1);
        assertEquals(mali.getName(), same.getName());
        assertEquals(mali.address, same.address);
        assertEquals(mali.infoFull, same.infoFull);
        assertEquals(-77.03689f, same.getLng(), 1e-4f);

        // An unknown id gives a Place with id 0 from getPlaceData but null from getPlace.
        assertEquals(0, db.getPlaceData(2).getID());
        assertNull(db.getPlace(2));
    }

    @Test
    public void namesCountAndWritesWorkOnTheSeededTable() {
        // Names keep table order here, unlike the admin list: Museo de Sitio comes before Museo
        // Taurino.
        assertEquals(List.of("Museo de Sitio del Cerro San Cristóbal", "Museo Taurino Plaza de Toros Acho",
                "Museo de los Descalzos"), db.getAllPlaceNames(" WHERE distID=25"));
        assertEquals(38, db.getPlacesCount());

        db.addPlace(new Place(0, "Casa de Pilatos", "M", "H", 15, 1, 1, -12.0457f, -77.0283f, 150, 0,
                null, null, null, null, null, null, null, null));
        assertEquals(39, db.getPlacesCount());
        List<String> names = db.getAllPlaceNames(" WHERE placeName='Casa de Pilatos'");
        assertEquals(1, names.size());

        Place naval = db.getPlaceData(136);
        naval.setName("Museo Naval");
        naval.setDistID(25);
        // updatePlace returns the number of rows changed, 1 here.
        assertEquals(1, db.updatePlace(naval));
        assertEquals("Museo Naval", db.getPlaceData(136).getName());
        assertEquals(25, db.getPlaceData(136).getDistID());

        db.deletePlace(naval);
        // Deleting row 136 brings the count back to 38, and id 136 then yields id 0.
        assertEquals(38, db.getPlacesCount());
        assertEquals(0, db.getPlaceData(136).getID());
    }

    @Test
    public void writesWorkOnTheTableThatItCreatesItself() {
        // Dropping the seeded file makes the handler create its own empty table; add, update and
        // name listing must work on it too.
        RuntimeEnvironment.getApplication().deleteDatabase("inkaguide_sqlite");
        db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        Place pilatos = new Place(1, "Casa de Pilatos", "M", "H", 15, 1, 1, -12.0457f, -77.0283f, 150, 0,
                null, null, null, null, null, null, null, null);
        db.addPlace(pilatos);
        pilatos.setCat("T");
        assertEquals(1, db.updatePlace(pilatos));
        assertEquals(List.of("Casa de Pilatos"), db.getAllPlaceNames(""));
    }
}
