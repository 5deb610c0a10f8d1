/*
 * Closes a resource, logging an IOException through Errors instead of throwing it.
 */
package util;

import java.io.Closeable;
import java.io.IOException;

public class IoUtils {

	public static void closeQuietly(Closeable closeable) {
		try {
			closeable.close();
		} catch (IOException e) {
			Errors.report( e );
		}
	}

}
