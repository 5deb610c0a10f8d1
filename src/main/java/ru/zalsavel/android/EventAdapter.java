/*
 * Turns every received broadcast into a new UpdateRequestEvent and hands it to the application's
 * event bus.
 */
package ru.zalsavel.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ru.zalsavel.core.UpdateRequestEvent;

public class EventAdapter extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// The cast requires the application object to be a ZalsavelApplication.
		ZalsavelApplication application = (ZalsavelApplication) ContextHolder.getApplicationContext( context );

		application.getEventBus().c( buildEvent( intent ) );
	}


	private UpdateRequestEvent buildEvent(Intent intent) {
		return new UpdateRequestEvent();
	}

}
