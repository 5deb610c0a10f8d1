/*
 * Logs a throwable at WARNING on the zalsavel logger, together with its stack trace.
 */
package util;

import java.util.logging.Level;
import java.util.logging.Logger;

public class Errors {

	public static void report(Throwable error) {
		Logger.getLogger( "zalsavel" ).log( Level.WARNING, error.toString(), error );
	}

}
