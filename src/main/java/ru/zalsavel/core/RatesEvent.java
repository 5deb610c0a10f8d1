/*
 * Base type for the rate events handed to a RatesListener; it carries nothing itself.
 */
package ru.zalsavel.core;

public class RatesEvent {
}
