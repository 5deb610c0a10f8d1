/*
 * Chooses the presenter type from a stored preference and flips it on request.
 */
package ru.zalsavel.android;

import android.content.SharedPreferences;

import ru.zalsavel.presenter.Rate;
import ru.zalsavel.presenter.RateView;
import ru.zalsavel.presenter.RatesPresenter;
import ru.zalsavel.presenter.RatesPresenterWithBets;

public class RatesPresenterSettings implements RatesPresenterFactory {

	private final SharedPreferences preferences;



	public RatesPresenterSettings(SharedPreferences preferences) {
		this.preferences = preferences;
	}



	@Override
	public RatesPresenter createPresenter(RateView usd,
					RateView eur, RateView oil) {

		RatesPresenter presenter;
		
		// A missing value reads as "normal", and any stored value other than "normal" selects the
		// presenter with bets.
		if ( "normal".equals( getPresenterType() ) ) {
			presenter = new RatesPresenter( usd, eur, oil );
		}
		else {
			// The same four fixed bets are created anew on each call.
			Rate[] bets = { Rate.create( "Иван", 45.0f ), Rate.create( "Пётр", 48.9f ), Rate.create( "Олег", 53.0f ), Rate.create( "Глеб", 60.0f ) };
			
			presenter = new RatesPresenterWithBets( usd, eur, oil, bets );
		}
		
		return presenter;
	}


	private String getPresenterType() {
		return preferences.getString( "ratesPresenterType", "normal" );
	}

	
	public void togglePresenterType() {
		// "normal" becomes "with-bets", and any other value becomes "normal".
		String presenterType = "normal".equals( getPresenterType() ) ? "with-bets" : "normal";

		// commit writes synchronously, so the value is stored before MainActivity calls
		// System.exit.
		preferences.edit().putString( "ratesPresenterType", presenterType ).commit();
	}
	
}
