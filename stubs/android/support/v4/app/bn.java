// Stand-in for the support library's notification manager, handing on to NotificationManager.
package android.support.v4.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public class bn {

	private final NotificationManager manager;

	private bn(NotificationManager manager) {
		this.manager = manager;
	}

	public static bn a(Context context) {
		return new bn( (NotificationManager) context.getSystemService( Context.NOTIFICATION_SERVICE ) );
	}

	public void a(int id) {
		manager.cancel( id );
	}

	public void a(int id, Notification notification) {
		manager.notify( id, notification );
	}

}
