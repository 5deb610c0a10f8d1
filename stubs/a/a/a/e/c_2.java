// Stand-in for the I/O library's closer, handing on to Guava's Closer.
package a.a.a.e;

import com.google.common.io.Closer;

import java.io.Closeable;
import java.io.IOException;

public class c_2 implements Closeable {

	private final Closer closer = Closer.create();

	public static c_2 a() {
		return new c_2();
	}

	public <C extends Closeable> C a(C closeable) {
		return closer.register( closeable );
	}

	@Override
	public void close() throws IOException {
		closer.close();
	}

}
