// Stand-in for the I/O library's stream copy, handing on to Guava's ByteStreams.
package a.a.a.e;

import com.google.common.io.ByteStreams;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class a_2 {

	public static long a(InputStream in, OutputStream out) throws IOException {
		return ByteStreams.copy( in, out );
	}

}
