/*
 * Persists Rates as strings in a KeyValueStore and rebuilds them on read. setRates writes the six
 * values, then the date in epoch milliseconds, then tells the listener with a RatesUpdatedEvent.
 * getRates treats a missing date as no rates yet.
 */
package ru.zalsavel.core;

import android.content.Context;

import java.util.Date;

import util.Archive;
import util.KeyValueStore;

/**
 * Keeps the rates in the store under the document's keys, and the fetch time under "date".
 */
public class RatesRepositoryImpl implements RatesRepository {

	private final KeyValueStore store;
	private final RatesListener listener;



	public RatesRepositoryImpl(KeyValueStore store, Context context, Archive archive, RatesListener listener) {
		this.store = store;
		this.listener = listener;
	}



	@Override
	public Rates getRates() {
		String date = store.get( "date" );

		if (date == null) {
			return null;
		}

		float[] values = new float[ Rates.KEYS.length ];

		for (int i = 0; i < values.length; i++) {
			values[ i ] = Float.parseFloat( store.get( Rates.KEYS[ i ] ) );
		}

		return new Rates( new Date( Long.parseLong( date ) ), values );
	}



	@Override
	public void setRates(Rates rates) {
		for (int i = 0; i < rates.values.length; i++) {
			// Float.toString keeps enough digits to parse back to the same float, so 78.52f is
			// stored as 78.52 and read back unchanged.
			store.put( Rates.KEYS[ i ], Float.toString( rates.values[ i ] ) );
		}

		// The date goes last, so its presence shows that all six values were written before it.
		store.put( "date", Long.toString( rates.getDate().getTime() ) );

		listener.onEvent( new RatesUpdatedEvent( rates ) );
	}

}
