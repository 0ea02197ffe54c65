package com.mirerex.inkaguidemuseoslima;

import android.annotation.SuppressLint;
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.HashMap;
import java.util.List;

/**
 * This silences Android lint's CutPasteId check, which flags repeated findViewById lookups of the
 * same IDs like the ones in this class.
 */
@SuppressLint("CutPasteId")
public class AdminMapActivity extends Activity implements LocationListener, AdapterView.OnItemSelectedListener, GoogleMap.OnInfoWindowClickListener
{	
	/**
	 * This maps a marker ID to the place ID it shows. It is filled in initilizeMap and read when
	 * an info window is tapped.
	 */
	HashMap<String, Integer> extraMarkerInfo = new HashMap<String, Integer>();
	/**
	 * This ID ties the "Edit Prefs" item added in onCreateOptionsMenu to its handler in
	 * onOptionsItemSelected.
	 */
	private static final int EDIT_ID = Menu.FIRST + 2;
	String placeName, placeTypeID, placeAddress;
	Spinner spinner_DistrictName, spinner_PlaceType;
	
	int distId, placeId, alt;
	/**
	 * provId and regionId never change here and are passed as they are to every save and update.
	 */
	int provId = 1;
	int regionId = 15;
	
	float lat, lng;
	private TextView latituteField;
	private TextView longitudeField;
	private TextView altitudeField;
	private LocationManager locationManager;
	private String provider;
	
