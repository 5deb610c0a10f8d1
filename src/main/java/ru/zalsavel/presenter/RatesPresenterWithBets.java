/*
 * Replaces the USD text with the value, a space and the name of the nearest bet; EUR and oil are
 * formatted as in RatesPresenter.
 */
package ru.zalsavel.presenter;

/**
 * Shows, after the USD value, the name of the bet nearest to it.
 */
public class RatesPresenterWithBets extends RatesPresenter {

	private final Rate[] bets;



	public RatesPresenterWithBets(RateView usd, RateView eur, RateView oil, Rate[] bets) {
		super( usd, eur, oil );
		this.bets = bets;
	}



	@Override
	protected String formatUsd(float usd) {
		// The bets array must not be empty. On a tie, the strict < keeps the earlier bet, so bets
		// of 49 and 51 against 50 pick 49.
		Rate nearest = bets[ 0 ];

		for (Rate bet : bets) {
			if (Math.abs( bet.value - usd ) < Math.abs( nearest.value - usd )) {
				nearest = bet;
			}
		}

		return format( usd ) + " " + nearest.name;
	}

}
