/*
 * Measures how well an assignment does on a raw material. Each literal is applied by Shannon
 * reduction, and then the weights of the remaining constraints are summed. The weight of
 * constraints whose relation number is 0xFF forms the numerator.
 */
package utils;

import gen.Assignment;
import gen.Constraint;
import gen.Literal;
import gen.Pair;
import gen.Quality;
import gen.RawMaterial;

import java.util.Iterator;

public class ComputeQuality {
    public static Quality quality( RawMaterial rm, Assignment a ) {
        Iterator<Literal> i = a.literals.iterator();
        while ( i.hasNext()) {
            rm = Shannon.shannon(rm, i.next());
        }
        Pair<Integer,Integer> q = traverse(rm, new ComputeQuality() );
        // A material with zero total weight, such as one with no constraints, counts as quality
        // 1.0; otherwise, for example, 3 of 4 weight on 0xFF gives 0.75.
        if (q.b == 0) {
            return new Quality(1.0);
        } 
        return new Quality(q.a.doubleValue() / q.b.doubleValue());
    }
    
    
    public static Pair<Integer,Integer> traverse(RawMaterial rm, ComputeQuality cq) {
        Pair<Integer,Integer> answer = new Pair<Integer,Integer>(0,0);

        for (Constraint c : rm.instance.cs){
            answer = cq.fold(answer, cq.combine(c));
        }
        return answer;
    }
    
    public Pair<Integer,Integer> fold(Pair<Integer,Integer> left, Pair<Integer,Integer> right) {
        return new Pair<Integer,Integer>(left.a + right.a, left.b + right.b);
    }
    
    public Pair<Integer, Integer> combine(Constraint c) {
        int n = 0;
        if (c.r.v == 0xFF) {
            n = c.w.v;
        }
        return new Pair<Integer,Integer>(n, c.w.v);
    }
    
    public Pair<Integer,Integer> combine () {
        return new Pair<Integer,Integer>(0, 0);
    }
}
