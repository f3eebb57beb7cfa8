// Stand-in for the DemeterF runtime: the empty list.
package edu.neu.ccs.demeterf.demfgen.lib;

public class Empty<X> extends List<X> {
    public Empty() {
        super(new Object[0]);
    }
}
