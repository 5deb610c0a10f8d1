/*
 * Runs one fetch-and-store cycle: the provider reads the document, and the result goes to the
 * repository. An IOException is logged through Errors, and the stored rates stay as they were.
 */
package ru.zalsavel.core;

import java.io.IOException;

import util.Archive;
import util.Errors;

public class RatesSource {

	private final RatesProvider provider;
	private final RatesRepository repository;
	private final Archive archive;



	public RatesSource(RatesProvider provider, RatesRepository repository, Archive archive) {
		this.provider = provider;
		this.repository = repository;
		this.archive = archive;
	}



	/**
	 * A document that cannot be read or parsed changes nothing.
	 */
	public void update() {
		try {
			repository.setRates( provider.read( archive ) );
		} catch (IOException e) {
			Errors.report( e );
		}
	}

}
