/*
 * Immutable pair of a name and a value, built through create; RatesPresenterWithBets reads both
 * fields directly.
 */
package ru.zalsavel.presenter;

/**
 * A named value, such as a bet on the USD rate.
 */
public class Rate {

	final String name;
	final float value;



	private Rate(String name, float value) {
		this.name = name;
		this.value = value;
	}



	public static Rate create(String name, float value) {
		return new Rate( name, value );
	}

}
