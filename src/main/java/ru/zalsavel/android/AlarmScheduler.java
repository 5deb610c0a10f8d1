/*
 * Schedules a repeating broadcast through the system AlarmManager, with a PendingIntent built for
 * one fixed action.
 */
package ru.zalsavel.android;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import ru.zalsavel.core.Scheduler;

public class AlarmScheduler implements Scheduler {

	private final Context context;
	private final AlarmManager alarmManager;


	
	public AlarmScheduler(Context context, AlarmManager alarmManager) {
		this.context = context;
		this.alarmManager = alarmManager;
	}


	@Override
	public void scheduleRepeating(int time, Class intentType) {
		Intent intent = buildWatchdogIntent( intentType );
		// Request code 1 and the same action give a matching PendingIntent on every call, so a
		// later call replaces the earlier alarm.
		PendingIntent pending = PendingIntent.getBroadcast( context, 1, intent, 0 );

		// Trigger time 0 is already past, so the first alarm fires at once; time is the period in
		// milliseconds.
		alarmManager.setRepeating( AlarmManager.RTC, 0, time, pending );
	}
	

	private Intent buildWatchdogIntent(Class intentType) {
		return new Intent( "ru.zalsavel.android.action.WATCH_DOG" );
	}
	
}
