/*
 * Sets up a repeating signal; RatesUpdateScheduler uses it for its half-hourly updates.
 */
package ru.zalsavel.core;

public interface Scheduler {

	/**
	 * Repeats every time ms a signal of the given type.
	 */
	void scheduleRepeating(int time, Class intentType);

}
