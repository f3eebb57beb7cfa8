// Stand-in for the DemeterF runtime's persistent map: only the members this project calls.
package edu.neu.ccs.demeterf.demfgen.lib;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;

/** A persistent map ordered by key: no operation changes the map it is called on. */
public class Map<K, V> implements Iterable<Entry<K, V>> {
    private final Comparator<? super K> comp;
    private final Entry<K, V>[] entries; // ascending by key

    private Map(Comparator<? super K> comp, Entry<K, V>[] entries) {
        this.comp = comp;
        this.entries = entries;
    }

    /** Keys in their natural order. */
    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> create() {
        return create((a, b) -> ((Comparable<K>) a).compareTo(b));
    }

    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> create(Comparator<? super K> comp) {
        return new Map<K, V>(comp, new Entry[0]);
    }

    /** The first index whose key is not below key. */
    private int index(K key) {
        int lo = 0, hi = entries.length;
        while (lo < hi) {
            int mid = (lo + hi) >>> 1;
            if (comp.compare(entries[mid].key, key) < 0) lo = mid + 1;
            else hi = mid;
        }
        return lo;
    }

    private boolean holds(int i, K key) {
        return i < entries.length && comp.compare(entries[i].key, key) == 0;
    }

    /** The map with key bound to val; an equal key is replaced. */
    public Map<K, V> put(K key, V val) {
        int i = index(key), rest = holds(i, key) ? i + 1 : i;
        Entry<K, V>[] result = Arrays.copyOf(entries, i + 1 + entries.length - rest);
        result[i] = new Entry<K, V>(key, val);
        System.arraycopy(entries, rest, result, i + 1, entries.length - rest);
        return new Map<K, V>(comp, result);
    }

    /** The keys of both; a key in both gets m.merge(mine, theirs). */
    public Map<K, V> merge(Map<K, V> other, Merge<V> m) {
        Map<K, V> result = this;
        for (Entry<K, V> e : other) {
            int i = result.index(e.key);
            result = result.put(e.key, result.holds(i, e.key) ? m.merge(result.entries[i].val, e.val) : e.val);
        }
        return result;
    }

    /** The values in ascending key order. */
    @SuppressWarnings("unchecked")
    public List<V> values() {
        V[] vals = (V[]) new Object[entries.length];
        for (int i = 0; i < vals.length; i++) vals[i] = entries[i].val;
        return List.create(vals);
    }

    public Iterator<Entry<K, V>> iterator() {
        return Arrays.asList(entries).iterator();
    }

    /** Combines the two values of a key that both maps hold. */
    public static abstract class Merge<V> {
        public abstract V merge(V x, V y);
    }
}
