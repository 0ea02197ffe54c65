/*
 * Inflates the filter screen from the preferences XML resource; PreferenceActivity saves each
 * changed value to the default SharedPreferences as soon as it changes.
 */
package com.mirerex.inkaguidemuseoslima;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Edits the list filters that the admin screens read from the default SharedPreferences:
 * db_filter_district, db_filter_type ("0" for all) and db_filter_nogps.
 */
public class EditPreferences extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
	}
}
