// Stand-in for the unserved javaEventing library, written from its callers
// (com.talvaria.distributedevent.* in 001_com and
// com.allevia.plantops.common.eventdistribution.* in 002_allevia).
// It holds only the members those callers use, plus what they need to work.
// It is not the published javaEventing source.
package javaEventing;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Static event registry. Listeners are recorded per event class name; an optional
 * {@link EventManagerExtension} is told about each registration, so it can deliver events that
 * arrive from other processes to the local subscribers through {@link #notifySubscribers}.
 */
public final class EventManager {

    /**
     * An event. It is Serializable because the callers publish events to other processes
     * (over JMS or JGroups) inside a Serializable pair, and their event classes declare
     * serialVersionUID.
     */
    public interface Event extends Serializable {
        Object getPayload();
    }

    /** A condition that may come with a registration. The callers give it no methods. */
    public interface Condition {
    }

    /** Receives the events it was registered for. */
    public interface GenericEventListener {
        void eventTriggered(Object source, Event event);
    }

    /** Hooks run by the event manager; the callers use them to distribute events. */
    public interface EventManagerExtension {
        void afterTriggerEvent(Object source, Event event, Object condition);

        /**
         * @param subscribers the live subscription map: event class name to (subscription id to
         *            subscription). Later registrations appear in this same map.
         */
        void afterRegisterEventListener(GenericEventListener listener, Event event, Condition condition,
                Map<String, Map<Integer, EventSubscription>> subscribers);
    }

    /** One registration: a listener, the event class and the condition it was registered with. */
    public static final class EventSubscription {
        private final int id;
        private final GenericEventListener listener;
        private final Class<? extends Event> eventClass;
        private final Condition condition;

        EventSubscription(int id, GenericEventListener listener, Class<? extends Event> eventClass,
                Condition condition) {
            this.id = id;
            this.listener = listener;
            this.eventClass = eventClass;
            this.condition = condition;
        }

        public int getId() {
            return id;
        }

        public GenericEventListener getListener() {
            return listener;
        }

        public Class<? extends Event> getEventClass() {
            return eventClass;
        }

        /** The condition of the registration; null for {@link #registerEventListener(GenericEventListener, Event)}. */
        public Condition getCondition() {
            return condition;
        }
    }

    /** Event class name to (subscription id to subscription). Handed live to the extension. */
    private static final Map<String, Map<Integer, EventSubscription>> subscriptions =
            new ConcurrentHashMap<String, Map<Integer, EventSubscription>>();

    private static final AtomicInteger nextSubscriptionId = new AtomicInteger();

    private static volatile EventManagerExtension extension;

    private EventManager() {
    }

    /** Sets the extension told about registrations; replaces any earlier one. Null removes it. */
    public static void setEventManagerExtension(EventManagerExtension eventManagerExtension) {
        extension = eventManagerExtension;
    }

    /**
     * Registers a listener for events of the same class as {@code event} (the instance serves only
     * as the type), then calls the extension's afterRegisterEventListener with a null condition and
     * the live subscription map.
     */
    public static void registerEventListener(GenericEventListener listener, Event event) {
        if (listener == null) {
            throw new IllegalArgumentException("listener is null");
        }
        if (event == null) {
            throw new IllegalArgumentException("event is null");
        }
        Condition condition = null;
        int id = nextSubscriptionId.incrementAndGet();
        // Ordered by id, so subscribers are notified in the order they registered.
        subscriptions.computeIfAbsent(event.getClass().getName(),
                k -> new ConcurrentSkipListMap<Integer, EventSubscription>())
                .put(id, new EventSubscription(id, listener, event.getClass(), condition));
        EventManagerExtension ext = extension;
        if (ext != null) {
            ext.afterRegisterEventListener(listener, event, condition, subscriptions);
        }
    }

    /**
     * Calls eventTriggered(source, event) on the listener of each subscription in
     * {@code subscribers}. A null map (no one registered for that event class) notifies no one.
     * The condition is passed by the callers but not used to filter: Condition has no methods,
     * and the callers only register without one. An exception from a listener stops the loop and
     * reaches the caller.
     */
    public static void notifySubscribers(Object source, Event event, Map<Integer, EventSubscription> subscribers,
            Object condition) {
        if (subscribers == null) {
            return;
        }
        for (EventSubscription subscription : subscribers.values()) {
            subscription.getListener().eventTriggered(source, event);
        }
    }
}
