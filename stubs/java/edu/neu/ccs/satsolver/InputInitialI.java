// Stand-in for the SAT bias library: the weighted relations of a constraint set.
package edu.neu.ccs.satsolver;

import java.util.Set;

public interface InputInitialI {
    Set<? extends PairI> getPairs();
}
