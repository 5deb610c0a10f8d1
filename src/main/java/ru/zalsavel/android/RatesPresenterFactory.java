/*
 * Builds a RatesPresenter from three rate views, given in order: USD, EUR and oil.
 */
package ru.zalsavel.android;

import ru.zalsavel.presenter.RateView;
import ru.zalsavel.presenter.RatesPresenter;

public interface RatesPresenterFactory {

	RatesPresenter createPresenter(RateView usd, RateView eur, RateView oil);

}
