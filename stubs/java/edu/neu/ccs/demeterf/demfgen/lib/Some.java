// Stand-in for the DemeterF runtime: an Option holding a value.
package edu.neu.ccs.demeterf.demfgen.lib;

public class Some<X> extends Option<X> {
    private final X val;

    public Some(X val) {
        this.val = val;
    }

    public X inner() {
        return val;
    }
}
