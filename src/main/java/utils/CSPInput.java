/*
 * Supplies the SAT solver with relation-number fractions, either given directly or taken from a
 * raw material's per-relation weight shares, and hands them out as RFPairs.
 */
package utils;

import edu.neu.ccs.demeterf.demfgen.lib.Entry;
import edu.neu.ccs.demeterf.demfgen.lib.Map;
import edu.neu.ccs.satsolver.InputInitialI;

import gen.RawMaterial;
import gen.RelationNr;

import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

public class CSPInput implements InputInitialI { 
    Map<RelationNr,Double> relations;
    
    public CSPInput (Map<RelationNr, Double> rs) {
        this.relations = rs;
    }
    
    public CSPInput (RawMaterial rm) {
        relations = ConstraintCombiner.weightedRelations(rm);

    }
    
    public Set<RFPair> getPairs () {
        Set<RFPair> answer = new TreeSet<>();
        Iterator<Entry<RelationNr,Double>> i = this.relations.iterator();
        while(i.hasNext()) {
            Entry<RelationNr,Double> next = i.next();
            double nextVal = next.val;
            // Fractions are clamped into [0,1], so 1.3 becomes 1 and -0.2 becomes 0; the TreeSet
            // orders the pairs by relation number.
            if (nextVal > 1) { nextVal = 1;}
            else if (nextVal < 0) { nextVal = 0;}
            answer.add(
                new RFPair(next.key, nextVal));
        }
        return answer;
    }
}
