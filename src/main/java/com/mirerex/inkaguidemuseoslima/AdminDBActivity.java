/*
 * Lets an admin list, open, edit, add and delete places kept in a local database, and fill their
 * coordinates from the device's last known location. onCreate builds a SQL tail from three saved
 * preferences (district, place type, places with no altitude) and fills the list with the matching
 * place names. Tapping a name looks up its id, keeps it in nRecord and opens the form, prefilled
 * from the database. Save and delete act on nRecord, some of them after a Yes/No dialog, and then
 * re-query the list with the same sFilter so it shows the change.
 */
package com.mirerex.inkaguidemuseoslima;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Both listener interfaces are implemented on the activity itself; onClickGetPosition also calls
 * onLocationChanged directly to write a location into the form fields.
 */
public class AdminDBActivity extends Activity implements AdapterView.OnItemSelectedListener, LocationListener  {

	/**
	 * Id of the menu item added in code in onCreateOptionsMenu and matched in
	 * onOptionsItemSelected.
	 */
	private static final int EDIT_ID = 3;
	/**
	 * Place names from the last query; openAndQueryDatabase replaces this object, so an adapter
	 * built over the old list does not see later queries and must be rebuilt.
	 */
	private ArrayList<String> results = new ArrayList<String>();
	 
	Spinner spinner_DistrictName;
	Spinner spinner_PlaceType;
	
	/**
	 * Id of the place that save and delete act on: set when a list row is tapped, reset to 0 by
	 * onClickNew.
	 */
	int nRecord;
	String placeName;
	String placeTypeID;
	/**
	 * Fixed values passed unchanged to every save.
	 */
	int regionId = 15;
	int provId = 1;
	int distId;
	/**
	 * Coordinates parsed from the form in onClickSave; a value of 0 counts as missing GPS data
	 * there.
	 */
	int alt;
	float lat;
	float lng;
	
	// GPS Values
    private TextView latituteField;
    private TextView longitudeField;
    private TextView altitudeField;
    private String provider;
    
	private TextView filter_district= null;
	private TextView filter_type = null;
	/**
	 * SQL tail built once in onCreate and reused by saveData and removeData when they re-query the
	 * list.
	 */
	private String sFilter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The database is created before the first query below reads from it.
		setContentView(R.layout.admin_database);
		// Creates and seeds the database on the first start
		new DbaseAdapter(this).createDatabase();
		
        // Get label fields
        filter_district = (TextView) findViewById(R.id.filter_district);
        filter_type = (TextView) findViewById(R.id.filter_type);

        
		// Disable Save button until selection
		ImageButton button_save = (ImageButton) findViewById(R.id.button_save);
		// Save stays disabled until loadPlaceForm opens a place.
		button_save.setEnabled(false);

        // Hide form layout and show list layout by default
		LinearLayout layout_form = (LinearLayout) findViewById(R.id.linearlayout_form);
        // Only one of the two layouts is visible at a time; every handler below that changes them
        // hides one and shows the other.
        layout_form.setVisibility(View.GONE);
		LinearLayout layout_list = (LinearLayout) findViewById(R.id.linearlayout_list);
		layout_list.setVisibility(View.VISIBLE);

		// Get filter settings
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String sDistrict = prefs.getString("db_filter_district", "0");
        String sType = prefs.getString("db_filter_type", "0");
        // A district or type value of "0" means no filter on that column; bNoGPS adds placeAlt=0
        // to keep only places with no altitude.
        boolean bNoGPS = prefs.getBoolean("db_filter_nogps", false);
        
        // Handle filter settings
        if(sDistrict .equals("0") && sType .equals("0")) { if(bNoGPS) { sFilter = "WHERE placeAlt=0 ORDER BY placeName"; } else { sFilter = "ORDER BY placeName"; }}
        else if(sDistrict .equals("0")) {if(bNoGPS) { sFilter = "WHERE placeTypeID='" + sType + "' AND placeAlt=0 ORDER BY placeName"; } else { sFilter = "WHERE placeTypeID='" + sType + "' ORDER BY placeName"; }}
        else if(sType .equals("0")) {if(bNoGPS) { sFilter = "WHERE distID=" + sDistrict + " AND placeAlt=0 ORDER BY placeName"; } else {sFilter = "WHERE distID=" + sDistrict + " ORDER BY placeName";}}
        else {if(bNoGPS) { sFilter = "WHERE distID=" + sDistrict + " AND placeTypeID='" + sType + "' AND placeAlt=0 ORDER BY placeName";}else { sFilter = "WHERE distID=" + sDistrict + " AND placeTypeID='" + sType + "' ORDER BY placeName";	}}
		// The tail comes from the four cases above, e.g. district "5", type "0" and bNoGPS true
		// give "WHERE distID=5 AND placeAlt=0 ORDER BY placeName"; the type id is quoted as text,
		// the district id is inserted as a number.
		openAndQueryDatabase(sFilter);

