/*
 * Empty event that asks for a rates update; RatesUpdateScheduler schedules it and handles it.
 */
package ru.zalsavel.core;

public class UpdateRequestEvent {
}
