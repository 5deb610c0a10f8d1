// Stand-in for the support library's loader: started with its callbacks, it delivers a result.
package android.support.v4.a;

import android.content.Context;
import android.support.v4.app.y;

public class m<D> {

	private final Context context;
	private y<D> callbacks;

	public m(Context context) {
		this.context = context.getApplicationContext();
	}

	public Context f() {
		return context;
	}

	/** Starts loading; results go to the callbacks. */
	public void a(y<D> callbacks) {
		this.callbacks = callbacks;
		i();
	}

	protected void i() {
	}

	public void b(D data) {
		callbacks.a( this, data );
	}

}
