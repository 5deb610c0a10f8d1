/*
 * Turns the properties document fetched through an Archive into a Rates stamped with the current
 * time. Every key in Rates.KEYS must be present and parse as a float, or the whole read fails with
 * an IOException.
 */
package ru.zalsavel.core;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.Properties;

import util.Archive;

/**
 * Reads the rates document, Java properties named rates.properties under the archive's root.
 */
public class RatesProvider {

	public Rates read(Archive archive) throws IOException {
		Properties document = new Properties();
		InputStream in = archive.open( "rates.properties" );

		try {
			// Properties.load on a byte stream decodes it as ISO-8859-1.
			document.load( in );
		} finally {
			in.close();
		}

		float[] values = new float[ Rates.KEYS.length ];

		for (int i = 0; i < values.length; i++) {
			String value = document.getProperty( Rates.KEYS[ i ] );

			try {
				values[ i ] = Float.parseFloat( value );
			} catch (RuntimeException e) {
				throw new IOException( "Bad " + Rates.KEYS[ i ] + ": " + value, e );
			}
		}

		return new Rates( new Date(), values );
	}

}
