// Stand-in for the support library's async loader: d() runs on a background thread, its result
// is delivered on the main thread.
package android.support.v4.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class a_2<D> extends m<D> {

	public a_2(Context context) {
		super( context );
	}

	public abstract D d();

	public void j() {
		final Handler handler = new Handler( Looper.getMainLooper() );

		new Thread( new Runnable() {
			@Override
			public void run() {
				final D data = d();

				handler.post( new Runnable() {
					@Override
					public void run() {
						b( data );
					}
				} );
			}
		} ).start();
	}

}
