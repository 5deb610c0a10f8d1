// Stand-in for the event bus library: a bus whose every call runs through the executor, and
// whose subscribers' exceptions go to the handler.
package a.a.a.d;

import java.util.concurrent.Executor;

public class d extends f {

	private final Executor executor;
	private final l handler;

	public d(Executor executor, l handler) {
		this.executor = executor;
		this.handler = handler;
	}

	@Override
	public void a(final Object subscriber) {
		executor.execute( new Runnable() {
			@Override
			public void run() {
				d.super.a( subscriber );
			}
		} );
	}

	@Override
	public void b(final Object subscriber) {
		executor.execute( new Runnable() {
			@Override
			public void run() {
				d.super.b( subscriber );
			}
		} );
	}

	@Override
	public void c(final Object event) {
		executor.execute( new Runnable() {
			@Override
			public void run() {
				d.super.c( event );
			}
		} );
	}

	@Override
	protected void a(Throwable exception, k context) {
		handler.a( exception, context );
	}

}
