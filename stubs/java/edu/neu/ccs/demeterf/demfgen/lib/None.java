// Stand-in for the DemeterF runtime: an Option holding nothing.
package edu.neu.ccs.demeterf.demfgen.lib;

public class None<X> extends Option<X> {
    public X inner() {
        throw new IllegalStateException("None holds no value");
    }
}
