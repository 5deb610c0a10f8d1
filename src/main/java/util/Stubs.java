/*
 * Provides a static do-nothing call for callbacks that have no work.
 */
package util;

public class Stubs {

	/**
	 * Marks a callback left empty on purpose.
	 */
	public static void ignore() {
	}

}
