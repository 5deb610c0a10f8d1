// Stand-in for the support library's loader callbacks.
package android.support.v4.app;

import android.os.Bundle;
import android.support.v4.a.m;

public interface y<D> {

	m<D> a(int id, Bundle args);

	void a(m<D> loader);

	void a(m<D> loader, D data);

}
