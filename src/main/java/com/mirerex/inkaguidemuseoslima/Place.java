/*
 * Holds one place as a plain mutable record that the database code fills and that list screens
 * sort with the shared static comparator. Fields are package-private, so code in this package
 * reads the contact and description fields directly; those fields have only setters, while the
 * identity and location fields also have getters. Distance is not a table column and is set by
 * whoever knows the user's location.
 */
package com.mirerex.inkaguidemuseoslima;

import java.util.Comparator;

/**
 * One row of inkaguide_places, with the details of its inkaguide_placesinfo row and its distance
 * in meters from the user's location.
 */
public class Place {

    /**
     * Row key; a Place with id 0 means no row matched, which is what getPlaceData returns for an
     * unknown id in the tests.
     */
    int id;
    String name;
    /**
     * One-letter place-type code matching the placeTypeID column, such as "M" or "I".
     */
    String type;
    String cat;
    int regionID;
    int provID;
    int distID;
    float lat;
    float lng;
    /**
     * Altitude in whole meters.
     */
    int alt;
    /**
     * Meters from the user's location; it stays 0 unless the constructor or setDistance fills it.
     */
    float distance;
    String address;
    String phone;
    String mail;
    String web;
    String hours;
    String fees;
    String info;
    String infoFull;

    public Place() {
    }

    /**
     * Takes the columns in table order plus the computed distance; a new row can pass 0 for id and
     * distance and null for the detail strings, as the tests do.
     */
    public Place(int id, String name, String type, String cat, int regionID, int provID, int distID,
                 float lat, float lng, int alt, float distance, String address, String phone,
                 String mail, String web, String hours, String fees, String info, String infoFull) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.cat = cat;
        this.regionID = regionID;
        this.provID = provID;
        this.distID = distID;
        this.lat = lat;
        this.lng = lng;
        this.alt = alt;
        this.distance = distance;
        this.address = address;
        this.phone = phone;
        this.mail = mail;
        this.web = web;
        this.hours = hours;
        this.fees = fees;
        this.info = info;
        this.infoFull = infoFull;
    }

    // Puts the nearest place first
    public static Comparator<Place> DistanceComparator = new Comparator<Place>() {
        public int compare(Place place1, Place place2) {
            // Float.compare gives a total order, with NaN last and -0.0 before 0.0, so sorting
            // never breaks the comparator contract; equal distances return 0 and keep their order
            // under a stable sort such as Collections.sort.
            return Float.compare(place1.distance, place2.distance);
        }
    };

    public int getID() { return id; }
    public void setID(int id) { this.id = id; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }

    public String getCat() { return cat; }
    public void setCat(String cat) { this.cat = cat; }

    public int getRegionID() { return regionID; }
    public void setRegionID(int regionID) { this.regionID = regionID; }

    public int getProvID() { return provID; }
    public void setProvID(int provID) { this.provID = provID; }

    public int getDistID() { return distID; }
    public void setDistID(int distID) { this.distID = distID; }

    public float getLat() { return lat; }
    public void setLat(float lat) { this.lat = lat; }

    public float getLng() { return lng; }
    public void setLng(float lng) { this.lng = lng; }

    public int getAlt() { return alt; }
    public void setAlt(int alt) { this.alt = alt; }

    public void setDistance(float distance) { this.distance = distance; }
    public void setAddress(String address) { this.address = address; }
    public void setPhone(String phone) { this.phone = phone; }
    public void setMail(String mail) { this.mail = mail; }
    public void setWeb(String web) { this.web = web; }
    public void setHours(String hours) { this.hours = hours; }
    public void setFees(String fees) { this.fees = fees; }
    public void setInfo(String info) { this.info = info; }
    public void setInfoFull(String infoFull) { this.infoFull = infoFull; }
}
