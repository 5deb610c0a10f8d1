/*
 * Event sent by RatesRepositoryImpl after storing; it carries the stored Rates.
 */
package ru.zalsavel.core;

public class RatesUpdatedEvent extends RatesEvent {

	private final Rates rates;



	public RatesUpdatedEvent(Rates rates) {
		this.rates = rates;
	}



	public Rates getRates() {
		return rates;
	}

}
