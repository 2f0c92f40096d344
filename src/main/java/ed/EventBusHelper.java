package ed;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Tagged event bus: post(event, tag) reaches every subscriber of that tag and event type.
 */
public class EventBusHelper {

    private static final EventBusHelper DEFAULT = new EventBusHelper();

    private final Subject<Object[]> bus = PublishSubject.<Object[]>create().toSerialized();

    public static EventBusHelper getDefault() {
        return DEFAULT;
    }

    public void post(Object event, String tag) {
        bus.onNext(new Object[]{event, tag});
    }

    public <T> Observable<T> toObservable(String tag, Class<T> type) {
        return bus.filter(e -> tag.equals(e[1]) && type.isInstance(e[0])).map(e -> type.cast(e[0]));
    }
}
