/*
 * Shows the rates in a notification built around a custom RemoteViews layout that carries the
 * background image. A presenter drives three RemoteRateBinders, which write into that same layout.
 * While the stored visibility setting is on, each update runs the presenter and posts the
 * notification again under id 1. Turning the setting off cancels id 1, and the setting defaults to
 * on.
 */
package ru.zalsavel.android;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.support.v4.app.an;
import android.support.v4.app.bn;
import android.widget.RemoteViews;

import a.a.a.d.j;
import ru.zalsavel.core.Rates;
import ru.zalsavel.core.RatesRepository;
import ru.zalsavel.core.RatesUpdatedEvent;
import ru.zalsavel.presenter.RatesPresenter;

public class StatusTrayNotifier {
	
	/**
	 * Shared with every RemoteRateBinder, which writes values and colours into it before each
	 * post.
	 */
	final RemoteViews remoteViews;
	private final bn notificationManager;
	private final RatesRepository ratesRepository;
	private final SharedPreferences preferences;
	/**
	 * Indexed by a trend's ordinal, so the order must match the trend constants: red, white,
	 * green.
	 */
	static int[] textColors = { R.color.text_color_red, R.color.text_color_white, R.color.text_color_green };
	final Resources resources;
	private final Notification notification;
	private final RatesPresenter ratesPresenter;


	
	public StatusTrayNotifier(Context context, RatesRepository ratesRepository,	BackgroundImageLoader backgroundImage,
						SharedPreferences preferences, RatesPresenterFactory presenterFactory) {

		this.ratesRepository = ratesRepository;
		this.preferences = preferences;
		
		this.notificationManager = bn.a( context );
		this.remoteViews = new RemoteViews( context.getPackageName(), R.layout.n_main );
		this.remoteViews.setImageViewBitmap( R.id.rates_background, backgroundImage.getBackground() );
		this.resources = context.getResources();
		
		final an builder = new an( context );

		builder.a( remoteViews );
		// Tapping the notification opens MainActivity.
		builder.a( PendingIntent.getActivity( context, 0, new Intent( context, MainActivity.class ), 0 ) );
		builder.b( Notification.PRIORITY_HIGH );
		builder.a( R.drawable.ic_stat_main );
		builder.a( true );
		
		notification = builder.a();

		ratesPresenter = presenterFactory.createPresenter(
					createRateBinder( R.id.usd ),
					createRateBinder( R.id.eur ),
					createRateBinder( R.id.oil ) );
		
		// This call must come last: it may run the presenter and post the notification, which
		// needs every field above to be set.
		updateNotification();
	}


	public boolean isStatusTrayVisible() {
		return preferences.getBoolean( "StatusTray.visible", true );
	}


	public void setStatusTrayVisible(boolean visible) {
		// The setting is written and the notification refreshed only when the value actually
		// changes. apply updates the in-memory value at once, so updateNotification sees the new
		// setting.
		if (isStatusTrayVisible() != visible) {
			preferences.edit().putBoolean( "StatusTray.visible", visible ).apply();
			
			updateNotification();
		}
	}
	
	
	/**
	 * When visible with no stored rates yet, nothing is posted until the first update arrives.
	 */
	private synchronized void updateNotification() {
		if (isStatusTrayVisible()) {
			Rates rates = ratesRepository.getRates();
			if (rates != null) {
				showRates( rates );
			}
		}
		else {
			cancelNotification();
		}
	}
	
	
	private void cancelNotification() {
		// Uses id 1, the same id showRates posts under.
		notificationManager.a( 1 );
	}


	@j
	public void onRatesUpdated(RatesUpdatedEvent event) {
		Rates rates = event.getRates();
		
		if (isStatusTrayVisible()) {
			showRates( rates );
		}
	}


	private void showRates(Rates rates) {
		ratesPresenter.update( rates );
		
		// Posting under the same id 1 replaces the shown notification, rather than adding another.
		notificationManager.a( 1, notification );
	}


	private RemoteRateBinder createRateBinder(int valueViewId) {
		return new RemoteRateBinder( this, valueViewId );
	}
	
}
