// Stand-in for the DemeterF runtime: one key and its value in a Map.
package edu.neu.ccs.demeterf.demfgen.lib;

public class Entry<K, V> {
    public final K key;
    public final V val;

    public Entry(K key, V val) {
        this.key = key;
        this.val = val;
    }
}
