// Stand-in for the event bus library: a(Object) registers the object's public @j methods,
// b(Object) unregisters it, c(Object) posts an event to each method whose parameter takes it.
package a.a.a.d;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class f {

	private final Map<Object, List<Method>> subscribers = new IdentityHashMap<>();

	public void a(Object subscriber) {
		List<Method> methods = new ArrayList<>();

		for (Method method : subscriber.getClass().getMethods()) {
			if (method.isAnnotationPresent( j.class ) && method.getParameterTypes().length == 1) {
				methods.add( method );
			}
		}

		synchronized (subscribers) {
			subscribers.put( subscriber, methods );
		}
	}

	public void b(Object subscriber) {
		synchronized (subscribers) {
			subscribers.remove( subscriber );
		}
	}

	public void c(Object event) {
		List<Map.Entry<Object, List<Method>>> entries;

		synchronized (subscribers) {
			entries = new ArrayList<>( subscribers.entrySet() );
		}

		for (Map.Entry<Object, List<Method>> entry : entries) {
			for (Method method : entry.getValue()) {
				if (method.getParameterTypes()[ 0 ].isInstance( event )) {
					try {
						method.invoke( entry.getKey(), event );
					} catch (InvocationTargetException e) {
						a( e.getCause(), new k( event, entry.getKey() ) );
					} catch (IllegalAccessException e) {
						a( e, new k( event, entry.getKey() ) );
					}
				}
			}
		}
	}

	protected void a(Throwable exception, k context) {
		throw new RuntimeException( exception );
	}

}
