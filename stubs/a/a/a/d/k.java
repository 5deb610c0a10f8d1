// Stand-in for the event bus library: the context of a subscriber's exception.
package a.a.a.d;

public class k {

	public final Object event;
	public final Object subscriber;

	k(Object event, Object subscriber) {
		this.event = event;
		this.subscriber = subscriber;
	}

}
