/*
 * Pairs a relation number with a fraction for the SAT solver's PairI interface; compareTo orders
 * by relation number, so a TreeSet holds one pair per number.
 */
package utils;

import edu.neu.ccs.satsolver.PairI;

import gen.RelationNr;

public class RFPair implements PairI, Comparable<RFPair> {
    int rel;
    Double frac;
    
    public RFPair(RelationNr rel, Double frac) {
        this.rel=rel.v;
        this.frac=frac;
    }
    
    public RFPair(int rel, Double frac) {
        this.rel=rel;
        this.frac=frac;
    }
    public double getFraction() {
        return frac;
    }
    public int getRelationNumber() {
        return rel;
    }
    public int compareTo(RFPair b) {
        return this.rel - b.rel;
    }
}
