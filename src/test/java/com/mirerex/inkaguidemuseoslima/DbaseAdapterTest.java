/*
 * Checks DbaseAdapter's single-value and list lookups and DataBaseHelper's spinner labels against
 * the seeded tables. The adapter is created, seeded and opened in one chain and closed before the
 * helper reads.
 */
package com.mirerex.inkaguidemuseoslima;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DbaseAdapterTest {

    @Test
    public void lookupsReadTheSeededTables() {
        DbaseAdapter db = new DbaseAdapter(RuntimeEnvironment.getApplication()).createDatabase().open();
        assertArrayEquals(new String[] {"Museo Taurino Plaza de Toros Acho", "Museo de Sitio del Cerro San Cristóbal",
                "Museo de los Descalzos"}, db.getDbData("inkaguide_places", "placeName", " ORDER BY placeName", "distID=25"));
        // A district with no places yields an empty array, not null.
        assertEquals(0, db.getDbData("inkaguide_places", "placeName", "", "distID=2").length);
        // _id and distID of a district differ
        assertEquals(27, db.getDbData_PostalId("Rímac"));
        assertEquals(25, db.getDbData_DistrictId("Rímac"));
        assertEquals("Cercado de Lima", db.getDbData_DistrictName(1));
        assertEquals("M", db.getDbData_PlaceTypeId("Museo"));
        assertEquals("Iglesia", db.getDbData_PlaceTypeName("I"));
        assertEquals("Todo", db.getDbData_PlaceTypeName("0"));
        assertEquals(128, db.getDbData_PlaceId("Museo de Sitio del Cerro San Cristóbal"));
        // An unknown name gives id 0.
        assertEquals(0, db.getDbData_PlaceId("Museo de Oro"));
        assertEquals("15", db.getDbData_PlaceData(1, "regionID"));

        // Removing id 0 deletes nothing, so 38 rows remain.
        db.DbData_RemovePlace(0);
        assertEquals(38, db.getDbData_ListRawQuery("SELECT placeName FROM inkaguide_places", "placeName").size());
        db.close();

        DataBaseHelper helper = new DataBaseHelper(RuntimeEnvironment.getApplication());
        // Labels come sorted, and getAllLabels returns the type ids in the same order.
        assertEquals(List.of("Iglesia", "Museo", "POI"), helper.getAllLabelsPlaceType("inkaguide_placetypes"));
        List<String> districts = helper.getAllLabelsPostalCodes("inkaguide_distritos");
        assertEquals(49, districts.size());
        assertEquals("Ancón", districts.get(0));
        assertEquals(List.of("I", "M", "P"), helper.getAllLabels("inkaguide_placetypes", "placeTypeID"));
    }
}
