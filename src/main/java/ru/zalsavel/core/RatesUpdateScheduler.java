/*
 * Asks the Scheduler for an UpdateRequestEvent every 30 × 60 × 1000 = 1,800,000 ms, which is half
 * an hour. Each request is answered by running RatesSource.update on a new thread.
 */
package ru.zalsavel.core;

import a.a.a.d.j;
import util.Archive;

public class RatesUpdateScheduler {

	private final RatesSource source;
	private final Scheduler scheduler;



	public RatesUpdateScheduler(RatesSource source, Scheduler scheduler, Archive archive) {
		this.source = source;
		this.scheduler = scheduler;
	}



	public void start() {
		scheduler.scheduleRepeating( 30 * 60 * 1000, UpdateRequestEvent.class );
	}



	@j
	public void onUpdateRequest(UpdateRequestEvent event) {
		// The document is read off the main thread.
		new Thread( new Runnable() {

			@Override
			public void run() {
				source.update();
			}
		} ).start();
	}

}
