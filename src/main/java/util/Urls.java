/*
 * Parses a URL string, turning the checked MalformedURLException into an IllegalArgumentException
 * that carries the address.
 */
package util;

import java.net.MalformedURLException;
import java.net.URL;

public class Urls {

	public static URL parse(String address) {
		try {
			return new URL( address );
		} catch (MalformedURLException e) {
			throw new IllegalArgumentException( address, e );
		}
	}

}
