/*
 * Backs KeyValueStore with SharedPreferences. A missing key reads as null. Each put is applied at
 * once in memory, while the disk write happens in the background.
 */
package util;

import android.content.SharedPreferences;

public class PreferencesStore implements KeyValueStore {

	private final SharedPreferences preferences;



	public PreferencesStore(SharedPreferences preferences) {
		this.preferences = preferences;
	}



	@Override
	public String get(String key) {
		return preferences.getString( key, null );
	}



	@Override
	public void put(String key, String value) {
		preferences.edit().putString( key, value ).apply();
	}

}
