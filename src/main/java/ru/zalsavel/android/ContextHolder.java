/*
 * Returns the application context of the given context, which outlives any single activity.
 */
package ru.zalsavel.android;

import android.content.Context;

public class ContextHolder {

	public static Context getApplicationContext(Context context) {
		return context.getApplicationContext();
	}

}
