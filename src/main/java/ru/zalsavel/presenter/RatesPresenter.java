/*
 * Turns a Rates snapshot into three RateModels and pushes them to the USD, EUR and oil views, in
 * that order. The USD text goes through the overridable formatUsd; the other two go straight
 * through format.
 */
package ru.zalsavel.presenter;

import java.util.Locale;

import ru.zalsavel.core.Rates;

public class RatesPresenter {

	private final RateView usd;
	private final RateView eur;
	private final RateView oil;



	public RatesPresenter(RateView usd, RateView eur, RateView oil) {
		this.usd = usd;
		this.eur = eur;
		this.oil = oil;
	}



	public void update(Rates rates) {
		usd.setRate( new RateModel( formatUsd( rates.getUsd() ), rates.getUsd(), rates.getUsdPrevious() ) );
		eur.setRate( new RateModel( format( rates.getEur() ), rates.getEur(), rates.getEurPrevious() ) );
		oil.setRate( new RateModel( format( rates.getOil() ), rates.getOil(), rates.getOilPrevious() ) );
	}



	protected String formatUsd(float usd) {
		return format( usd );
	}



	static String format(float value) {
		// Locale.ROOT keeps a dot as the decimal mark. Values get two places with half-up
		// rounding, so 61.3 shows as 61.30 and 50 as 50.00.
		return String.format( Locale.ROOT, "%.2f", value );
	}

}
