// Stand-in for the application server (a host program not in this tree), written from the client's calls.
package standin.appserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The stand-in's one in-memory store: the data objects the client sent, keyed by their key. */
public final class ObjectStore {
    private final Map<Long, Object> objects = new LinkedHashMap<>();
    private long nextKey;

    ObjectStore(long firstKey) {
        this.nextKey = firstKey;
    }

    /** Stores the object under its key, giving it a new key first when it has none (0 or less). */
    public synchronized Object save(Object o) {
        long key = DataObjects.keyOf(o);
        if (key <= 0) {
            while (objects.containsKey(nextKey)) {
                nextKey++;
            }
            key = nextKey++;
            DataObjects.setKey(o, key);
        }
        objects.put(key, o);
        return o;
    }

    /** The object stored under the key, or null. */
    public synchronized Object get(long key) {
        return objects.get(key);
    }

    /** The stored objects of a type, in the order they were first stored. */
    public synchronized List<Object> all(Class<?> type) {
        List<Object> out = new ArrayList<>();
        for (Object o : objects.values()) {
            if (type == null || type.isInstance(o)) {
                out.add(o);
            }
        }
        return out;
    }

    /** Takes the object with this key out of the store; returns it, or null. */
    public synchronized Object remove(long key) {
        return objects.remove(key);
    }

    public synchronized int size() {
        return objects.size();
    }
}
