/*
 * Opens named documents relative to a root URL.
 */
package util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * The gateway to the rates archive: documents by name under the archive's root.
 */
public class Archive {

	private final URL root;



	public Archive(URL root) {
		this.root = root;
	}



	public InputStream open(String name) throws IOException {
		// Standard URL resolution applies: a root path ending in a/b/ gives a/b/rates.properties,
		// but a root ending in a/b gives a/rates.properties.
		return new URL( root, name ).openStream();
	}

}
