// Stand-in for the DemeterF runtime's persistent list: only the members this project calls.
package edu.neu.ccs.demeterf.demfgen.lib;

import java.util.Arrays;
import java.util.Iterator;

/** A persistent list: no operation changes the list it is called on. */
public class List<X> implements Iterable<X> {
    private final Object[] items;

    List(Object[] items) {
        this.items = items;
    }

    @SafeVarargs
    public static <X> List<X> create(X... xs) {
        return new List<X>(Arrays.copyOf(xs, xs.length, Object[].class));
    }

    /** Adds x in front. */
    public List<X> push(X x) {
        Object[] result = new Object[items.length + 1];
        result[0] = x;
        System.arraycopy(items, 0, result, 1, items.length);
        return new List<X>(result);
    }

    /** The list without its first element. */
    public List<X> pop() {
        return new List<X>(Arrays.copyOfRange(items, 1, items.length));
    }

    public X top() {
        return lookup(0);
    }

    public List<X> append(X x) {
        Object[] result = Arrays.copyOf(items, items.length + 1);
        result[items.length] = x;
        return new List<X>(result);
    }

    public List<X> append(List<X> l) {
        Object[] result = Arrays.copyOf(items, items.length + l.items.length);
        System.arraycopy(l.items, 0, result, items.length, l.items.length);
        return new List<X>(result);
    }

    public int length() {
        return items.length;
    }

    public boolean isEmpty() {
        return items.length == 0;
    }

    public boolean contains(X x) {
        return Arrays.asList(items).contains(x);
    }

    /** The element at index i, counting from 0. */
    @SuppressWarnings("unchecked")
    public X lookup(int i) {
        return (X) items[i];
    }

    public List<X> reverse() {
        Object[] result = new Object[items.length];
        for (int i = 0; i < items.length; i++) result[i] = items[items.length - 1 - i];
        return new List<X>(result);
    }

    /** Every element equal to old becomes nw. */
    public List<X> replace(X old, X nw) {
        Object[] result = items.clone();
        for (int i = 0; i < result.length; i++) if (result[i].equals(old)) result[i] = nw;
        return new List<X>(result);
    }

    public <Y> List<Y> map(Map<X, Y> m) {
        Object[] result = new Object[items.length];
        for (int i = 0; i < items.length; i++) result[i] = m.map(lookup(i));
        return new List<Y>(result);
    }

    @SuppressWarnings("unchecked")
    public Iterator<X> iterator() {
        return (Iterator<X>) Arrays.asList(items).iterator();
    }

    public boolean equals(Object o) {
        return o instanceof List && Arrays.equals(items, ((List<?>) o).items);
    }

    public int hashCode() {
        return Arrays.hashCode(items);
    }

    /** A function from X to Y for map. */
    public static abstract class Map<X, Y> {
        public abstract Y map(X x);
    }
}
