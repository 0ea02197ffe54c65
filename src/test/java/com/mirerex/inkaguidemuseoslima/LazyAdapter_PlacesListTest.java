/*
 * Checks that LazyAdapter_PlacesList binds one HashMap per row to the list item layout, reading
 * the keys name, info, distance and thumb.
 */
package com.mirerex.inkaguidemuseoslima;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class LazyAdapter_PlacesListTest {

    static HashMap<String, String> row(String name, String distance) {
        HashMap<String, String> place = new HashMap<String, String>();
        place.put("name", name);
        place.put("info", "Arte del Perú");
        place.put("distance", distance);
        // The thumbnail is a drawable resource id stored as a decimal string; the drawable
        // assertion shows the adapter turns it back into that resource.
        place.put("thumb", String.valueOf(R.drawable.misc));
        return place;
    }

    @Test
    public void rowShowsNameInfoDistanceAndThumbnail() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
        data.add(row("MALI", "1.2"));
        data.add(row("Museo Naval", ""));
        LazyAdapter_PlacesList adapter = new LazyAdapter_PlacesList(activity, data);
        LinearLayout parent = new LinearLayout(activity);

        View first = adapter.getView(0, null, parent);
        assertEquals("MALI", ((TextView) first.findViewById(R.id.placeName)).getText().toString());
        assertEquals("Arte del Perú", ((TextView) first.findViewById(R.id.placeInfo)).getText().toString());
        // A distance gets " km" appended, while the empty distance of the second row stays empty.
        assertEquals("1.2 km", ((TextView) first.findViewById(R.id.placeDistance)).getText().toString());
        ImageView thumb = first.findViewById(R.id.list_image);
        assertEquals(R.drawable.misc, shadowOf(thumb.getDrawable()).getCreatedFromResId());

        View second = adapter.getView(1, first, parent);
        // Passing the first view as convertView returns that same view, rebound to the second row.
        assertEquals(first, second);
        assertEquals("Museo Naval", ((TextView) second.findViewById(R.id.placeName)).getText().toString());
        assertEquals("", ((TextView) second.findViewById(R.id.placeDistance)).getText().toString());
    }
}
