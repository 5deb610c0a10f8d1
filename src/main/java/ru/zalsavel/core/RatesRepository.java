/*
 * Abstracts where the latest Rates are kept and read back from.
 */
package ru.zalsavel.core;

public interface RatesRepository {

	/**
	 * Null before the first update.
	 */
	Rates getRates();

	void setRates(Rates rates);

}
