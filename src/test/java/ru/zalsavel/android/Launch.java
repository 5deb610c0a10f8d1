/*
 * Starts the main screen once under Robolectric against the document in the rates.url folder and
 * prints what it shows, to be checked by eye rather than by assertion. It waits up to 100 × 50 ms
 * for the repository to hold rates. It then prints each caption with its value and colour, the
 * update date line, and whether tray notification 1 was posted.
 */
package ru.zalsavel.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app and prints what its main screen shows: mvn -q test -Dtest=Launch -Drates.url=file:/folder/
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		MainActivity activity = Robolectric.setupActivity( MainActivity.class );
		ZalsavelApplication application = (ZalsavelApplication) activity.getApplication();

		// If no rates arrive within about five seconds, the loop ends anyway and the screen is
		// printed as it stands.
		for (int i = 0; i < 100 && application.getRatesRepository().getRates() == null; i++) {
			Thread.sleep( 50 );
			shadowOf( Looper.getMainLooper() ).idle();
		}

		System.out.println( "rates.url: " + System.getProperty( "rates.url" ) );

		for (int id : new int[] { R.id.usd, R.id.eur, R.id.oil }) {
			TextView value = activity.findViewById( id ).findViewById( R.id.value );
			TextView caption = activity.findViewById( id ).findViewById( R.id.caption );

			// Masking with 0xFFFFFF drops the alpha byte, so an opaque white prints as #FFFFFF.
			System.out.printf( "%s: %s (colour #%06X)%n", caption.getText(), value.getText(), value.getCurrentTextColor() & 0xFFFFFF );
		}

		System.out.println( ((TextView) activity.findViewById( R.id.update_date )).getText() );

		NotificationManager notifications = (NotificationManager) activity.getSystemService( Context.NOTIFICATION_SERVICE );

		System.out.println( "tray notification: " + (shadowOf( notifications ).getNotification( 1 ) != null ? "posted" : "not posted") );
	}

}
