/*
 * Exercises the whole app under Robolectric. It covers stored and fetched rates on screen and in
 * the tray notification, the half-hourly alarm, the menu and presenter toggles, the multi-tap
 * listener, video caching and the centre-crop view. Rates arrive through a properties file under
 * the rates.url system property. The tests therefore write or delete that file, then poll the main
 * looper while background threads work.
 */
package ru.zalsavel.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.lang.reflect.Field;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.file.Files;
import java.text.DateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import ru.zalsavel.core.RatesRepositoryImpl;
import util.PreferencesStore;

/**
 * The app's jobs, run through the application that the manifest names.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * Gives usd a fall (78.52 after 79.1), eur no change and oil a rise (61.3 after 60).
	 */
	private static final String DOCUMENT = "usd=78.52\nusd.previous=79.1\neur=90\neur.previous=90\noil=61.3\noil.previous=60\n";

	private final ZalsavelApplication application = (ZalsavelApplication) RuntimeEnvironment.getApplication();
	/**
	 * rates.url must be an absolute file URI of a folder ending in a slash. If the property is
	 * unset, the string starts with null, and new File rejects the URI as not absolute.
	 */
	private final File document = new File( URI.create( System.getProperty( "rates.url" ) + "rates.properties" ) );
	private final File cachedVideo = new File( application.getCacheDir(), "video/ocean.mp4" );


	@Before
	public void removeDocumentAndCacheVideo() throws Exception {
		document.getParentFile().mkdirs();
		// Each test starts with no rates document, so it sees only the rates it stores or writes
		// itself.
		document.delete();
		// With the app's video cached, no start reaches for the network.
		cachedVideo.getParentFile().mkdirs();
		Files.write( cachedVideo.toPath(), new byte[] { 1 } );
	}


	@Test
	public void startShowsStoredRatesWithTrendsDateAndStillImage() {
		// Stored values give usd 50 under 51 (red, down), eur 90 at 90 (white) and oil 61 over 60
		// (green). The stored date 0 must show as the epoch in the default date format.
		store( "50", "51", "90", "90", "61", "60" );

		MainActivity activity = Robolectric.setupActivity( MainActivity.class );

		assertRate( activity, R.id.usd, "50.00", R.color.text_color_red, R.string.caption_usd );
		assertRate( activity, R.id.eur, "90.00", R.color.text_color_white, R.string.caption_eur );
		assertRate( activity, R.id.oil, "61.00", R.color.text_color_green, R.string.caption_oil );
		assertEquals( activity.getString( R.string.update_date_format, DateFormat.getInstance().format( new Date( 0 ) ) ),
					text( activity.findViewById( R.id.update_date ) ) );
		assertNotNull( ((BitmapDrawable) poster( activity ).imageView.getDrawable()).getBitmap() );
		assertNull( activity.getActionBar().getTitle() );
	}


	@Test
	public void updateShowsFetchedRatesOnScreenAndTrayAndKeepsThemOnBadDocument() throws Exception {
		write( DOCUMENT );

		MainActivity activity = Robolectric.setupActivity( MainActivity.class );

		// No update is requested here, so the fetched value has to come from the app's own start;
		// awaitUsd polls until 78.52 appears.
		awaitUsd( activity, "78.52" );
		assertRate( activity, R.id.oil, "61.30", R.color.text_color_green, R.string.caption_oil );
		assertEquals( "78.52", text( trayView().findViewById( R.id.usd ) ) );
		// The rates are kept for the next start.
		assertEquals( 78.52f, new RatesRepositoryImpl( new PreferencesStore( application.getSharedPreferences( "ratesProvider", 0 ) ),
					application, null, null ).getRates().getUsd(), 0 );

		// This document lacks usd.previous, so RatesProvider fails at that key and nothing is
		// stored.
		write( "usd=70\neur=x\n" );
		application.requestUpdate();
		settle( 500 );
		// With the file deleted, the next open fails with an IOException, which also leaves the
		// old rates in place.
		document.delete();
		application.requestUpdate();
		settle( 500 );

		// Both the screen and the repository still hold the first document's values.
		assertEquals( "78.52", usd( activity ) );
		assertEquals( 78.52f, application.getRatesRepository().getRates().getUsd(), 0 );
	}


	@Test
	public void alarmRepeatsEveryHalfHourAndItsBroadcastUpdates() throws Exception {
		ShadowAlarmManager alarms = shadowOf( (AlarmManager) application.getSystemService( Context.ALARM_SERVICE ) );
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();

		// An RTC alarm every 1,800,000 ms matches the half hour that RatesUpdateScheduler asks
		// for.
		assertEquals( AlarmManager.RTC, alarm.getType() );
		assertEquals( 30 * 60 * 1000, alarm.getIntervalMs() );

		write( DOCUMENT );
		// Sending the alarm's PendingIntent delivers its broadcast as the system would. The loop
		// then waits up to 100 × 50 ms for the rates to be stored.
		alarm.operation.send();

		for (int i = 0; i < 100 && application.getRatesRepository().getRates() == null; i++) {
			settle( 50 );
		}
		assertEquals( 78.52f, application.getRatesRepository().getRates().getUsd(), 0 );
	}


	@Test
	public void menuItemHidesAndShowsTheTray() {
		store( "50", "51", "90", "90", "61", "60" );
		MainActivity activity = Robolectric.setupActivity( MainActivity.class );
		// The PopupMenu only supplies a real Menu to inflate into; it is never shown.
		Menu menu = new PopupMenu( activity, null ).getMenu();
		activity.onCreateOptionsMenu( menu );
		MenuItem item = menu.findItem( R.id.status_tray_visibility );

		// onPrepareOptionsMenu runs before each selection, as the framework does before showing
		// the menu.
		activity.onPrepareOptionsMenu( menu );
		activity.onOptionsItemSelected( item );

		// The first selection hides the tray: notification 1 is gone and the flag is false. The
		// second selection posts it again with the stored usd.
		assertNull( shadowOf( notificationManager() ).getNotification( 1 ) );
		assertFalse( application.getStatusTray().isStatusTrayVisible() );

		activity.onPrepareOptionsMenu( menu );
		activity.onOptionsItemSelected( item );

		assertEquals( "50.00", text( trayView().findViewById( R.id.usd ) ) );
	}


	@Test
	public void fiveQuickTapsFireOnceAndTheToggleIsStored() {
		// A one-slot array lets the anonymous listener count its calls.
		final int[] fired = { 0 };
		View view = new View( application );
		view.setOnClickListener( new MultiTapClickListener( new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				fired[ 0 ]++;
			}
		}, 5 ) );

		// With a count of 5, four taps fire nothing and the fifth fires once.
		tap( view, 4 );
		assertEquals( 0, fired[ 0 ] );
		tap( view, 1 );
		assertEquals( 1, fired[ 0 ] );

		tap( view, 4 );
		// The 300 ms pause splits the run of taps. The tap after it starts a new count, so fired
		// stays at 1.
		SystemClock.sleep( 300 );
		tap( view, 1 );
		assertEquals( 1, fired[ 0 ] );

		// The toggle is written to the default preferences under ratesPresenterType, flipping
		// between with-bets and normal.
		application.togglePresenterType();
		assertEquals( "with-bets", preferences().getString( "ratesPresenterType", null ) );
		application.togglePresenterType();
		assertEquals( "normal", preferences().getString( "ratesPresenterType", null ) );
	}


	@Test
	public void withBetsPresenterNamesTheNearestBetAfterUsd() {
		store( "50", "51", "90", "90", "61", "60" );
		// Toggling before the activity starts makes the activity show the bets presenter.
		application.togglePresenterType();

		MainActivity activity = Robolectric.setupActivity( MainActivity.class );

		// The USD text gains a space and the nearest bet's name. eur does not go through
		// formatUsd, so it keeps its plain text.
		assertEquals( "50.00 Пётр", usd( activity ) );
		assertRate( activity, R.id.eur, "90.00", R.color.text_color_white, R.string.caption_eur );
	}


	@Test
	public void videoIsDownloadedToCacheAndPlayedUnderTheFadingImage() throws Exception {
		File source = new File( document.getParentFile(), "clip.mp4" );
		Files.write( source.toPath(), new byte[] { 1, 2, 3 } );

		// A file URI is copied into the cache, and the returned Uri points at a byte-identical
		// copy.
		Uri copy = new VideoDownloader( application, source.toURI().toString() ).downloadToCache();
		assertArrayEquals( new byte[] { 1, 2, 3 }, Files.readAllBytes( new File( copy.getPath() ).toPath() ) );

		File missing = new File( document.getParentFile(), "missing.mp4" );
		// A missing source gives null and leaves no file behind.
		assertNull( new VideoDownloader( application, missing.toURI().toString() ).downloadToCache() );
		assertFalse( new File( application.getCacheDir(), missing.getPath() ).exists() );

		// While the video still comes in, nothing stands under the cache file's name.
		final File halfway = new File( application.getCacheDir(), "video/half.mp4" );
		final boolean[] seenHalfway = new boolean[1];
		// Reflection replaces the private url field with a URL whose handler serves one byte. On
		// the next read, the handler records whether the final cache file already exists.
		VideoDownloader cut = new VideoDownloader( application, "http://media.example/video/half.mp4" );
		Field url = VideoDownloader.class.getDeclaredField( "url" );
		url.setAccessible( true );
		url.set( cut, new URL( null, "http://media.example/video/half.mp4", new URLStreamHandler() {
			@Override
			protected URLConnection openConnection(URL u) {
				return new URLConnection( u ) {
					@Override
					public void connect() {
					}

					@Override
					public InputStream getInputStream() {
						// SequenceInputStream reads the second stream only after the first byte is
						// used up, so the check runs at the very end of the copy.
						return new SequenceInputStream( new ByteArrayInputStream( new byte[] { 1 } ), new InputStream() {
							@Override
							public int read() {
								seenHalfway[0] = halfway.exists();
								return -1;
							}
						} );
					}
				};
			}
		} ) );
		cut.downloadToCache();
		// The final name must not exist during the copy, yet it must hold the byte afterwards.
		assertFalse( seenHalfway[0] );
		assertArrayEquals( new byte[] { 1 }, Files.readAllBytes( halfway.toPath() ) );

		// The app's own video, already cached, is played at once.
		Poster poster = poster( Robolectric.setupActivity( MainActivity.class ) );

		// The cache file written in @Before makes playback start from its file URI, with no
		// download.
		assertEquals( Uri.fromFile( cachedVideo ).toString(), shadowOf( poster.videoPlayer ).getVideoURIString() );
		// Calling the prepared listener by hand plays the player's part; the image must then be
		// GONE.
		shadowOf( poster.videoPlayer ).getOnPreparedListener().onPrepared( null );
		assertEquals( View.GONE, poster.imageView.getVisibility() );
	}


	@Test
	public void centerCropGrowsTheShortSideAndCentres() throws Exception {
		CenterCropVideoView wide = video( 1920, 1080, 1080, 1920 );
		// The 1920×1080 video fills the height of the 1080×1920 view, so its width grows to 3416.
		// The left edge is (1080 − 3416) / 2 = −1168, which centres it. The tall case is the same
		// rotated.
		assertEquals( 3416, wide.getMeasuredWidth() );
		assertEquals( -1168, wide.getLeft() );

		CenterCropVideoView tall = video( 1080, 1920, 1920, 1080 );
		assertEquals( 3416, tall.getMeasuredHeight() );
		assertEquals( -1168, tall.getTop() );
	}


	/**
	 * No media is loaded, so the video size is set in VideoView's private fields before measuring
	 * with exact specs.
	 */
	private CenterCropVideoView video(int videoWidth, int videoHeight, int width, int height) throws Exception {
		CenterCropVideoView view = new CenterCropVideoView( application );
		setField( view, "mVideoWidth", videoWidth );
		setField( view, "mVideoHeight", videoHeight );

		view.measure( View.MeasureSpec.makeMeasureSpec( width, View.MeasureSpec.EXACTLY ),
					View.MeasureSpec.makeMeasureSpec( height, View.MeasureSpec.EXACTLY ) );
		// layout places the view at 0,0, so any offset seen afterwards is applied by the view
		// itself.
		view.layout( 0, 0, view.getMeasuredWidth(), view.getMeasuredHeight() );
		return view;
	}


	private static void setField(VideoView view, String name, int value) throws Exception {
		// getDeclaredField does not search superclasses, so the fields are looked up on VideoView,
		// where they are declared.
		Field field = VideoView.class.getDeclaredField( name );
		field.setAccessible( true );
		field.setInt( view, value );
	}


	private void store(String... values) {
		// These are the same keys, in the same order, as Rates.KEYS, which is package-private in
		// another package.
		String[] keys = { "usd", "usd.previous", "eur", "eur.previous", "oil", "oil.previous" };
		// ratesProvider in mode 0, MODE_PRIVATE, is the file the app's repository reads, as the
		// fetch test confirms.
		PreferencesStore store = new PreferencesStore( application.getSharedPreferences( "ratesProvider", 0 ) );

		for (int i = 0; i < keys.length; i++) {
			store.put( keys[ i ], values[ i ] );
		}
		// Date 0 is written last, as setRates does, and reads back as the epoch.
		store.put( "date", "0" );
	}


	private void write(String text) throws Exception {
		// ISO-8859-1 matches how Properties.load decodes a byte stream.
		Files.write( document.toPath(), text.getBytes( "ISO-8859-1" ) );
	}


	private static void settle(long millis) throws InterruptedException {
		// The sleep gives background threads time to work. idle then runs everything queued on the
		// main looper, where results are posted.
		Thread.sleep( millis );
		shadowOf( Looper.getMainLooper() ).idle();
	}


	private static void awaitUsd(MainActivity activity, String value) throws InterruptedException {
		// Up to 100 polls of 50 ms, about five seconds. On timeout, the final assertEquals reports
		// the last text seen.
		for (int i = 0; i < 100 && !value.equals( usd( activity ) ); i++) {
			settle( 50 );
		}
		assertEquals( value, usd( activity ) );
	}


	private static void tap(View view, int times) {
		for (int i = 0; i < times; i++) {
			view.performClick();
		}
	}


	private void assertRate(MainActivity activity, int blockId, String value, int colorId, int captionId) {
		View block = activity.findViewById( blockId );
		TextView valueView = block.findViewById( R.id.value );

		assertEquals( value, text( valueView ) );
		assertEquals( activity.getResources().getColor( colorId ), valueView.getCurrentTextColor() );
		assertEquals( activity.getString( captionId ), text( block.findViewById( R.id.caption ) ) );
	}


	private static String usd(MainActivity activity) {
		return text( activity.findViewById( R.id.usd ).findViewById( R.id.value ) );
	}


	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}


	private static Poster poster(MainActivity activity) {
		return activity.findViewById( R.id.background );
	}


	private View trayView() {
		Notification notification = shadowOf( notificationManager() ).getNotification( 1 );
		// apply inflates the notification's RemoteViews into a real view so its text can be read.
		return notification.contentView.apply( application, null );
	}


	private NotificationManager notificationManager() {
		return (NotificationManager) application.getSystemService( Context.NOTIFICATION_SERVICE );
	}


	private android.content.SharedPreferences preferences() {
		// The default preferences, a separate file from ratesProvider, hold the presenter toggle.
		return android.preference.PreferenceManager.getDefaultSharedPreferences( application );
	}

}
