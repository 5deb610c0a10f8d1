/*
 * Ensures a file's parent folder exists. mkdirs returns false for a folder that already exists, so
 * isDirectory decides whether to fail; a path with no parent does nothing.
 */
package util;

import java.io.File;
import java.io.IOException;

public class FileUtils {

	public static void createParentDirs(File file) throws IOException {
		File parent = file.getParentFile();

		if (parent != null && !parent.mkdirs() && !parent.isDirectory()) {
			throw new IOException( "Cannot create " + parent );
		}
	}

}
