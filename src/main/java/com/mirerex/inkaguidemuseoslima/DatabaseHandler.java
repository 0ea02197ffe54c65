/*
 * Stores guide places in a local SQLite database through Android's SQLiteOpenHelper and turns rows
 * into Place objects. onCreate builds the places table, and onUpgrade drops and rebuilds it, so an
 * upgrade loses every stored place. The readers join the places table with the places info table
 * on _id and read columns by position, so the column order of both tables is part of how results
 * are decoded. Most methods take a connection from the helper and close it before returning.
 * getAllPlaces also works out each place's distance from the caller's location and sorts by it.
 */
package com.mirerex.inkaguidemuseoslima;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.location.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {

    // Database Name
    private static final String DATABASE_NAME = "inkaguide_sqlite";
 
    // Table Names
    private static final String TABLE_PLACES = "inkaguide_places";
    /**
     * Holds the per-place text details that the readers join on _id; onCreate does not create it,
     * so the database file must already contain it for the join queries to run.
     */
    private static final String TABLE_PLACESINFO = "inkaguide_placesinfo";

    // Database Version
    private static final int DATABASE_VERSION = 1;
 
    // Places Table Columns names
    private static final String KEY_ID = "_id";
    private static final String KEY_NAME = "placeName";
    private static final String KEY_TYPE = "placeTypeID";
    private static final String KEY_CAT = "placeCat";
    private static final String KEY_REGIONID = "regionID";
    private static final String KEY_PROVID = "provID";
    private static final String KEY_DISTID = "distID";
    private static final String KEY_LNG = "placeLng";
    private static final String KEY_LAT = "placeLat";
    private static final String KEY_ALT = "placeAlt";
    private static final String KEY_ADDRESS = "address";
	private static final String KEY_PHONE = "phone";
	private static final String KEY_MAIL = "mail";
	private static final String KEY_WEB = "web";
	private static final String KEY_HOURS = "hours";
	private static final String KEY_FEES = "fees";
	private static final String KEY_INFO = "info";
	private static final String KEY_INFOFULL = "infofull";
	private static final String KEY_DISTANCE = "distance";



    /**
     * Closed by close() when set; the data methods below each use their own local connection from
     * the helper instead.
     */
    private SQLiteDatabase db;

    public DatabaseHandler(Context context) {
         // Passing null as the cursor factory makes SQLite use its default cursor.
         super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
 
    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
    // In a table built by this statement, the column order fixes positions 0 to 9 as used by the
    // readers: _id, name, type, category, region, province, district, longitude, latitude,
    // altitude. Because _id is INTEGER PRIMARY KEY, SQLite fills it when an insert leaves it out.
    String CREATE_PLACES_TABLE = "CREATE TABLE " + TABLE_PLACES + "("
            + KEY_ID + " INTEGER PRIMARY KEY,"
            + KEY_NAME + " TEXT,"
            + KEY_TYPE + " STRING,"
            + KEY_CAT + " TEXT,"
            + KEY_REGIONID + " INTEGER,"
            + KEY_PROVID + " INTEGER,"
            + KEY_DISTID + " INTEGER,"
            + KEY_LNG + " REAL,"
            + KEY_LAT + " REAL,"
            + KEY_ALT + " INTEGER" + ")";
    db.execSQL(CREATE_PLACES_TABLE);
    }

    // Upgrade an older version of the db to the new version.
    
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
         // Drop older table if existed
         db.execSQL("DROP TABLE IF EXISTS " + TABLE_PLACES);
  
         // Create tables again
         onCreate(db);
    }
    
    @Override
    public synchronized void close() {
        // Closes the field connection if one is set, then lets the helper close whatever it
        // opened.
        if (db != null)
            db.close();

        super.close();
    }

    // Adding new place
    void addPlace(Place place) {
       // Leaves out _id, so SQLite assigns the next row id. It also leaves out placeCat, which
       // therefore stays NULL for rows added here.
       SQLiteDatabase db = this.getWritableDatabase();

       ContentValues values = new ContentValues();
       values.put(KEY_NAME, place.getName());
       values.put(KEY_TYPE, place.getType());
       values.put(KEY_REGIONID, place.getRegionID());
       values.put(KEY_PROVID, place.getProvID()); 
       values.put(KEY_DISTID, place.getDistID());
       values.put(KEY_LNG, Double.valueOf(place.getLng()));
       values.put(KEY_LAT, Double.valueOf(place.getLat()));
       values.put(KEY_ALT, place.getAlt());
  
       // Inserting Row
       db.insert(TABLE_PLACES, null, values);
      // SQLiteDatabase.insert reports failure by returning -1 rather than throwing, so a failed
      // insert passes silently here.
      db.close(); // Closing database connection
    }
    


	// Getting single place
    Place getPlace(int id) {
    	 SQLiteDatabase db = this.getReadableDatabase();
    	
       // The id is an int, so concatenating it adds only digits and a sign. With SELECT * over the
       // join, positions 0 to 9 come from the places table and the info table's columns follow
       // from 10.
       String selectQuery = "SELECT * FROM " + TABLE_PLACES + " AS place " 
    	                    + "JOIN " + TABLE_PLACESINFO + " AS info "
    	                    + "ON place._id=info._id "
    	                    + "WHERE place._id = " + String.valueOf(id);

       // With no matching row, moveToFirst returns false and the place is null.
       Cursor cursor = db.rawQuery(selectQuery, null);
       Place place = null;
       // Every column parsed as a number must hold a value: getString returns null for SQL NULL,
       // and parseInt or parseFloat then throws.
       if (cursor != null && cursor.moveToFirst())
           place = new Place(Integer.parseInt(cursor.getString(0)), cursor.getString(1), cursor.getString(2), cursor.getString(3),Integer.parseInt(cursor.getString(4)),Integer.parseInt(cursor.getString(5)),Integer.parseInt(cursor.getString(6)),Float.parseFloat(cursor.getString(7)),Float.parseFloat(cursor.getString(8)), Integer.parseInt(cursor.getString(9)),Float.parseFloat(cursor.getString(10)),cursor.getString(11),cursor.getString(12),cursor.getString(13),cursor.getString(14),cursor.getString(15),cursor.getString(16),cursor.getString(17),cursor.getString(18));
       cursor.close();
       db.close();
       return place;
    }
	
	// Getting All Places
    public List<Place> getAllPlaces(String sFilter, Location loc) {
        // sFilter is appended straight after the join condition with no space. It must be empty to
        // return all places, or start with a space, for example " WHERE place.regionID = 15".
        List<Place> placeList = new ArrayList<Place>();
        // Select All Query

        String selectQuery = "SELECT * FROM " + TABLE_PLACES + " AS place " 
	                    + "JOIN " + TABLE_PLACESINFO + " AS info "
	                    + "ON place._id=info._id" 
	                    + sFilter; 
 
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
 
        // looping through all places and adding to list
        if (cursor.moveToFirst()) {
            do {
                Place place = new Place();
                
                place.setID(Integer.parseInt(cursor.getString(0)));
                place.setName(cursor.getString(1));
                place.setType(cursor.getString(2));
                place.setCat(cursor.getString(3));
                place.setRegionID(Integer.parseInt(cursor.getString(4)));
                place.setProvID(Integer.parseInt(cursor.getString(5)));
                place.setDistID(Integer.parseInt(cursor.getString(6)));
                place.setLat(Float.parseFloat(cursor.getString(7)));
                place.setLng(Float.parseFloat(cursor.getString(8)));
                place.setAlt(Integer.parseInt(cursor.getString(9)));
 
                
                float nDistance; 
                if (loc == null) { // no gps - set distance to 0
                	nDistance = 0;
                } else {
                	// Location.distanceTo returns metres, so a place one degree of latitude away
                	// from loc gets roughly 111000. Without a location every place gets 0.
                	nDistance = distanceA2B(loc.getLatitude(), loc.getLongitude(),Float.parseFloat(cursor.getString(7)),Float.parseFloat(cursor.getString(8)));
                }
                place.setDistance(nDistance);
                // Only the short info text at position 17 is copied; the other info-table fields
                // stay unset on list entries.
                place.setInfo(cursor.getString(17));
                // Adding place to list
                placeList.add(place);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        // Runs after the cursor and connection are closed. Collections.sort is stable, so places
        // the comparator ranks equal keep the query's row order.
        Collections.sort(placeList, Place.DistanceComparator);
 
        // return place list
        return placeList;
    }


    /**
     * Selects nine columns but returns only position 1, the name, one entry per row with
     * duplicates kept; no rows gives an empty list.
     */
    public ArrayList<String> getAllPlaceNames(String sFilter) {
        ArrayList<String> placeList = new ArrayList<String>();
        // Select All Query

        String selectQuery = "SELECT _id, placeName, placeTypeID, placeCat, regionID, provID, distID, placeLat, placeLng FROM " + TABLE_PLACES + sFilter;
        
 
        // sFilter follows the table name directly, so it must be empty or begin with a space.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
 
        // looping through all place names and adding to list
        if (cursor.moveToFirst()) {
            do {
                placeList.add(cursor.getString(1));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return placeList;
    }        
 
    // Getting place data
    public Place getPlaceData(Integer placeId) {
    	// Starts from an empty Place, so an unknown id returns a Place with default fields rather
    	// than null, unlike getPlace.
    	Place place = new Place();
        // Select Place Data Query

        String selectQuery = "SELECT * FROM " + TABLE_PLACES + " AS place "
        		+ "JOIN " + TABLE_PLACESINFO + " AS info "
        		+ "ON place._id=info._id "
        		+ "WHERE place._id = " + placeId;
        
       
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
 
        if (cursor.moveToFirst()) {
            // _id picks one place, but if the info table holds several rows for it the join
            // repeats the place and the last row's values are the ones kept.
            do {
                
                place.setID(Integer.parseInt(cursor.getString(0)));
                place.setName(cursor.getString(1));
                place.setType(cursor.getString(2));
                place.setCat(cursor.getString(3));
                place.setRegionID(Integer.parseInt(cursor.getString(4)));
                place.setProvID(Integer.parseInt(cursor.getString(5)));
                place.setDistID(Integer.parseInt(cursor.getString(6)));
                place.setLat(Float.parseFloat(cursor.getString(7)));
                place.setLng(Float.parseFloat(cursor.getString(8)));
                place.setAlt(Integer.parseInt(cursor.getString(9)));
                place.setAddress(cursor.getString(11));
                place.setPhone(cursor.getString(12));
	            place.setMail(cursor.getString(13));
	            place.setWeb(cursor.getString(14));
	            place.setHours(cursor.getString(15));
	            place.setFees(cursor.getString(16));
	            place.setInfo(cursor.getString(17));
	            place.setInfoFull(cursor.getString(18));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return place;
    }        
    
    // Updating single place
    public int updatePlace(Place place) {
        // Unlike addPlace it also writes placeCat. The id is bound as a string argument, and
        // update returns the number of rows changed, which is 0 when no place has that id.
        SQLiteDatabase db = this.getWritableDatabase();
   
        ContentValues values = new ContentValues();
        values.put(KEY_NAME, place.getName());
        values.put(KEY_TYPE, place.getType());
        values.put(KEY_CAT, place.getCat());
        values.put(KEY_REGIONID, place.getRegionID());
        values.put(KEY_PROVID, place.getProvID()); 
        values.put(KEY_DISTID, place.getDistID());
        values.put(KEY_LNG, Double.valueOf(place.getLng()));
        values.put(KEY_LAT, Double.valueOf(place.getLat()));
        values.put(KEY_ALT, place.getAlt());
 
        // updating row
        return db.update(TABLE_PLACES, values, KEY_ID + " = ?",
                new String[] { String.valueOf(place.getID()) });
    }   
    
    // Deleting single place
    public void deletePlace(Place place) {
        // Matches only on the Place's id, so the other fields may hold anything; rows in the info
        // table are left as they are.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_PLACES, KEY_ID + " = ?",
                new String[] { String.valueOf(place.getID()) });
        db.close();
    }
    
    // Getting places Count
    public int getPlacesCount() {
        // Counts by loading every row into a cursor and taking its size; an empty table gives 0.
        String countQuery = "SELECT  * FROM " + TABLE_PLACES;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
 
        // return count
        db.close();
        return count;
    }
    
    /**
     * Wraps both points in Location objects so Location.distanceTo can compute the distance
     * between them in metres; the provider strings are only labels.
     */
    private float distanceA2B(double latA, double lngA, double latB, double lngB) {
    	Location locationA = new Location("point A");
    	 
    	locationA.setLatitude(latA);
    	locationA.setLongitude(lngA);
    	 
    	Location locationB = new Location("point B");
    	 
    	locationB.setLatitude(latB);
    	locationB.setLongitude(lngB);
    	
    	float distance = locationA.distanceTo(locationB);
    	return distance;
    }

 
}