	private GoogleMap googleMap;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.admin_map);
	
		spinner_DistrictName = (Spinner) findViewById(R.id.spinner_DistrictName);
		spinner_PlaceType = (Spinner) findViewById(R.id.spinner_PlaceType);
	   
	    // A failure while building the map is only printed, so the spinners below still load.
	    try 
	    {
	    	// Loading map
			initilizeMap();

		} 
	    catch (Exception e) 
		{
			e.printStackTrace();
		}	   
	    
	    // The spinners are filled before their listeners are attached.
	    loadSpinnerDistrictData();
	    loadSpinnerPlaceType();
	    
	    spinner_DistrictName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
	    {
	        @Override
	        public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) 
	        {
	        	String sDistrictName = spinner_DistrictName.getSelectedItem().toString();
	        	Integer distId = getPostalID(sDistrictName);		 
	        }

	        @Override
	        public void onNothingSelected(AdapterView<?> parentView) 
	        {
	        }
	    });
	   
	    spinner_PlaceType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
	    {
	        @Override
	        public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) 
	        {
	        	String sPlaceTypeName = spinner_PlaceType.getSelectedItem().toString();
	        	String sPlaceTypeId = getPlaceTypeID(sPlaceTypeName);
	        }

	        @Override
	        public void onNothingSelected(AdapterView<?> parentView) 
	        {
	        }
	    });
	   
		
	} // Fin de OnCreate
	
	// Agregar el Menu al Layout
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		menu.add(Menu.NONE, EDIT_ID, Menu.NONE, "Edit Prefs")
   			.setIcon(R.drawable.misc)
   			.setAlphabeticShortcut('e');
			
		return super.onCreateOptionsMenu(menu);
	}
 	
    // Cual es la opcion elegidas del menu y take action
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		switch (item.getItemId()) 
		{
			case EDIT_ID:
				startActivity(new Intent(this, EditPreferences.class));
				return true;
		}
	
		// Items other than EDIT_ID go to the default handling.
		return super.onOptionsItemSelected(item);
	}	
	

	// Get Place Id from Places based on Place Name
		private int getPlaceID(String sPlaceName)
		{
		 // Library to handle database	
	
		 	DbaseAdapter mDbHelper = new DbaseAdapter(this);		 
		    
		 // Initilize database by open it	    
		 	mDbHelper.open();
	 
		 // Read data
		 	Integer nPlaceId = mDbHelper.getDbData_PlaceId(sPlaceName);
		
		 // Close the database
		 	mDbHelper.close();
		 	return nPlaceId;
		}

		 
	// Get a field of a Place based on Place Id
	 private String getPlaceData(int placeID, String sField)
	 {
	 // Library to handle database	
	
		 DbaseAdapter mDbHelper = new DbaseAdapter(this);		 
		    
	 // Initilize database by open it	    
		 mDbHelper.open();
	 
	 // Read data
		 String placeReturn = mDbHelper.getDbData_PlaceData(placeID, sField);
		
	 // Close the database
	     mDbHelper.close();
	     
		 return placeReturn;
	 }

	// Get Place Type Name based on Place Type Id
	 private String getPlaceTypeName(String sPlaceTypeID)
	 {
		String PlaceTypeName;
		
	 // Library to handle database	
		DbaseAdapter mDbHelper = new DbaseAdapter(this);		 
		    
	 // Initilize database by open it	    
		mDbHelper.open();
	 
	 // Read data
		PlaceTypeName= mDbHelper.getDbData_PlaceTypeName(sPlaceTypeID);
		
	 // Close the database
		mDbHelper.close();
	     
		return PlaceTypeName;
	 }
	 
	// Get District Name from Districts based on District Id
	 private String getDistrictName(int districtID)
	 {
		 String DistrictName;
	 
		 if (districtID != 0)
		 {
	 // Library to handle database	
	 		DbaseAdapter mDbHelper = new DbaseAdapter(this);		 
		    
	 // Initilize database by open it	    
	 		mDbHelper.open();
	 
	 // Read data
	 		DistrictName = mDbHelper.getDbData_DistrictName(districtID);
		
	 // Close the database
	 		mDbHelper.close();
		 }
		 else DistrictName = "Todo";
		 
		 return DistrictName;
	 }
	
	 // Get Postal ID from Districts based on District Name
	 private int getPostalID(String sDistrictName)
	 {
	     DbaseAdapter mDbHelper = new DbaseAdapter(this);		 
	    	
	 // Initilize database by open it	    
	     mDbHelper.open();
	     
	 // Read data
	     Integer nPostalId = mDbHelper.getDbData_PostalId(sDistrictName);
	    
	 // Close the database
	     mDbHelper.close();
	     
		 return nPostalId;
	 }
	 
	 
	 // Get District ID from Database Based on District Name
	 private int getDistrictID(String sDistrictName)
	 {	  
	     DbaseAdapter mDbHelper = new DbaseAdapter(this);		 
	    	
	 // Initilize database by open it	    
	     mDbHelper.open();
	     
	 // Read data
	     Integer nDistrictId = mDbHelper.getDbData_DistrictId(sDistrictName);		
	     
	 // Close the database
		mDbHelper.close();
		 
		return nDistrictId;
	 }
	 
	 
	 // Get Place Type ID from Database Based on Place Type Name
	 private String getPlaceTypeID(String sPlaceTypeName)
	 {
	 // Library to handle database	 
	     DbaseAdapter mDbHelper = new DbaseAdapter(this);		 
	    
	 // Initilize database by open it	    
	     mDbHelper.open();
	     
	 // Read data
	     String PlaceTypeId = mDbHelper.getDbData_PlaceTypeId(sPlaceTypeName);		
	     
	 // Close the database
	     mDbHelper.close();
		         
		 return PlaceTypeId;
	 }
	 
	// Populate Place Types in Spinner
	 private void loadSpinnerPlaceType() 
	 {
	 // database handler		 
		 DataBaseHelper db = new DataBaseHelper(getApplicationContext());
		     
	 // Spinner Drop down elements	
		 List<String> lables = db.getAllLabelsPlaceType("inkaguide_placetypes");
	 
	 // Creating adapter for spinner
		 ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lables);
	 
	 // Drop down layout style - list view with radio button
		 dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	 
	 // Attaching data adapter to spinner		
		 spinner_PlaceType.setAdapter(dataAdapter);
	 }
	
	// Populate District Names in Spinner
	 private void loadSpinnerDistrictData() 
	 {
	 // database handler		 
	     DataBaseHelper db = new DataBaseHelper(getApplicationContext());
	     
	 // Spinner Drop down elements	
	     List<String> lables = db.getAllLabelsPostalCodes("inkaguide_distritos");
	 
	 // Creating adapter for spinner
	     ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lables);
	 
	 // Drop down layout style - list view with radio button
	     dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	 
	 // Attaching data adapter to spinner		
	     spinner_DistrictName.setAdapter(dataAdapter);
	 }	
	 
	 // Get Place GPS position from mobiles gps position and show it in the UI
	 public void onClickGetPosition(View v)
	 {
	// Recuperar lat, lon y alt and update the UI later
		 latituteField = (TextView) findViewById(R.id.tv_lat);
		 longitudeField = (TextView) findViewById(R.id.tv_lng);
		 altitudeField = (TextView) findViewById(R.id.tv_alt);
	 
	// Get position using GPS
		 locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
	// Define the criteria how to select the locatioin provider. 
		 Criteria criteria = new Criteria();
		
		 // With enabledOnly false the chosen provider may be disabled, in which case
		 // getLastKnownLocation can return null; the branch below handles that.
		 provider = locationManager.getBestProvider(criteria, false);
		 Location location = locationManager.getLastKnownLocation(provider);
	
	// Initialize the location fields
		 if (location != null) 
		 {
			 // The last known fix is passed to onLocationChanged to fill the three fields the same
			 // way a live update would.
			 System.out.println("Provider " + provider + " has been selected.");
			 onLocationChanged(location);
		 }
		 else 
		 {
			 latituteField.setText("Location not available");
			 longitudeField.setText("Location not available");
			 altitudeField.setText("Altitude not available");
		 }	    
	 }
	 
	// Get Place data from Edit texts and spinners and apply it onto database
	 public void onClickSave(View v)
	 {
		 // The dialog listener is used only in the no-GPS branch. On "Si" it saves the field
		 // values as parsed below, then closes the activity.
		 DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener()
		 {
			 @Override
			 public void onClick(DialogInterface dialog, int which) 
			 {
				 switch (which)
				 {
				 case DialogInterface.BUTTON_POSITIVE:
					 // Yes button clicked
					 saveData(placeName, placeTypeID, regionId, provId, distId, lat, lng, alt);
					 finish();
					 break;

				 case DialogInterface.BUTTON_NEGATIVE:					
					 // No button clicked
					 break;				
				 }
			 }
		 };

		 latituteField = (TextView) findViewById(R.id.tv_lat);
		 longitudeField = (TextView) findViewById(R.id.tv_lng);
		 altitudeField = (TextView) findViewById(R.id.tv_alt);
		 // The coordinate fields must hold numbers here; the "Location not available" text set by
		 // onClickGetPosition only shows that message and saves nothing.
		 try
		 {
			 lat =  Float.valueOf(latituteField.getText().toString());
			 lng = Float.valueOf(longitudeField.getText().toString());
			 // Altitude is parsed as an integer, so text with a decimal point such as "12.5" is
			 // refused too.
			 alt = Integer.valueOf(altitudeField.getText().toString());
		 }
		 catch (NumberFormatException e)
		 {
			 Toast.makeText(this, "Location not available", Toast.LENGTH_LONG).show();
			 return;
		 }
	
		 EditText et_placename;
		 et_placename = (EditText) findViewById(R.id.et_placename);
		 placeName = et_placename.getText().toString();

		 // Only a completely empty name is rejected; a name of spaces passes this check.
		 if (placeName.matches(""))
		 {
			 Toast.makeText(this, "Por favor ingresa el nombre del lugar",Toast.LENGTH_LONG).show();
		 }
	    
		 else 
		 {
			 String sPlaceTypeName = spinner_PlaceType.getSelectedItem().toString();			 
			 placeTypeID = getPlaceTypeID(sPlaceTypeName);
	        
			 String sDistrictName = spinner_DistrictName.getSelectedItem().toString();
			 distId = getDistrictID(sDistrictName);
        
			 placeId = getPlaceID(placeName);
	        	     		 
			 // A place ID of 0 is taken to mean no stored place has this name, so the place is
			 // inserted; any other ID updates that row in place.
			 if (placeId == 0) 
			 {	        	 
				 // A coordinate or altitude of exactly 0 counts as missing GPS data, so saving
				 // then asks for confirmation first; a place at altitude 0 also triggers the
				 // dialog.
				 if (lat != 0 && lng != 0 && alt != 0) 
				 {
					 saveData(placeName, placeTypeID, regionId, provId, distId, lat, lng, alt);
					 finish();
				 }   
				 else
				 {
					 new AlertDialog.Builder(this).setMessage("No GPS Data, Seguro de grabar?")
						 .setPositiveButton("Si", dialogClickListener)
						 .setNegativeButton("No", dialogClickListener).show();					
				 }				
			 } 
			 //Update Data
			 else 
			 {  
				 // An update is written whatever the coordinate values are, without the GPS
				 // confirmation used for new places.
				 updateData(placeId, placeName, placeTypeID, regionId, provId, distId, lat, lng, alt);
				 finish();				
			 } 	       
		 }
	 }	
 
	 // Write Place Data into database
	 private void saveData(String placeName, String placeTypeID, Integer regionId, Integer provId, Integer distId, Float lat, Float lng, Integer alt) 
	 {
		 
	 // Library to handle database	 
		 DbaseAdapter mDbHelper = new DbaseAdapter(this);

	 // Initilize database by open it
		 mDbHelper.open();

	 // Write data
		 mDbHelper.setDbData_Place(placeName, placeTypeID, regionId, provId, distId, lat, lng, alt);

	 // Close the database
		 mDbHelper.close();
	 }	

	 // Update Place Data into database
	 private void updateData(Integer placeID, String placeName, String placeTypeID, Integer regionId, Integer provId, Integer distId, Float lat, Float lng, Integer alt) 
	 {
	    
	 // Library to handle database	 
		 DbaseAdapter mDbHelper = new DbaseAdapter(this);

	 // Initilize database by open it
		 mDbHelper.open();

	 // Write data
		 mDbHelper.updateDbData_Place(placeID, placeName, placeTypeID, regionId, provId, distId, lat, lng, alt);

	 //Close the database
		 mDbHelper.close();
	 }	
 

	 /**
	 * function to load map. If map is not created it will create it for you
	 * */
	private void initilizeMap() 
	{
		// Markers are only built while googleMap is null, so the calls from onCreate and onResume
		// add them once, not on every resume.
		if (googleMap == null) 
		{
			locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			// Define the criteria how to select the locatioin provider. 
			Criteria criteria = new Criteria();
				
			provider = locationManager.getBestProvider(criteria, false);
			Location location = locationManager.getLastKnownLocation(provider);
			//Retrieve Preferences settings using SHaredPReferences
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
			// The preference defaults to false when it has never been set.
			boolean bNoGPS = prefs.getBoolean("db_filter_nogps", false);
			//Create a string according to preferencees setting to feed into the database hander to further read database
			String sFilter = " WHERE placeLat<>0 AND placeLng<>0 ";
			if (bNoGPS) sFilter += " AND placeAlt=0";
			DatabaseHandler db = new DatabaseHandler(this);
				
			// Reading all places
			List<Place> places = db.getAllPlaces(sFilter, location);
	
			googleMap = ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMap();
			// check if map is created successfully or not
			if (googleMap == null)
			{
				Toast.makeText(getApplicationContext(), "Sorry! unable to create maps", Toast.LENGTH_SHORT).show();
				return;
			}
			googleMap.setMyLocationEnabled(true);
			googleMap.setOnInfoWindowClickListener(this);
			for(Place pl : places)
			{
				Marker marker = googleMap.addMarker(new MarkerOptions().position(new LatLng(pl.getLat(), pl.getLng())).title(pl.getName()).snippet("*" + pl.getType() + "*"));
				// The marker's own ID is the key, so the tapped marker can be traced back to its
				// place.
				extraMarkerInfo.put(marker.getId(), pl.getID());				
			}
			
			// With no last known location the camera stays where the map puts it.
			if (location != null)
			{
				LatLng myLatLng = new LatLng(location.getLatitude(), location.getLongitude());
				// The camera jumps to zoom 15 on the current position, then animates out to zoom 14
				// over 2000 ms.
				googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myLatLng, 15));
				googleMap.animateCamera(CameraUpdateFactory.zoomTo(14), 2000, null); 
			}
		}
	}

	@Override
	protected void onResume() 
	{	
		super.onResume();
		// Once the map exists, this call does nothing because of the null check in initilizeMap.
		initilizeMap();
	}

	@Override
	protected void onPause() 
	{	
		super.onPause();
	}
	
	@Override
	public void onLocationChanged(Location location) 
	{
		// Altitude is truncated toward zero, so 154.8 m is shown as 154. The float casts keep
		// roughly seven significant digits of each coordinate.
		float lat = (float) (location.getLatitude());
		float lng = (float) (location.getLongitude());
		int alt = (int) (location.getAltitude());
		// These fields must already be looked up, as onClickGetPosition does before calling here.
		latituteField.setText(String.valueOf(lat));
		longitudeField.setText(String.valueOf(lng));
		altitudeField.setText(String.valueOf(alt));	
	}

	@Override
	public void onProviderDisabled(String arg0) 
	{
		Toast.makeText(this, "Disabled provider " + provider,Toast.LENGTH_SHORT).show();
		 
	}

	@Override
	public void onProviderEnabled(String arg0) 
	{
 		Toast.makeText(this, "Enabled new provider " + provider,Toast.LENGTH_SHORT).show();
		 
	}
 
	@Override
	public void onStatusChanged(String arg0, int arg1, Bundle arg2)
	{
	}


	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,	long arg3)
	{
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0)  
	{
	}	
	
	
	@Override
	public void onInfoWindowClick(Marker marker) 
	{
		//get a handle of UI values
		EditText et_placeName;
		TextView et_placeLat, et_placeLng, et_placeAlt;
		
		et_placeName = (EditText) findViewById(R.id.et_placename);
		et_placeLat = (TextView) findViewById(R.id.tv_lat);
		et_placeLng = (TextView) findViewById(R.id.tv_lng);
		et_placeAlt = (TextView) findViewById(R.id.tv_alt);
	
		spinner_DistrictName = (Spinner) findViewById(R.id.spinner_DistrictName);
		spinner_PlaceType = (Spinner) findViewById(R.id.spinner_PlaceType);
 
		// Only markers added in initilizeMap have an entry here; for any other marker get returns
		// null and unboxing it into int throws NullPointerException.
		int placeID = extraMarkerInfo.get(marker.getId());
		
		et_placeName.setText(getPlaceData(placeID, "placeName")); 
		et_placeLat.setText(getPlaceData(placeID, "placeLat")); 
		et_placeLng.setText(getPlaceData(placeID, "placeLng")); 
		et_placeAlt.setText(getPlaceData(placeID, "placeAlt")); 
		
		// The spinners are rebuilt from the tables and set to the names of this place's stored
		// type and district.
		loadSpinner("inkaguide_placetypes", "placeTypeName", spinner_PlaceType, getPlaceTypeName(getPlaceData(placeID, "placeTypeID")));
		loadSpinner("inkaguide_distritos", "distName", spinner_DistrictName, getDistrictName(Integer.parseInt(getPlaceData(placeID, "distID"))));
		
 // This is used to avoid overwriting a current place
		et_placeName.setEnabled(false);
		// The name field is locked so that a later save keeps the loaded name, getPlaceID finds
		// this same place and onClickSave takes the update branch instead of inserting a new row.
		et_placeName.setFocusable(false);
	}	

	private void loadSpinner(String sTable, String sField, Spinner spinner, String sPosition)
	{
	// database handler		 
	     DataBaseHelper db = new DataBaseHelper(getApplicationContext());
	     
	 // Spinner Drop down elements	
	     List<String> lables = db.getAllLabels(sTable, sField);
	 
	 // Creating adapter for spinner
	     ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lables);
	 
	 // Drop down layout style - list view with radio button
	     dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	 
	 // Attaching data adapter to spinner		
	     spinner.setAdapter(dataAdapter);
	     
	 // Position adapter to result value	     
	     spinner.setSelection(dataAdapter.getPosition(sPosition));

	}
 
}
