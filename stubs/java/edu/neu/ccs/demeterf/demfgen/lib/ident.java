// Stand-in for the DemeterF runtime: an identifier, equal by its text.
package edu.neu.ccs.demeterf.demfgen.lib;

public class ident {
    private final String text;

    public ident(String text) {
        this.text = text;
    }

    public boolean equals(Object o) {
        return o instanceof ident && ((ident) o).text.equals(text);
    }

    public int hashCode() {
        return text.hashCode();
    }

    public String toString() {
        return text;
    }
}
