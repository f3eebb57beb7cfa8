package utils;

import edu.neu.ccs.demeterf.TUCombiner;
import edu.neu.ccs.demeterf.demfgen.lib.List;

/**
 * A traversal that collects lists: parts with nothing to give give the empty list, and results
 * are appended in order.
 */
public class ListTUCombiner<X> extends TUCombiner<List<X>> {
    public List<X> combine() {
        return List.create();
    }

    public List<X> fold(List<X> a, List<X> b) {
        return a.append(b);
    }
}
