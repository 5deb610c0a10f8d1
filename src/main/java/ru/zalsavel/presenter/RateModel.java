/*
 * Pairs a formatted value with its trend against the previous value.
 */
package ru.zalsavel.presenter;

public class RateModel {

	/**
	 * The order is that of the colour tables in MainActivity and StatusTrayNotifier.
	 */
	public enum Trend { DOWN, SAME, UP }

	private final String value;
	private final Trend trend;



	RateModel(String value, float current, float previous) {
		this.value = value;
		// The comparisons are strict: 50 after 51 is DOWN and 90 after 90 is SAME. A NaN on either
		// side fails both tests and also gives SAME.
		this.trend = current < previous ? Trend.DOWN : current > previous ? Trend.UP : Trend.SAME;
	}



	public String getValue() {
		return value;
	}



	public Trend getTrend() {
		return trend;
	}

}
