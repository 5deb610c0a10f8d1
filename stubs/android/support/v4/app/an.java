// Stand-in for the support library's notification builder, handing on to Notification.Builder.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

public class an {

	private final Notification.Builder builder;

	public an(Context context) {
		builder = new Notification.Builder( context );
	}

	public an a(RemoteViews content) {
		builder.setContent( content );
		return this;
	}

	public an a(PendingIntent intent) {
		builder.setContentIntent( intent );
		return this;
	}

	public an b(int priority) {
		builder.setPriority( priority );
		return this;
	}

	public an a(int icon) {
		builder.setSmallIcon( icon );
		return this;
	}

	public an a(boolean ongoing) {
		builder.setOngoing( ongoing );
		return this;
	}

	public Notification a() {
		return builder.build();
	}

}
