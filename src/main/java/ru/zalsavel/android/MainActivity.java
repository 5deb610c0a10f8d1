/*
 * Shows the USD, EUR and oil rates over a background image, which a loaded video replaces. On
 * creation it builds a presenter from the application settings around three view binders and shows
 * the last stored rates at once; onRatesUpdated refreshes them later. The options menu switches
 * the status tray notification, and five quick taps on the oil view switch the presenter type and
 * end the process.
 */
package ru.zalsavel.android;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.a.m;
import android.support.v4.app.y;
import android.support.v7.app.e;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import java.text.DateFormat;

import a.a.a.d.j;
import ru.zalsavel.core.Rates;
import ru.zalsavel.core.RatesUpdatedEvent;
import ru.zalsavel.presenter.RatesPresenter;
import util.Stubs;

public class MainActivity extends e {

	private StatusTrayNotifier statusTray;
	private RatesPresenter ratesPresenter;
	private TextView updateDateView;
	private DateFormat dateFormat = DateFormat.getInstance();
	private MenuItem statusTrayItem;

	/**
	 * Indexed by a trend's ordinal, so the entries must follow the declaration order of the trend
	 * constants. A trend with ordinal 3 or more would fall outside the array.
	 */
	static final int[] textColors = { R.color.text_color_red, R.color.text_color_white, R.color.text_color_green };


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate( savedInstanceState );

		final ZalsavelApplication application = (ZalsavelApplication) getApplication();
		
		// savedInstanceState is null only on a fresh start, not on re-creation, so a rotation does
		// not request another update.
		if (savedInstanceState == null) {
			application.requestUpdate();
		}

		g().a( (CharSequence) null );
		
		setContentView( R.layout.a_main );
		
		// RateViewBinder looks its views up through the activity, so setContentView must run
		// before these binders are built.
		ratesPresenter = application.getPresenterSettings().createPresenter(
						new RateViewBinder( this, R.id.usd, R.string.caption_usd ),
						new RateViewBinder( this, R.id.eur, R.string.caption_eur ),
						new RateViewBinder( this, R.id.oil, R.string.caption_oil ) );

		updateDateView = findViewById( R.id.update_date );
		
		final Poster poster = findViewById( R.id.background );

		poster.setImage( application.getBackgroundImage().getBackground() );


		// loader background
		f().a( 0, null, new y<Uri>() {

			@Override
			public m<Uri> a(int id, Bundle bundle) {
				// VideoDownloader reuses its cached file when it exists, so the download happens
				// only once per cache.
				return new VideoDownloader( MainActivity.this, "http://media.example/video/ocean.mp4" );
			}

			@Override
			public void a(m<Uri> loader) {
				Stubs.ignore();
			}

			@Override
			public void a(m<Uri> loader, Uri video) {
				// A null Uri means the download failed, and the poster keeps the still image.
				if (video != null) {
					poster.setVideo( video );
				}
			}
		} );
		
		statusTray = application.getStatusTray();
		
		// show last active rates
		Rates rates = application.getRatesRepository().getRates();
		// Rates are null until some have been stored, and showRates would fail on null.
		if (rates != null) {
			showRates( rates );
		}
		

		application.getEventBus().a( this );
		
		View oilView = findViewById( R.id.oil );
		
		oilView.setOnClickListener( new MultiTapClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Presenter type is read only when presenters are created, here and in the status
				// tray built at application start. The process exits so that the next launch uses
				// the new type.
				application.togglePresenterType();
				
				System.exit( 0 );
			}
		}, 5) );
		
		oilView.setSoundEffectsEnabled( false );
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate( R.menu.main, menu );

		// Kept for onPrepareOptionsMenu, which Android calls after this method; without it that
		// method would use a null field.
		statusTrayItem = menu.findItem( R.id.status_tray_visibility );
		return super.onCreateOptionsMenu( menu );
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.status_tray_visibility:

			// The new state is the inverse of the current check mark. onPrepareOptionsMenu then
			// refreshes the mark from the stored setting.
			statusTray.setStatusTrayVisible( !item.isChecked() );

			break;
		default:
			return super.onOptionsItemSelected( item );
		}

		return true;
	}


	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		statusTrayItem.setChecked( statusTray.isStatusTrayVisible() );
		
		return super.onPrepareOptionsMenu( menu );
	}


	@j
	public void onRatesUpdated(RatesUpdatedEvent event) {
		showRates( event.getRates() );
	}


	private void showRates(Rates rates) {
		ratesPresenter.update( rates );
		// DateFormat.getInstance gives the locale's short date and time format.
		updateDateView.setText( getString( R.string.update_date_format, dateFormat.format( rates.getDate() ) ) );
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();

		((ZalsavelApplication) getApplication()).getEventBus().b( this );
	}

}
