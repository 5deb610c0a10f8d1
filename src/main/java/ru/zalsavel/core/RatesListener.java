/*
 * Receives rate events; RatesRepositoryImpl calls it after storing new rates.
 */
package ru.zalsavel.core;

public interface RatesListener {

	void onEvent(RatesEvent event);

}
