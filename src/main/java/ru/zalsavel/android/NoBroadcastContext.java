/*
 * Wraps a Context so that sendBroadcast(Intent) does nothing; other calls still go to the wrapped
 * context.
 */
package ru.zalsavel.android;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

class NoBroadcastContext extends ContextWrapper {

		public NoBroadcastContext(Context context) {
			super( context );
		}


		@Override
		public void sendBroadcast(Intent intent) {}
		
}
