// Stand-in for the support library's activity base: the action bar and the loader manager.
package android.support.v7.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.y;

public class e extends Activity {

	public Bar g() {
		return new Bar();
	}

	public Loaders f() {
		return new Loaders();
	}

	public class Bar {

		/** Sets the action bar's title. */
		public void a(CharSequence title) {
			getActionBar().setTitle( title );
		}
	}

	public static class Loaders {

		/** Creates the loader through the callbacks and starts it. */
		public <D> void a(int id, Bundle args, y<D> callbacks) {
			// Keeps no loaders by id, unlike the support library's loader manager.
			callbacks.a( id, args ).a( callbacks );
		}
	}

}
