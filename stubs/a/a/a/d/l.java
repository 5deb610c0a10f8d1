// Stand-in for the event bus library: receives the exceptions thrown by subscribers.
package a.a.a.d;

public interface l {

	void a(Throwable exception, k context);

}
