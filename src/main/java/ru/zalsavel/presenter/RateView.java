/*
 * Receives one rate's display model from RatesPresenter.
 */
package ru.zalsavel.presenter;

public interface RateView {

	void setRate(RateModel rate);

}
