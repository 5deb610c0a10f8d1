package ru.zalsavel.presenter;

import java.util.Locale;

import ru.zalsavel.core.Rates;

public class RatesPresenter {

	private final RateView rateView1;
	private final RateView rateView2;
	private final RateView oil;



	public RatesPresenter(RateView rateView1, RateView rateView2, RateView oil) {
		this.rateView1 = rateView1;
		this.rateView2 = rateView2;
		this.oil = oil;
	}



	public void update(Rates rates) {
		rateView1.setRate( new RateModel( formatUsd( rates.getUsd() ), rates.getUsd(), rates.getUsdPrevious() ) );
		rateView2.setRate( new RateModel( format( rates.getEur() ), rates.getEur(), rates.getEurPrevious() ) );
		oil.setRate( new RateModel( format( rates.getOil() ), rates.getOil(), rates.getOilPrevious() ) );
	}



	protected String formatUsd(float usd) {
		return format( usd );
	}



	static String format(float value) {
		return String.format( Locale.ROOT, "%.2f", value );
	}

}