		// Define and load list view with place names
		final ListView listview = (ListView) findViewById(R.id.listview);
		// The adapter is built over the list that the query just returned.
		final StableArrayAdapter adapter = new StableArrayAdapter(this, android.R.layout.simple_list_item_1, results);
		listview.setAdapter(adapter);

		// Define spinners
		spinner_DistrictName = (Spinner) findViewById(R.id.spinner_DistrictName);
		// These spinners get their items only when loadPlaceForm opens a place.
		spinner_PlaceType = (Spinner) findViewById(R.id.spinner_PlaceType);

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
		    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
 
				// Get selected place name from listview
				String selectedFromList = (String) (listview.getItemAtPosition(position));
				// The list holds only names, so the place id is looked up again in the database by
				// the tapped name.
				int placeID = getPlaceID(selectedFromList);
				// Kept so that a later save or delete targets this place.
				nRecord = placeID;
				
				// Call load details function
				loadPlaceForm("UPDATE",placeID);
			}
 
		});
		
	}
	
	@Override
    public void onResume() {
      super.onResume();  // Always call the superclass method first
      SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
      filter_district.setText(getDistrictName(Integer.parseInt(prefs.getString("db_filter_district", "0"))));
      filter_type.setText(getPlaceTypeName(prefs.getString("db_filter_type", "0")));
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.list, menu);
	    // Added in code next to the items inflated from the menu resource.
	    menu.add(0, EDIT_ID, 0, "Edit Prefs")
        .setIcon(R.drawable.misc)
        .setAlphabeticShortcut('e');

	    return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		boolean result = true;
		// Items other than the two handled here go to the superclass, whose result is returned.
		switch (item.getItemId()) {
		case EDIT_ID:
			Intent openPreferencesActivity = new Intent(AdminDBActivity.this, EditPreferences.class);
			startActivity(openPreferencesActivity);
		break;
		case R.id.action_map:
			// Started by action string rather than by class.
			Intent openMapActivity = new Intent("com.mirerex.inkaguide.ADMINMAPACTIVITY");
			startActivity(openMapActivity);
		break;		
		default:
			result = super.onOptionsItemSelected(item);
			break;
		}

		return result;
	}

	/**
	 * Shows the form, enables Save and, for "UPDATE", fills each field with its own database query
	 * on placeID; for "NEW" it only clears the four text fields. The list click passes "UPDATE".
	 */
	private void  loadPlaceForm(String sAction, int placeID) {
		
		// Show form
		EditText et_placeName = (EditText) findViewById(R.id.et_placename);
		EditText et_placeLat = (EditText) findViewById(R.id.et_placelat);
		EditText et_placeLng = (EditText) findViewById(R.id.et_placelng);
		EditText et_placeAlt = (EditText) findViewById(R.id.et_placealt);

        ImageButton button_save = (ImageButton) findViewById(R.id.button_save);
		button_save.setEnabled(true);

        LinearLayout layout_form = (LinearLayout) findViewById(R.id.linearlayout_form);
        layout_form.setVisibility(View.VISIBLE);
		LinearLayout layout_list = (LinearLayout) findViewById(R.id.linearlayout_list);
		layout_list.setVisibility(View.GONE);

		if (sAction == "UPDATE"){
			
			// Preset fields
			et_placeName.setText(getPlaceData(placeID,"placeName"));
			et_placeLat.setText(getPlaceData(placeID,"placeLat"));
			et_placeLng.setText(getPlaceData(placeID,"placeLng"));
			et_placeAlt.setText(getPlaceData(placeID,"placeAlt"));
			// The stored type id is turned into its name, and the spinner selects the item equal
			// to that name.
			loadSpinner("inkaguide_placetypes","placeTypeName",spinner_PlaceType,getPlaceTypeName(getPlaceData(placeID,"placeTypeID")));
			// distID is read as text and parsed to an int before its name is looked up.
			loadSpinner("inkaguide_distritos","distName",spinner_DistrictName,getDistrictName(Integer.parseInt(getPlaceData(placeID,"distID"))));
		}
		else if(sAction == "NEW") {
			// Clear fields to add a new place
			et_placeName.setText("");
			et_placeLat.setText("");
			et_placeLng.setText("");
			et_placeAlt.setText("");
		}
	}
	
	// Spinner Process
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
	        long arg3) {
	
	}
	
	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	 
	}

	// Get PlaceID from place name
	private int getPlaceID(String sPlaceName) {
		
		// Each lookup helper opens its own DbaseAdapter, runs one query and closes it, so no
		// connection is kept between calls.
		DbaseAdapter mDbHelper = new DbaseAdapter(this);
		mDbHelper.open();
		Integer nPlaceId = mDbHelper.getDbData_PlaceId(sPlaceName);
		mDbHelper.close();
		return nPlaceId;

	}

	// Get placeData from place id
	private String getPlaceData (int placeID, String sField) {

		DbaseAdapter mDbHelper = new DbaseAdapter(this);
		mDbHelper.open();
		String placeReturn = mDbHelper.getDbData_PlaceData(placeID,sField);
		mDbHelper.close();
		
		return placeReturn;
		
	}

	// Get Place Type Name from type value
	private String getPlaceTypeName(String sPlaceTypeID) {
		
		DbaseAdapter mDbHelper = new DbaseAdapter(this);
		mDbHelper.open();
		String PlaceTypeName = mDbHelper.getDbData_PlaceTypeName(sPlaceTypeID);
		mDbHelper.close();
		return PlaceTypeName;

	}

	// Get District Name from district values
	private String getDistrictName(int districtID) {
		
		String DistrictName = "Todo";
		if(districtID != 0){

		DbaseAdapter mDbHelper = new DbaseAdapter(this);
		mDbHelper.open();
		 DistrictName = mDbHelper.getDbData_DistrictName(districtID);
		mDbHelper.close();
		}
		return DistrictName;

	}

	// Get DistrictID from district names
	private int getDistrictID(String sDistrictName) {
		
		// Used by onClickSave to turn the selected spinner text back into an id.
		DbaseAdapter mDbHelper = new DbaseAdapter(this);
		mDbHelper.open();
		 Integer nDistrictId = mDbHelper.getDbData_DistrictId(sDistrictName);
		 mDbHelper.close();
		 return nDistrictId;
	}

	// Get PlaceTypeID from type names
	private String getPlaceTypeID(String sPlaceTypeName) {
		
		// Used by onClickSave to turn the selected spinner text back into an id.
		DbaseAdapter mDbHelper = new DbaseAdapter(this);
		mDbHelper.open();
	String PlaceTypeId = mDbHelper.getDbData_PlaceTypeId(sPlaceTypeName);
	mDbHelper.close();
	return PlaceTypeId;

	}

	private void openAndQueryDatabase(String sFilter) {
		
		DbaseAdapter mDbHelper = new DbaseAdapter(this);
		mDbHelper.open();
		// The query is the fixed SELECT plus the given tail; the names from the "placeName" column
		// replace results.
		results = mDbHelper.getDbData_ListRawQuery("SELECT placeName FROM inkaguide_places " + sFilter,"placeName");
		mDbHelper.close();
	}

	/**
	 * Fills the spinner with every sField value of sTable and selects the item whose text equals
	 * sPosition.
	 */
	private void loadSpinner(String sTable,String sField,Spinner spinner,String sPosition) {
        // Database helper class
		DataBaseHelper db = new DataBaseHelper (getApplicationContext());
        
        // Create array list with all table data
        List<String> lables = db.getAllLabels(sTable,sField);
 
        // Create adapter
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, lables);
 
        // Selecting spinner layout
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
 
        // attaching data adapter to spinner
        spinner.setAdapter(dataAdapter);
        // getPosition returns the index of the first item equal to sPosition.
        spinner.setSelection(dataAdapter.getPosition(sPosition));

	}
	
	/**
	 * Reads the form, requires a name, turns both spinner texts into ids, then saves at once when
	 * lat, lng and alt are all nonzero, or asks through a Yes/No dialog first.
	 */
	public void onClickSave(View v){
	// Runs only when a dialog button is pressed, so saveData then reads the fields as onClickSave
	// left them at that moment.
	DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
	    @Override
	    public void onClick(DialogInterface dialog, int which) {
	        switch (which){
	        case DialogInterface.BUTTON_POSITIVE:
	            //Yes button clicked
	        	 saveData(nRecord,placeName,placeTypeID,regionId,provId,distId,lat,lng,alt);
	            break;

	        case DialogInterface.BUTTON_NEGATIVE:
	            //No button clicked
	            break;
	        }
	    }
	};

	// Get GPS values
    latituteField = (TextView) findViewById(R.id.et_placelat);
    longitudeField = (TextView) findViewById(R.id.et_placelng);
    altitudeField = (TextView) findViewById(R.id.et_placealt);
	// Text that is not a number, such as empty text or the "not available" messages, leaves that
	// value and the ones after it at 0, no GPS data, so the save below asks first. Altitude must
	// be an integer string: "2650.5" reads as 0.
	lat = 0; lng = 0; alt = 0;
	try {
	// For lat "-12.05", lng "-77.04" and alt "" the first two parse, the third throws, and alt
	// stays 0, so the dialog is shown.
	lat = Float.valueOf(latituteField.getText().toString());
	lng = Float.valueOf(longitudeField.getText().toString());
	alt = Integer.valueOf(altitudeField.getText().toString()); 
	} catch (NumberFormatException e) {
	}
    
       // Get place name from text field
       EditText et_placename = (EditText) findViewById(R.id.et_placename);
       placeName = et_placename.getText().toString();

       // Verify that place name is filled in
       if (placeName.matches(""))
         {
           // Nothing is saved and the form stays open.
           Toast.makeText(this, "Por favor ingresa el nombre del lugar", Toast.LENGTH_LONG).show();
         }
       else
         {
         	// Get PlaceTypeID and DistrictID
			String sPlaceTypeName = spinner_PlaceType.getSelectedItem().toString();
         	// The spinner texts are turned back into ids with one database lookup each.
         	placeTypeID = getPlaceTypeID(sPlaceTypeName);
 			String sDistrictName = spinner_DistrictName.getSelectedItem().toString();
 			distId = getDistrictID(sDistrictName);
		   // Verify coordinates exist, otherwise ask for confirmation
         	if ((lat != 0) && (lng != 0) && (alt != 0)) {
        		// Saved at once only when all three are nonzero, so a real zero altitude also goes
        		// through the dialog.
        		saveData(nRecord,placeName,placeTypeID,regionId,provId,distId,lat,lng,alt);
        		Toast.makeText(this, "Place saved", Toast.LENGTH_LONG).show();

         	}
         	else {
         		// Yes and No share one listener, which switches on the pressed button.
         		new AlertDialog.Builder(this).setMessage("No GPS Data, Seguro de grabar?").setPositiveButton("Si", dialogClickListener)
         		    .setNegativeButton("No", dialogClickListener).show();
         	}
       		// The dialog is not modal to this code. The form is hidden before the user answers.
       		LinearLayout layout_form = (LinearLayout) findViewById(R.id.linearlayout_form);
            layout_form.setVisibility(View.GONE);
    		LinearLayout layout_list = (LinearLayout) findViewById(R.id.linearlayout_list);
    		layout_list.setVisibility(View.VISIBLE);
         }
	}

	/**
	 * Asks for confirmation and, on Yes, removes the place with the id in nRecord at that moment,
	 * then refreshes the list inside removeData.
	 */
	public void onClickDelete(View v){

		// Delete from database after confirmation
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(DialogInterface dialog, int which) {
		        switch (which){
		        case DialogInterface.BUTTON_POSITIVE:
		            //Yes button clicked
		        	  removeData(nRecord);
		            break;

		        case DialogInterface.BUTTON_NEGATIVE:
		            //No button clicked
		            break;
		        }
		    }
		};
		
		// The dialog is not modal to this code; the form is hidden below before the user answers.
		new AlertDialog.Builder(this).setMessage("Seguro de Borrar?").setPositiveButton("Si", dialogClickListener)
		    .setNegativeButton("No", dialogClickListener).show();

   		LinearLayout layout_form = (LinearLayout) findViewById(R.id.linearlayout_form);
        layout_form.setVisibility(View.GONE);
		LinearLayout layout_list = (LinearLayout) findViewById(R.id.linearlayout_list);
		layout_list.setVisibility(View.VISIBLE);

	}
	
	/**
	 * Goes back to the list without saving; the form keeps its field values.
	 */
	public void onClickReturn(View v){
		LinearLayout layout_form = (LinearLayout) findViewById(R.id.linearlayout_form);
        layout_form.setVisibility(View.GONE);
		LinearLayout layout_list = (LinearLayout) findViewById(R.id.linearlayout_list);
		layout_list.setVisibility(View.VISIBLE);
	}

	/**
	 * Prepares the form for a new place without touching the spinners or the Save button.
	 */
	public void onClickNew(View v){

        	// Get new field input fields
		EditText et_placeName = (EditText) findViewById(R.id.et_placename);
		EditText et_placeLat = (EditText) findViewById(R.id.et_placelat);
		EditText et_placeLng = (EditText) findViewById(R.id.et_placelng);
		EditText et_placeAlt = (EditText) findViewById(R.id.et_placealt);
    	
         	// Clear fields
         	et_placeName.setText("");
         	// "0" coordinates parse as 0 in onClickSave, so saving without a position goes through
         	// the no-GPS dialog.
         	et_placeLat.setText("0");
         	et_placeLng.setText("0");
         	et_placeAlt.setText("0");
         	// Keeps the next save from targeting the place that was opened last.
         	nRecord = 0;
	}
	
	
	// GPS Functions  
	
	public void onClickGetPosition(View v) {
		// Get GPS lat, lng, and altitude 
        latituteField = (EditText) findViewById(R.id.et_placelat);
        longitudeField = (EditText) findViewById(R.id.et_placelng);
        altitudeField = (EditText) findViewById(R.id.et_placealt);
        
        // Get the location manager
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Define the criteria how to select the locatioin provider -> use
        // default
        Criteria criteria = new Criteria();
        // With empty Criteria and enabledOnly false, the chosen provider may be one that is turned
        // off.
        String provider = locationManager.getBestProvider(criteria, false);
        // Only a cached location is read; no update is requested here, so this can be null.
        Location location = locationManager.getLastKnownLocation(provider);

        // Initialize the location fields
        if (location != null) {
          System.out.println("Provider " + provider + " has been selected.");
          // Writes the location into the three form fields.
          onLocationChanged(location);
        } else {
          // These messages do not parse as numbers, so onClickSave treats all three values as 0.
          latituteField.setText("Location not available");
          longitudeField.setText("Location not available");
          altitudeField.setText("Altitude not available");
        }

      }
	
	  /* Save table data*/
    private void saveData(int nRecord,String placeName,String placeTypeID,Integer regionId,Integer provId,Integer distId,Float lat, Float lng, Integer alt) {
    	 DbaseAdapter mDbHelper = new DbaseAdapter(this);
        mDbHelper.open();
        // The primitive values are boxed to match the parameter types.
        mDbHelper.DbData_SavePlace(nRecord,placeName,placeTypeID,regionId,provId,distId,lat,lng,alt);
        mDbHelper.close();
        // Re-query the list, so that it shows the saved name
        openAndQueryDatabase(sFilter);
        ((ListView) findViewById(R.id.listview)).setAdapter(new StableArrayAdapter(this, android.R.layout.simple_list_item_1, results));

    }
	  /* Remove place from table*/
    private void removeData(int nRecord) {
   	 DbaseAdapter mDbHelper = new DbaseAdapter(this);
       mDbHelper.open();
       // Only the row with id nRecord is passed; the list is re-queried afterwards so the name
       // disappears.
       mDbHelper.DbData_RemovePlace(nRecord);
       mDbHelper.close();
       // Re-query the list, so that the removed name leaves it
       openAndQueryDatabase(sFilter);
       ((ListView) findViewById(R.id.listview)).setAdapter(new StableArrayAdapter(this, android.R.layout.simple_list_item_1, results));

   }

