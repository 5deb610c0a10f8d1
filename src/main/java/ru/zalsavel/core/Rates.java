/*
 * Holds one snapshot of the three rates, each with its previous value, and the time it was taken.
 * The values sit in a flat array indexed like KEYS, so getUsd reads slot 0 and getOilPrevious
 * reads slot 5.
 */
package ru.zalsavel.core;

import java.util.Date;

public class Rates {

	/**
	 * The keys of the rates document, in the order of the values.
	 */
	static final String[] KEYS = { "usd", "usd.previous", "eur", "eur.previous", "oil", "oil.previous" };

	private final Date date;
	final float[] values;



	/**
	 * The array is kept as given, not copied. It needs at least KEYS.length entries, or the later
	 * getters throw ArrayIndexOutOfBoundsException.
	 */
	Rates(Date date, float[] values) {
		this.date = date;
		this.values = values;
	}



	/**
	 * When the rates were fetched.
	 */
	public Date getDate() {
		return date;
	}

	public float getUsd() {
		return values[ 0 ];
	}

	public float getUsdPrevious() {
		return values[ 1 ];
	}

	public float getEur() {
		return values[ 2 ];
	}

	public float getEurPrevious() {
		return values[ 3 ];
	}

	public float getOil() {
		return values[ 4 ];
	}

	public float getOilPrevious() {
		return values[ 5 ];
	}

}
