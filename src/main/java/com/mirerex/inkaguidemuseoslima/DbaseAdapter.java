/*
 * Gives screens read and write access to the guide database through one SQLiteDatabase kept in
 * mDb. A caller runs createDatabase, which asks DataBaseHelper to prepare the database, then open,
 * which stores a connection. Every query and write below goes through mDb and throws
 * NullPointerException if open has not run. The lookups translate between names and ids for
 * places, districts and place types, and the save methods insert, update or delete place rows. SQL
 * errors are logged with TAG and rethrown, so callers still receive them.
 */
package com.mirerex.inkaguidemuseoslima;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;

public class DbaseAdapter
  {
    
    protected static final String TAG = "DataAdapter";
    private final Context mContext;
    /**
     * Set by open and used by every query and write below.
     */
    private SQLiteDatabase mDb;
    private DataBaseHelper mDbHelper;
 
    public DbaseAdapter(Context context) 
    {
        this.mContext = context;
        mDbHelper = new DataBaseHelper(mContext);
    }
 
    /**
     * Returning this lets calls chain, as in new DbaseAdapter(context).createDatabase().open(). An
     * IOException is logged and rethrown as Error, which catch blocks for Exception do not catch.
     */
    public DbaseAdapter createDatabase() throws SQLException 
    {
        try 
        {
            mDbHelper.createDataBase();
        } 
        catch (IOException mIOException) 
        {
            Log.e(TAG, mIOException.toString() + "  UnableToCreateDatabase");
            throw new Error("UnableToCreateDatabase");
        }
        return this;
    }
 
    /**
     * Opens through the helper and closes that handle, then asks for a readable database that all
     * later calls use. getReadableDatabase normally returns a writable connection, and the save
     * methods write through it.
     */
    public DbaseAdapter open() throws SQLException 
    {
        try 
        {
        	mDbHelper.openDataBase();
		    mDbHelper.close();
            mDb = mDbHelper.getReadableDatabase();
        } 
        catch (SQLException mSQLException) 
        {
            Log.e(TAG, "open >>"+ mSQLException.toString());
            throw mSQLException;
        }
        return this;
    }
 
    public void close() 
    {
        // mDb keeps pointing at the closed connection, so open must run again before any further
        // query.
        mDbHelper.close();
    }

    /**
     * Builds raw text SELECT sField FROM sTable WHERE sFilter followed by cOrder. For table t,
     * field name, filter x=1 and order " ORDER BY name", the SQL is SELECT name FROM t WHERE x=1
     * ORDER BY name. cOrder must be empty or begin with a space, and sFilter must be a non-empty
     * condition. sField must be a single column, because its name is also used to find the column
     * in the result.
     */
    public String[] getDbData(String sTable,String sField,String cOrder,String sFilter)
    {
	    try 
	    { 
	    String sql ="SELECT " + sField + " FROM " + sTable + " WHERE " + sFilter + cOrder;
	    
	    Cursor mCur = mDb.rawQuery(sql, null);
	    // One slot per row, filled in cursor order; no rows gives an empty array.
	    String[] myArray = new String[mCur.getCount()] ;
	    if (mCur.moveToFirst()) {
		    for (int i=0;i<mCur.getCount();i++) {
			    	  myArray[i] =  mCur.getString(mCur.getColumnIndex(sField));
			          mCur.moveToNext();
			    }
	        }
	    mCur.close();
    	return (myArray);
	    } 
	      catch (SQLException mSQLException) 
	      {
	          Log.e(TAG, "getDbData >>"+ mSQLException.toString());
	          throw mSQLException;
	      }
	}

    /**
     * Runs the caller's complete SQL and collects the named column from each row in order; no rows
     * gives an empty list.
     */
    public ArrayList<String> getDbData_ListRawQuery(String sQuery,
    		                                        String sReturnField)
    {
        String placeName;
    	
        try 
	    {  
    	    ArrayList<String> results = new ArrayList<String>();
    	    Cursor c = mDb.rawQuery(sQuery, null);
    	    
    	    if (c != null ) {
    	        if  (c.moveToFirst()) {
    	            do {       
    	            	placeName = c.getString(c.getColumnIndex(sReturnField));
    	                results.add(placeName);
    	            } while (c.moveToNext());
    	        }
    	        c.close();
    	    }
			return (results);
	    } 
	      catch (SQLException mSQLException) 
	      {
	          Log.e(TAG, "getDbData >>"+ mSQLException.toString());
	          throw mSQLException;
	      }
	}
   
    // get place id from name
    public int getDbData_PlaceId(String sPlaceName)
    {
            // Stays 0 when no place has the name, and callers get 0 back in that case.
            int placeId = 0;

	        try 
	        { 
		        String sql ="SELECT _id FROM inkaguide_places WHERE placeName=?";
	        
		        // The name is bound as a parameter, so quotes inside it need no escaping.
		        Cursor mCur = mDb.rawQuery(sql, new String[] { sPlaceName });
		        // Sized to the row count, as more than one place may carry the name. The first one wins.
		        int[] myArray = new int[mCur.getCount()];
	        
		        if (mCur.getCount() > 0) {
		        	
			        if (mCur.moveToFirst()) {
				        	for (int i=0;i<mCur.getCount();i++) {
					        	String numero = mCur.getString(mCur.getColumnIndex("_id"));
						        myArray[i] = Integer.parseInt(numero);
						        mCur.moveToNext();
				        	}
			        }
		        placeId = myArray[0];
		        }
		        mCur.close();
    		return (placeId);
    	    } 
    	      catch (SQLException mSQLException) 
    	      {
    	          Log.e(TAG, "getDbData >>"+ mSQLException.toString());
    	          throw mSQLException;
    	      }
	}     

    // get place data
    public String getDbData_PlaceData(int placeID, String sField)
    {
        String recData;

	    try 
	    {
	        // sField is pasted in as the column name and is also looked up by name in the result.
	        // With no matching place the array is empty, and myArray[0] throws
	        // ArrayIndexOutOfBoundsException, which the SQLException handler does not catch.
	        String sql ="SELECT " + sField + " FROM inkaguide_places WHERE _id=" + placeID;
	    
	    	Cursor mCur = mDb.rawQuery(sql, null);
	        String[] myArray = new String[mCur.getCount()] ;
	      
	        if (mCur.moveToFirst()) {
		        for (int i=0;i<mCur.getCount();i++) {
				  myArray[i] = mCur.getString(mCur.getColumnIndex(sField));
				  mCur.moveToNext();
		        }
	        }
	        mCur.close();
	        recData = myArray[0];
	    	return (recData);
	    } 
	      catch (SQLException mSQLException) 
	      {
	          Log.e(TAG, "getDbData >>"+ mSQLException.toString());
	          throw mSQLException;
	      }
	}    

    public int getDbData_PostalId(String sDistrictName)
    {
	    
	    try 
	    { 
	    // Returns the district row's _id for a name bound as a parameter. When several districts
	    // share the name the first row wins; when none matches, myArray[0] throws
	    // ArrayIndexOutOfBoundsException.
	    String sql ="SELECT _id FROM inkaguide_distritos WHERE distName=?";
	    
	    Cursor mCur = mDb.rawQuery(sql, new String[] { sDistrictName });
	    int[] myArray = new int[mCur.getCount()] ;
	    if (mCur.moveToFirst()) {
		    for (int i=0;i<mCur.getCount();i++) {
		          String numero = mCur.getString(mCur.getColumnIndex("_id"));
		    	   myArray[i] = Integer.parseInt(numero);
		          mCur.moveToNext();
		    	}
		    }
	    mCur.close();
	    return (myArray[0]);
	    } 
	      catch (SQLException mSQLException) 
	      {
	          Log.e(TAG, "getDbData >>"+ mSQLException.toString());
	          throw mSQLException;
	      }
	}
    // get district id
    public int getDbData_DistrictId(String sDistrictName)
    {
	    
	    try 
	    { 
	    // Same lookup as getDbData_PostalId but returns the distID column rather than the row's
	    // _id; the same first-row and no-row rules apply.
	    String sql ="SELECT distID FROM inkaguide_distritos WHERE distName=?";
	    
	    Cursor mCur = mDb.rawQuery(sql, new String[] { sDistrictName });
	    int[] myArray = new int[mCur.getCount()] ;
	    if (mCur.moveToFirst()) {
		    for (int i=0;i<mCur.getCount();i++) {
		          String numero = mCur.getString(mCur.getColumnIndex("distID"));
		    	   myArray[i] = Integer.parseInt(numero);
		          mCur.moveToNext();
		    	}
		    }
	    mCur.close();
	    return (myArray[0]);
	    } 
	      catch (SQLException mSQLException) 
	      {
	          Log.e(TAG, "getDbData >>"+ mSQLException.toString());
	          throw mSQLException;
	      }
	}

    // get district name
    public String getDbData_DistrictName(int districtId)
    {
	    
	    try 
	    { 
	    // districtId is an int, so concatenating it cannot change the query's shape. An unknown id
	    // leaves the array empty and myArray[0] throws.
	    String sql ="SELECT distName FROM inkaguide_distritos WHERE distID=" + districtId;
	    
	    Cursor mCur = mDb.rawQuery(sql, null);
	    String[] myArray = new String[mCur.getCount()] ;
	    if (mCur.moveToFirst()) {
		    for (int i=0;i<mCur.getCount();i++) {
		          myArray[i] = mCur.getString(mCur.getColumnIndex("distName"));
		          mCur.moveToNext();
		    	}
		    }
	    mCur.close();
	    return (myArray[0]);
	    } 
	      catch (SQLException mSQLException) 
	      {
	          Log.e(TAG, "getDbData >>"+ mSQLException.toString());
	          throw mSQLException;
	      }
	}

    // get place type id from place type name
    public String getDbData_PlaceTypeId(String sPlaceTypeName)
    {
	    
	    try 
	    { 
	    // Returns the type id as the stored text. An unknown name leaves the array empty and
	    // myArray[0] throws.
	    String sql ="SELECT placeTypeID FROM inkaguide_placetypes WHERE placeTypeName=?";
	    
	    Cursor mCur = mDb.rawQuery(sql, new String[] { sPlaceTypeName });
	    String[] myArray = new String[mCur.getCount()] ;
	    if (mCur.moveToFirst()) {
		    for (int i=0;i<mCur.getCount();i++) {
		          myArray[i] = mCur.getString(mCur.getColumnIndex("placeTypeID"));
		          mCur.moveToNext();
		    	}
		    }
	    mCur.close();
	    return (myArray[0]);
	    } 
	      catch (SQLException mSQLException) 
	      {
	          Log.e(TAG, "getDbData >>"+ mSQLException.toString());
	          throw mSQLException;
	      }
	}    
    
    // get place type name from place type id
    public String getDbData_PlaceTypeName(String sPlaceTypeId)
    {
	    String mRec;
	    
	    
	    if (sPlaceTypeId.equals("0")){	    
	    	mRec = "Todo";
	    } else {
		    try 
		    { 
		    String sql ="SELECT placeTypeName FROM inkaguide_placetypes WHERE placeTypeID=?";
		    
		    Cursor mCur = mDb.rawQuery(sql, new String[] { sPlaceTypeId });
		    String[] myArray = new String[mCur.getCount()] ;
		    if (mCur.moveToFirst()) {
			    for (int i=0;i<mCur.getCount();i++) {
			          myArray[i] = mCur.getString(mCur.getColumnIndex("placeTypeName"));
			          mCur.moveToNext();
			    	}
			    }
		    mCur.close();
		    mRec = (myArray[0]);
		    } 
		      catch (SQLException mSQLException) 
		      {
		          Log.e(TAG, "getDbData >>"+ mSQLException.toString());
		          throw mSQLException;
		      }
	    }
	    return (mRec);

    }    
        
    public Boolean setDbData_Place(String placeName, 
    							   String placeTypeID, 
    							   Integer regionId, 
    							   Integer provId, 
    							   Integer distId, 
    							   Float lat, 
    							   Float lng, 
    							   Integer alt) 
  {
	  
      try 
      { 
          // Name and type id are bound as parameters, and the numbers are written into the SQL by
          // string conversion: regionId 15 and lat -12.05 give VALUES(?, ?, 15, …, -12.05, …). A
          // null number becomes the word null and so SQL NULL. Returns true on success and
          // otherwise throws, never false.
          String sql = "INSERT INTO inkaguide_places (placeName, placeTypeID, regionId, provId, distId, placeLat, placeLng, placeAlt) " +
			         "VALUES(?, " +
			         			  "?, " +
			         			  regionId + ", " +
			         			  provId + ", " +
			         			  distId + ", " +
			         			  lat + ", " +
			         			  lng + ", " +
			         			  alt + ")";
          mDb.execSQL(sql, new Object[] { placeName, placeTypeID });
          return true;
      } 
      catch (SQLException mSQLException) 
      {
          Log.e(TAG, "getDbData >>"+ mSQLException.toString());
          throw mSQLException;
      }
  }
    
    public Boolean updateDbData_Place(Integer placeID,
    		                   String placeName, 
    							   String placeTypeID, 
    							   Integer regionId, 
    							   Integer provId, 
    							   Integer distId, 
    							   Float lat, 
    							   Float lng, 
    							   Integer alt) 
  {
	  
      try 
      { 
          // Rewrites every column of the row whose _id is placeID, using the same binding and text
          // rules as setDbData_Place. SQLite column names ignore case, so regionId matches
          // regionID. A placeID that matches no row still returns true.
          String sql = "UPDATE inkaguide_places SET placeName=?" + 
			         ", placeTypeID=?" + 
  		             ", regionId=" + regionId + 
			         ", provId=" + provId + 
			         ", distID=" + distId + 
			         ", placeLat=" + lat + 
			         ",  placeLng=" + lng +  
			         ", placeAlt=" + alt +
			         " WHERE _id = " + placeID + ";"
;          mDb.execSQL(sql, new Object[] { placeName, placeTypeID });
          return true;
      } 
      catch (SQLException mSQLException) 
      {
          Log.e(TAG, "getDbData >>"+ mSQLException.toString());
          throw mSQLException;
      }
  }    
    
    public Boolean DbData_SavePlace(int nRecord, 
    		                        String placeName, 
    		                        String placeTypeID, 
    		                        Integer regionId, 
    		                        Integer provId, 
    		                        Integer distId, 
    		                        Float lat, 
    		                        Float lng, 
    		                        Integer alt) 
  {
	  String sql;
	  
      try 
      { 
    	  // nRecord 0 means a new row; any other value is the _id to update. Both statements have
    	  // exactly two placeholders, name then type, so one argument array fits either branch.
    	  if (nRecord!=0) { // update
    		  sql = "UPDATE inkaguide_places SET placeName=?" + 
			         ", placeTypeID=?" + 
			         ", regionID=" + regionId + 
			         ", provID=" + provId + 
			         ", distID=" + distId + 
			         ", placeLat=" + lat + 
			         ", placeLng=" + lng + 
			         ", placeAlt=" + alt + 
			         " WHERE _id=" + nRecord;
    	  } else { // insert
	          sql = "INSERT INTO inkaguide_places (placeName, placeTypeID, regionID, provID, distID, placeLat, placeLng, placeAlt) " +
			         "VALUES(?, " +
			         			  "?,  " +
	   			         			  regionId + ", " +
	   			         			  provId + ", " +
	   			         			  distId + ", " +
	   			         			  lat + ", " +
	   			         			  lng + ", " +
	   			         			  alt + ")";
         }

          mDb.execSQL(sql, new Object[] { placeName, placeTypeID });
          return true;
      } 
      catch (SQLException mSQLException) 
      {
          Log.e(TAG, "getDbData >>"+ mSQLException.toString());
          throw mSQLException;
      }
  }

    
    public Boolean DbData_RemovePlace(int nRecord) 
    {
	  String sql;
	  
      try 
      { 
    	  // An nRecord of 0 deletes nothing and still returns true; an id that matches no row also
    	  // returns true.
    	  if (nRecord!=0){ // delete record - DB Data only
	          sql = "DELETE FROM inkaguide_places WHERE _id=" +  nRecord;

    	      mDb.execSQL(sql);
		  }
          return true;
      } 
      catch (SQLException mSQLException) 
      {
          Log.e(TAG, "getDbData >>"+ mSQLException.toString());
          throw mSQLException;
      }
  }
    
    
    
}
