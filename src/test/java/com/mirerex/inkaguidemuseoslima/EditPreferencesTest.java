package com.mirerex.inkaguidemuseoslima;

import static org.junit.Assert.assertEquals;

import android.preference.CheckBoxPreference;
import android.preference.ListPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class EditPreferencesTest {

    @Test
    public void chosenFiltersNarrowTheAdminList() {
        EditPreferences activity = Robolectric.buildActivity(EditPreferences.class).setup().get();
        ListPreference district = (ListPreference) activity.findPreference("db_filter_district");
        ListPreference type = (ListPreference) activity.findPreference("db_filter_type");
        CheckBoxPreference noGps = (CheckBoxPreference) activity.findPreference("db_filter_nogps");
        assertEquals(44, district.getEntries().length);
        assertEquals("Todo", district.getEntry());
        assertEquals("Todo", type.getEntry());

        // The user picks the entries "Rímac" and "Museo"
        district.setValue(district.getEntryValues()[Arrays.asList(district.getEntries()).indexOf("Rímac")].toString());
        type.setValue(type.getEntryValues()[Arrays.asList(type.getEntries()).indexOf("Museo")].toString());
        AdminDBActivity admin = AdminDBActivityTest.start();
        // Rímac with type Museo leaves three places, and both labels show the chosen entries.
        assertEquals(3, AdminDBActivityTest.listed(admin).size());
        assertEquals("Rímac", AdminDBActivityTest.text(admin, R.id.filter_district));
        assertEquals("Museo", AdminDBActivityTest.text(admin, R.id.filter_type));

        // setChecked saves at once, so the next start lists nothing.
        noGps.setChecked(true);
        assertEquals(0, AdminDBActivityTest.listed(AdminDBActivityTest.start()).size());
    }
}
