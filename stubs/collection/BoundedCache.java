/* Stand-in for the analytics SDK's shrunk LRU cache: a map of at most maxSize entries that drops the least recently used. */
package collection;

import java.util.LinkedHashMap;
import java.util.Map;

public class BoundedCache<K, V>
{
    public final LinkedHashMap<K, V> map = new LinkedHashMap<>(0, 0.75f, true);
    public final int maxSize;
    public int size;

    public BoundedCache(int maxSize)
    {
        this.maxSize = maxSize;
    }

    public synchronized V get(K key)
    {
        return map.get(key);
    }

    public synchronized V put(K key, V value)
    {
        V previous = map.put(key, value);
        if (previous == null) {
            size++;
        }
        while (size > maxSize && !map.isEmpty()) {
            Map.Entry<K, V> eldest = map.entrySet().iterator().next();
            map.remove(eldest.getKey());
            size--;
        }
        return previous;
    }
}
