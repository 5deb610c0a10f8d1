/*
 * Builds the rates objects. Subclasses supply the listener and the repository. The gateway,
 * provider and source have defaults that a subclass can override.
 */
package ru.zalsavel.core;

import util.Archive;
import util.KeyValueStore;
import util.Urls;

public abstract class RepositoryFactory {

	public abstract RatesListener createListener();

	public abstract RatesRepository createRepository(KeyValueStore providerStore, Archive archive, RatesListener listener);



	/**
	 * The archive's root is the system property rates.url.
	 */
	public Archive createGateway() {
		// A malformed property value makes Urls.parse throw IllegalArgumentException. The root
		// needs a trailing slash for Archive to resolve documents inside it.
		return new Archive( Urls.parse( System.getProperty( "rates.url", "http://rates.example/" ) ) );
	}



	public RatesProvider createProvider() {
		return new RatesProvider();
	}



	public RatesSource createSource(RatesProvider provider, RatesRepository repository, Archive archive) {
		return new RatesSource( provider, repository, archive );
	}

}