@Override
public void onLocationChanged(Location location) {
	  	float lat = (float) (location.getLatitude());
	    float lng = (float) (location.getLongitude());
	    // Altitude is truncated toward zero, e.g. 2650.7 becomes 2650, so the field holds an
	    // integer that onClickSave can parse.
	    int alt = (int) location.getAltitude(); 
	    latituteField.setText(String.valueOf(lat));
	    longitudeField.setText(String.valueOf(lng));
	    altitudeField.setText(String.valueOf(alt));
}

@Override
public void onProviderDisabled(String arg0) {

	  // Shows the provider field in a short toast.
	  Toast.makeText(this, "Disabled provider " + provider,
		          Toast.LENGTH_SHORT).show();
}

@Override
public void onProviderEnabled(String arg0) {

	  Toast.makeText(this, "Enabled new provider " + provider,
	          Toast.LENGTH_SHORT).show();
}

@Override
public void onStatusChanged(String provider, int status, Bundle extras) {
	
}

/**
 * Gives each row an id taken from its text, so hasStableIds can report true.
 */
private class StableArrayAdapter extends ArrayAdapter<String> {

	HashMap<String, Integer> mIdMap = new HashMap<String, Integer>();

		public StableArrayAdapter(Context context, int textViewResourceId,
				List<String> objects) {
			super(context, textViewResourceId, objects);
			for (int i = 0; i < objects.size(); ++i) {
				// A later duplicate name overwrites an earlier one: for ["A","B","A"] the map
				// holds A→2 and B→1.
				mIdMap.put(objects.get(i), i);
			}
		}
	
	@Override
	public long getItemId(int position) {
		// The id is found by the row's text, so with duplicates, positions 0 and 2 in the example
		// above both report id 2.
		String item = getItem(position);
		return mIdMap.get(item);
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

}

}
