// Stand-in for the SAT bias library: a relation number with its share of the total weight.
package edu.neu.ccs.satsolver;

public interface PairI {
    int getRelationNumber();

    double getFraction();
}
