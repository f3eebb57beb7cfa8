/*
 * Turns a raw material into a map from relation number to the share of the total weight its
 * constraints carry. Each constraint becomes a one-entry map, and these maps are merged, with
 * values summed for repeated relation numbers.
 */
package utils;

import edu.neu.ccs.demeterf.demfgen.lib.Map;

import gen.Constraint;
import gen.RawMaterial;
import gen.RelationNr;

import java.util.Comparator;

public class ConstraintCombiner {
    Map<RelationNr,Double> empty = Map.create(new RelationNrComp());



    public static class RelationNrComp implements Comparator<RelationNr> {
        public int compare(RelationNr a, RelationNr b) {
            return a.v - b.v;
        }
    }

    public static Map<RelationNr,Double> weightedRelations(RawMaterial rm ) {
        Integer total = TotalWeight.totalWeight(rm);
        return traverse(rm, new ConstraintCombiner(total));
    }


    public static Map<RelationNr,Double> traverse(RawMaterial rm, ConstraintCombiner cc) {
        Map<RelationNr,Double> answer = cc.empty;

        for (Constraint c : rm.instance.cs){
            answer = cc.fold(answer, cc.combine(c));
        }
        return answer;
    }

    Integer totalWeight;

    public ConstraintCombiner(Integer totalWeight){
        this.totalWeight = totalWeight;
    }

    public Map<RelationNr,Double> combine(Constraint c) {
        // The int weight is divided as a double, so with a total of 4, weights 2 and 1 on relation
        // 22 and 1 on relation 60 merge to 0.75 and 0.25.
        return empty.put(c.r, (double) c.w.v / totalWeight);
    }

    public Map<RelationNr,Double> fold(Map<RelationNr,Double> acc, Map<RelationNr,Double> next) {
        return acc.merge(next, new Map.Merge<Double>() {
            public Double merge(Double x, Double y){
                    return x + y;
            }
        });
    }
}
