/*
 * Feeds a ListView with one row per place map, filling the name, info, distance and thumbnail
 * views from the keys name, info, distance and thumb. Rows are recycled: getView inflates the row
 * layout only when no old view is passed in, then sets every field, so a reused row shows no stale
 * values.
 */
package com.mirerex.inkaguidemuseoslima;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class LazyAdapter_PlacesList extends BaseAdapter {
    
    private Activity activity;
    private ArrayList<HashMap<String, String>> data;
    /**
     * Static, so each new adapter replaces the inflater shared by all instances.
     */
    private static LayoutInflater inflater=null;

    public LazyAdapter_PlacesList(Activity a, ArrayList<HashMap<String, String>> d) {
        activity = a;
        data=d;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    public int getCount() {
        return data.size();
    }

    /**
     * Returns the position rather than the map; callers read the data from the list they passed
     * in.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }
    
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi=convertView;
        if(convertView==null)
            vi = inflater.inflate(R.layout.user_places_list_row, null);

        TextView placeName = (TextView)vi.findViewById(R.id.placeName); 
        TextView placeInfo = (TextView)vi.findViewById(R.id.placeInfo);
        TextView placeDistance = (TextView)vi.findViewById(R.id.placeDistance); 
        
        ImageView placeThumbImage=(ImageView)vi.findViewById(R.id.list_image); 

        HashMap<String, String> place = data.get(position);
        
        // Setting all values in listview
        placeName.setText(place.get("name"));
        
        placeInfo.setText (place.get("info"));
        // An empty distance hides the unit. A missing key becomes the text null and shows as "null
        // km".
        if (String.valueOf(place.get("distance")).equals("")) {
            placeDistance.setText ("");
        } else {
            placeDistance.setText (place.get("distance") + " km");
        }
        
        // thumb must hold a drawable resource id as decimal text; a missing or non-numeric value
        // throws NumberFormatException.
        placeThumbImage.setImageResource(Integer.valueOf(place.get("thumb")));

        return vi;
    }
}
