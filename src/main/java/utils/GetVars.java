/*
 * Collects the distinct variables of a raw material. It walks the constraints and each
 * constraint's variables, merging the partial lists with fold so that each variable appears once.
 */
package utils;

import edu.neu.ccs.demeterf.demfgen.lib.List;

import gen.Constraint;
import gen.RawMaterial;
import gen.RawMaterialInstance;
import gen.Variable;

/**
 * Class to collect the variables of a raw material.
 */
public class GetVars {
    /**
     * A single shared instance; the static traverse and the combine methods all fold through it.
     */
    private static GetVars g = new GetVars();

    public static List<Variable> traverse(RawMaterial rm){
        return g.combine(rm.instance);
    }

    List<Variable> empty = List.create();

    // Contract of combine:
    //   combine returns a list of the elements of
    //   the object with no repetitions.

    public List<Variable> combine() {
        return empty;
    }

    public List<Variable> combine (Variable v) {
        return empty.push(v);
    }

    List<Variable> combine(RawMaterialInstance rmi) {
        List<Variable> result = List.create();
        for (Constraint c : rmi.cs) {
            result = g.fold(result, g.combine(c));
        }
        return result;
    }

    List<Variable> combine (Constraint c) {
        List<Variable> result = List.create();
        for (Variable v : c.vs) {
            result = g.fold(result, g.combine(v));
        }
        return result;
    }

    /**
     * Keeps b and appends each element of a that is not already in b, so a=[x,y] and b=[y,z] give
     * [y,z,x]; an empty side returns the other list unchanged.
     */
    public List<Variable> fold(List<Variable> a, List<Variable> b) {
        if (a.isEmpty()) {
            return b;
        }
        if (b.isEmpty()) {
            return a;
        }
        for (Variable next : a) {
            if (!b.contains(next)) {
                b = b.append(next);
            }
        }
        return b;
    }
}
