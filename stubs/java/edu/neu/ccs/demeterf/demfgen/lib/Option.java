// Stand-in for the DemeterF runtime: an optional value, Some or None.
package edu.neu.ccs.demeterf.demfgen.lib;

public abstract class Option<X> {
    public abstract X inner();
}
